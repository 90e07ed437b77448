/*
 * Shows the month-rank tip in a fragment dialog with a fixed layout; closing it dismisses the
 * dialog and turns the stored show-tip flag off.
 */
package cn.galvalin.fgame.ui.dialog;

import butterknife.OnClick;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.config.AppPrefs;
import cn.galvalin.fgame.ui.base.BaseDialogFragment;

public class MonthRankDialog extends BaseDialogFragment {

    public static MonthRankDialog newInstance(){
        return new MonthRankDialog();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_month_rank;
    }

    @OnClick(R.id.close)
    void onCloseClick(){
        dismiss();
        AppPrefs.getPrefs().setShowMonthRankTip(false);
    }
}
