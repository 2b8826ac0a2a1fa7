/*
 * Fetches the finished-stage detail for one sign-up, identified by signup_id, and reports it to
 * the listener set in the constructor. ModelUtils runs the request with an rx Observer whose
 * onNext decodes the body into DownloadGotoOverDetailBean. On status 0 the data goes to the
 * success callback; on any other status the server's msg goes to the Fail callback. Errors raised
 * to the Observer reach the Error callback without the Throwable.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadGotoOverDetailBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadGotoOverDetailModel extends BaseModel {

    private DownloadGotoOverDetailInterface modelInterface;
    private Context context;

    public DownloadGotoOverDetailModel(Context context, DownloadGotoOverDetailInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }


    public interface DownloadGotoOverDetailInterface{

        void DownloadGotoOverDetailError();

        void DownloadGotoOverDetailFail(String msg);

        void DownloadGotoOverDetailSuccess(DownloadGotoOverDetailBean.DataBean dataBeen);
    }


    /**
     * signup_id is passed to ModelUtils as given; the outcome is delivered asynchronously through
     * the listener.
     */
    public void KrZhiliaoDownloadGotoOverDetail(int signup_id){


        ModelUtils.KrZhiliaoDownloadGotoOverDetail(signup_id, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                // Only the fact of failure is reported; the exception itself is dropped.
                modelInterface.DownloadGotoOverDetailError();

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadGotoOverDetailBean result = RetrofitClient.responseBodyToJavaBean(responseBody,DownloadGotoOverDetailBean.class);

                int status = result.getStatus();

                String msg = result.getMsg();

                DownloadGotoOverDetailBean.DataBean dataBeen = result.getData();

                // Status 0 means success; every other value routes the server's message to the
                // Fail callback.
                if(status ==0){

                    modelInterface.DownloadGotoOverDetailSuccess(dataBeen);

                }else{
                    modelInterface.DownloadGotoOverDetailFail(msg);

                }



            }
        });




    }


}
