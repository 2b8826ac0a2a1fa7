/*
 * Shows the user's ability report, which it fetches through DownloadUserAbilityReportModel.
 * initView starts the request, and the result comes back through the model's three callback
 * methods on this activity. On success with a finished test, the callback fills in the ranking,
 * comment, remaining levels, level boxes, an eight-axis radar chart, a spoken description and a
 * recommended-course list whose taps open different screens by block id. If the user has not been
 * tested, it hides the report panel and shows a dialog instead. A failure carrying "no user" opens
 * the logout dialog.
 */
package cn.tormebex.brailledisplay.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.adapter.CapabilityRecommentCourseAdapter;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.custom.RadarData;
import cn.tormebex.brailledisplay.custom.RadarView;
import cn.tormebex.brailledisplay.http.bean.DownloadUserAbilityReportBean;
import cn.tormebex.brailledisplay.http.model.DownloadUserAbilityReportModel;
import cn.tormebex.brailledisplay.ui.job.JobAdvancedBlockDetailActivity;
import cn.tormebex.brailledisplay.ui.main.MainActivity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCourseListActivity;
import cn.tormebex.brailledisplay.ui.study.BrailleStudyTreasureActivity;
import cn.tormebex.brailledisplay.utils.DialogUtils;
import cn.tormebex.brailledisplay.utils.LogUtils;

import com.netease.neliveplayer.playerkit.common.log.LogUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 类名：CapabilityReportActivity
 * 描述：能力报告界面
 */

public class CapabilityReportActivity extends BaseActivity implements DownloadUserAbilityReportModel.DownloadUserAbilityReportModelInterface{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_view_capability_report)
    LinearLayout llViewCapabilityReport;
    @BindView(R.id.radarView)
    RadarView mRadarView;
    @BindView(R.id.tv_level_title)
    TextView tvLevelTitle;
    /**
     * The eight level boxes, in order; initUserLevel colours the first N of them for level N.
     */
    @BindView(R.id.tv_level0001)
    TextView tvLevel0001;
    @BindView(R.id.tv_level0002)
    TextView tvLevel0002;
    @BindView(R.id.tv_level0003)
    TextView tvLevel0003;
    @BindView(R.id.tv_level0004)
    TextView tvLevel0004;
    @BindView(R.id.tv_level0005)
    TextView tvLevel0005;
    @BindView(R.id.tv_level0006)
    TextView tvLevel0006;
    @BindView(R.id.tv_level0007)
    TextView tvLevel0007;
    @BindView(R.id.tv_level0008)
    TextView tvLevel0008;
    @BindView(R.id.tv_capability_ranking)
    TextView tvCapabilityRanking;
    @BindView(R.id.tv_capability_ranking_des)
    TextView tvCapabilityRankingDes;
    @BindView(R.id.tv_capability_to_be_improve)
    TextView tvCapabilityToBeImprove;
    @BindView(R.id.tv_recommend_title)
    TextView tvRecommendTitle;
    @BindView(R.id.rv_capability_course_list)
    RecyclerView rvCapabilityCourseList;

    /**
     * Created in initView with this activity as both context and callback, so the success and fail
     * methods below receive its results.
     */
    DownloadUserAbilityReportModel downloadUserAbilityReportModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_capability_report;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void initPresenter() {

    }

    /**
     * Only the title is set here; every other view is filled later by
     * DownloadUserAbilityReportModelSuccess, once the request returns.
     */
    @Override
    public void initView() {
        tvTitle.setText("能力报告");
        downloadUserAbilityReportModel = new DownloadUserAbilityReportModel(this, this);
        downloadUserAbilityReportModel.KrZhiliaoDownloadUserAbilityReport();
    }

    /**
     * Scales by screen density and adds 0.5, keeping the result as a float; for example, density
     * 2.0 and 4 dp give 8.5.
     */
    private float dp2px(float dpVal) {
        return getResources().getDisplayMetrics().density * dpVal + 0.5f;
    }

    /**
     * Both ids are routed here by the binding class; only iv_back does anything, which is to close
     * the screen.
     */
    @OnClick({R.id.iv_back,R.id.ll_capability_to_be_improve})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_capability_to_be_improve:
                break;
        }
    }

    /**
     * For the back key, finish() runs and the event still goes on to super; other keys go straight
     * to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode){
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs with the downloaded data; the is_tested flag chooses between the prompt dialog and the
     * full report.
     */
    @Override
    public void DownloadUserAbilityReportModelSuccess(final DownloadUserAbilityReportBean.DataBean dataBean) {
        if(!dataBean.isIs_tested()){
            llViewCapabilityReport.setVisibility(View.GONE);
            // In the callback object, DocumentHasReadShare starts MainActivity without finishing
            // this screen, and DocumentHasReadDetail finishes it.
            DialogUtils.getInstance().DocumentHasReadDialog(this, "您尚未进行能力测试，前往首页点击进入任一内容分类进行能力测试",
                    "前往", "返回",
                    new DialogUtils.DocumentHasReadInterface() {
                        @Override
                        public void DocumentHasReadShare() {
                            startActivity(new Intent().setClass(CapabilityReportActivity.this, MainActivity.class));
                        }

                        @Override
                        public void DocumentHasReadDetail() {
                            finish();
                        }
                    });
        }else {
            // "#.##" prints at most two decimals and drops trailing zeros; a ranking of 0.8567
            // becomes 85.67, shown as "超过85.67%的用户", while 0.5 shows as "超过50%的用户".
            NumberFormat df = new DecimalFormat("#.##");
            llViewCapabilityReport.setVisibility(View.VISIBLE);
            tvCapabilityRanking.setText("超过" +df.format(dataBean.getRanking() * 100.0F) + "%的用户");
            tvCapabilityRankingDes.setText(dataBean.getComment());
            // Shows how many of the eight levels are left; for example, level 3 shows "5".
            tvCapabilityToBeImprove.setText((8 - dataBean.getLevel()) + "");
            LogUtils.e("ReportTag","--------------------------------------------------------------");
            initUserLevel(dataBean.getLevel());
            // The label order must match the order of value1 to value8 below, because the radar
            // pairs labels and values by position.
            final String[] vertexText = {"工作软件", "社交生活", "兴趣娱乐", "出行能力", "盲医国考", "无障碍", "盲文学习", "医学推拿"};
            ArrayList<String> vertexs = new ArrayList<>();
            Collections.addAll(vertexs, vertexText);
            mRadarView.setVertexText(vertexs);
            // scores below 10 are raised by 10 so the radar shape stays visible
            Float value1 = (float) (dataBean.getGongzuoruanjian_score() >= 10 ? dataBean.getGongzuoruanjian_score() : (dataBean.getGongzuoruanjian_score() + 10));
            // Applying the rule from the comment above, a raw score of 4 is plotted as 14, while
            // scores of 10 or more are plotted unchanged.
            Float value2 = (float) (dataBean.getShejiaoshenghuo_score() >= 10 ? dataBean.getShejiaoshenghuo_score() : (dataBean.getShejiaoshenghuo_score() + 10));
            Float value3 = (float) (dataBean.getXingquyule_score() >= 10 ? dataBean.getXingquyule_score() : (dataBean.getXingquyule_score() + 10));
            Float value4 = (float) (dataBean.getChuxingnengli_score() >= 10 ? dataBean.getChuxingnengli_score() : (dataBean.getChuxingnengli_score() + 10));
            Float value5 = (float) (dataBean.getMangyiguokao_score() >= 10 ? dataBean.getMangyiguokao_score() : (dataBean.getMangyiguokao_score() + 10));
            Float value6 = (float) (dataBean.getWuzhangai_score() >= 10 ? dataBean.getWuzhangai_score() : (dataBean.getWuzhangai_score() + 10));
            Float value7 = (float) (dataBean.getMangwenxuexi_score() >= 10 ? dataBean.getMangwenxuexi_score() : (dataBean.getMangwenxuexi_score() + 10));
            Float value8 = (float) (dataBean.getYixuetuina_score() >= 10 ? dataBean.getYixuetuina_score() : (10 + dataBean.getYixuetuina_score()));
            // The list is built in the same order as vertexText, so index i of the values belongs
            // to label i.
            ArrayList<Float> radars = new ArrayList<>();
            Collections.addAll(radars, value1, value2, value3, value4, value5, value6, value7, value8);
            RadarData radarData = new RadarData(radars);
            // The line width is given in dp and converted to pixels with dp2px before it reaches
            // RadarData.
            radarData.setLineWidth(dp2px(4F));
            mRadarView.addData(radarData);
            mRadarView.animeValue(1000);
            // This uses the raw scores, not the raised radar values, to build the chart's
            // accessibility text.
            speakStr(dataBean);
            // This is declared final so the click callback below can read the same list the
            // adapter shows.
            final List<DownloadUserAbilityReportBean.DataBean.RecommendBlockList> recommendBlockLists = dataBean.getRecommend_block_list();
            CapabilityRecommentCourseAdapter capabilityRecommentCourseAdapter = new CapabilityRecommentCourseAdapter(this, recommendBlockLists, new CapabilityRecommentCourseAdapter.MyOrderAdapterFunc() {
                @Override
                public void itemClick(int position) {
                    // The bounds check stops a position past the list end from reaching get(),
                    // which would throw.
                    if(position < recommendBlockLists.size()){
                        int block_id = recommendBlockLists.get(position).getBlock_id();
                        // Block 6 and block 8 each open their own screen; any other id opens the
                        // course list with block_id and from_page "1000", started for a result
                        // with request code 1001.
                        if(block_id == 6){
                            startActivity(new Intent().setClass(mContext, JobAdvancedBlockDetailActivity.class));
                        }else if(block_id == 8){
                            startActivity(new Intent().setClass(mContext, BrailleStudyTreasureActivity.class));
                        }else {
                            startActivityForResult(new Intent().putExtra("block_id", block_id).putExtra("from_page", "1000").setClass(mContext, GrandMasterCourseListActivity.class), 1001);
                        }
                    }
                }
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvCapabilityCourseList.setLayoutManager(linearLayoutManager);
            rvCapabilityCourseList.setAdapter(capabilityRecommentCourseAdapter);
            // With nested scrolling off, the list does not hand its scroll gestures to a
            // nested-scrolling parent.
            rvCapabilityCourseList.setNestedScrollingEnabled(false);
        }
    }

    @Override
    public void DownloadUserAbilityReportModelError() {

    }

    @Override
    public void DownloadUserAbilityReportModelFail(String message) {
        // Every failure is logged; only the exact text "no user" opens the logout dialog. A null
        // message throws NullPointerException at equals.
        LogUtil.e("ReportTag", "message is: " + message);
        if(message.equals("no user")){
            UserLogoutDialog(mContext);
        }
    }

    /**
     * 功能描述：能力报告的无障碍语音
     */
    public void speakStr(DownloadUserAbilityReportBean.DataBean dataBean){
        // Builds the radar's content description by appending the name of each category whose raw
        // score is below 60, with no separator, starting with 医学推拿. For example, 医学推拿 at 50 and
        // 无障碍 at 40 give "医学推拿无障碍". If no score is below 60, the description is "无".
        String speakStr = "";
        if(dataBean.getYixuetuina_score() < 60){
            speakStr = speakStr + "医学推拿";
        }
        if(dataBean.getGongzuoruanjian_score() < 60){
            speakStr = speakStr + "工作软件";
        }
        if(dataBean.getShejiaoshenghuo_score() < 60){
            speakStr = speakStr + "社交生活";
        }
        if(dataBean.getXingquyule_score() < 60){
            speakStr = speakStr + "兴趣娱乐";
        }
        if(dataBean.getChuxingnengli_score() < 60){
            speakStr = speakStr + "出行能力";
        }
        if(dataBean.getMangyiguokao_score() < 60){
            speakStr = speakStr + "盲医国考";
        }
        if(dataBean.getWuzhangai_score() < 60){
            speakStr = speakStr + "无障碍";
        }
        if(dataBean.getMangwenxuexi_score() < 60){
            speakStr = speakStr + "盲文学习";
        }
        if(speakStr.length() > 0) {
            mRadarView.setContentDescription(speakStr);
        }else {
            mRadarView.setContentDescription("无");
        }
    }

    /**
     * 功能描述：初始化用户当前等级
     */
    public void initUserLevel(int level){
        // Box k gets the f4a716 background when level is greater than k-1, and the f1f1f1 one
        // otherwise. Level 3 colours boxes 1 to 3 and greys 4 to 8; level 0 or below greys all
        // eight, and 8 or above colours all eight. Setting both branches every time resets boxes
        // left coloured by an earlier call.
        tvLevelTitle.setText("您现在处于 Lv." + level);
        if(level > 0){
            tvLevel0001.setBackgroundResource(R.drawable.button_background_f4a716_1dp);
        }else {
            tvLevel0001.setBackgroundResource(R.drawable.button_background_f1f1f1_1dp);
        }
        if(level > 1){
            tvLevel0002.setBackgroundResource(R.drawable.button_background_f4a716_1dp);
        }else {
            tvLevel0002.setBackgroundResource(R.drawable.button_background_f1f1f1_1dp);
        }
        if(level > 2){
            tvLevel0003.setBackgroundResource(R.drawable.button_background_f4a716_1dp);
        }else {
            tvLevel0003.setBackgroundResource(R.drawable.button_background_f1f1f1_1dp);
        }
        if(level > 3){
            tvLevel0004.setBackgroundResource(R.drawable.button_background_f4a716_1dp);
        }else {
            tvLevel0004.setBackgroundResource(R.drawable.button_background_f1f1f1_1dp);
        }
        if(level > 4){
            tvLevel0005.setBackgroundResource(R.drawable.button_background_f4a716_1dp);
        }else {
            tvLevel0005.setBackgroundResource(R.drawable.button_background_f1f1f1_1dp);
        }
        if(level > 5){
            tvLevel0006.setBackgroundResource(R.drawable.button_background_f4a716_1dp);
        }else {
            tvLevel0006.setBackgroundResource(R.drawable.button_background_f1f1f1_1dp);
        }
        if(level > 6){
            tvLevel0007.setBackgroundResource(R.drawable.button_background_f4a716_1dp);
        }else {
            tvLevel0007.setBackgroundResource(R.drawable.button_background_f1f1f1_1dp);
        }
        if(level > 7){
            tvLevel0008.setBackgroundResource(R.drawable.button_background_f4a716_1dp);
        }else {
            tvLevel0008.setBackgroundResource(R.drawable.button_background_f1f1f1_1dp);
        }
    }
}
