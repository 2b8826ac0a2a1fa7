/*
 * Loads the list of hours for one course, identified by id, through ModelUtils and passes the
 * outcome to the listener given at construction. The Observer parses the reply into
 * DownloadUserBrailleCourseHourListBean. It then calls the success callback with the data when the
 * status is 0, the fail callback with the message for any other status, and the error callback
 * when onError fires.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadUserBrailleCourseHourListBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadUserBrailleCourseHourListModel extends BaseModel {

    private Context context;
    private DownloadUserBrailleCourseHourListModelInterface modelInterface;

    public DownloadUserBrailleCourseHourListModel(Context context, DownloadUserBrailleCourseHourListModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * Results are not returned; they reach the caller only through modelInterface, once per
     * response.
     */
    public void KrZhiliaoDownloadUserBrailleCourseHourList(int id) {
        ModelUtils.KrZhiliaoDownloadUserBrailleCourseHourList(id, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.DownloadUserBrailleCourseHourListError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadUserBrailleCourseHourListBean courseHourListBean = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadUserBrailleCourseHourListBean.class);
                final int code = courseHourListBean.getStatus();
                final String msg = courseHourListBean.getMsg();
                final DownloadUserBrailleCourseHourListBean.DataBean data = courseHourListBean.getData();
                // A nonzero status, for example 2, leads to
                // DownloadUserBrailleCourseHourListFail(msg), and the data object is discarded.
                if (code == 0){
                    modelInterface.DownloadUserBrailleCourseHourListSuccess(data);
                }else {
                    modelInterface.DownloadUserBrailleCourseHourListFail(msg);
                }
            }
        });
    }

    /**
     * Error carries no detail, Fail carries the server message, and Success carries the parsed
     * data object.
     */
    public interface DownloadUserBrailleCourseHourListModelInterface{
        void DownloadUserBrailleCourseHourListSuccess(DownloadUserBrailleCourseHourListBean.DataBean data);
        void DownloadUserBrailleCourseHourListError();
        void DownloadUserBrailleCourseHourListFail(String msg);
    }
}
