/*
 * Sends two kinds of user profile data through ModelUtils: a job string, and an interest list as a
 * Gson JsonArray. Each request maps its reply to its own trio of listener callbacks, so one
 * listener can run both without mixing up outcomes. Status 0 calls the success callback, any other
 * status calls fail with the server message, and a stream error calls the error callback.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.BaseBean;

import com.google.gson.JsonArray;

import okhttp3.ResponseBody;

import rx.Observer;

public class UploadUserJobModel extends BaseModel {

    private UploadUserJobModelInterface modelInterface;
    private Context context;

    /**
     * Implementers must supply all six callbacks, even if they use only one of the two requests.
     */
    public interface UploadUserJobModelInterface {
        void uploadUserJobSuccess();

        void uploadUserJobFail(String fail);

        void uploadUserJobError();

        void UploadUserInterestSuccess();

        void UploadUserInterestFail(String fail);

        void UploadUserInterestError();
    }

    public UploadUserJobModel(Context context, UploadUserJobModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * The string is forwarded unchanged, with no emptiness or format check at this point.
     */
    public void KrZhiliaoUploadUserJob(String str) {
        ModelUtils.KrZhiliaoUploadUserJob(str, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.uploadUserJobError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // Only status and msg are read, so the generic BaseBean is used. For example,
                // status 0 calls uploadUserJobSuccess, and status 1 calls uploadUserJobFail with
                // msg.
                BaseBean bean = RetrofitClient.responseBodyToJavaBean(responseBody, BaseBean.class);
                int status = bean.getStatus();
                String message = bean.getMsg();
                if (status == 0) { //成功
                    modelInterface.uploadUserJobSuccess();
                } else {
                    modelInterface.uploadUserJobFail(message);
                }
            }
        });
    }

    //上传用户兴趣
    public void KrZhiliaouUloadUserInterest(JsonArray interest) {
        // The JsonArray is passed on as given, so the caller sets the layout of its elements.
        ModelUtils.KrZhiliaouUloadUserInterest(interest, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.UploadUserInterestError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // Uses the same status handling as the job request, but the outcome is routed to
                // the interest callbacks.
                BaseBean bean = RetrofitClient.responseBodyToJavaBean(responseBody, BaseBean.class);
                int status = bean.getStatus();
                String message = bean.getMsg();
                if (status == 0) { //成功
                    modelInterface.UploadUserInterestSuccess();
                } else {
                    modelInterface.UploadUserInterestFail(message);
                }
            }
        });
    }
}
