/*
 * Dismisses the dialog first, then writes the row position straight into the activity's
 * selectedGameType, so the dialog rows must follow the type codes, e.g. row 2 means type 2; the
 * presenter's refresh then reloads.
 */
package cn.galvalin.fgame.ui.activity.user;

import android.view.View;
import android.widget.AdapterView;

import cn.galvalin.fgame.ui.dialog.ListDialog;

/**
 * 选择场次：记下所选类型，从第一页重新加载
 */
class DialogItemClickListener implements AdapterView.OnItemClickListener {
    final MyStatisticsAdapter adapter;
    final ListDialog dialog;

    DialogItemClickListener(MyStatisticsAdapter adapter, ListDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        adapter.activity.selectedGameType = position;
        adapter.activity.presenter.refresh();
    }
}
