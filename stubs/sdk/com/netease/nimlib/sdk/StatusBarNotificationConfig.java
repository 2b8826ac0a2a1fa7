// Stand-in for NetEase IM's StatusBarNotificationConfig: holds the do-not-disturb fields SPUtils
// stores and reads back.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    public String downTimeBegin;
    public String downTimeEnd;
    public boolean downTimeToggle;
}
