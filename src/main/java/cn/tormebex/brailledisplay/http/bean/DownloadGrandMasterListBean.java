/*
 * Holds the data for a master listing. The outer class wraps a DataBean, whose single list holds
 * GrandMasterListBean items, each with an avatar address, a course title, a host name and a lesson
 * count. Unlike the other beans in this package, each item is built through a four-argument
 * constructor, and it still offers setters to change values afterwards.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.util.List;

/**
 * 下载大家列表的数据
 */

public class DownloadGrandMasterListBean extends BaseBean {

    /**
     * Null until setData runs. toString then prints it as null rather than failing.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Joins a fixed label with data. DataBean does not override toString, so the nested part
     * prints as Object's default class-and-hash form, or "null" when unset, never the list
     * contents.
     */
    @Override
    public String toString() {
        return "DownloadGrandMasterListBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        /**
         * The list is stored and returned as the same reference, so callers that add or remove
         * items change this bean. It is null until set.
         */
        List<GrandMasterListBean> coupon_list;

        public List<GrandMasterListBean> getCoupon_list() {
            return coupon_list;
        }

        public void setCoupon_list(List<GrandMasterListBean> coupon_list) {
            this.coupon_list = coupon_list;
        }

        /**
         * A static nested item type, so instances do not need a DataBean to exist.
         */
        public static class GrandMasterListBean {

            String icon_image_url;//大家头像
            String course_title;//直播课标题
            String course_auther;//主持人名字
            /**
             * An int that takes any value passed in. Nothing checks it against the real number of
             * lessons.
             */
            int course_num;//总共播讲多少课时

            /**
             * The only constructor declared, so Java supplies no no-argument one. Every item must
             * be created with all four values in this order: image address, title, host name,
             * count.
             */
            public GrandMasterListBean(String icon_image_url, String course_title, String course_auther, int course_num) {
                this.icon_image_url = icon_image_url;
                this.course_title = course_title;
                this.course_auther = course_auther;
                this.course_num = course_num;
            }

            public String getIcon_image_url() {
                return icon_image_url;
            }

            public void setIcon_image_url(String icon_image_url) {
                this.icon_image_url = icon_image_url;
            }

            public String getCourse_title() {
                return course_title;
            }

            public void setCourse_title(String course_title) {
                this.course_title = course_title;
            }

            public String getCourse_auther() {
                return course_auther;
            }

            public void setCourse_auther(String course_auther) {
                this.course_auther = course_auther;
            }

            public int getCourse_num() {
                return course_num;
            }

            public void setCourse_num(int course_num) {
                this.course_num = course_num;
            }
        }
    }

}
