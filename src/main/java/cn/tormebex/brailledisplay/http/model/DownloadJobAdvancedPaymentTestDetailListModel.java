/*
 * Loads test detail pages through two requests that share one response bean and one listener. One
 * request is keyed by a test id and the other by a course id. Both parse the body into
 * DownloadJobAdvancedPaymentTestDetailBean and use status 0 for success. Because the callbacks are
 * shared, a listener that starts both cannot tell which one a result came from.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadJobAdvancedPaymentTestDetailBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadJobAdvancedPaymentTestDetailListModel extends BaseModel {

    private Context context;
    /**
     * The nested interface type declared at the end of this class, not the identically named one
     * in DownloadJobAdvancedTestDetailListModel; it receives results from both requests.
     */
    private DownloadJobAdvancedTestDetailListInterface modelInterface;

    public DownloadJobAdvancedPaymentTestDetailListModel(Context context, DownloadJobAdvancedTestDetailListInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * Arguments are passed on unchanged in the order pageNum, pageSize, testId.
     */
    public void KrZhiliaoDownloadJobAdvancedPaymentTestDetailList(int pageNum, int pageSize, int testId) {
        ModelUtils.KrZhiliaoDownloadJobAdvancedPaymentTestDetailList(pageNum, pageSize, testId, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is not forwarded; only the fact of failure reaches the listener.
                modelInterface.DownloadJobAdvancedTestDetailListError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadJobAdvancedPaymentTestDetailBean downloadJobAdvancedTestDetailBean = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadJobAdvancedPaymentTestDetailBean.class);
                int status = downloadJobAdvancedTestDetailBean.getStatus();
                String msg = downloadJobAdvancedTestDetailBean.getMsg();
                DownloadJobAdvancedPaymentTestDetailBean.DataBean data = downloadJobAdvancedTestDetailBean.getData();

                // Status 0 passes data on as is, possibly null; other statuses send msg to Fail.
                if (status == 0) {
                    modelInterface.DownloadJobAdvancedTestDetailListSuccess(data);
                } else {
                    modelInterface.DownloadJobAdvancedTestDetailListFail(msg);
                }
            }
        });
    }

    /**
     * This calls the same ModelUtils request as DownloadJobAdvancedTestDetailListModel but parses
     * the body into the payment detail bean instead.
     */
    public void KrZhiliaoDownloadMasterCourseTestDetailList(int pageNum, int pageSize, int courseId) {
        ModelUtils.KrZhiliaoDownloadMasterCourseTestDetailList(pageNum, pageSize, courseId, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                modelInterface.DownloadJobAdvancedTestDetailListError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadJobAdvancedPaymentTestDetailBean downloadJobAdvancedTestDetailBean = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadJobAdvancedPaymentTestDetailBean.class);
                int status = downloadJobAdvancedTestDetailBean.getStatus();
                String msg = downloadJobAdvancedTestDetailBean.getMsg();
                DownloadJobAdvancedPaymentTestDetailBean.DataBean data = downloadJobAdvancedTestDetailBean.getData();

                // Same routing as the test-id request: status 0 goes to Success with data, any
                // other status goes to Fail with msg.
                if (status == 0) {
                    modelInterface.DownloadJobAdvancedTestDetailListSuccess(data);
                } else {
                    modelInterface.DownloadJobAdvancedTestDetailListFail(msg);
                }
            }
        });
    }


    /**
     * It shares its simple name with the interface in DownloadJobAdvancedTestDetailListModel but
     * is a separate type whose Success takes the payment detail bean.
     */
    public interface DownloadJobAdvancedTestDetailListInterface {

        void DownloadJobAdvancedTestDetailListSuccess(DownloadJobAdvancedPaymentTestDetailBean.DataBean data);

        void DownloadJobAdvancedTestDetailListFail(String message);

        void DownloadJobAdvancedTestDetailListError();
    }

}
