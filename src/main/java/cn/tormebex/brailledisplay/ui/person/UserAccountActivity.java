package cn.tormebex.brailledisplay.ui.person;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.adapter.AccountLabelAdapter;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.http.bean.GoodsListBean;
import cn.tormebex.brailledisplay.http.bean.UserInformationBean;
import cn.tormebex.brailledisplay.http.bean.krZhiliaoSignPrePayIdWechatPayBean;
import cn.tormebex.brailledisplay.http.model.PayModel;
import cn.tormebex.brailledisplay.http.model.PersonModel;
import cn.tormebex.brailledisplay.utils.KrUtils;
import cn.tormebex.brailledisplay.utils.LogUtils;
import cn.tormebex.brailledisplay.utils.pay.AliPayUtils;

import com.netease.neliveplayer.playerkit.common.log.LogUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的账户界面
 */
public class UserAccountActivity extends BaseActivity implements PersonModel.PersonModelInterface, PayModel.PayModelInterface, AliPayUtils.AliPlayInterface {

    @BindView(R.id.gv_exchange_list)
    GridView gvExchangeList;
    @BindView(R.id.tv_excharge_zhi_account)
    TextView tvExchargeZhiAccount;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_score_excharge_01)
    TextView tvScoreExcharge01;
    @BindView(R.id.tv_score_excharge_02)
    TextView tvScoreExcharge02;
    @BindView(R.id.tv_score_excharge_03)
    TextView tvScoreExcharge03;
    @BindView(R.id.tv_score_excharge_04)
    TextView tvScoreExcharge04;
    @BindView(R.id.tv_score_excharge_05)
    TextView tvScoreExcharge05;
    @BindView(R.id.tv_score_excharge_06)
    TextView tvScoreExcharge06;
    @BindView(R.id.tv_score_excharge_score01)
    TextView tvScoreExchargeScore01;
    @BindView(R.id.tv_score_excharge_score02)
    TextView tvScoreExchargeScore02;
    @BindView(R.id.tv_score_excharge_score03)
    TextView tvScoreExchargeScore03;
    @BindView(R.id.tv_score_excharge_score04)
    TextView tvScoreExchargeScore04;
    @BindView(R.id.tv_score_excharge_score05)
    TextView tvScoreExchargeScore05;
    @BindView(R.id.tv_score_excharge_score06)
    TextView tvScoreExchargeScore06;
    @BindView(R.id.ll_score_excharge_01)
    LinearLayout llScoreExcharge01;
    @BindView(R.id.ll_score_excharge_02)
    LinearLayout llScoreExcharge02;
    @BindView(R.id.ll_score_excharge_03)
    LinearLayout llScoreExcharge03;
    @BindView(R.id.ll_score_excharge_04)
    LinearLayout llScoreExcharge04;
    @BindView(R.id.ll_score_excharge_05)
    LinearLayout llScoreExcharge05;
    @BindView(R.id.ll_score_excharge_06)
    LinearLayout llScoreExcharge06;
    @BindView(R.id.tv_account_num)
    TextView tvAccountNum;
    @BindView(R.id.ll_account_num)
    LinearLayout llAccountNum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_wechatPay)
    LinearLayout llWechatPay;
    @BindView(R.id.ll_aliPay)
    LinearLayout llALiPay;
    @BindView(R.id.iv_wechat_pay)
    ImageView ivWechatPay;
    @BindView(R.id.iv_ali_pay)
    ImageView ivALiPay;
    @BindView(R.id.ll_order_member_pay)
    LinearLayout llOrderMemberPay;
    @BindView(R.id.ll_order_member_pay_fail)
    LinearLayout llOrderMemberPayFail;

    /**
     * This starts at 0 to match the first entry of goodsListBeans, which initView marks as
     * checked.
     */
    public int lastPressIndex = 0;//当前被选中的是那个位置
    /**
     * couponTitle and couponScore are parallel arrays. Each index must line up with
     * ll_score_excharge_0N and with the order type switch in onViewClicked.
     */
    String[] couponTitle = {"6知币", "12知币", "18知币", "30知币", "68知币", "128知币"};
    String[] couponScore = {"6元", "12元", "18元", "30元", "68元", "128元"};
    List<GoodsListBean> goodsListBeans = new ArrayList<>();
    String orderInfo;//下单id
    int checkNum = 0;//订单检测次数
    int pageIndex = 1;
    int enter_type = 0;//入口类型
    PersonModel personModel;
    PayModel payModel;
    AccountLabelAdapter accountLabelAdapter;
    private PayRequestReceiver requestReceiver;
    private boolean isFirstPayFailure;//是否是第一次支付失败
    private AliPayUtils aliPayUtils;
    private String payType = "wechatPay";//支付方式,微信：wechatPay   支付宝：aliPay
    private IWXAPI api;
    private final Handler queryHandler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_account;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("我的账户");
        Intent intent = getIntent();
        if (intent != null) {
            enter_type = intent.getIntExtra("enter_type", 0);
        }
        // Any nonzero enter_type switches the title. After a successful payment the page then also
        // closes itself.
        if (enter_type != 0) {
            tvTitle.setText("兑换知币");
        }
        llOrderMemberPay.setVisibility(View.VISIBLE);
        llOrderMemberPayFail.setVisibility(View.GONE);

        //默认勾选6个知币
        for (int i = 0; i < couponTitle.length; i++) {
            boolean isCheck = false;
            if (i == 0) {
                isCheck = true;
            }
            GoodsListBean goodsListBean = new GoodsListBean(couponTitle[i], couponScore[i], 0, isCheck);
            goodsListBeans.add(goodsListBean);
        }
        //微信支付的id
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        //注册广播
        requestReceiver = new PayRequestReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The WeChat pay result arrives as a broadcast with this action, and the sender must use
        // the same string.
        intentFilter.addAction("com.tormebex.brailledisplay_pay.wechat");
        registerReceiver(requestReceiver, intentFilter);
        personModel = new PersonModel(this, this);
        payModel = new PayModel(this, this);
        aliPayUtils = new AliPayUtils(this, this);
    }

    /**
     * 获取用户个人信息
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The balance is fetched again each time the page resumes, so it updates after returning
        // from the exchange page.
        personModel.KrHomeDownloadUserInformation();
    }

    @Override
    protected void onDestroy() {    //界面销毁时释放监听器
        super.onDestroy();
        queryHandler.removeCallbacksAndMessages(null);
        if (null != requestReceiver) {
            unregisterReceiver(requestReceiver);
            requestReceiver = null;
        }
    }

    /**
     * 按键按下
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //结束activity
            setResult(1012);
            // The field is set to null after unregistering so onDestroy skips a second
            // unregisterReceiver, which would throw for a receiver that is no longer registered.
            if (null != requestReceiver) {
                unregisterReceiver(requestReceiver);
                requestReceiver = null;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_back, R.id.tv_excharge_zhi_account, R.id.tv_pay, R.id.ll_score_excharge_01, R.id.ll_wechatPay, R.id.ll_aliPay,
            R.id.ll_score_excharge_02, R.id.ll_score_excharge_03, R.id.ll_score_excharge_04, R.id.ll_score_excharge_05, R.id.ll_score_excharge_06})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back on the failure page returns to page 1 instead of closing the activity.
                if (pageIndex == 1) {
                    //结束activity
                    setResult(1012);
                    if (null != requestReceiver) {
                        unregisterReceiver(requestReceiver);
                        requestReceiver = null;
                    }
                    finish();
                } else {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvExchargeZhiAccount.setVisibility(View.GONE);
                    tvPay.setText("确认支付");
                    llOrderMemberPay.setVisibility(View.VISIBLE);
                    llOrderMemberPayFail.setVisibility(View.GONE);
                    pageIndex = 1;
                }
                break;
            case R.id.ll_wechatPay:
                payType = "wechatPay";
                ivWechatPay.setImageResource(R.drawable.my_order_pay_chosed);
                ivALiPay.setImageResource(R.drawable.my_order_pay_no_chosed);
                llWechatPay.setContentDescription("微信，已选中");
                llALiPay.setContentDescription("支付宝，未选中");
                break;
            case R.id.ll_aliPay:
                payType = "aliPay";
                ivWechatPay.setImageResource(R.drawable.my_order_pay_no_chosed);
                ivALiPay.setImageResource(R.drawable.my_order_pay_chosed);
                llWechatPay.setContentDescription("微信，未选中");
                llALiPay.setContentDescription("支付宝，已选中");
                break;
            case R.id.tv_excharge_zhi_account://兑换知币账户
                startActivity(new Intent().setClass(this, UserAccountExchargeActivity.class));
                break;
            case R.id.tv_pay:
                // The query attempt counter restarts for each new payment.
                checkNum = 0;
                isFirstPayFailure = false;
                // pageIndex 1 is the amount and payment page and 2 is the failure page. On page 2
                // this button reads "返回上一步" and only restores page 1.
                if (pageIndex == 1) {
                    //支付
                    if (lastPressIndex != -1) {
                        // The pay button stays disabled until a result callback runs. Every
                        // success, failure, cancel, not-installed and repeat path re-enables it,
                        // and any new outcome path must do the same.
                        tvPay.setEnabled(false);
                        tvPay.setClickable(false);
                        int nNumType = 0;//订单类型
                        // This maps the grid position to the order type sent to the server.
                        // Position 0 sends 1 and position 4 sends 2, so the codes do not follow
                        // the position order. A position outside 0 to 5 leaves the type at 0.
                        switch (lastPressIndex) {
                            case 0:
                                nNumType = 1;
                                break;
                            case 1:
                                nNumType = 14;
                                break;
                            case 2:
                                nNumType = 15;
                                break;
                            case 3:
                                nNumType = 16;
                                break;
                            case 4:
                                nNumType = 2;
                                break;
                            case 5:
                                nNumType = 17;
                                break;
                        }
                        //根据选择的支付类型进行请求接口
                        switch (payType) {
                            case "wechatPay":
                                payModel.KrZhiliaoSignWechatPay("203.0.113.12", nNumType, 1);
                                break;
                            case "aliPay":
                                payModel.KrZhiliaoSignAliPay(nNumType, 1);
                                break;
                        }
                    } else {
                        KrUtils.toast("请选择充值金额");
                    }

                } else if (pageIndex == 2) {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvExchargeZhiAccount.setVisibility(View.GONE);
                    tvPay.setText("确认支付");
                    llOrderMemberPay.setVisibility(View.VISIBLE);
                    llOrderMemberPayFail.setVisibility(View.GONE);
                    pageIndex = 1;
                }

                break;
            case R.id.ll_score_excharge_01:
                if (lastPressIndex != 0) {
                    SelectRechargeAmount(lastPressIndex, 0);
                    lastPressIndex = 0;
                }
                break;
            case R.id.ll_score_excharge_02:
                //设置按钮点击后的效果
                if (lastPressIndex != 1) {
                    SelectRechargeAmount(lastPressIndex, 1);
                    lastPressIndex = 1;
                }
                break;
            case R.id.ll_score_excharge_03:
                //设置按钮点击后的效果
                if (lastPressIndex != 2) {
                    SelectRechargeAmount(lastPressIndex, 2);
                    lastPressIndex = 2;
                }
                break;
            case R.id.ll_score_excharge_04:
                //设置按钮点击后的效果
                if (lastPressIndex != 3) {
                    SelectRechargeAmount(lastPressIndex, 3);
                    lastPressIndex = 3;
                }
                break;
            case R.id.ll_score_excharge_05:
                //设置按钮点击后的效果
                if (lastPressIndex != 4) {
                    SelectRechargeAmount(lastPressIndex, 4);
                    lastPressIndex = 4;
                }
                break;
            case R.id.ll_score_excharge_06:
                //设置按钮点击后的效果
                if (lastPressIndex != 5) {
                    SelectRechargeAmount(lastPressIndex, 5);
                    lastPressIndex = 5;
                }
                break;
        }
    }

    /**
     * @param lastPressIndex   之前被选中的位置
     * @param selectedPosition 选择被选中的位置
     */
    public void SelectRechargeAmount(int lastPressIndex, int selectedPosition) {
        //设置上一个位置的背景颜色
        switch (lastPressIndex) {
            case 0:
                tvScoreExcharge01.setTextColor(getResources().getColor(R.color.color_999999));
                tvScoreExchargeScore01.setTextColor(getResources().getColor(R.color.color_999999));
                llScoreExcharge01.setBackgroundResource(R.drawable.button_background_f3f3f3_3dp);
                llScoreExcharge01.setContentDescription("6元兑换6知币，未选中");
                break;
            case 1:
                tvScoreExcharge02.setTextColor(getResources().getColor(R.color.color_999999));
                tvScoreExchargeScore02.setTextColor(getResources().getColor(R.color.color_999999));
                llScoreExcharge02.setBackgroundResource(R.drawable.button_background_f3f3f3_3dp);
                llScoreExcharge02.setContentDescription("12元兑换12知币，未选中");
                break;
            case 2:
                tvScoreExcharge03.setTextColor(getResources().getColor(R.color.color_999999));
                tvScoreExchargeScore03.setTextColor(getResources().getColor(R.color.color_999999));
                llScoreExcharge03.setBackgroundResource(R.drawable.button_background_f3f3f3_3dp);
                llScoreExcharge03.setContentDescription("18元兑换18知币，未选中");
                break;
            case 3:
                tvScoreExcharge04.setTextColor(getResources().getColor(R.color.color_999999));
                tvScoreExchargeScore04.setTextColor(getResources().getColor(R.color.color_999999));
                llScoreExcharge04.setBackgroundResource(R.drawable.button_background_f3f3f3_3dp);
                llScoreExcharge04.setContentDescription("30元兑换30知币，未选中");
                break;
            case 4:
                tvScoreExcharge05.setTextColor(getResources().getColor(R.color.color_999999));
                tvScoreExchargeScore05.setTextColor(getResources().getColor(R.color.color_999999));
                llScoreExcharge05.setBackgroundResource(R.drawable.button_background_f3f3f3_3dp);
                llScoreExcharge05.setContentDescription("68元兑换68知币，未选中");
                break;
            case 5:
                tvScoreExcharge06.setTextColor(getResources().getColor(R.color.color_999999));
                tvScoreExchargeScore06.setTextColor(getResources().getColor(R.color.color_999999));
                llScoreExcharge06.setBackgroundResource(R.drawable.button_background_f3f3f3_3dp);
                llScoreExcharge06.setContentDescription("128元兑换128知币，未选中");
                break;
        }
        //设置当前被选中的位置的背景颜色
        switch (selectedPosition) {
            case 0:
                tvScoreExcharge01.setTextColor(getResources().getColor(R.color.color_ffffff));
                tvScoreExchargeScore01.setTextColor(getResources().getColor(R.color.color_ffffff));
                llScoreExcharge01.setBackgroundResource(R.drawable.button_background_ffa842_5dp);
                llScoreExcharge01.setContentDescription("6元兑换6知币，已选中");
                // The toast repeats the new content description, so the selected amount is
                // reported as well as shown.
                KrUtils.toast("6元兑换6知币，已选中");
                break;
            case 1:
                tvScoreExcharge02.setTextColor(getResources().getColor(R.color.color_ffffff));
                tvScoreExchargeScore02.setTextColor(getResources().getColor(R.color.color_ffffff));
                llScoreExcharge02.setBackgroundResource(R.drawable.button_background_ffa842_5dp);
                llScoreExcharge02.setContentDescription("12元兑换12知币，已选中");
                KrUtils.toast("12元兑换12知币，已选中");
                break;
            case 2:
                tvScoreExcharge03.setTextColor(getResources().getColor(R.color.color_ffffff));
                tvScoreExchargeScore03.setTextColor(getResources().getColor(R.color.color_ffffff));
                llScoreExcharge03.setBackgroundResource(R.drawable.button_background_ffa842_5dp);
                llScoreExcharge03.setContentDescription("18元兑换18知币，已选中");
                KrUtils.toast("18元兑换18知币，已选中");
                break;
            case 3:
                tvScoreExcharge04.setTextColor(getResources().getColor(R.color.color_ffffff));
                tvScoreExchargeScore04.setTextColor(getResources().getColor(R.color.color_ffffff));
                llScoreExcharge04.setBackgroundResource(R.drawable.button_background_ffa842_5dp);
                llScoreExcharge04.setContentDescription("30元兑换30知币，已选中");
                KrUtils.toast("30元兑换30知币，已选中");
                break;
            case 4:
                tvScoreExcharge05.setTextColor(getResources().getColor(R.color.color_ffffff));
                tvScoreExchargeScore05.setTextColor(getResources().getColor(R.color.color_ffffff));
                llScoreExcharge05.setBackgroundResource(R.drawable.button_background_ffa842_5dp);
                llScoreExcharge05.setContentDescription("68元兑换68知币，已选中");
                KrUtils.toast("68元兑换68知币，已选中");
                break;
            case 5:
                tvScoreExcharge06.setTextColor(getResources().getColor(R.color.color_ffffff));
                tvScoreExchargeScore06.setTextColor(getResources().getColor(R.color.color_ffffff));
                llScoreExcharge06.setBackgroundResource(R.drawable.button_background_ffa842_5dp);
                llScoreExcharge06.setContentDescription("128元兑换128知币，已选中");
                KrUtils.toast("128元兑换128知币，已选中");
                break;
        }
    }

    /**
     * 支付宝下单签名结果
     */
    @Override
    public void aliPayResult(String resultInfo, String orderInfo) {
        // The order id is kept for the later status queries once the app returns from the payment.
        this.orderInfo = orderInfo;
        aliPayUtils.aliPayGood(this, resultInfo);
    }

    /**
     * 支付成功
     */
    @Override
    public void KrnaviQueryPaySuccess() {
        tvPay.setEnabled(true);
        tvPay.setClickable(true);
        isFirstPayFailure = false;
        KrUtils.toast("支付成功");
        // When the page was opened with a nonzero enter_type, it closes with result 1012 after a
        // successful payment. The balance request below is still sent after finish.
        if (enter_type != 0) {
            //结束activity
            setResult(1012);
            if (null != requestReceiver) {
                unregisterReceiver(requestReceiver);
                requestReceiver = null;
            }
            finish();
        }
        personModel.KrHomeDownloadUserInformation();

    }

    /**
     * 支付失败
     */
    @Override
    public void KrnaviQueryPayFailure() {
        // The first failed query is treated as possibly early: it sets the flag and asks the
        // server once more after 3000 ms. Only a failure while the flag is set shows the failure
        // page. The flag is cleared in KrnaviQueryPaySuccess and when the pay button is pressed.
        if (isFirstPayFailure) {
            tvPay.setEnabled(true);
            tvPay.setClickable(true);
            KrUtils.toast("支付失败");
            tvTitle.setVisibility(View.GONE);
            tvExchargeZhiAccount.setVisibility(View.GONE);
            tvPay.setText("返回上一步");
            llOrderMemberPayFail.setVisibility(View.VISIBLE);
            llOrderMemberPay.setVisibility(View.GONE);
            pageIndex = 2;
        } else {
            isFirstPayFailure = true;
            checkNum++;
            //延时一段时间去检测订单
            queryHandler.postDelayed(new Runnable() {
                public void run() {
                    payModel.KrZhiliaoQueryPay(orderInfo);
                }
            }, 3000);
        }

    }


    /**
     * 获取微信签名
     */
    @Override
    public void weiXinPayResult(String requestId, String orderInfo) {
        // The order id is stored before the prepay request, because the broadcast receiver later
        // queries with it.
        this.orderInfo = orderInfo;
        payModel.KrZhiliaoSignPrePayIdWechatPay(requestId);
    }

    /**
     * 获取微信预支付信息后调起微信支付
     */
    @Override
    public void weiXinsignprepayid(krZhiliaoSignPrePayIdWechatPayBean.DataBean dataBean) {
        LogUtils.e("weiXinPayResult= ", dataBean.toString());
        //下单
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = dataBean.getPartnerid();
        req.prepayId = dataBean.getPrepayid();
        req.nonceStr = dataBean.getNoncestr();
        req.timeStamp = dataBean.getTimestamp();
        // The WeChat SDK app payment expects this fixed package value. The other fields come from
        // the signed prepay data.
        req.packageValue = "Sign=WXPay";
        req.sign = dataBean.getSign();
        api.sendReq(req);
    }

    /**
     * 支付失败
     */
    @Override
    public void payResultError() {
        // This is the same page-2 switch as in the other failure callbacks, but with its own toast
        // text.
        tvPay.setEnabled(true);
        tvPay.setClickable(true);
        tvTitle.setVisibility(View.GONE);
        tvExchargeZhiAccount.setVisibility(View.GONE);
        tvPay.setText("返回上一步");
        llOrderMemberPayFail.setVisibility(View.VISIBLE);
        llOrderMemberPay.setVisibility(View.GONE);
        pageIndex = 2;
        KrUtils.toast("支付失败，请稍后重试");
    }

    /**
     * 支付宝签名失败
     */
    @Override
    public void fail() {
        tvPay.setEnabled(true);
        tvPay.setClickable(true);
        tvTitle.setVisibility(View.GONE);
        tvExchargeZhiAccount.setVisibility(View.GONE);
        tvPay.setText("返回上一步");
        llOrderMemberPayFail.setVisibility(View.VISIBLE);
        llOrderMemberPay.setVisibility(View.GONE);
        pageIndex = 2;
        KrUtils.toast("支付失败");
    }

    /**
     * 支付宝支付成功
     *
     * @param orderInfo
     * @param stringHashMap
     */
    @Override
    public void success(String orderInfo, HashMap<String, String> stringHashMap) {
        // The orderInfo parameter is not used. The query goes out with the id stored earlier by
        // aliPayResult.
        payModel.KrZhiliaoQueryPay(this.orderInfo);
    }

    /**
     * 支付操作被取消
     */
    @Override
    public void operateCancel() {
        tvPay.setEnabled(true);
        tvPay.setClickable(true);
        tvTitle.setVisibility(View.GONE);
        tvExchargeZhiAccount.setVisibility(View.GONE);
        tvPay.setText("返回上一步");
        llOrderMemberPayFail.setVisibility(View.VISIBLE);
        llOrderMemberPay.setVisibility(View.GONE);
        pageIndex = 2;
        KrUtils.toast("支付取消");
    }

    /**
     * 支付宝未安装
     */
    @Override
    public void notInstall() {
        tvPay.setEnabled(true);
        tvPay.setClickable(true);
        tvTitle.setVisibility(View.GONE);
        tvExchargeZhiAccount.setVisibility(View.GONE);
        tvPay.setText("返回上一步");
        llOrderMemberPayFail.setVisibility(View.VISIBLE);
        llOrderMemberPay.setVisibility(View.GONE);
        pageIndex = 2;
        KrUtils.toast("未安装支付宝");
    }

    /**
     * 支付状态确认中
     */
    @Override
    public void ensureing() {
        // checkNum is set to 1 here rather than incremented, before the order status is queried
        // again.
        checkNum = 1;
        payModel.KrZhiliaoQueryPay(this.orderInfo);
    }

    @Override
    public void requestRepeat() {
        // A repeated order only re-enables the button and keeps the current page.
        tvPay.setEnabled(true);
        tvPay.setClickable(true);
        KrUtils.toast("订单重复提交");
    }

    /**
     * 获取用户信息成功
     */
    @Override
    public void DownloadUserInformationSuccess(UserInformationBean.DataBean data) {
        // The coin count is shown as plain text, and the same number with "知币" is used as the
        // spoken description.
        tvAccountNum.setText(data.getUser_zhi_coins() + "");
        llAccountNum.setContentDescription(data.getUser_zhi_coins() + "知币");
    }


    /**
     * 获取用户信息失败
     */
    @Override
    public void DownloadUserInformationFail(String message) {
        LogUtil.e("UserAccountActivity", "message is: " + message);
        // Only the exact message "no user" leads to the logout dialog. Other failures are just
        // logged.
        if (message.equals("no user")) {
            UserLogoutDialog(mContext);
        }
    }

    @Override
    public void LoginModelError() {

    }

    @Override
    public void UploadUserHeaderSuccess(String s) {

    }

    @Override
    public void UploadUserNicknameSuccess(String s) {

    }

    /**
     * 微信支付广播接收器
     */
    public class PayRequestReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.e("PayRequestReceiver=", intent.getAction() + "  orderInfo=" + orderInfo);
            // A missing error_code reads as 2, so a broadcast without the extra falls into the
            // failure branch. Only 0 goes on to query the server for the order.
            int result = intent.getIntExtra("error_code", 2);
            switch (result) {
                case 0:
                    // This uses the orderInfo stored by weiXinPayResult, so that callback must
                    // have run for the current order before the broadcast arrives.
                    payModel.KrZhiliaoQueryPay(orderInfo);
                    break;
                default:
                    KrUtils.toast("支付失败");
                    tvPay.setEnabled(true);
                    tvPay.setClickable(true);
                    tvTitle.setVisibility(View.GONE);
                    tvExchargeZhiAccount.setVisibility(View.GONE);
                    tvPay.setText("返回上一步");
                    llOrderMemberPayFail.setVisibility(View.VISIBLE);
                    llOrderMemberPay.setVisibility(View.GONE);
                    pageIndex = 2;
                    break;
            }
        }
    }
}
