package cn.tormebex.brailledisplay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.tormebex.brailledisplay.AppTestBase;
import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.ui.login.LoginActivity;
import cn.tormebex.brailledisplay.ui.order.NoteToBuyActivity;
import cn.tormebex.brailledisplay.ui.person.CouponActivity;
import cn.tormebex.server.MallPaths;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 19 to 23 and 25: the points mall and orders, my account, points, coupons, messages, search. */
public class MallAccountTest extends AppTestBase {

    @Test
    public void mallOrderStaysUnpaidUntilPaidThenIsReceived() {
        Activity mall = open(me(), R.id.tv_kr_zhiliao_shopping_center);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); sleep(1000); shadowOf(Looper.getMainLooper()).idle();
        android.support.v7.widget.RecyclerView rv = mall.findViewById(R.id.rv_product_list);
        System.out.println("DEBUG rv h=" + rv.getHeight() + " count=" + rv.getChildCount() + " items=" + rv.getAdapter().getItemCount() + " root h=" + screen(mall).getHeight());
        rv.requestLayout(); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        System.out.println("DEBUG rv h=" + rv.getHeight() + " count=" + rv.getChildCount());
        waitFor(() -> findText(screen(mall), "盲文练习纸") != null);
        Activity detail = tapText(mall, "盲文点字板");
        System.out.println("DEBUG detail=" + detail + " " + ((TextView) detail.findViewById(R.id.tv_goods_text_title)).getText());
        waitFor(() -> findText(screen(detail), "铝合金点字板一块") != null);
        Activity confirm = open(detail, R.id.btn_pay);
        ((EditText) confirm.findViewById(R.id.et_order_username)).setText("小明");
        ((EditText) confirm.findViewById(R.id.et_order_phone)).setText("13800000001");
        ((EditText) confirm.findViewById(R.id.et_order_address)).setText("北京市朝阳区1号");
        tap(confirm.findViewById(R.id.ll_aliPay));
        tap(confirm.findViewById(R.id.btn_pay));
        // Alipay answers unpaid: the order is signed, the address kept, and nothing is paid.
        waitFor(() -> findText(screen(confirm), "购买失败") != null);
        JsonObject order = server.data("mall").getAsJsonArray("orders").get(0).getAsJsonObject();
        assertFalse(order.get("paid").getAsBoolean());
        assertEquals("北京市朝阳区1号", server.user("13800000001").getAsJsonObject("received").get("receive_address").getAsString());
        Activity none = open(mall, R.id.ll_course_order);
        waitFor(() -> none.findViewById(R.id.ll_order_null).isShown());

        MallPaths.payForTest(server, order.get("order").getAsString(), "SF1001");
        Activity orders = open(mall, R.id.ll_course_order);
        waitFor(() -> findText(screen(orders), "物流单号：SF1001") != null);
        tapText(orders, "确认收货");
        waitFor(() -> findText(screen(orders), "已收货") != null);
        assertTrue(order.get("is_received_goods").getAsBoolean());
        assertTrue(open(mall, R.id.ll_notes_to_buy) instanceof NoteToBuyActivity);
    }

    @Test
    public void accountRechargeStaysUnpaidAndOnlyAnAddedCodeRedeems() {
        Activity main = me();
        Activity account = open(main, R.id.fragment_person_account);
        TextView balance = account.findViewById(R.id.tv_account_num);
        waitFor(() -> balance.getText().toString().equals("0"));
        tap(account.findViewById(R.id.ll_aliPay));
        tap(account.findViewById(R.id.tv_pay));
        waitFor(() -> ((TextView) account.findViewById(R.id.tv_pay)).getText().toString().equals("返回上一步"));
        tap(account.findViewById(R.id.tv_pay));
        tap(account.findViewById(R.id.ll_wechatPay));
        tap(account.findViewById(R.id.tv_pay));
        // WeChat is not installed here: the signed order waits, and neither order is paid.
        JsonArray orders = server.data("mall").getAsJsonArray("orders");
        waitFor(() -> orders.size() == 2 && orders.get(1).getAsJsonObject().has("prepay_id"));
        assertFalse(orders.get(0).getAsJsonObject().get("paid").getAsBoolean() || orders.get(1).getAsJsonObject().get("paid").getAsBoolean());

        Activity exchange = open(account, R.id.tv_excharge_zhi_account);
        ((EditText) exchange.findViewById(R.id.et_excharge_cdkey)).setText("KR-GIFT-6");
        tap(exchange.findViewById(R.id.btn_excharge_submit));
        waitFor(() -> ShadowToast.showedCustomToast("兑换失败：兑换码无效", R.id.toast_content));
        MallPaths.addCdkeyForTest(server, "KR-GIFT-6", 6);
        tap(exchange.findViewById(R.id.btn_excharge_submit));
        waitFor(exchange::isFinishing);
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
        assertTrue(earned > 999 && earned <= 1002);

        Activity exchange = open(open(scores, R.id.tv_score_rule), R.id.btn_score_exchange);
        TextView button = exchange.findViewById(R.id.btn_exchange);
        waitFor(() -> button.getText().toString().equals("立即兑换"));
        tap(button);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(earned - 1000, server.user("13800000001").get("user_score").getAsInt());
        Activity coupons = open(exchange, ShadowDialog.getLatestDialog().findViewById(R.id.tv_coupon_change_success_detail));
        assertTrue(coupons instanceof CouponActivity);
        waitFor(() -> findText(screen(coupons), "5元优惠券") != null);
        assertNotNull(findText(screen(coupons), "满10知币可用"));
    }

    @Test
    public void searchFindsWhatTheServerHoldsOrNothing() {
        Activity login = launch();
        login.findViewById(R.id.btn_login_jump).performClick();
        Activity search = open(follow(login), R.id.ll_study_translate);
        TextView input = search.findViewById(R.id.et_search_course);
        input.setText("盲文");
        waitFor(() -> findText(screen(search), "盲文基础十讲-李老师") != null);
        assertNotNull(findText(screen(search), "盲文的声调怎么标？"));
        assertNull(findText(screen(search), "中医推拿手法"));
        input.setText("推拿");
        waitFor(() -> findText(screen(search), "中医推拿手法-张医生") != null);
        assertNotNull(findText(screen(search), "推拿考证需要学多久？"));
        assertNull(findText(screen(search), "盲文基础十讲-李老师"));
        input.setText("量子力学");
        waitFor(() -> search.findViewById(R.id.ll_search_result_null).isShown());
        assertFalse(search.findViewById(R.id.ll_search_result).isShown());
    }

    /** Signs in from the launcher and opens the Me tab; returns the main screen. */
    private static Activity me() {
        Activity login = launch();
        signIn((LoginActivity) login, "13800000001");
        Activity main = follow(login);
        tap(main.findViewById(R.id.tv_main_tab_person));
        return main;
    }

    /** Taps the view with the id on the screen and returns the screen that it opens. */
    private static Activity open(Activity from, int id) {
        return open(from, from.findViewById(id));
    }

    private static Activity open(Activity from, View v) {
        tap(v);
        return follow(from);
    }

    /** Taps the row that shows the text and returns the screen that the tap opens, or the same one. */
    private static Activity tapText(Activity a, String text) {
        View v = findText(screen(a), text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return open(a, v);
    }

    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void dump(View v, String ind) {
        System.out.println("DEBUG " + ind + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + (v instanceof TextView ? " " + ((TextView) v).getText() : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }

    private static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }
}
