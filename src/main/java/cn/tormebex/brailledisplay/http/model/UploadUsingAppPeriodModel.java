/*
 * Sends one usage-period report and turns the result into a callback. ModelUtils makes the
 * request; onNext maps the body to a BaseBean and picks success or fail by its status; onError
 * reports a failed request.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.BaseBean;

import okhttp3.ResponseBody;

import rx.Observer;

/**
 * Reports another period of the app in use; TimerService calls it once a minute.
 */
public class UploadUsingAppPeriodModel extends BaseModel {

    private Context context;
    private UploadUsingAppPeriodInterface modelInterface;

    public interface UploadUsingAppPeriodInterface {
        void UploadUsingAppPeriodSuccess();
        void UploadUsingAppPeriodFail(String response);
        void UploadUsingAppPeriodError();
    }

    public UploadUsingAppPeriodModel(Context context, UploadUsingAppPeriodInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    public void KrZhiliaoUploadUseringAppPeriod() {
        ModelUtils.KrZhiliaoUploadUseringAppPeriod(new Observer<ResponseBody>() {
            // Left empty because the outcome is already reported from onNext or onError.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is dropped, so the callback receives no detail about what failed.
                modelInterface.UploadUsingAppPeriodError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean bean = RetrofitClient.responseBodyToJavaBean(responseBody, BaseBean.class);
                // Only status 0 counts as success; any other value, for example 1, goes to the
                // fail callback with the message from getMsg.
                if (bean.getStatus() == 0) {
                    modelInterface.UploadUsingAppPeriodSuccess();
                } else {
                    modelInterface.UploadUsingAppPeriodFail(bean.getMsg());
                }
            }
        });
    }
}
