/*
 * Downloads a paged course list for a category and reports to the listener given at construction.
 * The two overloads differ only in whether a sort value is sent. Each gives ModelUtils an
 * anonymous Observer that parses the body into DownloadMasterCourseListBean. Status 0 calls the
 * success callback with the data, any other status calls the fail callback with the server
 * message, and a request error calls the error callback. Both overloads share the same three
 * callbacks.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadMasterCourseListBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadMasterCourseListModel extends BaseModel {
    private Context context;
    private DownloadMasterCourseListModelInterface modelInterface;

    public DownloadMasterCourseListModel(Context context, DownloadMasterCourseListModelInterface downloadMasterCourseListModelInterface) {
        super(context);
        this.context = context;
        modelInterface = downloadMasterCourseListModelInterface;
    }

    /**
     * 下载大神课列表
     *
     */
    public void KrZhiliaoDownloadMasterCourseList(int category_id, int sort, int page, int pageSize) {
        // All four values go to ModelUtils unchanged; page and pageSize are not range-checked
        // here.
        ModelUtils.KrZhiliaoDownloadMasterCourseList(category_id, sort, page, pageSize, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                //与服务器连接错误时
                modelInterface.DownloadMasterCourseListModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                //从服务器获得了response
                DownloadMasterCourseListBean downloadMasterCourseListBean = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadMasterCourseListBean.class);
                //状态码
                int status = downloadMasterCourseListBean.getStatus();
                //提示信息
                String msg = downloadMasterCourseListBean.getMsg();
                //数据信息
                DownloadMasterCourseListBean.DataBean dataBean = downloadMasterCourseListBean.getData();
                // For example, status 0 delivers the page of data; status 1 delivers msg and the
                // data is dropped.
                if (status == 0) {
                    modelInterface.DownloadMasterCourseListModelSuccess(dataBean);
                } else {
                    modelInterface.DownloadMasterCourseListModelFail(msg);
                }
            }
        });
    }

    /**
     * 下载大神课列表
     *
     */
    public void KrZhiliaoDownloadMasterCourseList(int category_id, int page, int pageSize) {
        // Omits sort; replies are parsed and routed exactly as in the four-argument form, so the
        // listener cannot tell which overload produced a result.
        ModelUtils.KrZhiliaoDownloadMasterCourseList(category_id, page, pageSize, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            // Request errors from either overload arrive at the same callback, and the Throwable
            // is not passed on.
            @Override
            public void onError(Throwable e) {
                //与服务器连接错误时
                modelInterface.DownloadMasterCourseListModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                //从服务器获得了response
                DownloadMasterCourseListBean downloadMasterCourseListBean = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadMasterCourseListBean.class);
                //状态码
                int status = downloadMasterCourseListBean.getStatus();
                //提示信息
                String msg = downloadMasterCourseListBean.getMsg();
                //数据信息
                DownloadMasterCourseListBean.DataBean dataBean = downloadMasterCourseListBean.getData();
                if (status == 0) {
                    modelInterface.DownloadMasterCourseListModelSuccess(dataBean);
                } else {
                    modelInterface.DownloadMasterCourseListModelFail(msg);
                }
            }
        });
    }

    /**
     * Implemented by the caller; the same three callbacks serve every list request, whatever the
     * category or page.
     */
    public interface DownloadMasterCourseListModelInterface {

        void DownloadMasterCourseListModelSuccess(DownloadMasterCourseListBean.DataBean dataBean);

        void DownloadMasterCourseListModelFail(String msg);

        void DownloadMasterCourseListModelError();
    }
}
