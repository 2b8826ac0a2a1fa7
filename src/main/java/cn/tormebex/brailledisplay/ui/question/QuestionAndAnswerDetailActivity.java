/*
 * Shows one question with its answers and lets the user post an answer, reply to or reward an
 * answer through adapter callbacks, or share the question. The question id is read from the
 * launching intent in initView. Each onResume resets paging and asks the model for page 0. Each
 * DownloadQuestionAndAnswerSuccess fills the header, appends comments to commentLists and, when a
 * page holds 20 items, requests the next page, so pages arrive in a chain. Posting goes through
 * initPopupWindows, and upload successes clear the list and restart at page 0.
 */
package cn.tormebex.brailledisplay.ui.question;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.adapter.QuestionAndAnswerDetailAdapter;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.base.MainApplication;
import cn.tormebex.brailledisplay.http.api.HttpConstant;
import cn.tormebex.brailledisplay.http.bean.DownloadQuestionAndAnswerBean;
import cn.tormebex.brailledisplay.http.model.QuestionAndAnswerDetailModel;
import cn.tormebex.brailledisplay.share.ShareInfo;
import cn.tormebex.brailledisplay.share.UmengShare;
import cn.tormebex.brailledisplay.ui.login.LoginActivity;
import cn.tormebex.brailledisplay.utils.KrUtils;
import cn.tormebex.brailledisplay.utils.MyUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;
import cn.tormebex.brailledisplay.constant.Constants;

import com.netease.neliveplayer.playerkit.common.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class QuestionAndAnswerDetailActivity extends BaseActivity implements UmengShare.UmengShareInterface, QuestionAndAnswerDetailModel.QuestionAndAnswerDetailInterface {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_question_and_answer_share)
    LinearLayout llQuestionAndAnswerShare;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ask_question_and_answer_detail;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Stays 0 when the intent lacks the extra; it is sent with every download, answer upload and
     * share link.
     */
    int question_id = 0;
    /**
     * Set by the adapter callbacks just before a reply popup or reward request, and read later
     * when the reply is sent.
     */
    int comment_id = 0;
    int inType = 0;
    /**
     * Refreshed on each download; it picks the hint text shown in the answer popup.
     */
    boolean isHasFinishedReward = false;
    /**
     * shareTitle and shareContent come from the latest download and stay empty strings until the
     * first success.
     */
    String shareTitle = "";
    String shareContent = "";
    /**
     * The one list the adapter holds. It is cleared before each page-0 reload and appended to, so
     * later pages reach the adapter without rebuilding it.
     */
    List<DownloadQuestionAndAnswerBean.DataBean.CommentList> commentLists = new ArrayList<>();

    InputMethodManager inputMethodManager;
    QuestionAndAnswerDetailAdapter questionAndAnswerDetailAdapter;
    QuestionAndAnswerDetailModel questionAndAnswerDetailModel;
    UmengShare umengShare;

    @Override

    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void initView() {
        // Used by the popup to show and hide the soft keyboard.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        tvTitle.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            question_id = intent.getIntExtra("question_id", 0);
            inType = intent.getIntExtra("in_type", 0);
        }
        // Model and share helper both take this activity as context and as callback target.
        questionAndAnswerDetailModel = new QuestionAndAnswerDetailModel(this, this);
        umengShare = new UmengShare(this, this);
    }

    /**
     * Zero-based index of the page last requested; 0 makes the next success build a new adapter.
     */
    int pageIndex = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from login or sharing, so the whole list
        // reloads; clearing first keeps comments from being duplicated.
        pageIndex = 0;
        commentLists.clear();
        questionAndAnswerDetailModel.KrZhiliaoDownloadQuestionAndAnswer(question_id, 20, pageIndex);
    }

    /**
     * cursor and before_length are filled by the text watcher's first two callbacks and read in
     * afterTextChanged.
     */
    int cursor = 0;
    int before_length;

    @OnClick({R.id.iv_back, R.id.ll_question_and_answer_comment, R.id.ll_question_and_answer_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Result 3001 carries in_type back to the caller, the same as the back key.
                setResult(3001, new Intent().putExtra("in_type", inType));
                finish();
                break;
            case R.id.ll_question_and_answer_comment:
                // Both stored flags must be true. Otherwise login opens with request code 2000,
                // and onActivityResult opens the popup when it returns 1080.
                if (SPUtils.getBoolean("isLogin", false) && SPUtils.getBoolean("is500Login", false)) {
                    initPopupWindows(0);
                } else {
                    startActivityForResult(new Intent().putExtra("input_type", 3).putExtra("btn_index", 0).setClass(mContext, LoginActivity.class), 2000);
                }
                break;
            case R.id.ll_question_and_answer_share:
                String currentVersion = MyUtils.getAppVersionName(MainApplication.getAppContext());
                // Built from the share base, the stored user id (0 if none), the app version name
                // and question_id.
                String url = HttpConstant.BASE_URL_SHARE + "zhiliaoquestionshare.html?userId=" + SPUtils.getInt("user_id", 0) + "&mobileType=Android&version=" + currentVersion + "&qustionId=" + question_id;
                ShareInfo shareInfo = new ShareInfo(url, shareTitle, shareContent);
                umengShare.showShareDialog(QuestionAndAnswerDetailActivity.this, llQuestionAndAnswerDetail, shareInfo, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any screen returning 1080 opens the answer popup.
        if (resultCode == 1080) {
            initPopupWindows(0);
        }
    }

    @BindView(R.id.tv_activity_list_item_ask_author)
    TextView tvActivityListItemAskAuthor;
    @BindView(R.id.tv_activity_list_item_ask_author_pay)
    TextView tvActivityListItemAskAuthorPay;
    @BindView(R.id.tv_activity_list_item_ask_question)
    TextView tvActivityListItemAskQuestion;
    @BindView(R.id.tv_answer_num)
    TextView tvAnswerNum;
    @BindView(R.id.tv_question_and_answer_comment)
    TextView tvQuestionAndAnswerComment;
    @BindView(R.id.ll_question_and_answer_comment)
    LinearLayout llQuestionAndAnswerComment;
    @BindView(R.id.ll_question_and_answer_detail)
    LinearLayout llQuestionAndAnswerDetail;
    @BindView(R.id.rv_question_and_answer_comment)
    RecyclerView rvQuestionAndAnswerComment;

    @Override
    public void DownloadQuestionAndAnswerSuccess(DownloadQuestionAndAnswerBean.DataBean downloadQuestionAndAnswerBean) {
        // A null comment list is tolerated; the header is still updated from this response.
        if (downloadQuestionAndAnswerBean.getComment_list() != null) {
            commentLists.addAll(downloadQuestionAndAnswerBean.getComment_list());
        }
        tvActivityListItemAskAuthor.setText(downloadQuestionAndAnswerBean.getAuthor_nickname());
        tvActivityListItemAskQuestion.setText(downloadQuestionAndAnswerBean.getQuestion());
        shareTitle = downloadQuestionAndAnswerBean.getShare_title();
        shareContent = downloadQuestionAndAnswerBean.getShare_content();
        isHasFinishedReward = downloadQuestionAndAnswerBean.isHas_finished_reward();
        // Three header states: reward finished, reward with days left, or no reward. For example,
        // total_reward 50, not finished, left_days 3 and answer_count 7 gives "剩余3天  7个回答" and the
        // bounty hint.
        if (downloadQuestionAndAnswerBean.getTotal_reward() > 0) {
            tvActivityListItemAskAuthorPay.setText("悬赏" + downloadQuestionAndAnswerBean.getTotal_reward() + "知币");
            if (downloadQuestionAndAnswerBean.isHas_finished_reward()) {
                tvAnswerNum.setText("已打赏  " + downloadQuestionAndAnswerBean.getAnswer_count() + "个回答");
                tvQuestionAndAnswerComment.setText("写下你的回答…");
            } else {
                tvAnswerNum.setText("剩余" + downloadQuestionAndAnswerBean.getLeft_days() + "天  " + downloadQuestionAndAnswerBean.getAnswer_count() + "个回答");
                tvQuestionAndAnswerComment.setText("抢答赚知币…");
            }
        } else {
            tvActivityListItemAskAuthorPay.setText("");
            tvAnswerNum.setText(downloadQuestionAndAnswerBean.getAnswer_count() + "个回答");
            tvQuestionAndAnswerComment.setText("写下你的回答…");
        }
        // The question's author gets no compose bar.
        if (downloadQuestionAndAnswerBean.isIs_author()) {
            llQuestionAndAnswerComment.setVisibility(View.GONE);
        } else {
            llQuestionAndAnswerComment.setVisibility(View.VISIBLE);
        }
        // Only page 0 builds the adapter, passing the author and finished flags from that
        // response; later pages just notify, so those flags keep their page-0 values.
        if (pageIndex == 0) {
            questionAndAnswerDetailAdapter = new QuestionAndAnswerDetailAdapter(QuestionAndAnswerDetailActivity.this, downloadQuestionAndAnswerBean.isIs_author(), downloadQuestionAndAnswerBean.isHas_finished_reward(), commentLists, new QuestionAndAnswerDetailAdapter.QuestionAndAnswerDetailFunc() {
                @Override
                public void checkClick(int position) {
                    // Position indexes commentLists, the adapter's own list, so it matches the
                    // tapped row.
                    comment_id = commentLists.get(position).getComment_id();
                    initPopupWindows(1);
                }

                @Override
                public void rewardClick(int position) {
                    comment_id = commentLists.get(position).getComment_id();
                    questionAndAnswerDetailModel.KrZhiliaoUploadRewardGoodAnswer(comment_id);
                }
            });
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvQuestionAndAnswerComment.setLayoutManager(mLinearLayoutManager);
            rvQuestionAndAnswerComment.setAdapter(questionAndAnswerDetailAdapter);
        } else {
            if (questionAndAnswerDetailAdapter != null) {
                questionAndAnswerDetailAdapter.notifyDataSetChanged();
            }
        }

        // a full page means there may be more comments to load
        if (downloadQuestionAndAnswerBean.getComment_list() != null && downloadQuestionAndAnswerBean.getComment_list().size() == 20) {
            // Every full page starts another request at once. The chain stops at a short or null
            // page, so 40 comments take three requests, the last returning none.
            pageIndex = pageIndex + 1;
            questionAndAnswerDetailModel.KrZhiliaoDownloadQuestionAndAnswer(question_id, 20, pageIndex);
        }
    }

    @Override
    public void DownloadQuestionAndAnswerError() {

    }

    @Override
    public void DownloadQuestionAndAnswerFail(String failString) {
        // Only the exact message "no user" triggers the logout dialog; any other failure is just
        // logged.
        LogUtil.e("qa_detail", "message is: " + failString);
        if (failString.equals("no user")) {
            UserLogoutDialog(mContext);
        }
    }

    @Override
    public void UploadUserAnswerSuccess() {
        KrUtils.toast("提交成功");
        // Resetting to page 0 rebuilds the adapter so the new answer appears.
        pageIndex = 0;
        commentLists.clear();
        questionAndAnswerDetailModel.KrZhiliaoDownloadQuestionAndAnswer(question_id, 20, pageIndex);
    }

    @Override
    public void UploadUserAnswerError() {

    }

    @Override
    public void UploadUserAnswerFail(String failString) {

    }

    @Override
    public void UploadAuthorAnswerReplySuccess() {
        KrUtils.toast("提交成功");
        pageIndex = 0;
        commentLists.clear();
        questionAndAnswerDetailModel.KrZhiliaoDownloadQuestionAndAnswer(question_id, 20, pageIndex);
    }

    @Override
    public void UploadRewardGoodAnswerSuccess() {
        KrUtils.toast("打赏成功");
        pageIndex = 0;
        commentLists.clear();
        questionAndAnswerDetailModel.KrZhiliaoDownloadQuestionAndAnswer(question_id, 20, pageIndex);
    }


    /**
     * Holds the most recent popup so a second open can be refused while it shows.
     */
    PopupWindow popupWindow;

    public void initPopupWindows(final int commentType) {
        // Repeated taps while the popup is visible return here instead of stacking popups.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        final LinearLayout popLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.pop_master_class_comment, null);
        popupWindow = new PopupWindow(popLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Dims the activity with alpha 0.4 and FLAG_DIM_BEHIND; the dismiss listener restores
        // both.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.4f;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
        popupWindow.setFocusable(true);
        // A focusable PopupWindow needs a background drawable to close on outside touches.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.Popupwindow);
        int[] location = new int[2];
        llQuestionAndAnswerDetail.getLocationOnScreen(location);
        // Anchored bottom-left, with the detail layout's on-screen top passed as a negative y
        // offset.
        popupWindow.showAtLocation(llQuestionAndAnswerDetail, Gravity.BOTTOM | Gravity.LEFT, 0, -location[1]);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        LinearLayout llPopMasterClassCommentClose = popLayout.findViewById(R.id.ll_pop_master_class_comment_close);
        final EditText etPopMasterClassComment = popLayout.findViewById(R.id.et_pop_master_class_comment);
        // Type 0 is an answer to the question and type 1 a reply to comment_id. Any other value
        // keeps the layout's hint, and send then uploads nothing.
        if (commentType == 0) {
            if (isHasFinishedReward) {
                etPopMasterClassComment.setHint("写下你的回答，300字以内..");
            } else {
                etPopMasterClassComment.setHint("抢答赚知币，300字以内...");
            }
        } else if (commentType == 1) {
            etPopMasterClassComment.setHint("写下你的回复，300字以内...");
        }

        etPopMasterClassComment.requestFocus();
        etPopMasterClassComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Length before the edit minus the chars being replaced; afterTextChanged needs it
                // to work out how many chars this edit inserted.
                before_length = s.length() - count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (null != s) {
                    // The toast repeats on each change while over the limit; afterTextChanged does
                    // the trimming.
                    if (s.length() > Constants.COMMENT_LIMIT) {
                        KrUtils.toast("最多输入300字");
                    }
                }

                // Start of this change, where any inserted text begins.
                cursor = start;
            }

            @Override
            public void afterTextChanged(Editable str) {
                int length = str.length();
                if (length > Constants.COMMENT_LIMIT) {
                    // For a limit of 300: 298 chars, 5 pasted at cursor 10 gives length 303, add
                    // 5, n 3, i 12, j 15. So the last 3 inserted chars are cut and 2 are kept.
                    int add = length - before_length;
                    int n = length - Constants.COMMENT_LIMIT;
                    int i = cursor + (add - n);
                    int j = cursor + add;
                    //现在的文本
                    Editable newStr = str.delete(i, j);
                    // Replacing the text runs the watcher again, but the length is now at the
                    // limit, so that pass changes nothing. The caret goes to the end of the kept
                    // insertion.
                    etPopMasterClassComment.setText(newStr.toString());
                    etPopMasterClassComment.setSelection(i);
                }
            }
        });
        if (inputMethodManager != null) {
            // Raises the keyboard together with the popup.
            inputMethodManager.toggleSoftInput(0,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        LinearLayout llPopMasterClassSend = popLayout.findViewById(R.id.ll_pop_master_class_send);
        llPopMasterClassCommentClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Hides the keyboard with the popup so it does not stay over the activity.
                inputMethodManager.hideSoftInputFromWindow(etPopMasterClassComment.getWindowToken(), 0);
            }
        });

        llPopMasterClassSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: non-empty, no emoji, then within COMMENT_LIMIT, each
                // failure giving its own toast.
                String comment = etPopMasterClassComment.getText().toString();
                if (comment.length() > 0) {
                    if (!MyUtils.containsEmoji(comment)) {
                        if (comment.length() <= Constants.COMMENT_LIMIT) {
                            if (commentType == 0) {
                                questionAndAnswerDetailModel.KrZhiliaoUploadUserAnswer(question_id, comment);
                            } else if (commentType == 1) {
                                questionAndAnswerDetailModel.KrZhiliaoUploadAuthorAnswerReply(comment_id, comment);
                            }
                        } else {
                            KrUtils.toast("评论内容长度不能超过300个字");
                        }
                    } else {
                        KrUtils.toast("评论内容暂不支持输入表情");
                    }
                } else {
                    KrUtils.toast("评论内容不能为空");
                }
                // Every branch, including a failed check, hides the keyboard and dismisses the
                // popup, so typed text is not kept.
                inputMethodManager.hideSoftInputFromWindow(etPopMasterClassComment.getWindowToken(), 0);
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dimming applied when the popup opened.
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1.0f;
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mContext.getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    public void ShareBotton() {

    }

    @Override
    public void getShareContentSuccess(String shareContent, String shareTitle) {

    }

    @Override
    public void ShareSuccess() {

    }

    @Override
    public void ShareFail() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns the same 3001 result as the back arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(3001, new Intent().putExtra("in_type", inType));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
