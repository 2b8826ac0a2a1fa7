/*
 * Fetches the check-stage detail for one sign-up, identified by signup_id, and reports it to a
 * listener supplied at construction. ModelUtils runs the request with an rx Observer whose onNext
 * decodes the body into DownloadGotoCheckDetailBean. It then sends the data to the success
 * callback when status is 0, or the server's msg to the Fail callback otherwise. Network or other
 * errors raised to the Observer reach the Error callback without the Throwable.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadGotoCheckDetailBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadGotoCheckDetailModel extends BaseModel {

    private DownloadGotoCheckDetailInterface modelInterface;
    private Context context;

    public DownloadGotoCheckDetailModel(Context context, DownloadGotoCheckDetailInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }


    public interface DownloadGotoCheckDetailInterface{

        void DownloadGotoCheckDetailError();

        void DownloadGotoCheckDetailFail(String msg);

        void DownloadGotoCheckDetailSuccess(DownloadGotoCheckDetailBean.DataBean dataBeen);
    }


    /**
     * signup_id is forwarded unchanged to ModelUtils, and the result arrives only through the
     * listener.
     */
    public void KrZhiliaoDownloadGotoCheckDetail(int signup_id){


        ModelUtils.KrZhiliaoDownloadGotoCheckDetail(signup_id, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                modelInterface.DownloadGotoCheckDetailError();

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadGotoCheckDetailBean result = RetrofitClient.responseBodyToJavaBean(responseBody,DownloadGotoCheckDetailBean.class);

                int status = result.getStatus();

                String msg = result.getMsg();

                DownloadGotoCheckDetailBean.DataBean dataBeen = result.getData();

                // Only status 0 counts as success, so the decoded data is handed on in that case
                // alone.
                if(status ==0){

                    modelInterface.DownloadGotoCheckDetailSuccess(dataBeen);

                }else{
                    modelInterface.DownloadGotoCheckDetailFail(msg);

                }



            }
        });




    }


}
