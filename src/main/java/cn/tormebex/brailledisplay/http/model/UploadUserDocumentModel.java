/*
 * Registers a stored file as a user document by sending its title, tag and storage_url, then
 * reports the server's document id to a listener. Status 0 calls success with the returned doc_id
 * and the same storage_url that was passed in. Any other status calls fail with the server
 * message, and a stream error calls the error callback.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.UploadUserDocumentBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class UploadUserDocumentModel extends BaseModel {

    private UploadUserDocumentModelInterface modelInterface;
    private Context context;

    public interface UploadUserDocumentModelInterface{
        //doc_id为接口返回的文档id,url为上传时传入的文件链接
        void UploadUserDocumentModelSuccess(int doc_id,String url);
        void UploadUserDocumentModelFail(String fail);
        void UploadUserDocumentModelError();
    }

    public UploadUserDocumentModel(Context context, UploadUserDocumentModelInterface modelInterface){
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * The anonymous observer captures storage_url, so the success callback can echo it back with
     * the new id without the caller having to keep it.
     */
    public void KrZhiliaoUploadUserDocument(String title, String tag, String storage_url){
        ModelUtils.KrZhiliaoUploadUserDocument(title, tag, storage_url, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.UploadUserDocumentModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                UploadUserDocumentBean userBean = RetrofitClient.responseBodyToJavaBean(responseBody, UploadUserDocumentBean.class);
                int status = userBean.getStatus();
                String message = userBean.getMsg();
                // doc_id falls back to 0 when status is non-zero, so getData() is read only on
                // success. The 0 is never delivered, because the fail branch does not use it.
                int doc_id = status == 0 ? userBean.getData().getDoc_id() : 0;
                if(status == 0){ //成功
                    modelInterface.UploadUserDocumentModelSuccess(doc_id,storage_url);
                }else {
                    modelInterface.UploadUserDocumentModelFail(message);
                }
            }
        });
    }
}
