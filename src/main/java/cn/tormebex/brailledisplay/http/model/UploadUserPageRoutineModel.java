/*
 * Sends a user's page routine, a type string plus a routine string, to the server and reports the
 * outcome to the listener given at construction. The request goes through ModelUtils with an Rx
 * observer. The reply body is parsed into BaseBean, and its status picks the Success or Fail
 * callback, while an error signalled by the request stream goes to the Error callback.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.BaseBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class UploadUserPageRoutineModel extends BaseModel {

    private Context context;
    private UploadUserPageRoutineInterface modelInterface;

    /**
     * There are three outcomes: Success for status 0, Fail with the server's message for any other
     * status, and Error when the stream signals an error and no reply is parsed.
     */
    public interface UploadUserPageRoutineInterface {
        void UploadUserPageRoutineSuccess();

        void UploadUserPageRoutineFail(String errorMsg);

        void UploadUserPageRoutineError();
    }

    public UploadUserPageRoutineModel(Context context, UploadUserPageRoutineInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    public void KrZhiliaoUploadUserPageRoutine(String type, String page_routine) {
        ModelUtils.KrZhiliaoUploadUserPageRoutine(type, page_routine, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                modelInterface.UploadUserPageRoutineError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean bean = RetrofitClient.responseBodyToJavaBean(responseBody, BaseBean.class);
                int status = bean.getStatus();
                String msg = bean.getMsg();
                if (status == 0) {
                    modelInterface.UploadUserPageRoutineSuccess();
                } else {
                    modelInterface.UploadUserPageRoutineFail(msg);
                }
            }
        });
    }

}
