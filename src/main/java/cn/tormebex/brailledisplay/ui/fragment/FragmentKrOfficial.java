/*
 * Lists official questions and answers in a vertical RecyclerView, fetched in pages of 10 through
 * DownloadQuestionAndAnswerListModel, and lets the user open one or ask a new question. initView
 * requests page 0. Each success callback appends the page and, while full pages of 10 keep
 * arriving, requests the next, so the whole list loads in sequence. isScreen decides whether
 * arriving pages are used at all. isReturn turns a refresh into one that only updates the comments
 * of the item last opened. page_index, questionId and selectPosition carry state between the
 * callbacks and onActivityResult.
 */
package cn.tormebex.brailledisplay.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.adapter.QuestionAndAnswerItemAdapter;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.http.bean.DownloadQuestionAndAnswerListBean;
import cn.tormebex.brailledisplay.http.model.DownloadQuestionAndAnswerListModel;
import cn.tormebex.brailledisplay.ui.login.LoginActivity;
import cn.tormebex.brailledisplay.ui.question.AskQuestionActivity;
import cn.tormebex.brailledisplay.ui.question.QuestionAndAnswerDetailActivity;
import cn.tormebex.brailledisplay.utils.LogUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 官方
 */
public class FragmentKrOfficial extends BaseFragment implements DownloadQuestionAndAnswerListModel.DownloadQuestionAndAnswerListInterface {

    @BindView(R.id.rv_activitys_list)
    RecyclerView rvActivitysList;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    QuestionAndAnswerItemAdapter questionAndAnswerItemAdapter;

    DownloadQuestionAndAnswerListModel downloadQuestionAndAnswerListModel;

    /**
     * Backing list shared with the adapter. It is mutated in place so the adapter sees appends and
     * clears.
     */
    List<DownloadQuestionAndAnswerListBean.DataBean.QuestionAndAnswer> questionAndAnswers = new ArrayList<>();

    /**
     * Zero-based number of the page last requested.
     */
    int page_index = 0;
    /**
     * questionId and selectPosition record the item last opened, so a refresh can patch just that
     * row.
     */
    int questionId = 0;
    int selectPosition = 0;

    /**
     * While true, arriving pages only update the selected item's comments instead of being
     * appended.
     */
    boolean isReturn = false;
    boolean isScreen = false;

    @OnClick({R.id.ll_official_ask_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_official_ask_question:
                // Both stored flags must be true to open the ask screen directly with request
                // 3000. Otherwise login opens with input_type 3 and btn_index 0 under request
                // 2000.
                if (SPUtils.getBoolean("isLogin", false) && SPUtils.getBoolean("is500Login", false)) {
                    startActivityForResult(new Intent().setClass(mContext, AskQuestionActivity.class), 3000);
                } else {
                    startActivityForResult(new Intent().putExtra("input_type", 3)
                            .putExtra("btn_index", 0)
                            .setClass(mContext, LoginActivity.class), 2000);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_kr_official;
    }

    @Override
    public void initView() {
        downloadQuestionAndAnswerListModel = new DownloadQuestionAndAnswerListModel(mContext, this);

        isScreen = true;
        isReturn = false;
        page_index = 0;
        questionAndAnswers.clear();
        // The page size of 10 must match the full-page check in the success callback that decides
        // whether to fetch more.
        downloadQuestionAndAnswerListModel.KrZhiliaoDownloadQuestionAndAnswerList(10, page_index);
    }

    @Override
    public void onResume() {
        super.onResume();
        isScreen = true;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Binds to the view returned by the base class and keeps the unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With isScreen false, any page still arriving clears the list instead of touching the
        // unbound views.
        isScreen = false;
        page_index = 0;
        unbinder.unbind();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On result 3001, paging restarts at 0. in_type 0 refetches pages to patch only the opened
        // item, and any other value clears the list and rebuilds it from scratch.
        if (resultCode == 3001) {
            int inType = data.getIntExtra("in_type", 0);
            isScreen = true;
            page_index = 0;
            if (inType == 0) {
                isReturn = true;
            } else {
                isReturn = false;
                questionAndAnswers.clear();
                if (questionAndAnswerItemAdapter != null) {
                    questionAndAnswerItemAdapter.notifyDataSetChanged();
                }
            }
            LogUtils.e("tracer", "------------------------");
            downloadQuestionAndAnswerListModel.KrZhiliaoDownloadQuestionAndAnswerList(10, page_index);

        } else if (resultCode == 1080) {
            startActivityForResult(new Intent().setClass(mContext, AskQuestionActivity.class), 3000);
        }
    }

    @Override
    public void DownloadQuestionAndAnswerListSuccess(List<DownloadQuestionAndAnswerListBean.DataBean.QuestionAndAnswer> question_and_answer_list) {
        LogUtils.e("tracer", "isScreen is :" + isScreen + "     -----     isReturn is:" + isReturn);
        if (isScreen) {
            if (isReturn) {
                int index;
                // Checks every returned item against questionId and copies a match's comment list
                // into the entry at selectPosition. Example: the user opened row 4 with question
                // id 37; pages are refetched from 0, and whichever page holds id 37 refreshes row
                // 4 only.
                for (index = 0; index < question_and_answer_list.size(); index++) {
                    if (questionId == question_and_answer_list.get(index).getQuestion_id()) {
                        questionAndAnswers.get(selectPosition).setComment_list(question_and_answer_list.get(index).getComment_list());
                        questionAndAnswerItemAdapter.notifyItemChanged(selectPosition);
                    }
                }
            } else {
                // Appends the page, then either builds the adapter and layout manager on page 0 or
                // only notifies the adapter on later pages.
                questionAndAnswers.addAll(question_and_answer_list);
                if (page_index == 0) {
                    // The adapter's click handler saves position and id before opening the detail
                    // screen with request 3001 and in_type 0, so the return path can find the row.
                    questionAndAnswerItemAdapter = new QuestionAndAnswerItemAdapter(mContext, questionAndAnswers, 1, new QuestionAndAnswerItemAdapter.DocumentAdapterFunc() {
                        @Override
                        public void checkClick(int position) {
                            // Ignores positions past the end of the list.
                            if (position < questionAndAnswers.size()) {
                                selectPosition = position;
                                questionId = questionAndAnswers.get(position).getQuestion_id();
                                startActivityForResult(new Intent().putExtra("question_id", questionAndAnswers.get(position).getQuestion_id())
                                        .putExtra("in_type", 0)
                                        .setClass(mContext, QuestionAndAnswerDetailActivity.class), 3001);
                            }
                        }
                    });
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    rvActivitysList.setLayoutManager(linearLayoutManager);
                    rvActivitysList.setAdapter(questionAndAnswerItemAdapter);
                } else {
                    questionAndAnswerItemAdapter.notifyDataSetChanged();
                }
            }
            // A page of exactly 10 may have more after it, so the next page is requested at once.
            // A shorter or empty page ends loading and leaves return mode. Example: 23 items
            // arrive as 10, 10 and 3 over pages 0, 1 and 2.
            if (question_and_answer_list != null && question_and_answer_list.size() == 10) {
                page_index++;
                downloadQuestionAndAnswerListModel.KrZhiliaoDownloadQuestionAndAnswerList(10, page_index);
            } else {
                isReturn = false;
            }
        } else {
            // When the fragment is off screen, paging resets and the collected items are dropped.
            page_index = 0;
            questionAndAnswers.clear();
        }
    }

    @Override
    public void DownloadQuestionAndAnswerListFail(String message) {
        LogUtils.e("tracer", "message is: " + message);
        // Only "no user" is acted on, by opening the shared logout dialog. Other messages are only
        // logged.
        if (message.equals("no user")) {
            BaseActivity.UserLogoutDialog(mContext);
        }
    }

    @Override
    public void DownloadQuestionAndAnswerListError() {

    }

}
