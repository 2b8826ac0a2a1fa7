/*
 * Fetches the user's received information from the server and reports the outcome through a
 * listener given to the constructor. The caller builds the model with a Context and a listener,
 * then calls the fetch method. ModelUtils sends the request and passes the reply to an RxJava
 * Observer, and RetrofitClient parses that reply into a DownloadUserReceivedInformationBean. A
 * request error goes to Error. A parsed reply with status 0 goes to Success with its data, and any
 * other status goes to Fail with the server message.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadUserReceivedInformationBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadUserReceivedInformationModel extends BaseModel{
    private Context context;

    /**
     * Error means no reply was parsed. Fail and Success split a parsed reply by its status field.
     */
    public interface DownloadUserReceivedInformationInterface{
        void DownloadUserReceivedInformationError();
        void DownloadUserReceivedInformationFail(String msg);
        void DownloadUserReceivedInformationSuccess(DownloadUserReceivedInformationBean.DataBean dataBean);
    }

    private DownloadUserReceivedInformationInterface modelInterface;

    public DownloadUserReceivedInformationModel(Context context, DownloadUserReceivedInformationInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    public void KrZhiliaoDownloadUserReceivedInformation(){
        ModelUtils.KrZhiliaoDownloadUserReceivedInformation(new Observer<ResponseBody>() {
            // Nothing happens on completion, so every result reaches the listener from onError or
            // onNext.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.DownloadUserReceivedInformationError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadUserReceivedInformationBean bean = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadUserReceivedInformationBean.class);
                int status = bean.getStatus();
                String msg = bean.getMsg();
                DownloadUserReceivedInformationBean.DataBean dataBean = bean.getData();
                // Only status 0 counts as success. For example, status 1 or -1 sends msg to Fail,
                // and the parsed dataBean is discarded.
                if (status == 0){
                    modelInterface.DownloadUserReceivedInformationSuccess(dataBean);
                } else {
                    modelInterface.DownloadUserReceivedInformationFail(msg);
                }
            }
        });
    }
}
