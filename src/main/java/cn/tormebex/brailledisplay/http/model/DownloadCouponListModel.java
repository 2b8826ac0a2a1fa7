/*
 * Loads the coupon list and forwards it through DownloadCouponListModelInterface. The Observer
 * decodes the reply into DownloadCouponListBean. Status 0 passes only the list inside data to
 * Success, any other status passes the server message to Fail, and a request or stream failure
 * calls Error with no detail.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadCouponListBean;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadCouponListModel extends BaseModel {
    private Context context; //上下文
    private DownloadCouponListModelInterface modelInterface; //回调

    public DownloadCouponListModel(Context context, DownloadCouponListModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }


    /**
     * 下载优惠券列表
     */
    public void KrZhiliaoDownloadCouponList() {
        // No arguments are sent from here; the request is built entirely in ModelUtils.
        ModelUtils.KrZhiliaoDownloadCouponList(new Observer<ResponseBody>() {//（1） 新建Observer 实现对事件的响应
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is not passed on, so Error cannot tell the caller what failed.
                modelInterface.DownloadCouponListError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadCouponListBean body = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadCouponListBean.class);
                int status = body.getStatus();
                String msg = body.getMsg();
                // The list is read from data only when status is 0, so only a successful reply must
                // include a data object.
                List<DownloadCouponListBean.DataBean.CouponListBean> coupon_list = status == 0 ? body.getData().getCoupon_list() : null;
                if (status == 0) {
                    modelInterface.DownloadCouponListSuccess(coupon_list);
                } else {
                    modelInterface.DownloadCouponListFail(msg);
                }
            }
        });
    }

    /**
     * 回调
     */
    public interface DownloadCouponListModelInterface {
        /**
         * Success gets the bare coupon list rather than the data object, so only coupon_list
         * leaves data.
         */
        void DownloadCouponListSuccess(List<DownloadCouponListBean.DataBean.CouponListBean> object);

        void DownloadCouponListFail(String msg);

        void DownloadCouponListError();
    }
}
