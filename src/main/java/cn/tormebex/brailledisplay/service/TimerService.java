/*
 * Keeps the app-usage period uploading once a minute for as long as this started service lives. On
 * Android 8.0 and later, onCreate first makes the service a foreground service, then creates an
 * UploadUsingAppPeriodModel with this service as its listener and schedules a Timer that fires at
 * once and every 60 seconds after. The isSuccess flag is shared by the timer task and the three
 * model callbacks: a tick only uploads when it is true and then clears it, and any callback sets
 * it back. onDestroy cancels the timer.
 */
package cn.tormebex.brailledisplay.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;

import cn.tormebex.brailledisplay.http.model.UploadUsingAppPeriodModel;

import java.util.Timer;
import java.util.TimerTask;

public class TimerService extends Service
        implements UploadUsingAppPeriodModel.UploadUsingAppPeriodInterface {

    UploadUsingAppPeriodModel uploadUsingAppPeriodModel;
    private Timer timer;
    /**
     * Starts true so that the first tick, which runs with no delay, uploads at once.
     */
    public boolean isSuccess = true;

    @Override
    public void onCreate() {
        super.onCreate();
        // API 26 exactly takes this branch and 27 and up take the next one. Below 26 neither runs,
        // so the service is never made foreground there.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            //android8.0特殊处理适配
            Notification notification = new Notification.Builder(this, (String) null)
                    .setContentTitle("")
                    .setContentText("")
                    .setAutoCancel(true).build();
            startForeground(1, notification);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            //android8.1特殊处理适配
            Notification.Builder builder = new Notification.Builder(this);
            builder.setChannelId("知了");
            Notification notification = builder.build();
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("知了", "知了",
                    NotificationManager.IMPORTANCE_NONE);
            // The channel named by the notification's id has to be registered before
            // startForeground posts that notification.
            notificationManager.createNotificationChannel(channel);
            startForeground(1, notification);
        }
        // This service is passed both as the Context and as the listener whose callbacks reset
        // isSuccess.
        uploadUsingAppPeriodModel = new UploadUsingAppPeriodModel(this, this);
        timer = new Timer();
        // Upload the usage period once a minute, skipping while a previous upload is still pending
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (isSuccess) {
                    uploadUsingAppPeriodModel.KrZhiliaoUploadUseringAppPeriod();
                    isSuccess = false;
                }
            }
        }, 0, 60 * 1000);

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            // Cancelling stops further ticks. Without it the Timer thread would keep scheduling
            // uploads after the service is gone.
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void UploadUsingAppPeriodSuccess() {
        isSuccess = true;

    }

    @Override
    public void UploadUsingAppPeriodFail(String response) {
        // Failure and error release the flag just as success does, so a failed upload is tried
        // again on the next tick instead of halting the cycle.
        isSuccess = true;

    }

    @Override
    public void UploadUsingAppPeriodError() {
        isSuccess = true;
    }
}
