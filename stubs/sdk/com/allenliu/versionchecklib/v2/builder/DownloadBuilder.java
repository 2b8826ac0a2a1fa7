// Stand-in for versionchecklib's DownloadBuilder. executeMission sends the version request with
// OkHttp and hands the reply to the listener on the main thread for the update's UIData. Unless
// direct download is set, it shows a plain AlertDialog with the UIData's title and content whose
// button starts the download; with direct download the download waits for the app's go-ahead
// (AllenEventBusUtil.sendEventBus(98)). The download goes with OkHttp into the download APK path,
// or the app's external cache folder. Notification and dialog switches are taken and not used.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

public class DownloadBuilder {

    private static final OkHttpClient client = new OkHttpClient();
    // The last mission executed, which the go-ahead event downloads.
    public static DownloadBuilder current;

    private String requestUrl;
    private RequestVersionListener listener;
    private boolean directDownload;
    private String downloadAPKPath;
    private Context context;
    private UIData uiData;

    public DownloadBuilder setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
        return this;
    }

    public DownloadBuilder request(RequestVersionListener listener) {
        this.listener = listener;
        return this;
    }

    public DownloadBuilder setDirectDownload(boolean directDownload) {
        this.directDownload = directDownload;
        return this;
    }

    public DownloadBuilder setShowNotification(boolean show) {
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean show) {
        return this;
    }

    public DownloadBuilder setShowDownloadFailDialog(boolean show) {
        return this;
    }

    public DownloadBuilder setDownloadAPKPath(String downloadAPKPath) {
        this.downloadAPKPath = downloadAPKPath;
        return this;
    }

    public void executeMission(Context context) {
        this.context = context;
        current = this;
        client.newCall(new Request.Builder().url(requestUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        listener.onRequestVersionFailure(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final boolean ok = response.isSuccessful();
                final String body = ok ? response.body().string() : "HTTP " + response.code();
                response.close();
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            listener.onRequestVersionFailure(body);
                            return;
                        }
                        uiData = listener.onRequestVersionSuccess(body);
                        if (uiData != null && !directDownload) {
                            new AlertDialog.Builder(DownloadBuilder.this.context)
                                    .setTitle(uiData.title)
                                    .setMessage(uiData.content)
                                    .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            download();
                                        }
                                    })
                                    .show();
                        }
                    }
                });
            }
        });
    }

    // Downloads the update's package, if the version request has given one.
    public void download() {
        if (uiData == null) {
            return;
        }
        File dir = downloadAPKPath != null ? new File(downloadAPKPath) : context.getExternalCacheDir();
        dir.mkdirs();
        final File file = new File(dir, Uri.parse(uiData.downloadUrl).getLastPathSegment());
        client.newCall(new Request.Builder().url(uiData.downloadUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("AllenVersionChecker", "download failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    BufferedSink sink = Okio.buffer(Okio.sink(file));
                    sink.writeAll(response.body().source());
                    sink.close();
                }
                response.close();
            }
        });
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
