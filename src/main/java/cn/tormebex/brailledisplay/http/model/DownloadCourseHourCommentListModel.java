/*
 * Fetches a page of lesson comments for one of two course kinds and reports them through one
 * listener. Each method passes id, pagenum and pagesize to ModelUtils with an rx Observer whose
 * onNext decodes the body into a kind-specific bean and then checks status. On status 0 the
 * listener gets a type tag, the is_author flag and the comment list. Both kinds return their list
 * as CourseHourCommentListBean items. Any other status sends the server's msg to the Fail
 * callback, and transport errors go to the Error callback without detail.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.CourseHourCommentListBean;
import cn.tormebex.brailledisplay.http.bean.DownloadJobAdvancedCourseHourCommentListBean;
import cn.tormebex.brailledisplay.http.bean.DownloadMasterCourseHourCommentListBean;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observer;

/**
 * 课时评论列表接口
 */

public class DownloadCourseHourCommentListModel extends BaseModel {

    private DownloadCourseHourCommentListInterface modelInterface;
    private Context context;

    public DownloadCourseHourCommentListModel(Context context, DownloadCourseHourCommentListInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }


    /**
     * Both request methods report through this one interface, and the type argument of the success
     * callback is the only thing that tells their answers apart.
     */
    public interface DownloadCourseHourCommentListInterface {

        void DownloadCourseHourCommentListError();

        void DownloadCourseHourCommentListFail(String msg);

        /**
         * type is 1 for the homework review course list and 2 for the open-class list, as set by
         * the two request methods below.
         */
        void DownloadCourseHourCommentListSuccess(int type, boolean is_author, List<CourseHourCommentListBean> list);
    }

    /**
     * 作业讲评课课时评论列表
     */
    public void KrZhiliaoDownloadJobAdvancedCourseHourCommentList(int id, int pagenum, int pagesize) {

        // pagenum and pagesize are forwarded to ModelUtils unchanged; no range or sign check is
        // done here.
        ModelUtils.KrZhiliaoDownloadJobAdvancedCourseHourCommentList(id, pagenum, pagesize, new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        modelInterface.DownloadCourseHourCommentListError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        DownloadJobAdvancedCourseHourCommentListBean result = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadJobAdvancedCourseHourCommentListBean.class);

                        int status = result.getStatus();

                        String msg = result.getMsg();
                        // Both values are guarded by status == 0 so getData() is only called on
                        // success. On failure they fall back to false and null, and neither is
                        // passed on.
                        boolean is_author = status == 0 && result.getData().isIs_author();
                        List<CourseHourCommentListBean> list = status == 0 ? result.getData().getJob_advanced_course_hour_comment_list() : null;

                        if (status == 0) {

                            // Tag 1 marks the homework review course list for the listener.
                            modelInterface.DownloadCourseHourCommentListSuccess(1, is_author, list);

                        } else {

                            modelInterface.DownloadCourseHourCommentListFail(msg);

                        }

                    }
                }
        );


    }

    /**
     * 公开课课时评论列表
     */
    public void KrZhiliaoDownloadMasterCourseHourCommentList(int id, int pagenum, int pagesize) {
        ModelUtils.KrZhiliaoDownloadMasterCourseHourCommentList(id, pagenum, pagesize, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.DownloadCourseHourCommentListError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadMasterCourseHourCommentListBean result = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadMasterCourseHourCommentListBean.class);

                int status = result.getStatus();
                String msg = result.getMsg();

                // Mirrors the homework review method: the guard keeps getData() from being read
                // unless status is 0, and only the bean type and list getter differ.
                boolean is_author = status == 0 && result.getData().isIs_author();

                List<CourseHourCommentListBean> list = status == 0 ? result.getData().getMaster_course_hour_comment_list() : null;

                if (status == 0) {

                    // Tag 2 marks the open-class list for the listener.
                    modelInterface.DownloadCourseHourCommentListSuccess(2, is_author, list);

                } else {

                    modelInterface.DownloadCourseHourCommentListFail(msg);

                }

            }
        });
    }

}
