/*
 * Downloads pages of the host's comments for a live course and uploads new host comments,
 * reporting both to one listener given at construction. Each method hands its arguments and an rx
 * Observer to ModelUtils and branches on the reply status, where 0 means success. Download and
 * upload have separate success callbacks but share the Fail and Error callbacks, so a failure does
 * not say which operation caused it.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.BaseBean;
import cn.tormebex.brailledisplay.http.bean.DownloadStartLiveAuthorCommentBean;

import okhttp3.ResponseBody;

import rx.Observer;

/**
 * 直播界面的 评论区 by 上传消息。
 */

public class StartLiveAuthorCommentModel extends BaseModel {
    private Context context;
    /**
     * Receives outcomes of both downloads and uploads made through this instance; a null value
     * would throw when the first reply or error arrives.
     */
    private StartLiveAuthorCommentInterface modelInterface;

    public StartLiveAuthorCommentModel(Context context, StartLiveAuthorCommentInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /***
     * 下载主播评论
     */
    public void KrZhiliaoDownloadStartLiveAuthorComment(int courseId, int page) {
        // The page number is passed through as given; this class keeps no paging state, so the
        // caller must track which page comes next.
        ModelUtils.KrZhiliaoDownloadStartLiveAuthorComment(courseId, page, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // This Error callback is shared with the upload path and carries no Throwable.
                modelInterface.StartLiveAuthorCommentError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // Converts the download reply into the comment bean, whose data holds the
                // requested page of comments.
                DownloadStartLiveAuthorCommentBean DownloadBean = RetrofitClient.responseBodyToJavaBean(responseBody,
                        DownloadStartLiveAuthorCommentBean.class);
                int status = DownloadBean.getStatus();
                String msth = DownloadBean.getMsg();
                DownloadStartLiveAuthorCommentBean.DataBean data = DownloadBean.getData();
                // Only status 0 delivers the page; any other value reports the message and drops
                // the data.
                if (status == 0) {
                    modelInterface.DownloadStartLiveAuthorCommentSuccess(data);
                } else {
                    modelInterface.StartLiveAuthorCommentFail(msth);
                }
            }
        });
    }

    /***
     * 上传主播评论
     */
    public void KrZhiliaoUploadStartLiveAuthorComment(int courseId, String chatContent) {
        // Sends the comment text unchanged; nothing here checks it for null or empty.
        ModelUtils.KrZhiliaoUploadStartLiveAuthorComment(courseId, chatContent, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                modelInterface.StartLiveAuthorCommentError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // The upload reply is read as a plain BaseBean, because only the status and
                // message are needed.
                BaseBean DownloadBean = RetrofitClient.responseBodyToJavaBean(responseBody,
                        BaseBean.class);
                int status = DownloadBean.getStatus();
                String msth = DownloadBean.getMsg();
                // Upload success carries no data, so a listener wanting the new comment on screen
                // must download the comments again.
                if (status == 0) {
                    modelInterface.UpStartLiveAuthorCommentSuccess();
                } else {
                    // Uses the same Fail callback as the download path, so the listener cannot
                    // tell which operation failed from this call alone.
                    modelInterface.StartLiveAuthorCommentFail(msth);
                }
            }
        });
    }

    /***
     * 直播评论接口返回interface
     */
    public interface StartLiveAuthorCommentInterface {
        /***
         * 下载成功
         */
        void DownloadStartLiveAuthorCommentSuccess(DownloadStartLiveAuthorCommentBean.DataBean data);

        /***
         * 上传成功
         */
        void UpStartLiveAuthorCommentSuccess();

        /***
         * 下载失败
         */
        void StartLiveAuthorCommentFail(String msth);

        /***
         * 下载失败
         */
        void StartLiveAuthorCommentError();
    }
}
