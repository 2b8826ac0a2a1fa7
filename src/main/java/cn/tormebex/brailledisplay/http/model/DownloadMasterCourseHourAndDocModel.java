/*
 * Downloads a course's hours and documents by course id, either with or without an is_buy flag,
 * and reports to the listener set at construction. Both overloads give ModelUtils an anonymous
 * Observer with the same handling. It parses the body into DownloadMasterCourseHourAndDocBean and
 * derives is_author, then on status 0 calls the success callback with is_author and the data. Any
 * other status calls the fail callback with the server message, and a request error calls the
 * error callback. The two overloads share all three callbacks.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadMasterCourseHourAndDocBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadMasterCourseHourAndDocModel extends BaseModel {
    private Context context;
    /**
     * The single listener for both overloads, assigned only in the constructor.
     */
    private KrZhiliaoDownloadMasterCourseHourAndDocInterface modelInterface;

    public DownloadMasterCourseHourAndDocModel(Context context, KrZhiliaoDownloadMasterCourseHourAndDocInterface krZhiliaoDownloadMasterCourseHourAndDocInterface) {
        super(context);
        this.context = context;
        modelInterface = krZhiliaoDownloadMasterCourseHourAndDocInterface;
    }

    /**
     * 下载大神课课程课时
     *
     */
    public void KrZhiliaoDownloadMasterCourseHourAndDoc(int courseId) {
        // Sends only the course id; the two-argument overload below adds is_buy and otherwise
        // handles the reply the same way.
        ModelUtils.KrZhiliaoDownloadMasterCourseHourAndDoc(courseId, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            // The Throwable is not forwarded; the listener receives only the fact that the request
            // errored.
            @Override
            public void onError(Throwable e) {
                //与服务器连接错误时
                modelInterface.KrZhiliaoDownloadMasterCourseHourAndDocError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                //从服务器获得了response
                DownloadMasterCourseHourAndDocBean downloadMasterCourseHourAndDocBean = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadMasterCourseHourAndDocBean.class);
                //状态码
                int status = downloadMasterCourseHourAndDocBean.getStatus();
                //提示信息
                String msg = downloadMasterCourseHourAndDocBean.getMsg();

                // is_author comes from the same data object as dataBean and is read only when the
                // status is 0. Only the success path passes it on, as a separate argument.
                boolean is_author = status == 0 && downloadMasterCourseHourAndDocBean.getData().isIs_author();
                //数据信息
                DownloadMasterCourseHourAndDocBean.DataBean dataBean = downloadMasterCourseHourAndDocBean.getData();
                if (status == 0) {
                    modelInterface.KrZhiliaoDownloadMasterCourseHourAndDocSuccess(is_author, dataBean);
                } else {
                    modelInterface.KrZhiliaoDownloadMasterCourseHourAndDocFail(msg);
                }
            }
        });
    }

    /**
     * 下载大神课课程课时
     *
     */
    public void KrZhiliaoDownloadMasterCourseHourAndDoc(int courseId, boolean is_buy) {
        // is_buy goes to ModelUtils as given; nothing in this class reads it.
        ModelUtils.KrZhiliaoDownloadMasterCourseHourAndDoc(courseId, is_buy, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                //与服务器连接错误时
                modelInterface.KrZhiliaoDownloadMasterCourseHourAndDocError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                //从服务器获得了response
                DownloadMasterCourseHourAndDocBean downloadMasterCourseHourAndDocBean = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadMasterCourseHourAndDocBean.class);
                //状态码
                int status = downloadMasterCourseHourAndDocBean.getStatus();
                //提示信息
                String msg = downloadMasterCourseHourAndDocBean.getMsg();

                // The && short-circuits, so for a nonzero status getData() is not called and
                // is_author is false. For example, status 1 gives false and the fail branch runs.
                // With status 0, getData() is dereferenced here, before the branch.
                boolean is_author = status == 0 && downloadMasterCourseHourAndDocBean.getData().isIs_author();
                //数据信息
                DownloadMasterCourseHourAndDocBean.DataBean dataBean = downloadMasterCourseHourAndDocBean.getData();
                if (status == 0) {
                    modelInterface.KrZhiliaoDownloadMasterCourseHourAndDocSuccess(is_author, dataBean);
                } else {
                    // On failure is_author is not used; only msg reaches the listener.
                    modelInterface.KrZhiliaoDownloadMasterCourseHourAndDocFail(msg);
                }
            }
        });
    }


    /**
     * The success callback takes isAuthor as a separate boolean, ahead of the data it was read
     * from.
     */
    public interface KrZhiliaoDownloadMasterCourseHourAndDocInterface {

        void KrZhiliaoDownloadMasterCourseHourAndDocSuccess(boolean isAuthor, DownloadMasterCourseHourAndDocBean.DataBean dataBean);

        void KrZhiliaoDownloadMasterCourseHourAndDocFail(String msg);

        void KrZhiliaoDownloadMasterCourseHourAndDocError();
    }
}
