/*
 * Requests the user's score detail and reports it to a listener passed in with the Context. The
 * fetch method gives ModelUtils an RxJava Observer. A reply is parsed by RetrofitClient into a
 * DownloadUserScoreDetailBean, and its status picks Success or Fail. A request-level error calls
 * the Error method instead.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadUserScoreDetailBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadUserScoreDetailModel extends BaseModel{

    private Context context;

    /**
     * Success receives the DataBean as parsed, Fail receives the server's msg, and Error receives
     * nothing.
     */
    public interface DownloadUserScoreDetailModelInterface{
        void DownloadUserScoreDetailModelError();
        void DownloadUserScoreDetailModelFail(String msg);
        void DownloadUserScoreDetailModelSuccess(DownloadUserScoreDetailBean.DataBean data);
    }

    private DownloadUserScoreDetailModelInterface modelInterface;

    public DownloadUserScoreDetailModel(Context context, DownloadUserScoreDetailModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    public void KrZhiliaoDownloadUserScoreDetail(){
        ModelUtils.KrZhiliaoDownloadUserScoreDetail(new Observer<ResponseBody>() {
            // Completion is ignored, and results are reported only from onError and onNext.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.DownloadUserScoreDetailModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadUserScoreDetailBean bean = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadUserScoreDetailBean.class);
                int status = bean.getStatus();
                String msg = bean.getMsg();
                DownloadUserScoreDetailBean.DataBean data = bean.getData();
                // Only status 0 is success. For example, status -1 calls Fail with msg, and the
                // already-read data is not passed on.
                if (status == 0){
                    modelInterface.DownloadUserScoreDetailModelSuccess(data);
                } else {
                    modelInterface.DownloadUserScoreDetailModelFail(msg);
                }
            }
        });
    }
}
