// Stand-in for the Qiniu SDK's com.qiniu.android.storage.UpCompletionHandler, under the obfuscated name the
// app uses (com.c.a.c.l; a(key, info, response) = complete).
package com.c.a.c;

import org.json.JSONObject;

public interface l {
    void a(String key, com.c.a.b.m info, JSONObject response);
}
