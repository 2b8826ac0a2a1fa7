/*
 * Tells the server through ModelUtils that the user has read a document, sending no arguments, and
 * maps the reply to one of three listener callbacks. Status 0 calls success, any other status
 * calls fail with the server message, and a stream error calls the error callback.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.BaseBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class UploadUserHasReadDocumentModel extends BaseModel {

    private UploadUserHasReadDocumentInterface modelInterface;
    private Context context;

    public interface UploadUserHasReadDocumentInterface {
        void UploadUserHasReadDocumentSuccess();

        void UploadUserHasReadDocumentFail(String fail);

        void UploadUserHasReadDocumentError();
    }

    public UploadUserHasReadDocumentModel(Context context, UploadUserHasReadDocumentInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * The call returns before the reply arrives, so the listener is the only way to learn the
     * result.
     */
    public void krZhiliaoUploadUserHasReadDocument() {
        ModelUtils.krZhiliaoUploadUserHasReadDocument(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.UploadUserHasReadDocumentError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // Only status and msg are read, so the generic BaseBean is enough. For example,
                // status 0 gives the no-argument success call, and status 1 gives fail with msg.
                BaseBean bean = RetrofitClient.responseBodyToJavaBean(responseBody, BaseBean.class);
                int status = bean.getStatus();
                String message = bean.getMsg();
                if (status == 0) { //成功
                    modelInterface.UploadUserHasReadDocumentSuccess();
                } else {
                    modelInterface.UploadUserHasReadDocumentFail(message);
                }
            }
        });
    }
}
