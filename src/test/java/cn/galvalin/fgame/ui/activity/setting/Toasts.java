package cn.galvalin.fgame.ui.activity.setting;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.galvalin.fgame.host.Host;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

/** The app's toasts (common.util.ToastUtil adds a TextView of type TYPE_TOAST to the window manager). */
public final class Toasts {
    private Toasts() {
    }

    public static List<String> shown() {
        WindowManager wm = (WindowManager) Host.app().getSystemService(Context.WINDOW_SERVICE);
        ShadowWindowManagerImpl shadow = Shadow.extract(wm);
        List<String> texts = new ArrayList<>();
        for (View view : shadow.getViews()) {
            if (view instanceof TextView && view.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_TOAST) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    public static boolean shown(int stringRes) {
        return shown().contains(Host.app().getString(stringRes));
    }
}
