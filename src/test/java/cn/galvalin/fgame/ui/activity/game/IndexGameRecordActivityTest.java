package cn.galvalin.fgame.ui.activity.game;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.model.entity.Game;

import org.junit.Test;

/**
 * Index result by date: the day's close, my prediction and rank and the players; a date picked in
 * the DateDialog reloads the list for that day.
 */
public class IndexGameRecordActivityTest extends AppTest {

    private static RecyclerView list(IndexGameRecordActivity activity) {
        return CurrentGameDetailActivityTest.list(activity.getWindow().getDecorView());
    }

    private static String headerText(IndexGameRecordActivity activity, int id) {
        RecyclerView list = list(activity);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return HighLowGameActivityTest.text(activity, id);
    }

    @Test
    public void showsTheDayAndReloadsForAPickedDate() {
        Host.storeSession("tok-10001");
        Game game = new Game();
        game.id = 102;
        game.guessingTypeId = 1;
        game.title = "2016-05-11";
        Intent intent = new Intent(Host.app(), IndexGameRecordActivity.class).putExtra("game", game);
        IndexGameRecordActivity activity = Host.launch(IndexGameRecordActivity.class, intent);
        // header + 3 players
        Host.await("the day's players", () -> list(activity).getAdapter() != null
                && list(activity).getAdapter().getItemCount() >= 4);
        assertEquals("2150.33", headerText(activity, R.id.index_end_price_tv));
        assertEquals("2150.33", headerText(activity, R.id.my_predict_tv));
        assertEquals("第1名", headerText(activity, R.id.rank_place_tv));

        // the date picked in the DateDialog (its month is 1-based)
        new IndexGameRecordDateListener(activity).onDateSet(2016, 5, 10);
        assertEquals("2016-05-10", activity.getGameTitle());
        Host.await("the other day's players", () -> list(activity).getAdapter().getItemCount() == 2);
        assertEquals("2118.90", headerText(activity, R.id.index_end_price_tv));
    }
}
