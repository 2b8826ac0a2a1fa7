/*
 * Tells the server that the learner has read a lesson's document on the master course line, and
 * reports the outcome through UploadMasterCourseHourHasReadModelInterface. The method sends
 * course_hour_id through ModelUtils with an rx Observer. An error calls the Error callback, and a
 * response is turned into a BaseBean: status 0 gives Success, and any other status gives Fail with
 * the server message.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.BaseBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class UploadMasterCourseHourHasReadModel extends BaseModel {

    private Context context;

    private UploadMasterCourseHourHasReadModelInterface modelInterface;

    public UploadMasterCourseHourHasReadModel(Context context, UploadMasterCourseHourHasReadModelInterface modelInterface) {
        super(context);
        this.context=context;
        this.modelInterface=modelInterface;
    }

    /**
     * course_hour_id is final so the anonymous Observer can capture it and hand it back on
     * success.
     */
    public void  KrZhiliaoUploadMasterCourseHourHasRead(final int course_hour_id){
        ModelUtils.KrZhiliaoUploadMasterCourseHourHasRead(course_hour_id, new Observer<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                modelInterface.UploadMasterCourseHourHasReadModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean baseBean=RetrofitClient.responseBodyToJavaBean(responseBody,BaseBean.class);
                int status=baseBean.getStatus();
                String msg=baseBean.getMsg();

                // Success echoes the lesson id, so a call for lesson 12 that gets status 0 calls
                // Success(12) and the listener knows which lesson to mark as read.
                if(status==0){
                    //上传课时学生已经读过文档成功！
                    modelInterface.UploadMasterCourseHourHasReadModelSuccess(course_hour_id);
                }else{
                    //上传课时学生已经读过文档失败！
                    modelInterface.UploadMasterCourseHourHasReadModelFail(msg);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    //返回的接口
    public interface UploadMasterCourseHourHasReadModelInterface{
        //上传大师课时学生已经读过文档成功！
        void  UploadMasterCourseHourHasReadModelSuccess(int course_hour_id);
        //上传大师课时学生已经读过文档失败
        void UploadMasterCourseHourHasReadModelFail(String msg);
        //上传大师课时学生已经读过文档error
        void UploadMasterCourseHourHasReadModelError();
        }
}
