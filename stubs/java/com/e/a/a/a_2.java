// Stand-in for the Umeng analytics agent, under the obfuscated name the app uses (com.e.a.a.a_2:
// a = onResume, b = onPause, c = init, plus onEvent). Sends nothing: what would be reported is kept in
// memory in events, one line each ("init", "resume:<Activity>", "pause:<Activity>", "event:<id>").
package com.e.a.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a_2 {
    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    public static void a(Context context) {
        events.add("resume:" + context.getClass().getName());
    }

    public static void b(Context context) {
        events.add("pause:" + context.getClass().getName());
    }

    public static void c(Context context) {
        events.add("init");
    }

    public static void onEvent(Context context, String eventId) {
        events.add("event:" + eventId);
    }
}
