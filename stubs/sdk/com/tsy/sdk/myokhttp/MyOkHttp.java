// Stand-in for tsy's MyOkHttp (myokhttp is not served by any registry): download() builds a
// download that OkHttp writes to the given file, reporting progress, the finished file or the
// failure to the handler on the main thread.
package com.tsy.sdk.myokhttp;

import android.os.Handler;
import android.os.Looper;

import com.tsy.sdk.myokhttp.response.DownloadResponseHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MyOkHttp {

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Download download() {
        return new Download();
    }

    public static class Download {
        private String url;
        private String filePath;

        public Download url(String url) {
            this.url = url;
            return this;
        }

        public Download filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        /**
         * This stub drops the tag and returns the builder unchanged, unlike MyOkHttp, which
         * attaches the tag to the request so that its cancel(tag) can stop the download.
         */
        public Download tag(Object tag) {
            return this;
        }

        public void enqueue(final DownloadResponseHandler handler) {
            client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    fail(handler, e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            fail(handler, "HTTP " + response.code());
                            return;
                        }
                        final File file = new File(filePath);
                        file.getParentFile().mkdirs();
                        final long total = response.body().contentLength();
                        long done = 0;
                        byte[] buffer = new byte[8192];
                        InputStream in = response.body().byteStream();
                        OutputStream out = new FileOutputStream(file);
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            final long current = done;
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    handler.onProgress(current, total);
                                }
                            });
                        }
                        out.close();
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                handler.onFinish(file);
                            }
                        });
                    } catch (IOException e) {
                        fail(handler, e.toString());
                    } finally {
                        response.close();
                    }
                }
            });
        }

        private static void fail(final DownloadResponseHandler handler, final String error) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handler.onFailure(error);
                }
            });
        }
    }
}
