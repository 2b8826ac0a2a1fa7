/*
 * Receives each MQTT message payload, decoded as text, from MQTTService.
 */
package cn.tormebex.brailledisplay.ui.live.mqtt;

public interface IGetMessageCallBack {
    public void setMessage(String message);
}
