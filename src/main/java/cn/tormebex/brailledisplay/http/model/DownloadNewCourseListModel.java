/*
 * Fetches a course list through ModelUtils and reports the outcome to the listener given at
 * construction. The anonymous Observer turns each response body into a
 * DownloadUserRecommendCourseListBean and reads its status. It then calls one listener method per
 * response: success with the data for status 0, fail with the server message for any other status,
 * or error when onError is reached.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadUserRecommendCourseListBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadNewCourseListModel extends BaseModel {

    private Context context;
    /**
     * Receives every outcome of the request and is called on each path, so it must be set before a
     * response or error arrives.
     */
    private DownloadNewCourseListModelInterface modelInterface;

    public DownloadNewCourseListModel(Context context, DownloadNewCourseListModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * No value is returned; the caller learns the result only through modelInterface.
     */
    public void KrZhiliaoDownloadNewCourseList() {
        ModelUtils.KrZhiliaoDownloadNewCourseList(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.DownloadNewCourseListModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadUserRecommendCourseListBean downLoadNewCoureseBean = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadUserRecommendCourseListBean.class);
                final int code = downLoadNewCoureseBean.getStatus();
                String msg = downLoadNewCoureseBean.getMsg();
                final DownloadUserRecommendCourseListBean.DataBean data = downLoadNewCoureseBean.getData();
                // Status 0 is the sole success value, and the data object goes to the listener as
                // parsed.
                if (code == 0){
                    modelInterface.DownloadNewCourseListModelSuccess(data);
                }else {
                    modelInterface.DownloadNewCourseListModelFail(msg);
                }
            }
        });
    }

    public interface DownloadNewCourseListModelInterface{
        void DownloadNewCourseListModelSuccess(DownloadUserRecommendCourseListBean.DataBean data);
        void DownloadNewCourseListModelError();
        void DownloadNewCourseListModelFail(String msg);
    }
}
