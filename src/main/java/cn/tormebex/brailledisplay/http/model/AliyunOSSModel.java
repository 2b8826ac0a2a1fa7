/*
 * Wraps three server calls behind one callback interface: fetching an OSS access token, recording
 * a new avatar URL, and requesting a file translation. Each public method hands ModelUtils an
 * RxJava Observer. That Observer decodes the reply with RetrofitClient.responseBodyToJavaBean and
 * routes it. A status of 0 goes to the matching Success callback, any other status goes to Fail
 * with the server message, and a request or stream failure goes to Error. The context and callback
 * given to the constructor are the only state, and every outcome reaches that one callback object.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.BaseBean;
import cn.tormebex.brailledisplay.http.bean.DownloadAliyunOssTokenBean;
import cn.tormebex.brailledisplay.http.bean.FileTrans4AppBean;
import cn.tormebex.brailledisplay.http.bean.UserInfo;
import cn.tormebex.brailledisplay.utils.KrUtils;
import cn.tormebex.brailledisplay.utils.LogUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;

import okhttp3.ResponseBody;

import rx.Observer;

public class AliyunOSSModel extends BaseModel {
    private Context context; //上下文
    /**
     * Called without a null check in every Observer branch, so it must be non-null before any
     * request starts.
     */
    private AliyunOSSModelInterface modelInterface; //回调

    public AliyunOSSModel(Context context, AliyunOSSModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }


    /**
     * 下载阿里云令牌
     */
    public void KrHomeDownloadAliyunOssToken() {
        // Only onNext and onError do any work; onCompleted is empty, so the callbacks fire per
        // reply or failure and never on completion.
        ModelUtils.KrHomeDownloadAliyunOssToken(new Observer<ResponseBody>() {//（1） 新建Observer 实现对事件的响应
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is dropped here, which is why this Error callback takes no
                // arguments.
                modelInterface.DownloadAliyunOssTokenError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadAliyunOssTokenBean body = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadAliyunOssTokenBean.class);
                int status = body.getStatus();
                String msg = body.getMsg();
                // data is read before the status test but is handed on only when status is 0; a
                // failing reply reports just msg.
                DownloadAliyunOssTokenBean.DataBean data = body.getData();
                if (status == 0) {
                    modelInterface.DownloadAliyunOssTokenSuccess(data);
                } else {
                    modelInterface.DownloadAliyunOssTokenFail(msg);
                }
            }
        });
    }

    /**
     * 上传用户头像地址
     */
    public void KrHomeUploadUserImageUrl(final String user_image_url) {
        // user_image_url is final because the Observer reuses it on success, both to store it and
        // to echo it to the callback.
        ModelUtils.KrHomeUploadUserImageUrl(user_image_url, new Observer<ResponseBody>() {//（1） 新建Observer 实现对事件的响应
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("sunnn", "e---" + e.toString());
                modelInterface.UploadUserImageUrlError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean body = RetrofitClient.responseBodyToJavaBean(responseBody, BaseBean.class);
                int status = body.getStatus();
                // Status 0 means success. Any other status passes the server message to the fail callback.
                if (status == 0) {
                    KrUtils.toast("上传成功");
                    // A fresh UserInfo carrying only the image URL is saved through
                    // SPUtils.putUserInfo with the argument 4. The toast and this save both finish
                    // before UploadUserImageUrlSuccess runs.
                    UserInfo userInfo = new UserInfo();
                    userInfo.setUser_image_url(user_image_url);
                    SPUtils.putUserInfo(userInfo, 4);
                    modelInterface.UploadUserImageUrlSuccess(user_image_url);
                } else {
                    modelInterface.UploadUserImageUrlFail(body.getMsg());
                }
            }
        });
    }

    /**
     * 翻译文件
     */
    public void fileTranslate4App(final String original_doc_url, String original_doc_name, String token) {
        // original_doc_url is final so it can be passed back beside the two returned URLs, letting
        // the caller match a result to the document it sent. The name and token go only into the
        // request.
        ModelUtils.fileTranslate4App(original_doc_url, original_doc_name, token, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("sunnn", "e---" + e.toString());
                // Unlike the other two Error callbacks in this file, this one passes on the
                // Throwable's text.
                modelInterface.fileTranslate4AppError(e.toString());
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                FileTrans4AppBean body = RetrofitClient.responseBodyToJavaBean(responseBody, FileTrans4AppBean.class);
                int status = body.getStatus();
                String msg = body.getMsg();
                FileTrans4AppBean.DataBean data = body.getData();

                if (status == 0) {
                    // A status 0 reply must carry data, since both URLs are read from it here. The
                    // callback receives the original, standard and braille document URLs in that
                    // order.
                    modelInterface.fileTranslate4AppSuccess(original_doc_url, data.getStandard_doc_url(), data.getBraille_doc_url());
                } else {
                    modelInterface.fileTranslate4AppFail(msg);
                }
            }
        });
    }

    /**
     * 回调
     */
    public interface AliyunOSSModelInterface {
        /**
         * Each request has its own Success, Fail and Error method, and one of the three runs for
         * each reply or failure.
         */
        void DownloadAliyunOssTokenSuccess(DownloadAliyunOssTokenBean.DataBean object);

        void DownloadAliyunOssTokenFail(String msg);

        void DownloadAliyunOssTokenError();

        void UploadUserImageUrlSuccess(String user_image_url);

        void UploadUserImageUrlFail(String msg);

        void UploadUserImageUrlError();

        void fileTranslate4AppSuccess(String original_doc_url, String standard_doc_url, String braille_doc_url);

        void fileTranslate4AppFail(String msg);

        void fileTranslate4AppError(String error);
    }
}
