/*
 * Delayed task posted by ToastUtil.show; removes the toast view from the shared window manager if
 * it is still attached.
 */
package cn.galvalin.common.util;

import android.widget.TextView;

final class ToastRemover implements Runnable {
    final TextView view;

    ToastRemover(TextView v) {
        view = v;
    }

    @Override
    public void run() {
        if (view.getParent() != null) {
            ToastUtil.windowManager.removeView(view);
        }
    }
}
