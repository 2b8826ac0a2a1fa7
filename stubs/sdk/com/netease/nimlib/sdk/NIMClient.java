// Stand-in for NetEase IM's NIMClient (the NIM SDK is not served by any registry): hands out the
// sign-in services, keeps the sign-in status and the notification settings the app gives it.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;

public class NIMClient {

    private static final AuthService authService = new AuthService();
    private static final AuthServiceObserver authServiceObserver = new AuthServiceObserver();
    private static StatusCode status = StatusCode.UNLOGIN;
    private static boolean notificationToggle;
    private static StatusBarNotificationConfig notificationConfig;

    public static <T> T getService(Class<T> clazz) {
        return clazz.cast(clazz == AuthService.class ? authService : authServiceObserver);
    }

    public static StatusCode getStatus() {
        return status;
    }

    // Stand-in glue: AuthService reports sign-in and sign-out here, and the online-status
    // observers hear of it.
    public static void setStatus(StatusCode code) {
        status = code;
        authServiceObserver.report(code);
    }

    public static void toggleNotification(boolean on) {
        notificationToggle = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }
}
