/*
 * Downloads a learning-ability test by id and uploads answers to it, reporting both through one
 * listener set at construction. Each method gives ModelUtils an anonymous Observer that parses the
 * response body into its own bean type and branches on the status code. Status 0 sends the bean's
 * data to that request's success callback, and any other status sends the server message to
 * DownloadLearningAbilityTestModelFail. A request error calls
 * DownloadLearningAbilityTestModelError. Download and upload share the fail and error callbacks
 * and differ only in their success callbacks.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadLearningAbilityTestBean;
import cn.tormebex.brailledisplay.http.bean.UploadLearningAbilityTestAnswerBean;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadLearningAbilityTestModel extends BaseModel {
    private Context context;
    private DownloadLearningAbilityTestModelInterface modelInterface;

    public DownloadLearningAbilityTestModel(Context context, DownloadLearningAbilityTestModelInterface downloadLearningAbilityTestModelInterface) {
        super(context);
        this.context = context;
        modelInterface = downloadLearningAbilityTestModelInterface;
    }

    /**
     * 下载学习力测试
     *
     */
    public void KrZhiliaoDownloadLearningAbilityTests(int id) {
        // The id is handed to ModelUtils unchanged; this model does not check it.
        ModelUtils.KrZhiliaoDownloadLearningAbilityTests(id, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                //与服务器连接错误时
                modelInterface.DownloadLearningAbilityTestModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                //从服务器获得了response
                DownloadLearningAbilityTestBean downloadLearningAbilityTestBean = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadLearningAbilityTestBean.class);
                //状态码
                int status = downloadLearningAbilityTestBean.getStatus();
                //提示信息
                String msg = downloadLearningAbilityTestBean.getMsg();
                //数据信息
                DownloadLearningAbilityTestBean.DataBean dataBean = downloadLearningAbilityTestBean.getData();
                // For example, status 0 delivers the test data, while status 1 delivers only msg
                // and the data is dropped.
                if (status == 0) {
                    modelInterface.DownloadLearningAbilityTestModelSuccess(dataBean);
                } else {
                    modelInterface.DownloadLearningAbilityTestModelFail(msg);
                }
            }
        });
    }

    /**
     * 上传学习力测试答案
     *
     */
    public void KrZhiliaoUploadLearningAbilityTestAnswer(int id, List<Integer> qidList, List<String> answerList) {
        // The id and both lists are handed over unchanged; this method does not compare the lists'
        // sizes or check them for null.
        ModelUtils.KrZhiliaoUploadLearningAbilityTestAnswer(id, qidList, answerList, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            // Upload request errors use the same error callback as download errors, and the
            // Throwable is not passed on.
            @Override
            public void onError(Throwable e) {
                //与服务器连接错误时
                modelInterface.DownloadLearningAbilityTestModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                //从服务器获得了response
                UploadLearningAbilityTestAnswerBean uploadLearningAbilityTestAnswerBean = RetrofitClient.responseBodyToJavaBean(responseBody, UploadLearningAbilityTestAnswerBean.class);
                //状态码
                int status = uploadLearningAbilityTestAnswerBean.getStatus();
                //提示信息
                String msg = uploadLearningAbilityTestAnswerBean.getMsg();
                //数据信息
                UploadLearningAbilityTestAnswerBean.DataBean dataBean = uploadLearningAbilityTestAnswerBean.getData();
                if (status == 0) {
                    modelInterface.UploadLearningAbilityTestAnswerModelSuccess(dataBean);
                } else {
                    // A refused upload reports through the same fail callback as a refused
                    // download, so the listener must track which request it started.
                    modelInterface.DownloadLearningAbilityTestModelFail(msg);
                }
            }
        });

    }

    /**
     * Implemented by the caller; UploadLearningAbilityTestAnswerModelSuccess is the only callback
     * specific to the upload.
     */
    public interface DownloadLearningAbilityTestModelInterface {

        void DownloadLearningAbilityTestModelSuccess(DownloadLearningAbilityTestBean.DataBean dataBean);

        void DownloadLearningAbilityTestModelFail(String msg);

        void DownloadLearningAbilityTestModelError();

        void UploadLearningAbilityTestAnswerModelSuccess(UploadLearningAbilityTestAnswerBean.DataBean dataBean);

    }
}
