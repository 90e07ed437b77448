// Stand-in for Mob SMSSDK's cn.smssdk.SMSSDK. getVerificationCode asks the stand-in game server to send
// a code: POST <test address>stub/sms/send with form fields appkey, zone, phone (the test address is
// AppPrefs' ip_to_test_for_internal, where the app's game API points); the server keeps the code and
// checks it when the account is created or the password reset. An HTTP 200 JSON answer whose statusCode
// is 200 (or absent) reports RESULT_COMPLETE with Boolean.FALSE (no smart verification) to the handlers;
// anything else, or no server, RESULT_ERROR with a Throwable (the answer's msg).
// Countries: only China is known (id "42", MCC 460).
package cn.smssdk;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONObject;

import cn.galvalin.fgame.config.AppPrefs;

public class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final String[] CHINA = {"中国", "86"};
    private static final ArrayList<EventHandler> handlers = new ArrayList<>();
    private static String appkey;

    /**
     * Only the appkey is kept, for the send request; context and appSecret are ignored here, while
     * the real SMSSDK registers the app with both the appkey and the appSecret.
     */
    public static void initSDK(Context context, String appkey, String appSecret) {
        SMSSDK.appkey = appkey;
    }

    public static void registerEventHandler(EventHandler handler) {
        synchronized (handlers) {
            handlers.add(handler);
        }
    }

    public static void unregisterEventHandler(EventHandler handler) {
        synchronized (handlers) {
            handlers.remove(handler);
        }
    }

    public static String[] getCountryByMCC(String mcc) {
        return mcc.startsWith("460") ? CHINA.clone() : null;
    }

    public static String[] getCountry(String id) {
        return "42".equals(id) ? CHINA.clone() : null;
    }

    public static void getVerificationCode(final String zone, final String phone) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String form = "appkey=" + URLEncoder.encode(String.valueOf(appkey), "UTF-8")
                            + "&zone=" + URLEncoder.encode(zone, "UTF-8")
                            + "&phone=" + URLEncoder.encode(phone, "UTF-8");
                    HttpURLConnection conn = (HttpURLConnection) new URL(
                            AppPrefs.getPrefs().getIpToTestForInternal() + "stub/sms/send").openConnection();
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    OutputStream out = conn.getOutputStream();
                    out.write(form.getBytes("UTF-8"));
                    out.close();
                    int status = conn.getResponseCode();
                    InputStream in = status == 200 ? conn.getInputStream() : conn.getErrorStream();
                    Scanner body = new Scanner(in == null ? new ByteArrayInputStream(new byte[0]) : in, "UTF-8").useDelimiter("\\A");
                    String text = body.hasNext() ? body.next() : "";
                    JSONObject json = status == 200 ? new JSONObject(text) : null;
                    if (json != null && json.optInt("statusCode", 200) == 200) {
                        afterEvent(RESULT_COMPLETE, Boolean.FALSE);
                    } else {
                        afterEvent(RESULT_ERROR, new Throwable(json != null ? json.optString("msg") : "HTTP " + status + " " + text));
                    }
                } catch (Exception e) {
                    afterEvent(RESULT_ERROR, e);
                }
            }
        }).start();
    }

    private static void afterEvent(int result, Object data) {
        ArrayList<EventHandler> current;
        synchronized (handlers) {
            current = new ArrayList<>(handlers);
        }
        for (EventHandler handler : current) {
            handler.afterEvent(EVENT_GET_VERIFICATION_CODE, result, data);
        }
    }
}
