/*
 * Redeems a cdkey for coins on the server and reports the result through a listener supplied at
 * construction. The redeem method passes the key and an RxJava Observer to ModelUtils. The reply
 * is parsed only as a BaseBean, so just its status and msg are read. A request error calls Error,
 * status 0 calls Success, and any other status calls Fail with msg.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.BaseBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class GetZhiCoinsByCdkeyModel extends BaseModel{

    private Context context;

    public interface GetZhiCoinsByCdkeyModelInterface{
        void GetZhiCoinsByCdkeyError();
        void GetZhiCoinsByCdkeyFail(String msg);
        /**
         * Success carries no data, so the caller learns that the key was accepted but not what it
         * granted.
         */
        void GetZhiCoinsByCdkeySuccess();
    }

    private GetZhiCoinsByCdkeyModelInterface modelInterface;

    public GetZhiCoinsByCdkeyModel(Context context, GetZhiCoinsByCdkeyModelInterface modelInterface){
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;

    }

    /**
     * The cdkey is forwarded exactly as given, and no empty or format check is made here.
     */
    public void KrZhiliaoGetZhiCoinsByCdkey(String cdkey){
        ModelUtils.KrZhiliaoGetZhiCoinsByCdkey(cdkey, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.GetZhiCoinsByCdkeyError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean bean = RetrofitClient.responseBodyToJavaBean(responseBody, BaseBean.class);
                int status = bean.getStatus();
                String msg = bean.getMsg();
                // For example, a status of 1 calls Fail with the server's msg.
                if (status == 0){
                    modelInterface.GetZhiCoinsByCdkeySuccess();
                } else {
                    modelInterface.GetZhiCoinsByCdkeyFail(msg);
                }
            }
        });
    }
}
