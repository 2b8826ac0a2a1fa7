/*
 * Marks one course hour as learned by sending its hour_id through ModelUtils and mapping the reply
 * to one of three listener callbacks. The reply is read only as a BaseBean, so just its status and
 * message matter. Status 0 calls the success callback, any other status calls fail with the
 * message, and a stream error calls the error callback.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.BaseBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class UploadUserBrailleCourseHourIsLearnedModel extends BaseModel {

    /**
     * Set once in the constructor and used for every outcome of the request.
     */
    private UploadUserBrailleCourseHourIsLearnedModelInterface modelInterface;
    private Context context;

    public interface UploadUserBrailleCourseHourIsLearnedModelInterface{
        void UploadUserBrailleCourseHourIsLearnedSuccess();
        void UploadUserBrailleCourseHourIsLearnedFail(String fail);
        void UploadUserBrailleCourseHourIsLearnedError();
    }

    public UploadUserBrailleCourseHourIsLearnedModel(Context context, UploadUserBrailleCourseHourIsLearnedModelInterface modelInterface){
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    //上传课时已学习记录
    public void KrZhiliaoUploadUserBrailleCourseHourIsLearned(int hour_id){
        // The method returns before the server answers, so callers must wait for a callback rather
        // than a return value.
        ModelUtils.KrZhiliaoUploadUserBrailleCourseHourIsLearned(hour_id, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.UploadUserBrailleCourseHourIsLearnedError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // No data payload is read here, so the generic BaseBean is enough. For example,
                // status 0 leads to the no-argument success call, and status 2 leads to fail with
                // msg.
                BaseBean bean = RetrofitClient.responseBodyToJavaBean(responseBody, BaseBean.class);
                int status = bean.getStatus();
                String message = bean.getMsg();
                if(status == 0){ //成功
                    modelInterface.UploadUserBrailleCourseHourIsLearnedSuccess();
                }else {
                    modelInterface.UploadUserBrailleCourseHourIsLearnedFail(message);
                }
            }
        });
    }

}
