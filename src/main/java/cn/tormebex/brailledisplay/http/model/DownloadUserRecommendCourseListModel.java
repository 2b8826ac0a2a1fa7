/*
 * Loads the list of courses recommended to the user and passes the outcome to a listener supplied
 * at construction. The single public method hands an RxJava Observer to ModelUtils, which runs the
 * request. When a reply arrives, RetrofitClient parses it into a
 * DownloadUserRecommendCourseListBean, and its status chooses the callback. A request failure
 * calls the Error method, status 0 calls Success with the bean's data, and any other status calls
 * Fail with msg.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadUserRecommendCourseListBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadUserRecommendCourseListModel extends BaseModel{


    private Context context;

    /**
     * There are three outcomes. Error carries no detail, Fail carries only the server's msg, and
     * Success carries the data object.
     */
    public interface DownloadUserRecommendCourseListModelInterface{
        void DownloadUserRecommendCourseListModelError();
        void DownloadUserRecommendCourseListModelFail(String msg);
        void DownloadUserRecommendCourseListModelSuccess(DownloadUserRecommendCourseListBean.DataBean dataBean);
    }

    private DownloadUserRecommendCourseListModelInterface modelInterface;

    public DownloadUserRecommendCourseListModel(Context context,DownloadUserRecommendCourseListModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface=modelInterface;
    }

    public void KrZhiliaoDownloadUserRecommendCourseList(){
        ModelUtils.KrZhiliaoDownloadUserRecommendCourseList(new Observer<ResponseBody>() {
            // onCompleted is left empty, so the listener hears only about errors and parsed
            // replies.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.DownloadUserRecommendCourseListModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadUserRecommendCourseListBean bean = RetrofitClient.responseBodyToJavaBean(responseBody,DownloadUserRecommendCourseListBean.class);
                int status = bean.getStatus();
                String msg = bean.getMsg();
                DownloadUserRecommendCourseListBean.DataBean dataBean = bean.getData();
                // Any status other than 0 goes to Fail. For example, status 2 sends msg to Fail,
                // and the data is not forwarded.
                if (status == 0){
                    modelInterface.DownloadUserRecommendCourseListModelSuccess(dataBean);
                } else {
                    modelInterface.DownloadUserRecommendCourseListModelFail(msg);
                }
            }
        });
    }
}
