/*
 * Loads the banner list and reports banner clicks to the server, with both requests sharing one
 * callback interface. Each method gives ModelUtils an Observer that decodes the reply. Status 0
 * leads to a Success callback, other statuses lead to DownloadBannerListFail with the server
 * message, and request failures lead to DownloadBannerListError. The click report reuses these
 * Fail and Error callbacks, so a handler sees the same failure path for either request.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.BaseBean;
import cn.tormebex.brailledisplay.http.bean.DownloadBannerListBean;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadBannerListModel extends BaseModel {
    private Context context; //上下文
    private DownloadBannerListModelInterface modelInterface; //回调

    public DownloadBannerListModel(Context context, DownloadBannerListModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }


    /**
     * 下载资讯栏表
     */
    public void KrZhiliaoDownloadBannerList() {
        // The list request takes no arguments from the caller.
        ModelUtils.KrZhiliaoDownloadBannerList(new Observer<ResponseBody>() {//（1） 新建Observer 实现对事件的响应
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.DownloadBannerListError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadBannerListBean body = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadBannerListBean.class);
                int status = body.getStatus();
                String msg = body.getMsg();
                // The list is read from data only when status is 0, so only a successful reply
                // must include data.
                List<DownloadBannerListBean.DataBean.BannerListBean> banner_list = status == 0 ? body.getData().getBanner_list() : null;
                if (status == 0) {
                    modelInterface.DownloadBannerListSuccess(banner_list);
                } else {
                    modelInterface.DownloadBannerListFail(msg);
                }
            }
        });
    }

    /**
     * 上传资讯被点击的事件
     */
    public void KrZhiliaoUploadUserClickBanner(final int live_id) {
        // live_id is not passed to ModelUtils; the Observer keeps it only to hand it to
        // UploadClickBannerSuccess.
        ModelUtils.KrZhiliaoUploadUserClickBanner(new Observer<ResponseBody>() {//（1） 新建Observer 实现对事件的响应
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.DownloadBannerListError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // Only status and msg are used here, so the reply is decoded into the plain
                // BaseBean.
                BaseBean body = RetrofitClient.responseBodyToJavaBean(responseBody, BaseBean.class);
                int status = body.getStatus();
                String msg = body.getMsg();

                if (status == 0) {
                    // Success returns the live_id the caller passed in, not a value taken from the
                    // reply.
                    modelInterface.UploadClickBannerSuccess(live_id);
                } else {
                    modelInterface.DownloadBannerListFail(msg);
                }
            }
        });
    }

    /**
     * 回调
     */
    public interface DownloadBannerListModelInterface {
        /**
         * UploadClickBannerSuccess is the only click-specific method; click failures arrive
         * through DownloadBannerListFail and DownloadBannerListError.
         */
        void DownloadBannerListSuccess(List<DownloadBannerListBean.DataBean.BannerListBean> object);

        void DownloadBannerListFail(String msg);

        void DownloadBannerListError();

        void UploadClickBannerSuccess(int live_id);
    }
}
