/*
 * Loads the detail record for the block chosen by block_id and forwards it through
 * DownloadBlindSchoolBlockDetailModelInterface. The Observer decodes the reply into
 * DownloadBlindSchoolBlockDetailBean. Status 0 passes the data object to Success, any other status
 * passes the server message to Fail, and a failed request calls Error with no detail.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadBlindSchoolBlockDetailBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadBlindSchoolBlockDetailModel extends BaseModel {
    private Context context; //上下文
    private DownloadBlindSchoolBlockDetailModelInterface modelInterface; //回调

    public DownloadBlindSchoolBlockDetailModel(Context context, DownloadBlindSchoolBlockDetailModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * 下载盲校板块详情
     */
    public void KrZhiliaoDownloadBlindSchoolBlockDetail(final int block_id) {
        // block_id goes only into the request and no callback returns it, so a caller loading
        // several blocks must match replies itself.
        ModelUtils.KrZhiliaoDownloadBlindSchoolBlockDetail(block_id, new Observer<ResponseBody>() {//（1） 新建Observer 实现对事件的响应
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.DownloadBlindSchoolBlockDetailModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadBlindSchoolBlockDetailBean body = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadBlindSchoolBlockDetailBean.class);
                int status = body.getStatus();
                String msg = body.getMsg();
                // data reaches Success without a null check; on a non-zero status it is dropped
                // and only msg is passed on.
                DownloadBlindSchoolBlockDetailBean.DataBean data = body.getData();
                if (status == 0) {
                    modelInterface.DownloadBlindSchoolBlockDetailModelSuccess(data);
                } else {
                    modelInterface.DownloadBlindSchoolBlockDetailModelFail(msg);
                }
            }
        });
    }

    /**
     * 回调
     */
    public interface DownloadBlindSchoolBlockDetailModelInterface {
        /**
         * One of these three runs for each reply or failure of the detail request.
         */
        void DownloadBlindSchoolBlockDetailModelSuccess(DownloadBlindSchoolBlockDetailBean.DataBean object);

        void DownloadBlindSchoolBlockDetailModelFail(String msg);

        void DownloadBlindSchoolBlockDetailModelError();
    }
}
