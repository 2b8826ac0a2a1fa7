/*
 * Fetches the enroll-stage detail for one sign-up, identified by signup_id, and reports it to the
 * listener fixed at construction. ModelUtils runs the request with an rx Observer whose onNext
 * decodes the body into DownloadGotoEnrollDetailBean. A status of 0 sends the data to the success
 * callback, and any other status sends the server's msg to the Fail callback. Errors raised to the
 * Observer reach the Error callback with no detail.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadGotoEnrollDetailBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadGotoEnrollDetailModel extends BaseModel {

    private DownloadGotoEnrollDetailInterface modelInterface;
    private Context context;

    public DownloadGotoEnrollDetailModel(Context context, DownloadGotoEnrollDetailInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }


    public interface DownloadGotoEnrollDetailInterface{

        void DownloadGotoEnrollDetailError();

        void DownloadGotoEnrollDetailFail(String msg);

        void DownloadGotoEnrollDetailSuccess(DownloadGotoEnrollDetailBean.DataBean dataBeen);
    }


    /**
     * signup_id goes to ModelUtils unchanged; the method returns before any answer, which comes
     * back only through the listener.
     */
    public void KrZhiliaoDownloadGotoEnrollDetail(int signup_id){


        ModelUtils.KrZhiliaoDownloadGotoEnrollDetail(signup_id, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                // The Throwable is discarded, so the listener cannot see the cause of the failure.
                modelInterface.DownloadGotoEnrollDetailError();

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadGotoEnrollDetailBean result = RetrofitClient.responseBodyToJavaBean(responseBody,DownloadGotoEnrollDetailBean.class);

                int status = result.getStatus();

                String msg = result.getMsg();

                DownloadGotoEnrollDetailBean.DataBean dataBeen = result.getData();

                // Non-zero status is treated as failure, and the data read above is then ignored.
                if(status ==0){

                    modelInterface.DownloadGotoEnrollDetailSuccess(dataBeen);

                }else{
                    modelInterface.DownloadGotoEnrollDetailFail(msg);

                }



            }
        });




    }


}
