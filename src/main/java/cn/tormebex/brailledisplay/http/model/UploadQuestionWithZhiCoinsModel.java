/*
 * Posts a question with an is_open flag and a coin amount through ModelUtils, then maps the reply
 * to one of three listener callbacks. A parsed reply with status 0 yields the new question id, any
 * other status yields the server message, and a stream error yields a bare error call.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.UploadQuestionWithZhiCoinsBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class UploadQuestionWithZhiCoinsModel extends BaseModel {

    private UploadQuestionWithZhiCoinsInterface modelInterface;
    private Context context;

    public interface UploadQuestionWithZhiCoinsInterface {
        void UploadQuestionWithZhiCoinsSuccess(int question_id);

        void UploadQuestionWithZhiCoinsFail(String fail);

        void UploadQuestionWithZhiCoinsError();
    }

    public UploadQuestionWithZhiCoinsModel(Context context, UploadQuestionWithZhiCoinsInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * Returns immediately; the outcome arrives later through modelInterface.
     */
    public void KrZhiliaoUploadQuestionWithZhiCoins(String question, boolean is_open, int coins) {

        ModelUtils.KrZhiliaoUploadQuestionWithZhiCoins(question, is_open, coins, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is not passed on, so the listener cannot tell a timeout from any
                // other transport error.
                modelInterface.UploadQuestionWithZhiCoinsError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                UploadQuestionWithZhiCoinsBean bean = RetrofitClient.responseBodyToJavaBean(responseBody, UploadQuestionWithZhiCoinsBean.class);
                int status = bean.getStatus();
                String message = bean.getMsg();
                //提问问题id
                int question_id = status == 0 ? bean.getData().getQuestion_id() : 0;
                // question_id falls back to 0 whenever status is non-zero, so getData() is read
                // only for a successful reply. That 0 never reaches the listener, because only the
                // success branch passes the id on.
                if(status == 0){ //成功
                    modelInterface.UploadQuestionWithZhiCoinsSuccess(question_id);
                }else {
                    modelInterface.UploadQuestionWithZhiCoinsFail(message);
                }
            }
        });
    }
}
