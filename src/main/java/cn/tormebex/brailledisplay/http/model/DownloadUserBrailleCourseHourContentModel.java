/*
 * Fetches the content of one course hour, chosen by user_course_hour_id, through ModelUtils and
 * reports it to the listener held by the model. Each response body is parsed into
 * DownloadUserBrailleCourseHourContentBean. Status 0 delivers its data object to the success
 * callback, any other status delivers the server message to the fail callback, and onError
 * triggers the error callback without details.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadUserBrailleCourseHourContentBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadUserBrailleCourseHourContentModel extends BaseModel {

    private Context context;
    /**
     * Set once in the constructor and used by every callback path of the request.
     */
    private DownloadUserBrailleCourseHourContentModelInterface modelInterface;

    public DownloadUserBrailleCourseHourContentModel(Context context, DownloadUserBrailleCourseHourContentModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * The id is passed straight to ModelUtils with no range check, so any int, including 0 or a
     * negative value, is sent as given.
     */
    public void KrZhiliaoDownloadUserBrailleCourseHourContent(int user_course_hour_id) {
        ModelUtils.KrZhiliaoDownloadUserBrailleCourseHourContent(user_course_hour_id, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.DownloadUserBrailleCourseHourContentError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadUserBrailleCourseHourContentBean courseHourContentBean = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadUserBrailleCourseHourContentBean.class);
                final int code = courseHourContentBean.getStatus();
                final String msg = courseHourContentBean.getMsg();
                final DownloadUserBrailleCourseHourContentBean.DataBean data = courseHourContentBean.getData();
                // The data was read before this test, but it is handed on only when the status is
                // 0.
                if (code == 0){
                    modelInterface.DownloadUserBrailleCourseHourContentSuccess(data);
                }else {
                    modelInterface.DownloadUserBrailleCourseHourContentFail(msg);
                }
            }
        });
    }

    public interface DownloadUserBrailleCourseHourContentModelInterface{
        void DownloadUserBrailleCourseHourContentSuccess(DownloadUserBrailleCourseHourContentBean.DataBean data);
        void DownloadUserBrailleCourseHourContentError();
        void DownloadUserBrailleCourseHourContentFail(String msg);
    }
}
