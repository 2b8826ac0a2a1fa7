/*
 * Fetches the user's learned braille list from the server and reports the outcome to a callback
 * supplied by the caller. ModelUtils starts the request with an Rx Observer, and the response body
 * is parsed into a DownloadUserLearnedBrailleListBean. Its status picks the next step: the success
 * callback receives the list, and the fail callback receives the server message. Transport errors
 * reach the error callback without any details.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadUserLearnedBrailleListBean;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadUserLearnedBrailleListModel extends BaseModel {
    private Context context;
    private DownloadUserLearnedBrailleListInterface modelInterface;

    public DownloadUserLearnedBrailleListModel(Context context, DownloadUserLearnedBrailleListInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * Outcomes are split three ways: success for status 0, fail for any other status, and error
     * when the Observer's onError fires.
     */
    public interface DownloadUserLearnedBrailleListInterface {
        void DownloadUserLearnedBrailleListSuccess(List<DownloadUserLearnedBrailleListBean.DataBean.LearnedBrailleListBean> dataBean);

        void DownloadUserLearnedBrailleListFail(String msg);

        void DownloadUserLearnedBrailleListError();
    }


    /**
     * The status argument goes to ModelUtils unchanged. The result arrives later through
     * modelInterface, not as a return value.
     */
    public void KrDownloadUserLearnedBrailleList(int status) {
        ModelUtils.KrZhiliaoDownloadUserLearnedBrailleList(status, new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.DownloadUserLearnedBrailleListError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadUserLearnedBrailleListBean downloadUserLearnedBrailleListBean = RetrofitClient
                        .responseBodyToJavaBean(responseBody, DownloadUserLearnedBrailleListBean.class);
                int statusGet = downloadUserLearnedBrailleListBean.getStatus();
                String msg = downloadUserLearnedBrailleListBean.getMsg();
                // The list is read only when status is 0, so a failed response is never asked for
                // its data and dataBean stays null.
                List<DownloadUserLearnedBrailleListBean.DataBean.LearnedBrailleListBean> dataBean = statusGet == 0
                        ? downloadUserLearnedBrailleListBean.getData().getLearned_braille_list() : null;

                if (statusGet == 0) {
                    modelInterface.DownloadUserLearnedBrailleListSuccess(dataBean);
                } else {
                    modelInterface.DownloadUserLearnedBrailleListFail(msg);
                }
            }
        });
    }
}
