/*
 * Tells the server that the learner has read a lesson's document on the advanced course line, and
 * reports the outcome through UploadJobAdvancedCourseHourHasReadInterface. The single method sends
 * course_hour_id through ModelUtils with an rx Observer. An error calls the Error callback, and a
 * response is turned into a BaseBean whose status decides between Success and Fail.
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
 * 增强版已经读过该文档
 */

public class UploadJobAdvancedCourseHourHasReadModel extends BaseModel{

    private Context context;

    private UploadJobAdvancedCourseHourHasReadInterface modelInterface;

    public UploadJobAdvancedCourseHourHasReadModel(Context context, UploadJobAdvancedCourseHourHasReadInterface modelInterface) {
        super(context);
        this.context=context;
        this.modelInterface=modelInterface;
    }

    /**
     * 增强版已经读过该文档
     */
    public void KrZhiliaoUploadJobAdvancedCourseHourHasRead(int course_hour_id){
        // The anonymous Observer captures course_hour_id, so by Java's rules the parameter must
        // not be reassigned in this method.
        ModelUtils.KrZhiliaoUploadJobAdvancedCourseHourHasRead(course_hour_id, new Observer<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                modelInterface.UploadJobAdvancedCourseHourHasReadError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean baseBean=RetrofitClient.responseBodyToJavaBean(responseBody,BaseBean.class);
                int status=baseBean.getStatus();
                String msg=baseBean.getMsg();

                // On status 0 the same course_hour_id is passed back to Success, letting a
                // listener that marks several lessons tell which one was confirmed; any other
                // status passes only msg.
                if(status==0){
                    //上传课时学生已经读过文档成功！
                    modelInterface.UploadJobAdvancedCourseHourHasReadSuccess(course_hour_id);
                }else{
                    //上传课时学生已经读过文档失败！
                    modelInterface.UploadJobAdvancedCourseHourHasReadFail(msg);
                }

            }

            @Override
            public void onCompleted() {

            }
        });
    }



    //返回的接口
    public interface UploadJobAdvancedCourseHourHasReadInterface{
        //上传增强版课时学生已经读过文档成功
        void UploadJobAdvancedCourseHourHasReadSuccess(int course_hour_id);
        //上传增强版课时学生已经读过文档失败
        void UploadJobAdvancedCourseHourHasReadFail(String msg);
        //上传增强版课时学生已经读过文档失败
        void UploadJobAdvancedCourseHourHasReadError();
    }
}
