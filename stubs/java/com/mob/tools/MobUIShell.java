// Stand-in for MobTools' com.mob.tools.MobUIShell: the activity that hosts a FakeActivity page
// (declared in the manifest as the real SDK requires).
package com.mob.tools;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;

public class MobUIShell extends Activity {
    static final String EXTRA_PAGE = "launch_time";
    private static final HashMap<String, FakeActivity> pages = new HashMap<>();

    static synchronized String register(FakeActivity page) {
        String key = String.valueOf(System.nanoTime());
        pages.put(key, page);
        return key;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FakeActivity page;
        synchronized (MobUIShell.class) {
            page = pages.remove(getIntent().getStringExtra(EXTRA_PAGE));
        }
        if (page == null) {
            finish();
            return;
        }
        page.attach(this);
        // Only onCreate is passed on to the page here; the real MobUIShell also hands its later
        // lifecycle calls, such as onResume and onDestroy, to the hosted FakeActivity.
        page.onCreate();
    }
}
