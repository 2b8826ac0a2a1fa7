/*
 * Loads pages of orders and confirms receipt of goods for one order, both through ModelUtils and
 * both reporting to the listener given at construction. The list call parses the reply into
 * DownloadUserOrderListBean and passes its data on status 0. The receipt call reads a BaseBean
 * and, on status 0, calls a success method with no data. Both calls route a nonzero status to the
 * same fail callback with the server message and onError to the same error callback.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.BaseBean;
import cn.tormebex.brailledisplay.http.bean.DownloadUserOrderListBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadUserOrderListModel extends BaseModel {

    private Context context;
    private DownloadUserOrderListModelInterface modelInterface;

    public DownloadUserOrderListModel(Context context, DownloadUserOrderListModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * The parameters arrive as size then page but are forwarded to ModelUtils as page then size,
     * so a call with (10, 1) asks for page 1 with size 10.
     */
    public void KrZhiliaoDownloadUserOrderList(int size, int page) {
        ModelUtils.KrZhiliaoDownloadUserOrderList(page, size, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.DownloadUserOrderListModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadUserOrderListBean userOrderListBean = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadUserOrderListBean.class);
                final int code = userOrderListBean.getStatus();
                String msg = userOrderListBean.getMsg();
                final DownloadUserOrderListBean.DataBean data = userOrderListBean.getData();
                if (code == 0){
                    modelInterface.DownloadUserOrderListModelSuccess(data);
                }else {
                    modelInterface.DownloadUserOrderListModelFail(msg);
                }
            }
        });
    }

    /**
     * orderId is sent as given, and only the status and message are read from the reply.
     */
    public void KrZhiliaoUploadUserIsReceivedGoods(int orderId) {
        ModelUtils.KrZhiliaoUploadUserIsReceivedGoods(orderId, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.DownloadUserOrderListModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean baseBean = RetrofitClient.responseBodyToJavaBean(responseBody,BaseBean.class);
                final int code = baseBean.getStatus();
                String msg = baseBean.getMsg();
                if (code == 0){
                    modelInterface.UploadUserIsReceivedGoodsSuccess();
                }else {
                    // A rejected receipt confirmation is reported through the order list's fail
                    // callback, so the listener gets the same call as for a failed list load.
                    modelInterface.DownloadUserOrderListModelFail(msg);
                }
            }
        });
    }

    public interface DownloadUserOrderListModelInterface{
        void DownloadUserOrderListModelSuccess(DownloadUserOrderListBean.DataBean data);
        void DownloadUserOrderListModelError();
        void DownloadUserOrderListModelFail(String msg);
        void UploadUserIsReceivedGoodsSuccess();
    }
}
