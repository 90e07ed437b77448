/*
 * Applies a date picked in the dialog to the record screen's calendar, shows that date as the
 * title and reloads the records.
 */
package cn.galvalin.fgame.ui.activity.game;

import cn.galvalin.common.util.DateUtil;
import cn.elvaro.DateDialog;

class IndexGameRecordDateListener implements DateDialog.OnDateSetListener {
    final IndexGameRecordActivity activity;

    IndexGameRecordDateListener(IndexGameRecordActivity recordActivity) {
        activity = recordActivity;
    }

    @Override
    public void onDateSet(int year, int month, int day) {
        activity.calendar.set(1, year);
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. MONTH counts from zero, so
        // a picked month 3 becomes 2, which is March.
        activity.calendar.set(2, month - 1);
        activity.calendar.set(5, day);
        // title must be updated before refresh, because the presenter may read it.
        activity.title = DateUtil.formatDate(activity.calendar);
        activity.presenter.refresh();
    }
}
