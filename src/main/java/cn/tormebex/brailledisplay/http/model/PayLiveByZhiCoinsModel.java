/*
 * Runs two coin requests for a text live, one to pay and one to request, and reports both to a
 * single listener given at construction. Each method sends live_id and amount through ModelUtils
 * with its own RxJava Observer. The pay reply is parsed as a BaseBean and ends in
 * PayLiveByZhiCoinsModelSuccess with no data. The request reply is parsed as a
 * RequestTextLiveByZhiCoinsBean and ends in RequestPayLiveByZhiCoinsModelSuccess with its data
 * object. Both requests share the Error and Fail callbacks.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.BaseBean;
import cn.tormebex.brailledisplay.http.bean.RequestTextLiveByZhiCoinsBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class PayLiveByZhiCoinsModel extends BaseModel{

    private Context context;

    /**
     * Error and Fail are shared by both requests, so when both are in flight, the listener cannot
     * tell from the callback alone which one failed.
     */
    public interface PayLiveByZhiCoinsModelInterface{
        void PayLiveByZhiCoinsModelError();
        void PayLiveByZhiCoinsModelFail(String msg);
        void PayLiveByZhiCoinsModelSuccess();
        void RequestPayLiveByZhiCoinsModelSuccess(RequestTextLiveByZhiCoinsBean.DataBean dataBean);
    }

    private PayLiveByZhiCoinsModelInterface modelInterface;

    public PayLiveByZhiCoinsModel(Context context,PayLiveByZhiCoinsModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * live_id and amount are forwarded unchanged. Success reports only that status was 0.
     */
    public void KrZhiliaoPayTextLiveByZhiCoins(int live_id,int amount){
        ModelUtils.KrZhiliaoPayTextLiveByZhiCoins(live_id, amount, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.PayLiveByZhiCoinsModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean bean = RetrofitClient.responseBodyToJavaBean(responseBody,BaseBean.class);
                int status = bean.getStatus();
                String msg = bean.getMsg();

                // Any status other than 0 sends msg to the shared Fail callback.
                if (status == 0){
                    modelInterface.PayLiveByZhiCoinsModelSuccess();
                } else {
                    modelInterface.PayLiveByZhiCoinsModelFail(msg);
                }
            }
        });
    }

    /**
     * This method takes the same arguments as the pay method but parses a bean that carries data,
     * and it reports success through a separate callback.
     */
    public void KrZhiliaoRequestTextLiveByZhiCoins(int live_id,int amount){
        ModelUtils.KrZhiliaoRequestTextLiveByZhiCoins(live_id, amount, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.PayLiveByZhiCoinsModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                RequestTextLiveByZhiCoinsBean bean = RetrofitClient.responseBodyToJavaBean(responseBody, RequestTextLiveByZhiCoinsBean.class);
                int status =bean.getStatus();
                String msg = bean.getMsg();
                RequestTextLiveByZhiCoinsBean.DataBean dataBean = bean.getData();
                // On status 0, the parsed data object is handed over. Any other status uses the
                // same Fail callback as the pay request.
                if (status == 0){
                    modelInterface.RequestPayLiveByZhiCoinsModelSuccess(dataBean);
                } else {
                    modelInterface.PayLiveByZhiCoinsModelFail(msg);
                }

            }
        });
    }
}
