/*
 * Lists the user's own questions, loading every page of 20 one after another, and opens the detail
 * screen for a tapped question. Each success callback either appends the page and builds or
 * refreshes the adapter, or, in return mode, copies the comment list of the tapped question onto
 * its row; a full page triggers the next request at once. Result code 3001 restarts loading from
 * page 0, clearing the list first unless only the tapped row needs refreshing. isReturn,
 * questionId and selectPosition carry that state from the click through the result to the
 * callbacks.
 */
package cn.tormebex.brailledisplay.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.adapter.QuestionAndAnswerItemAdapter;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.http.bean.DownloadQuestionAndAnswerListBean;
import cn.tormebex.brailledisplay.http.model.DownloadQuestionAndAnswerListModel;
import cn.tormebex.brailledisplay.ui.question.QuestionAndAnswerDetailActivity;
import cn.tormebex.brailledisplay.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：我的提问
 */
public class MyAskActivity extends BaseActivity implements DownloadQuestionAndAnswerListModel.DownloadQuestionAndAnswerListInterface{
    DownloadQuestionAndAnswerListModel downloadQuestionAndAnswerListModel;
    /**
     * Accumulates every page loaded so far; clicks and the row patch index into it by position.
     */
    List<DownloadQuestionAndAnswerListBean.DataBean.QuestionAndAnswer> questionAndAnswers = new ArrayList<>();
    QuestionAndAnswerItemAdapter questionAndAnswerItemAdapter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_activitys_list)
    RecyclerView rvActivitysList;
    @BindView(R.id.ll_ask_null)
    LinearLayout llAskNull;

    /**
     * Zero-based page index requested with size 20; page 0 is the one that builds the adapter.
     */
    int page_index = 0;

    /**
     * Id and row of the last tapped question, used to find and patch that row after the detail
     * screen returns.
     */
    int questionId = 0;
    int selectPosition = 0;

    /**
     * Stays true through the page-by-page reload and is cleared when a short page ends it.
     */
    boolean isReturn = false;//是否是从详情页回来的



    @Override
    public int getLayoutId() {
        return R.layout.activity_my_ask;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("我的提问");

        downloadQuestionAndAnswerListModel = new DownloadQuestionAndAnswerListModel(mContext,this);
        // Starting from page 0 with an empty list makes the first success callback build the
        // adapter.
        page_index = 0;
        questionAndAnswers.clear();
        downloadQuestionAndAnswerListModel.KrZhiliaoDownloadUserQuestionAndAnswerList(20,page_index);

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == 3001){
            // in_type 0 keeps the list and refetches pages only to find the tapped question; any
            // other value clears and reloads everything.
            int type = data.getIntExtra("in_type",0);
            page_index = 0;
            if(type == 0){
                //只刷新选中项
                isReturn = true;
            }else{
                //重新加载整个列表
                questionAndAnswers.clear();
                if(questionAndAnswerItemAdapter != null){
                    questionAndAnswerItemAdapter.notifyDataSetChanged();
                }
                isReturn = false;
            }

            LogUtils.e("sunnn","------------------------");
            downloadQuestionAndAnswerListModel.KrZhiliaoDownloadUserQuestionAndAnswerList(20, page_index);
        }
    }

    @Override
    public void DownloadQuestionAndAnswerListError() {

    }

    @Override
    public void DownloadQuestionAndAnswerListSuccess(List<DownloadQuestionAndAnswerListBean.DataBean.QuestionAndAnswer> questions
    ) {
        // Return mode scans each page for questionId and copies its comment list onto the row at
        // selectPosition. Example: question 55 at row 23 lies on page 1, so page 0 matches nothing
        // and page 1 patches and redraws row 23.
        if(isReturn == true){
            for (int i = 0; i < questions.size(); i++) {
                if(questionId == questions.get(i).getQuestion_id()){
                    questionAndAnswers.get(selectPosition).setComment_list(questions.get(i).getComment_list());
                    questionAndAnswerItemAdapter.notifyItemChanged(selectPosition);
                }
            }

        }else{
            questionAndAnswers.addAll(questions);
            // The first page builds the adapter, or shows the empty view when nothing came back;
            // later pages only notify the existing adapter.
            if(page_index == 0){
                if(questionAndAnswers == null || questionAndAnswers.size() <= 0){
                    llAskNull.setVisibility(View.VISIBLE);
                }else{
                    llAskNull.setVisibility(View.GONE);
                    questionAndAnswerItemAdapter = new QuestionAndAnswerItemAdapter(mContext
                            , questionAndAnswers, 2 ,new QuestionAndAnswerItemAdapter.DocumentAdapterFunc() {
                        @Override
                        public void checkClick(int position) {
                            // Ignores positions past the end of the list.
                            if(position < questionAndAnswers.size()){
                                selectPosition = position;
                                questionId = questionAndAnswers.get(position).getQuestion_id();
                                // onActivityResult acts on result code 3001 whatever the request
                                // code.
                                startActivityForResult(new Intent().putExtra("question_id"
                                        ,questionAndAnswers.get(position).getQuestion_id())
                                        .putExtra("in_type",0)
                                        .setClass(mContext, QuestionAndAnswerDetailActivity.class),3001);
                            }
                        }
                    });

                    LinearLayoutManager linearLayoutManager= new LinearLayoutManager(mContext);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    rvActivitysList.setLayoutManager(linearLayoutManager);
                    rvActivitysList.setAdapter(questionAndAnswerItemAdapter);
                }
            }else{
                questionAndAnswerItemAdapter.notifyDataSetChanged();
            }

        }

        // A full page of 20 requests the next one; a shorter or null page ends loading. Example:
        // 45 questions give pages of 20, 20 and 5, and the third stops the chain; exactly 40 needs
        // a third, empty page to stop.
        if(questions != null && questions.size() == 20){
            page_index = page_index + 1;
            downloadQuestionAndAnswerListModel.KrZhiliaoDownloadUserQuestionAndAnswerList(20, page_index);
        }else{
            isReturn = false;
        }

    }

    @Override
    public void DownloadQuestionAndAnswerListFail(String message) {
        LogUtils.e("sunnn","message is: " + message);

        // Only "no user" opens the logout dialog; other failures are only logged.
        if (message.equals("no user")) {
            // 用户异常，弹出退出登录对话框
            UserLogoutDialog(mContext);
        }
    }
}
