/*
 * Loads pages of questions with answers, and uploads an answer, an author's reply to an answer, or
 * a reward for a good answer. Each method passes its arguments to a ModelUtils request and handles
 * the reply in an rx Observer. onNext parses the body and branches on status 0, and onError logs
 * the throwable and reports an error callback. The download has its own Success, Fail and Error
 * callbacks. The three upload calls each have their own success callback but share
 * UploadUserAnswerFail and UploadUserAnswerError.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.BaseBean;
import cn.tormebex.brailledisplay.http.bean.DownloadQuestionAndAnswerBean;
import cn.tormebex.brailledisplay.utils.LogUtils;

import okhttp3.ResponseBody;

import rx.Observer;

public class QuestionAndAnswerDetailModel extends BaseModel {

    /**
     * Listener for every result; it is assigned once in the constructor.
     */
    private QuestionAndAnswerDetailInterface modelInterface;
    private Context context;

    public QuestionAndAnswerDetailModel(Context context, QuestionAndAnswerDetailInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * 下载问答
     */
    public void KrZhiliaoDownloadQuestionAndAnswer(int orderIndex,int iPageIndex,int iSize) {
        // orderIndex, iPageIndex and iSize go to ModelUtils unchanged, with no range check here.
        ModelUtils.KrZhiliaoDownloadQuestionAndAnswer(orderIndex,iPageIndex,iSize, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The throwable is only logged; the listener gets an error callback with no
                // message.
                LogUtils.e("11111 ",e.toString());
                modelInterface.DownloadQuestionAndAnswerError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadQuestionAndAnswerBean returnBean = RetrofitClient.responseBodyToJavaBean(responseBody,
                        DownloadQuestionAndAnswerBean.class);
                int status = returnBean.getStatus();
                // data and msg are both read before the branch, but only one of them is passed on,
                // depending on status.
                DownloadQuestionAndAnswerBean.DataBean data = returnBean.getData();
                String msg = returnBean.getMsg();

                // Status 0 reaches Success; any other status reaches Fail, as in the upload calls
                // below.
                if (status == 0) {
                    modelInterface.DownloadQuestionAndAnswerSuccess(data);
                } else {
                    modelInterface.DownloadQuestionAndAnswerFail(msg);
                }

            }
        });
    }

    /**
     * 上传回答
     */
    public void KrZhiliaoUploadUserAnswer(int questionId, String content) {
        // Uploads an answer. Status 0 calls UploadUserAnswerSuccess, others call UploadUserAnswerFail
        // with the message, and a failed request calls UploadUserAnswerError.
        ModelUtils.KrZhiliaoUploadUserAnswer(questionId, content, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("11111 ",e.toString());
                modelInterface.UploadUserAnswerError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean returnBean = RetrofitClient.responseBodyToJavaBean(responseBody, BaseBean.class);
                int status = returnBean.getStatus();
                String msg = returnBean.getMsg();

                if (status == 0) {
                    modelInterface.UploadUserAnswerSuccess();
                } else {
                    modelInterface.UploadUserAnswerFail(msg);
                }

            }
        });
    }

    /**
     * 作者回复回答
     */
    public void KrZhiliaoUploadAuthorAnswerReply(int answerId, String content) {
        // The author's reply uses the same failure callbacks as the answer upload; only the
        // success callback differs.
        ModelUtils.KrZhiliaoUploadAuthorAnswerReply(answerId, content, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("11111 ",e.toString());
                modelInterface.UploadUserAnswerError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean returnBean = RetrofitClient.responseBodyToJavaBean(responseBody, BaseBean.class);
                int status = returnBean.getStatus();
                String msg = returnBean.getMsg();

                if (status == 0) {
                    modelInterface.UploadAuthorAnswerReplySuccess();
                } else {
                    // A failed reply reaches UploadUserAnswerFail, so a listener handling that
                    // callback cannot assume an answer upload caused it.
                    modelInterface.UploadUserAnswerFail(msg);
                }

            }
        });
    }

    /**
     * 奖励优质回答
     */
    public void KrZhiliaoUploadRewardGoodAnswer(int answerId) {
        // Rewards an answer by id, with the same shared failure path.
        ModelUtils.KrZhiliaoUploadRewardGoodAnswer(answerId, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("11111 ",e.toString());
                modelInterface.UploadUserAnswerError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean returnBean = RetrofitClient.responseBodyToJavaBean(responseBody, BaseBean.class);
                int status = returnBean.getStatus();
                String msg = returnBean.getMsg();

                if (status == 0) {
                    modelInterface.UploadRewardGoodAnswerSuccess();
                } else {
                    modelInterface.UploadUserAnswerFail(msg);
                }

            }
        });
    }


    /**
     * UploadUserAnswerFail and UploadUserAnswerError serve all three upload methods; only their
     * three success callbacks tell them apart.
     */
    public interface QuestionAndAnswerDetailInterface {

        void UploadUserAnswerSuccess();

        void UploadUserAnswerFail(String msg);

        void UploadUserAnswerError();

        void UploadAuthorAnswerReplySuccess();

        void UploadRewardGoodAnswerSuccess();

        /**
         * Receives the data object of a status-0 download reply.
         */
        void DownloadQuestionAndAnswerSuccess(DownloadQuestionAndAnswerBean.DataBean data);

        void DownloadQuestionAndAnswerFail(String msg);

        /**
         * Called only by the download's onError.
         */
        void DownloadQuestionAndAnswerError();




    }
}
