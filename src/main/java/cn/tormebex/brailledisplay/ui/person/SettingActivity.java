/*
 * Lets a signed-in user edit their profile: a new avatar, a nickname or a grade, and logging out.
 * Avatar changes run in steps. A tap prepares two files and checks camera and storage permissions.
 * A bottom popup offers camera or gallery, the chosen image is cropped to a square, and the crop
 * is uploaded through an OSS client built from a token that is fetched as the screen opens. After
 * a successful upload the new image URL is sent to the server and cached. PersonModel and
 * AliyunOSSModel call back into this activity through their interfaces, and shared preferences
 * hold the cached name, avatar URL and login flags.
 */
package cn.tormebex.brailledisplay.ui.person;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.custom.CustomDialogForLogout;
import cn.tormebex.brailledisplay.http.bean.DownloadAliyunOssTokenBean;
import cn.tormebex.brailledisplay.http.bean.UserInfo;
import cn.tormebex.brailledisplay.http.bean.UserInformationBean;
import cn.tormebex.brailledisplay.http.model.AliyunOSSModel;
import cn.tormebex.brailledisplay.http.model.PersonModel;
import cn.tormebex.brailledisplay.ui.login.IdentitySelectionActivity;
import cn.tormebex.brailledisplay.utils.DialogUtils;
import cn.tormebex.brailledisplay.utils.GlideUtils;
import cn.tormebex.brailledisplay.utils.KrUtils;
import cn.tormebex.brailledisplay.utils.LogUtils;
import cn.tormebex.brailledisplay.utils.PhotoUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;
import cn.tormebex.brailledisplay.utils.ViewClickDelayed;
import cn.tormebex.brailledisplay.constant.Constants;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the callback target for both models, so their success, fail and error results arrive on
 * the methods below; callbacks this screen does not need are left empty.
 */
public class SettingActivity extends BaseActivity implements PersonModel.PersonModelInterface, AliyunOSSModel.AliyunOSSModelInterface{
    // 申请相机权限的requestCode
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x03;
    // 申请存储权限的requestCode
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x04;
    // 相机请求码
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    // 相册请求码
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    // 裁剪请求码
    private static final int CODE_RESULT_REQUEST = 0xa2;
    //输入文件
    private File fileUri;
    //裁剪文件
    private File fileCropUri;
    //输出图片大小
    private static final int OUTPUT_X = 480;
    private static final int OUTPUT_Y = 480;
    //图片输入地址
    private Uri imageUri;

    /**
     * Handles nickname uploads; created in initView, so it must not be used before the view is set
     * up.
     */
    private PersonModel personModel;
    /**
     * Created when the activity is built, so posted runnables run on that thread's looper; it is
     * used only for post(), never for messages.
     */
    private SettingHandler mHandler = new SettingHandler(this);
    /**
     * Built lazily on the first denied permission result and then reused, so its component
     * visibility is set only once.
     */
    private CustomDialogForLogout mDialog;

    @BindView(R.id.logout_btn)
    Button logoutBtn;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.rl_nickname)
    RelativeLayout rlNickname;
    @BindView(R.id.ll_grade)
    LinearLayout llGrade;
    /**
     * Recreated on each showSelectPicPop call; the field keeps the latest instance so button
     * listeners and UploadUserHeaderSuccess can dismiss it.
     */
    private PopupWindow selectPicturePopupWindow;
    AliyunOSSModel aliyunOSSModel;
    /**
     * Stays null until DownloadAliyunOssTokenSuccess runs; uploadRecordByAliyun checks for that.
     */
    OSS oss;
    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        // Both models take this activity twice, as context and as callback receiver.
        personModel = new PersonModel(this,this);
        aliyunOSSModel = new AliyunOSSModel(this,this);
        // Starts the token fetch right away, so the OSS client is usually ready by the time the
        // user finishes cropping an image.
        aliyunOSSModel.KrHomeDownloadAliyunOssToken();

        // Shows the cached name at once, without waiting for the server.
        tvNickname.setText(SPUtils.getString("user_name",""));
        tvTitle.setText("编辑资料");

        String user_image_url = SPUtils.getString("user_image_url","");
        // With no cached avatar URL, the default image is set directly; otherwise Glide loads a
        // circular image with the default as placeholder.
        if(!TextUtils.isEmpty(user_image_url)) {
            LogUtils.e("devlog","user_image_url="+user_image_url);
            GlideUtils.getInstance().loadImageCircle(mContext, R.drawable.default_head_img, user_image_url, ivHeader);
        }else {
            LogUtils.e("devlog","user_image_url=-------"+user_image_url);
            ivHeader.setImageResource(R.drawable.default_head_img);
        }
    }

    /**
     * Dispatches on the clicked view id; only the listed ids reach this method.
     */
    @OnClick({R.id.logout_btn,R.id.rl_header, R.id.rl_nickname, R.id.rl_grade,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.logout_btn:// 退出登录
                ViewClickDelayed.viewDelayed1s(logoutBtn);
                DialogUtils.getInstance().DocumentHasReadDialog(this, "是否确定退出登录", "取消", "确认", new DialogUtils.DocumentHasReadInterface() {
                    @Override
                    public void DocumentHasReadDetail() {
                        logout();
                    }
                    @Override
                    public void DocumentHasReadShare() {
                    }
                });

                break;
            case R.id.rl_header:// 选择头像
                ViewClickDelayed.viewDelayed1s(rlHeader);
                // 创建File对象，用于存储拍照后的图片
                SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                // The camera always writes to the same fixed file name, so each new photo replaces
                // the previous one.
                fileUri = new File(Environment.getExternalStorageDirectory().getPath()+ "/photo.jpg");
                // The crop target gets a 14-digit timestamp name, so successive crops don't
                // overwrite each other; both files must be set before take() or onActivityResult
                // use them.
                fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/"+ timeStampFormat.format(new Date())+".jpg");

                // Checks permissions and then opens the picture popup, either directly or after
                // the permission result.
                mayRequestLocation();
                break;

            case R.id.rl_nickname:// 编辑名字
                ViewClickDelayed.viewDelayed1s(rlNickname);
                DialogUtils.getInstance().reviseNickName(mContext, new DialogUtils.ReviseNickNameInterface() {
                    @Override
                    public void reviseNickNameInterfaceNo(EditText editText) {
                        closeKeyboard();
                    }

                    @Override
                    public void reviseNickNameInterfaceYes(EditText editText, String nickName) {
                        closeKeyboard();
                        // The label and cache change at once, before the server answers;
                        // UploadUserNicknameSuccess writes the same value again when it confirms.
                        personModel.KrHomeUploadUserNickname(nickName);

                        tvNickname.setText(nickName);
                        SPUtils.putString("user_name",nickName);
                    }
                });

                break;
            case R.id.rl_grade:// 编辑年级
                // Opens the identity selection screen, tagged with an entry mode that marks it as
                // opened from this settings page.
                startActivityForResult(new Intent().setClass(this, IdentitySelectionActivity.class).putExtra("entry_mode", Constants.ENTRY_FROM_PERSON_SETTING), 1);

                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    // 退出登录
    private void logout(){
        // 清除缓存自己的数据
        SPUtils.putWantuToken("");
        SPUtils.putUserGradeLevel("全部");
        SPUtils.putBoolean("isLogin",false);
        SPUtils.putBoolean("is500Login",false);
        SPUtils.putString("user_image_url","");

        // Overwrites the stored user with an empty account and token, so later reads find no
        // signed-in user.
        UserInfo userInfo = new UserInfo();
        userInfo.setAccess_token_original("");
        userInfo.setUser_account("");
        userInfo.setIs_signin(true);
        SPUtils.putUserInfo(userInfo, 1);
        // Only closes this screen; no other screen is started here.
        finish();
    }

    // 获取用户信息失败
    @Override
    public void DownloadUserInformationFail(String fail) {
        LogUtils.e("devlog","message is: "+fail);
        // Only the exact text "no user" brings up the logout dialog; any other failure is just
        // logged.
        if(fail.equals("no user")) {// 账号不存在
            UserLogoutDialog(mContext);
        }
    }
    // 获取用户信息出错
    @Override
    public void LoginModelError() {}

    // 更新用户昵称成功
    @Override
    public void UploadUserNicknameSuccess(final String user_nickname) {
        // Posts the update through mHandler, so the view and cache change on that handler's
        // thread, whatever thread the model calls from.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                tvNickname.setText(user_nickname);
                SPUtils.putString("user_name",user_nickname);
            }
        });
    }

    // 更新用户头像成功
    @Override
    public void UploadUserHeaderSuccess(String user_image_url) {
        LogUtils.e("devlog","user_image_url = "+user_image_url);
        selectPicturePopupWindow.dismiss();
        // Reloads from the cached URL, not from the argument, with user_icon as the placeholder.
        GlideUtils.getInstance().loadImageCircle(mContext,R.drawable.user_icon,SPUtils.getString("user_image_url",""),ivHeader);
    }

    @Override
    public void DownloadUserInformationSuccess(UserInformationBean.DataBean dataBean) {

    }

    /**
     * Asks for camera and write-storage permission together. If both are already granted, or the
     * device is below Marshmallow, where install-time grants apply, it goes straight to the popup.
     */
    private void mayRequestLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE};
            List<String> lack = new ArrayList<>();
            for (String aPer : permissions) {
                // Collects only the missing permissions, but the request below asks for the whole
                // array again.
                if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, aPer)) {
                    lack.add(aPer);
                }
            }
            if (lack.isEmpty()) {// 说明权限都已经通过，可以做你想做的事情去
                showSelectPicPop(rlSetting);
            } else {
                // Request code 100 is the only one that onRequestPermissionsResult acts on.
                ActivityCompat.requestPermissions(this, permissions, 100);
            }
        } else {
            showSelectPicPop(rlSetting);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results for other request codes, including those sent from take() and select(), pass
        // through with no action here.
        if (100 == requestCode) {
            boolean isNeedDialog = false;
            boolean isPermissionForever = false;
            // Any single denial is enough to show the dialog. For example, if camera is granted
            // and storage is denied while the rationale is still allowed, isNeedDialog becomes
            // true and isPermissionForever stays false.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isNeedDialog = true;
                    // A denial with no rationale means the system will not ask again, so only the
                    // app settings page can grant it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !(shouldShowRequestPermissionRationale(permissions[i]))) {
                        isPermissionForever = true;
                    }
                }
            }
            if (isNeedDialog) {
                if (mDialog == null) {
                    mDialog = new CustomDialogForLogout(this);
                    mDialog.setComponentVisibility(true, true, true);
                }
                if (isPermissionForever) {//权限永远不提示
                    mDialog.setTitleContent("权限未授予，请手动授予");
                } else {
                    mDialog.setTitleContent("功能需要动态请求权限");
                }

                mDialog.setOnCancelListener("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });

                // The listener needs an effectively final copy of the flag.
                final boolean finalIsPermissionForever = isPermissionForever;
                mDialog.setOnConfirmListener("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        if (finalIsPermissionForever) {
                            // Opens this package's app details page; when it returns with request
                            // code 200, onActivityResult runs the permission check again.
                            Uri packageURI = Uri.parse("package:" + "cn.tormebex.brailledisplay");
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            SettingActivity.this.startActivityForResult(intent,200);
                        } else {
                            mayRequestLocation();
                        }
                    }
                });
                mDialog.show();
            } else {
                // All requested permissions were granted, so the popup opens.
                showSelectPicPop(rlSetting);
            }
        }
    }

    private void showSelectPicPop(View view) {
        // Ignores repeat taps while a popup is already showing.
        if (selectPicturePopupWindow != null && selectPicturePopupWindow.isShowing()) {
            return;
        }

        RelativeLayout mMenuView = (RelativeLayout) getLayoutInflater().inflate(R.layout.pop_select_pic, null);
        // Full width and content height, so the menu spans the bottom of the screen.
        selectPicturePopupWindow = new PopupWindow(mMenuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Sets the activity window to 0.4 alpha with the dim flag while the popup is open; the
        // dismiss listener below restores alpha to 1 and clears the flag.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        // 需要设置window的flag 否则无法做到背景蒙版
        lp.alpha = 0.4f;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // 然后设置
        mContext.getWindow().setAttributes(lp);

        // 获取焦点
        selectPicturePopupWindow.setFocusable(true);
        // A background drawable is set together with focusable, so touches outside the popup or
        // the back key can dismiss it.
        selectPicturePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置一个动画。
        selectPicturePopupWindow.setAnimationStyle(R.style.Popupwindow);
        // 设置Gravity，让它显示在底部
        int min_position[] = new int[2];
        view.getLocationOnScreen(min_position);
        // The y offset is the negative of the anchor's screen top; for an anchor whose top sits at
        // 200 pixels, the offset is -200.
        selectPicturePopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0, -min_position[1]);
        // Wires the buttons on the freshly inflated layout, which belongs to this popup instance
        // only.
        setPictureButtonListeners(mMenuView);

        // Every way of closing the popup, whether a button, an outside touch or back, passes
        // through here, so the dimming is always undone.
        selectPicturePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1f;
                // 需要清除
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mContext.getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * 设置相册拍照的监听器
     *
     * @param mMenuView
     */
    private void setPictureButtonListeners(RelativeLayout mMenuView) {
        // Each button dismisses the popup first and then starts its action, so the dim is cleared
        // before another screen opens.
        TextView takePhotoText = mMenuView.findViewById(R.id.text_take_photo);
        TextView selectGalleryText = mMenuView.findViewById(R.id.text_select_gallery);

        TextView cancelText = mMenuView.findViewById(R.id.text_cancel);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPicturePopupWindow.dismiss();
            }
        });
        takePhotoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPicturePopupWindow.dismiss();
                take();
            }
        });
        selectGalleryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPicturePopupWindow.dismiss();
                select();
            }
        });
    }

    // 调起相机拍照
    private void take(){
        // Checks camera and read-storage permission on their own, separate from the earlier check,
        // because a permission can be revoked between the popup and the tap.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                KrUtils.toast("您已经拒绝过一次");
            }
            // Uses request code 3, which onRequestPermissionsResult does not act on, so after
            // granting the user has to tap the option again.
            ActivityCompat .requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);

        } else {
            if (hasSdcard()) {
                // The file Uri is kept on older versions; imageUri is stored in a field so the
                // camera result handler can pass it on to the crop step.
                imageUri = Uri.fromFile(fileUri);
                //通过FileProvider创建一个content类型的Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileProvider.getUriForFile(mContext, "cn.tormebex.brailledisplay.fileprovider", fileUri);
                }
                // The result comes back to onActivityResult as CODE_CAMERA_REQUEST.
                PhotoUtils.takePicture(SettingActivity.this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                KrUtils.toast("设备没有SD卡！");
            }
        }
    }

    // 调起相册选择图片
    private void select(){
        // Asks only for read-storage, with request code 4; once granted, the gallery opens with
        // CODE_GALLERY_REQUEST.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat .requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            PhotoUtils.openPic(SettingActivity.this, CODE_GALLERY_REQUEST);
        }
    }

    /**
     * 判断sdcard是否被挂载
     */
    public static boolean hasSdcard() {
        // Only a read-write mount counts; a read-only mount returns false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning from the app settings page opened for a permanent denial; the permission check
        // runs again.
        if (requestCode == 200) {
            mayRequestLocation();
            return;
        }

        switch (requestCode) {
            case CODE_CAMERA_REQUEST:// 调用相机后返回
                // A cancelled capture leaves the photo file unused and nothing happens.
                if (resultCode != RESULT_OK) {
                    break;
                }
                Uri cropImageUri = Uri.fromFile(fileCropUri);
                // Crops the captured image at a 1:1 aspect to 480 by 480 pixels into fileCropUri;
                // the result returns as CODE_RESULT_REQUEST.
                PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                break;

            case CODE_GALLERY_REQUEST:// 选择相册之后返回
                // The result code isn't checked here; a cancelled pick is detected by null data
                // instead.
                if (hasSdcard()) {
                    // 未选择图片时没有返回数据
                    if (data == null) {
                        break;
                    }
                    Uri newUri = Uri.fromFile(fileCropUri);
                    // Resolves the picked content to a filesystem path; an unresolved path ends
                    // the flow without a message.
                    String path = PhotoUtils.getPath(this, data.getData());
                    if (path == null) {
                        break;
                    }
                    Uri uri = Uri.parse(path);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Round-trips the path through Uri.parse and getPath and wraps it in a
                        // FileProvider Uri, so the crop app can read it on N and later.
                        uri =  FileProvider.getUriForFile(this, "cn.tormebex.brailledisplay.fileprovider", new File(uri.getPath()));
                    }
                    // Gallery images go to the same crop file and size as camera images, so both
                    // paths end in CODE_RESULT_REQUEST.
                    PhotoUtils.cropImageUri(this, uri, newUri, 1, 1, OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                } else {
                    KrUtils.toast("设备没有SD卡！");
                }
                break;

            case CODE_RESULT_REQUEST:// 取得裁剪后的图片
                if (resultCode != RESULT_OK) {
                    break;
                }
                // The object key is a fixed prefix plus the cached account, so repeated uploads by
                // one account replace the same object.
                String fileNamepath = "zhiliao_headimages/android/"+ SPUtils.getString("user_account","");
                // Uploads the cropped file, not the original photo.
                uploadRecordByAliyun(fileCropUri,fileNamepath);
                break;
        }
    }

    @Override
    public void DownloadAliyunOssTokenSuccess(DownloadAliyunOssTokenBean.DataBean dataBean) {
        //在移动端建议使用STS的方式初始化OSSClient
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(dataBean.getAccessKeyId(), dataBean.getAccessKeySecret(), dataBean.getSecurityToken());
        // Each token download builds a fresh client, replacing any earlier one held in oss.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // connection time out 15s
        conf.setSocketTimeout(15 * 1000); // socket time out 15s
        conf.setMaxConcurrentRequest(5); // synchronous request number 5
        conf.setMaxErrorRetry(2); // retry 2 times if an error occurs
        OSSLog.enableLog();
        // The application context is used, so the client does not hold this activity.
        oss = new OSSClient(getApplicationContext(), "oss-cn-beijing.aliyuncs.com", credentialProvider, conf);
    }

    @Override
    public void DownloadAliyunOssTokenError() {

    }

    @Override
    public void DownloadAliyunOssTokenFail(String fail) {

    }

    @Override
    public void UploadUserImageUrlSuccess(String user_image_url) {
        // Reads the URL from the cache, which the upload success callback wrote under the same
        // key.
        GlideUtils.getInstance().loadImageCircle(mContext,R.drawable.user_icon,SPUtils.getString("user_image_url",""),ivHeader);
    }

    public void uploadRecordByAliyun(File file, final String fileNamepath) {
        // Without a client the upload is dropped and a new token is requested; the user has to
        // pick and crop again once it arrives.
        if (oss == null) {
            KrUtils.toast("上传失败，请稍后重试");
            aliyunOSSModel.KrHomeDownloadAliyunOssToken();
            return;
        }
        // Uploads from the local file path into the fixed bucket under fileNamepath.
        PutObjectRequest put = new PutObjectRequest("media-bucket",fileNamepath, file.getPath());
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogUtils.e("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // Asynchronous: this method returns at once, and the outcome is known only in the
        // callbacks below.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtils.e("devlog","https://media-bucket.example/"+fileNamepath);
                // Sends the public URL built from the same key to the server, whose success lands
                // in UploadUserImageUrlSuccess, and caches it for later loads of the header.
                aliyunOSSModel.KrHomeUploadUserImageUrl("https://media-bucket.example/"+fileNamepath);
                SPUtils.putString("user_image_url","https://media-bucket.example/"+fileNamepath);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtils.e("ErrorCode", serviceException.getErrorCode());
                    LogUtils.e("RequestId", serviceException.getRequestId());
                    LogUtils.e("HostId", serviceException.getHostId());
                    LogUtils.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    @Override
    public void UploadUserImageUrlFail(String fail) {

    }

    @Override
    public void UploadUserImageUrlError() {

    }

    @Override
    public void fileTranslate4AppSuccess(String result, String token, String fileUrl) {

    }

    @Override
    public void fileTranslate4AppError(String fail) {
    }

    @Override
    public void fileTranslate4AppFail(String fail) {

    }

    /**
     * Extends Handler only so runnables can be posted to the thread that created it; no message is
     * ever sent to it.
     */
    private static class SettingHandler extends Handler {
        private WeakReference<SettingActivity> mWeakReference;

        /**
         * 使用静态内部类 避免持有外部类 默认持有外部类的一个强引用
         *
         * @param activity
         */
        SettingHandler(SettingActivity activity) {
            this.mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // No message codes are handled.
            super.handleMessage(msg);

        }
    }
}
