/*
 * Picks a txt or docx file, copies it into the cache directory and puts it into object storage
 * with credentials from the token call. It then registers the file as a user document and asks for
 * its translation. Each stage starts from the previous stage's success callback, so the order is
 * fixed: token, pick, copy, upload, register, translate. The select button stays off from the
 * upload on. The failed method turns it back on, and every later failure path goes through it.
 */
package cn.tormebex.brailledisplay.ui.trans;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.TextView;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.http.bean.DownloadAliyunOssTokenBean;
import cn.tormebex.brailledisplay.http.model.AliyunOSSModel;
import cn.tormebex.brailledisplay.http.model.UploadUserDocumentModel;
import cn.tormebex.brailledisplay.ui.person.UserDocumentActivity;
import cn.tormebex.brailledisplay.utils.KrUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文档翻译: the user picks a txt or docx file; it is put into the bucket the way the avatar is
 * (SettingActivity), registered as a user document, and handed to the translation. The result
 * shows up under 我的文档, where this page leads when done.
 */
public class TransDocumentActivity extends BaseActivity implements AliyunOSSModel.AliyunOSSModelInterface,
        UploadUserDocumentModel.UploadUserDocumentModelInterface, View.OnClickListener {

    private static final int CODE_PICK_DOCUMENT = 1;
    /**
     * Joined with the object key to form the address handed to the server when the document is
     * registered.
     */
    private static final String BUCKET_URL = "https://media-bucket.example/";

    private AliyunOSSModel aliyunOSSModel;
    private UploadUserDocumentModel uploadUserDocumentModel;
    private OSS oss;
    private TextView tvState;
    private View btnSelect;
    /**
     * Name of the current pick, reused as the cache file name, as the last part of the object key
     * and as the name sent in later stages.
     */
    private String docName;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trans_document;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("文档翻译");
        findViewById(R.id.iv_back).setOnClickListener(this);
        btnSelect = findViewById(R.id.btn_trans_document_select);
        btnSelect.setOnClickListener(this);
        tvState = findViewById(R.id.tv_trans_document_state);
        aliyunOSSModel = new AliyunOSSModel(this, this);
        uploadUserDocumentModel = new UploadUserDocumentModel(this, this);
        aliyunOSSModel.KrHomeDownloadAliyunOssToken();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        // Without a client there is nowhere to upload, so this tap only asks for the token again
        // and the user retries.
        if (oss == null) {
            KrUtils.toast("正在准备上传，请稍后再试");
            aliyunOSSModel.KrHomeDownloadAliyunOssToken();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"text/plain",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document"});
        startActivityForResult(intent, CODE_PICK_DOCUMENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a result without a Uri ends here with no
        // message.
        if (requestCode != CODE_PICK_DOCUMENT || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // getName keeps only the last path part, so a display name such as "a/b/report.docx"
        // becomes "report.docx".
        docName = new File(displayName(uri)).getName();
        if (!docName.endsWith(".txt") && !docName.endsWith(".docx")) {
            KrUtils.toast("仅支持txt、docx文档");
            return;
        }
        try {
            File file = new File(getCacheDir(), docName);
            // The picked Uri's bytes are copied into a real file because the upload takes a file
            // path. try-with-resources closes both streams before the upload starts.
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            // The key groups uploads by the stored account:
            // zhiliao_documents/android/<account>/report.docx.
            upload(file, "zhiliao_documents/android/" + SPUtils.getString("user_account", "") + "/" + docName);
        } catch (Exception e) {
            KrUtils.toast("读取文档失败");
        }
    }

    /**
     * Asks the provider for its display name and falls back to the Uri's last path segment when
     * the query gives no cursor or no row.
     */
    private String displayName(Uri uri) {
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return uri.getLastPathSegment();
    }

    private void upload(File file, final String key) {
        // Disabled here rather than at the pick, so a rejected or unreadable file leaves the
        // button usable.
        btnSelect.setEnabled(false);
        tvState.setText("正在上传《" + docName + "》");
        oss.asyncPutObject(new PutObjectRequest("media-bucket", key, file.getPath()), new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // runOnUiThread makes the view changes and the next model call run on the UI
                // thread, whatever thread the SDK calls back on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The extension argument keeps its dot: "report.docx" gives ".docx".
                        uploadUserDocumentModel.KrZhiliaoUploadUserDocument(docName, docName.substring(docName.lastIndexOf('.')), BUCKET_URL + key);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        failed("上传失败，请稍后重试");
                    }
                });
            }
        });
    }

    /**
     * Shows the message both on the page and as a toast.
     */
    private void failed(String message) {
        btnSelect.setEnabled(true);
        tvState.setText(message);
        KrUtils.toast(message);
    }

    @Override
    public void DownloadAliyunOssTokenSuccess(DownloadAliyunOssTokenBean.DataBean dataBean) {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(dataBean.getAccessKeyId(), dataBean.getAccessKeySecret(), dataBean.getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        // Both timeouts are 15 * 1000 = 15000 ms, that is 15 seconds.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        oss = new OSSClient(getApplicationContext(), "oss-cn-beijing.aliyuncs.com", credentialProvider, conf);
    }

    @Override
    public void DownloadAliyunOssTokenFail(String msg) {

    }

    @Override
    public void DownloadAliyunOssTokenError() {

    }

    @Override
    public void UploadUserDocumentModelSuccess(int doc_id, String url) {
        // The translation call receives the url returned for the registered document, with the
        // current name and access token; doc_id is not used further.
        aliyunOSSModel.fileTranslate4App(url, docName, SPUtils.getAccess_token_original());
    }

    @Override
    public void UploadUserDocumentModelFail(String fail) {
        failed(fail);
    }

    @Override
    public void UploadUserDocumentModelError() {
        failed("网络连接错误");
    }

    @Override
    public void fileTranslate4AppSuccess(String original_doc_url, String standard_doc_url, String braille_doc_url) {
        // The three returned urls are not used. Success leads to the document list and closes this
        // page.
        KrUtils.toast("上传成功，正在翻译");
        startActivity(new Intent(this, UserDocumentActivity.class));
        finish();
    }

    @Override
    public void fileTranslate4AppFail(String msg) {
        failed(msg);
    }

    @Override
    public void fileTranslate4AppError(String error) {
        failed("网络连接错误");
    }

    @Override
    public void UploadUserImageUrlSuccess(String user_image_url) {

    }

    @Override
    public void UploadUserImageUrlFail(String msg) {

    }

    @Override
    public void UploadUserImageUrlError() {

    }
}
