/*
 * Builds one shared Retrofit ApiService for the translation base URL and provides helpers around
 * it: an RxJava thread chain, Gson-made JSON request bodies, an uppercase MD5 digest and parsing
 * of a response body into a class. getApiServiceInstance builds the service on first use under a
 * class lock and returns the same instance afterwards. getRequestBodyFromMap writes signing fields
 * into the caller's map, hashing the token, app version and timestamp with md5, before serializing
 * the map.
 */
package cn.tormebex.brailledisplay.http.api;

import android.content.Context;

import cn.tormebex.brailledisplay.base.MainApplication;
import cn.tormebex.brailledisplay.utils.LogUtils;
import cn.tormebex.brailledisplay.utils.MyUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *  description: 配置Retrofit
 */

public class RetrofitClient2Chinese {
    //设置默认超时时间
    private static final int DEFAULT_TIMEOUT = 10;
    public static String TAG = "HttpUtils";
    public static ApiService apiService;
    private static Context mContext;

    /**
     * Builds the service only when the field is null. The second null check inside the class lock
     * means that when two threads both saw null, only the first to take the lock builds the
     * service.
     */
    public static ApiService getApiServiceInstance(){
        if (apiService == null) {
            synchronized (RetrofitClient2Chinese.class) {
                if(apiService == null)
                    getApiService();
            }
        }
        return apiService;
    }

    /**
     * Stores the result in the static field instead of returning it. Connections are retried on
     * failure, connecting waits at most DEFAULT_TIMEOUT (10) seconds, and every call made through
     * this client passes the RetrofitInterceptor2Chinese interceptor.
     */
    private static void getApiService(){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.retryOnConnectionFailure(true) // 设置出现错误进行重新连接
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        // 添加拦截器
        OkHttpClient mOkHttpClient = builder.addInterceptor(new RetrofitInterceptor2Chinese()).build();

        // Gson converts bodies, and the RxJava adapter lets ApiService methods return Observables.
        apiService = new Retrofit.Builder()
                .baseUrl(HttpConstant.BASE_URL_TRANSLATION)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(mOkHttpClient)
                .build().create(ApiService.class);
    }


    /**
     *  指定rxJava工作的线程
     * */
    public static <T> Observable<T> ApiSubscribe(Observable<T> observable){
        // Subscription work starts on a new thread. The last observeOn decides delivery, so
        // subscribers receive items on the Android main thread.
        return observable.subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Logs the whole JSON before wrapping it as an application/json body.
     */
    public static RequestBody getRequestBody(Object object) {
        Gson gson=new Gson();
        String route=gson.toJson(object);
        LogUtils.e(TAG, "getRequestBody: "+route );
        RequestBody body=RequestBody.create(MediaType.parse("application/json"),route);
        return body;
    }

    /**
     * Changes the map it is given: the five keys below are added, replacing any values already
     * stored under those names.
     */
    public static RequestBody getRequestBodyFromMap(Map<String,Object> map) {
        String token = SPUtils.getAccess_token_original();
        String mVersion= MyUtils.getAppVersionName(MainApplication.getAppContext());
        int ts= MyUtils.getTimetemp();
        // The hash input is token + version + timestamp + "Android". For example, token "abc",
        // version "1.0" and ts 100 hash the text "abc1.0100Android".
        map.put("access_token",md5(token+mVersion+String.valueOf(ts)+ "Android"));
        map.put("access_token_original",token);
        map.put("timestamp",ts);
        map.put("version",mVersion);
        map.put("mobile_type","Android");
        Gson gson=new Gson();
        String route=gson.toJson(map);
        // 只记录参数名，避免令牌写入日志
        LogUtils.e(TAG, "getRequestBody: "+map.keySet() );
        RequestBody body=RequestBody.create(MediaType.parse("application/json"),route);
        return body;
    }

    /**
     * Returns 32 uppercase hex digits, two for each of the 16 digest bytes, or "" if MD5 or UTF-8
     * is unavailable.
     */
    public static String  md5(String string) {
        byte[] hash;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(string.getBytes("UTF-8"));
            hash = digest.digest();
            StringBuffer buffer = new StringBuffer("");
            int i;
            for (byte aHash : hash) {
                i = aHash;
                // Java bytes are signed, so -1 becomes 255 here and is written as "ff".
                if (i < 0) i += 256;
                // Pads values below 16 so each byte takes two characters, e.g. 10 becomes "0a"
                // rather than "a".
                if (i < 16) buffer.append("0");
                buffer.append(Integer.toHexString(i));
            }
            return buffer.toString().toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     *  将服务器返回的JSON数据转换为Java对象
     */
    public static <T> T responseBodyToJavaBean(ResponseBody response, Class<T> cls) {
        T ob = null;
        try {
            // string() reads the whole body into memory, and OkHttp lets a body be read only once,
            // so the response cannot be consumed again after this call.
            String jsonContent = response.string();
            LogUtils.e("responseBodyToJavaBean:",jsonContent);
            Gson gson=new Gson();
            ob =gson.fromJson(jsonContent, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when reading or parsing fails.
        return ob;
    }

}
