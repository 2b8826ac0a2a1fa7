package cn.tormebex.brailledisplay.http.api;

/**
 * Where the app's backend and its broker are. The host is this machine unless the run sets the
 * system property "kr.host".
 */
public class HttpConstant {

    public static final boolean isDebug = true;

    public static final String HOST = System.getProperty("kr.host", "127.0.0.1");

    public static final String BASE_URL_TRANSLATION = "http://" + HOST + ":18080/";

    public static final String BASE_URL_SHARE = BASE_URL_TRANSLATION;

    public static final String MQTT_URL = "tcp://" + HOST + ":1883";
}
