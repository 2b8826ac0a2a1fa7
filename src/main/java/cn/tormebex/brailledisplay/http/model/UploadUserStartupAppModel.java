/*
 * Tells the server that the app has started and passes back whether the user is receiving a
 * coupon. The ModelUtils call takes only an Rx observer, and the reply is parsed into
 * UploadUserStartupAppBean. Status 0 yields Success with the coupon flag, other statuses yield
 * Fail with the server message, and a stream error yields Error.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.UploadUserStartupAppBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class UploadUserStartupAppModel extends BaseModel {

    private Context context;
    private UploadUserStartupAppModelInterface modelInterface;

    public interface UploadUserStartupAppModelInterface {
        /**
         * The flag is only reported on success; Fail and Error carry no coupon information, so the
         * listener must pick its own default for those cases.
         */
        void UploadUserStartupAppSuccess(boolean is_receiving_coupon);
        void UploadUserStartupAppFail(String errorMsg);
        void UploadUserStartupAppError();
    }

    public UploadUserStartupAppModel(Context context, UploadUserStartupAppModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * Each call builds a new observer and starts a new request, and each reply triggers its own
     * callback.
     */
    public void KrZhiliaoUploadUserStartupApp() {
        ModelUtils.KrZhiliaoUploadUserStartupApp(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // No bean is parsed on this path, so no server message reaches the listener.
                modelInterface.UploadUserStartupAppError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                UploadUserStartupAppBean bean = RetrofitClient.responseBodyToJavaBean(responseBody, UploadUserStartupAppBean.class);
                int status = bean.getStatus();
                String msg = bean.getMsg();
                // The coupon flag is read from data only when status is 0, so a failed response
                // needs no data object.
                boolean is_receiving_coupon = status == 0 && bean.getData().isIs_receiving_coupon();
                // Status 0 passes the flag on. Any other status reports Fail with the server
                // message.
                if (status == 0) {
                    modelInterface.UploadUserStartupAppSuccess(is_receiving_coupon);
                } else {
                    modelInterface.UploadUserStartupAppFail(msg);
                }
            }
        });
    }

}
