/*
 * Runs an MQTT client inside an Android service that subscribes to one live-room topic and passes
 * each incoming payload, as a string, to a registered callback. On creation init builds the client
 * and options from stored preferences and starts an asynchronous connect. The connect listener
 * subscribes on success and schedules a retry on the main looper on failure, and connectComplete
 * subscribes again after every connection. Callers bind to reach the service through CustomBinder
 * and register an IGetMessageCallBack; a message that arrives while none is registered is dropped.
 * The client and topic are static, and onDestroy cancels pending retries before disconnecting.
 */
package cn.tormebex.brailledisplay.ui.live.mqtt;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import cn.tormebex.brailledisplay.http.api.HttpConstant;
import cn.tormebex.brailledisplay.utils.LogUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MQTTService extends Service {
    private String host = HttpConstant.isDebug ? HttpConstant.MQTT_URL : "tcp://203.0.113.11:1883";
    private final String userName = "mqtt_user";
    private final String passWord = "YOUR_MQTT_PASSWORD";
    /**
     * Rebuilt in init as "live/" plus the stored live_id, defaulting to 1; live id 42 gives
     * "live/42".
     */
    private static String myTopic = "live/";
    private String clientId = "";
    /**
     * Static, so each onCreate replaces the client shared by every instance.
     */
    private static MqttAndroidClient client;
    private MqttConnectOptions conOpt;
    /**
     * Stays null until a bound caller registers one; messageArrived checks it before each
     * delivery.
     */
    private IGetMessageCallBack IGetMessageCallBack;
    // Automatic reconnect only follows a first connection, so until then a failed or skipped
    // connect is tried again after this delay.
    private static final long CONNECT_RETRY_MS = 5000;
    /**
     * Bound to the main looper, so scheduled retries run on the main thread whichever thread
     * reports the failure.
     */
    private final Handler retryHandler = new Handler(Looper.getMainLooper());
    private final Runnable connectRetry = new Runnable() {
        @Override
        public void run() {
            doClientConnection();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.e(getClass().getName(), "onCreate");
        init();
    }


    private void init() {
        String url = HttpConstant.isDebug ? HttpConstant.MQTT_URL : "tcp://203.0.113.11:1883";
        myTopic = "live/" + SPUtils.getInt("live_id", 1);
        // The client id comes from the stored access token read at creation time.
        clientId = SPUtils.getAccess_token_original();
        client = new MqttAndroidClient(this, url, clientId);
        client.setCallback(mqttCallback);
        conOpt = new MqttConnectOptions();
        // Automatic reconnect ends in connectComplete, which renews the subscription.
        conOpt.setAutomaticReconnect(true);
        // A clean session makes the broker drop subscriptions on disconnect, which is why each
        // connection subscribes again.
        conOpt.setCleanSession(true);
        // Both values are seconds: 10 for the connect timeout and 20 for the keep-alive ping.
        conOpt.setConnectionTimeout(10);
        conOpt.setKeepAliveInterval(20);
        conOpt.setUserName(userName);
        conOpt.setPassword(passWord.toCharArray());

        boolean doConnect = true;
        String message = "";
        String topic = "";
        Integer qos = 0;
        Boolean retained = false;
        if ((!message.equals("")) || (!topic.equals(""))) {
            // 最后的遗嘱 – 具有5个属性的消息（主题、服务设置、消息内容、QoS、保留标志位）。当连接意外断开的时候，服务器将发送这些数据给其他客户；
            try {
                conOpt.setWill(topic, message.getBytes(), qos, retained);
            } catch (Exception e) {
                doConnect = false;
                iMqttActionListener.onFailure(null, e);
            }
        }
        if (doConnect) {
            doClientConnection();
        }
    }

    @Override
    public void onDestroy() {
        stopSelf();
        // Removing the queued retry first stops connectRetry from firing after the service is
        // gone.
        retryHandler.removeCallbacks(connectRetry);
        try {
            // A disconnect failure is only logged; shutdown carries on.
            client.disconnect();
        } catch (MqttException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 连接MQTT服务器
     */
    private void doClientConnection() {
        // Connects only when disconnected and a network is up; connect returns at once and its
        // result arrives through iMqttActionListener. When already connected nothing happens.
        if (!client.isConnected() && isConnectIsNormal()) {
            try {
                client.connect(conOpt, null, iMqttActionListener);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        } else if (!client.isConnected()) {
            // With no network the check repeats every 5000 ms until a network appears.
            retryHandler.postDelayed(connectRetry, CONNECT_RETRY_MS);
        }
    }

    // MQTT建立连接回调
    private IMqttActionListener iMqttActionListener = new IMqttActionListener() {
        @Override
        public void onSuccess(IMqttToken arg0) {
            LogUtils.e("sunnn", "连接成功 ");
            try {
                LogUtils.e("sunnn", "myTopic = " + myTopic);
                // QoS 0 gives at-most-once delivery with no acknowledgement.
                client.subscribe(myTopic, 0);
            } catch (MqttException e) {
                LogUtils.e("sunnn", "MqttException = ====");
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(IMqttToken arg0, Throwable arg1) {
            arg1.printStackTrace();
            // Each failure schedules another attempt, so attempts continue until one succeeds or
            // the service is destroyed.
            retryHandler.postDelayed(connectRetry, CONNECT_RETRY_MS);
        }
    };

    // MQTT监听并且接受消息
    private MqttCallbackExtended mqttCallback = new MqttCallbackExtended() {
        @Override
        public void connectionLost(Throwable cause) {
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
        }

        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            //失败重连
            LogUtils.e("sunnn", "myTopic = " + myTopic);
            try {
                // Runs after the first connection and after each automatic reconnect.
                client.subscribe(myTopic, 0);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void messageArrived(String topicName, MqttMessage message) throws Exception {
            // Payload bytes are decoded with the platform default charset.
            String str1 = new String(message.getPayload());
            if (IGetMessageCallBack != null) {
                IGetMessageCallBack.setMessage(str1);
            }
        }
    };


    /**
     * 判断网络是否连接
     */
    private boolean isConnectIsNormal() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, so both checks are
        // needed.
        if (info != null && info.isAvailable()) {
            String name = info.getTypeName();
            LogUtils.e("sunnn", "MQTT当前网络名称：" + name);
            return true;
        } else {
            LogUtils.e("sunnn", "MQTT 没有可用网络");
            return false;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.e(getClass().getName(), "onBind");
        // Each bind gets a new binder, but every binder returns this same service.
        return new CustomBinder();
    }

    public class CustomBinder extends Binder {
        public MQTTService getService() {
            return MQTTService.this;
        }
    }

    /**
     * Replaces any earlier callback; passing null stops delivery.
     */
    public void setIGetMessageCallBack(IGetMessageCallBack IGetMessageCallBack) {
        this.IGetMessageCallBack = IGetMessageCallBack;
    }

}
