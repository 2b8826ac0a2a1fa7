/*
 * Wraps the text-to-braille reply: its DataBean holds the translated braille as nested integer
 * lists and a link to its sound.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.util.List;

/**
 * Reply of translating typed text to braille.
 */
public class UploadTranslateContentBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Nested two levels: the outer list holds inner lists of Integer values. The getter
         * returns the same list object, so a caller's changes show in the bean; it is null until
         * set.
         */
        private List<List<Integer>> braille_display_list;
        private String braille_sound_url;

        public List<List<Integer>> getBraille_display_list() {
            return braille_display_list;
        }

        public void setBraille_display_list(List<List<Integer>> braille_display_list) {
            this.braille_display_list = braille_display_list;
        }

        public String getBraille_sound_url() {
            return braille_sound_url;
        }

        public void setBraille_sound_url(String braille_sound_url) {
            this.braille_sound_url = braille_sound_url;
        }

    }
}
