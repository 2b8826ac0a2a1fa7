/*
 * Searches courses by name through ModelUtils and forwards the result to the listener given at
 * construction. The reply body is converted into a SearchCourseBean. Status 0 passes its data to
 * the success callback, any other status passes the server message to Fail, and a stream error
 * goes to Error.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.SearchCourseBean;

import okhttp3.ResponseBody;

import rx.Observer;

/**
 * 搜索课程
 */


public class SearchCourseModel extends BaseModel {
    private Context context;
    /**
     * Receives all search outcomes; it is set once and never null-checked.
     */
    private DownloadUserDocListModelInterface modelInterface;

    public SearchCourseModel(Context context, DownloadUserDocListModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /***
     * 按名称搜索课程
     */
    public void KrZhiliaoSearchCourse(String name) {
        // The name is passed through unchanged; no trimming or empty check happens here, so an
        // empty name is sent just as given.
        ModelUtils.KrZhiliaoSearchCourse(name, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The error is reported without its Throwable, so the listener only learns that
                // the search did not complete.
                modelInterface.DownloadUserDocListError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                SearchCourseBean DownloadBean = RetrofitClient.responseBodyToJavaBean(responseBody,
                        SearchCourseBean.class);
                int status = DownloadBean.getStatus();
                String msg = DownloadBean.getMsg();
                SearchCourseBean.DataBean data = DownloadBean.getData();
                // Status 0 hands over the whole data object; any other status reports only the
                // server message and drops the data.
                if (status == 0) {
                    modelInterface.DownloadUserDocListSuccess(data);
                } else {
                    modelInterface.DownloadUserDocListFail(msg);
                }
            }
        });
    }

    /***
     * 查询的列表的返回接口
     */
    public interface DownloadUserDocListModelInterface {
        /***
         * 下载成功
         */
        void DownloadUserDocListSuccess(SearchCourseBean.DataBean data);

        /***
         * 下载失败
         */
        void DownloadUserDocListFail(String msth);

        /***
         * 下载失败
         */
        void DownloadUserDocListError();
    }
}
