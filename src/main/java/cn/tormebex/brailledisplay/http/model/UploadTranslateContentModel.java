/*
 * Uploads the link to a translated text for a given braille id and reports the server's answer
 * through a callback interface. ModelUtils makes the call with an Rx Observer, and the response is
 * parsed into an UploadTranslateContentBean. Its status decides the outcome: the success callback
 * receives the data part, and the fail callback receives the server message. Network-level
 * failures reach only the error callback.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.UploadTranslateContentBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class UploadTranslateContentModel extends BaseModel {
    private Context context;
    private UploadTranslateContentModelInterface modelInterface;

    public UploadTranslateContentModel(Context context, UploadTranslateContentModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    public interface UploadTranslateContentModelInterface {
        void UploadTranslateContentSuccess(UploadTranslateContentBean.DataBean dataBean);

        void UploadTranslateContentFail(String msg);

        void UploadTranslateContentError();
    }


    /**
     * Both arguments are passed on unchanged, and the result comes back later through
     * modelInterface.
     */
    public void KrZhiliaoUploadTranslateContent(int braille_id, String chinese_url) {
        ModelUtils.KrZhiliaoUploadTranslateContent(braille_id, chinese_url, new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.UploadTranslateContentError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                UploadTranslateContentBean uploadTranslateContentBean = RetrofitClient
                        .responseBodyToJavaBean(responseBody, UploadTranslateContentBean.class);
                int statusGet = uploadTranslateContentBean.getStatus();
                String msg = uploadTranslateContentBean.getMsg();
                // The data is read before the status check. On a failed response it is fetched but
                // never passed on.
                UploadTranslateContentBean.DataBean dataBean = uploadTranslateContentBean.getData();

                if (statusGet == 0) {
                    modelInterface.UploadTranslateContentSuccess(dataBean);
                } else {
                    modelInterface.UploadTranslateContentFail(msg);
                }
            }
        });
    }
}
