/*
 * Lists documents page by page and deletes single documents, both through ModelUtils and both
 * reporting to one listener. The list request parses its reply into DownloadUserDocListBean and
 * delivers the data on status 0. The delete request parses only a BaseBean, since it needs just
 * the status and message, and reports a plain success on status 0. Failures of both requests share
 * the same fail and error callbacks, so a listener sees one stream of outcomes for the two calls.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.BaseBean;
import cn.tormebex.brailledisplay.http.bean.DownloadUserDocListBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadUserDocListModel extends BaseModel {

    private Context context;
    private DownloadUserDocListModelInterface modelInterface;

    public DownloadUserDocListModel(Context context, DownloadUserDocListModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * page and limit are passed on unchanged; for example, (1, 10) requests page 1 with a limit of
     * 10.
     */
    public void krZhiliaoDownloadUserDocList(int page, int limit) {
        ModelUtils.krZhiliaoDownloadUserDocList(page, limit, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.DownloadUserDocListError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadUserDocListBean userDocListBean = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadUserDocListBean.class);
                final int code = userDocListBean.getStatus();
                String msg = userDocListBean.getMsg();
                DownloadUserDocListBean.DataBean data = userDocListBean.getData();
                if (code==0){
                    modelInterface.DownloadUserDocListSuccess(data);
                }else {
                    modelInterface.DownloadUserDocListFail(msg);
                }
            }
        });
    }

    /**
     * On success the listener only hears DeleteUserDocSuccess; any reload of the list is left to
     * the caller.
     */
    public void krZhiliaoDeleteUserDoc(int id) {
        ModelUtils.krZhiliaoDeleteUserDoc(id, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.DownloadUserDocListError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean baseBean = RetrofitClient.responseBodyToJavaBean(responseBody, BaseBean.class);
                final int code = baseBean.getStatus();
                String msg = baseBean.getMsg();
                if (code == 0){
                    modelInterface.DeleteUserDocSuccess();
                }else {
                    // A refused delete reports through the list's fail callback with the server
                    // message.
                    modelInterface.DownloadUserDocListFail(msg);
                }
            }
        });
    }

    public interface DownloadUserDocListModelInterface{
        void DownloadUserDocListSuccess(DownloadUserDocListBean.DataBean data);
        void DownloadUserDocListError();
        void DownloadUserDocListFail(String msg);
        void DeleteUserDocSuccess();
    }
}
