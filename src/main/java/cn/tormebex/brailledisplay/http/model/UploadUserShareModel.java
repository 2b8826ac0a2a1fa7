/*
 * Reports a share action to the server in two overloads: one sends only a region id, and the other
 * also sends an open type and an id. Both pass an Rx observer to the matching ModelUtils call and
 * parse the reply into BaseBean. The status then maps to the listener's Success or Fail, while a
 * stream error is logged and reported as Error. Fail carries no server message, so the listener
 * cannot show the server's text.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.BaseBean;
import cn.tormebex.brailledisplay.utils.LogUtils;

import okhttp3.ResponseBody;

import rx.Observer;

public class UploadUserShareModel extends BaseModel {

    private Context context;
    private UploadUserShareInterface modelInterface;

    /**
     * Fail and Error take no arguments, so the listener learns only which of the three outcomes
     * happened and not why.
     */
    public interface UploadUserShareInterface {
        void UploadUserShareSuccess();
        void UploadUserShareFail();
        void UploadUserShareError();
    }

    public UploadUserShareModel(Context context, UploadUserShareInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    public void KrZhiliaoUploadUserShare(int region_id) {
        ModelUtils.KrZhiliaoUploadUserShare(region_id, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The exception text is logged before the listener is told, because Error passes
                // no detail to the listener.
                LogUtils.e("11111 ", e.toString());
                modelInterface.UploadUserShareError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean bean = RetrofitClient.responseBodyToJavaBean(responseBody, BaseBean.class);
                int status = bean.getStatus();
                // Status 0 reports success; any other status reports failure, so the
                // caller always hears back for that request.
                if (status == 0) {
                    modelInterface.UploadUserShareSuccess();
                } else {
                    modelInterface.UploadUserShareFail();
                }
            }
        });
    }

    /**
     * The two extra ints go to ModelUtils together with region_id. Replies reach the same listener
     * methods as the short form, so the listener cannot tell which overload answered.
     */
    public void KrZhiliaoUploadUserShare(int region_id, int open_type, int id) {
        ModelUtils.KrZhiliaoUploadUserShare(region_id, open_type, id, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("11111 ", e.toString());
                modelInterface.UploadUserShareError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean bean = RetrofitClient.responseBodyToJavaBean(responseBody, BaseBean.class);
                int status = bean.getStatus();
                // Uses the same status mapping as the short form: statuses other than 0
                // report failure.
                if (status == 0) {
                    modelInterface.UploadUserShareSuccess();
                } else {
                    modelInterface.UploadUserShareFail();
                }
            }
        });
    }

}
