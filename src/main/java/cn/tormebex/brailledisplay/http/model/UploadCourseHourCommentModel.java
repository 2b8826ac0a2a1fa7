/*
 * Uploads a learner's lesson comment, or an author's reply to a comment, for either the advanced
 * course line or the master course line, and reports the result through one callback interface.
 * Each public method passes the lesson id and the text to its matching ModelUtils request,
 * together with an rx Observer. An error signalled by the request reaches onError and becomes the
 * Error callback. A response reaches onNext and is turned into a BaseBean: status 0 gives Success,
 * and any other status gives Fail with the server message. All four methods report to the same
 * listener through the same callbacks, so the callback alone does not show which upload finished.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.BaseBean;

import okhttp3.ResponseBody;

import rx.Observer;

/**
 * 上传课时评价（增强版、大师教育年卡共用）
 */

public class UploadCourseHourCommentModel extends BaseModel{

    private Context context;

    /**
     * Listener for all four uploads in this class; it is set once in the constructor and called
     * from every Observer, so it must not be null when a response or error arrives.
     */
    private UploadCourseHourCommentModelInterface modelInterface;

    public UploadCourseHourCommentModel(Context context, UploadCourseHourCommentModelInterface modelInterface) {
        super(context);
        this.context=context;
        this.modelInterface=modelInterface;
    }

    /**
     * 增强版上传课时评价
     * @param course_hour_id 课时id(课程的某一节)
     * @param comment 课程评论
     */
    public void KrZhiliaoUploadUserJobAdvancedCourseHourComment(int course_hour_id,String comment){
        // The request is asynchronous: this method returns at once, and the outcome arrives later
        // through the Observer below.
        ModelUtils.KrZhiliaoUploadUserJobAdvancedCourseHourComment(course_hour_id, comment, new Observer<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                // Any error signalled by the request ends here, and the Throwable is dropped, so
                // the listener gets no detail about what went wrong.
                modelInterface.UploadCourseHourCommentModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // Only status and msg of the parsed bean are used, for example status 0 calls
                // Success and status 1 calls Fail with the server's msg.
                BaseBean baseBean=RetrofitClient.responseBodyToJavaBean(responseBody,BaseBean.class);
                int status=baseBean.getStatus();
                String msg=baseBean.getMsg();

                if(status==0){
                    //上传课时评价成功！
                    modelInterface.UploadCourseHourCommentModelSuccess();
                }else{
                    //上传课时评价失败！
                    modelInterface.UploadCourseHourCommentModelFail(msg);
                }
            }

            // Nothing is done on completion because onNext or onError has already reported the
            // outcome.
            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 大师教育上传课时评价
     * @param course_hour_id 课时id(课程的某一节)
     * @param comment 课程评论
     */
    public void KrZhiliaoUploadUserMasterCourseHourComment(int course_hour_id, String comment){
        // Same handling as the advanced comment upload; only the ModelUtils request differs.
        ModelUtils.KrZhiliaoUploadUserMasterCourseHourComment(course_hour_id, comment, new Observer<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                modelInterface.UploadCourseHourCommentModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean baseBean=RetrofitClient.responseBodyToJavaBean(responseBody,BaseBean.class);
                int status=baseBean.getStatus();
                String msg=baseBean.getMsg();

                if(status==0){
                    //上传课时评价成功！
                    modelInterface.UploadCourseHourCommentModelSuccess();
                }else{
                    //上传课时评价失败！
                    modelInterface.UploadCourseHourCommentModelFail(msg);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }


    //返回的接口
    public interface UploadCourseHourCommentModelInterface{
        //上传课时评价成功
        void UploadCourseHourCommentModelSuccess();
        //上传课时评价失败
        void UploadCourseHourCommentModelFail(String msg);
        //上传课时评价失败
        void UploadCourseHourCommentModelError();
    }


    /**
     * 增强版上传回复（作者给学生的评论进行回复）
     * @param course_hour_id 课时id(课程的某一节)
     * @param comment 课程评论回复
     */
    public void KrZhiliaoUploadAuthorJobAdvancedCourseHourReply(int course_hour_id, String comment){
        // Replies reuse the comment callbacks, so to the listener a Success here looks the same as
        // a Success for a student comment.
        ModelUtils.KrZhiliaoUploadAuthorJobAdvancedCourseHourReply(course_hour_id, comment, new Observer<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                modelInterface.UploadCourseHourCommentModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean baseBean=RetrofitClient.responseBodyToJavaBean(responseBody,BaseBean.class);
                int status=baseBean.getStatus();
                String msg=baseBean.getMsg();

                if(status==0){
                    //上传课时评论回复成功！
                    modelInterface.UploadCourseHourCommentModelSuccess();
                }else{
                    //上传课时评论回复失败！
                    modelInterface.UploadCourseHourCommentModelFail(msg);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 大师教育上传回复（作者给学生的评论进行回复）
     * @param course_hour_id 课时id(课程的某一节)
     * @param comment 课程评论回复
     */
    public void KrZhiliaoUploadAuthorMasterCourseHourReply(int course_hour_id, String comment){
        // Master-line reply with the same status rule: 0 gives Success, and anything else gives
        // Fail with the server msg.
        ModelUtils.KrZhiliaoUploadAuthorMasterCourseHourReply(course_hour_id, comment, new Observer<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                modelInterface.UploadCourseHourCommentModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean baseBean=RetrofitClient.responseBodyToJavaBean(responseBody,BaseBean.class);
                int status=baseBean.getStatus();
                String msg=baseBean.getMsg();

                if(status==0){
                    //上传课时评论回复成功！
                    modelInterface.UploadCourseHourCommentModelSuccess();
                }else{
                    //上传课时评论回复失败！
                    modelInterface.UploadCourseHourCommentModelFail(msg);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

}
