/*
 * Downloads a course list through ModelUtils and reports the outcome to the listener passed into
 * the constructor. The Observer converts the body into DownloadUserBrailleCourseListBean, and its
 * status picks the callback. A status of 0 gives the success callback the data object, any other
 * value gives the fail callback the server message, and onError leads to the error callback.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadUserBrailleCourseListBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadUserBrailleCourseListModel extends BaseModel {

    private Context context;
    private DownloadUserBrailleCourseListModelInterface modelInterface;

    public DownloadUserBrailleCourseListModel(Context context, DownloadUserBrailleCourseListModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * Takes no arguments, so every call asks for the same list; results come only through
     * modelInterface.
     */
    public void KrZhiliaoDownloadUserBrailleCourseList() {
        ModelUtils.KrZhiliaoDownloadUserBrailleCourseList(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.DownloadUserBrailleCourseListError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadUserBrailleCourseListBean userBrailleCourseListBean = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadUserBrailleCourseListBean.class);
                final int code = userBrailleCourseListBean.getStatus();
                String msg = userBrailleCourseListBean.getMsg();
                final DownloadUserBrailleCourseListBean.DataBean data = userBrailleCourseListBean.getData();
                // The status is the only test made; the data object is not checked before it is
                // handed over.
                if (code == 0){
                        modelInterface.DownloadUserBrailleCourseListSuccess(data);
                }else {
                    modelInterface.DownloadUserBrailleCourseListFail(msg);
                }
            }
        });
    }

    /**
     * One of these three is called per response or error; nothing is called from onCompleted.
     */
    public interface DownloadUserBrailleCourseListModelInterface{
        void DownloadUserBrailleCourseListSuccess(DownloadUserBrailleCourseListBean.DataBean data);
        void DownloadUserBrailleCourseListError();
        void DownloadUserBrailleCourseListFail(String msg);
    }
}
