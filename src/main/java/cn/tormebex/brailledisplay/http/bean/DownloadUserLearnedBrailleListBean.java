/*
 * Wraps a response whose data part is a list of learned braille items. Each item holds the text, a
 * sound address, a content id, and the braille display data kept as a Gson JsonArray. Nothing here
 * parses or checks the array, so whoever reads it has to interpret its elements.
 */
package cn.tormebex.brailledisplay.http.bean;

import com.google.gson.JsonArray;

import java.util.List;

public class DownloadUserLearnedBrailleListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "DownloadUserLearnedBrailleListBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        List<LearnedBrailleListBean> learned_braille_list;

        public List<LearnedBrailleListBean> getLearned_braille_list() {
            return learned_braille_list;
        }

        public void setLearned_braille_list(List<LearnedBrailleListBean> learned_braille_list) {
            this.learned_braille_list = learned_braille_list;
        }

        public static class LearnedBrailleListBean {

            /**
             * The fields are public, so they can be read or changed directly as well as through
             * the accessors that follow, and both routes touch the same values.
             */
            public String content;
            public String braille_sound_url;
            public int content_id;
            /**
             * The getter returns the stored JsonArray itself, and a JsonArray can be changed, so
             * adding to the returned array changes this item.
             */
            public JsonArray braille_display;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getBraille_sound_url() {
                return braille_sound_url;
            }

            public void setBraille_sound_url(String braille_sound_url) {
                this.braille_sound_url = braille_sound_url;
            }

            public int getContent_id() {
                return content_id;
            }

            public void setContent_id(int content_id) {
                this.content_id = content_id;
            }

            public JsonArray getBraille_display() {
                return braille_display;
            }

            public void setBraille_display(JsonArray braille_display) {
                this.braille_display = braille_display;
            }
        }
    }
}
