/*
 * Downloads one page of messages for a course and reports to the listener given at construction.
 * The method gives ModelUtils an anonymous Observer that parses the body into
 * DownloadMasterMessageBean. Status 0 calls the success callback with the data, any other status
 * calls the fail callback with the server message, and a request error calls the error callback.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadMasterMessageBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadMasterMessageModel extends BaseModel {
    private Context context;
    private DownloadMasterMessageInterface modelInterface;

    public DownloadMasterMessageModel(Context context, DownloadMasterMessageInterface downloadMasterMessageInterface) {
        super(context);
        this.context = context;
        modelInterface = downloadMasterMessageInterface;
    }

    /**
     * 下载大神课课程留言
     *
     */
    public void KrZhiliaoDownloadMasterMessage(int courseId, int page) {
        // courseId and page go to ModelUtils unchanged; nothing here checks that page is in range.
        ModelUtils.KrZhiliaoDownloadMasterMessage(courseId, page, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                //与服务器连接错误时
                modelInterface.DownloadMasterMessageError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                //从服务器获得了response
                DownloadMasterMessageBean downloadMasterMessageBean = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadMasterMessageBean.class);
                //状态码
                int status = downloadMasterMessageBean.getStatus();
                //提示信息
                String msg = downloadMasterMessageBean.getMsg();
                //数据信息
                DownloadMasterMessageBean.DataBean dataBean = downloadMasterMessageBean.getData();
                // For example, status 0 delivers the page's data; any other status delivers only
                // msg.
                if (status == 0) {
                    modelInterface.DownloadMasterMessageSuccess(dataBean);
                } else {
                    modelInterface.DownloadMasterMessageFail(msg);
                }
            }
        });
    }

    /**
     * Three outcomes: data, a server refusal with its message, or an error without details.
     */
    public interface DownloadMasterMessageInterface {
        void DownloadMasterMessageSuccess(DownloadMasterMessageBean.DataBean dataBean);

        void DownloadMasterMessageFail(String msg);

        void DownloadMasterMessageError();
    }
}
