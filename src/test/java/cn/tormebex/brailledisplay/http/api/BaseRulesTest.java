package cn.tormebex.brailledisplay.http.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.tormebex.brailledisplay.utils.MyUtils;

/** The rules the base layer rests on: versions, times, phone numbers and the signed request body. */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {

    @Test
    public void versionsCompareByNumberNotByText() {
        assertTrue(MyUtils.compareVersion("1.9.0", "1.10.0") < 0);
        assertTrue(MyUtils.compareVersion("2.0", "1.9.9") > 0);
        assertEquals(0, MyUtils.compareVersion("1.0", "1.0.0"));
    }

    @Test
    public void secondsShowAsMinutes() {
        assertEquals("01:35", MyUtils.secondToMinute(95));
        assertEquals("1分35秒", MyUtils.secondToMinuteContent(95));
        assertEquals("2分钟", MyUtils.getMinuteToSecond(95));
        long now = System.currentTimeMillis() / 1000;
        assertTrue(Math.abs(MyUtils.getTimetemp() - now) <= 1);
    }

    @Test
    public void phoneNumbersAreElevenDigitMobiles() {
        assertTrue(MyUtils.validatePhoneNumber("13800138000"));
        assertFalse(MyUtils.validatePhoneNumber("12800138000"));
        assertFalse(MyUtils.validatePhoneNumber("1380013800"));
        assertFalse(MyUtils.validatePhoneNumber("1380013800a"));
        assertTrue(MyUtils.containsEmoji("好\uD83D\uDE00"));
        assertFalse(MyUtils.containsEmoji("盲文 braille"));
    }

    @Test
    public void requestBodyIsSignedWithUpperCaseMd5() throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("course_id", 7);
        Buffer buffer = new Buffer();
        RetrofitClient2Chinese.getRequestBodyFromMap(map).writeTo(buffer);
        JsonObject body = JsonParser.parseString(buffer.readUtf8()).getAsJsonObject();
        String expected = RetrofitClient2Chinese.md5(body.get("access_token_original").getAsString()
                + body.get("version").getAsString() + body.get("timestamp").getAsInt() + "Android");
        assertEquals(expected, body.get("access_token").getAsString());
        assertEquals(expected.toUpperCase(), expected);
        assertEquals(32, expected.length());
        assertEquals("1.0.0", body.get("version").getAsString());
        assertEquals("Android", body.get("mobile_type").getAsString());
        assertEquals(7, body.get("course_id").getAsInt());
        assertEquals("E80B5017098950FC58AAD83C8C14978E", RetrofitClient2Chinese.md5("abcdef"));
    }
}
