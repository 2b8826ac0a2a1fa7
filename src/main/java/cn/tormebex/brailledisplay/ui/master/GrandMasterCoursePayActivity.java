/*
 * Runs a checkout screen that buys one item with ZhiCoins, then shows a success or failure panel.
 * The launching intent's input_type (0 to 5) decides which ids are read and which model request
 * and pay calls are used. Each onResume asks for a fresh price quote with the current coupon_id,
 * and the quote callback fills the form. The pay button sends the same ids to a pay call, whose
 * callback swaps the form for the result panel and sets pageIndex and payResult; back handling
 * reads both. Coupon picking and recharge run as child activities, and their result codes either
 * update coupon_id or close this screen.
 */
package cn.tormebex.brailledisplay.ui.master;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.http.bean.RequestJobAdvancedCourseByZhiCoinsBean;
import cn.tormebex.brailledisplay.http.bean.RequestJobAdvancedTestByZhiCoinsBean;
import cn.tormebex.brailledisplay.http.bean.RequestMasterCourseByZhiCoinsBean;
import cn.tormebex.brailledisplay.http.bean.RequestMasterTestByZhiCoinsBean;
import cn.tormebex.brailledisplay.http.bean.RequestTextLiveByZhiCoinsBean;
import cn.tormebex.brailledisplay.http.model.PayLiveByZhiCoinsModel;
import cn.tormebex.brailledisplay.http.model.PayMasterCourseByZhiCoinsModel;
import cn.tormebex.brailledisplay.http.model.RequestMasterCourseByZhiCoinsModel;
import cn.tormebex.brailledisplay.ui.job.JobAdvancedBlockCourseHourListActivity;
import cn.tormebex.brailledisplay.ui.job.JobAdvancedBlockPaymentListActivity;
import cn.tormebex.brailledisplay.ui.job.JobAdvancedBlockPaymentTestDetailActivity;
import cn.tormebex.brailledisplay.ui.job.JobAdvancedBlockPaymentTestListActivity;
import cn.tormebex.brailledisplay.ui.person.CouponActivity;
import cn.tormebex.brailledisplay.ui.person.UserAccountActivity;
import cn.tormebex.brailledisplay.utils.GlideUtils;
import cn.tormebex.brailledisplay.utils.LogUtils;

import com.netease.neliveplayer.playerkit.common.log.LogUtil;

/**
 * Implements the callback interfaces of all three models; each model is built with this activity
 * as its listener, so quote and pay outcomes arrive in the methods below.
 */
public class GrandMasterCoursePayActivity extends BaseActivity implements
        PayMasterCourseByZhiCoinsModel.PayMasterCourseByZhiCoinsInterface,
        RequestMasterCourseByZhiCoinsModel.DownloadMasterCourseAuditionModelInterface,
        PayLiveByZhiCoinsModel.PayLiveByZhiCoinsModelInterface {

    @BindView(R.id.ll_pay_result)
    LinearLayout llPayResult;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.iv_course_image)
    ImageView ivCourseImage;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_course_coins)
    TextView tvCourseCoins;
    @BindView(R.id.btn_pay_result)
    TextView btnPayResult;
    @BindView(R.id.tv_pay_result_content)
    TextView tvPayResultContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pay_result_title)
    TextView tvPayResultTitle;
    @BindView(R.id.btn_course_pay_recharge)
    TextView btnCoursePayRecharge;
    @BindView(R.id.tv_user_pay_coupon)
    TextView tvUserPayCoupon;
    @BindView(R.id.ll_user_pay_coupon)
    LinearLayout llUserPayCoupon;
    @BindView(R.id.tv_user_coins)
    TextView tvUserCoins;
    @BindView(R.id.tv_pay_coins)
    TextView tvPayCoins;
    @BindView(R.id.ll_grand_master_course_pay)
    LinearLayout llGrandMasterCoursePay;
    /**
     * 0 while the checkout form is visible and 1 once a pay callback has switched to the result
     * panel; back handling uses it to choose between leaving the screen and going back to the
     * form.
     */
    int pageIndex = 0;
    /**
     * Read only for input_type 0 and 3, defaulting to 1 when the extra is missing, but it is sent
     * to the coupon picker whatever the type.
     */
    int course_id;

    /**
     * Full price from the last quote before any coupon; it is passed to the coupon picker.
     */
    int courseCoins = 0;

    // 从哪一个页面进入
    int input_type = 0;
    // 数学测试题支付回到层级
    int subject_id = 0;
    /**
     * Stays 3 unless input_type 1 or 4 supplies a value; PayResult forwards it to the follow-up
     * screens.
     */
    int block_id = 3;
    // 数学测试题回到那一层级的哪一个id
    int test_id = 0;
    /**
     * 0 until the first quote arrives, then replaced by the quote's coupon_id or by the picker's
     * choice. -1 is shown as not using a coupon. Every quote and pay call sends the current value.
     */
    int coupon_id = 0;

    PayMasterCourseByZhiCoinsModel payMasterCourseByZhiCoinsModel;
    RequestMasterCourseByZhiCoinsModel requestMasterCourseByZhiCoinsModel;
    PayLiveByZhiCoinsModel payLiveByZhiCoinsModel;

    /**
     * Used only when input_type is 2.
     */
    int live_id = 0;


    String course_name = "";
    /**
     * Amount due after the coupon, taken from the last quote.
     */
    int payZhiCoins = 0;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_grand_master_course_pay;
    }

    @Override
    public void initPresenter() {
    }

    boolean has_start;

    /**
     * True only after a successful payment; it makes leaving the result panel go on to the bought
     * content instead of back to the form.
     */
    boolean payResult = false;

    /**
     * Forwarded to the quote and pay calls for input_type 0, 1, 3 and 4.
     */
    boolean is_advertise = false;

    @Override
    public void initView() {
        tvTitle.setText("结算");

        tvCourseCoins.setTextColor(getResources().getColor(R.color.color_ffa842));

        Intent intent = getIntent();
        if (intent != null) {
            input_type = intent.getIntExtra("input_type", 0);

            // Each branch reads only the extras its type needs, and other fields keep their
            // defaults. Types 0 and 3 read the same extras but later call different model methods.
            if (input_type == 0) {
                course_id = intent.getIntExtra("course_id", 1);
                is_advertise = intent.getBooleanExtra("is_advertise", false);
            } else if (input_type == 1) {
                subject_id = intent.getIntExtra("subject_id", 1);
                block_id = intent.getIntExtra("block_id", 3);
            } else if (input_type == 2) {
                live_id = intent.getIntExtra("live_id", 1);
                has_start = intent.getBooleanExtra("has_start", false);
            } else if (input_type == 3) {
                course_id = intent.getIntExtra("course_id", 1);
                is_advertise = intent.getBooleanExtra("is_advertise", false);
            } else if (input_type == 4) {
                subject_id = intent.getIntExtra("subject_id", 1);
                block_id = intent.getIntExtra("block_id", 3);
                // test_id falls back to 3 when absent; PayResult sends the user to a list instead
                // of a detail page only when it is -1.
                test_id = intent.getIntExtra("test_id", 3);
            } else if (input_type == 5) {// 基础层级下（block_id = -1）的自由测试
                test_id = intent.getIntExtra("test_id", 3);
            }
        }

        // onResume and the pay button call these models, so they must exist before the first quote
        // request.
        requestMasterCourseByZhiCoinsModel = new RequestMasterCourseByZhiCoinsModel(this, this);

        payMasterCourseByZhiCoinsModel = new PayMasterCourseByZhiCoinsModel(this, this);

        payLiveByZhiCoinsModel = new PayLiveByZhiCoinsModel(this, this);
    }

    @Override
    protected void onResume() {
        // Requests a new quote every time the screen comes to the front. A coupon stored by
        // onActivityResult (which Android runs before onResume) or a finished recharge is
        // therefore priced in right away. Types 1 and 4 use the same request, and an input_type
        // outside 0 to 5 requests nothing, so the form stays empty.
        super.onResume();

        if (input_type == 0) {
            requestMasterCourseByZhiCoinsModel.KrZhiliaoRequestMasterCourseByZhiCoins(course_id, coupon_id, is_advertise);
        } else if (input_type == 1) {
            requestMasterCourseByZhiCoinsModel.KrZhiliaoRequestJobAdvancedPaymentTestByZhiCoins(subject_id, coupon_id, is_advertise);
        } else if (input_type == 2) {
            payLiveByZhiCoinsModel.KrZhiliaoRequestTextLiveByZhiCoins(live_id, coupon_id);
        } else if (input_type == 3) {
            requestMasterCourseByZhiCoinsModel.KrZhiliaoRequestJobAdvancedCourseByZhiCoins(course_id, coupon_id, is_advertise);
        } else if (input_type == 4) {
            requestMasterCourseByZhiCoinsModel.KrZhiliaoRequestJobAdvancedPaymentTestByZhiCoins(subject_id, coupon_id, is_advertise);
        } else if (input_type == 5) {
            requestMasterCourseByZhiCoinsModel.KrZhiliaoRequestMasterTestByZhiCoins(test_id, coupon_id);
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_pay_result, R.id.btn_course_pay_recharge, R.id.ll_user_pay_coupon, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Same logic as the hardware back key in onKeyDown: on the form it returns 1005
                // and closes; on the result panel a success moves on through PayResult and a
                // failure brings back the form.
                if (pageIndex == 0) {
                    setResult(1005);
                    finish();
                } else {
                    if (payResult) {
                        PayResult();
                    } else {
                        llGrandMasterCoursePay.setVisibility(View.VISIBLE);
                        llPayResult.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.btn_pay_result:
                if (payResult) {
                    PayResult();
                } else {
                    llGrandMasterCoursePay.setVisibility(View.VISIBLE);
                    llPayResult.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_course_pay_recharge:
                // The recharge screen gets enter_type 2. If it answers with resultCode 1000,
                // onActivityResult closes this screen too.
                startActivityForResult(new Intent().setClass(this, UserAccountActivity.class).putExtra("enter_type", 2), 1000);

                break;
            case R.id.ll_user_pay_coupon:
                // The picker gets its own input_type of 3 plus the coupon in use, course_id, this
                // screen's type as course_type and the full price. It answers with resultCode 1010
                // carrying the chosen coupon_id.
                startActivityForResult(new Intent()
                        .putExtra("input_type", 3)
                        .putExtra("coupon_id", coupon_id)
                        .putExtra("course_id", course_id)
                        .putExtra("course_type", input_type)
                        .putExtra("courseCoins", courseCoins)
                        .setClass(this, CouponActivity.class), 1001);

                break;
            case R.id.btn_pay:
                // The pay button is enabled only when the last quote showed enough balance. The
                // ids sent here match the quote call that onResume made for the same type.
                if (input_type == 0) {
                    payMasterCourseByZhiCoinsModel.KrZhiliaoPayMasterCourseByZhiCoins(course_id, coupon_id, is_advertise);
                } else if (input_type == 1) {
                    payMasterCourseByZhiCoinsModel.KrZhiliaoPayJobAdvancedPaymentTestByZhiCoins(subject_id, coupon_id, is_advertise);
                } else if (input_type == 2) {
                    payLiveByZhiCoinsModel.KrZhiliaoPayTextLiveByZhiCoins(live_id, coupon_id);
                } else if (input_type == 3) {
                    payMasterCourseByZhiCoinsModel.KrZhiliaoPayJobAdvancedCourseByZhiCoins(course_id, coupon_id, is_advertise);
                } else if (input_type == 4) {
                    payMasterCourseByZhiCoinsModel.KrZhiliaoPayJobAdvancedPaymentTestByZhiCoins(subject_id, coupon_id, is_advertise);
                } else if (input_type == 5) {
                    payMasterCourseByZhiCoinsModel.KrZhiliaoPayMasterTestByZhiCoins(test_id, coupon_id);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only resultCode is checked, never requestCode. Any child screen, whether picker,
        // recharge or a follow-up page from PayResult, that returns 1000 or 1100 therefore closes
        // this screen as well.
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.e("sunnn", "pay resultCode = " + resultCode);

        if (resultCode == 1010) {
            // Only stores the chosen coupon; the new price appears once onResume requests a fresh
            // quote.
            coupon_id = data.getIntExtra("coupon_id", 0);
        } else if (resultCode == 1000) {
            setResult(1000);
            finish();
        } else if (resultCode == 1100) {
            // Passes the close upward with from_page "100" attached.
            setResult(1100, new Intent().putExtra("from_page", "100"));
            finish();
        }
    }

    @Override
    public void DownloadMasterCourseAuditionModelSuccess(RequestMasterCourseByZhiCoinsBean.DataBean data) {
        ReflshPaymentUI(data.getCourse_name(), data.getCourse_img_url(), data.getCourse_fee(),
                data.getCoupon_id(), data.getCoupon(), data.getUser_zhi_coins(), data.getPay_zhi_coins());
    }

    @Override
    public void DownloadJobAdvancedTestModelSuccess(RequestJobAdvancedTestByZhiCoinsBean.DataBean data) {
        ReflshPaymentUI(data.getSubject_name(), data.getCourse_img_url(), data.getSubject_fee(),
                data.getCoupon_id(), data.getCoupon(), data.getUser_zhi_coins(), data.getPay_zhi_coins());
    }

    @Override
    public void DownloadJobAdvancedCourseAuditionModelSuccess(RequestJobAdvancedCourseByZhiCoinsBean.DataBean data) {
        ReflshPaymentUI(data.getCourse_name(), data.getCourse_img_url(), data.getCourse_fee(),
                data.getCoupon_id(), data.getCoupon(), data.getUser_zhi_coins(), data.getPay_zhi_coins());
    }

    @Override
    public void DownloadMasterTestModelSuccess(RequestMasterTestByZhiCoinsBean.DataBean data) {
        ReflshPaymentUI(data.getTest_name(), data.getImg_url(), data.getFee(),
                data.getCoupon_id(), data.getCoupon(), data.getUser_zhi_coins(), data.getPay_zhi_coins());
    }

    /**
     * Fills the checkout form from one quote: image, title, full price, coupon row, balance and
     * amount due. It also keeps coupon_id, courseCoins and payZhiCoins so the picker and pay calls
     * use the quoted values.
     */
    public void ReflshPaymentUI(String course_name, String courseImgUrl, int courseCoins, int coupon_id, int couponAmount, int userZhiCoins, int payZhiCoins) {
        this.course_name = course_name;

        GlideUtils.getInstance().loadBannerImage(mContext, R.drawable.image_braille_math,
                courseImgUrl, ivCourseImage);

        tvCourseTitle.setText(course_name);
        tvCourseCoins.setText(courseCoins + "知币");

        this.coupon_id = coupon_id;
        this.courseCoins = courseCoins;

        // 优惠券
        if (coupon_id == -1) {
            // coupon_id -1 gets a grey "no coupon" label, and the row's enabled state is left as
            // it was, so the user can still open the picker. Otherwise a zero coupon amount
            // disables the row. For example, coupon 12 worth 5 shows "-5" in orange with the row
            // enabled.
            tvUserPayCoupon.setTextColor(getResources().getColor(R.color.color_999999));
            tvUserPayCoupon.setText("不使用优惠券");
        } else if (couponAmount == 0) {
            tvUserPayCoupon.setTextColor(getResources().getColor(R.color.color_999999));
            tvUserPayCoupon.setText("无可用优惠券");
            llUserPayCoupon.setEnabled(false);
        } else {
            llUserPayCoupon.setEnabled(true);
            tvUserPayCoupon.setText("-" + couponAmount);
            tvUserPayCoupon.setTextColor(getResources().getColor(R.color.color_ffa842));
        }

        // 余额
        SpannableString balanceText;
        // Compares against the amount due after the coupon, not the full price, and only a
        // strictly smaller balance blocks payment. A balance of 50 against 80 due greys out and
        // disables pay; 80 against 80 enables it.
        if (userZhiCoins < payZhiCoins) {
            balanceText = new SpannableString("余额 " + userZhiCoins + "知币(不足支付）");
            tvUserCoins.setText(userZhiCoins + "知币(不足支付）");

            btnPay.setTextColor(getResources().getColor(R.color.color_999999));
            btnPay.setBackgroundResource(R.drawable.button_background_f3f3f3_15dp);
            btnPay.setEnabled(false);
        } else {
            balanceText = new SpannableString("余额 " + userZhiCoins + "知币");

            btnPay.setTextColor(getResources().getColor(R.color.color_ffffff));
            btnPay.setBackgroundResource(R.drawable.button_background_ffa842_15dp);
            btnPay.setEnabled(true);
        }
        // Index 3 skips the three-character prefix "余额 ", so the number, the unit and any
        // shortfall note are coloured orange.
        balanceText.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa842")), 3, balanceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvUserCoins.setText(balanceText);

        // 支付
        this.payZhiCoins = payZhiCoins;

        SpannableString payText = new SpannableString("仅需支付：" + payZhiCoins + "知币");
        // Index 5 skips the five-character prefix "仅需支付：", so only the amount and unit are
        // coloured.
        payText.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa842")), 5, payText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPayCoins.setText(payText);
    }

    @Override
    public void DownloadMasterCourseAuditionModelFail(String message) {
        // A "no user" message opens the logout dialog from the base activity; other messages are
        // only logged.
        LogUtil.e("sunnn", "message is: " + message);
        if (message.equals("no user")) {
            UserLogoutDialog(mContext);
        }
    }

    @Override
    public void DownloadMasterCourseAuditionModelError() {

    }

    @Override
    public void PayMasterCourseByZhiCoinsSuccess() {
        // Switches to the result panel with pageIndex 1 and payResult true. From here the result
        // button and back both lead on through PayResult.
        pageIndex = 1;
        payResult = true;
        llGrandMasterCoursePay.setVisibility(View.GONE);
        llPayResult.setVisibility(View.VISIBLE);
        tvPayResultTitle.setText("购买成功");
        tvTitle.setVisibility(View.GONE);

        tvPayResultContent.setText("快去查看购买的内容吧");
        btnPayResult.setText("马上查看");
    }

    @Override
    public void PayMasterCourseByZhiCoinsError() {

    }

    @Override
    public void PayMasterCourseByZhiCoinsFail(String message) {
        // payResult false makes the result button and back simply show the form again to retry. No
        // new quote is requested on that switch.
        pageIndex = 1;
        payResult = false;

        llGrandMasterCoursePay.setVisibility(View.GONE);
        llPayResult.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.GONE);

        tvPayResultTitle.setText("购买失败");
        tvPayResultContent.setText("请返回上一步重新购买");
        btnPayResult.setText("返回上一步");
    }

    @Override
    public void PayLiveByZhiCoinsModelSuccess() {
        // Live purchases get the same success panel, so PayResult handles them with input_type 2.
        pageIndex = 1;
        payResult = true;
        llGrandMasterCoursePay.setVisibility(View.GONE);
        llPayResult.setVisibility(View.VISIBLE);
        tvPayResultTitle.setText("购买成功");
        tvTitle.setVisibility(View.GONE);
        tvPayResultContent.setText("快去查看购买的内容吧");
        btnPayResult.setText("马上查看");
    }

    @Override
    public void PayLiveByZhiCoinsModelError() {

    }

    @Override
    public void PayLiveByZhiCoinsModelFail(String message) {

    }

    @Override
    public void RequestPayLiveByZhiCoinsModelSuccess(RequestTextLiveByZhiCoinsBean.DataBean data) {
        course_name = data.getLive_name();

        GlideUtils.getInstance().loadBannerImage(mContext, R.drawable.image_braille_math,
                data.getImg_url(), ivCourseImage);

        tvCourseTitle.setText(data.getLive_name());
        tvCourseCoins.setText(data.getFee() + "知币");

        coupon_id = data.getCoupon_id();
        courseCoins = data.getFee();

        // 优惠券
        if (data.getCoupon_id() == -1) {
            tvUserPayCoupon.setTextColor(getResources().getColor(R.color.color_999999));
            tvUserPayCoupon.setText("不使用优惠券");
        } else if (data.getCoupon() == 0) {
            tvUserPayCoupon.setTextColor(getResources().getColor(R.color.color_999999));
            tvUserPayCoupon.setText("无可用优惠券");
            llUserPayCoupon.setEnabled(false);
        } else {
            llUserPayCoupon.setEnabled(true);
            tvUserPayCoupon.setText("-" + data.getCoupon());
            tvUserPayCoupon.setTextColor(getResources().getColor(R.color.color_ffa842));
        }

        // 余额
        SpannableString balanceText;
        // Same strict comparison as ReflshPaymentUI: only a balance below the amount due disables
        // pay.
        if (data.getUser_zhi_coins() < data.getPay_zhi_coins()) {
            balanceText = new SpannableString("余额 " + data.getUser_zhi_coins() + "知币(不足支付）");

            btnPay.setTextColor(getResources().getColor(R.color.color_999999));
            btnPay.setBackgroundResource(R.drawable.button_background_f3f3f3_15dp);
            btnPay.setEnabled(false);
        } else {
            balanceText = new SpannableString("余额 " + data.getUser_zhi_coins() + "知币");

            btnPay.setTextColor(getResources().getColor(R.color.color_ffffff));
            btnPay.setBackgroundResource(R.drawable.button_background_ffa842_15dp);
            btnPay.setEnabled(true);
        }
        balanceText.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa842")), 3, balanceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvUserCoins.setText(balanceText);

        // 支付
        payZhiCoins = data.getPay_zhi_coins();
        SpannableString payText = new SpannableString("仅需支付：" + data.getPay_zhi_coins() + "知币");
        payText.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa842")), 5, payText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPayCoins.setText(payText);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (pageIndex == 0) {
                setResult(1005);
                finish();
            } else {
                if (payResult) {
                    PayResult();
                } else {
                    llGrandMasterCoursePay.setVisibility(View.VISIBLE);
                    llPayResult.setVisibility(View.GONE);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the page for what was just bought. The request codes used here are not checked in
     * onActivityResult; only the child's resultCode matters. Type 2 has no follow-up page, so it
     * returns 1100 and closes.
     */
    public void PayResult() {
        if (input_type == 0) {
            startActivityForResult(new Intent()
                    .putExtra("course_id", course_id)
                    .setClass(this, GrandMasterCourseHourListActivity.class), 1100);
        } else if (input_type == 1) {
            startActivityForResult(new Intent().putExtra("subject_id", subject_id)
                    .putExtra("block_id", block_id)
                    .setClass(this, JobAdvancedBlockPaymentTestListActivity.class), 1101);
        } else if (input_type == 2) {
            setResult(1100);
            finish();
        } else if (input_type == 3) {
            startActivityForResult(new Intent()
                    .putExtra("course_id", course_id)
                    .setClass(this, JobAdvancedBlockCourseHourListActivity.class), 2000);
        } else if (input_type == 4) {
            // -1 leads to the block's payment list, and any other test_id opens that test's detail
            // page.
            if (test_id == -1) {
                startActivityForResult(new Intent().putExtra("block_id", block_id)
                        .setClass(this, JobAdvancedBlockPaymentListActivity.class), 2000);
            } else {
                startActivityForResult(new Intent().putExtra("test_id", test_id)
                        .putExtra("block_id", block_id)
                        .setClass(this, JobAdvancedBlockPaymentTestDetailActivity.class), 2000);
            }
        } else if (input_type == 5) {
            // Always sends block_id -1 here instead of the block_id field.
            startActivityForResult(new Intent().putExtra("test_id", test_id)
                    .putExtra("block_id", -1)
                    .setClass(this, JobAdvancedBlockPaymentTestDetailActivity.class), 2000);
        }
    }
}
