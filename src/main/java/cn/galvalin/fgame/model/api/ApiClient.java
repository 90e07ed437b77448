/*
 * Supplies one shared OkHttpClient whose interceptor stamps every request with fixed client
 * headers, a timestamp in seconds and a signature. The signature covers the timestamp, the client
 * system code "a" and the app version name. Its key is built from the optional channel and a
 * per-request "secret" header, which ApiService methods with a secret parameter set and the
 * interceptor removes. The user agent and version name are computed once and then reused from
 * static fields.
 */
package cn.galvalin.fgame.model.api;

import android.os.Build;
import android.text.TextUtils;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import cn.galvalin.common.util.StringUtils;
import cn.galvalin.fgame.GameApplication;
import cn.galvalin.fgame.util.MaiboNative;
import cn.galvalin.fgame.util.UrlCodec;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ApiClient {

    private static String appVersionName;
    private static String userAgentCache;
    private static OkHttpClient client;

    public static OkHttpClient getClient() {
        // The null test outside the lock skips synchronisation once the client exists. The test
        // inside stops two threads that both saw null from each building a client.
        if (client == null) {
            synchronized (ApiClient.class) {
                if (client == null) {
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    clientBuilder.addInterceptor(new HeaderInterceptor());

                    // Connect and read each give up after five seconds; the write timeout keeps
                    // OkHttp's default.
                    clientBuilder.connectTimeout(5L, TimeUnit.SECONDS);
                    clientBuilder.readTimeout(5L, TimeUnit.SECONDS);

                    client = clientBuilder.build();
                }
            }
        }
        return client;
    }

    private static String getUserAgent() {
        // Built on first use and reused afterwards; version code 12 on API level 28 gives
        // "fgame/ver_12/sdk_28". It uses versionCode, while the appver header uses versionName.
        if (TextUtils.isEmpty(userAgentCache)) {
            String versionName = "/ver_" + GameApplication.getGameApp().getPackageInfo2().versionCode;
            String appName = "/sdk_" + Build.VERSION.SDK_INT;
            userAgentCache = "fgame" + versionName + appName;
        }
        return userAgentCache;
    }

    // Request signature over timestamp, client system and app version, keyed by token and secret
    private static String sign(String timestamp, String os, String version, String token) {
        return MaiboNative.encrypt(timestamp + os + version, token);
    }

    static class HeaderInterceptor implements Interceptor {

        public HeaderInterceptor() {
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();

            Request.Builder newReqBuilder = request.newBuilder();
            newReqBuilder.header("User-Agent", getUserAgent());
            newReqBuilder.header("Accept", "application/json");
            newReqBuilder.header("Content-type", "application/json;charset=UTF-8");
            newReqBuilder.header("clientsys", "a");
            if (appVersionName == null) {
                appVersionName = String.valueOf(GameApplication.getGameApp().getPackageInfo2().versionName);
            }

            // Seconds since the epoch: 1234567890123 ms becomes "1234567890".
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
            newReqBuilder.header("appver", appVersionName);
            newReqBuilder.header("appt", timestamp);

            // The "secret" header only feeds the signature and is not sent itself
            String token = UrlCodec.decodeUtf8(request.header("secret"));
            newReqBuilder.removeHeader("secret");
            String channel = GameApplication.getGameApp().getChannel();
            // With channel "c1" and decoded secret "abc", the token header is "c1" and the signing
            // key is "c1abc". With an empty channel, no token header is sent and the key is the
            // decoded secret alone.
            if (!StringUtils.isEmpty(channel)) {
                newReqBuilder.header("token", channel);
                token = channel + token;
            }
            newReqBuilder.header("apps", sign(timestamp, "a", appVersionName, token));

            // header() replaces any earlier value of the same name, so entries here override the
            // fixed headers set above, the signature included.
            if (extraHeaders != null && extraHeaders.size() > 0) {
                Set<String> keys = extraHeaders.keySet();

                for (String key : keys) {
                    String value = extraHeaders.get(key);
                    newReqBuilder.header(key, value);
                }
            }
            return chain.proceed(newReqBuilder.build());
        }

        public Hashtable<String, String> extraHeaders;
    }
}
