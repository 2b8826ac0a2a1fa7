/*
 * Runs a search screen: every non-empty edit of the search field sends the text to
 * searchCourseModel, and results come back through the DownloadUserDocList callbacks this activity
 * implements. On success the response fills four sections (courses, tests, documents, questions
 * and answers). Each section has its own RecyclerView and a click handler that opens a detail,
 * audition, list or pay screen. Before a pay flow starts, the row's position is saved with
 * SPUtils, and onActivityResult reads it back to mark that row paid or to repeat the search. The
 * result lists are fields shared by the request path, the click handlers and the result handler.
 */
package cn.tormebex.brailledisplay.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.adapter.SearchCourseItemAdapter;
import cn.tormebex.brailledisplay.adapter.SearchDocItemAdapter;
import cn.tormebex.brailledisplay.adapter.SearchQuestionItemAdapter;
import cn.tormebex.brailledisplay.adapter.SearchTestItemAdapter;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.http.bean.SearchCourseListBean;
import cn.tormebex.brailledisplay.http.bean.SearchCourseBean;
import cn.tormebex.brailledisplay.http.bean.SearchDocListBean;
import cn.tormebex.brailledisplay.http.bean.SubJectListBean;
import cn.tormebex.brailledisplay.http.model.SearchCourseModel;
import cn.tormebex.brailledisplay.ui.job.JobAdvancedBlockCourseHourListActivity;
import cn.tormebex.brailledisplay.ui.job.JobAdvancedBlockPaymentListActivity;
import cn.tormebex.brailledisplay.ui.job.JobAdvancedBlockPaymentTestListActivity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCourseAuditionActivity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCourseHourListActivity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCoursePayActivity;
import cn.tormebex.brailledisplay.ui.question.QuestionAndAnswerDetailActivity;
import cn.tormebex.brailledisplay.ui.trans.DocumentDetailActivity;
import cn.tormebex.brailledisplay.utils.SPUtils;

import com.netease.neliveplayer.playerkit.common.log.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 作用：搜索主界面
 * 描述：搜索课程、考试、文档、问答
 */
public class SearchCourseActivity extends BaseActivity implements SearchCourseModel.DownloadUserDocListModelInterface {
    /**
     * Set by SearchCourseActivity_ViewBinding from these layout ids; each ll field is a section
     * container shown or hidden per response, and each rv field is that section's list.
     */
    @BindView(R.id.et_search_course)
    TextView etSearchCourse;
    @BindView(R.id.ll_search_course)
    LinearLayout llSearchCourse;
    @BindView(R.id.tv_search_course_title)
    TextView tvSearchCourseTitle;
    @BindView(R.id.rv_search_course)
    RecyclerView rvSearchCourse;
    @BindView(R.id.ll_search_test)
    LinearLayout llSearchTest;
    @BindView(R.id.tv_search_test_title)
    TextView tvSearchTestTitle;
    @BindView(R.id.rv_search_test)
    RecyclerView rvSearchTest;
    @BindView(R.id.ll_search_doc)
    LinearLayout llSearchDoc;
    @BindView(R.id.tv_search_doc_title)
    TextView tvSearchDocTitle;
    @BindView(R.id.rv_search_doc)
    RecyclerView rvSearchDoc;
    @BindView(R.id.ll_search_question)
    LinearLayout llSearchQuestion;
    @BindView(R.id.tv_search_question_title)
    TextView tvSearchQuestionTitle;
    @BindView(R.id.rv_search_question)
    RecyclerView rvSearchQuestion;
    /**
     * Shown only when a response has no items in any of the four sections; llSearchResult below
     * wraps all sections.
     */
    @BindView(R.id.ll_search_result_null)
    LinearLayout llSearchResultNull;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;

    /**
     * Hold the latest response. All but courseListBeans are replaced by the response's own lists,
     * so these starting ArrayLists only serve until the first success.
     */
    List<SearchCourseListBean> jobAdvancedBlockListBeans = new ArrayList<>();
    List<SearchCourseListBean> masterCourseListBeans = new ArrayList<>();
    /**
     * The one list object behind the course adapter, merging master and job block courses; the
     * course click handler and onActivityResult index into it.
     */
    List<SearchCourseListBean> courseListBeans = new ArrayList<>();
    List<SearchCourseBean.DataBean.QuestionAndAnswer> questionAndAnswers = new ArrayList<>();
    List<SubJectListBean> subJectListBeans = new ArrayList<>();
    List<SearchDocListBean> searchDocListBeans = new ArrayList<>();
    SearchCourseModel searchCourseModel;
    SearchCourseItemAdapter searchCourseItemAdapter;
    SearchQuestionItemAdapter searchQuestionItemAdapter;
    SearchTestItemAdapter searchTestItemAdapter;
    SearchDocItemAdapter searchDocItemAdapter;
    InputMethodManager inputMethodManager;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_course;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Starts with both result panels hidden and every list empty, so nothing is shown until a
        // response arrives.
        llSearchResultNull.setVisibility(View.GONE);
        llSearchResult.setVisibility(View.GONE);
        jobAdvancedBlockListBeans.clear();
        masterCourseListBeans.clear();
        courseListBeans.clear();
        questionAndAnswers.clear();
        subJectListBeans.clear();
        searchDocListBeans.clear();
        // Created once here and reused for every query typed on this screen.
        searchCourseModel = new SearchCourseModel(SearchCourseActivity.this, SearchCourseActivity.this);
        etSearchCourse.requestFocus();
        // Asks for the keyboard 200 ms after requesting focus; the task runs on the Timer's own
        // background thread, not the main thread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                inputMethodManager.showSoftInput(etSearchCourse, 0);
            }
        }, 200);
        etSearchCourse.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key only hides the keyboard and consumes the event. The
                // query itself is sent from onTextChanged, so pressing search sends nothing new.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    if (getCurrentFocus() != null) {
                        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), inputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    return true;
                }
                return false;
            }
        });
        etSearchCourse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit hides both panels at once. When the field becomes empty, no request is
                // made and the screen stays blank.
                llSearchResultNull.setVisibility(View.GONE);
                llSearchResult.setVisibility(View.GONE);
                if (s.length() > 0) {
                    // Emptied before each request, so nothing of the old results is shown or clicked
                    // while the new ones are on their way.
                    jobAdvancedBlockListBeans.clear();
                    masterCourseListBeans.clear();
                    courseListBeans.clear();
                    questionAndAnswers.clear();
                    subJectListBeans.clear();
                    searchDocListBeans.clear();
                    // One request per change: typing "abc" sends "a", then "ab", then "abc", and
                    // each success rebuilds the sections from its own response.
                    searchCourseModel.KrZhiliaoSearchCourse(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_search_course_job_clear, R.id.tv_search_course_job_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_course_job_clear:
                // Setting empty text also runs onTextChanged with length 0, which hides the panels
                // without sending a request; the clears and hides below then empty the lists as
                // well.
                etSearchCourse.setText("");
                etSearchCourse.setHint("搜索内容");
                etSearchCourse.setFocusable(true);
                jobAdvancedBlockListBeans.clear();
                masterCourseListBeans.clear();
                courseListBeans.clear();
                questionAndAnswers.clear();
                subJectListBeans.clear();
                searchDocListBeans.clear();
                llSearchResultNull.setVisibility(View.GONE);
                llSearchResult.setVisibility(View.GONE);
                break;
            case R.id.tv_search_course_job_cancel:
                //隐藏软键盘
                if (getCurrentFocus() != null) {
                    // Hides the keyboard through the focused view's window token before closing;
                    // with no focused view this step is skipped.
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), inputMethodManager.HIDE_NOT_ALWAYS);
                }
                finish();
                break;
        }
    }

    @Override
    public void DownloadUserDocListSuccess(SearchCourseBean.DataBean dataBean) {
        // Every section is hidden first, so a section filled by an earlier response does not stay
        // visible when the new response has no items of that kind.
        llSearchResult.setVisibility(View.GONE);
        llSearchResultNull.setVisibility(View.GONE);
        llSearchCourse.setVisibility(View.GONE);
        llSearchQuestion.setVisibility(View.GONE);
        llSearchTest.setVisibility(View.GONE);
        llSearchDoc.setVisibility(View.GONE);

        // Four lists are replaced by the response's own lists. courseListBeans stays the same
        // object, is emptied of an earlier response still shown, and receives master courses
        // first, then job block courses. With 2 master and 3 job courses, positions 0-1 are master
        // courses and 2-4 are job courses. The click handler depends on this order.
        jobAdvancedBlockListBeans = dataBean.getJob_advanced_block_list();
        masterCourseListBeans = dataBean.getMaster_course_list();
        questionAndAnswers = dataBean.getQuestion_and_answer_list();
        subJectListBeans = dataBean.getSubject_list();
        searchDocListBeans = dataBean.getDoc_list();
        courseListBeans.clear();
        courseListBeans.addAll(masterCourseListBeans);
        courseListBeans.addAll(jobAdvancedBlockListBeans);
        // The result panel shows if any of the four sections has items. Otherwise only the
        // empty-result panel appears and no adapter is built. The null checks let a missing list
        // count as empty.
        if ((courseListBeans != null && courseListBeans.size() > 0) || (questionAndAnswers != null && questionAndAnswers.size() > 0) || (subJectListBeans != null && subJectListBeans.size() > 0) || (searchDocListBeans != null && searchDocListBeans.size() > 0)) {
            llSearchResult.setVisibility(View.VISIBLE);
        } else {
            llSearchResultNull.setVisibility(View.VISIBLE);
            return;
        }
        if (courseListBeans != null && courseListBeans.size() > 0) {
            llSearchCourse.setVisibility(View.VISIBLE);
            // A new adapter is built and attached for each response instead of updating the
            // previous one.
            searchCourseItemAdapter = new SearchCourseItemAdapter(SearchCourseActivity.this,
                    courseListBeans, new SearchCourseItemAdapter.TitleItemInterface() {
                @Override
                public void onItemClick(int position) {
                    if (position < courseListBeans.size()) {
                        // Relies on the merge order: any position below
                        // masterCourseListBeans.size() is a master course, and every later one is
                        // a job block course.
                        if (position < masterCourseListBeans.size()) {
                            if (courseListBeans.get(position).isHas_payed()) {
                                // A paid master course stores 1000 instead of its position.
                                // onActivityResult marks a row paid only when the stored value is
                                // below courseListBeans.size(), so with 1000 or fewer courses no
                                // row changes.
                                SPUtils.putInt("search_master_course_position", 1000);
                                startActivityForResult(new Intent().setClass(SearchCourseActivity.this, GrandMasterCourseHourListActivity.class)
                                        .putExtra("from_page", "10")
                                        .putExtra("course_id", courseListBeans.get(position).getCourse_id()), 1050);
                            } else {
                                // Saves the unpaid master course's position so onActivityResult
                                // can mark that row paid; in_type is 0 here and 3 for job block
                                // courses.
                                SPUtils.putInt("search_master_course_position", position);
                                startActivityForResult(new Intent().putExtra("course_id", courseListBeans.get(position).getCourse_id())
                                        .putExtra("in_type", 0)
                                        .setClass(SearchCourseActivity.this, GrandMasterCourseAuditionActivity.class), 1101);
                            }
                        } else {
                            if (courseListBeans.get(position).isHas_payed()) {
                                // A paid job block course opens its hour list with no result
                                // expected and passes the course's reversed-order flag along.
                                startActivity(new Intent().putExtra("course_id", courseListBeans.get(position).getCourse_id())
                                        .putExtra("is_reversed_order", courseListBeans.get(position).isIs_reversed_order())
                                        .setClass(SearchCourseActivity.this, JobAdvancedBlockCourseHourListActivity.class));
                            } else {
                                // Shares the search_master_course_position key with master
                                // courses; the value is a position in courseListBeans, so it
                                // already includes the offset of the master courses.
                                SPUtils.putInt("search_master_course_position", position);
                                startActivityForResult(new Intent().putExtra("course_id", courseListBeans.get(position).getCourse_id())
                                        .putExtra("in_type", 3)
                                        .setClass(SearchCourseActivity.this, GrandMasterCourseAuditionActivity.class), 1101);
                            }
                        }
                    }
                }
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvSearchCourse.setLayoutManager(linearLayoutManager);
            rvSearchCourse.setAdapter(searchCourseItemAdapter);
        }

        if (questionAndAnswers != null && questionAndAnswers.size() > 0) {
            llSearchQuestion.setVisibility(View.VISIBLE);
            searchQuestionItemAdapter = new SearchQuestionItemAdapter(SearchCourseActivity.this, questionAndAnswers, new SearchQuestionItemAdapter.TitleItemInterface() {
                @Override
                public void onItemClick(int position) {

                    // The size check keeps a stale click from indexing past a list that was
                    // emptied after this adapter was built.
                    if (position < questionAndAnswers.size()) {
                        startActivity(new Intent()
                                .putExtra("question_id", questionAndAnswers.get(position).getQuestion_id())
                                .putExtra("in_type", 2)
                                .setClass(mContext, QuestionAndAnswerDetailActivity.class));
                    }
                }
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvSearchQuestion.setLayoutManager(linearLayoutManager);
            rvSearchQuestion.setAdapter(searchQuestionItemAdapter);
        }
        if (subJectListBeans != null && subJectListBeans.size() > 0) {
            llSearchTest.setVisibility(View.VISIBLE);
            searchTestItemAdapter = new SearchTestItemAdapter(SearchCourseActivity.this,
                    subJectListBeans, new SearchTestItemAdapter.TitleItemInterface() {
                @Override
                public void onItemClick(int position) {

                    if (position < subJectListBeans.size()) {
                        // block_id 3 takes a per-subject path: a paid subject opens its test list,
                        // an unpaid one the pay screen with input_type 1. Other blocks open the
                        // block's payment list when paid, or the pay screen with input_type 4 and
                        // test_id -1.
                        int block_id = subJectListBeans.get(position).getBlock_id();
                        if (subJectListBeans.get(position).isHas_payed()) {
                            if (block_id == 3) {
                                startActivity(new Intent().putExtra("subject_id", subJectListBeans.get(position).getSubject_id())
                                        .putExtra("block_id", subJectListBeans.get(position).getBlock_id())
                                        .setClass(SearchCourseActivity.this, JobAdvancedBlockPaymentTestListActivity.class));
                            } else {
                                startActivity(new Intent().putExtra("block_id", subJectListBeans.get(position).getBlock_id())
                                        .setClass(SearchCourseActivity.this, JobAdvancedBlockPaymentListActivity.class));
                            }
                        } else {
                            if (block_id == 3) {
                                startActivityForResult(new Intent().putExtra("subject_id", subJectListBeans.get(position).getSubject_id())
                                        .putExtra("input_type", 1)
                                        .putExtra("block_id", subJectListBeans.get(position).getBlock_id())
                                        .setClass(SearchCourseActivity.this, GrandMasterCoursePayActivity.class), 1600);
                            } else {
                                startActivityForResult(new Intent().putExtra("subject_id", subJectListBeans.get(position).getSubject_id())
                                        .putExtra("input_type", 4)
                                        .putExtra("block_id", subJectListBeans.get(position).getBlock_id())
                                        .putExtra("test_id", -1)
                                        .setClass(SearchCourseActivity.this, GrandMasterCoursePayActivity.class), 1600);
                            }
                            // Saved only for unpaid subjects, after the pay screen was started;
                            // onActivityResult reads it back and uses 0 when nothing was saved.
                            SPUtils.putInt("payment_select_position", position);
                        }

                    }
                }
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvSearchTest.setLayoutManager(linearLayoutManager);
            rvSearchTest.setAdapter(searchTestItemAdapter);
        }
        if (searchDocListBeans != null && searchDocListBeans.size() > 0) {
            llSearchDoc.setVisibility(View.VISIBLE);
            searchDocItemAdapter = new SearchDocItemAdapter(SearchCourseActivity.this, searchDocListBeans, new SearchDocItemAdapter.TitleItemInterface() {
                @Override
                public void onItemClick(int position) {
                    if (position < searchDocListBeans.size()) {
                        //开启上次阅读位置
                        startActivityForResult(new Intent().setClass(SearchCourseActivity.this, DocumentDetailActivity.class)
                                .putExtra("in_type", 2)
                                .putExtra("reading_percent", searchDocListBeans.get(position).getReading_percent())
                                .putExtra("doc_name", searchDocListBeans.get(position).getDoc_name())
                                .putExtra("doc_id", searchDocListBeans.get(position).getDoc_id())
                                .putExtra("doc_url", searchDocListBeans.get(position).getTxt_url()), 1010);
                    }
                }
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvSearchDoc.setLayoutManager(linearLayoutManager);
            rvSearchDoc.setAdapter(searchDocItemAdapter);
        }
    }

    @Override
    public void DownloadUserDocListFail(String message) {
        // Only the message "no user" opens the logout dialog; any other failure is just logged and
        // the panels stay as the last edit left them.
        LogUtil.e("devlog", "message is: " + message);
        if (message.equals("no user")) {
            UserLogoutDialog(mContext);
        }
    }

    /**
     * Errors show nothing: both result panels stay hidden from the edit that sent the request.
     */
    @Override
    public void DownloadUserDocListError() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branches on the result code the launched screen returned, not on the request code, so
        // any screen started from here that returns 1100 or 1101 lands in these branches.
        if (resultCode == 1100) {
            // 购买成功回调
            int select_position = SPUtils.getInt("search_master_course_position", 0);
            if (select_position < courseListBeans.size()) {
                courseListBeans.get(select_position).setHas_payed(true);
                searchCourseItemAdapter.notifyItemChanged(select_position);
            }
            // Then, if the saved subject position is still in range, the whole search runs again
            // with the current text and rebuilds every section instead of patching one row.
            select_position = SPUtils.getInt("payment_select_position", 0);
            if (select_position < subJectListBeans.size()) {
                llSearchResultNull.setVisibility(View.GONE);
                llSearchResult.setVisibility(View.GONE);
                if (etSearchCourse.getText().length() > 0) {
                    jobAdvancedBlockListBeans.clear();
                    masterCourseListBeans.clear();
                    courseListBeans.clear();
                    questionAndAnswers.clear();
                    subJectListBeans.clear();
                    searchDocListBeans.clear();
                    searchCourseModel.KrZhiliaoSearchCourse(etSearchCourse.getText().toString());
                }
            }

        } else if (resultCode == 1101) {
            // 购买成功回调
            int select_position = SPUtils.getInt("payment_select_position", 0);
            if (select_position < subJectListBeans.size()) {
                subJectListBeans.get(select_position).setHas_payed(true);
                searchTestItemAdapter.notifyItemChanged(select_position);
                startActivity(new Intent().putExtra("block_id", subJectListBeans.get(select_position).getBlock_id())
                        .setClass(SearchCourseActivity.this, JobAdvancedBlockPaymentListActivity.class));
            }
        }
    }
}
