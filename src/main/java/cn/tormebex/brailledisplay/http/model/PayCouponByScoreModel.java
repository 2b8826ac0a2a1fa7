/*
 * Exchanges a given number of score points for a coupon on the server and reports the result to a
 * listener passed to the constructor. The pay method sends the score and an RxJava Observer
 * through ModelUtils. The reply is parsed as a BaseBean, so only status and msg are used. A
 * request error calls Error, status 0 calls Success, and any other status calls Fail with msg.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.BaseBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class PayCouponByScoreModel extends BaseModel{

    private Context context;

    public interface PayCouponByScoreInterface{
        void PayCouponByScoreError();
        void PayCouponByScoreFail(String msg);
        /**
         * Success carries no coupon details.
         */
        void PayCouponByScoreSuccess();
    }

    private PayCouponByScoreInterface modelInterface;

    public PayCouponByScoreModel(Context context,PayCouponByScoreInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * The score is forwarded unchanged, and no check for zero or negative values is made here.
     */
    public void KrZhiliaoPayCouponByScore(int score) {
        ModelUtils.KrZhiliaoPayCouponByScore(score, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.PayCouponByScoreError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean bean = RetrofitClient.responseBodyToJavaBean(responseBody, BaseBean.class);
                int status =bean.getStatus();
                String msg = bean.getMsg();
                // For example, status 1 calls Fail with the server's message.
                if (status == 0){
                    modelInterface.PayCouponByScoreSuccess();
                } else {
                    modelInterface.PayCouponByScoreFail(msg);
                }
            }
        });
    }
}
