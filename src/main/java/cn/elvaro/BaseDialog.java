/*
 * Dialog that drops its title bar when built and, once shown, pins its window to the bottom edge
 * at full screen width, with height fitted to the content.
 */
package cn.elvaro;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 滚轮选择对话框的基类：无标题，贴底部铺满宽度显示
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        // The title feature has to be requested before any content is set, so it is done in the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void show() {
        // Window gravity and size are set after super.show(), so every show re-pins the dialog to
        // the bottom.
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
