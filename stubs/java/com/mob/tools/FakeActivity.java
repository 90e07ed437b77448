// Stand-in for MobTools' com.mob.tools.FakeActivity: a page that runs inside the MobUIShell activity
// (the base of ShareSDK's onekeyshare pages).
package com.mob.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class FakeActivity {
    protected Activity activity;

    public void onCreate() {
    }

    public void finish() {
        if (activity != null) {
            activity.finish();
        }
    }

    public void show(Context context, Intent intent) {
        Intent shell = intent == null ? new Intent() : new Intent(intent);
        shell.setClass(context, MobUIShell.class);
        shell.putExtra(MobUIShell.EXTRA_PAGE, MobUIShell.register(this));
        if (!(context instanceof Activity)) {
            shell.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(shell);
    }

    void attach(Activity activity) {
        this.activity = activity;
    }
}
