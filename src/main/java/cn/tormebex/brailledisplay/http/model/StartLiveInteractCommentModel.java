/*
 * Downloads pages of interactive comments for a live course and uploads new ones, reporting both
 * to one listener given at construction. Each method hands its arguments and an rx Observer to
 * ModelUtils and branches on the reply status, with 0 meaning success. Download and upload have
 * separate success callbacks but share the Fail and Error callbacks. Only a download error is
 * written to the log before the listener is told.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.BaseBean;
import cn.tormebex.brailledisplay.http.bean.DownloadStartLiveInteractCommentBean;

import com.netease.neliveplayer.playerkit.common.log.LogUtil;

import okhttp3.ResponseBody;

import rx.Observer;

/**
 * 直播界面的 评论区 By 获取评论信息
 */

public class StartLiveInteractCommentModel extends BaseModel {
    private Context context;
    /**
     * Receives outcomes of both downloads and uploads made through this instance; a null value
     * would throw when the first reply or error arrives.
     */
    private StartLiveInteractCommentInterface modelInterface;

    public StartLiveInteractCommentModel(Context context, StartLiveInteractCommentInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /***
     * 下载互动评论
     */
    public void KrZhiliaoDownloadStartLiveInteractComment(int courseId, int page) {
        // The page number is passed through as given; the caller owns the paging order, since
        // nothing here counts pages.
        ModelUtils.KrZhiliaoDownloadStartLiveInteractComment(courseId, page, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Logs the error text under the tag devlog, so the cause can still be seen even
                // though the listener does not receive it.
                LogUtil.e("devlog", "onError is" + e.toString());
                // Shared with the upload path, so the listener cannot tell from this call which
                // operation failed.
                modelInterface.StartLiveInteractCommentError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // Converts the download reply into the interactive comment bean, whose data holds
                // the requested page.
                DownloadStartLiveInteractCommentBean DownloadBean = RetrofitClient.responseBodyToJavaBean(responseBody,
                        DownloadStartLiveInteractCommentBean.class);
                int status = DownloadBean.getStatus();
                String msth = DownloadBean.getMsg();
                DownloadStartLiveInteractCommentBean.DataBean data = DownloadBean.getData();
                // Status 0 delivers the page; any other value reports the message and drops the
                // data.
                if (status == 0) {
                    modelInterface.DownloadStartLiveInteractCommentSuccess(data);
                } else {
                    modelInterface.StartLiveInteractCommentFail(msth);
                }
            }
        });
    }

    /***
     * 上传互动评论
     */
    public void KrZhiliaoUploadStartLiveInteractComment(int courseId, String chatContent) {
        // Sends the chat text unchanged; nothing here checks it for null or empty before the
        // request.
        ModelUtils.KrZhiliaoUploadStartLiveInteractComment(courseId, chatContent, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the download path, this error is not logged, so its cause is lost
                // entirely.
                modelInterface.StartLiveInteractCommentError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // The upload reply only needs a status and message, so it is read as a plain
                // BaseBean.
                BaseBean DownloadBean = RetrofitClient.responseBodyToJavaBean(responseBody,
                        BaseBean.class);
                int status = DownloadBean.getStatus();
                String msth = DownloadBean.getMsg();
                // Upload success carries no data; to show the posted comment the caller must
                // download the comments again.
                if (status == 0) {
                    modelInterface.UpStartLiveInteractCommentSuccess();
                } else {
                    modelInterface.StartLiveInteractCommentFail(msth);
                }
            }
        });
    }

    /***
     * 直播评论接口返回interface
     */
    public interface StartLiveInteractCommentInterface {
        /***
         * 下载成功
         */
        void DownloadStartLiveInteractCommentSuccess(DownloadStartLiveInteractCommentBean.DataBean data);

        /***
         * 上传成功
         */
        void UpStartLiveInteractCommentSuccess();

        /***
         * 下载失败
         */
        void StartLiveInteractCommentFail(String msth);

        /***
         * 下载失败
         */
        void StartLiveInteractCommentError();
    }
}
