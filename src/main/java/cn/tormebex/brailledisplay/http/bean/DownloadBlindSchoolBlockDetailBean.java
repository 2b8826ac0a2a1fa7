/*
 * Holds the payload of a reply. The outer object extends BaseBean and carries one nested DataBean
 * under data, which holds a block description, five counts and two share texts. Readers call
 * getData() and then the DataBean getters. Nothing here computes or checks a value, so each getter
 * returns just what the last setter or the deserializer stored.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * Reply with the blind-school block's summary.
 */
public class DownloadBlindSchoolBlockDetailBean extends BaseBean {

    /**
     * Stays null until setData is called or a data object is bound, so callers of getData() must
     * handle null before reading any count.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created and filled without an instance of the outer class.
     */
    public static class DataBean {

        private String block_description;
        /**
         * All five counts are ints. An absent count reads as 0, which cannot be told apart from a
         * real zero, while an absent string reads as null.
         */
        private int braille_course_count;
        private int middle_school_payment_test_count;
        private int middle_school_doc_count;
        private int high_school_payment_test_count;
        private int high_school_doc_count;
        /**
         * The two share strings are independent of block_description and of each other, so either
         * may be null while the counts are set.
         */
        private String share_title;
        private String share_content;

        public String getBlock_description() {
            return block_description;
        }

        public void setBlock_description(String block_description) {
            this.block_description = block_description;
        }

        public int getBraille_course_count() {
            return braille_course_count;
        }

        public void setBraille_course_count(int braille_course_count) {
            this.braille_course_count = braille_course_count;
        }

        public int getMiddle_school_payment_test_count() {
            return middle_school_payment_test_count;
        }

        public void setMiddle_school_payment_test_count(int middle_school_payment_test_count) {
            this.middle_school_payment_test_count = middle_school_payment_test_count;
        }

        public int getMiddle_school_doc_count() {
            return middle_school_doc_count;
        }

        public void setMiddle_school_doc_count(int middle_school_doc_count) {
            this.middle_school_doc_count = middle_school_doc_count;
        }

        public int getHigh_school_payment_test_count() {
            return high_school_payment_test_count;
        }

        public void setHigh_school_payment_test_count(int high_school_payment_test_count) {
            this.high_school_payment_test_count = high_school_payment_test_count;
        }

        public int getHigh_school_doc_count() {
            return high_school_doc_count;
        }

        public void setHigh_school_doc_count(int high_school_doc_count) {
            this.high_school_doc_count = high_school_doc_count;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_content() {
            return share_content;
        }

        public void setShare_content(String share_content) {
            this.share_content = share_content;
        }

    }
}
