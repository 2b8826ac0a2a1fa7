/*
 * Sends the score_daily value through ModelUtils and reports the outcome to a listener through
 * three callbacks that carry no data. Only the reply status is read: status 0 calls success, and
 * any other status calls fail. A stream error is logged and then reported as an error, so the
 * listener never receives a server message or exception text.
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

public class UploadUserDailyAchieveScoreModel extends BaseModel {

    private UploadUserDailyAchieveScoreModelInterface modelInterface;
    private Context context;

    public interface UploadUserDailyAchieveScoreModelInterface {
        void UploadUserDailyAchieveScoreModelSuccess();

        void UploadUserDailyAchieveScoreModelFail();

        void UploadUserDailyAchieveScoreModelError();
    }

    public UploadUserDailyAchieveScoreModel(Context context, UploadUserDailyAchieveScoreModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * Returns at once; the observer below runs when the request finishes.
     */
    public void KrZhiliaoUploadUserDailyAchieveScore(int score_daily) {

        ModelUtils.KrZhiliaoUploadUserDailyAchieveScore(score_daily, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The Throwable's text is logged before the listener is told, because the error
                // callback itself carries no detail.
                LogUtils.e("11111 " , e.toString());
                modelInterface.UploadUserDailyAchieveScoreModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // Only getStatus() is used; the fail callback takes no argument, so msg is never
                // read.
                BaseBean bean = RetrofitClient.responseBodyToJavaBean(responseBody, BaseBean.class);
                int status = bean.getStatus();
                // Status 0 maps to success; -1 and any other status map to failure.
                if(status==0){ //成功
                    modelInterface.UploadUserDailyAchieveScoreModelSuccess();
                }else {
                    modelInterface.UploadUserDailyAchieveScoreModelFail();
                }
            }
        });
    }
}
