// Stand-in for the Qiniu SDK's com.qiniu.android.storage.UploadManager, under the obfuscated name the app
// uses (com.c.a.c.n; a(file, key, token, handler, options) = put). Uploads to the stand-in game server
// instead of Qiniu: POST <test address>stub/qiniu/upload?key=<key>&token=<token> with the file's bytes as the
// body (application/octet-stream); the test address is AppPrefs' ip_to_test_for_internal, where the
// app's game API points. The answer's JSON body goes to the handler, on the main thread as in the SDK;
// a statusCode other than 200 in it (the stand-in server's error answer) counts as failed.
package com.c.a.c;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import cn.galvalin.fgame.config.AppPrefs;
import com.c.a.b.m;

public class n {

    // options: the SDK's UploadOptions; none are used here.
    public void a(final String filePath, final String key, final String token, final l handler, Object options) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                m info;
                JSONObject response = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(AppPrefs.getPrefs().getIpToTestForInternal()
                            + "stub/qiniu/upload?key=" + URLEncoder.encode(key, "UTF-8")
                            + "&token=" + URLEncoder.encode(String.valueOf(token), "UTF-8")).openConnection();
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/octet-stream");
                    OutputStream out = conn.getOutputStream();
                    InputStream in = new FileInputStream(filePath);
                    copy(in, out);
                    in.close();
                    out.close();
                    int status = conn.getResponseCode();
                    InputStream body = status == 200 ? conn.getInputStream() : conn.getErrorStream();
                    ByteArrayOutputStream text = new ByteArrayOutputStream();
                    if (body != null) {
                        copy(body, text);
                        body.close();
                    }
                    if (status == 200) {
                        response = new JSONObject(text.toString("UTF-8"));
                        int code = response.optInt("statusCode", 200);
                        info = new m(code, code == 200 ? null : response.optString("msg"));
                    } else {
                        info = new m(status, text.toString("UTF-8"));
                    }
                } catch (Exception e) {
                    info = new m(-1, String.valueOf(e));
                }
                final m result = info;
                final JSONObject json = response;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        handler.a(key, result, json);
                    }
                });
            }
        }).start();
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, read);
        }
    }
}
