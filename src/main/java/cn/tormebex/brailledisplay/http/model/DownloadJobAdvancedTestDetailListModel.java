/*
 * Loads one page of test details for a course and hands the result to a listener given at
 * construction. The request goes through the same ModelUtils call as the course-id request in
 * DownloadJobAdvancedPaymentTestDetailListModel. Here, however, the body is parsed into
 * DownloadJobAdvancedTestDetailBean. Status 0 goes to Success, other statuses go to Fail, and
 * stream errors go to Error.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadJobAdvancedTestDetailBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadJobAdvancedTestDetailListModel extends BaseModel {

    private Context context;
    /**
     * Receives every outcome of the request; it is set once in the constructor.
     */
    private DownloadJobAdvancedTestDetailListInterface modelInterface;

    public DownloadJobAdvancedTestDetailListModel(Context context, DownloadJobAdvancedTestDetailListInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * Arguments are forwarded unchanged in the order pageNum, pageSize, courseId.
     */
    public void KrZhiliaoDownloadMasterCourseTestDetailList(int pageNum, int pageSize, int courseId) {
        ModelUtils.KrZhiliaoDownloadMasterCourseTestDetailList(pageNum, pageSize, courseId, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is not passed on, so the cause of failure stays here.
                modelInterface.DownloadJobAdvancedTestDetailListError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadJobAdvancedTestDetailBean downloadJobAdvancedTestDetailBean = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadJobAdvancedTestDetailBean.class);
                int status = downloadJobAdvancedTestDetailBean.getStatus();
                String msg = downloadJobAdvancedTestDetailBean.getMsg();
                DownloadJobAdvancedTestDetailBean.DataBean data = downloadJobAdvancedTestDetailBean.getData();

                // Status 0 hands data over as is, possibly null; any other status sends msg to
                // Fail.
                if (status == 0) {
                    modelInterface.DownloadJobAdvancedTestDetailListSuccess(data);
                } else {
                    modelInterface.DownloadJobAdvancedTestDetailListFail(msg);
                }
            }
        });
    }


    /**
     * Shares its simple name with the interface nested in
     * DownloadJobAdvancedPaymentTestDetailListModel, but Success here takes
     * DownloadJobAdvancedTestDetailBean data.
     */
    public interface DownloadJobAdvancedTestDetailListInterface {

        void DownloadJobAdvancedTestDetailListSuccess(DownloadJobAdvancedTestDetailBean.DataBean data);

        void DownloadJobAdvancedTestDetailListFail(String message);

        void DownloadJobAdvancedTestDetailListError();
    }

}
