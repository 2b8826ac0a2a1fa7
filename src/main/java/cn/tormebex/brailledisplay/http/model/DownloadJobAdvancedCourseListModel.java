/*
 * Requests one page of the course list filtered by a label id and reports the result to a listener
 * given at construction. The call is delegated to ModelUtils with an Observer. Each response is
 * parsed into DownloadJobAdvancedCourseListBean, and its status chooses the Success or Fail
 * callback. Stream errors go to the Error callback without their cause.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadJobAdvancedCourseListBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadJobAdvancedCourseListModel extends BaseModel {

    private Context context;
    /**
     * Receives every outcome of the request; it is set once in the constructor.
     */
    private DownloadJobAdvancedCourseListModelInterface modelInterface;

    public DownloadJobAdvancedCourseListModel(Context context, DownloadJobAdvancedCourseListModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }


    /**
     * Arguments are passed on unchanged in the order pageNum, pageSize, labelId; results arrive
     * only through modelInterface, never as a return value.
     */
    public void KrZhiliaoDownloadJobAdvancedCourseList(int pageNum, int pageSize, int labelId) {
        ModelUtils.KrZhiliaoDownloadJobAdvancedCourseList(pageNum, pageSize, labelId, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is not forwarded, so the listener cannot tell a network failure
                // from a parse failure.
                modelInterface.DownloadJobAdvancedCourseListModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadJobAdvancedCourseListBean downloadJobAdvancedCourseListBean = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadJobAdvancedCourseListBean.class);
                int status = downloadJobAdvancedCourseListBean.getStatus();
                String msg = downloadJobAdvancedCourseListBean.getMsg();

                DownloadJobAdvancedCourseListBean.DataBean data = downloadJobAdvancedCourseListBean.getData();

                // Status 0 passes data on as is, possibly null; a status such as 1 sends the
                // server's msg to Fail and drops data.
                if (status == 0) {
                    modelInterface.DownloadJobAdvancedCourseListModelSuccess(data);
                } else {
                    modelInterface.DownloadJobAdvancedCourseListModelFail(msg);
                }
            }
        });
    }

    public interface DownloadJobAdvancedCourseListModelInterface {

        void DownloadJobAdvancedCourseListModelSuccess(DownloadJobAdvancedCourseListBean.DataBean data);

        void DownloadJobAdvancedCourseListModelFail(String message);

        void DownloadJobAdvancedCourseListModelError();
    }

}
