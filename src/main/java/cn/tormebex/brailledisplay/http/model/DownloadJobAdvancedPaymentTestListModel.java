/*
 * Requests one page of payment tests for a chapter, filtered by a test type, and reports the
 * outcome to a listener given at construction. ModelUtils performs the call with an Observer. The
 * Observer parses the body into DownloadJobAdvancedPaymentTestListBean and routes on its status
 * field. Errors raised in the stream reach the Error callback without their cause.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadJobAdvancedPaymentTestListBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadJobAdvancedPaymentTestListModel extends BaseModel {

    private Context context;
    /**
     * Receives every result of the request; it is set once in the constructor.
     */
    private DownloadJobAdvancedPaymentTestListInterface modelInterface;

    public DownloadJobAdvancedPaymentTestListModel(Context context, DownloadJobAdvancedPaymentTestListInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * Arguments are forwarded unchanged in the order pageNum, pageSize, chapterId, testType; the
     * two trailing ids are easy to swap because both are ints.
     */
    public void KrZhiliaoDownloadJobAdvancedPaymentTestList(int pageNum, int pageSize, int chapterId, int testType) {
        ModelUtils.KrZhiliaoDownloadJobAdvancedPaymentTestList(pageNum, pageSize, chapterId, testType, new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is dropped, so the listener only learns that the request failed.
                modelInterface.DownloadJobAdvancedPaymentTestListError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadJobAdvancedPaymentTestListBean downloadJobAdvancedTestListBean = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadJobAdvancedPaymentTestListBean.class);
                int status = downloadJobAdvancedTestListBean.getStatus();
                String msg = downloadJobAdvancedTestListBean.getMsg();
                DownloadJobAdvancedPaymentTestListBean.DataBean data = downloadJobAdvancedTestListBean.getData();

                // Status 0 passes data to Success unchecked, possibly null; a status such as 1
                // hands the server's msg to Fail.
                if (status == 0) {
                    modelInterface.DownloadJobAdvancedPaymentTestListSuccess(data);
                } else {
                    modelInterface.DownloadJobAdvancedPaymentTestListFail(msg);
                }
            }
        });
    }


    public interface DownloadJobAdvancedPaymentTestListInterface {

        void DownloadJobAdvancedPaymentTestListSuccess(DownloadJobAdvancedPaymentTestListBean.DataBean data);

        void DownloadJobAdvancedPaymentTestListFail(String message);

        void DownloadJobAdvancedPaymentTestListError();
    }

}
