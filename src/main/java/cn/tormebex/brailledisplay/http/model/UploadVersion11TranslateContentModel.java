/*
 * Wraps four braille and Chinese translation requests, each sending its input through ModelUtils
 * and reporting to one listener. Two upload forms send braille with a table id, one as a string
 * and one as a list of JSON arrays. braille2Chinese4App sends a JSON array list with no table id.
 * All three parse UploadVersion11TranslateContentBean and share its Success and Fail callbacks.
 * Chinese2Braille parses Chinese2BrailleBean and uses its own three callbacks. Stream errors go to
 * Error callbacks, and braille2Chinese4App uses Braille2ChineseError.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.Chinese2BrailleBean;
import cn.tormebex.brailledisplay.http.bean.UploadVersion11TranslateContentBean;

import com.google.gson.JsonArray;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observer;

public class UploadVersion11TranslateContentModel extends BaseModel {

    private Context context;
    private UploadVersion11TranslateContentModelInterface modelInterface;

    /**
     * The seven callbacks form three groups. The UploadVersion11 group also receives parsed
     * replies from braille2Chinese4App, so a listener cannot tell from Success or Fail alone which
     * of those three requests produced the result.
     */
    public interface UploadVersion11TranslateContentModelInterface {
        void UploadVersion11TranslateContentSuccess(UploadVersion11TranslateContentBean.DataBean dataBean);
        void UploadVersion11TranslateContentFail(String errorMsg);
        void UploadVersion11TranslateContentError();

        void Chinese2BrailleSuccess(Chinese2BrailleBean.DataBean dataBean);
        void Chinese2BrailleFail(String errorMsg);
        void Chinese2BrailleError();

        void Braille2ChineseError();
    }

    public UploadVersion11TranslateContentModel(Context context, UploadVersion11TranslateContentModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * The data object is read before the status check. On status 0 it is forwarded as is; on any
     * other status it is dropped and only the message is passed on.
     */
    public void KrZhiliaoUploadVersion11TranslateContent(int table_id, String brailles) {
        ModelUtils.KrZhiliaoUploadVersion11TranslateContent(table_id, brailles, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                modelInterface.UploadVersion11TranslateContentError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                UploadVersion11TranslateContentBean bean = RetrofitClient.responseBodyToJavaBean(responseBody, UploadVersion11TranslateContentBean.class);
                int status = bean.getStatus();
                String msg = bean.getMsg();
                UploadVersion11TranslateContentBean.DataBean dataBean = bean.getData();
                if (status == 0) {
                    modelInterface.UploadVersion11TranslateContentSuccess(dataBean);
                } else {
                    modelInterface.UploadVersion11TranslateContentFail(msg);
                }
            }
        });
    }

    /**
     * This follows the same flow as the string form, but the braille is a list of Gson JsonArray
     * values. Results reach the same UploadVersion11 callbacks, so the listener handles both forms
     * alike.
     */
    public void KrZhiliaoUploadVersion12BrailleTranslateContent(int table_id, List<JsonArray> brailles) {
        ModelUtils.KrZhiliaoUploadVersion12BrailleTranslateContent(table_id, brailles, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                modelInterface.UploadVersion11TranslateContentError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                UploadVersion11TranslateContentBean bean = RetrofitClient.responseBodyToJavaBean(responseBody, UploadVersion11TranslateContentBean.class);
                int status = bean.getStatus();
                String msg = bean.getMsg();
                UploadVersion11TranslateContentBean.DataBean dataBean = bean.getData();
                if (status == 0) {
                    modelInterface.UploadVersion11TranslateContentSuccess(dataBean);
                } else {
                    modelInterface.UploadVersion11TranslateContentFail(msg);
                }
            }
        });
    }

    /**
     * Sends the article with table_id. On status 0 the Chinese2BrailleBean data goes to
     * Chinese2BrailleSuccess; on any other status the message goes to Chinese2BrailleFail.
     */
    public void Chinese2Braille(int table_id, String article) {
        ModelUtils.Chinese2Braille(table_id, article, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                modelInterface.Chinese2BrailleError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                Chinese2BrailleBean bean = RetrofitClient.responseBodyToJavaBean(responseBody, Chinese2BrailleBean.class);
                int status = bean.getStatus();
                String msg = bean.getMsg();
                Chinese2BrailleBean.DataBean dataBean = bean.getData();
                if (status == 0) {
                    modelInterface.Chinese2BrailleSuccess(dataBean);
                } else {
                    modelInterface.Chinese2BrailleFail(msg);
                }
            }
        });
    }

    /**
     * This request takes no table id. Only the stream error path has its own callback; a parsed
     * reply is read as UploadVersion11TranslateContentBean and goes to the UploadVersion11 Success
     * or Fail callback.
     */
    public void braille2Chinese4App(List<JsonArray> brailles) {
        ModelUtils.braille2Chinese4App(brailles, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // This is the only place in this class where Braille2ChineseError is called.
                modelInterface.Braille2ChineseError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                UploadVersion11TranslateContentBean bean = RetrofitClient.responseBodyToJavaBean(responseBody, UploadVersion11TranslateContentBean.class);
                int status = bean.getStatus();
                String msg = bean.getMsg();
                UploadVersion11TranslateContentBean.DataBean dataBean = bean.getData();
                if (status == 0) {
                    modelInterface.UploadVersion11TranslateContentSuccess(dataBean);
                } else {
                    modelInterface.UploadVersion11TranslateContentFail(msg);
                }
            }
        });
    }

}
