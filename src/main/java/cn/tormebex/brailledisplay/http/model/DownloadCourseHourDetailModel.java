/*
 * Loads the detail of one lesson, for either the homework review course or the open class, and
 * reports it through one listener. Both methods give ModelUtils an id and an rx Observer whose
 * onNext decodes the body into the shared DownloadCourseHourDetailBean. It then branches on
 * status, sending the data on 0 and the server's msg otherwise. Transport errors reach the Error
 * callback with no detail. Both requests decode to the same bean and call the same callbacks, so a
 * listener that starts both cannot tell which answer it is receiving.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadCourseHourDetailBean;
import cn.tormebex.brailledisplay.utils.LogUtils;

import okhttp3.ResponseBody;

import rx.Observer;

/**
 * 课时详情接口
 */

public class DownloadCourseHourDetailModel extends BaseModel {

    private DownloadMasterCourseListModelInterface modelInterface;
    private Context context;

    public DownloadCourseHourDetailModel(Context context, DownloadMasterCourseListModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }


    /**
     * Despite its name, this listener receives the results of both lesson-detail requests in this
     * class.
     */
    public interface DownloadMasterCourseListModelInterface {

        void DownloadMasterCourseListModelError();

        void DownloadMasterCourseListModelFail(String msg);

        void DownloadMasterCourseListModelSuccess(DownloadCourseHourDetailBean.DataBean dataBeen);
    }

    /**
     * 下载作业讲评课详情列表
     */
    public void KrZhiliaoDownloadJobAdvancedCourseHourDetail(int id) {

        // The id is forwarded to ModelUtils unchanged; the method returns before the answer
        // arrives.
        ModelUtils.KrZhiliaoDownloadJobAdvancedCourseHourDetail(id, new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is discarded, so only the fact of failure reaches the
                        // listener.
                        modelInterface.DownloadMasterCourseListModelError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        DownloadCourseHourDetailBean result = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadCourseHourDetailBean.class);

                        int status = result.getStatus();

                        String msg = result.getMsg();

                        // data is read whatever the status, but it is handed on only when status
                        // is 0.
                        DownloadCourseHourDetailBean.DataBean data = result.getData();

                        if (status == 0) {

                            LogUtils.e("sunnn", " Here!!!!!!!!!!!");

                            modelInterface.DownloadMasterCourseListModelSuccess(data);

                        } else {

                            modelInterface.DownloadMasterCourseListModelFail(msg);

                        }

                    }
                }
        );


    }

    /**
     * 下载公开课详情列表
     */
    public void KrZhiliaoDownloadMasterCourseHourDetail(int id) {
        // Same flow as the homework review method, differing only in the ModelUtils endpoint it
        // calls.
        ModelUtils.KrZhiliaoDownloadMasterCourseHourDetail(id, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.DownloadMasterCourseListModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadCourseHourDetailBean result = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadCourseHourDetailBean.class);

                int status = result.getStatus();

                String msg = result.getMsg();

                DownloadCourseHourDetailBean.DataBean data = result.getData();

                if (status == 0) {
                    modelInterface.DownloadMasterCourseListModelSuccess(data);
                } else {
                    modelInterface.DownloadMasterCourseListModelFail(msg);
                }
            }
        });
    }

}
