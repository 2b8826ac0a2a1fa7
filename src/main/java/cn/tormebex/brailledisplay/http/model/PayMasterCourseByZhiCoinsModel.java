/*
 * Buys paid content with the app's coin balance through four request methods that differ only in
 * the ModelUtils call they make and the arguments they forward. Each reply goes to an rx Observer:
 * onNext parses the body into a BaseBean and sends status 0 to the success callback and any other
 * status to the fail callback with the server message. onError sends a failed request to the error
 * callback. All four report through the one listener set in the constructor, so a listener with
 * several requests in flight cannot tell them apart.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.BaseBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class PayMasterCourseByZhiCoinsModel extends BaseModel {

    /**
     * Receives every outcome. It is set once in the constructor and never checked for null, so a
     * null listener makes the first callback throw NullPointerException.
     */
    private PayMasterCourseByZhiCoinsInterface modelInterface;
    private Context context;

    public PayMasterCourseByZhiCoinsModel(Context context, PayMasterCourseByZhiCoinsInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * 使用智聊币购买大师课程
     */
    public void KrZhiliaoPayMasterCourseByZhiCoins(final int courseId, int createOrder, boolean voice) {
        // courseId, createOrder and voice go to ModelUtils unchanged. The method returns at once,
        // and the outcome reaches modelInterface later through the observer.
        ModelUtils.KrZhiliaoPayMasterCourseByZhiCoins(courseId, createOrder, voice, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A request that fails before any body arrives ends up here and is reported
                // without a message.
                modelInterface.PayMasterCourseByZhiCoinsError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean returnBean = RetrofitClient.responseBodyToJavaBean(responseBody, BaseBean.class);
                final int status = returnBean.getStatus();
                String msg = returnBean.getMsg();

                // For example, status 0 calls PayMasterCourseByZhiCoinsSuccess(), while status 1
                // with msg "x" calls PayMasterCourseByZhiCoinsFail("x").
                if (status == 0) {
                    modelInterface.PayMasterCourseByZhiCoinsSuccess();
                } else {
                    modelInterface.PayMasterCourseByZhiCoinsFail(msg);
                }
            }
        });
    }

    /**
     * Buys a test by question id with the same status handling as the course purchase above, so
     * its results reach the listener under the course-named callbacks.
     */
    public void KrZhiliaoPayJobAdvancedPaymentTestByZhiCoins(int quesId,int type,boolean isVoice){
        ModelUtils.KrZhiliaoPayJobAdvancedPaymentTestByZhiCoins(quesId, type, isVoice, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.PayMasterCourseByZhiCoinsError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean returnBean = RetrofitClient.responseBodyToJavaBean(responseBody, BaseBean.class);
                final int status = returnBean.getStatus();
                String msg = returnBean.getMsg();

                if (status == 0) {
                    modelInterface.PayMasterCourseByZhiCoinsSuccess();
                } else {
                    modelInterface.PayMasterCourseByZhiCoinsFail(msg);
                }
            }
        });
    }

    /**
     * Same flow for a course bought with a type and a voice flag; only the forwarded arguments and
     * the ModelUtils call differ.
     */
    public void KrZhiliaoPayJobAdvancedCourseByZhiCoins(int courseId,int type,boolean isVoice){
        ModelUtils.KrZhiliaoPayJobAdvancedCourseByZhiCoins(courseId,type,isVoice, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.PayMasterCourseByZhiCoinsError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean returnBean = RetrofitClient.responseBodyToJavaBean(responseBody, BaseBean.class);
                final int status = returnBean.getStatus();
                String msg = returnBean.getMsg();

                if (status == 0) {
                    modelInterface.PayMasterCourseByZhiCoinsSuccess();
                } else {
                    modelInterface.PayMasterCourseByZhiCoinsFail(msg);
                }
            }
        });
    }

    /**
     * Variant with no voice flag; quesId and type are forwarded unchanged.
     */
    public void KrZhiliaoPayMasterTestByZhiCoins(int quesId,int type){
        ModelUtils.KrZhiliaoPayMasterTestByZhiCoins(quesId, type, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.PayMasterCourseByZhiCoinsError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean returnBean = RetrofitClient.responseBodyToJavaBean(responseBody, BaseBean.class);
                final int status = returnBean.getStatus();
                String msg = returnBean.getMsg();

                if (status == 0) {
                    modelInterface.PayMasterCourseByZhiCoinsSuccess();
                } else {
                    modelInterface.PayMasterCourseByZhiCoinsFail(msg);
                }
            }
        });
    }



    /**
     * Callbacks shared by every purchase method here; each reply or request failure triggers one
     * of them.
     */
    public interface PayMasterCourseByZhiCoinsInterface {
        void PayMasterCourseByZhiCoinsSuccess();

        /**
         * Called for any nonzero status, carrying the server's msg field.
         */
        void PayMasterCourseByZhiCoinsFail(String msg);

        /**
         * Called only from onError, when the request itself failed.
         */
        void PayMasterCourseByZhiCoinsError();


    }
}
