/*
 * Asks the server to add achievement points to the learner and reports the result through
 * UploadKrnaviUserAchieveScoreInterface. The single method sends achieve_score through ModelUtils
 * with an rx Observer. An error is logged and then calls the Error callback. A response is turned
 * into a BaseBean whose status picks Success or Fail.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.BaseBean;
import cn.tormebex.brailledisplay.utils.LogUtils;

import okhttp3.ResponseBody;

import rx.Observer;

/**
 * 请求增加学员积分
 */

public class UploadKrnaviUserAchieveScoreModel extends BaseModel{

    private Context context;

    private UploadKrnaviUserAchieveScoreInterface modelInterface;

    public UploadKrnaviUserAchieveScoreModel(Context context, UploadKrnaviUserAchieveScoreInterface modelInterface) {
        super(context);
        this.context=context;
        this.modelInterface=modelInterface;
    }
    //请求增加学员积分
    public void KrZhiliaoUploadKrnaviUserAchieveScore(int achieve_score){

        // achieve_score is passed on as given; this method does not check it for zero or negative
        // values.
        ModelUtils.KrZhiliaoUploadKrnaviUserAchieveScore(achieve_score, new Observer<ResponseBody>() {
            @Override
            public void onError(Throwable e) {

                // The exception text goes to the log here because the Error callback carries no
                // detail.
                LogUtils.e("11111 ",e.toString());

                //error
                modelInterface.UploadKrnaviUserAchieveScoreError();

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean bean= RetrofitClient.responseBodyToJavaBean(responseBody, BaseBean.class);
                int status=bean.getStatus();
                if(status==0){
                    modelInterface.UploadKrnaviUserAchieveScoreSuccess();
                }else {

                    // Unlike the other upload models, Fail gets no server message here, and msg is
                    // never read from the bean.
                    modelInterface.UploadKrnaviUserAchieveScoreFail();
                }
            }

            @Override
            public void onCompleted() {

            }
        });

    }

    //返回的接口
    public interface UploadKrnaviUserAchieveScoreInterface{

        //上传失败
        void UploadKrnaviUserAchieveScoreFail();

        //上传失败
        void UploadKrnaviUserAchieveScoreError();

        //上传成功
        void UploadKrnaviUserAchieveScoreSuccess();

    }
}
