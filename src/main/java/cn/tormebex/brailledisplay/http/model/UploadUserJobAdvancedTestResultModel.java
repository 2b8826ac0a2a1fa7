/*
 * Uploads a test score for either a job-advanced course hour or a master course hour and reports
 * the parsed reply to one listener. The two request methods parse different bean classes and call
 * different success callbacks. They share the fail and error callbacks, so a listener running both
 * at once cannot tell which request a failure belongs to. In each method, status 0 passes the
 * reply's DataBean to its success callback, any other status passes the server message to fail,
 * and a stream error calls the error callback.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.UploadJobAdvancedCourseHourTestResultBean;
import cn.tormebex.brailledisplay.http.bean.UploadMasterHourTestResultBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class UploadUserJobAdvancedTestResultModel extends BaseModel {

    /**
     * Typed by this class's own nested interface, which is distinct from the like-named interface
     * in UploadUserBrailleCourseHourTestResultModel; a listener must implement this one to be used
     * here.
     */
    private UploadUserBrailleCourseHourTestResultModelInterface modelInterface;
    private Context context;

    /**
     * Declares two success callbacks, one per request method, while the fail and error callbacks
     * are shared by both.
     */
    public interface UploadUserBrailleCourseHourTestResultModelInterface{

        void UploadUserBrailleCourseHourTestResultSuccess(UploadJobAdvancedCourseHourTestResultBean.DataBean dataBean);
        void UploadMasterCourseHourTestResultSuccess(UploadMasterHourTestResultBean.DataBean dataBean);
        void UploadUserBrailleCourseHourTestResultFail(String fail);
        void UploadUserBrailleCourseHourTestResultError();
    }

    public UploadUserJobAdvancedTestResultModel(Context context, UploadUserBrailleCourseHourTestResultModelInterface modelInterface){
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * All four values are forwarded unchanged to ModelUtils, and the reply is read as
     * UploadJobAdvancedCourseHourTestResultBean.
     */
    public void KrZhiliaoUploadJobAdvencedPaymentTestResult(int course_id, int hour_id, int score, int type){
        ModelUtils.KrZhiliaoUploadJobAdvencedPaymentTestResult(course_id, hour_id, score, type, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.UploadUserBrailleCourseHourTestResultError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                UploadJobAdvancedCourseHourTestResultBean userBean = RetrofitClient.responseBodyToJavaBean(responseBody, UploadJobAdvancedCourseHourTestResultBean.class);
                int status = userBean.getStatus();
                String message = userBean.getMsg();
                // data is read before the status check but is passed on only when status is 0.
                UploadJobAdvancedCourseHourTestResultBean.DataBean data = userBean.getData();
                if(status == 0){ //成功
                    modelInterface.UploadUserBrailleCourseHourTestResultSuccess(data);
                }else {
                    modelInterface.UploadUserBrailleCourseHourTestResultFail(message);
                }
            }
        });
    }

    /**
     * Follows the same flow as the method above, but the reply is read as
     * UploadMasterHourTestResultBean and success goes to UploadMasterCourseHourTestResultSuccess.
     */
    public void KrZhiliaoUploadMasterCourseTestResult(int course_id, int hour_id, int score, int type) {
        ModelUtils.KrZhiliaoUploadMasterCourseTestResult(course_id, hour_id, score, type, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.UploadUserBrailleCourseHourTestResultError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                UploadMasterHourTestResultBean userBean = RetrofitClient.responseBodyToJavaBean(responseBody, UploadMasterHourTestResultBean.class);
                int status = userBean.getStatus();
                String message = userBean.getMsg();
                UploadMasterHourTestResultBean.DataBean data = userBean.getData();
                if(status == 0){ //成功
                    modelInterface.UploadMasterCourseHourTestResultSuccess(data);
                }else {
                    // A failure here goes to the same callback the job-advanced request uses, so
                    // the message alone does not say which request failed.
                    modelInterface.UploadUserBrailleCourseHourTestResultFail(message);
                }
            }
        });
    }
}
