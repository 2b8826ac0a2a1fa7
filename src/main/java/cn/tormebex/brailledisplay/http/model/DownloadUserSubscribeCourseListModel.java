/*
 * Fetches a page of the user's subscribed courses and hands the learned-course list to a listener.
 * The caller passes page, pageSize and type to the fetch method, which forwards them to ModelUtils
 * along with an RxJava Observer. The reply is parsed into a UserSubscribeMasterCourseListBean. For
 * status 0, the learned_course_list is pulled out of data and sent to the Success method, and any
 * other status sends msg to the Fail method. A request error calls the Error method.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.UserSubscribeMasterCourseListBean;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadUserSubscribeCourseListModel extends BaseModel{

    private Context context;

    /**
     * The Success method receives only the learned_course_list from the reply's data. Fail gets
     * the server message, and Error gets nothing.
     */
    public interface DownloadCourseHourCommentListInterface{
        void DownloadCourseHourCommentListError();
        void DownloadCourseHourCommentListFail(String msg);
        void DownloadMasterCourseHourCommentListSuccess(List<UserSubscribeMasterCourseListBean.DataBean.LearnedCourseList> learnedCourseLists);
    }

    private DownloadUserSubscribeCourseListModel.DownloadCourseHourCommentListInterface modelInterface;

    public DownloadUserSubscribeCourseListModel(Context context, DownloadUserSubscribeCourseListModel.DownloadCourseHourCommentListInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * page, pageSize and type are passed through unchanged, and this method does no range or value
     * checks on them.
     */
    public void KrZhiliaoDownloadUserSubscribeCourseList(int page, int pageSize,int type){
        ModelUtils.KrZhiliaoDownloadUserSubscribeCourseList(page,pageSize,type, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            // A request error calls the Error method with no detail from the exception.
            @Override
            public void onError(Throwable e) {
                modelInterface.DownloadCourseHourCommentListError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                UserSubscribeMasterCourseListBean bean = RetrofitClient.responseBodyToJavaBean(responseBody, UserSubscribeMasterCourseListBean.class);
                int status = bean.getStatus();
                String msg = bean.getMsg();
                // The list is taken from data only when status is zero. On a nonzero status
                // only msg goes to Fail.
                List<UserSubscribeMasterCourseListBean.DataBean.LearnedCourseList> learnedCourseListList = status == 0 ? bean.getData().getLearned_course_list() : null;
                // For status 0, the list pulled from data is passed on as is. For any other
                // status, the Fail method is called instead.
                if (status == 0){
                    modelInterface.DownloadMasterCourseHourCommentListSuccess(learnedCourseListList);
                } else {
                    modelInterface.DownloadCourseHourCommentListFail(msg);
                }
            }
        });
    }
}
