/*
 * Checkout screen that takes a goods id, goods type, course id, course type and price from the
 * launching Intent. It shows the price, prefills the shipping fields from the server and pays
 * through either the WeChat Pay SDK or Alipay. Tapping pay checks the shipping fields (except for
 * goods_type 4), disables the button and asks PayModel to sign an order. The signed result comes
 * back to aliPayResult or weiXinPayResult, which store orderInfo and start the payment. The
 * payment outcome, from the Alipay callbacks or from PayRequestReceiver, leads to a server query
 * on orderInfo, and that query decides between the success and failure result pages. pageIndex
 * tells the order form (1) from the result page (2), and the back icon, the back key and tv_pay
 * share the logic for leaving it.
 */
package cn.tormebex.brailledisplay.ui.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.http.bean.CouponPopwindowsBean;
import cn.tormebex.brailledisplay.http.bean.DownloadUserReceivedInformationBean;
import cn.tormebex.brailledisplay.http.bean.krZhiliaoSignPrePayIdWechatPayBean;
import cn.tormebex.brailledisplay.http.model.DownloadCouponPopwindowsModel;
import cn.tormebex.brailledisplay.http.model.DownloadUserReceivedInformationModel;
import cn.tormebex.brailledisplay.http.model.PayModel;
import cn.tormebex.brailledisplay.ui.job.JobAdvancedBlockCourseHourListActivity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCourseAuditionActivity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCourseHourListActivity;
import cn.tormebex.brailledisplay.utils.KrUtils;
import cn.tormebex.brailledisplay.utils.LogUtils;
import cn.tormebex.brailledisplay.utils.MyUtils;
import cn.tormebex.brailledisplay.utils.pay.AliPayUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;

/**
 * Implements the callback interfaces of the three models and of AliPayUtils, so each network or
 * payment step reports its outcome to a method of this activity.
 */
public class ConfirmOrderActivity extends BaseActivity implements DownloadUserReceivedInformationModel.DownloadUserReceivedInformationInterface,PayModel.PayModelInterface,AliPayUtils.AliPlayInterface, DownloadCouponPopwindowsModel.DownloadCouponPopwindowsInterface {

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pay_title)
    TextView tvPayTitle;
    @BindView(R.id.ll_order_msg)
    LinearLayout llOrderMsg;
    @BindView(R.id.et_order_username)
    EditText etOrderUsername;
    @BindView(R.id.et_order_phone)
    EditText etOrderPhone;
    @BindView(R.id.et_order_address)
    EditText etOrderAddress;
    @BindView(R.id.ll_order_member_pay)
    LinearLayout llOrderMemberPay;
    @BindView(R.id.ll_order_member_pay_fail)
    LinearLayout llOrderMemberPayFail;
    @BindView(R.id.tv_pay_result_title)
    TextView tvPayResultTitle;
    @BindView(R.id.tv_pay_result_content)
    TextView tvPayResultContent;
    @BindView(R.id.tv_order_description)
    TextView tvOrderDescription;
    @BindView(R.id.tv_pay_coins)
    TextView tvPayCoins;
    @BindView(R.id.iv_wechat_pay)
    ImageView ivWechatPay;
    @BindView(R.id.ll_wechatPay)
    LinearLayout llWechatPay;
    @BindView(R.id.iv_ali_pay)
    ImageView ivALiPay;
    @BindView(R.id.ll_aliPay)
    LinearLayout llALiPay;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.btn_pay)
    TextView btnPay;


    private AliPayUtils aliPayUtils;
    private IWXAPI api;
    /**
     * Set by ReflshUIForPaySuccess and cleared by ReflshUIForPayFail. On the result page it
     * decides between opening the purchased content and returning to the order form.
     */
    private boolean paySuccess = false;
    /**
     * Set to null right after each unregister, so the several exit paths and onDestroy unregister
     * it at most once.
     */
    private PayRequestReceiver requestReceiver;
    /**
     * False until a payment query first fails. While false, a failure schedules one delayed
     * re-query. While true, a failure shows the failure page. Only ReflshUIForPaySuccess sets it
     * back to false.
     */
    private boolean isFirstPayFailure;
    /**
     * Defaults to WeChat and is switched by the two method rows. btn_pay uses it to pick the
     * signing call.
     */
    private String payType = "wechatPay";
    /**
     * Filled by aliPayResult or weiXinPayResult and used by every KrZhiliaoQueryPay call. It stays
     * null until an order has been signed.
     */
    String orderInfo;
    int checkNum = 0;


    PayModel payModel;
    DownloadUserReceivedInformationModel downloadUserReceivedInformationModel;
    DownloadCouponPopwindowsModel downloadCouponPopwindowsModel;
    /**
     * 1 while the order form is shown, 2 while the result panel is shown. Both Reflsh methods set
     * it to 2, and leaving a failed result sets it back to 1.
     */
    int pageIndex = 1;
    /**
     * 商品详情Id
     */
    int goods_id = -1;
    /**
     * 商品类型，4 时不需要收货信息
     */
    int goods_type = 0;
    /**
     * 课程ID
     */
    int course_id = 0;
    /**
     * 课程类型
     */
    int course_type = 0;

    /**
     * The same value is the fallback when the Intent has no "price" extra, so a screen opened
     * without one displays 100000.
     */
    float price = 100000f;

    /**
     * Left empty because the extras are read from getIntent() in initView.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void initView() {
        tvTitle.setText("结算");

        // Missing extras fall back to goods_id -1, goods_type 0, course_id 0, course_type 0 and
        // price 100000f.
        Intent intent = getIntent();
        if (intent != null) {
            goods_id = intent.getIntExtra("goods_id", -1);
            goods_type = intent.getIntExtra("goods_type",0);
            course_id = intent.getIntExtra("course_id",0);
            course_type = intent.getIntExtra("course_type",0);
            price = intent.getFloatExtra("price",100000f);
        }

        LogUtils.e("sunnn","course_id = " + course_id);
        LogUtils.e("sunnn","course_type = " + course_type);

        // Type 4 hides the shipping form and the title above it, and btn_pay then skips validation
        // and sends empty strings.
        if (goods_type == 4){
            llOrderMsg.setVisibility(View.GONE);
            tvPayTitle.setVisibility(View.GONE);
        }else {
            tvPayTitle.setText("支付方式");
        }

        // "#.##" keeps at most two decimals and drops trailing zeros, so 99.5f shows as "99.5" and
        // 100f shows as "100".
        NumberFormat numberFormat = new DecimalFormat("#.##");
        SpannableString spannableString = new SpannableString("仅需支付："+numberFormat.format(price)+"元");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ffa842"));
        // Index 5 is the length of the five-character prefix "仅需支付：", so only the amount and the
        // "元" after it are coloured.
        spannableString.setSpan(colorSpan,5,spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPayCoins.setText(spannableString);
        llOrderMemberPay.setVisibility(View.VISIBLE);
        llOrderMemberPayFail.setVisibility(View.GONE);


        // Registers the app with the WeChat SDK, so that api.sendReq in weiXinsignprepayid can
        // hand the payment request over.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        // The WeChat payment result reaches this activity as a broadcast with this action, and
        // PayRequestReceiver reads its error_code extra.
        requestReceiver = new PayRequestReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.tormebex.brailledisplay_pay.wechat");
        registerReceiver(requestReceiver, intentFilter);

        payModel = new PayModel(this,this);
        aliPayUtils = new AliPayUtils(this,this);

        downloadUserReceivedInformationModel = new DownloadUserReceivedInformationModel(this,this);
        // Asks for the saved shipping details. Success fills the three fields, and the error and
        // fail callbacks leave them as they are.
        downloadUserReceivedInformationModel.KrZhiliaoDownloadUserReceivedInformation();

        // Used only when leaving a successful result page with a nonzero course_id, to ask whether
        // the course is paid.
        downloadCouponPopwindowsModel = new DownloadCouponPopwindowsModel(this,this);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();



        // Exit paths may already have unregistered and nulled the receiver, and unregistering
        // twice would throw IllegalArgumentException.
        if (requestReceiver != null) {
            unregisterReceiver(requestReceiver);
            requestReceiver = null;
        }
    }

    @Override
    public void initPresenter() {

    }


    @OnClick({R.id.iv_back, R.id.ll_aliPay, R.id.ll_wechatPay, R.id.btn_pay, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // On the form, the back icon returns result code 1012 and closes. On the result
                // page it either opens the purchase (after success) or restores the form (after
                // failure).
                if (pageIndex == 1){
                    setResult(1012);
                    if (requestReceiver != null) {
                        unregisterReceiver(requestReceiver);
                        requestReceiver = null;
                    }
                    finish();
                }else {
                    if (paySuccess){
                        // A nonzero course_id asks the server whether the course is paid, and
                        // RequestCourseHasPayedSuccess then opens a course screen. Without a
                        // course id the order list opens instead.
                        if (course_id != 0){
                            downloadCouponPopwindowsModel.KrZhiliaoRequestCourseHasPayed(course_type,course_id);
                        }else {
                            startActivity(new Intent().setClass(ConfirmOrderActivity.this, UserOrderActivity.class));
                        }

                        if (requestReceiver != null) {
                            unregisterReceiver(requestReceiver);
                            requestReceiver = null;
                        }

                        finish();
                    }else {
                        tvTitle.setVisibility(View.VISIBLE);
                        llOrderMemberPay.setVisibility(View.VISIBLE);
                        llOrderMemberPayFail.setVisibility(View.GONE);
                        pageIndex = 1;
                    }
                }
                break;
            // Both selection branches change the icons and the content descriptions together, so a
            // screen reader announces which method is chosen.
            case R.id.ll_aliPay:
                payType = "aliPay";
                ivWechatPay.setImageResource(R.drawable.my_order_pay_no_chosed);
                ivALiPay.setImageResource(R.drawable.my_order_pay_chosed);

                llWechatPay.setContentDescription("微信，未选中");
                llALiPay.setContentDescription("支付宝，已选中");
                break;
            case R.id.ll_wechatPay:
                payType = "wechatPay";
                ivWechatPay.setImageResource(R.drawable.my_order_pay_chosed);
                ivALiPay.setImageResource(R.drawable.my_order_pay_no_chosed);

                llWechatPay.setContentDescription("微信，已选中");
                llALiPay.setContentDescription("支付宝，未选中");
                break;
            case R.id.btn_pay:
                String userName = "";
                String phone = "";
                String address = "";

                // The checks run in order: name, phone not empty, phone format through
                // MyUtils.validatePhoneNumber, then address. The first failure shows a toast and
                // returns before the button is disabled.
                if (goods_type != 4){
                    userName = etOrderUsername.getText().toString();
                    if (TextUtils.isEmpty(userName)){
                        KrUtils.toast("收货姓名不能为空");
                        return;
                    }
                    phone = etOrderPhone.getText().toString();
                    if (TextUtils.isEmpty(phone)){
                        KrUtils.toast("联系方式不能为空");
                        return;
                    }

                    if (!MyUtils.validatePhoneNumber(phone)){
                        KrUtils.toast("手机格式不正确，请重新输入");
                        etOrderPhone.requestFocus();
                        return;
                    }

                    address = etOrderAddress.getText().toString();

                    if (TextUtils.isEmpty(address)){
                        KrUtils.toast("收货地址不能为空");
                        return;
                    }
                }

                checkNum = 0;

                // Blocks repeated submissions. The button comes back only through
                // ReflshUIForPaySuccess, ReflshUIForPayFail or requestRepeat.
                btnPay.setEnabled(false);
                btnPay.setClickable(false);



                switch (payType) {
                    case "aliPay":
                        // The signed order comes back in aliPayResult.
                        payModel.KrZhiliaoSignAliPay(goods_id,1,userName,phone,address);
                        break;
                    case "wechatPay":
                        // The signed order comes back in weiXinPayResult, which then asks for the
                        // prepay parameters.
                        payModel.KrZhiliaoSignWechatPay("123.12.12.123",goods_id,1,userName,phone,address);
                        break;
                }
                break;
            // ReflshUIForPaySuccess labels this view as "view now" and ReflshUIForPayFail labels
            // it as "go back". Its handling matches the result-page branch of the back icon.
            case R.id.tv_pay:
                if (paySuccess){
                    if (course_id != 0){
                        downloadCouponPopwindowsModel.KrZhiliaoRequestCourseHasPayed(course_type,course_id);
                    }else {
                        startActivity(new Intent().setClass(ConfirmOrderActivity.this, UserOrderActivity.class));
                    }
                    if (requestReceiver != null) {
                        unregisterReceiver(requestReceiver);
                        requestReceiver = null;
                    }

                    finish();
                }else {
                    tvTitle.setVisibility(View.VISIBLE);
                    llOrderMemberPay.setVisibility(View.VISIBLE);
                    llOrderMemberPayFail.setVisibility(View.GONE);
                    pageIndex = 1;
                }

                break;
        }
    }

    @Override
    public void aliPayResult(String payParam, String orderInfo) {
        this.orderInfo = orderInfo;
        aliPayUtils.aliPayGood(ConfirmOrderActivity.this,payParam);
    }

    @Override
    public void KrnaviQueryPaySuccess() {
        KrUtils.toast("支付成功");
        ReflshUIForPaySuccess();
    }

    @Override
    public void KrnaviQueryPayFailure() {
        if (isFirstPayFailure){
            KrUtils.toast("支付失败");
            ReflshUIForPayFail();
        }else {
            // 首次失败时延迟 3 秒再查询一次
            isFirstPayFailure = true;
            checkNum++;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    payModel.KrZhiliaoQueryPay(orderInfo);
                }
            },3000);
        }
    }

    @Override
    public void weiXinPayResult(String payParam, String orderInfo) {
        this.orderInfo = orderInfo;
        payModel.KrZhiliaoSignPrePayIdWechatPay(payParam);
    }

    @Override
    public void weiXinsignprepayid(krZhiliaoSignPrePayIdWechatPayBean.DataBean dataBean) {
        LogUtils.e("weiXinPayResult= ",dataBean.toString());
        //生成微信支付request对象
        PayReq request = new PayReq();

        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = dataBean.getPartnerid();//微信支付分配的商户号
        request.prepayId = dataBean.getPrepayid();//预支付回话id
        request.nonceStr = dataBean.getNoncestr();//随机字符串
        request.timeStamp = dataBean.getTimestamp();//时间戳
        request.packageValue = "Sign=WXPay";
        request.sign = dataBean.getSign();//签名

        api.sendReq(request);
    }

    @Override
    public void payResultError() {
        ReflshUIForPayFail();

        KrUtils.toast("支付失败，请稍后重试");
    }


    @Override
    public void success(String s, HashMap<String, String> hashMap) {


        payModel.KrZhiliaoQueryPay(orderInfo);
    }

    @Override
    public void fail() {
        ReflshUIForPayFail();
        KrUtils.toast("支付失败");
    }

    @Override
    public void operateCancel() {
        ReflshUIForPayFail();
        KrUtils.toast("支付取消");
    }

    @Override
    public void notInstall() {
        ReflshUIForPayFail();
        KrUtils.toast("未安装支付宝");
    }

    @Override
    public void ensureing() {
        checkNum = 1;
        payModel.KrZhiliaoQueryPay(orderInfo);
    }

    @Override
    public void requestRepeat() {
        btnPay.setEnabled(true);
        btnPay.setClickable(true);
        KrUtils.toast("订单重复提交");
    }

    @Override
    public void DownloadUserReceivedInformationSuccess(DownloadUserReceivedInformationBean.DataBean dataBean) {
        etOrderUsername.setText(dataBean.getReceive_name());
        etOrderPhone.setText(dataBean.getReceive_tel());
        etOrderAddress.setText(dataBean.getReceive_address());
    }

    @Override
    public void DownloadUserReceivedInformationError() {

    }

    @Override
    public void DownloadUserReceivedInformationFail(String msg) {

    }

    @Override
    public void RequestCourseHasPayedSuccess(int type, int courseId, boolean hasPayed) {
        if (hasPayed){
            switch (type)
            {
                case 1:
                    startActivityForResult(new Intent().setClass(ConfirmOrderActivity.this, GrandMasterCourseHourListActivity.class).putExtra("from_page","1").putExtra("course_id",courseId),1050);
                    break;
                case 2:
                    startActivity(new Intent().putExtra("course_id", courseId).setClass(ConfirmOrderActivity.this, JobAdvancedBlockCourseHourListActivity.class));
                    break;
            }
        }else {
            switch (type)
            {
                case 1:
                    startActivityForResult(new Intent().putExtra("course_id", courseId).putExtra("in_type",0).setClass(ConfirmOrderActivity.this, GrandMasterCourseAuditionActivity.class),1101);
                    break;
                case 2:
                    startActivityForResult(new Intent().putExtra("course_id", courseId).putExtra("in_type",3).setClass(ConfirmOrderActivity.this, GrandMasterCourseAuditionActivity.class),1101);
                    break;
            }
        }
    }

    @Override
    public void DownloadCouponPopwindowsSuccess(CouponPopwindowsBean.DataBean dataBean) {

    }

    @Override
    public void DownloadCouponPopwindowsError() {

    }

    @Override
    public void DownloadCouponPopwindowsFail(String msg) {

    }

    /**
     * Registered in initView for the WeChat result broadcast.
     */
    public class PayRequestReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.e("PayRequestReceiver=", intent.getAction() +"  orderInfo="+orderInfo);
            // A missing error_code reads as 2 and is treated as failure. Only 0 leads to a server
            // query, and that query decides the page.
            switch (intent.getIntExtra("error_code", 2)) {
                case 0:
                    payModel.KrZhiliaoQueryPay(orderInfo);
                    break;
                default:
                    KrUtils.toast("支付失败");
                    ReflshUIForPayFail();
                    break;
            }
        }
    }

    /**
     * Shows the success result page, re-enables the button, clears the retry flag and sets
     * pageIndex to 2, so the back actions now lead to the purchase.
     */
    public void ReflshUIForPaySuccess(){
        paySuccess = true;
        btnPay.setEnabled(true);
        btnPay.setClickable(true);
        isFirstPayFailure = false;
        tvTitle.setVisibility(View.GONE);
        tvPay.setText("马上查看");
        llOrderMemberPayFail.setVisibility(View.VISIBLE);
        tvPayResultTitle.setText("购买成功");
        tvPayResultContent.setText("快去查看购买的内容吧");
        llOrderMemberPay.setVisibility(View.GONE);
        pageIndex = 2;
    }

    /**
     * Shows the failure result page with a "go back" label and re-enables the button. It leaves
     * isFirstPayFailure untouched, so once one retry has run, later query failures fail at once.
     */
    public void ReflshUIForPayFail(){
        paySuccess = false;
        btnPay.setEnabled(true);
        btnPay.setClickable(true);
        tvTitle.setVisibility(View.GONE);
        tvPay.setText("返回上一步");
        llOrderMemberPayFail.setVisibility(View.VISIBLE);
        tvPayResultTitle.setText("购买失败");
        tvPayResultContent.setText("请返回上一步重新购买");
        llOrderMemberPay.setVisibility(View.GONE);
        pageIndex = 2;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (pageIndex == 1){
                setResult(1012);
                if (requestReceiver != null) {
                    unregisterReceiver(requestReceiver);
                    requestReceiver = null;
                }
                finish();
            }else {
                LogUtils.e("sunnn","pageIndex = " + pageIndex);
                LogUtils.e("sunnn","paySuccess = " + paySuccess);
                if (paySuccess){
                    if (course_id != 0){
                        downloadCouponPopwindowsModel.KrZhiliaoRequestCourseHasPayed(course_type,course_id);
                    }else {
                        startActivity(new Intent().setClass(ConfirmOrderActivity.this, UserOrderActivity.class));
                    }

                    if (requestReceiver != null) {
                        unregisterReceiver(requestReceiver);
                        requestReceiver = null;
                    }
                    finish();
                }else {
                    tvTitle.setVisibility(View.VISIBLE);
                    llOrderMemberPay.setVisibility(View.VISIBLE);
                    llOrderMemberPayFail.setVisibility(View.GONE);
                    pageIndex = 1;
                }
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
