/*
 * Shows the user's point balance, lets them pick one of three coupon tiers, and asks the server to
 * exchange points for the chosen tier. Each resume reloads the balance. The success callback for
 * that reload sets the exchange button, preselects the highest tier the balance reaches and
 * disables the rows it cannot reach. Row taps change lastPressIndex, repaint through a refleshUI
 * method, and announce the choice by speech and a toast. The exchange button sends lastPressIndex
 * + 7 to the pay model. A successful exchange reloads the balance and opens a dialog that can lead
 * to CouponActivity.
 */
package cn.tormebex.brailledisplay.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.http.bean.DownloadUserScoreDetailBean;
import cn.tormebex.brailledisplay.http.model.DownloadUserScoreDetailModel;
import cn.tormebex.brailledisplay.http.model.PayCouponByScoreModel;
import cn.tormebex.brailledisplay.utils.DialogUtils;
import cn.tormebex.brailledisplay.utils.KrUtils;
import cn.tormebex.brailledisplay.utils.SystemTTS;

import com.netease.neliveplayer.playerkit.common.log.LogUtil;

public class ScoresExchangeActivity extends BaseActivity implements SystemTTS.SystemTTSListener, PayCouponByScoreModel.PayCouponByScoreInterface, DownloadUserScoreDetailModel.DownloadUserScoreDetailModelInterface {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_score_score)
    LinearLayout llScoreScore;
    @BindView(R.id.tv_score_score)
    TextView tvScoreScore;
    @BindView(R.id.ll_clock_in_or_rule)
    LinearLayout llClockInOrRule;
    @BindView(R.id.tv_clock_in_or_rule)
    TextView tvClockInOrRule;
    @BindView(R.id.btn_exchange)
    TextView btnExchange;
    @BindView(R.id.ll_score_excharge_01)
    LinearLayout llScoreExcharge01;
    @BindView(R.id.tv_score_excharge_01)
    TextView tvScoreExcharge01;
    @BindView(R.id.tv_score_excharge_score01)
    TextView tvScoreExchargeScore01;
    @BindView(R.id.ll_score_excharge_02)
    LinearLayout llScoreExcharge02;
    @BindView(R.id.tv_score_excharge_02)
    TextView tvScoreExcharge02;
    @BindView(R.id.tv_score_excharge_score02)
    TextView tvScoreExchargeScore02;
    @BindView(R.id.ll_score_excharge_03)
    LinearLayout llScoreExcharge03;
    @BindView(R.id.tv_score_excharge_03)
    TextView tvScoreExcharge03;
    @BindView(R.id.tv_score_excharge_score03)
    TextView tvScoreExchargeScore03;


    SystemTTS systemTTS;
    PayCouponByScoreModel payCouponByScoreModel;
    boolean isEnable = false;
    /**
     * Selected tier: -1 means none, and 0, 1 and 2 mean the first, second and third row. It
     * indexes couponTitle and, offset by 7, is the value sent to the exchange request. It is
     * written both by row taps and by the balance callback.
     */
    public int lastPressIndex = -1;
    /**
     * Assigned in initView and reused by onResume and by PayCouponByScoreSuccess to fetch the
     * balance again.
     */
    DownloadUserScoreDetailModel downloadUserScoreDetailModel;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    /**
     * Runs the balance download on every resume, so the display and the preselected tier are
     * refreshed after returning from another screen. It needs initView to have run first, because
     * that is where the model is assigned.
     */
    @Override
    protected void onResume() {
        super.onResume();
        downloadUserScoreDetailModel.KrZhiliaoDownloadUserScoreDetail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_score_exchange;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Hides the llClockInOrRule row but shows its tvClockInOrRule text, which the balance callback
     * later fills with either an insufficient-points or an exchangeable message.
     */
    @Override
    public void initView() {
        tvTitle.setText("积分兑换");
        llClockInOrRule.setVisibility(View.GONE);
        tvClockInOrRule.setVisibility(View.VISIBLE);
        downloadUserScoreDetailModel = new DownloadUserScoreDetailModel(this, this);
        payCouponByScoreModel = new PayCouponByScoreModel(this, this);
        systemTTS = SystemTTS.getInstance();
        // Registers this activity as the speech listener. Its three callbacks below are empty, so
        // setup failures and the end of playback are not acted on.
        systemTTS.initSystemTTS(this, this);
    }

    @Override
    public void onInitTtsSuccess() {

    }

    @Override
    public void onInitTtsError() {

    }

    @Override
    public void TtsPlayingEnd() {

    }

    /**
     * Handles the exchange button, the three tier rows and the back icon. The clicks arrive
     * through ScoresExchangeActivity_ViewBinding.
     */
    @OnClick({R.id.btn_exchange, R.id.ll_score_excharge_01, R.id.ll_score_excharge_02, R.id.ll_score_excharge_03, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exchange:
                // With no tier chosen or preselected (-1), the exchange button does nothing.
                // Otherwise tiers 0, 1 and 2 are sent as 7, 8 and 9.
                if (lastPressIndex != -1) {
                    payCouponByScoreModel.KrZhiliaoPayCouponByScore(lastPressIndex + 7);
                }
                break;
            case R.id.ll_score_excharge_01:
                // Tapping the row that is already selected returns early, so the speech and the
                // toast are not repeated.
                if (lastPressIndex == 0){
                    return;
                }
                lastPressIndex = 0;

                refleshUI0001();
                // Speaks and toasts the same text that refleshUI0001 puts into the row's content
                // description ("selected").
                systemTTS.playingTTS(2, "1000积分换5元优惠券，已选中");
                KrUtils.toast("1000积分换5元优惠券，已选中");
                break;
            case R.id.ll_score_excharge_02:
                if (lastPressIndex == 1){
                    return;
                }
                lastPressIndex = 1;

                refleshUI0002();
                systemTTS.playingTTS(2, "3000积分换20元优惠券，已选中");
                KrUtils.toast("3000积分换20元优惠券，已选中");
                break;
            case R.id.ll_score_excharge_03:
                if (lastPressIndex == 2){
                    return;
                }
                lastPressIndex = 2;

                refleshUI0003();
                systemTTS.playingTTS(2, "7000积分换50元优惠券，已选中");
                KrUtils.toast("7000积分换50元优惠券，已选中");
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Resets all three rows to the grey background and grey text, and marks each content
     * description as not selected ("未选中"). It is used when the balance is below 1000.
     */
    public void refleshUI0000() {
        llScoreExcharge01.setBackgroundResource(R.drawable.button_background_f3f3f3_3dp);
        llScoreExcharge02.setBackgroundResource(R.drawable.button_background_f3f3f3_3dp);
        llScoreExcharge03.setBackgroundResource(R.drawable.button_background_f3f3f3_3dp);
        tvScoreExcharge01.setTextColor(getResources().getColor(R.color.color_999999));
        tvScoreExchargeScore01.setTextColor(getResources().getColor(R.color.color_999999));
        tvScoreExcharge02.setTextColor(getResources().getColor(R.color.color_999999));
        tvScoreExchargeScore02.setTextColor(getResources().getColor(R.color.color_999999));
        tvScoreExcharge03.setTextColor(getResources().getColor(R.color.color_999999));
        tvScoreExchargeScore03.setTextColor(getResources().getColor(R.color.color_999999));
        llScoreExcharge03.setContentDescription("7000积分换50元优惠券，未选中");
        llScoreExcharge02.setContentDescription("3000积分换20元优惠券，未选中");
        llScoreExcharge01.setContentDescription("1000积分换5元优惠券，未选中");
    }

    /**
     * Highlights only the first row (1000 points, 5-yuan coupon) with the other background and
     * white text, and greys the other two rows. Only its content description says selected
     * ("已选中"), so screen readers match the visual state.
     */
    public void refleshUI0001() {
        llScoreExcharge01.setBackgroundResource(R.drawable.button_background_ffa842_5dp);
        llScoreExcharge02.setBackgroundResource(R.drawable.button_background_f3f3f3_3dp);
        llScoreExcharge03.setBackgroundResource(R.drawable.button_background_f3f3f3_3dp);
        tvScoreExcharge01.setTextColor(getResources().getColor(R.color.color_ffffff));
        tvScoreExchargeScore01.setTextColor(getResources().getColor(R.color.color_ffffff));
        tvScoreExcharge02.setTextColor(getResources().getColor(R.color.color_999999));
        tvScoreExchargeScore02.setTextColor(getResources().getColor(R.color.color_999999));
        tvScoreExcharge03.setTextColor(getResources().getColor(R.color.color_999999));
        tvScoreExchargeScore03.setTextColor(getResources().getColor(R.color.color_999999));
        llScoreExcharge03.setContentDescription("7000积分换50元优惠券，未选中");
        llScoreExcharge02.setContentDescription("3000积分换20元优惠券，未选中");
        llScoreExcharge01.setContentDescription("1000积分换5元优惠券，已选中");
    }

    /**
     * Same as refleshUI0001, but only the second row (3000 points, 20 yuan) is highlighted and
     * described as selected.
     */
    public void refleshUI0002() {
        llScoreExcharge01.setBackgroundResource(R.drawable.button_background_f3f3f3_3dp);
        llScoreExcharge02.setBackgroundResource(R.drawable.button_background_ffa842_5dp);
        llScoreExcharge03.setBackgroundResource(R.drawable.button_background_f3f3f3_3dp);
        tvScoreExcharge01.setTextColor(getResources().getColor(R.color.color_999999));
        tvScoreExchargeScore01.setTextColor(getResources().getColor(R.color.color_999999));
        tvScoreExcharge02.setTextColor(getResources().getColor(R.color.color_ffffff));
        tvScoreExchargeScore02.setTextColor(getResources().getColor(R.color.color_ffffff));
        tvScoreExcharge03.setTextColor(getResources().getColor(R.color.color_999999));
        tvScoreExchargeScore03.setTextColor(getResources().getColor(R.color.color_999999));
        llScoreExcharge03.setContentDescription("7000积分换50元优惠券，未选中");
        llScoreExcharge02.setContentDescription("3000积分换20元优惠券，已选中");
        llScoreExcharge01.setContentDescription("1000积分换5元优惠券，未选中");
    }

    /**
     * Same pattern, with only the third row (7000 points, 50 yuan) highlighted and described as
     * selected.
     */
    public void refleshUI0003() {
        llScoreExcharge01.setBackgroundResource(R.drawable.button_background_f3f3f3_3dp);
        llScoreExcharge02.setBackgroundResource(R.drawable.button_background_f3f3f3_3dp);
        llScoreExcharge03.setBackgroundResource(R.drawable.button_background_ffa842_5dp);
        tvScoreExcharge01.setTextColor(getResources().getColor(R.color.color_999999));
        tvScoreExchargeScore01.setTextColor(getResources().getColor(R.color.color_999999));
        tvScoreExcharge02.setTextColor(getResources().getColor(R.color.color_999999));
        tvScoreExchargeScore02.setTextColor(getResources().getColor(R.color.color_999999));
        tvScoreExcharge03.setTextColor(getResources().getColor(R.color.color_ffffff));
        tvScoreExchargeScore03.setTextColor(getResources().getColor(R.color.color_ffffff));
        llScoreExcharge03.setContentDescription("7000积分换50元优惠券，已选中");
        llScoreExcharge02.setContentDescription("3000积分换20元优惠券，未选中");
        llScoreExcharge01.setContentDescription("1000积分换5元优惠券，未选中");
    }

    // 0 1000积分 5 元 1 3000积分 20元  2 7000积分  50元
    String[] couponTitle = {"5元优惠券", "20元优惠券", "50元优惠券"};


    /**
     * Enables the exchange button only when the balance is at least 1000, the cost of the cheapest
     * tier. It then preselects the most expensive tier the balance covers. Example: 3500 points
     * gives an enabled "立即兑换" button, lastPressIndex 1, the third row disabled and the second row
     * highlighted. Example: 800 points gives a disabled "不可兑换" button, lastPressIndex -1 and all
     * three rows disabled.
     */
    @Override
    public void DownloadUserScoreDetailModelSuccess(DownloadUserScoreDetailBean.DataBean data) {
        int scoreData = data.getUser_score();
        tvScoreScore.setText("" + scoreData);
        llScoreScore.setContentDescription(scoreData + "积分");
        if (scoreData < 1000) {
            tvClockInOrRule.setText("当前积分不足");
            btnExchange.setBackgroundResource(R.drawable.button_background_f3f3f3_3dp);
            btnExchange.setTextColor(getResources().getColor(R.color.color_999999));
            btnExchange.setEnabled(false);
            btnExchange.setText("不可兑换");
            isEnable = false;
        } else {
            tvClockInOrRule.setText("可兑换优惠券");
            btnExchange.setBackgroundResource(R.drawable.button_background_ffa842_2dp);
            btnExchange.setTextColor(getResources().getColor(R.color.color_ffffff));
            btnExchange.setEnabled(true);
            btnExchange.setText("立即兑换");
            isEnable = true;
        }
        // The thresholds 7000, 3000 and 1000 are the costs shown in the row texts, checked from
        // highest to lowest so the best affordable tier wins.
        if (scoreData >= 7000) {
            lastPressIndex = 2;
            refleshUI0003();
        } else if (scoreData >= 3000) {
            lastPressIndex = 1;
            llScoreExcharge03.setEnabled(false);
            refleshUI0002();
        } else if (scoreData >= 1000) {
            lastPressIndex = 0;
            llScoreExcharge03.setEnabled(false);
            llScoreExcharge02.setEnabled(false);
            refleshUI0001();
        } else {
            lastPressIndex = -1;
            llScoreExcharge01.setEnabled(false);
            llScoreExcharge02.setEnabled(false);
            llScoreExcharge03.setEnabled(false);
            refleshUI0000();
        }
    }

    /**
     * Logs every failure message. Only the exact message "no user" opens the logout dialog; any
     * other message leaves the screen as it was.
     */
    @Override
    public void DownloadUserScoreDetailModelFail(String message) {
        LogUtil.e("sunnn", "message is: " + message);
        if (message.equals("no user")) {
            // 用户被删除
            UserLogoutDialog(mContext);
        }
    }

    @Override
    public void DownloadUserScoreDetailModelError() {

    }

    /**
     * After an exchange succeeds, it requests the balance again. The dialog title comes from
     * couponTitle[lastPressIndex]; for example, index 1 gives "成功兑换20元优惠券!".
     */
    @Override
    public void PayCouponByScoreSuccess() {
        // 兑换成功
        downloadUserScoreDetailModel.KrZhiliaoDownloadUserScoreDetail();
        DialogUtils.getInstance().CouponChargeSuccessDialog(ScoresExchangeActivity.this, "成功兑换" + couponTitle[lastPressIndex] + "!", new DialogUtils.CouponChargeSuccessInterface() {
            @Override
            public void CouponChargeSuccessShare() {

            }

            // The detail action opens CouponActivity with input_type set to 2. The share action
            // above is empty.
            @Override
            public void CouponChargeSuccessDetail() {
                // 优惠券详情
                startActivity(new Intent().putExtra("input_type", 2).setClass(ScoresExchangeActivity.this, CouponActivity.class));
            }
        });
    }

    /**
     * Exchange failures and errors are not shown to the user; the selection and button state stay
     * unchanged.
     */
    @Override
    public void PayCouponByScoreFail(String message) {

    }

    @Override
    public void PayCouponByScoreError() {

    }
}
