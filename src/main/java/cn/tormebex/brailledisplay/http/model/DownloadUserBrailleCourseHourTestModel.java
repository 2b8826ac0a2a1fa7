/*
 * Fetches the test belonging to one course hour, selected by user_course_hour_id, through
 * ModelUtils and forwards the result to the model's listener. Each response is parsed into
 * DownloadUserBrailleCourseHourTestBean. Status 0 sends the data object to the success callback,
 * every other status sends the message to the fail callback, and onError calls the error callback.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadUserBrailleCourseHourTestBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadUserBrailleCourseHourTestModel extends BaseModel {

    private Context context;
    private DownloadUserBrailleCourseHourTestModelInterface modelInterface;

    public DownloadUserBrailleCourseHourTestModel(Context context, DownloadUserBrailleCourseHourTestModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * Takes an id of the same name as the course hour content request and forwards it to
     * ModelUtils unchanged.
     */
    public void KrZhiliaoDownloadUserBrailleCourseHourTest(int user_course_hour_id) {
        ModelUtils.KrZhiliaoDownloadUserBrailleCourseHourTest(user_course_hour_id, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is not forwarded, so the listener cannot tell a network failure
                // from any other error here.
                modelInterface.DownloadUserBrailleCourseHourTestError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadUserBrailleCourseHourTestBean courseHourTestBean = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadUserBrailleCourseHourTestBean.class);
                final int code = courseHourTestBean.getStatus();
                final String msg = courseHourTestBean.getMsg();
                final DownloadUserBrailleCourseHourTestBean.DataBean data = courseHourTestBean.getData();
                // Success is decided by status alone; msg is read on both branches but passed on
                // only when the status is not 0.
                if (code == 0){
                    modelInterface.DownloadUserBrailleCourseHourTestSuccess(data);
                }else {
                    modelInterface.DownloadUserBrailleCourseHourTestFail(msg);
                }
            }
        });
    }

    public interface DownloadUserBrailleCourseHourTestModelInterface{
        void DownloadUserBrailleCourseHourTestSuccess(DownloadUserBrailleCourseHourTestBean.DataBean data);
        void DownloadUserBrailleCourseHourTestError();
        void DownloadUserBrailleCourseHourTestFail(String msg);
    }
}
