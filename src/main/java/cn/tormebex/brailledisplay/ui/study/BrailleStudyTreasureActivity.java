/*
 * Shows a braille study screen that requests the user's course list at startup and fills two
 * vertical lists, one for courses in progress and one for courses not yet started. Tapping a
 * course in either list opens its lesson list. The in-progress list's course button opens the
 * lesson directly, or, for a course already under way, opens a dialog offering study or practice.
 * Practice depends on a remaining test count; when it is used up and the activity has not been
 * shared, a share dialog is offered, and ShareBotton then reports the share through the upload
 * model. The document-translation entry needs both login flags, otherwise login opens, and a
 * returned result code of 1080 opens translation.
 */
package cn.tormebex.brailledisplay.ui.study;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.adapter.FragmentKrBookItemAdapter;
import cn.tormebex.brailledisplay.adapter.FragmentKrBookLearningItemAdapter;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.base.MainApplication;
import cn.tormebex.brailledisplay.http.bean.DownloadUserBrailleCourseListBean;
import cn.tormebex.brailledisplay.http.model.DownloadUserBrailleCourseListModel;
import cn.tormebex.brailledisplay.http.model.UploadUserShareModel;
import cn.tormebex.brailledisplay.share.ShareInfo;
import cn.tormebex.brailledisplay.share.UmengShare;
import cn.tormebex.brailledisplay.ui.learning.LearningActivity;
import cn.tormebex.brailledisplay.ui.learning.LearningCourseHourListActivity;
import cn.tormebex.brailledisplay.ui.learning.TestingActivity;
import cn.tormebex.brailledisplay.ui.login.LoginActivity;
import cn.tormebex.brailledisplay.utils.DialogUtils;
import cn.tormebex.brailledisplay.utils.LogUtils;
import cn.tormebex.brailledisplay.utils.MyUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;

import com.netease.neliveplayer.playerkit.common.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class BrailleStudyTreasureActivity extends BaseActivity implements UmengShare.UmengShareInterface,
        UploadUserShareModel.UploadUserShareInterface, DownloadUserBrailleCourseListModel.DownloadUserBrailleCourseListModelInterface {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.braille_study_all_books_rv)//所有课本
            RecyclerView allBooksRv;
    @BindView(R.id.braille_study_learning_books_rv)//正在学习课本
            RecyclerView learningBooksRv;
    /**
     * Both lists are replaced outright by the course-list callback, so the adapters and click
     * handlers built there read whatever lists the server last returned.
     */
    private List<DownloadUserBrailleCourseListBean.DataBean.UnlearnCourseListBean> allBooksList = new ArrayList<>();
    private List<DownloadUserBrailleCourseListBean.DataBean.LearningCourseListBean> learningCourseListBeans = new ArrayList<>();
    @BindView(R.id.tv_braille_study_more)
    TextView tvFragmentBooksMore;
    @BindView(R.id.ll_braille_study)
    LinearLayout llFragmentKrBooks;

    /**
     * Created in initView; the download model reports back through the
     * DownloadUserBrailleCourseList callbacks because this activity is passed as its listener.
     */
    DownloadUserBrailleCourseListModel downloadUserBrailleCourseListModel;
    /**
     * Used by the share button of the practice-limit dialog; the upload model below is used by
     * ShareBotton.
     */
    UmengShare umengShare;
    UploadUserShareModel uploadUserShareModel;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_braille_study;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("盲文学习");
        downloadUserBrailleCourseListModel = new DownloadUserBrailleCourseListModel(this, this);
        // The request starts as soon as the view is set up; the lists stay empty until the success
        // callback fills them.
        downloadUserBrailleCourseListModel.KrZhiliaoDownloadUserBrailleCourseList();

        // Created here so the share path in initDialog and ShareBotton can use them.
        umengShare = new UmengShare(mContext, this);
        uploadUserShareModel = new UploadUserShareModel(mContext, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so a 1080 from any launched screen opens translation,
        // not only from the login started with request code 2000.
        if (resultCode == 1080) {
            startActivity(new Intent().setClass(mContext, KrBrailleTranslationActivity.class));
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_document_trans})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_document_trans:
                // Both flags must be true; if either is false or missing, login opens with
                // input_type 3 and btn_index 1, and translation opens only if it returns 1080.
                if (SPUtils.getBoolean("isLogin", false) && SPUtils.getBoolean("is500Login", false)) {
                    startActivity(new Intent().setClass(mContext, KrBrailleTranslationActivity.class));
                } else {
                    startActivityForResult(new Intent().putExtra("input_type", 3).putExtra("btn_index", 1).setClass(mContext, LoginActivity.class), 2000);
                }
                break;
        }
    }

    @Override
    public void getShareContentSuccess(String shareTitle, String shareContent) {

    }

    @Override
    public void ShareSuccess() {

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

    @Override
    public void ShareFail() {

    }

    @Override
    public void DownloadUserBrailleCourseListSuccess(DownloadUserBrailleCourseListBean.DataBean dataBean) {
        // Empties the old lists in place, then points the fields at the lists in the response; the
        // adapters created below hold these new references.
        learningCourseListBeans.clear();
        allBooksList.clear();
        learningCourseListBeans = dataBean.getLearning_course_list();
        allBooksList = dataBean.getUnlearn_course_list();

        // The "more" label shows only when both lists are non-null and non-empty; for example, two
        // learning courses and zero unlearned ones hide it.
        if (learningCourseListBeans != null && learningCourseListBeans.size() > 0 && allBooksList != null && allBooksList.size() > 0) {
            tvFragmentBooksMore.setVisibility(View.VISIBLE);
        } else {
            tvFragmentBooksMore.setVisibility(View.GONE);
        }

        // A notice dialog whose acknowledge callback does nothing.
        if (dataBean.isIs_received_content_update()) {
            DialogUtils.getInstance().ScoresDialog(mContext, "学习内容又更新啦，快去学习更多知识吧！", "知道了", new DialogUtils.ScoresDialogInterface() {
                @Override
                public void ScoresDialogDetail() {

                }
            });
        }

        // Item taps open the lesson list; the separate course button branches on whether the
        // course is already being learned.
        final FragmentKrBookLearningItemAdapter adapter = new FragmentKrBookLearningItemAdapter(mContext, learningCourseListBeans, new FragmentKrBookLearningItemAdapter.FragmentKrBookLearningInterface() {
            @Override
            public void onItemClick(int pos) {
                //跳转到课程课时列表页面
                LogUtils.e("sunnn", "  ---" + learningCourseListBeans.get(pos).getCourse_name());
                // Passes the course id and name; request code 13 is not checked on return.
                startActivityForResult(new Intent().putExtra("course_id", learningCourseListBeans.get(pos).getCourse_id()).putExtra("course_name", learningCourseListBeans.get(pos).getCourse_name()).setClass(mContext, LearningCourseHourListActivity.class), 13);
            }

            @Override
            public void onItemCourse(final int pos) {
                // A course under way gets the study-or-practice dialog; otherwise the course id is
                // saved to preferences and learning opens straight at the course's current lesson
                // with request code 11.
                if (learningCourseListBeans.get(pos).isIs_learning()) {
                    //课程--显示选择学习或者练习弹窗
                    initDialog(pos);
                } else {
                    //课程未开始--直接跳转到学习页面
                    SPUtils.putInt("course_id", learningCourseListBeans.get(pos).getCourse_id());
                    startActivityForResult(new Intent().putExtra("course_hour_id",
                            learningCourseListBeans.get(pos).getCourse_hour_id()).setClass(mContext, LearningActivity.class), 11);
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        learningBooksRv.setLayoutManager(manager);
        learningBooksRv.setAdapter(adapter);


        // The not-started list only opens the lesson list, with request code 10.
        final FragmentKrBookItemAdapter adapter0 = new FragmentKrBookItemAdapter(mContext, allBooksList, new FragmentKrBookItemAdapter.MyOrderAdapterFunc() {
            @Override
            public void itemClick(int pos) {
                LogUtils.e("sunnn", "  ---" + allBooksList.get(pos).getCourse_name());
                startActivityForResult(new Intent().putExtra("course_id",
                        allBooksList.get(pos).getCourse_id()).putExtra("course_name", allBooksList.get(pos).getCourse_name()).setClass(mContext, LearningCourseHourListActivity.class),10);
            }
        });
        LinearLayoutManager manager0 = new LinearLayoutManager(mContext);
        manager0.setOrientation(RecyclerView.VERTICAL);
        allBooksRv.setLayoutManager(manager0);
        allBooksRv.setAdapter(adapter0);
        allBooksRv.setNestedScrollingEnabled(false);//禁用嵌套滚动


    }

    @Override
    public void DownloadUserBrailleCourseListFail(String error_msg) {
        LogUtil.e("sunnn", "message is: " + error_msg);
        // Only the exact message "no user" shows the logout dialog; any other failure is just
        // logged.
        if (error_msg.equals("no user")) {
            UserLogoutDialog(mContext);
        }
    }

    @Override
    public void DownloadUserBrailleCourseListError() {

    }

    /**
     * Builds a dialog that cannot be dismissed by back or outside taps, so it closes only through
     * its close button or after one of the two actions runs; pos indexes the current learning
     * list.
     */
    public void initDialog(final int pos) {
        AlertDialog.Builder customizeDialog =new AlertDialog.Builder(mContext);
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_choose_learn_or_test,null);
        LinearLayout closeLayout=dialogView.findViewById(R.id.ll_choose_close);
        LinearLayout learningLayout=dialogView.findViewById(R.id.ll_choose_learning);
        LinearLayout testingLayout=dialogView.findViewById(R.id.ll_choose_testing);
        TextView learningTextView=dialogView.findViewById(R.id.tv_choose_learning);
        customizeDialog.setView(dialogView);
        customizeDialog.setCancelable(false);
        final AlertDialog alertDialog = customizeDialog.create();
        //课时名称
        String[] split = learningCourseListBeans.get(pos).getCourse_hour_name().split("课 ");
        // Shows the piece after the first "课 " separator, or the whole name when there is none;
        // for example "X课 Y课 Z" splits into ["X", "Y", "Z"] and shows "Y".
        if (split.length > 1) {
            learningTextView.setText(split[1]);
        } else {
            learningTextView.setText(learningCourseListBeans.get(pos).getCourse_hour_name());
        }
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        learningLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The course id is saved to preferences before learning opens with request code
                // 13, the same code used by the lesson-list tap.
                SPUtils.putInt("course_id", learningCourseListBeans.get(pos).getCourse_id());
                startActivityForResult(new Intent().putExtra("course_hour_id",
                        learningCourseListBeans.get(pos).getCourse_hour_id()).setClass(mContext, LearningActivity.class), 13);
                alertDialog.dismiss();
            }
        });
        testingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A positive remaining count opens practice with request code 12; at zero or
                // below, a course already shared only gets the limit notice, and an unshared one
                // gets the dialog with a share button.
                if (learningCourseListBeans.get(pos).getRemain_test_count() > 0) {
                    //直接进行练习
                    SPUtils.putInt("course_id", learningCourseListBeans.get(pos).getCourse_id());
                    startActivityForResult(new Intent().putExtra("course_hour_id",
                            learningCourseListBeans.get(pos).getCourse_hour_id()).setClass(mContext, TestingActivity.class), 12);
                } else {
                    //判断是否分享过
                    if (learningCourseListBeans.get(pos).isIs_activity_shared()) {
                        DialogUtils.getInstance().BrushUpperLimit0001Dialog(mContext, new DialogUtils.BrushUpperLimit0001Interface() {
                            @Override
                            public void BrushUpperLimitDetail() {

                            }
                        });
                    } else {
                        //调用弹窗分享
                        DialogUtils.getInstance().BrushUpperLimitDialog(mContext, new DialogUtils.BrushUpperLimitInterface() {
                            @Override
                            public void BrushUpperLimitDetail() {

                            }

                            @Override
                            public void BrushUpperLimitShare() {
                                String appVersionName = MyUtils.getAppVersionName(MainApplication.getAppContext());
                                // Appends the user id (0 when none is stored), the platform and
                                // the app version to the stored share URL; for example a stored
                                // URL "U", user 7 and version "V" give
                                // "U?userId=7&mobileType=Android&version=V".
                                String share_url = SPUtils.getString("share_url", "")+"?userId="+SPUtils.getInt("user_id",0)+"&mobileType=Android&version="+appVersionName;
                                String share_title = SPUtils.getString("share_title", "");
                                String share_content = SPUtils.getString("share_content", "");
                                ShareInfo shareInfo = new ShareInfo(share_url, share_title, share_content);
                                // The share panel is anchored on the page's root layout, with type
                                // 1.
                                umengShare.showShareDialog(mContext, llFragmentKrBooks, shareInfo, 1);
                            }
                        });
                    }
                }
                // The choice dialog closes on every practice path, after any follow-up dialog or
                // activity has been started.
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public void ShareBotton() {
        //友盟分享成功，调用上传用户接口
        uploadUserShareModel.KrZhiliaoUploadUserShare(2);
    }


}
