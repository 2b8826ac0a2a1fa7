package cn.tormebex.brailledisplay.http.bean;

import com.google.gson.JsonArray;

import java.util.List;

/**
 * Reply of chinese2braille: the braille of the text, one result per reading.
 */
public class Chinese2BrailleBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<TranslateResultBean> translate_result;

        public List<TranslateResultBean> getTranslate_result() {
            return translate_result;
        }

        public void setTranslate_result(List<TranslateResultBean> translate_result) {
            this.translate_result = translate_result;
        }

        public static class TranslateResultBean {

            private JsonArray braille_display_list;
            private String content;
            private String braille_sound_url;

            public JsonArray getBraille_display_list() {
                return braille_display_list;
            }

            public void setBraille_display_list(JsonArray braille_display_list) {
                this.braille_display_list = braille_display_list;
            }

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

        }
    }
}
