/*
 * Loads pages of question-and-answer entries through ModelUtils from two endpoints that share one
 * response shape and one listener. Each Observer parses the body into
 * DownloadQuestionAndAnswerListBean and takes the status and message. On status 0 it passes the
 * inner question_and_answer list to the success callback; any other status goes to the fail
 * callback with the message, and onError goes to the error callback. Both methods report through
 * the same three callbacks, so a listener that starts both at once cannot tell from a callback
 * which request it belongs to.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadQuestionAndAnswerListBean;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadQuestionAndAnswerListModel extends BaseModel {

    private Context context;
    private DownloadQuestionAndAnswerListInterface modelInterface;

    public DownloadQuestionAndAnswerListModel(Context context, DownloadQuestionAndAnswerListInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * page and size are forwarded unchanged and in the same order, so a call with (2, 20) asks
     * ModelUtils for page 2 with size 20.
     */
    public void KrZhiliaoDownloadQuestionAndAnswerList(int page, int size) {
        ModelUtils.KrZhiliaoDownloadQuestionAndAnswerList(page, size, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.DownloadQuestionAndAnswerListError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadQuestionAndAnswerListBean downloadQuestionAndAnswerListBean = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadQuestionAndAnswerListBean.class);
                final int code = downloadQuestionAndAnswerListBean.getStatus();
                String msg = downloadQuestionAndAnswerListBean.getMsg();
                // getData() is only touched when the status is 0, so a failed response never
                // reaches into data; the null on the other branch is never passed on.
                final List<DownloadQuestionAndAnswerListBean.DataBean.QuestionAndAnswer> qAndA = code == 0 ? downloadQuestionAndAnswerListBean.getData().getQuestion_and_answer_list() : null;
                if (code == 0){
                    modelInterface.DownloadQuestionAndAnswerListSuccess(qAndA);
                }else {
                    modelInterface.DownloadQuestionAndAnswerListFail(msg);
                }
            }
        });
    }

    /**
     * Same parsing and callbacks as the method above, but against the user-specific endpoint in
     * ModelUtils.
     */
    public void KrZhiliaoDownloadUserQuestionAndAnswerList(int page, int size) {
        ModelUtils.KrZhiliaoDownloadUserQuestionAndAnswerList(page, size, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.DownloadQuestionAndAnswerListError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadQuestionAndAnswerListBean downloadQuestionAndAnswerListBean = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadQuestionAndAnswerListBean.class);
                final int code = downloadQuestionAndAnswerListBean.getStatus();
                String msg = downloadQuestionAndAnswerListBean.getMsg();
                final List<DownloadQuestionAndAnswerListBean.DataBean.QuestionAndAnswer> qAndA = code == 0 ? downloadQuestionAndAnswerListBean.getData().getQuestion_and_answer_list() : null;
                if (code == 0){
                    modelInterface.DownloadQuestionAndAnswerListSuccess(qAndA);
                }else {
                    modelInterface.DownloadQuestionAndAnswerListFail(msg);
                }
            }
        });
    }

    /**
     * Success gets only the list, not the status or message; Fail gets only the message.
     */
    public interface DownloadQuestionAndAnswerListInterface{
        void DownloadQuestionAndAnswerListSuccess(List<DownloadQuestionAndAnswerListBean.DataBean.QuestionAndAnswer> qAndA);
        void DownloadQuestionAndAnswerListError();
        void DownloadQuestionAndAnswerListFail(String msg);
    }
}
