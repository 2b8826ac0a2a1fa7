/*
 * Loads the hour list of one course through two overloads: one sends only the course id, the other
 * also sends an isAuthor flag. Both parse the response into DownloadJobAdvancedCourseHourListBean
 * and share one listener, so the listener cannot tell which call produced a result. Status 0 goes
 * to Success along with an author flag read from the response. Other statuses go to Fail with the
 * server message, and stream errors go to Error.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadJobAdvancedCourseHourListBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadJobAdvancedCourseHourListModel extends BaseModel {

    private Context context;
    /**
     * Shared by both overloads; every callback of either request lands here.
     */
    private DownloadJobAdvancedCourseHourListModelInterface modelInterface;

    public DownloadJobAdvancedCourseHourListModel(Context context, DownloadJobAdvancedCourseHourListModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * Sends only courseId; the author flag given to the listener comes entirely from the response.
     */
    public void KrZhiliaoDownloadJobAdvancedCourseHourList(int courseId) {
        ModelUtils.KrZhiliaoDownloadJobAdvancedCourseHourList(courseId, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is dropped, so the listener only learns that the request did not
                // finish normally.
                modelInterface.DownloadJobAdvancedCourseHourListModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadJobAdvancedCourseHourListBean downloadJobAdvancedCourseHourListBean = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadJobAdvancedCourseHourListBean.class);
                int status = downloadJobAdvancedCourseHourListBean.getStatus();
                String msg = downloadJobAdvancedCourseHourListBean.getMsg();
                // data is checked for null before isIs_author is read, so a response without data
                // yields false; with data present and is_author true, the listener gets true.
                boolean isAuthor = downloadJobAdvancedCourseHourListBean.getData() != null && downloadJobAdvancedCourseHourListBean.getData().isIs_author();
                DownloadJobAdvancedCourseHourListBean.DataBean data = downloadJobAdvancedCourseHourListBean.getData();

                // Success is called for status 0 even if data is null, in which case isAuthor is
                // false; any other status goes to Fail with msg.
                if (status == 0) {
                    modelInterface.DownloadJobAdvancedCourseHourListModelSuccess(isAuthor, data);
                } else {
                    modelInterface.DownloadJobAdvancedCourseHourListModelFail(msg);
                }
            }
        });
    }

    /**
     * The isAuthor argument only shapes the request handed to ModelUtils; it is not what the
     * listener receives.
     */
    public void KrZhiliaoDownloadJobAdvancedCourseHourList(int courseId, boolean isAuthor) {
        ModelUtils.KrZhiliaoDownloadJobAdvancedCourseHourList(courseId, isAuthor,new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                modelInterface.DownloadJobAdvancedCourseHourListModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadJobAdvancedCourseHourListBean downloadJobAdvancedCourseHourListBean = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadJobAdvancedCourseHourListBean.class);
                int status = downloadJobAdvancedCourseHourListBean.getStatus();
                String msg = downloadJobAdvancedCourseHourListBean.getMsg();
                // Inside the callback this local hides the method's isAuthor parameter, so a
                // request sent with true can still report false if the response says so or carries
                // no data.
                boolean isAuthor = downloadJobAdvancedCourseHourListBean.getData() != null && downloadJobAdvancedCourseHourListBean.getData().isIs_author();
                DownloadJobAdvancedCourseHourListBean.DataBean data = downloadJobAdvancedCourseHourListBean.getData();

                if (status == 0) {
                    modelInterface.DownloadJobAdvancedCourseHourListModelSuccess(isAuthor, data);
                } else {
                    modelInterface.DownloadJobAdvancedCourseHourListModelFail(msg);
                }
            }
        });
    }

    public interface DownloadJobAdvancedCourseHourListModelInterface {

        /**
         * isAuthor is false whenever dataBean is null, so a listener need not test both.
         */
        void DownloadJobAdvancedCourseHourListModelSuccess(boolean isAuthor, DownloadJobAdvancedCourseHourListBean.DataBean dataBean);

        void DownloadJobAdvancedCourseHourListModelFail(String message);

        void DownloadJobAdvancedCourseHourListModelError();
    }
}
