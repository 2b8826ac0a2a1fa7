/*
 * Fetches the detail of one block of the homework review course by id and reports it to the
 * listener set in the constructor. ModelUtils runs the request with an rx Observer whose onNext
 * decodes the body into DownloadJobAdvancedBlockDetailBean. When status is 0 the decoded data goes
 * to the success callback; otherwise the server's msg goes to the Fail callback. Errors raised to
 * the Observer reach the Error callback, and onCompleted does nothing.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadJobAdvancedBlockDetailBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadJobAdvancedBlockDetailModel extends BaseModel {

    private DownloadJobAdvancedBlockDetailModelInterface modelInterface;
    private Context context;

    public DownloadJobAdvancedBlockDetailModel(Context context, DownloadJobAdvancedBlockDetailModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }


    public interface DownloadJobAdvancedBlockDetailModelInterface{

        void DownloadJobAdvancedBlockDetailModelError();

        void DownloadJobAdvancedBlockDetailModelFail(String msg);

        void DownloadJobAdvancedBlockDetailModelSuccess(DownloadJobAdvancedBlockDetailBean.DataBean dataBeen);
    }


    /**
     * The id is forwarded to ModelUtils unchanged, and the call returns before the answer comes
     * back through the listener.
     */
    public void KrZhiliaoDownloadJobAdvancedBlockDetail(int id){


        ModelUtils.KrZhiliaoDownloadJobAdvancedBlockDetail(id, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                // The Throwable is dropped, so the listener knows only that the request failed,
                // not why.
                modelInterface.DownloadJobAdvancedBlockDetailModelError();

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadJobAdvancedBlockDetailBean result = RetrofitClient.responseBodyToJavaBean(responseBody,DownloadJobAdvancedBlockDetailBean.class);

                int status = result.getStatus();

                String msg = result.getMsg();

                DownloadJobAdvancedBlockDetailBean.DataBean dataBeen = result.getData();

                // Only status 0 passes the data on; any other status reports the server's msg and
                // ignores the data.
                if(status ==0){

                    modelInterface.DownloadJobAdvancedBlockDetailModelSuccess(dataBeen);

                }else{
                    modelInterface.DownloadJobAdvancedBlockDetailModelFail(msg);

                }



            }
        });




    }


}
