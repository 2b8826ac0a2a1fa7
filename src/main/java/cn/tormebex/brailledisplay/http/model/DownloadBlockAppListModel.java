/*
 * Loads one page of the apps listed in a block and forwards that page through
 * DownloadBlockAppListModelInterface. block_id, page_no and page_size go straight to ModelUtils.
 * The Observer decodes the reply into DownloadBlockAppListBean. Status 0 passes the data object to
 * Success, other statuses pass the server message to Fail, and a failed request calls Error.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadBlockAppListBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadBlockAppListModel extends BaseModel {
    private Context context; //上下文
    private DownloadBlockAppListModelInterface modelInterface; //回调

    public DownloadBlockAppListModel(Context context, DownloadBlockAppListModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }


    /**
     * 下载板块应用列表
     */
    public void KrZhiliaoDownloadBlockAppList(final int block_id, final int page_no, final int page_size) {
        // The three paging values are forwarded unchanged, with no range check here.
        ModelUtils.KrZhiliaoDownloadBlockAppList(block_id, page_no, page_size, new Observer<ResponseBody>() {//（1） 新建Observer 实现对事件的响应
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.DownloadBlockAppListModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadBlockAppListBean body = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadBlockAppListBean.class);
                int status = body.getStatus();
                String msg = body.getMsg();
                // Success receives the whole data object as decoded. This model keeps no page
                // state, so the caller must track which page it asked for.
                DownloadBlockAppListBean.DataBean data = body.getData();
                if (status == 0) {
                    modelInterface.DownloadBlockAppListModelSuccess(data);
                } else {
                    modelInterface.DownloadBlockAppListModelFail(msg);
                }
            }
        });
    }

    /**
     * 回调
     */
    public interface DownloadBlockAppListModelInterface {
        void DownloadBlockAppListModelSuccess(DownloadBlockAppListBean.DataBean object);

        void DownloadBlockAppListModelFail(String msg);

        void DownloadBlockAppListModelError();
    }
}
