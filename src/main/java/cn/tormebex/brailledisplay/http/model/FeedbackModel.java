/*
 * Sends a piece of feedback text to the server and reports the result both as a toast and through
 * a callback. ModelUtils runs the upload with an Observer, and the response body is parsed as a
 * BaseBean. Status 0 counts as success and any other status as failure; each shows its own message
 * before its callback fires. Transport errors are logged and passed to the error callback, which
 * shows no toast.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;
import android.util.Log;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.BaseBean;
import cn.tormebex.brailledisplay.utils.KrUtils;

import okhttp3.ResponseBody;

import rx.Observer;

public class FeedbackModel extends BaseModel {
    private Context context;
    private FeedbackModelInterface modelInterface;

    public FeedbackModel(Context context, FeedbackModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    public interface FeedbackModelInterface {
        void FeedbackModelSuccess();

        void FeedbackModelFail();

        void FeedbackModelError();
    }


    public void KrZhiliaoUploadUserFeedback(String feedback_content) {
        ModelUtils.KrZhiliaoUploadUserFeedback(feedback_content, new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("11111 ",e.toString());
                modelInterface.FeedbackModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean baseBean = RetrofitClient.responseBodyToJavaBean(responseBody, BaseBean.class);
                int status = baseBean.getStatus();
                // The toast appears before the callback, so callers need not show their own
                // message for success or failure. The server's msg is not read here.
                if (status == 0) {
                    KrUtils.toast("反馈成功");
                    modelInterface.FeedbackModelSuccess();
                } else {
                    KrUtils.toast("网络连接错误，请稍后尝试");
                    modelInterface.FeedbackModelFail();
                }
            }
        });
    }
}
