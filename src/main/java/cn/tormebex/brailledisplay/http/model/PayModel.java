/*
 * Asks the server to sign Alipay and WeChat payments, fetches a WeChat prepay payload, and checks
 * whether a payment went through. Each method forwards its arguments to a ModelUtils request and
 * handles the reply in an rx Observer whose onNext parses the body into a bean for that call and
 * branches on status 0. Signing results go to aliPayResult or weiXinPayResult along with the
 * server's order string, and the prepay payload goes to weiXinsignprepayid. A nonzero status on
 * any of these goes to payResultError, while the query reports its own success or failure.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.BaseBean;
import cn.tormebex.brailledisplay.http.bean.krZhiliaoSignAWechatPayBean;
import cn.tormebex.brailledisplay.http.bean.krZhiliaoSignAliPayBean;
import cn.tormebex.brailledisplay.http.bean.krZhiliaoSignPrePayIdWechatPayBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class PayModel {

    /**
     * Single listener for every result. It is set in the constructor and dereferenced without a
     * null check in each onNext.
     */
    private PayModelInterface modelInterface;
    private Context context;

    /**
     * PayModel has no superclass besides Object, so unlike the sibling models there is no
     * super(context) call.
     */
    public PayModel(Context context, PayModelInterface modelInterface) {
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * 签名获取阿里支付的签名
     */
    public void KrZhiliaoSignAliPay(int courseId, int type, String subject, String body,
                                    String notifyUrl) {
        // Full signing request: course id, type, subject, body and notify URL are sent unchanged.
        // The two-argument overload below sends only the id and type.
        ModelUtils.KrZhiliaoSignAliPay(courseId, type, subject,
                body, notifyUrl, new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // On status 0 the bean must carry data, because getData() is dereferenced
                        // without a check and a missing object throws NullPointerException.
                        krZhiliaoSignAliPayBean returnBean = RetrofitClient.responseBodyToJavaBean(responseBody,
                                krZhiliaoSignAliPayBean.class);
                        if (returnBean.getStatus() == 0) {
                            String sign = returnBean.getData().getSign();
                            String order = returnBean.getData().getOrder();
                            modelInterface.aliPayResult(sign, order);

                        } else {
                            // Every nonzero status gives the same message-less payResultError(),
                            // so the listener cannot tell an Alipay failure from a WeChat one.
                            modelInterface.payResultError();
                        }

                    }
                });
    }

    /**
     * Short overload taking only the course id and type; parsing and callbacks match the full
     * version.
     */
    public void KrZhiliaoSignAliPay(int courseId, int type) {
        ModelUtils.KrZhiliaoSignAliPay(courseId, type, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                krZhiliaoSignAliPayBean returnBean = RetrofitClient.responseBodyToJavaBean(responseBody,
                        krZhiliaoSignAliPayBean.class);
                if (returnBean.getStatus() == 0) {
                    String sign = returnBean.getData().getSign();
                    String order = returnBean.getData().getOrder();
                    modelInterface.aliPayResult(sign, order);

                } else {
                    modelInterface.payResultError();
                }

            }
        });
    }

    /**
     * 查询阿里或微信支付结果
     */
    public void KrZhiliaoQueryPay(String order) {
        // Looks up a payment by its order string and reports the result with two callbacks that
        // carry no message.
        ModelUtils.KrZhiliaoQueryPay(order, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean returnBean = RetrofitClient.responseBodyToJavaBean(responseBody, BaseBean.class);
                // Every status other than 0 maps to KrnaviQueryPayFailure(), whatever msg the
                // server sent.
                if (returnBean.getStatus() == 0) {
                    modelInterface.KrnaviQueryPaySuccess();
                } else {
                    modelInterface.KrnaviQueryPayFailure();
                }
            }
        });
    }

    /**
     * 签名获取微信支付的签名
     */
    public void KrZhiliaoSignWechatPay(String subject, int courseId, int type, String body,
                                       String notifyUrl, String tradeType) {
        // The argument order starts with subject, not courseId, unlike the Alipay signing call.
        ModelUtils.KrZhiliaoSignWechatPay(subject, courseId, type, body,
                notifyUrl, tradeType, new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        krZhiliaoSignAWechatPayBean returnBean = RetrofitClient.responseBodyToJavaBean(responseBody,
                                krZhiliaoSignAWechatPayBean.class);
                        if (returnBean.getStatus() == 0) {
                            // The prepay_id field, not a sign, is what weiXinPayResult receives as
                            // its first argument.
                            String prepay_id = returnBean.getData().getPrepay_id();
                            String order = returnBean.getData().getOrder();
                            modelInterface.weiXinPayResult(prepay_id, order);
                        } else {
                            modelInterface.payResultError();
                        }
                    }
                });
    }

    /**
     * Short WeChat overload with subject, course id and type; parsing and callbacks match the full
     * version.
     */
    public void KrZhiliaoSignWechatPay(String subject, int courseId, int type) {
        ModelUtils.KrZhiliaoSignWechatPay(subject, courseId, type, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                krZhiliaoSignAWechatPayBean returnBean = RetrofitClient.responseBodyToJavaBean(responseBody,
                        krZhiliaoSignAWechatPayBean.class);
                if (returnBean.getStatus() == 0) {
                    String prepay_id = returnBean.getData().getPrepay_id();
                    String order = returnBean.getData().getOrder();
                    modelInterface.weiXinPayResult(prepay_id, order);
                } else {
                    modelInterface.payResultError();
                }
            }
        });
    }

    /**
     * 请求微信预支付签名
     */
    public void KrZhiliaoSignPrePayIdWechatPay(String userid) {
        // Requests a WeChat prepay payload for a user id and hands on the whole DataBean rather
        // than single fields.
        ModelUtils.KrZhiliaoSignPrePayIdWechatPay(userid, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                krZhiliaoSignPrePayIdWechatPayBean returnBean = RetrofitClient.responseBodyToJavaBean(responseBody,
                        krZhiliaoSignPrePayIdWechatPayBean.class);
                if (returnBean.getStatus() == 0) {
                    krZhiliaoSignPrePayIdWechatPayBean.DataBean data = returnBean.getData();
                    modelInterface.weiXinsignprepayid(data);
                } else {
                    modelInterface.payResultError();
                }
            }
        });
    }

    /**
     * Listener for PayModel. Both signing paths and the prepay path share payResultError().
     */
    public interface PayModelInterface {

        void weiXinPayResult(String payId, String order);

        /**
         * The first argument carries the sign string despite the parameter name payId.
         */
        void aliPayResult(String payId, String order);

        void payResultError();

        /**
         * Called for status 0 from KrZhiliaoQueryPay.
         */
        void KrnaviQueryPaySuccess();

        void KrnaviQueryPayFailure();

        void weiXinsignprepayid(krZhiliaoSignPrePayIdWechatPayBean.DataBean data);
    }
}
