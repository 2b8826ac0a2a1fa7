/*
 * Shows the lesson hours of one course, fetched from the server each time the screen resumes. A
 * tap on a lesson opens learning, a learn-or-test choice dialog, or the login screen. initView
 * reads the course id and name from the launching Intent and creates the share helpers. onResume
 * requests the list, and the success callback replaces courseHourListBeans and rebuilds the
 * adapter. A tap stores selectPosition, so onActivityResult can repeat the same choice when a
 * started screen returns result code 1080. Testing depends on the lesson's remaining test count,
 * with a share prompt when none remain and the lesson is not yet shared.
 */
package cn.tormebex.brailledisplay.ui.learning;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.adapter.LearningDetailItemAdapter;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.base.MainApplication;
import cn.tormebex.brailledisplay.http.bean.DownloadUserBrailleCourseHourListBean;
import cn.tormebex.brailledisplay.http.model.DownloadUserBrailleCourseHourListModel;
import cn.tormebex.brailledisplay.http.model.UploadUserShareModel;
import cn.tormebex.brailledisplay.share.ShareInfo;
import cn.tormebex.brailledisplay.share.UmengShare;
import cn.tormebex.brailledisplay.ui.login.LoginActivity;
import cn.tormebex.brailledisplay.utils.DialogUtils;
import cn.tormebex.brailledisplay.utils.LogUtils;
import cn.tormebex.brailledisplay.utils.MyUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements three callback interfaces so the share helper, the share-upload model and the
 * lesson-list model can all report back to this screen.
 */
public class LearningCourseHourListActivity extends BaseActivity implements UmengShare.UmengShareInterface, UploadUserShareModel.UploadUserShareInterface, DownloadUserBrailleCourseHourListModel.DownloadUserBrailleCourseHourListModelInterface {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.detail_content_title_tv)
    TextView tvDetailContentTitle;
    @BindView(R.id.tv_learning_hour_num)
    TextView tvLearningHourNum;
    @BindView(R.id.rv_learning_data)
    RecyclerView testDataRv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_activity_teaching_detail)
    LinearLayout llActivityTeachingDetail;

    LearningDetailItemAdapter learningDetailItemAdapter;

    /**
     * Defaults to 0 when the Intent has no "course_id". It is sent with the list request and saved
     * under "course_id" in SPUtils before LearningActivity or TestingActivity starts.
     */
    public int courseId;
    public String courseName;

    /**
     * Index into courseHourListBeans of the last tapped lesson. It is checked against the list
     * size in onActivityResult because a later download may have replaced the list.
     */
    int selectPosition = 0;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teaching_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    UmengShare umengShare;
    UploadUserShareModel uploadUserShareModel;
    DownloadUserBrailleCourseHourListModel downloadUserBrailleCourseHourListModel;

    /**
     * Starts empty, so the size check in onActivityResult fails until the first download succeeds.
     * After that, the reference points to the server's list.
     */
    List<DownloadUserBrailleCourseHourListBean.DataBean.CourseHourListBean> courseHourListBeans = new ArrayList<>();

    @Override
    public void initView() {
        tvTitle.setVisibility(View.GONE);

        Intent intent = getIntent();
        courseId = intent.getIntExtra("course_id", 0);
        courseName = intent.getStringExtra("course_name");

        LogUtils.e("sunnn", "courseName is:" + courseName);

        if (!TextUtils.isEmpty(courseName)) {
            // For example, a course name "X" is shown as "X学习". A null or empty name leaves the
            // layout's title unchanged.
            tvDetailContentTitle.setText(courseName + "学习");
        } else {
            LogUtils.e("sunnn", "courseName 为空:");
        }

        umengShare = new UmengShare(this, this);
        uploadUserShareModel = new UploadUserShareModel(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new model is built on every resume, so the lesson list is requested again each time
        // the screen comes back to the foreground.
        downloadUserBrailleCourseHourListModel = new DownloadUserBrailleCourseHourListModel(this, this);
        downloadUserBrailleCourseHourListModel.KrZhiliaoDownloadUserBrailleCourseHourList(courseId);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Hands result code 105 to the caller before the screen closes.
                setResult(105);
                finish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1080 is handled, whatever the requestCode. It repeats the logged-in
        // branch of itemClick for selectPosition: learned lessons get the choice dialog, others
        // open LearningActivity directly.
        if (resultCode == 1080 && selectPosition < courseHourListBeans.size()) {
            if (courseHourListBeans.get(selectPosition).isIs_learned()) {
                initDialog(selectPosition);
            } else {
                SPUtils.putInt("course_id", courseId);
                startActivity(new Intent().putExtra("course_hour_id", courseHourListBeans.get(selectPosition).getCourse_hour_id()).setClass(LearningCourseHourListActivity.this, LearningActivity.class));
            }

        }
    }

    @Override
    public void DownloadUserBrailleCourseHourListSuccess(DownloadUserBrailleCourseHourListBean.DataBean bean) {
        // The list and adapter are replaced on each success, so positions from earlier taps refer
        // to the new list.
        courseHourListBeans = bean.getCourse_hour_list();
        // For example, 3 learned lessons out of 10 in the list shows "解锁3/10课". The total comes
        // from the list size, not from a server count.
        tvLearningHourNum.setText("解锁" + bean.getAlready_learned_count() + "/" + courseHourListBeans.size() + "课");
        learningDetailItemAdapter = new LearningDetailItemAdapter(LearningCourseHourListActivity.this, courseHourListBeans, new LearningDetailItemAdapter.LearningDetailAdapterFunc() {
            @Override
            public void itemClick(int position) {
                LogUtils.e("sunnn", "  ---" + courseHourListBeans.get(position).toString());

                selectPosition = position;

                // Both flags must be true. Otherwise LoginActivity starts with request code 2000,
                // and selectPosition keeps the tapped lesson for onActivityResult.
                if (SPUtils.getBoolean("isLogin", false) && SPUtils.getBoolean("is500Login", false)) {
                    if (courseHourListBeans.get(position).isIs_learned()) {
                        initDialog(position);
                    } else {
                        SPUtils.putInt("course_id", courseId);
                        startActivity(new Intent().putExtra("course_hour_id", courseHourListBeans.get(position).getCourse_hour_id()).setClass(LearningCourseHourListActivity.this, LearningActivity.class));
                    }

                } else {
                    startActivityForResult(new Intent().putExtra("input_type", 3).putExtra("btn_index", 1).setClass(mContext, LoginActivity.class), 2000);
                }


            }
        });
        // A fresh vertical layout manager is set on every successful load, together with the new
        // adapter.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        testDataRv.setLayoutManager(manager);
        testDataRv.setAdapter(learningDetailItemAdapter);
    }

    @Override
    public void getShareContentSuccess(String shareContent, String shareUrl) {

    }

    /**
     * The failure and error callbacks do nothing, so the list and count keep their previous
     * content, or stay empty before the first success.
     */
    @Override
    public void DownloadUserBrailleCourseHourListFail(String error) {

    }

    @Override
    public void DownloadUserBrailleCourseHourListError() {

    }

    /**
     * Builds a choice dialog with close, learn and test rows for the lesson at position. The
     * listeners read courseHourListBeans when clicked, not when the dialog is built.
     */
    public void initDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(LearningCourseHourListActivity.this);

        View view = getLayoutInflater().inflate(R.layout.dialog_choose_learn_or_test, null);
        final LinearLayout llChooseClose = view.findViewById(R.id.ll_choose_close);
        final LinearLayout llChooseLearning = view.findViewById(R.id.ll_choose_learning);
        final LinearLayout llChooseTesting = view.findViewById(R.id.ll_choose_testing);
        final TextView tvLearning = view.findViewById(R.id.tv_choose_learning);

        builder.setView(view);
        // Back key and outside taps cannot close the dialog; only its rows dismiss it.
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();


        //去掉课时名称中"课 "之前的部分
        String[] strNumber = courseHourListBeans.get(position).getCourse_hour_name().split("课 ");
        // Splitting "第3课 Vowels" on "课 " gives ["第3", "Vowels"], so "Vowels" is shown. A name
        // without the separator gives one element and is shown whole.
        if (strNumber.length > 1) {
            tvLearning.setText(strNumber[1]);
        } else {
            tvLearning.setText(courseHourListBeans.get(position).getCourse_hour_name());
        }

        llChooseClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        llChooseLearning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.putInt("course_id", courseId);
                startActivity(new Intent().putExtra("course_hour_id", courseHourListBeans.get(position).getCourse_hour_id()).setClass(LearningCourseHourListActivity.this, LearningActivity.class));
                alertDialog.dismiss();
            }
        });

        llChooseTesting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否达到上限，
                //    是  ->判断  是否已经分享过
                if (courseHourListBeans.get(position).getRemain_test_count() > 0) {
                    SPUtils.putInt("course_id", courseId);
                    startActivity(new Intent().putExtra("course_hour_id", courseHourListBeans.get(position).getCourse_hour_id()).setClass(LearningCourseHourListActivity.this, TestingActivity.class));
                } else {
                    // With no tests left, an already shared lesson gets the limit dialog with an
                    // empty handler. An unshared lesson gets the dialog whose share action opens
                    // the share panel.
                    if (courseHourListBeans.get(position).isIs_activity_shared()) {
                        DialogUtils.getInstance().BrushUpperLimit0001Dialog(mContext, new DialogUtils.BrushUpperLimit0001Interface() {
                            @Override
                            public void BrushUpperLimitDetail() {

                            }
                        });
                    } else {
                        DialogUtils.getInstance().BrushUpperLimitDialog(LearningCourseHourListActivity.this, new DialogUtils.BrushUpperLimitInterface() {
                            @Override
                            public void BrushUpperLimitShare() {
                                String version = MyUtils.getAppVersionName(MainApplication.getAppContext());
                                // For example, share_url "U", user 7 and version "1.2" give
                                // "U?userId=7&mobileType=Android&version=1.2". A missing user id
                                // is sent as 0.
                                String shareUrlNew = SPUtils.getString("share_url", "") + "?userId="
                                        + SPUtils.getInt("user_id", 0) + "&mobileType=Android"
                                        + "&version=" + version;

                                ShareInfo shareInfo = new ShareInfo(shareUrlNew, SPUtils.getString("share_title", ""), SPUtils.getString("share_content", ""));
                                // The share panel is anchored on the screen's root layout and uses
                                // the title and content stored in SPUtils, both defaulting to
                                // empty.
                                umengShare.showShareDialog(LearningCourseHourListActivity.this, llActivityTeachingDetail, shareInfo, 1);
                            }

                            @Override
                            public void BrushUpperLimitDetail() {

                            }
                        });
                    }
                }
                // Runs after every testing branch, so the choice dialog closes even while a limit
                // dialog is shown.
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public void ShareBotton() {         //分享统计
        // Forwards to the upload model with argument 2. Its success, failure and error callbacks
        // below do nothing.
        uploadUserShareModel.KrZhiliaoUploadUserShare(2);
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
}
