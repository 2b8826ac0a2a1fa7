/*
 * Requests one page of the block list and reports the result to a listener passed in at
 * construction. The request goes through ModelUtils with an Observer. Each response is parsed into
 * DownloadJobAdvancedBlockListBean and routed by its status to the Success or Fail callback. A
 * stream error goes to the Error callback instead.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadJobAdvancedBlockListBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadJobAdvancedBlockListModel extends BaseModel {

    private Context context;
    /**
     * Receives every outcome of the request below; it is set once in the constructor and never
     * replaced.
     */
    private DownloadJobAdvancedBlockListModelInterface modelInterface;

    public DownloadJobAdvancedBlockListModel(Context context, DownloadJobAdvancedBlockListModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }


    /**
     * pageNum and pageSize are passed on unchanged, in that order; nothing is returned, so results
     * arrive only through modelInterface.
     */
    public void KrZhiliaoDownloadJobAdvancedBlockList(int pageNum, int pageSize) {
        ModelUtils.KrZhiliaoDownloadJobAdvancedBlockList(pageNum, pageSize, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is not passed on, so the listener learns that the request failed
                // but not why.
                modelInterface.DownloadJobAdvancedBlockListModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadJobAdvancedBlockListBean downloadJobAdvancedBlockListBean = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadJobAdvancedBlockListBean.class);
                int status = downloadJobAdvancedBlockListBean.getStatus();
                String msg = downloadJobAdvancedBlockListBean.getMsg();
                DownloadJobAdvancedBlockListBean.DataBean data = downloadJobAdvancedBlockListBean.getData();

                // Status 0 hands the parsed data over as is, even when it is null; any other
                // status, such as 1, sends the server's msg to Fail instead.
                if (status == 0) {
                    modelInterface.DownloadJobAdvancedBlockListModelSuccess(data);
                } else {
                    modelInterface.DownloadJobAdvancedBlockListModelFail(msg);
                }
            }
        });
    }

    public interface DownloadJobAdvancedBlockListModelInterface {

        void DownloadJobAdvancedBlockListModelSuccess(DownloadJobAdvancedBlockListBean.DataBean data);

        void DownloadJobAdvancedBlockListModelFail(String message);

        void DownloadJobAdvancedBlockListModelError();
    }

}
