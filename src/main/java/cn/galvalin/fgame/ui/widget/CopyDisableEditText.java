/*
 * An EditText that installs a CopyDisableCallback, constructed with this view, as its custom
 * selection action mode callback.
 */
package cn.galvalin.fgame.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Description
 * 支持禁止复制选择操作的输入框
 *
 */
public class CopyDisableEditText extends EditText {

    public CopyDisableEditText(Context context) {
        super(context);

        installSelectionCallback();
    }

    public CopyDisableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        installSelectionCallback();
    }

    public CopyDisableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        installSelectionCallback();
    }

    /**
     * Called from all three constructors, so the callback is in place however the view is created.
     */
    private void installSelectionCallback() {
        setCustomSelectionActionModeCallback(
                new CopyDisableCallback(this));
    }
}
