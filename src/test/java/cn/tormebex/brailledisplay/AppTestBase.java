package cn.tormebex.brailledisplay;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.tormebex.brailledisplay.ui.login.LoginActivity;
import cn.tormebex.brailledisplay.utils.SPUtils;
import cn.tormebex.server.StandInServer;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import rx.plugins.RxJavaHooks;

/**
 * Base of the app's tests: the stand-in server on the port of the system property kr.port (18080
 * unless set; started once, reseeded before each test), clean stored values after each test, and
 * the steps tests share: waiting for the server's replies, signing in through the real sign-in
 * screen, starting the launcher and following the screens it starts, finding a text on screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StandInServer server;

    /** Rx actions running off the main thread: the app's server calls, whose replies may start a screen. */
    private static final AtomicInteger calls = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = new StandInServer();
            server.start(Integer.getInteger("kr.port", 18080));
        }
        server.reset();
        RxJavaHooks.setOnScheduleAction(action -> () -> {
            calls.incrementAndGet();
            try {
                action.call();
            } finally {
                calls.decrementAndGet();
            }
        });
        // SPUtils keeps its package-named preferences from the first test's application.
        SPUtils.init();
    }

    @After
    public void cleanUp() throws Exception {
        // Runs what is queued, among it ButterKnife's re-enabling of clicks.
        shadowOf(Looper.getMainLooper()).idle();
        // SPUtils reads the "config" file through the context it first saw.
        Field f = SPUtils.class.getDeclaredField("context");
        f.setAccessible(true);
        for (Context c : new Context[]{RuntimeEnvironment.getApplication(), (Context) f.get(null)}) {
            c.getSharedPreferences("config", Context.MODE_PRIVATE).edit().clear().commit();
            c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE).edit().clear().commit();
        }
    }

    // The stand-in server sells nothing: only these give a user coins or pay for something.

    /** Adds n coins to a user's balance. */
    protected static void giveCoins(String account, int n) {
        synchronized (server) {
            JsonObject u = server.user(account);
            u.addProperty("user_zhi_coins", u.get("user_zhi_coins").getAsInt() + n);
        }
    }

    /** Marks a job-advanced course ("payed_job_course_ids") or subject ("payed_job_subject_ids") paid for a user. */
    protected static void payJob(String account, String key, int id) {
        synchronized (server) {
            StandInServer.list(server.user(account), key).add(id);
        }
    }

    /** The payment of a signed mall order arrives, and the order ships under the express number. */
    protected static void payOrder(String order, String expressNumber) {
        synchronized (server) {
            JsonObject o = StandInServer.find(StandInServer.list(server.data("mall"), "orders"), "order", order);
            o.addProperty("paid", true);
            o.addProperty("express_number", expressNumber);
        }
    }

    /** A redeem code worth the given coins. */
    protected static void addCdkey(String cdkey, int coins) {
        synchronized (server) {
            StandInServer.map(server.data("mall"), "cdkeys").addProperty(cdkey, coins);
        }
    }

    /** Lets the main looper and the clock run, a little at a time, until the condition holds or 10 s pass. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(10);
        }
    }

    /** Signs in on a sign-in screen of its own (input_type 3), then closes it. */
    protected void signIn(String phone) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("input_type", 3)).setup();
        signIn(controller.get(), phone);
        controller.pause().stop().destroy();
    }

    /** Fills in the phone and the code the server sent, as a user does, and waits for the screen to close. */
    protected static void signIn(LoginActivity a, String phone) {
        ((EditText) a.findViewById(R.id.et_user_name_one)).setText(phone);
        View invite = a.findViewById(R.id.ll_invite_code);
        invite.setVisibility(View.INVISIBLE);
        a.findViewById(R.id.tv_send_code).performClick();
        // The reply shows or hides the invite field once the screen holds the code.
        waitFor(() -> invite.getVisibility() != View.INVISIBLE);
        String code = server.data("user").getAsJsonObject("sent_codes").get(phone).getAsString();
        ((EditText) a.findViewById(R.id.et_code)).setText(code);
        a.findViewById(R.id.bt_login).performClick();
        waitFor(a::isFinishing);
    }

    /** Starts the launcher and follows the screens it starts; returns the one the user lands on. */
    protected static Activity launch() {
        Context c = RuntimeEnvironment.getApplication();
        Intent intent = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
        return follow(start(intent));
    }

    /**
     * Lets the screen run and builds each of the app's screens started meanwhile, until none is
     * started for 5 s of the clock with no server call under way (up to 10 s); returns the last one built.
     */
    protected static Activity follow(Activity a) {
        long end = System.currentTimeMillis() + 10000;
        for (int quiet = 0; quiet < 10; quiet++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            sleep(50);
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(a.getPackageName())) {
                a = start(next);
                quiet = -1;
            } else if (calls.get() > 0 && System.currentTimeMillis() < end) {
                quiet = -1;
            }
        }
        return a;
    }

    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks a view, then lets the main looper run, which re-enables ButterKnife's clicks. */
    protected static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The first shown TextView under root whose text contains the given text, or null. */
    protected static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The page at the address, fetched by a plain HTTP GET (Robolectric's WebView loads none). */
    protected static String fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    protected static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
