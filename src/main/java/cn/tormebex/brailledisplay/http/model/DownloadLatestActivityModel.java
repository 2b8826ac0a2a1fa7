/*
 * Fetches the latest activity from the server and reports the outcome to the listener given at
 * construction. The public method gives ModelUtils an anonymous Observer that parses the response
 * body into DownloadLastestActivityBean. A status of 0 sends the data to
 * DownloadLatestActivitySuccess, any other status sends the server message to
 * DownloadLatestActivityFail, and a request error calls DownloadLatestActivityError.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadLastestActivityBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadLatestActivityModel extends BaseModel {

    private Context context;
    private DownloadLatestActivityInterface modelInterface;

    public DownloadLatestActivityModel(Context context, DownloadLatestActivityInterface downloadLatestActivityInterface) {
        super(context);
        this.context = context;
        modelInterface = downloadLatestActivityInterface;
    }

    /**
     * 下载活动
     *
     */
    public void KrZhiliaoDownloadLatestActivity() {
        ModelUtils.KrZhiliaoDownloadLatestActivity(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                //与服务器连接错误时
                modelInterface.DownloadLatestActivityError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                //从服务器获得了response
                DownloadLastestActivityBean downloadLastestActivityBean = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadLastestActivityBean.class);
                //状态码
                int status = downloadLastestActivityBean.getStatus();
                //提示信息
                String msg = downloadLastestActivityBean.getMsg();
                //数据信息
                DownloadLastestActivityBean.DataBean dataBean = downloadLastestActivityBean.getData();
                // 0 is the only success value; for example, status 2 passes msg to the fail
                // callback and dataBean is not passed on.
                if (status == 0) {
                    modelInterface.DownloadLatestActivitySuccess(dataBean);
                } else {
                    modelInterface.DownloadLatestActivityFail(msg);
                }
            }
        });
    }

    /**
     * Three outcomes: parsed data, a server refusal with its message, or a request error with no
     * details, since the Throwable is not forwarded.
     */
    public interface DownloadLatestActivityInterface {

        void DownloadLatestActivitySuccess(DownloadLastestActivityBean.DataBean dataBean);

        void DownloadLatestActivityFail(String msg);

        void DownloadLatestActivityError();
    }
}
