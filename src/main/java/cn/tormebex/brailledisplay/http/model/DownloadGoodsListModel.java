/*
 * Fetches the shopping mall goods list and reports it through a listener supplied at construction.
 * The request takes no arguments. ModelUtils runs it with an rx Observer whose onNext decodes the
 * body into DownloadGoodsListBean. On status 0 it hands the whole data object to the success
 * callback; otherwise the server's msg goes to the Fail callback. Transport errors go to the Error
 * callback.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadGoodsListBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadGoodsListModel extends BaseModel {

    private DownloadGoodsListModelInterface modelInterface;
    private Context context;

    public DownloadGoodsListModel(Context context, DownloadGoodsListModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }


    public interface DownloadGoodsListModelInterface{

        void DownloadGoodsListModelError();

        void DownloadGoodsListModelFail(String msg);

        /**
         * Receives the response's whole DataBean rather than a list, even though the parameter is
         * named dataEntities.
         */
        void DownloadGoodsListModelSuccess(DownloadGoodsListBean.DataBean dataEntities);
    }


    public void KrZhiliaoDownloadShoppingMallList(){


        ModelUtils.KrZhiliaoDownloadShoppingMallList(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                // The Throwable is dropped, so the listener is only told that the request failed.
                modelInterface.DownloadGoodsListModelError();

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadGoodsListBean result = RetrofitClient.responseBodyToJavaBean(responseBody,DownloadGoodsListBean.class);

                int status = result.getStatus();

                String msg = result.getMsg();

                DownloadGoodsListBean.DataBean dataBeen = result.getData();

                // Status 0 is success; any other value is reported with the server's message
                // instead.
                if(status ==0){

                    modelInterface.DownloadGoodsListModelSuccess(dataBeen);

                }else{
                    modelInterface.DownloadGoodsListModelFail(msg);

                }



            }
        });




    }


}
