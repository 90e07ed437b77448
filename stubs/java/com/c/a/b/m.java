// Stand-in for the Qiniu SDK's com.qiniu.android.http.ResponseInfo, under the obfuscated name the app uses
// (com.c.a.b.m; b() = isOK).
package com.c.a.b;

public final class m {
    public final int statusCode;
    public final String error;

    public m(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean b() {
        return statusCode == 200 && error == null;
    }
}
