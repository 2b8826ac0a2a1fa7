/*
 * Sends four kinds of coin-exchange course requests (master course, master course with question
 * bank, job-advanced practice and job-advanced replay) and turns each reply into a call on one
 * shared listener. Each public method passes its arguments and an rx Observer to ModelUtils. When
 * a body arrives, onNext converts it into the matching bean and branches on its status: 0 sends
 * the bean's data to a success callback for that request, and any other value sends the server
 * message to the shared Fail callback. An error signalled by the request stream goes to the shared
 * Error callback instead. Every request made through one instance reports to the listener fixed at
 * construction.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.RequestJobAdvancedCourseByZhiCoinsBean;
import cn.tormebex.brailledisplay.http.bean.RequestJobAdvancedTestByZhiCoinsBean;
import cn.tormebex.brailledisplay.http.bean.RequestMasterCourseByZhiCoinsBean;
import cn.tormebex.brailledisplay.http.bean.RequestMasterTestByZhiCoinsBean;

import okhttp3.ResponseBody;

import rx.Observer;

/**
 * 请求兑换后的大师课
 */
public class RequestMasterCourseByZhiCoinsModel extends BaseModel {
    private Context context;
    /**
     * Receives every outcome of every request made through this instance. It is never
     * null-checked, so a null listener throws NullPointerException as soon as the first reply or
     * error arrives.
     */
    private DownloadMasterCourseAuditionModelInterface modelInterface;

    /**
     * The context also goes to BaseModel. The listener should be ready to receive callbacks before
     * any request method is called.
     */
    public RequestMasterCourseByZhiCoinsModel(Context context, DownloadMasterCourseAuditionModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /***
     * 下载兑换课程试听URL数据_大师课
     */
    public void KrZhiliaoRequestMasterCourseByZhiCoins(int courseId, int hour, boolean needAudition) {
        // Results come back only through the observer below, never as a return value of this
        // method.
        ModelUtils.KrZhiliaoRequestMasterCourseByZhiCoins(courseId, hour, needAudition, new Observer<ResponseBody>() {
            // Completion needs no action, because the outcome has already been reported in onNext
            // or onError.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Any error from the request stream is reported without the Throwable, so the
                // listener learns only that an error happened, not its cause.
                modelInterface.DownloadMasterCourseAuditionModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // Converts the raw body into the master course bean, whose status, message and
                // data decide which callback fires.
                RequestMasterCourseByZhiCoinsBean DownloadBean = RetrofitClient.responseBodyToJavaBean(responseBody, RequestMasterCourseByZhiCoinsBean.class);
                int status = DownloadBean.getStatus();
                String msth = DownloadBean.getMsg();
                RequestMasterCourseByZhiCoinsBean.DataBean data = DownloadBean.getData();
                // Status 0 counts as success. Any other value, for example 1 or -1, is treated as
                // a failure, and the data is then not passed on.
                if (status == 0) {
                    modelInterface.DownloadMasterCourseAuditionModelSuccess(data);
                } else {
                    // Fail is shared with the other three requests, so the message alone does not
                    // show which request failed; a caller with several requests in flight must
                    // track that itself.
                    modelInterface.DownloadMasterCourseAuditionModelFail(msth);
                }
            }
        });
    }

    /***
     * 下载兑换课程试听URL数据_职业进阶_练习
     */
    public void KrZhiliaoRequestJobAdvancedPaymentTestByZhiCoins(int courseId, int hour, boolean needAudition) {
        // Follows the same flow as the master course request, but for job-advanced practice.
        ModelUtils.KrZhiliaoRequestJobAdvancedPaymentTestByZhiCoins(courseId, hour, needAudition, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                modelInterface.DownloadMasterCourseAuditionModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // The practice reply is read as a RequestJobAdvancedTestByZhiCoinsBean, not as the
                // master course bean.
                RequestJobAdvancedTestByZhiCoinsBean DownloadBean = RetrofitClient.responseBodyToJavaBean(responseBody,
                        RequestJobAdvancedTestByZhiCoinsBean.class);
                int status = DownloadBean.getStatus();
                String msth = DownloadBean.getMsg();
                RequestJobAdvancedTestByZhiCoinsBean.DataBean data = DownloadBean.getData();
                if (status == 0) {
                    // Success goes to the practice-specific callback, while failures still use the
                    // shared Fail and Error callbacks.
                    modelInterface.DownloadJobAdvancedTestModelSuccess(data);
                } else {
                    modelInterface.DownloadMasterCourseAuditionModelFail(msth);
                }
            }
        });
    }

    /***
     * 下载兑换课程试听URL数据_职业进阶_回放
     */
    public void KrZhiliaoRequestJobAdvancedCourseByZhiCoins(int courseId, int hour, boolean needAudition) {
        // Follows the same flow again, this time for the job-advanced replay course.
        ModelUtils.KrZhiliaoRequestJobAdvancedCourseByZhiCoins(courseId, hour, needAudition, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                modelInterface.DownloadMasterCourseAuditionModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                RequestJobAdvancedCourseByZhiCoinsBean DownloadBean = RetrofitClient.responseBodyToJavaBean(responseBody, RequestJobAdvancedCourseByZhiCoinsBean.class);
                int status = DownloadBean.getStatus();
                String msg = DownloadBean.getMsg();
                RequestJobAdvancedCourseByZhiCoinsBean.DataBean data = DownloadBean.getData();
                if (status == 0) {
                    // The replay data gets its own success callback, so a listener can tell a
                    // replay result apart from a practice or master course result.
                    modelInterface.DownloadJobAdvancedCourseAuditionModelSuccess(data);
                } else {
                    modelInterface.DownloadMasterCourseAuditionModelFail(msg);
                }
            }
        });
    }

    /***
     * 下载兑换课程试听URL数据_大师课_带题库
     */
    public void KrZhiliaoRequestMasterTestByZhiCoins(int courseId, int hour) {
        // Unlike the other three requests, this one sends no needAudition flag, only the course id
        // and hour.
        ModelUtils.KrZhiliaoRequestMasterTestByZhiCoins(courseId, hour, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                modelInterface.DownloadMasterCourseAuditionModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                RequestMasterTestByZhiCoinsBean DownloadBean = RetrofitClient.responseBodyToJavaBean(responseBody, RequestMasterTestByZhiCoinsBean.class);
                int status = DownloadBean.getStatus();
                String msth = DownloadBean.getMsg();
                RequestMasterTestByZhiCoinsBean.DataBean data = DownloadBean.getData();
                if (status == 0) {
                    // Delivers the question-bank data through its own success callback, while
                    // failure again goes through the callbacks shared with the other requests.
                    modelInterface.DownloadMasterTestModelSuccess(data);
                } else {
                    modelInterface.DownloadMasterCourseAuditionModelFail(msth);
                }
            }
        });
    }

    /***
     * 兑换课程试听接口返回interface
     */
    public interface DownloadMasterCourseAuditionModelInterface {
        /***
         * 下载成功
         */
        void DownloadMasterCourseAuditionModelSuccess(RequestMasterCourseByZhiCoinsBean.DataBean data);

        /***
         * 下载成功
         */
        void DownloadJobAdvancedTestModelSuccess(RequestJobAdvancedTestByZhiCoinsBean.DataBean data);

        /***
         * 下载成功
         */
        void DownloadJobAdvancedCourseAuditionModelSuccess(RequestJobAdvancedCourseByZhiCoinsBean.DataBean data);


        /***
         * 下载失败
         */
        void DownloadMasterCourseAuditionModelFail(String msth);

        /***
         * 下载失败
         */
        void DownloadMasterCourseAuditionModelError();

        /***
         * 下载成功
         */
        void DownloadMasterTestModelSuccess(RequestMasterTestByZhiCoinsBean.DataBean data);
    }
}
