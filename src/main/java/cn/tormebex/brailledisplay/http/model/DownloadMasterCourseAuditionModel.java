/*
 * Downloads audition data for two kinds of course, both identified by a course id, and reports to
 * the listener given at construction. Each method passes ModelUtils an anonymous Observer that
 * parses the body into its own bean. Status 0 sends the data to a success callback specific to
 * that request. Any other status sends the server message to
 * DownloadMasterCourseAuditionModelFail, and a request error calls
 * DownloadMasterCourseAuditionModelError, for either request.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadJobAdvancedAuditionBean;
import cn.tormebex.brailledisplay.http.bean.DownloadMasterCourseAuditionBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadMasterCourseAuditionModel extends BaseModel {
    private Context context;
    private DownloadMasterCourseAuditionModelInterface modelInterface;

    public DownloadMasterCourseAuditionModel(Context context, DownloadMasterCourseAuditionModelInterface downloadMasterCourseAuditionModelInterface) {
        super(context);
        this.context = context;
        modelInterface = downloadMasterCourseAuditionModelInterface;
    }

    /**
     * 下载大神课课程试听
     *
     */
    public void KrZhiliaoDownloadMasterCourseAudition(int courseId) {
        // courseId goes to ModelUtils unchanged; nothing here checks its range.
        ModelUtils.KrZhiliaoDownloadMasterCourseAudition(courseId, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                //与服务器连接错误时
                modelInterface.DownloadMasterCourseAuditionModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                //从服务器获得了response
                DownloadMasterCourseAuditionBean downloadMasterCourseAuditionBean = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadMasterCourseAuditionBean.class);
                //状态码
                int status = downloadMasterCourseAuditionBean.getStatus();
                //提示信息
                String msg = downloadMasterCourseAuditionBean.getMsg();
                //数据信息
                DownloadMasterCourseAuditionBean.DataBean dataBean = downloadMasterCourseAuditionBean.getData();
                // Status 0 is the only success value; for example, status 3 reaches the fail
                // callback with msg and no data.
                if (status == 0) {
                    modelInterface.DownloadMasterCourseAuditionModelSuccess(dataBean);
                } else {
                    modelInterface.DownloadMasterCourseAuditionModelFail(msg);
                }
            }
        });
    }


    /**
     * 下载进阶课试听
     *
     */
    public void KrZhiliaoDownloadJobAdvancedCourseAudition(int courseId) {
        // Same flow as the method above, except the body is parsed into
        // DownloadJobAdvancedAuditionBean and success uses its own callback.
        ModelUtils.KrZhiliaoDownloadJobAdvancedCourseAudition(courseId, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            // Shares the error callback with the other audition request, so an error alone does
            // not show which request failed.
            @Override
            public void onError(Throwable e) {
                //与服务器连接错误时
                modelInterface.DownloadMasterCourseAuditionModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                //从服务器获得了response
                DownloadJobAdvancedAuditionBean downloadJobAdvancedAuditionBean = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadJobAdvancedAuditionBean.class);
                //状态码
                int status = downloadJobAdvancedAuditionBean.getStatus();
                //提示信息
                String msg = downloadJobAdvancedAuditionBean.getMsg();
                //数据信息
                DownloadJobAdvancedAuditionBean.DataBean dataBean = downloadJobAdvancedAuditionBean.getData();
                if (status == 0) {
                    modelInterface.DownloadJobAdvancedAuditionModelSuccess(dataBean);
                } else {
                    // Reuses the master-course fail callback; only the success callbacks differ
                    // between the two requests.
                    modelInterface.DownloadMasterCourseAuditionModelFail(msg);
                }
            }
        });
    }

    /**
     * Implemented by the caller; its two success methods take different bean types, one per
     * request.
     */
    public interface DownloadMasterCourseAuditionModelInterface {

        void DownloadMasterCourseAuditionModelSuccess(DownloadMasterCourseAuditionBean.DataBean dataBean);

        void DownloadJobAdvancedAuditionModelSuccess(DownloadJobAdvancedAuditionBean.DataBean dataBean);

        void DownloadMasterCourseAuditionModelFail(String msg);

        void DownloadMasterCourseAuditionModelError();
    }
}
