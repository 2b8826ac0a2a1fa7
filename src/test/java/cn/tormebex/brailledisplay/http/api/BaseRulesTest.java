/*
 * Checks MyUtils helpers and the JSON body that RetrofitClient2Chinese builds from a map. Each
 * check pins one rule with concrete values: how versions compare, how seconds format, which phone
 * numbers pass, when emoji are found, and how the body's access_token is derived.
 */
package cn.tormebex.brailledisplay.http.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.tormebex.brailledisplay.utils.MyUtils;

/** The rules the base layer rests on: versions, times, phone numbers, emoji and the signed request body. */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {

    @Test
    public void versionsCompareByNumberNotByText() {
        // Compares part by part as numbers: 9 < 10 gives a negative result, where comparing text
        // ("9" > "1") would give a positive one.
        assertTrue(MyUtils.compareVersion("1.9.0", "1.10.0") < 0);
        assertTrue(MyUtils.compareVersion("2.0", "1.9.9") > 0);
        // A missing trailing part has to count as 0 for these two to be equal.
        assertEquals(0, MyUtils.compareVersion("1.0", "1.0.0"));
    }

    @Test
    public void secondsShowAsMinutes() {
        assertEquals("01:35", MyUtils.secondToMinute(95));
        assertEquals("1分35秒", MyUtils.secondToMinuteContent(95));
        // 95 s is 1.58 minutes and must show as 2, so the minute count rounds up, not down.
        assertEquals("2分钟", MyUtils.getMinuteToSecond(95));
        // getTimetemp is in seconds; one second of slack covers a tick between the two reads.
        assertTrue(Math.abs(MyUtils.getTimetemp() - System.currentTimeMillis() / 1000) <= 1);
    }

    @Test
    public void phoneNumbersAreElevenDigitMobiles() {
        assertTrue(MyUtils.validatePhoneNumber("13800138000"));
        // Refused for its second digit, 2; the next two are refused for having ten digits and for
        // holding a letter.
        assertFalse(MyUtils.validatePhoneNumber("12800138000"));
        assertFalse(MyUtils.validatePhoneNumber("1380013800"));
        assertFalse(MyUtils.validatePhoneNumber("1380013800a"));
        // The escape is a surrogate pair, one character outside the Basic Multilingual Plane; the
        // Chinese and Latin text with a space must not count.
        assertTrue(MyUtils.containsEmoji("好\uD83D\uDE00"));
        assertFalse(MyUtils.containsEmoji("盲文 braille"));
    }

    @Test
    public void requestBodyIsSignedWithUpperCaseMd5OfTokenVersionTimeAndAndroid() throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("course_id", 7);
        Buffer buffer = new Buffer();
        // Writes the body into an okio Buffer so its JSON can be read back.
        RetrofitClient2Chinese.getRequestBodyFromMap(map).writeTo(buffer);
        JsonObject body = JsonParser.parseString(buffer.readUtf8()).getAsJsonObject();
        // The expected signature is the original token, then "1.0.0", then the timestamp, then
        // "Android", hashed with MD5.
        String signed = body.get("access_token_original").getAsString() + "1.0.0"
                + body.get("timestamp").getAsInt() + "Android";
        byte[] digest = MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8));
        // %032X gives 32 upper-case hex digits and keeps leading zeros, which BigInteger would
        // otherwise drop.
        assertEquals(String.format("%032X", new BigInteger(1, digest)), body.get("access_token").getAsString());
        assertEquals("Android", body.get("mobile_type").getAsString());
        assertEquals(7, body.get("course_id").getAsInt());
    }
}
