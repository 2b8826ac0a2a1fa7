/*
 * Shares a braille lesson practice for a course id through ModelUtils and reports the reply to the
 * listener given at construction. The reply body is converted into a
 * ShareUserBrailleCourseHourTestBean. Status 0 passes its data to the success callback, any other
 * status passes the server message to Fail, and an error from the request stream goes to Error.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.ShareUserBrailleCourseHourTestBean;

import okhttp3.ResponseBody;

import rx.Observer;

/**
 * 分享盲文课时练习
 */

public class ShareUserBrailleCourseHourTestModel extends BaseModel {
    private Context context;
    /**
     * The single receiver of share results; a null value would throw when the first reply or error
     * arrives.
     */
    private ShareUserBrailleCourseHourTestModelInterface modelInterface;

    public ShareUserBrailleCourseHourTestModel(Context context, ShareUserBrailleCourseHourTestModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /***
     * 分享盲文课时练习
     */
    public void KrZhiliaoShareUserBrailleCourseHourTest(int courseId) {
        // Only the course id is sent; the result arrives through the observer, never as a return
        // value.
        ModelUtils.KrZhiliaoShareUserBrailleCourseHourTest(courseId, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The cause is not forwarded, so the listener cannot tell one kind of stream error
                // from another.
                modelInterface.ShareUserBrailleCourseHourTestError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // The reply is read as a ShareUserBrailleCourseHourTestBean, so its status,
                // message and data are what the branch below uses.
                ShareUserBrailleCourseHourTestBean DownloadBean = RetrofitClient.responseBodyToJavaBean(responseBody,
                        ShareUserBrailleCourseHourTestBean.class);
                int status = DownloadBean.getStatus();
                String msth = DownloadBean.getMsg();
                ShareUserBrailleCourseHourTestBean.DataBean data = DownloadBean.getData();
                // Status 0 is success; for any other value the data is not passed on and the
                // listener gets only the message.
                if (status == 0) {
                    modelInterface.ShareUserBrailleCourseHourTestSuccess(data);
                } else {
                    modelInterface.ShareUserBrailleCourseHourTestFail(msth);
                }
            }
        });
    }

    /***
     * 分享接口返回interface
     */
    public interface ShareUserBrailleCourseHourTestModelInterface {
        /***
         * 下载成功
         */
        void ShareUserBrailleCourseHourTestSuccess(ShareUserBrailleCourseHourTestBean.DataBean data);

        /***
         * 下载失败
         */
        void ShareUserBrailleCourseHourTestFail(String msth);

        /***
         * 下载失败
         */
        void ShareUserBrailleCourseHourTestError();
    }
}
