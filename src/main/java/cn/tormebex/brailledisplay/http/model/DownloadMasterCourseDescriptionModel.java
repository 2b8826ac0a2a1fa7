/*
 * Downloads a course description by course id and reports the result to the listener given at
 * construction. The method gives ModelUtils an anonymous Observer that parses the body into
 * DownloadMasterCourseDescriptionBean. Status 0 calls the success callback with the data, any
 * other status calls the fail callback with the server message, and a request error calls the
 * error callback.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadMasterCourseDescriptionBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadMasterCourseDescriptionModel extends BaseModel {
    private Context context;
    private DownloadMasterCourseDescriptionModelInterface modelInterface;

    public DownloadMasterCourseDescriptionModel(Context context, DownloadMasterCourseDescriptionModelInterface downloadMasterCourseDescriptionModelInterface) {
        super(context);
        this.context = context;
        modelInterface = downloadMasterCourseDescriptionModelInterface;
    }

    /**
     * 下载大神课课程介绍
     *
     */
    public void KrZhiliaoDownloadMasterCourseDescription(int courseId) {
        // courseId is passed through unchanged; the listener learns the result only through the
        // observer below.
        ModelUtils.KrZhiliaoDownloadMasterCourseDescription(courseId, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                //与服务器连接错误时
                modelInterface.DownloadMasterCourseDescriptionModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                //从服务器获得了response
                DownloadMasterCourseDescriptionBean downloadMasterCourseDescriptionBean = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadMasterCourseDescriptionBean.class);
                //状态码
                int status = downloadMasterCourseDescriptionBean.getStatus();
                //提示信息
                String msg = downloadMasterCourseDescriptionBean.getMsg();
                //数据信息
                DownloadMasterCourseDescriptionBean.DataBean dataBean = downloadMasterCourseDescriptionBean.getData();
                // For example, status 0 delivers dataBean, and status 1 delivers only msg.
                if (status == 0) {
                    modelInterface.DownloadMasterCourseDescriptionModelSuccess(dataBean);
                } else {
                    modelInterface.DownloadMasterCourseDescriptionModelFail(msg);
                }
            }
        });
    }

    /**
     * Three outcomes: the data, a server refusal with its message, or an error with no details
     * because the Throwable is dropped.
     */
    public interface DownloadMasterCourseDescriptionModelInterface {

        void DownloadMasterCourseDescriptionModelSuccess(DownloadMasterCourseDescriptionBean.DataBean dataBean);

        void DownloadMasterCourseDescriptionModelFail(String msg);

        void DownloadMasterCourseDescriptionModelError();
    }
}
