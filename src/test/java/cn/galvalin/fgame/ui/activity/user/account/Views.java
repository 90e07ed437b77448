/*
 * Test helpers that find a view inside the most recent dialog, either by its exact displayed text
 * or by the object set as its tag, click it and let the main looper run. Both lookups share one
 * depth-first walk, and every helper fails the test instead of returning null.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import static org.junit.Assert.fail;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galvalin.fgame.host.Host;

import org.robolectric.shadows.ShadowDialog;

/** Finds what a user taps in a dialog: by its text, or by the tag a menu gives its options. */
public final class Views {
    private Views() {
    }

    public static View latestDialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // isShowing is checked as well, so a dialog that was already dismissed does not count.
        if (dialog == null || !dialog.isShowing()) {
            fail("no dialog shown");
        }
        return dialog.getWindow().getDecorView();
    }

    public static void tapText(View root, String text) {
        View view = find(root, text, false);
        if (view == null) {
            fail("nothing shows " + text);
        }
        view.performClick();
        // Idling lets whatever the click posted run before the caller asserts.
        Host.idle();
    }

    public static void tapTag(View root, Object tag) {
        View view = find(root, tag, true);
        if (view == null) {
            fail("nothing tagged " + tag);
        }
        view.performClick();
        Host.idle();
    }

    /**
     * Depth-first, parent before children, returning the first match in child order. Text matching
     * needs a TextView whose text is exactly equal; tag matching calls key.equals, so key must not
     * be null.
     */
    private static View find(View view, Object key, boolean byTag) {
        if (byTag ? key.equals(view.getTag())
                : view instanceof TextView && key.toString().equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), key, byTag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
