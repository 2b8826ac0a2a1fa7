/*
 * Requests an ability report through ModelUtils and forwards the result to the listener supplied
 * when the model is built. The Observer parses the response body into
 * DownloadUserAbilityReportBean. It sends the data to the success callback when the status is 0
 * and the message to the fail callback for any other status, and it signals the error callback
 * from onError.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadUserAbilityReportBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadUserAbilityReportModel extends BaseModel {

    private Context context;
    private DownloadUserAbilityReportModelInterface modelInterface;

    public DownloadUserAbilityReportModel(Context context, DownloadUserAbilityReportModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * Returns nothing; all results come back through modelInterface, one callback per response or
     * error.
     */
    public void KrZhiliaoDownloadUserAbilityReport() {
        ModelUtils.KrZhiliaoDownloadUserAbilityReport(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.DownloadUserAbilityReportModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadUserAbilityReportBean downloadUserAbilityReportBean = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadUserAbilityReportBean.class);
                final int code = downloadUserAbilityReportBean.getStatus();
                String msg = downloadUserAbilityReportBean.getMsg();
                final DownloadUserAbilityReportBean.DataBean data = downloadUserAbilityReportBean.getData();
                // Only status 0 counts as success; a nonzero status such as 1 sends just msg, and
                // the parsed data is dropped.
                if (code==0){
                    modelInterface.DownloadUserAbilityReportModelSuccess(data);
                }else {
                    modelInterface.DownloadUserAbilityReportModelFail(msg);
                }
            }
        });
    }

    /**
     * Error takes no argument, so the Throwable from onError is not passed on to the listener.
     */
    public interface DownloadUserAbilityReportModelInterface{
        void DownloadUserAbilityReportModelSuccess(DownloadUserAbilityReportBean.DataBean data);
        void DownloadUserAbilityReportModelError();
        void DownloadUserAbilityReportModelFail(String msg);
    }
}
