/*
 * Wraps two server requests behind one listener: fetching the coupon pop-window data and checking
 * whether a series course or open class is already paid for. Each public method hands ModelUtils
 * an rx Observer. Its onNext decodes the raw body with RetrofitClient.responseBodyToJavaBean and
 * branches on status: 0 goes to a success callback, and any other value sends the server's msg to
 * the Fail callback. Transport errors go to DownloadCouponPopwindowsError, and the listener fixed
 * at construction serves both requests.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.CouponPopwindowsBean;
import cn.tormebex.brailledisplay.http.bean.RequestCourseHasPayedBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadCouponPopwindowsModel extends BaseModel {

    private DownloadCouponPopwindowsInterface modelInterface;
    private Context context;

    public DownloadCouponPopwindowsModel(Context context, DownloadCouponPopwindowsInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }


    /**
     * Callbacks the caller implements. The Error and Fail methods are shared by both requests
     * below, so a listener cannot tell from them alone which request failed.
     */
    public interface DownloadCouponPopwindowsInterface {

        void DownloadCouponPopwindowsError();

        void DownloadCouponPopwindowsFail(String msg);

        void DownloadCouponPopwindowsSuccess(CouponPopwindowsBean.DataBean dataBean);

        void RequestCourseHasPayedSuccess(int type, int type_id, boolean is_payed);
    }


    /**
     * Returns at once; the coupon pop-window result reaches the caller only through the listener.
     */
    public void KrZhiliaoDownloadCouponPopwindow() {
        ModelUtils.KrZhiliaoDownloadCouponPopwindow(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                // The Throwable is dropped, so the listener learns only that the request failed,
                // not why.
                modelInterface.DownloadCouponPopwindowsError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                CouponPopwindowsBean result = RetrofitClient.responseBodyToJavaBean(responseBody, CouponPopwindowsBean.class);

                int status = result.getStatus();
                String msg = result.getMsg();
                CouponPopwindowsBean.DataBean dataBeen = result.getData();
                if (status == 0) {
                    modelInterface.DownloadCouponPopwindowsSuccess(dataBeen);
                } else {
                    modelInterface.DownloadCouponPopwindowsFail(msg);
                }
            }

        });

    }

    /**
     * 验证系列课程或公开课是否已报名
     */
    public void KrZhiliaoRequestCourseHasPayed(int type, int type_id) {

        // type and type_id are handed back unchanged in the success callback, so the listener can
        // match each answer to the course it asked about.
        ModelUtils.KrZhiliaoRequestCourseHasPayed(type, type_id, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.DownloadCouponPopwindowsError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {

                RequestCourseHasPayedBean result = RetrofitClient.responseBodyToJavaBean(responseBody, RequestCourseHasPayedBean.class);

                int status = result.getStatus();

                String msg = result.getMsg();

                // The && short-circuits, so getData() is only read when status is 0. For any other
                // status is_payed stays false and is never passed on.
                boolean is_payed = status == 0 && result.getData().isIs_payed();

                if (status == 0) {

                    modelInterface.RequestCourseHasPayedSuccess(type, type_id, is_payed);

                } else {

                    modelInterface.DownloadCouponPopwindowsFail(msg);

                }

            }
        });


    }


}
