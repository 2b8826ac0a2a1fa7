package cn.tormebex.brailledisplay.http.api;

/**
 * Where the app's backend and its broker are: this machine, port 18080, unless the run sets the
 * system properties "kr.host" and "kr.port".
 */
public class HttpConstant {

    public static final boolean isDebug = true;

    public static final String HOST = System.getProperty("kr.host", "127.0.0.1");

    public static final String BASE_URL_TRANSLATION = "http://" + HOST + ":" + System.getProperty("kr.port", "18080") + "/";

    public static final String BASE_URL_SHARE = BASE_URL_TRANSLATION;

    public static final String MQTT_URL = "tcp://" + HOST + ":1883";
}
