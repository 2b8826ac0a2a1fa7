/*
 * Adds two request headers to each call that passes through the OkHttp chain, then passes the
 * rebuilt request on and returns the chain's response.
 */
package cn.tormebex.brailledisplay.http.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Tells the server that the client takes JSON, in UTF-8.
 */
public class RetrofitInterceptor2Chinese implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any value already set under that name, so an Accept or Accept-Charset
        // set by the caller is overwritten, not sent twice.
        Request request = chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("Accept-Charset", "UTF-8")
                .build();
        return chain.proceed(request);
    }
}
