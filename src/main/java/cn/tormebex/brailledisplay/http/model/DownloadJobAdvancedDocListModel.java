/*
 * Requests one page of documents inside a block and hands the outcome to a listener given at
 * construction. ModelUtils performs the call and feeds an Observer. The Observer parses the body
 * into DownloadJobAdvancedDocListBean and uses its status to choose between the Success and Fail
 * callbacks. Errors in the stream reach the Error callback.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadJobAdvancedDocListBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadJobAdvancedDocListModel extends BaseModel {

    private Context context;
    /**
     * Receives every result of the request; it is set once in the constructor.
     */
    private DownloadJobAdvancedDocListModelInterface modelInterface;

    public DownloadJobAdvancedDocListModel(Context context, DownloadJobAdvancedDocListModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }


    /**
     * blockId comes first here, then pageNum and pageSize, and they are forwarded in that order;
     * swapping them changes which page or block is asked for.
     */
    public void KrZhiliaoDownloadJobAdvancedDocList(int blockId, int pageNum, int pageSize) {
        ModelUtils.KrZhiliaoDownloadJobAdvancedDocList(blockId, pageNum, pageSize, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is dropped; the listener only gets a signal with no detail.
                modelInterface.DownloadJobAdvancedDocListModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadJobAdvancedDocListBean downloadJobAdvancedDocListBean = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadJobAdvancedDocListBean.class);
                int status = downloadJobAdvancedDocListBean.getStatus();
                String msg = downloadJobAdvancedDocListBean.getMsg();
                DownloadJobAdvancedDocListBean.DataBean data = downloadJobAdvancedDocListBean.getData();

                // Status 0 hands data to Success unchecked, so it may be null; any other status
                // reports msg through Fail.
                if (status == 0) {
                    modelInterface.DownloadJobAdvancedDocListModelSuccess(data);
                } else {
                    modelInterface.DownloadJobAdvancedDocListModelFail(msg);
                }
            }
        });
    }

    public interface DownloadJobAdvancedDocListModelInterface {

        void DownloadJobAdvancedDocListModelSuccess(DownloadJobAdvancedDocListBean.DataBean data);

        void DownloadJobAdvancedDocListModelFail(String message);

        void DownloadJobAdvancedDocListModelError();
    }

}
