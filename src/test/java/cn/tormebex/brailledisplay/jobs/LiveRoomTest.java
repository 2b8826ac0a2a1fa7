/*
 * Runs three live-room journeys end to end against a real MQTT broker: an audience member paying
 * to join, commenting and gifting; an author starting and stopping a live; and a co-host joining
 * an IM call. The class-level hook starts a broker process only when nothing answers on the MQTT
 * address, and the per-test hooks let Robolectric bind real services so the room's MQTTService and
 * the paho service really connect. Each test signs in through openLive, which taps a named live on
 * the home tab. The test then polls the UI, the server data and the MQTT client state through
 * connected() until the expected state appears. idle() moves both the looper clock and wall time,
 * because broker and network work runs on real threads.
 */
package cn.tormebex.brailledisplay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.tormebex.brailledisplay.AppTestBase;
import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.http.api.HttpConstant;
import cn.tormebex.brailledisplay.ui.live.LiveRoomDetailAudienceActivity;
import cn.tormebex.brailledisplay.ui.live.LiveRoomDetailAuthor2Activity;
import cn.tormebex.brailledisplay.ui.live.LiveRoomDetailAuthorActivity;
import cn.tormebex.brailledisplay.ui.live.mqtt.MQTTService;
import cn.tormebex.brailledisplay.ui.login.LoginActivity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCoursePayActivity;
import cn.tormebex.server.StandInServer;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.avchat.AVChatManager;

import java.io.File;
import java.lang.reflect.Field;
import java.net.Socket;
import java.net.URI;
import java.time.Duration;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Live rooms as audience, author and co-host, with comments and gifts through the MQTT broker. */
public class LiveRoomTest extends AppTestBase {

    /**
     * Set only when this class launched the broker itself, so stopBroker never kills a broker that
     * was already running.
     */
    private static Process broker;

    /** Starts Debian's mosquitto with the project's configuration unless a broker already listens. */
    @BeforeClass
    public static void startBroker() throws Exception {
        // A broker already accepting connections on the MQTT address is reused as is.
        if (!brokerUp()) {
            // Prefers the absolute Debian path and otherwise relies on the PATH lookup of the bare
            // name.
            String exe = new File("/usr/sbin/mosquitto").exists() ? "/usr/sbin/mosquitto" : "mosquitto";
            // The configuration path is relative, so the tests must run with the project root as
            // working directory; output is discarded so the child cannot block on a full pipe.
            broker = new ProcessBuilder(exe, "-c", "stubs/server/mosquitto.conf")
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectErrorStream(true).start();
            // Polls up to 50 times at 100 ms, about 5 s, and then carries on even if the port
            // never opened; later waits for connected() would then fail.
            for (int i = 0; i < 50 && !brokerUp(); i++) {
                sleep(100);
            }
        }
    }

    /**
     * Runs once after all tests; destroy() asks the process to end and does not wait for it.
     */
    @AfterClass
    public static void stopBroker() {
        if (broker != null) {
            broker.destroy();
        }
    }

    /** Robolectric binds the rooms' MQTTService and paho's MqttService for real. */
    @Before
    public void bindRealServices() {
        // Set before each test builds its activities, because the binding choice is read when
        // services are bound.
        System.setProperty("robolectric.bindRealServices", "true");
    }

    /**
     * Cleared so later test classes in the same JVM get Robolectric's default, non-binding
     * services again.
     */
    @After
    public void stopBindingRealServices() {
        System.clearProperty("robolectric.bindRealServices");
    }

    @Test
    public void audiencePaysEnrolsCommentsAndRewards() {
        // Eleven coins against the 10-coin price leaves exactly 1, which pays for one 1-coin gift
        // and not a second.
        giveCoins("13800000001", 11);
        Activity detail = openLive("13800000001", "推拿师经验分享");
        waitFor(() -> findText(screen(detail), "主讲人：推拿师老周") != null);
        detail.findViewById(R.id.btn_join_live_room).performClick();
        // The join tap starts the pay screen instead of the room; its intent is kept so the result
        // can be routed back to the detail screen.
        Intent payIntent = shadowOf(detail).getNextStartedActivity();
        Activity pay = Robolectric.buildActivity(GrandMasterCoursePayActivity.class, payIntent).setup().get();
        waitFor(() -> findText(screen(pay), "仅需支付：10知币") != null);
        pay.findViewById(R.id.btn_pay).performClick();
        // The pay panel hiding is the sign that the 10-coin payment went through.
        waitFor(() -> !pay.findViewById(R.id.ll_grand_master_course_pay).isShown());
        pay.findViewById(R.id.btn_pay_result).performClick();
        // The room opens while the phone has no network: its broker connection waits for it.
        ConnectivityManager net = (ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network can be restored after the room has started offline.
        NetworkInfo up = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        // Hands the pay screen's result to the detail screen as if it had returned, which makes
        // the detail screen open the room.
        shadowOf(detail).receiveResult(payIntent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        Activity room = follow(detail);
        assertTrue(room instanceof LiveRoomDetailAudienceActivity);
        // Checked straight after the room opens and before the network is restored, so it proves
        // the connection waited instead of failing.
        assertFalse(connected());
        shadowOf(net).setActiveNetworkInfo(up);
        JsonObject user = server.user("13800000001");
        // 11 − 10 = 1 coin left after paying.
        assertEquals(1, user.get("user_zhi_coins").getAsInt());
        assertTrue(StandInServer.contains(user.getAsJsonArray("enrolled_live_ids"), 2));
        waitFor(() -> findText(screen(room), "推拿师老周：欢迎来到直播间") != null && findText(screen(room), "读屏软件入门") != null);

        // Another client of the same room gets what this one posts, through the broker.
        Activity other = Robolectric.buildActivity(LiveRoomDetailAudienceActivity.class, room.getIntent()).setup().get();
        // Waits until the welcome comment shows and the shared MQTT client is connected, so the
        // second screen is subscribed before anything is posted.
        waitFor(() -> findText(screen(other), "推拿师老周：欢迎来到直播间") != null && connected());
        // Spaces this tap a second after earlier ones, the same spacing used before every later
        // tap.
        idle(1000);
        room.findViewById(R.id.ll_living_comment).performClick();
        // Counted before sending an empty comment, which must raise exactly one toast and leave
        // the popup open.
        int toasts = ShadowToast.shownToastCount();
        PopupWindow popup = popup();
        popup.getContentView().findViewById(R.id.ll_pop_master_class_send).performClick();
        assertTrue(popup.isShowing());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // Each pass reopens the popup, because a successful send may close it; popup() always
        // fetches the latest one.
        for (String text : new String[]{"第一条评论", "第二条评论"}) {
            idle(1000);
            room.findViewById(R.id.ll_living_comment).performClick();
            ((EditText) popup().getContentView().findViewById(R.id.et_pop_master_class_comment)).setText(text);
            popup().getContentView().findViewById(R.id.ll_pop_master_class_send).performClick();
        }
        waitFor(() -> findText(screen(other), "点字小明：第一条评论") != null && findText(screen(other), "点字小明：第二条评论") != null);
        // The server holds three comments for live 2 once both texts are sent.
        assertEquals(3, StandInServer.list(StandInServer.find(server.data("live").getAsJsonArray("lives"), "live_id", 2), "comments").size());

        // A gift of 1 coin is announced to the room; the next one finds no coins left.
        reward(room, 0);
        waitFor(() -> findText(screen(other), "点字小明：送了一个喜欢") != null);
        // The 1 coin left after paying is spent, so the balance reaches 0.
        assertEquals(0, user.get("user_zhi_coins").getAsInt());
        reward(room, 1);
        waitFor(() -> ShadowToast.showedCustomToast("打赏失败：zhi coins not enough", R.id.toast_content));
        // The second client closes first and the looper runs briefly before the first one closes,
        // so the two closes do not race.
        other.findViewById(R.id.ll_living_room_close).performClick();
        idle(100);
        room.findViewById(R.id.ll_living_room_close).performClick();
        assertTrue(room.isFinishing());
    }

    @Test
    public void authorStartsAndStopsTheLive() {
        Activity room = openLive("13800000002", "推拿师经验分享");
        assertTrue(room instanceof LiveRoomDetailAuthorActivity);
        TextView start = room.findViewById(R.id.btn_start_living);
        // Read as a live JSON object, so the waits below see the server's changes to it.
        JsonObject live = StandInServer.find(server.data("live").getAsJsonArray("lives"), "live_id", 2);
        // Signed in to IM, the room asks for its push address, which marks the live started.
        waitFor(() -> findText(screen(room), "推拿师老周：欢迎来到直播间") != null && live.has("is_living") && connected());
        start.performClick();
        // The capture stand-in starts streaming (each buffer goes through KrAudioMix) and reports it.
        waitFor(() -> start.getText().toString().equals("结束直播") && !room.findViewById(R.id.ll_living_room_close).isShown());
        // The screen takes one tap a second.
        idle(1000);
        // Wall time moves as well as the looper clock, so a tap spacing measured in either is met.
        sleep(1000);
        start.performClick();
        // The stop tap asks for confirmation in a dialog; this button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_brush_upper_limit_share).performClick();
        // The live ends on both sides: the button reads start again and the server flag is false.
        waitFor(() -> start.getText().toString().equals("开始直播") && !live.get("is_living").getAsBoolean());
        idle(1000);
        room.findViewById(R.id.ll_living_room_close).performClick();
        assertTrue(room.isFinishing());
    }

    @Test
    public void coHostSignsInToImAndCallsTheAuthor() {
        Activity room = openLive("13800000001", "盲文朗读连麦");
        assertTrue(room instanceof LiveRoomDetailAuthor2Activity);
        TextView status = room.findViewById(R.id.btn_start_living);
        // A non-zero current chat id means the co-host has joined an AV call.
        waitFor(() -> status.getText().toString().equals("请等待主持人开启直播") && AVChatManager.getInstance().getCurrentChatId() != 0
                && connected());
        idle(1000);
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        // Opening the co-host live enrols the user in live 4 on the server.
        assertTrue(StandInServer.contains(server.user("13800000001").getAsJsonArray("enrolled_live_ids"), 4));
        room.findViewById(R.id.ll_living_room_close).performClick();
        // Closing the room leaves the call at once, so the chat id is back to 0 without waiting.
        assertEquals(0, AVChatManager.getInstance().getCurrentChatId());
        assertTrue(room.isFinishing());
    }

    /** From the launcher, signs in and taps the live in the home tab's activity list; returns the screen it opens. */
    private static Activity openLive(String phone, String name) {
        // Each call starts from the launcher and signs in again, so tests do not depend on one
        // another's state.
        Activity login = launch();
        signIn((LoginActivity) login, phone);
        Activity main = follow(login);
        waitFor(() -> findText(screen(main), name) != null);
        ((View) findText(screen(main), name).getParent()).performClick();
        // The tapped row decides which room class opens, and the tests check that class.
        return follow(main);
    }

    /**
     * Opens the gift dialog and taps the list row at position gift; in the audience test row 0
     * costs 1 coin.
     */
    private static void reward(Activity room, int gift) {
        idle(1000);
        room.findViewById(R.id.ll_reward).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Passes a null view with the position as both position and id, which list click listeners
        // that read only the position accept.
        dialog.getListView().performItemClick(null, gift, gift);
    }

    /** Whether the MQTT client that MQTTService keeps is connected to the broker. */
    private static boolean connected() {
        try {
            // Reads the static field by reflection; get(null) works only because it is static, and
            // it stays null until the service has made a client.
            Field f = MQTTService.class.getDeclaredField("client");
            f.setAccessible(true);
            MqttAndroidClient client = (MqttAndroidClient) f.get(null);
            return client != null && client.isConnected();
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field turns into a hard failure instead of a false reading that
            // would make waits time out.
            throw new IllegalStateException(e);
        }
    }

    private static boolean brokerUp() {
        // Host and port come from the app's own MQTT URL, so the check probes the same endpoint
        // the app connects to.
        URI mqtt = URI.create(HttpConstant.MQTT_URL);
        // A successful TCP connect counts as the broker being up; the socket is closed at once by
        // try-with-resources.
        try (Socket s = new Socket(mqtt.getHost(), mqtt.getPort())) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Runs main-looper tasks due within ms of simulated time, then sleeps 200 ms of real time so
     * background threads can deliver their callbacks.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        sleep(200);
    }

    private static PopupWindow popup() {
        // The popup is fetched from the application shadow, so each call returns whichever popup
        // opened most recently.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }
}
