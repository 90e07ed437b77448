/*
 * Opens the game account overview as user 10001 and checks its totals, its records list and its
 * record-type filter. The filter is chosen from a dialog and reloads the list from two records to
 * one. A local broadcast receiver then listens while "play" is tapped, to check that home is asked
 * to switch to tab 1 and that the overview closes.
 */
package cn.galvalin.fgame.ui.activity.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Game account overview: the diamond totals, my records, the record-type filter reloading the
 * list, and "play" switching home to the Guess tab.
 */
public class GameAccountOverviewActivityTest extends AppTest {

    /**
     * The list has a header view, so the wrapped adapter counts only the records.
     */
    private static int records(GameAccountOverviewActivity activity) {
        ListView list = activity.getListView();
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    @Test
    public void showsTotalsFiltersRecordsAndPlays() throws Exception {
        Host.storeSession("tok-10001");
        GameAccountOverviewActivity activity = Host.launch(GameAccountOverviewActivity.class);
        // The total uses a thousands separator, and the weekly earnings carry a sign.
        assertEquals("5,000", HighLowGameActivityTest.text(activity, R.id.total_diamonds_tv));
        assertEquals("+300", HighLowGameActivityTest.text(activity, R.id.weekly_diamond_earn_tv));
        Host.await("my records", () -> records(activity) == 2);

        // the record-type filter: high-low games only
        Thread.sleep(600);
        // Tapping record_tv opens the filter menu as a dialog, which is found as the latest
        // dialog.
        Host.click(activity.getWindow().getDecorView(), R.id.record_tv);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertNotNull(menu);
        TextView highLow = Host.withText(menu.getWindow().getDecorView(), "涨跌预测");
        assertNotNull(highLow);
        Thread.sleep(600);
        highLow.performClick();
        Host.await("the high-low records", () -> records(activity) == 1);
        // The filter label takes the chosen type's name.
        assertEquals("涨跌预测", HighLowGameActivityTest.text(activity, R.id.record_tv));

        List<Integer> tabs = new ArrayList<>();
        // The receiver is registered before the tap so it hears the broadcast. A value of -1
        // records a missing position extra.
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                tabs.add(intent.getIntExtra("position", -1));
            }
        }, new IntentFilter("cn.galvalin.fgame.action.switch_home_tab"));
        TextView play = Host.withText(activity.getWindow().getDecorView(), activity.getString(R.string.play_game));
        assertNotNull(play);
        Thread.sleep(600);
        play.performClick();
        Host.idle();
        // Exactly one broadcast, with position 1, and the overview is finishing.
        assertEquals(1, tabs.size());
        assertEquals(1, (int) tabs.get(0));
        assertTrue(activity.isFinishing());
    }
}
