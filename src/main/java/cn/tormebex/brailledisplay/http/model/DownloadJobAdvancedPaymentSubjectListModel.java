/*
 * Serves one listener with two server calls: a paged list of payment subjects for a block, and a
 * subscribe request for that block. Each call parses its response into its own bean and uses
 * status 0 as success. The list reports its data, while the subscribe call reports only whether
 * the block is now subscribed. Both calls send failures and errors to the same Fail and Error
 * callbacks, so a listener that issues both cannot tell from those callbacks which call failed.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadJobAdvancedPaymentSubjectListBean;
import cn.tormebex.brailledisplay.http.bean.UploadJobAdvancedBlockSubscribeBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadJobAdvancedPaymentSubjectListModel extends BaseModel {

    private Context context;
    /**
     * Shared by both requests; it is set once in the constructor.
     */
    private DownloadJobAdvancedPaymentSubjectListInterface modelInterface;

    public DownloadJobAdvancedPaymentSubjectListModel(Context context, DownloadJobAdvancedPaymentSubjectListInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * Argument order is pageNum, pageSize, blockId, with blockId last, unlike the document list
     * model, which puts it first; the values are forwarded unchanged.
     */
    public void KrZhiliaoDownloadJobAdvancedPaymentSubjectList(int pageNum, int pageSize, int blockId) {
        ModelUtils.KrZhiliaoDownloadJobAdvancedPaymentSubjectList(pageNum, pageSize, blockId, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is dropped, so the listener cannot tell what went wrong.
                modelInterface.DownloadJobAdvancedPaymentSubjectListError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadJobAdvancedPaymentSubjectListBean downloadJobAdvancedPaymentSubjectListBean = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadJobAdvancedPaymentSubjectListBean.class);
                int status = downloadJobAdvancedPaymentSubjectListBean.getStatus();
                String msg = downloadJobAdvancedPaymentSubjectListBean.getMsg();
                DownloadJobAdvancedPaymentSubjectListBean.DataBean data = downloadJobAdvancedPaymentSubjectListBean.getData();

                // Status 0 passes data on unchecked, possibly null; other statuses such as 1 send
                // the server's msg to Fail.
                if (status == 0) {
                    modelInterface.DownloadJobAdvancedPaymentSubjectListSuccess(data);
                } else {
                    modelInterface.DownloadJobAdvancedPaymentSubjectListFail(msg);
                }
            }
        });
    }

    /**
     * Only the block id is sent; the outcome is delivered through
     * UploadJobAdvancedBlockSubjectSuccess or the shared Fail and Error callbacks.
     */
    public void KrZhiliaoUploadJobAdvancedBlockSubscribe(int blockId) {
        ModelUtils.KrZhiliaoUploadJobAdvancedBlockSubscribe(blockId, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // This reuses the list request's Error callback, so a subscribe error looks the
                // same to the listener as a list error.
                modelInterface.DownloadJobAdvancedPaymentSubjectListError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                UploadJobAdvancedBlockSubscribeBean uploadJobAdvancedBlockSubscribeBean = RetrofitClient.responseBodyToJavaBean(responseBody, UploadJobAdvancedBlockSubscribeBean.class);
                int status = uploadJobAdvancedBlockSubscribeBean.getStatus();
                String msg = uploadJobAdvancedBlockSubscribeBean.getMsg();
                // is_subscribe is read from data only when status is 0, since a refused response
                // may carry no data.
                boolean is_subscribe = status == 0 && uploadJobAdvancedBlockSubscribeBean.getData().isIs_subscribe();

                // On success the listener gets the subscribe flag from the response, which may be
                // true or false.
                if (status == 0) {
                    modelInterface.UploadJobAdvancedBlockSubjectSuccess(is_subscribe);
                } else {
                    // A refused subscribe reports its msg through the same Fail callback as the
                    // list request.
                    modelInterface.DownloadJobAdvancedPaymentSubjectListFail(msg);
                }
            }
        });
    }


    public interface DownloadJobAdvancedPaymentSubjectListInterface {

        void DownloadJobAdvancedPaymentSubjectListSuccess(DownloadJobAdvancedPaymentSubjectListBean.DataBean data);

        void DownloadJobAdvancedPaymentSubjectListFail(String message);

        void DownloadJobAdvancedPaymentSubjectListError();

        /**
         * Called only after a subscribe response with status 0; its flag is read from that
         * response's data.
         */
        void UploadJobAdvancedBlockSubjectSuccess(boolean isSubscribe);
    }

}
