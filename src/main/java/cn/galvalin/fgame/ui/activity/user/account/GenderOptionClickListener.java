/*
 * Applies a gender choice from the bottom menu by matching the tapped view's string tag against
 * the edit-info screen's gender labels. The first label maps to sex 1 and the second to sex 2.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import android.view.View;

import cn.galvalin.common.listener.SafeClickListener;
import cn.galvalin.fgame.ui.dialog.BottomMenuDialog;

class GenderOptionClickListener extends SafeClickListener {
    private final EditInfoActivity activity;
    private final BottomMenuDialog dialog;

    GenderOptionClickListener(EditInfoActivity activity, BottomMenuDialog bottomMenuDialog) {
        this.activity = activity;
        this.dialog = bottomMenuDialog;
    }

    @Override
    public void onSafeClick(View view) {
        Object tag = view.getTag();
        if (tag instanceof String) {
            String label = (String) tag;
            if (EditInfoActivity.GENDER_LABELS[0].equals(label)) {
                activity.sex = 1;
            } else if (EditInfoActivity.GENDER_LABELS[1].equals(label)) {
                activity.sex = 2;
            }
            // Any string tag is shown in the gender row, even one matching neither label; in that
            // case sex keeps its earlier value.
            activity.mSivGender.setValueText(label);
        }

        // The menu closes and the done button is re-checked on every tap, including taps on views
        // with non-string tags.
        dialog.dismiss();
        activity.updateDoneButton();
    }
}
