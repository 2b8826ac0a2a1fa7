/*
 * Fetches one goods item's detail by id and reports the outcome to a listener given at
 * construction. ModelUtils runs the request with an rx Observer whose onNext decodes the body into
 * DownloadGoodsDetailBean. When status is 0 its data goes to the success callback; otherwise the
 * server's msg goes to the Fail callback. Transport errors go to the Error callback.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadGoodsDetailBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadGoodsDetailModel extends BaseModel {

    private DownloadGoodsDetailModelInterface modelInterface;
    private Context context;

    public DownloadGoodsDetailModel(Context context, DownloadGoodsDetailModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }


    public interface DownloadGoodsDetailModelInterface{

        void DownloadGoodsDetailModelError();

        void DownloadGoodsDetailModelFail(String msg);

        void DownloadGoodsDetailModelSuccess(DownloadGoodsDetailBean.DataBean dataBeen);
    }


    /**
     * Returns at once; the result arrives only through the listener.
     */
    public void KrZhiliaoDownloadGoodsDetail(int id){


        ModelUtils.KrZhiliaoDownloadGoodsDetail(id, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                // The Throwable is dropped, so the listener learns only that the request failed.
                modelInterface.DownloadGoodsDetailModelError();

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadGoodsDetailBean result = RetrofitClient.responseBodyToJavaBean(responseBody,DownloadGoodsDetailBean.class);

                int status = result.getStatus();

                String msg = result.getMsg();

                DownloadGoodsDetailBean.DataBean data = result.getData();

                // Any non-zero status counts as failure, and the decoded data is then ignored.
                if(status ==0){

                    modelInterface.DownloadGoodsDetailModelSuccess( data);

                }else{
                    modelInterface.DownloadGoodsDetailModelFail(msg);

                }
            }
        });





    }


}
