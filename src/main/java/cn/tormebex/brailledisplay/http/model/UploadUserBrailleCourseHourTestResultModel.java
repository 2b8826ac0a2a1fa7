/*
 * Uploads a test score for one course hour (course_id, hour_id, score, type) and hands the parsed
 * reply to a listener. The reply is parsed into an UploadUserBrailleCourseHourTestResultBean.
 * Status 0 passes its DataBean to the success callback, any other status passes the server message
 * to fail, and a stream error calls the error callback with no details.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.UploadUserBrailleCourseHourTestResultBean;

import okhttp3.ResponseBody;

import rx.Observer;

//上传每小节测试结果  针对的是点显盲文课程
public class UploadUserBrailleCourseHourTestResultModel extends BaseModel {

    private UploadUserBrailleCourseHourTestResultModelInterface modelInterface;
    private Context context;

    /**
     * The success callback receives the reply's DataBean object as it was parsed; its fields are
     * defined by the bean class.
     */
    public interface UploadUserBrailleCourseHourTestResultModelInterface{
        void UploadUserBrailleCourseHourTestResultSuccess(UploadUserBrailleCourseHourTestResultBean.DataBean dataBean);
        void UploadUserBrailleCourseHourTestResultFail(String fail);
        void UploadUserBrailleCourseHourTestResultError();
    }

    public UploadUserBrailleCourseHourTestResultModel(Context context, UploadUserBrailleCourseHourTestResultModelInterface modelInterface){
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * All four values are forwarded unchanged to ModelUtils, with no range checks at this point.
     */
    public void KrZhiliaoUploadUserBrailleCourseHourTestResult(int course_id, int hour_id, int score, int type){
        ModelUtils.KrZhiliaoUploadUserBrailleCourseHourTestResult(course_id, hour_id, score, type, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.UploadUserBrailleCourseHourTestResultError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                UploadUserBrailleCourseHourTestResultBean userBean = RetrofitClient.responseBodyToJavaBean(responseBody, UploadUserBrailleCourseHourTestResultBean.class);
                int status = userBean.getStatus();
                String message = userBean.getMsg();
                // data is read before the status check but is handed on only when status is 0; on
                // any other status the listener gets the message instead.
                UploadUserBrailleCourseHourTestResultBean.DataBean data = userBean.getData();
                if(status == 0){ //成功
                    modelInterface.UploadUserBrailleCourseHourTestResultSuccess(data);
                }else {
                    modelInterface.UploadUserBrailleCourseHourTestResultFail(message);
                }
            }
        });
    }
}
