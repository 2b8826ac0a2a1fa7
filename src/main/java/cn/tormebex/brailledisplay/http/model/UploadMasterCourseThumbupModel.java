/*
 * Sends a course id to the server through one of two ModelUtils requests and turns the reply into
 * a call on the listener given to the constructor. Each reply body is parsed into an
 * UploadMasterCourseThumbupBean. Status 0 leads to the success callback with the is_thumb_up flag,
 * any other status leads to the fail callback with the server message, and a stream error leads to
 * the error callback. Both request methods report through the same three callbacks, so a listener
 * that starts both must keep track of which one it is waiting on.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.UploadMasterCourseThumbupBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class UploadMasterCourseThumbupModel extends BaseModel {

    /**
     * Receives every outcome of both request methods; it is set once in the constructor.
     */
    private UploadMasterCourseThumbupInterface modelInterface;
    private Context context;

    public interface UploadMasterCourseThumbupInterface {
        void UploadMasterCourseThumbupSuccess(boolean is_thumb_up);

        void UploadMasterCourseThumbupFail(String fail);

        void UploadMasterCourseThumbupError();
    }

    public UploadMasterCourseThumbupModel(Context context, UploadMasterCourseThumbupInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * Starts the request and returns at once; the result reaches modelInterface only through the
     * observer below.
     */
    public void KrZhiliaoUploadMasterCourseThumbup(int course_id) {

        ModelUtils.KrZhiliaoUploadMasterCourseThumbup(course_id , new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is dropped here, so the listener only learns that the request
                // failed, not why.
                modelInterface.UploadMasterCourseThumbupError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                UploadMasterCourseThumbupBean bean = RetrofitClient.responseBodyToJavaBean(responseBody, UploadMasterCourseThumbupBean.class);
                int status = bean.getStatus();
                String message = bean.getMsg();
                // The && short-circuits, so getData() is read only when status is 0. For example,
                // status 0 with a data flag of true gives true, while status 1 gives false without
                // touching the data.
                boolean is_thumb_up = status == 0 && bean.getData().isIs_thumb_up();
                if(status == 0){ //成功
                    modelInterface.UploadMasterCourseThumbupSuccess(is_thumb_up);
                }else {
                    modelInterface.UploadMasterCourseThumbupFail(message);
                }
            }
        });
    }

    /**
     * Follows the same flow as the course request above but goes through the job-advanced
     * ModelUtils call. Its reply is read with the same bean class and reported through the same
     * callbacks.
     */
    public void KrZhiliaoUploadJobAdvancedThumbup(int course_id) {

        ModelUtils.KrZhiliaoUploadJobAdvancedThumbup(course_id, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.UploadMasterCourseThumbupError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                UploadMasterCourseThumbupBean bean = RetrofitClient.responseBodyToJavaBean(responseBody, UploadMasterCourseThumbupBean.class);
                int status = bean.getStatus();
                String message = bean.getMsg();
                // The same short-circuit applies here: the data object is read only on status 0.
                boolean is_thumb_up = status == 0 && bean.getData().isIs_thumb_up();
                if(status == 0){ //成功
                    modelInterface.UploadMasterCourseThumbupSuccess(is_thumb_up);
                }else {
                    modelInterface.UploadMasterCourseThumbupFail(message);
                }
            }
        });
    }
}
