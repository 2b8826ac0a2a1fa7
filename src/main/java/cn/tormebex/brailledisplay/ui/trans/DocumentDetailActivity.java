/*
 * Shows a text document one line per list row and tracks how far the reader has got. initView
 * reads the document URL, id, type and saved position from the launching intent. It reuses a copy
 * cached under the app's external files directory, or downloads the file there from a worker
 * thread. readFile splits the text into lines and reflshUI binds them to the RecyclerView, with a
 * scroll listener that records the position. Leaving by the back icon or the back key uploads that
 * position through one of five calls chosen by in_type, and the upload callbacks return it to the
 * caller and close the screen.
 */
package cn.tormebex.brailledisplay.ui.trans;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.adapter.GrandMasterCourseAdapter;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.base.MainApplication;
import cn.tormebex.brailledisplay.http.api.HttpConstant;
import cn.tormebex.brailledisplay.http.model.UploadJobDocReadingPercentModel;
import cn.tormebex.brailledisplay.http.model.UploadUserShareModel;
import cn.tormebex.brailledisplay.share.ShareInfo;
import cn.tormebex.brailledisplay.share.UmengShare;
import cn.tormebex.brailledisplay.utils.LogUtils;
import cn.tormebex.brailledisplay.utils.MyUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;

import com.netease.neliveplayer.playerkit.common.log.LogUtil;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.DownloadResponseHandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The three interfaces are the callbacks for the helper objects created in initView, each built
 * with this activity as its listener.
 */
public class DocumentDetailActivity extends BaseActivity implements UploadJobDocReadingPercentModel.UploadJobDocReadingPercentModelInterface, UmengShare.UmengShareInterface, UploadUserShareModel.UploadUserShareInterface {
    @BindView(R.id.detail_content_title_tv)
    TextView detailContentTitleTv;
    @BindView(R.id.rv_doc_detail_course)
    RecyclerView rvGrandmasterCourse;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_current_read)
    LinearLayout llCurrentRead;
    @BindView(R.id.btn_current_read)
    TextView btnCurrentRead;
    @BindView(R.id.ll_activity_doc_detail_course)
    LinearLayout llActivityGrandMasterCourse;
    @BindView(R.id.ll_doc_detail_course_share)
    LinearLayout llDocDetailCourseShare;
    @BindView(R.id.ll_doc_null)
    LinearLayout llDocNull;
    @BindView(R.id.ll_doc)
    LinearLayout llDoc;
    MyOkHttp mMyOkhttp;
    /**
     * Null or empty means no document: initView shows llDocNull and returns before any file work.
     */
    String doc_url;
    /**
     * One entry per line of the document. readFile fills it, the adapter displays it, and both the
     * percent text and the jump button size their results from it.
     */
    List<String> strings = new ArrayList<>();
    /**
     * Comes from the intent. It is used as a line index: it is passed to scrollToPosition and
     * divided by the line count to get a percent.
     */
    int reading_percent;
    int doc_id;
    //  0:非精品课教材, 1:初高级课程教材 2:进阶学习教材,3:大咖课程文档类教材 4:初高级课程txt教材 5:大咖课程txt教材
    int in_type;
    /**
     * Starts at the saved position, so leaving before any scroll uploads that value unchanged.
     * After that the scroll listener overwrites it with the last visible row index.
     */
    int mFirstVisiblePosition = 0;
    /**
     * Cache file name taken from the end of doc_url, not from the display name.
     */
    String fileName;
    UmengShare umengShare;
    UploadUserShareModel uploadUserShareModel;
    UploadJobDocReadingPercentModel uploadJobDocReadingPercentModel;
    /**
     * Display name from the "doc_name" extra, used for the title and in share titles for types 2
     * and 3.
     */
    String FileName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_doc_detail;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        // Each helper gets this activity as its callback target, so their results arrive in the
        // interface methods further down.
        mMyOkhttp = new MyOkHttp();
        umengShare = new UmengShare(this,this);
        uploadUserShareModel = new UploadUserShareModel(this,this);
        uploadJobDocReadingPercentModel = new UploadJobDocReadingPercentModel(this,this);
        tvTitle.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            doc_url = intent.getStringExtra("doc_url");
            doc_id = intent.getIntExtra("doc_id", 0);
            in_type = intent.getIntExtra("in_type", 0);
            reading_percent = intent.getIntExtra("reading_percent", 0);
            FileName = intent.getStringExtra("doc_name");
            detailContentTitleTv.setText(FileName);
        }
        // The content area and the empty view are switched here, before the early return below, so
        // a missing URL still leaves a visible empty state.
        if (doc_url != null && doc_url.length() > 0) {
            LogUtil.e("docdetail", "doc_url is:" + doc_url);
            llDoc.setVisibility(View.VISIBLE);
            llDocNull.setVisibility(View.GONE);
        } else {
            LogUtil.e("docdetail", "doc_url is null");
            llDoc.setVisibility(View.GONE);
            llDocNull.setVisibility(View.VISIBLE);
        }
        // Types 4 and 5 hide sharing; the share handler builds nothing for them.
        if (in_type == 4 || in_type == 5) {
            llDocDetailCourseShare.setVisibility(View.GONE);
        }
        mFirstVisiblePosition = reading_percent;
        if (doc_url == null || doc_url.length() == 0) {
            return;
        }
        // Example: ".../doc/a%20b.txt" gives "a20b.txt", because every "%" is removed. With no "/"
        // in the URL, lastIndexOf returns -1, so the whole URL is kept.
        fileName = doc_url.substring((doc_url.lastIndexOf("/") + 1)).replaceAll("%","");
        LogUtils.e("docdetail", "FileName is:" + FileName);
        LogUtils.e("docdetail", "fileName is:" + fileName);
        // A file that already exists at this path is read without any network request, so each
        // later open uses the cached copy.
        File file = new File(getExternalFilesDir(null), "krvision/brailleDisplay/document/" + fileName);
        LogUtils.e("docdetail", "file path "+file.getPath());
        if (file.exists()) {
            readFile(file);
        } else {
            // The download goes to the same path the existence check used, so the next open finds
            // it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mMyOkhttp.download().url(doc_url).filePath(file.getPath()).tag(this).enqueue(
                            new DownloadResponseHandler() {
                                // The downloaded file goes through readFile, the same path a
                                // cached file takes.
                                @Override
                                public void onFinish(final File downloadFile) {
                                    readFile(downloadFile);
                                }
                                @Override
                                public void onProgress(long currentBytes, long totalBytes) {
                                }
                                // onProgress and onFailure are empty, so a failed download leaves
                                // the list empty and the jump text unchanged.
                                @Override
                                public void onFailure(String error) {
                                }
                            });
                }
            }).start();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    /**
     * InputStreamReader is created without a charset, so the file is decoded with the platform
     * default. strB stays null only if the file cannot be opened. A read error after opening keeps
     * whatever text was read so far.
     */
    public void readFile(File downloadFile) {
        FileInputStream fis = null;
        BufferedReader reader;
        StringBuilder strB = null;
        try {
            fis = new FileInputStream(downloadFile);
            reader = new BufferedReader(new InputStreamReader(fis));
            strB = new StringBuilder();
            String str = null;
            while ((str = reader.readLine()) != null) {
                strB.append(str).append("\n");
            }
            // This trailing newline adds no entry, because split with no limit drops trailing
            // empty strings. Blank lines in the middle of the file do become empty rows.
            strB.append("\n");
            fis.close();
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the stream on error paths where the try block never reached its own close
            // calls.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (strB == null) {
            return;
        }
        // Example: "a\n\nb\n\n" splits into ["a", "", "b"].
        String[] ss = strB.toString().split("\n");
        strings.clear();
        if (ss != null) {
            for (int i = 0; i < ss.length; i++) {
                strings.add(ss[i]);
            }
        }
        if (strings != null) {
            // Example: a saved value of 25 with 100 lines gives 25 < 99, and 25*100/100 shows 25%.
            // Integer division gives 1 of 3 lines as 33%. A value at or past the last index shows
            // 100%, and so does an empty list, since 0 < -1 is false.
            if (reading_percent < strings.size() - 1) {
                btnCurrentRead.setText("上次阅读至"+reading_percent * 100 / strings.size() + "%处，立即跳转");
            } else {
                btnCurrentRead.setText("上次阅读至100%处，立即跳转");
            }
            reflshUI();
        }
    }

    /**
     * Creates a new adapter and layout manager over strings each time it is called, then adds a
     * scroll listener that tracks position.
     */
    public void reflshUI() {
        GrandMasterCourseAdapter adapter = new GrandMasterCourseAdapter(this, strings);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGrandmasterCourse.setLayoutManager(layoutManager);
        rvGrandmasterCourse.setAdapter(adapter);
        rvGrandmasterCourse.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE ||//滚动结束
                        newState == RecyclerView.SCROLL_STATE_DRAGGING) {//拖动
                    final RecyclerView.LayoutManager layoutManager = rvGrandmasterCourse.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                        // The last visible row, recorded both when a drag starts and when
                        // scrolling stops, is the value the back handlers upload.
                        mFirstVisiblePosition = manager.findLastVisibleItemPosition();
                        LogUtils.e("docdetail", "mFirstVisiblePosition = " + mFirstVisiblePosition);
                    }
                }
            }
        });
    }

    /**
     * One handler serves three ids, which are told apart by view.getId().
     */
    @OnClick({R.id.iv_back, R.id.ll_current_read,R.id.ll_doc_detail_course_share})
    public void onViewClicked(View view) {
        ShareInfo shareInfo = null;
        String url;
        String title;
        switch (view.getId()) {
            // Back only starts the upload for types 1 to 5, and the activity then closes in the
            // upload callbacks. Other types close here.
            case R.id.iv_back:
                switch (in_type){
                    case 1:
                        uploadJobDocReadingPercentModel.KrZhiliaoUploadUserDocReadingPercent(doc_id,mFirstVisiblePosition);
                        break;
                    case 2:
                        uploadJobDocReadingPercentModel.KrZhiliaoUploadJobAdvencedDocReadingPercent(doc_id,mFirstVisiblePosition);
                        break;
                    case 3:
                        uploadJobDocReadingPercentModel.KrZhiliaoUploadMasterCourseDocReadingPercent(doc_id,mFirstVisiblePosition);
                        break;
                    case 4:
                        uploadJobDocReadingPercentModel.KrZhiliaoUploadJobAdvancedCourseHourTxtReadingPercent(doc_id,mFirstVisiblePosition);
                        //进阶学习课程教材阅读百分比上传接口
                        break;
                    case 5:
                        uploadJobDocReadingPercentModel.KrZhiliaoUploadMasterCourseHourTxtReadingPercent(doc_id,mFirstVisiblePosition);
                        //大咖课堂课程教材阅读百分比上传接口
                        break;
                    default:
                        finish();
                        break;
                }
                break;
            case R.id.ll_current_read:
                // Scrolls to the saved line, clamped to the last line: 120 with 80 lines scrolls
                // to 79. The jump bar is then hidden, so it works only once per visit.
                if (strings != null) {
                    if (reading_percent < strings.size()) {
                        rvGrandmasterCourse.scrollToPosition(reading_percent);
                    } else {
                        rvGrandmasterCourse.scrollToPosition(strings.size() - 1);
                    }
                    llCurrentRead.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_doc_detail_course_share:
                // Each share URL carries the stored user id (0 if none is stored), the platform,
                // the app version name and doc_id.
                String appVersionName = MyUtils.getAppVersionName(MainApplication.getAppContext());
                switch (in_type){
                    case 1:
                        url = HttpConstant.BASE_URL_SHARE+"zhiliaodocshare.html?userId="+SPUtils.getInt("user_id",0)+"&mobileType=Android&version="+appVersionName+"&docId="+doc_id;
                        title = "知了APP，支持docx、txt翻译成可读文档";
                        String content = "以后再也不怕在手机上打开文档啦";
                        shareInfo = new ShareInfo(url,title,content);
                        break;
                    case 2:
                        url = HttpConstant.BASE_URL_SHARE+"zhiliaojobadvanceddocshare.html?userId="+SPUtils.getInt("user_id",0)+"&mobileType=Android&version="+appVersionName+"&docId="+doc_id;
                        title = "我正在知了学习《" +FileName+ "》文档，你也来试试吧！";
                        String content1 = "知了app，全国首个盲人学习平台";
                        shareInfo = new ShareInfo(url,title,content1);
                        break;
                    case 3:
                        url = HttpConstant.BASE_URL_SHARE+"zhiliaomastercoursedocshare.html?userId="+SPUtils.getInt("user_id",0)+"&mobileType=Android&version="+appVersionName+"&docId="+doc_id;
                        title = "我正在知了学习《" +FileName+ "》文档，你也来试试吧！";
                        String content2 = "知了app，全国首个盲人学习平台";
                        shareInfo = new ShareInfo(url,title,content2);
                        break;
                    // Types 4 and 5 build nothing here; initView hides their share control.
                    case 4:
                        break;
                    case 5:
                        break;
                }
                umengShare.showShareDialog(DocumentDetailActivity.this, llActivityGrandMasterCourse, shareInfo, 1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The only share callback here that does anything; the other share and upload-share callbacks
     * below are empty, so their outcomes change nothing on this screen.
     */
    @Override
    public void ShareBotton() {
        uploadUserShareModel.KrZhiliaoUploadUserShare(7);
    }

    @Override
    public void getShareContentSuccess(String shareUrl, String shareContent) {

    }

    @Override
    public void ShareSuccess() {

    }

    @Override
    public void ShareFail() {

    }

    @Override
    public void UploadUserShareSuccess() {

    }

    @Override
    public void UploadUserShareFail() {

    }

    @Override
    public void UploadUserShareError() {

    }

    /**
     * Hands the final position back to the caller under "reading_percent" with result code 1001,
     * then closes.
     */
    @Override
    public void UploadJobDocReadingPercentModelSuccess() {
        setResult(1001,new Intent().putExtra("reading_percent",mFirstVisiblePosition));
        finish();
    }

    /**
     * Failure and error close without calling setResult, so the caller gets the default canceled
     * result and no position.
     */
    @Override
    public void UploadJobDocReadingPercentModelFail(String message) {
        finish();
    }

    @Override
    public void UploadJobDocReadingPercentModelError() {
        finish();
    }

    //返回摁键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Requiring a repeat count of 0 keeps a held key from starting more than one upload. For
        // types 1 to 5, closing waits for the upload callbacks, as with the back icon.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            switch (in_type){
                case 1:
                    uploadJobDocReadingPercentModel.KrZhiliaoUploadUserDocReadingPercent(doc_id,mFirstVisiblePosition);
                    break;
                case 2:
                    uploadJobDocReadingPercentModel.KrZhiliaoUploadJobAdvencedDocReadingPercent(doc_id,mFirstVisiblePosition);
                    break;
                case 3:
                    uploadJobDocReadingPercentModel.KrZhiliaoUploadMasterCourseDocReadingPercent(doc_id,mFirstVisiblePosition);
                    break;
                case 4:
                    uploadJobDocReadingPercentModel.KrZhiliaoUploadJobAdvancedCourseHourTxtReadingPercent(doc_id,mFirstVisiblePosition);
                    break;
                case 5:
                    uploadJobDocReadingPercentModel.KrZhiliaoUploadMasterCourseHourTxtReadingPercent(doc_id,mFirstVisiblePosition);
                    break;
                default:
                    finish();
                    break;
            }
            // Consuming the key stops the default back handling, which would finish before the
            // upload reports back.
            return true;
        }
        // Every other key, and repeats of the back key, get the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
