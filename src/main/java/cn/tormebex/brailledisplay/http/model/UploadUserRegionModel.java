/*
 * Uploads the user's location, as float longitude and latitude, and reports the outcome to the
 * listener supplied at construction. ModelUtils sends the request with an Rx observer. A parsed
 * BaseBean with status 0 triggers Success, any other status triggers Fail with the server message,
 * and a stream error triggers Error.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.BaseBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class UploadUserRegionModel extends BaseModel {

    private Context context;
    private UploadUserRegionInterface modelInterface;

    public interface UploadUserRegionInterface {
        void UploadUserRegionSuccess();
        void UploadUserRegionFail(String errorMsg);
        void UploadUserRegionError();
    }

    public UploadUserRegionModel(Context context, UploadUserRegionInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * Both coordinates are Java floats with about seven significant digits; near a longitude of
     * 116 the gap between adjacent float values is about 0.0000076 degrees, so finer detail is
     * lost before sending.
     */
    public void KrZhiliaoUploadUserRegion(float longitude, float latitude) {
        ModelUtils.KrZhiliaoUploadUserRegion(longitude, latitude, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                modelInterface.UploadUserRegionError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean bean = RetrofitClient.responseBodyToJavaBean(responseBody, BaseBean.class);
                int status = bean.getStatus();
                String msg = bean.getMsg();
                if (status == 0) {
                    modelInterface.UploadUserRegionSuccess();
                } else {
                    modelInterface.UploadUserRegionFail(msg);
                }
            }
        });
    }

}
