/*
 * Subscribes the user to a course on the master line or the advanced line and reports the server's
 * answer through UploadCourseSubscribeInterface. Both methods send course_id through ModelUtils
 * with an rx Observer. An error goes to UploadCourseSubscribeError, and a response is turned into
 * a CourseSubscribeBean. Status 0 calls Success with the is_subscribe flag from the bean's data,
 * and any other status calls Fail with the server message.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.CourseSubscribeBean;

import okhttp3.ResponseBody;

import rx.Observer;

/**
 * 大师课程、增强版上传订阅
 */

public class UploadCourseSubscribeModel extends BaseModel{

    private Context context;
    /**
     * Listener shared by both subscribe calls; the constructor sets it.
     */
    private UploadCourseSubscribeInterface modelInterface;

    public UploadCourseSubscribeModel(Context context, UploadCourseSubscribeInterface modelInterface) {
        super(context);
        this.context=context;
        this.modelInterface=modelInterface;
    }

    /*
    * 大师课程上传订阅
    * */

    public void KrZhiliaoUploadMasterCourseSubscribe(int course_id){

        // Returns at once; the outcome is delivered later through the Observer.
        ModelUtils.KrZhiliaoUploadMasterCourseSubscribe(course_id, new Observer<ResponseBody>() {
            @Override
            public void onError(Throwable e) {

                //error
                modelInterface.UploadCourseSubscribeError();

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                CourseSubscribeBean courseSubscribeBean= RetrofitClient.responseBodyToJavaBean(responseBody, CourseSubscribeBean.class);

                int status=courseSubscribeBean.getStatus();
                String msg=courseSubscribeBean.getMsg();
                // The && short-circuits, so getData() is read only when status is 0. For example,
                // status 2 gives false without touching data, while status 0 with a true data flag
                // gives true.
                boolean is_subscribe=status==0 && courseSubscribeBean.getData().isIs_subscribe();

                if(status==0){

                    // Success passes on the server's flag rather than assuming the user is now
                    // subscribed, so the flag can be false even on status 0.
                    modelInterface.UploadCourseSubscribeSuccess(is_subscribe);

                }else{

                    modelInterface.UploadCourseSubscribeFail(msg);
                }


            }

            @Override
            public void onCompleted() {

            }
        });

    }


    /*
    * 增强版课程订阅
    * */
    public void KrZhiliaoUploadJobAdvancedSubscribe(int course_id){

        // Advanced-line subscribe; the handling is identical to the master-line method above.
        ModelUtils.KrZhiliaoUploadJobAdvancedSubscribe(course_id, new Observer<ResponseBody>() {
            @Override
            public void onError(Throwable e) {

                //error
                modelInterface.UploadCourseSubscribeError();

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                CourseSubscribeBean courseSubscribeBean= RetrofitClient.responseBodyToJavaBean(responseBody, CourseSubscribeBean.class);

                int status=courseSubscribeBean.getStatus();
                String msg=courseSubscribeBean.getMsg();
                boolean is_subscribe=status==0 && courseSubscribeBean.getData().isIs_subscribe();

                if(status==0){

                    modelInterface.UploadCourseSubscribeSuccess(is_subscribe);

                }else{

                    modelInterface.UploadCourseSubscribeFail(msg);
                }


            }

            @Override
            public void onCompleted() {

            }
        });

    }


    //返回的接口
    public interface UploadCourseSubscribeInterface {

        //上传订阅error
        void UploadCourseSubscribeError();

        //上传订阅失败
        void UploadCourseSubscribeFail(String msg);

        //上传订阅成功
        void UploadCourseSubscribeSuccess(boolean is_subscribe);

    }

}
