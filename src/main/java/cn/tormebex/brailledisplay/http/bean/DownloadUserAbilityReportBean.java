/*
 * Models a user's ability report. The outer class wraps one DataBean, which holds a comment, a
 * ranking, a level, an is_tested flag, eight per-category score fields and a recommend_block_list
 * of RecommendBlockList entries. Each entry has a block id, a course count, an image URL and a
 * title. Field names match the sample JSON keys in the Javadoc. No score is combined or checked;
 * each accessor stores or returns one value.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.io.Serializable;
import java.util.List;

public class DownloadUserAbilityReportBean extends BaseBean implements Serializable {

    /**
     * data : {"comment":"","ranking":0,"level":0,"is_tested":true,"mangwenxuexi_score":0,"mangyiguokao_score":0,"xingquyule_score":0,"gongzuoruanjian_score":0,"yixuetuina_score":0,"wuzhangai_score":0,"chuxingnengli_score":0,"shejiaoshenghuo_score":0,"recommend_block_list":[{"block_id":0,"block_course_number":0,"img_url":"","block_title":""}]}
     */

    private DataBean data;

    /**
     * Returns null until data is set or supplied, so check it before reading any score.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Prints DataBean through Object's default toString, showing its class name and hash instead
     * of the scores.
     */
    @Override
    public String toString() {
        return "UserInformationBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {
        /**
         * comment :
         * ranking : 0
         * level : 0
         * is_tested : true
         * mangwenxuexi_score : 0
         * mangyiguokao_score : 0
         * xingquyule_score : 0
         * gongzuoruanjian_score : 0
         * yixuetuina_score : 0
         * wuzhangai_score : 0
         * chuxingnengli_score : 0
         * shejiaoshenghuo_score : 0
         * recommend_block_list : [{"block_id":0,"block_course_number":0,"img_url":"","block_title":""}]
         */

        String comment;
        /**
         * ranking is a float although the sample shows 0, so a fractional value such as 12.5 is
         * held as 12.5 rather than cut to 12.
         */
        float ranking;
        int level;
        /**
         * is_tested reads false when its key is missing, and each score reads 0 when its key is
         * missing, the same as a score sent as 0.
         */
        boolean is_tested;
        /**
         * The eight *_score fields from here on are independent ints stored as sent, with no range
         * check and no total or average formed, so a negative or out-of-range number passes
         * through unchanged.
         */
        int mangwenxuexi_score;
        int mangyiguokao_score;
        int xingquyule_score;
        int gongzuoruanjian_score;
        int yixuetuina_score;
        int wuzhangai_score;
        int chuxingnengli_score;
        int shejiaoshenghuo_score;
        /**
         * Null, not empty, when recommend_block_list is missing from the input.
         */
        List<RecommendBlockList> recommend_block_list;

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        /**
         * Returns the float as stored; a caller showing an integer must choose the rounding, since
         * 12.5 cast to int gives 12.
         */
        public float getRanking() {
            return ranking;
        }

        public void setRanking(float ranking) {
            this.ranking = ranking;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public boolean isIs_tested() {
            return is_tested;
        }

        public void setIs_tested(boolean is_tested) {
            this.is_tested = is_tested;
        }

        public int getMangwenxuexi_score() {
            return mangwenxuexi_score;
        }

        public void setMangwenxuexi_score(int mangwenxuexi_score) {
            this.mangwenxuexi_score = mangwenxuexi_score;
        }

        public int getMangyiguokao_score() {
            return mangyiguokao_score;
        }

        public void setMangyiguokao_score(int mangyiguokao_score) {
            this.mangyiguokao_score = mangyiguokao_score;
        }

        public int getXingquyule_score() {
            return xingquyule_score;
        }

        public void setXingquyule_score(int xingquyule_score) {
            this.xingquyule_score = xingquyule_score;
        }

        public int getGongzuoruanjian_score() {
            return gongzuoruanjian_score;
        }

        public void setGongzuoruanjian_score(int gongzuoruanjian_score) {
            this.gongzuoruanjian_score = gongzuoruanjian_score;
        }

        public int getYixuetuina_score() {
            return yixuetuina_score;
        }

        public void setYixuetuina_score(int yixuetuina_score) {
            this.yixuetuina_score = yixuetuina_score;
        }

        public int getWuzhangai_score() {
            return wuzhangai_score;
        }

        public void setWuzhangai_score(int wuzhangai_score) {
            this.wuzhangai_score = wuzhangai_score;
        }

        public int getChuxingnengli_score() {
            return chuxingnengli_score;
        }

        public void setChuxingnengli_score(int chuxingnengli_score) {
            this.chuxingnengli_score = chuxingnengli_score;
        }

        public int getShejiaoshenghuo_score() {
            return shejiaoshenghuo_score;
        }

        public void setShejiaoshenghuo_score(int shejiaoshenghuo_score) {
            this.shejiaoshenghuo_score = shejiaoshenghuo_score;
        }

        /**
         * Returns the stored list itself, so changes made through it change this bean.
         */
        public List<RecommendBlockList> getRecommend_block_list() {
            return recommend_block_list;
        }

        public void setRecommend_block_list(List<RecommendBlockList> recommend_block_list) {
            this.recommend_block_list = recommend_block_list;
        }

        /**
         * One recommended block; its fields have no access modifier, so same-package code can
         * reach them directly.
         */
        public static class RecommendBlockList {
            /**
             * block_id : 0
             * block_course_number : 0
             * img_url :
             * block_title :
             */

            int block_id;
            /**
             * block_course_number is stored as sent and is not counted from any list here.
             */
            int block_course_number;
            /**
             * img_url is a plain string with no URL check, so an empty or malformed value passes
             * through.
             */
            String img_url;
            String block_title;

            public int getBlock_id() {
                return block_id;
            }

            public void setBlock_id(int block_id) {
                this.block_id = block_id;
            }

            public int getBlock_course_number() {
                return block_course_number;
            }

            public void setBlock_course_number(int block_course_number) {
                this.block_course_number = block_course_number;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getBlock_title() {
                return block_title;
            }

            public void setBlock_title(String block_title) {
                this.block_title = block_title;
            }
        }
    }
}
