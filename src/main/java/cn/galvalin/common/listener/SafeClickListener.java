/*
 * Click listener that forwards a click to onSafeClick only if at least 500ms have passed since the
 * last forwarded click of this same instance. Each instance keeps its own time.
 */
package cn.galvalin.common.listener;

import android.view.View;

/**
 * 过滤快速重复点击的OnClickListener：距上次处理不足500ms的点击被丢弃，其余交给onSafeClick
 */
public abstract class SafeClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL = 500;
    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_INTERVAL) {
            lastClickTime = now;
            onSafeClick(v);
        }
    }

    protected abstract void onSafeClick(View v);
}
