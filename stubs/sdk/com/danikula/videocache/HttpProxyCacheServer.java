// Stand-in for danikula's HttpProxyCacheServer (videocache is not served by any registry): no
// local proxy. getProxyUrl hands back the cached file's path once the media has been fetched into
// the app's cache folder, else the original URL while OkHttp fetches it in the background. After
// shutdown nothing more is fetched.
package com.danikula.videocache;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

public class HttpProxyCacheServer {

    private static final OkHttpClient client = new OkHttpClient();
    private final File cacheDir;
    private final Set<String> fetching = Collections.synchronizedSet(new HashSet<String>());
    private volatile boolean shut;

    public HttpProxyCacheServer(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
    }

    public String getProxyUrl(final String url) {
        final File file = new File(cacheDir, UUID.nameUUIDFromBytes(url.getBytes()).toString());
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        if (!shut && HttpUrl.parse(url) != null && fetching.add(url)) {
            client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    fetching.remove(url);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        if (response.isSuccessful()) {
                            cacheDir.mkdirs();
                            File part = File.createTempFile("fetch", ".part", cacheDir);
                            BufferedSink sink = Okio.buffer(Okio.sink(part));
                            sink.writeAll(response.body().source());
                            sink.close();
                            part.renameTo(file);
                        }
                    } finally {
                        response.close();
                        fetching.remove(url);
                    }
                }
            });
        }
        return url;
    }

    public void shutdown() {
        shut = true;
    }
}
