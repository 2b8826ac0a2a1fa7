/*
 * Asks the server to start a live room for a course and reports when the live session is ended.
 * Both methods forward the course id to a ModelUtils request and branch on status 0 in an rx
 * Observer. The start call passes the returned DataBean to its success callback, while the stop
 * call has a success callback with no data. Both share the same Fail and Error callbacks.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.BaseBean;
import cn.tormebex.brailledisplay.http.bean.RequestAtartLiveRoomBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class RequestAtartLiveRoomModel extends BaseModel {

    private RequestAtartLiveRoomInterface modelInterface;
    private Context context;

    public RequestAtartLiveRoomModel(Context context, RequestAtartLiveRoomInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * 申请开始直播
     */
    public void KrZhiliaoRequestStartLiveRoom(int courseId) {
        ModelUtils.KrZhiliaoRequestStartLiveRoom(courseId, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.RequestAtartLiveRoomError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {

                // The reply is parsed into RequestAtartLiveRoomBean so its data object can be
                // read; the stop call below needs only BaseBean.
                RequestAtartLiveRoomBean returnBean = RetrofitClient.responseBodyToJavaBean(responseBody, RequestAtartLiveRoomBean.class);
                final int status = returnBean.getStatus();
                String msg = returnBean.getMsg();
                // data is read before the branch but passed on only for status 0.
                RequestAtartLiveRoomBean.DataBean data = returnBean.getData();
                if (status == 0) {
                    modelInterface.RequestAtartLiveRoomSuccess(data);
                } else {
                    modelInterface.RequestAtartLiveRoomFail(msg);
                }

            }
        });
    }

    /**
     * 上传结束直播
     */
    public void KrZhiliaoUploadStopLive(int courseId) {
        ModelUtils.KrZhiliaoUploadStopLive(courseId, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed stop request uses the same error and fail callbacks as the start
                // request, so the listener cannot tell which of the two calls failed.
                modelInterface.RequestAtartLiveRoomError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {

                BaseBean returnBean = RetrofitClient.responseBodyToJavaBean(responseBody, BaseBean.class);
                final int status = returnBean.getStatus();
                String msg = returnBean.getMsg();
                if (status == 0) {
                    modelInterface.UploadStopLiveSuccess();
                } else {
                    modelInterface.RequestAtartLiveRoomFail(msg);
                }

            }
        });
    }


    /**
     * Listener shared by both calls; only UploadStopLiveSuccess is specific to stopping.
     */
    public interface RequestAtartLiveRoomInterface {
        void RequestAtartLiveRoomSuccess(RequestAtartLiveRoomBean.DataBean dataBean);

        void RequestAtartLiveRoomFail(String msg);

        void RequestAtartLiveRoomError();

        void UploadStopLiveSuccess();
    }
}
