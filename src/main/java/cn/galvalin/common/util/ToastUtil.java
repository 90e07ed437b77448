/*
 * Shows toast-like messages by adding a white-text TextView straight to the window manager, then
 * posting a ToastRemover that takes it off after the chosen delay. The window manager, application
 * context and layout params are static and built by the first show call, and ToastRemover reads
 * windowManager from here. Every show adds a new view, so several messages can be on screen at
 * once.
 */
package cn.galvalin.common.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.galvalin.common.R;

public class ToastUtil {
	private static Context appContext;
    private static WindowManager.LayoutParams lp;

    static WindowManager windowManager;

    /**
     * Rebuilds the shared state only while one of the three fields is null, so the context from
     * the first call is kept for later calls.
     */
    private static void initWindow(Context context) {
        if (appContext == null || windowManager == null || lp == null) {
            appContext = context;
            windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            lp = new WindowManager.LayoutParams();
            lp.type = WindowManager.LayoutParams.TYPE_TOAST;
            lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            lp.width = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
            lp.format = PixelFormat.TRANSLUCENT;
            lp.gravity = Gravity.BOTTOM;
            lp.x = 0;
            lp.y = appContext.getResources().getDimensionPixelSize(R.dimen.toast_y_offset);
            lp.windowAnimations = R.style.Toast;
        }
    }

    public static void show(Context context, int resId) {
        show(context, context.getText(resId), Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId, int duration) {
        show(context, context.getText(resId), duration);
    }

    public static void show(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, CharSequence text, int duration) {
        initWindow(context.getApplicationContext());
        TextView view = new TextView(context);
        view.setBackgroundResource(R.drawable.toast_frame);
        view.setText(text);
        view.setTextColor(0xffffffff);
        windowManager.addView(view, lp);
        // Toast.LENGTH_SHORT and LENGTH_LONG become 2000 and 3500 ms; any other value is taken as
        // milliseconds, so 5000 keeps the message up for five seconds.
        if (duration == Toast.LENGTH_SHORT) {
            duration = 2000;
        } else if (duration == Toast.LENGTH_LONG) {
            duration = 3500;
        }
        view.postDelayed(new ToastRemover(view), duration);
    }
}
