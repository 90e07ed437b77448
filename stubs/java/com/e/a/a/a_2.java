// Stand-in for the Umeng analytics agent, under the obfuscated name the app uses (com.e.a.a.a_2:
// a = onResume, b = onPause, c = init, plus onEvent). Reports nothing.
package com.e.a.a;

import android.content.Context;

public class a_2 {

    public static void a(Context context) {
    }

    public static void b(Context context) {
    }

    public static void c(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
