/*
 * Base activity that listens on the app-local broadcast bus for its whole lifetime, hands each
 * broadcast to a subclass hook, and turns the back key into a press-twice-to-exit gesture. The
 * receiver is registered after the base onCreate and unregistered after the base onDestroy, using
 * whatever filter a subclass returns from createIntentFilter. ForwardingReceiver calls back into
 * onBroadcastReceived. A first back press shows a tip and records the time, and a second press
 * within 2000 ms finishes every activity in the stack.
 */
package cn.galvalin.fgame.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;

import cn.galvalin.common.util.ToastUtil;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.base.BaseActivity;
import cn.galvalin.fgame.util.ActivityStack;

public abstract class BroadcastBaseActivity extends BaseActivity {

    private long lastBackPressTime;
    /**
     * Created with the field, so one receiver object is both registered and unregistered, and
     * unregisterReceiver can find it.
     */
    private BroadcastReceiver receiver = new ForwardingReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        detachReceiver();
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        // Do nothing.
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // lastBackPressTime starts at 0, so the first press always shows the tip. With a press
            // at 10000 and another at 11500, the gap of 1500 exits. A press at 12500 instead shows
            // the tip again and restarts the 2000 ms window.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtil.show(this, R.string.exit_app_tip);
                lastBackPressTime = System.currentTimeMillis();
            } else {
                ActivityStack.getInstance().finishAll();
                // Subclass hook that runs after the whole stack has been asked to finish.
                onKeyboardHidden();
            }
            // Returning true consumes the key in both branches, so the default back handling never
            // also finishes this activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void onKeyboardHidden() {
    }

    protected void onBroadcastReceived(Context context, Intent intent) {

    }

    /**
     * An IntentFilter with no actions matches no intent, so onBroadcastReceived never fires unless
     * a subclass returns a filter with actions.
     */
    protected IntentFilter createIntentFilter() {
        return new IntentFilter();
    }


    private void attachReceiver() {

        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, createIntentFilter());
    }

    /**
     * Must pair with attachReceiver, because the receiver holds the activity and would otherwise
     * keep it registered after destroy.
     */
    private void detachReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }


}
