/*
 * Reports a learner's reading progress to the server in five forms: a plain document percent, an
 * advanced-line document value, a master-line document percent, and a text character position in
 * an advanced-line or master-line lesson. Every method passes the lesson id and one integer to its
 * matching ModelUtils request, together with an rx Observer. An error goes to
 * UploadJobDocReadingPercentModelError. A response is turned into a BaseBean: status 0 gives
 * Success, and any other status gives Fail with the server message. All five methods share one
 * listener and the same three callbacks, so the callback alone does not show which method's result
 * arrived.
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
 * 上传学员阅读进度
 */

public class UploadJobDocReadingPercentModel extends BaseModel{

    private Context context;

    /**
     * Single listener for every progress upload in this class; the constructor sets it, and every
     * Observer calls it.
     */
    private UploadJobDocReadingPercentModelInterface modelInterface;

    public UploadJobDocReadingPercentModel(Context context, UploadJobDocReadingPercentModelInterface modelInterface) {
        super(context);
        this.context=context;
        this.modelInterface=modelInterface;
    }

    /**
     * 上传学员读文档的进度
     * @param course_hour_id 课时id(课程的某一节)
     * @param percent  阅读进度百分比，直接传数字即可，不带百分号
     */
    public void KrZhiliaoUploadUserDocReadingPercent(int course_hour_id,int percent){
        // percent is a bare number, for example 45 for 45 percent. This method does not check its
        // range, so values outside 0 to 100 are passed on unchanged.
        ModelUtils.KrZhiliaoUploadUserDocReadingPercent(course_hour_id, percent, new Observer<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                // The Throwable is dropped, so the listener gets no detail about the failure.
                modelInterface.UploadJobDocReadingPercentModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // Status 0 means the server accepted the progress; any other value, for example 1,
                // sends msg to Fail.
                BaseBean baseBean=RetrofitClient.responseBodyToJavaBean(responseBody,BaseBean.class);
                int status=baseBean.getStatus();
                String msg=baseBean.getMsg();

                if(status==0){
                    //上传阅读进度成功
                    modelInterface.UploadJobDocReadingPercentModelSuccess();
                }else{
                    //上传阅读进度失败
                    modelInterface.UploadJobDocReadingPercentModelFail(msg);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 增强版上传课程读文件的进度的接口
     */
    public void KrZhiliaoUploadJobAdvencedDocReadingPercent(int course_hour_id,int progress){
        // Here the second value is named progress rather than percent, and it is forwarded as
        // given to the advanced-line document request.
        ModelUtils.KrZhiliaoUploadJobAdvencedDocReadingPercent(course_hour_id, progress, new Observer<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                modelInterface.UploadJobDocReadingPercentModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean baseBean=RetrofitClient.responseBodyToJavaBean(responseBody,BaseBean.class);
                int status=baseBean.getStatus();
                String msg=baseBean.getMsg();

                if(status==0){
                    //上传阅读进度成功
                    modelInterface.UploadJobDocReadingPercentModelSuccess();
                }else{
                    //上传阅读进度失败
                    modelInterface.UploadJobDocReadingPercentModelFail(msg);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 大师教育上传学员读文档的进度
     *
     * @param course_hour_id 课时id(课程的某一节)
     * @param percent        阅读进度百分比，直接传数字即可，不带百分号
     */
    public void KrZhiliaoUploadMasterCourseDocReadingPercent(int course_hour_id, int percent) {
        // Master-line document progress, with the same percent meaning and the same callbacks as
        // the plain document upload.
        ModelUtils.KrZhiliaoUploadMasterCourseDocReadingPercent(course_hour_id, percent, new Observer<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                modelInterface.UploadJobDocReadingPercentModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean baseBean = RetrofitClient.responseBodyToJavaBean(responseBody, BaseBean.class);
                int status = baseBean.getStatus();
                String msg = baseBean.getMsg();

                if (status == 0) {
                    //上传阅读进度成功
                    modelInterface.UploadJobDocReadingPercentModelSuccess();
                } else {
                    //上传阅读进度失败
                    modelInterface.UploadJobDocReadingPercentModelFail(msg);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 增强版上传课时文本的阅读进度的接口
     */
    public void KrZhiliaoUploadJobAdvancedCourseHourTxtReadingPercent(int course_hour_id, int start_read_character_pos) {
        // This sends start_read_character_pos, a character position rather than a percentage, yet
        // it still reports through the same percent-named callbacks.
        ModelUtils.KrZhiliaoUploadJobAdvancedCourseHourTxtReadingPercent(course_hour_id, start_read_character_pos, new Observer<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                modelInterface.UploadJobDocReadingPercentModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean baseBean = RetrofitClient.responseBodyToJavaBean(responseBody, BaseBean.class);
                int status = baseBean.getStatus();
                String msg = baseBean.getMsg();

                // The status check and callbacks match every other method here, so a listener sees
                // the same Success for a position as for a percentage.
                if (status == 0) {
                    //上传阅读进度成功
                    modelInterface.UploadJobDocReadingPercentModelSuccess();
                } else {
                    //上传阅读进度失败
                    modelInterface.UploadJobDocReadingPercentModelFail(msg);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 大师教育上传课时文本的阅读进度的接口
     */
    public void KrZhiliaoUploadMasterCourseHourTxtReadingPercent(int course_hour_id, int start_read_character_pos) {
        // Master-line text position upload; it differs from the advanced one only in the
        // ModelUtils request it calls.
        ModelUtils.KrZhiliaoUploadMasterCourseHourTxtReadingPercent(course_hour_id, start_read_character_pos, new Observer<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                modelInterface.UploadJobDocReadingPercentModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean baseBean = RetrofitClient.responseBodyToJavaBean(responseBody, BaseBean.class);
                int status = baseBean.getStatus();
                String msg = baseBean.getMsg();

                if (status == 0) {
                    //上传阅读进度成功
                    modelInterface.UploadJobDocReadingPercentModelSuccess();
                } else {
                    //上传阅读进度失败
                    modelInterface.UploadJobDocReadingPercentModelFail(msg);
                }
            }

            // Completion needs no action because onNext has already reported the result.
            @Override
            public void onCompleted() {

            }
        });
    }

    //返回的接口
    public interface UploadJobDocReadingPercentModelInterface{
        //上传阅读进度成功
        void UploadJobDocReadingPercentModelSuccess();
        //上传阅读进度失败
        void UploadJobDocReadingPercentModelFail(String msg);
        //上传阅读进度失败
        void UploadJobDocReadingPercentModelError();
    }

}
