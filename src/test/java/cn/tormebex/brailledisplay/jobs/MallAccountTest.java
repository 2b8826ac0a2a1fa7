/*
 * Drives the points mall, orders, account recharge, code redemption, daily points, coupons,
 * messages and search through the app's screens against the server's JSON data. Most steps go
 * through open(), which taps a view and follows the screen the tap starts. tapText climbs from a
 * text to its clickable row first. Checks are made both on the screens, through findText and
 * polling waits, and directly on the server's data objects, which the tests also change to set up
 * coupons, points and codes. Payment outcomes from the two pay providers are driven in-process;
 * weChatPayResult sends a pay result through the SDK's own channel.
 */
package cn.tormebex.brailledisplay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.tormebex.server.StandInServer.list;
import static cn.tormebex.server.StandInServer.obj;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.tormebex.brailledisplay.AppTestBase;
import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.ui.login.LoginActivity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCourseActivity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCourseHourListActivity;
import cn.tormebex.brailledisplay.ui.order.NoteToBuyActivity;
import cn.tormebex.brailledisplay.ui.person.CouponActivity;
import cn.tormebex.brailledisplay.wxapi.WXPayEntryActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The points mall and orders, my account, points, coupons, messages, search. */
public class MallAccountTest extends AppTestBase {

    @Test
    public void mallOrderStaysUnpaidUntilPaidThenIsReceived() {
        // Each test signs in again through me(), so none depends on another's state.
        Activity mall = open(me(), R.id.tv_kr_zhiliao_shopping_center);
        waitFor(() -> findText(screen(mall), "盲文点字板") != null);
        Activity detail = tapText(mall, "盲文点字板");
        waitFor(() -> findText(screen(detail), "铝合金点字板一块") != null);
        Activity confirm = open(detail, R.id.btn_pay);
        ((EditText) confirm.findViewById(R.id.et_order_username)).setText("小明");
        ((EditText) confirm.findViewById(R.id.et_order_phone)).setText("13800000001");
        ((EditText) confirm.findViewById(R.id.et_order_address)).setText("北京市朝阳区1号");
        // Picks the pay option before submitting; the submit then creates a server order.
        tap(confirm.findViewById(R.id.ll_aliPay));
        tap(confirm.findViewById(R.id.btn_pay));
        // Alipay answers unpaid: the order is signed, the address kept, and nothing is paid.
        waitFor(() -> findText(screen(confirm), "购买失败") != null);
        JsonObject order = server.data("mall").getAsJsonArray("orders").get(0).getAsJsonObject();
        // The first server order exists but is unpaid.
        assertFalse(order.get("paid").getAsBoolean());
        // The address typed on the confirm screen is saved as the user's received address even
        // though payment failed.
        assertEquals("北京市朝阳区1号", server.user("13800000001").getAsJsonObject("received").get("receive_address").getAsString());
        Activity none = open(mall, R.id.ll_course_order);
        // An unpaid order does not appear in the order list, which shows its empty view.
        waitFor(() -> none.findViewById(R.id.ll_order_null).isShown());

        // Pays the order on the server side with tracking number SF1001, so the list below can
        // show it.
        payOrder(order.get("order").getAsString(), "SF1001");
        Activity orders = open(mall, R.id.ll_course_order);
        waitFor(() -> findText(screen(orders), "物流单号：SF1001") != null);
        // Confirming receipt sets is_received_goods on the same server order object, checked after
        // the screen updates.
        tapText(orders, "确认收货");
        waitFor(() -> findText(screen(orders), "已收货") != null);
        assertTrue(order.get("is_received_goods").getAsBoolean());
        assertTrue(open(mall, R.id.ll_notes_to_buy) instanceof NoteToBuyActivity);
    }

    @Test
    public void accountRechargeStaysUnpaidAndOnlyAnAddedCodeRedeems() {
        Activity main = me();
        // The balance view is held and polled because the amount arrives after the screen opens; a
        // new user starts at 0.
        Activity account = open(main, R.id.fragment_person_account);
        TextView balance = account.findViewById(R.id.tv_account_num);
        waitFor(() -> balance.getText().toString().equals("0"));
        tap(account.findViewById(R.id.ll_score_excharge_02));
        tap(account.findViewById(R.id.ll_aliPay));
        // A pay tap that ends without payment turns the button into a back step, tapped again
        // before each new attempt.
        tap(account.findViewById(R.id.tv_pay));
        // Alipay's checkout closes with no payment made.
        waitFor(() -> text(account, R.id.tv_pay).equals("返回上一步"));
        assertTrue(ShadowToast.showedCustomToast("支付取消", R.id.toast_content));
        tap(account.findViewById(R.id.tv_pay));
        tap(account.findViewById(R.id.ll_wechatPay));
        tap(account.findViewById(R.id.tv_pay));
        JsonArray orders = server.data("mall").getAsJsonArray("orders");
        // The recharge makes a second server order, and the WeChat path has one only once a prepay
        // id is stored on it.
        waitFor(() -> orders.size() == 2 && orders.get(1).getAsJsonObject().has("prepay_id"));
        assertEquals(14, orders.get(1).getAsJsonObject().get("id").getAsInt());
        // The user leaves WeChat's checkout: its result fails the payment at once.
        weChatPayResult(account, BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("返回上一步", text(account, R.id.tv_pay));
        tap(account.findViewById(R.id.tv_pay));
        // A success report is checked with the server, which answers unpaid, and again 3 s later.
        weChatPayResult(account, BaseResp.ErrCode.ERR_OK);
        // Right after the success report the button still reads confirm payment while the server
        // is asked; it returns to the back step only after the server, and the retry, answer
        // unpaid.
        assertEquals("确认支付", text(account, R.id.tv_pay));
        waitFor(() -> text(account, R.id.tv_pay).equals("返回上一步"));
        // Neither the mall order nor the recharge order was paid.
        assertFalse(orders.get(0).getAsJsonObject().get("paid").getAsBoolean() || orders.get(1).getAsJsonObject().get("paid").getAsBoolean());

        Activity exchange = open(account, R.id.tv_excharge_zhi_account);
        ((EditText) exchange.findViewById(R.id.et_excharge_cdkey)).setText("KR-GIFT-6");
        // The same code is submitted twice: rejected while unknown to the server, accepted after
        // addCdkey registers it with a value of 6.
        tap(exchange.findViewById(R.id.btn_excharge_submit));
        waitFor(() -> ShadowToast.showedCustomToast("兑换失败：兑换码无效", R.id.toast_content));
        addCdkey("KR-GIFT-6", 6);
        tap(exchange.findViewById(R.id.btn_excharge_submit));
        waitFor(exchange::isFinishing);
        // The account screen is opened again from the main screen, because the redeem screen
        // finishes and the old balance view is not relied on.
        Activity again = open(main, R.id.fragment_person_account);
        waitFor(() -> ((TextView) again.findViewById(R.id.tv_account_num)).getText().toString().equals("6"));
    }

    @Test
    public void dailyPointsBuyACouponThatIsListed() {
        // Points the user earned before today.
        server.user("13800000001").addProperty("user_score", 999);
        Activity scores = open(me(), R.id.ll_person_scores);
        waitFor(() -> findText(screen(scores), "999") != null);
        tap(scores.findViewById(R.id.btn_open_red_packet));
        waitFor(() -> findText(screen(scores), "已完成") != null);
        int earned = server.user("13800000001").get("user_score").getAsInt();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog reports earned − 999, e.g. a new total of 1009 gives 10 points.
        assertNotNull(findText(dialog, "恭喜你获得" + (earned - 999) + "积分"));
        assertNotNull(findText(screen(scores), String.valueOf(earned)));
        tap(dialog.findViewById(R.id.tv_brush_upper_limit_detail0001));

        // The exchange screen is reached through the rules screen.
        Activity exchange = open(open(scores, R.id.tv_score_rule), R.id.btn_score_exchange);
        TextView button = exchange.findViewById(R.id.btn_exchange);
        waitFor(() -> button.getText().toString().equals("立即兑换"));
        tap(button);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_coupon_change_success_detail) != null);
        // The coupon costs 1000 points, so the total drops from earned to earned − 1000.
        assertEquals(earned - 1000, server.user("13800000001").get("user_score").getAsInt());
        // The success dialog's detail link opens the coupon list, where the bought coupon is shown
        // with its condition.
        Activity coupons = open(exchange, ShadowDialog.getLatestDialog().findViewById(R.id.tv_coupon_change_success_detail));
        assertTrue(coupons instanceof CouponActivity);
        waitFor(() -> findText(screen(coupons), "5元优惠券") != null);
        assertNotNull(findText(screen(coupons), "满10知币可用"));
    }

    @Test
    public void aCouponFromTheListIsChosenForTheCoursesOrder() {
        // Two coupons are added straight to the server's user data: one for content id 2 worth 8,
        // and a general one worth 5.
        JsonArray coupons = list(server.user("13800000001"), "coupons");
        coupons.add(obj("coupon_id", 1, "coupon_name", "读屏课专享券", "coupon_money", 8, "coupon_description", "读屏软件入门可用",
                "expiry_time", "2030-12-31", "coupon_type", 3, "coupon_pay_content_id", 2));
        coupons.add(obj("coupon_id", 2, "coupon_name", "5元优惠券", "coupon_money", 5, "coupon_description", "满10知币可用",
                "expiry_time", "2030-12-31", "coupon_type", 2, "coupon_pay_content_id", 0));
        Activity list = open(me(), R.id.tv_kr_person_user_coupon);
        waitFor(() -> findText(screen(list), "5元优惠券") != null);
        // Tapping the course-specific coupon opens the course it applies to.
        Activity audition = tapText(list, "读屏课专享券");
        waitFor(() -> findText(screen(audition), "第1讲 打开读屏") != null);
        Activity pay = open(audition, R.id.tv_grand_master_course_audition_learning);
        TextView coupon = pay.findViewById(R.id.tv_user_pay_coupon);
        // The pay screen first applies the 8-coin coupon on its own.
        waitFor(() -> coupon.getText().toString().equals("-8"));
        Activity picker = open(pay, R.id.ll_user_pay_coupon);
        waitFor(() -> findText(screen(picker), "5元优惠券") != null);
        tapText(picker, "5元优惠券");
        // Choosing a coupon finishes the picker, which leaves its choice in its result.
        assertTrue(picker.isFinishing());
        // The chosen coupon goes back to the pay screen, which quotes the order again with it.
        shadowOf(pay).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Resume is called by hand because the quote is refreshed on resume, after the result has
        // arrived.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(pay);
        waitFor(() -> coupon.getText().toString().equals("-5"));
        // With the 5-coin coupon the quote is 25 coins.
        assertEquals("仅需支付：25知币", ((TextView) pay.findViewById(R.id.tv_pay_coins)).getText().toString());
    }

    @Test
    public void aMessageOpensItsCourseOrItsHour() {
        Activity messages = open(me(), R.id.ll_kr_person_master_registation);
        waitFor(() -> findText(screen(messages), "《盲文基础十讲》第2讲有新回复") != null);
        // A message about a course hour opens the course screen at that hour, shown by its title.
        Activity hour = tapText(messages, "《盲文基础十讲》第2讲有新回复");
        assertTrue(hour instanceof GrandMasterCourseActivity);
        waitFor(() -> ((TextView) hour.findViewById(R.id.tv_course_detail_title)).getText().toString().equals("第2讲 声母的写法"));
        // The messages screen is still live, so a second message can be tapped from it; a course
        // update opens the course's hour list.
        Activity course = tapText(messages, "你订阅的《读屏软件入门》已更新");
        assertTrue(course instanceof GrandMasterCourseHourListActivity);
        waitFor(() -> findText(screen(course), "第1讲 打开读屏") != null);
    }

    @Test
    public void searchFindsWhatTheServerHoldsOrNothing() {
        Activity login = launch();
        // Skips sign-in, so search is used without an account.
        login.findViewById(R.id.btn_login_jump).performClick();
        Activity search = open(follow(login), R.id.ll_study_translate);
        TextView input = search.findViewById(R.id.et_search_course);
        // Typed fast: both searches are on their way at once, and their courses show once.
        input.setText("推");
        // The second text replaces the first before either answer arrives.
        input.setText("推拿");
        waitFor(() -> findText(screen(search), "中医推拿手法-张医生") != null);
        // Called after the first results show so that any later started screen is consumed before
        // the count is read.
        follow(search);
        // Two course rows, though both searches returned courses, so the answer to the first
        // search does not add rows.
        assertEquals(2, ((RecyclerView) search.findViewById(R.id.rv_search_course)).getAdapter().getItemCount());
        for (String found : new String[]{"推拿学基础-张医生", "推拿学习题", "推拿手法要点", "推拿考证需要学多久？"}) {
            // Each expected entry must be on screen; the text is the failure message.
            assertNotNull(found, findText(screen(search), found));
        }
        // A course that does not match the query is absent.
        assertNull(findText(screen(search), "盲文基础十讲-李老师"));
        input.setText("量子力学");
        waitFor(() -> search.findViewById(R.id.ll_search_result_null).isShown());
        // An unmatched query shows the empty view and hides the result list.
        assertFalse(search.findViewById(R.id.ll_search_result).isShown());
    }

    /**
     * Does WeChat's part after a payment: starts the app's pay entry with the pay result through the
     * SDK's own channel, and lets the broadcast it sends reach the paying screen.
     */
    private static void weChatPayResult(Activity paying, int errCode) {
        // The pay result is written into a bundle in the SDK's own format, the way the WeChat app
        // would deliver it.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // The token key marks the bundle as a message from WeChat, which the entry activity checks
        // when it handles the intent.
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        args.targetPkgName = paying.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        // send() starts the target activity on the paying screen, and that started intent is
        // captured next.
        assertTrue(MMessageActV2.send(paying, args));
        Intent sent = shadowOf(paying).getNextStartedActivity();
        // Building the entry activity handles the result and finishes it at once; this is
        // asserted.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, sent).setup().get().isFinishing());
        // Running the main looper delivers the broadcast that the entry activity sent, so the
        // paying screen reacts before the caller's checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in from the launcher and opens the Me tab; returns the main screen. */
    private static Activity me() {
        Activity login = launch();
        signIn((LoginActivity) login, "13800000001");
        Activity main = follow(login);
        // Switches to the Me tab, whose entries the tests open from the main screen.
        tap(main.findViewById(R.id.tv_main_tab_person));
        return main;
    }

    /** Taps the view with the id on the screen and returns the screen that it opens. */
    private static Activity open(Activity from, int id) {
        return open(from, from.findViewById(id));
    }

    private static Activity open(Activity from, View v) {
        // tap comes from the base class; follow then returns the screen that this tap started.
        tap(v);
        return follow(from);
    }

    /** Taps the row that shows the text and returns the screen that the tap opens, or the same one. */
    private static Activity tapText(Activity a, String text) {
        View v = findText(screen(a), text);
        // Walks up from the text to the nearest ancestor with a click listener, so the text must
        // sit inside a clickable row.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        // If the row starts no screen, the result is the same screen, as in the order list's
        // confirm-receipt tap.
        return open(a, v);
    }

    private static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }
}
