/*
 * Sends a course activation code together with a course id and a phone number, and reports the
 * result through DownloadCouponListModelInterface. The request goes through ModelUtils with an rx
 * Observer. An error calls DownloadCouponListError, and a response is turned into an
 * UploadEnrollCodeBean. Status 0 hands the bean's DataBean to DownloadCouponListSuccess, and any
 * other status passes the server msg to DownloadCouponListFail.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.UploadEnrollCodeBean;

import okhttp3.ResponseBody;

import rx.Observer;

/**
 * 上传课程激活码
 */

public class UploadEnrollCodeModel extends BaseModel{

    private Context context;

    private DownloadCouponListModelInterface modelInterface;

    public UploadEnrollCodeModel(Context context, DownloadCouponListModelInterface modelInterface) {
        super(context);
        this.context=context;
        this.modelInterface=modelInterface;
    }

    //上传课程激活码
    public void KrZhiliaoUploadEnrollCode(int course_id, String enroll_code, String phone){

        // Asynchronous: the method returns immediately, and one of the three callbacks fires
        // later.
        ModelUtils.KrZhiliaoUploadEnrollCode(course_id, enroll_code, phone, new Observer<ResponseBody>() {
            @Override
            public void onError(Throwable e) {

                //error
                modelInterface.DownloadCouponListError();

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                UploadEnrollCodeBean uploadEnrollCodeBean= RetrofitClient.responseBodyToJavaBean(responseBody, UploadEnrollCodeBean.class);

                int status=uploadEnrollCodeBean.getStatus();
                String msg=uploadEnrollCodeBean.getMsg();
                // Data is read before the status check, but it is handed on only when status is 0;
                // on any other status it is ignored.
                UploadEnrollCodeBean.DataBean dataBean=uploadEnrollCodeBean.getData();

                if(status==0){

                    modelInterface.DownloadCouponListSuccess(dataBean);

                }else{

                    modelInterface.DownloadCouponListFail(msg);
                }


            }

            @Override
            public void onCompleted() {

            }
        });

    }



    //返回的接口
    public interface DownloadCouponListModelInterface{

        //上传激活码error
        void DownloadCouponListError();

        //上传激活码失败
        void DownloadCouponListFail(String msg);

        //上传激活码成功
        void DownloadCouponListSuccess(UploadEnrollCodeBean.DataBean dataBean);

    }
}
