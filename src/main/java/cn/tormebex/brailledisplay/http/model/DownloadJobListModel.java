/*
 * Fetches two server lists, job postings and interests, and hands each result to the listener
 * given at construction. Each public method passes an anonymous Observer to ModelUtils. That
 * observer parses the raw response body into its bean with RetrofitClient, then branches on the
 * status code. Status 0 goes to the request's own success callback with the bean's data, any other
 * status goes to DownloadJobListFail with the server message, and a request error goes to
 * DownloadJobListError. The two requests share the fail and error callbacks, so only the success
 * callbacks tell them apart.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadInterestListBean;
import cn.tormebex.brailledisplay.http.bean.DownloadJobListBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadJobListModel extends BaseModel {
    private Context context;
    /**
     * Receives every outcome of both requests; it is assigned only in the constructor.
     */
    private DownloadJobListModelInterface modelInterface;

    public DownloadJobListModel(Context context, DownloadJobListModelInterface downloadJobListModelInterface) {
        super(context);
        this.context = context;
        modelInterface = downloadJobListModelInterface;
    }

    /**
     * 下载求职列表
     *
     */
    public void KrZhiliaoDownloadJobList() {
        // Nothing comes back from this method itself; every outcome reaches the listener through
        // the observer's callbacks.
        ModelUtils.KrZhiliaoDownloadJobList(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                //与服务器连接错误时
                modelInterface.DownloadJobListError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                //从服务器获得了response
                DownloadJobListBean downloadJobListBean = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadJobListBean.class);
                //状态码
                int status = downloadJobListBean.getStatus();
                //提示信息
                String msg = downloadJobListBean.getMsg();
                //数据信息
                DownloadJobListBean.DataBean dataBean = downloadJobListBean.getData();
                // Only status 0 counts as success; for example, status 1 sends msg to the fail
                // callback and dataBean is dropped.
                if (status == 0) {
                    modelInterface.DownloadJobListSuccess(dataBean);
                } else {
                    modelInterface.DownloadJobListFail(msg);
                }
            }
        });
    }

    /**
     * 获取兴趣列表
     *
     */
    public void KrZhiliaoDownloadInterestList() {
        ModelUtils.KrZhiliaoDownloadInterestList(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                //与服务器连接错误时
                modelInterface.DownloadJobListError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                //从服务器获得了response
                DownloadInterestListBean downloadInterestListBean = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadInterestListBean.class);
                //状态码
                int status = downloadInterestListBean.getStatus();
                //提示信息
                String msg = downloadInterestListBean.getMsg();
                //数据信息
                DownloadInterestListBean.DataBean dataBean = downloadInterestListBean.getData();
                if (status == 0) {
                    modelInterface.DownloadJobInterestSuccess(dataBean);
                } else {
                    // A refused interest request reports through the job-list fail callback, so
                    // the listener gets the same call for either request.
                    modelInterface.DownloadJobListFail(msg);
                }
            }
        });
    }

    /**
     * Implemented by the caller: one success method per request, plus fail and error methods
     * shared by both.
     */
    public interface DownloadJobListModelInterface {

        void DownloadJobListSuccess(DownloadJobListBean.DataBean dataBean);

        void DownloadJobInterestSuccess(DownloadInterestListBean.DataBean dataBean);

        void DownloadJobListFail(String msg);

        void DownloadJobListError();
    }

}
