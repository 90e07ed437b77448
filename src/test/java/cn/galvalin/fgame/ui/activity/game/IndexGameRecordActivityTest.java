/*
 * Opens a finished index round and checks the records list under it. The test waits for the first
 * page from api/gamerecord/v1/findRecord, scrolls to the end to trigger a second request, and then
 * follows the earnings tap into IndexGameRecordActivity. There it reads the day's header values
 * and player count. It then calls IndexGameRecordDateListener.onDateSet directly to switch days
 * and checks that the title and list reload.
 */
package cn.galvalin.fgame.ui.activity.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.model.entity.Game;

import java.time.Duration;

import org.junit.Test;

/**
 * My records under a game screen, paged; the earnings on an index record open that day's result:
 * the day's close, my prediction and rank and the players; a date picked in the DateDialog
 * reloads the list for that day.
 */
public class IndexGameRecordActivityTest extends AppTest {

    /**
     * Reuses the finder from CurrentGameDetailActivityTest, which locates the RecyclerView from
     * the decor view.
     */
    private static RecyclerView list(IndexGameRecordActivity activity) {
        return CurrentGameDetailActivityTest.list(activity.getWindow().getDecorView());
    }

    /**
     * Counts recorded requests whose path ends with the suffix, so each page load shows up as one
     * more call.
     */
    private long requests(String path) {
        return server.requests().stream().filter(r -> r.endsWith(path)).count();
    }

    /**
     * The header row is only bound once the RecyclerView has been measured and laid out. Forcing
     * an exact 480 by 1600 pixel layout makes its views exist before HighLowGameActivityTest.text
     * reads them.
     */
    private static String headerText(IndexGameRecordActivity activity, int id) {
        RecyclerView list = list(activity);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return HighLowGameActivityTest.text(activity, id);
    }

    @Test
    public void myRecordsPageAndAnIndexRecordOpensItsDay() {
        Host.storeSession("tok-10001");
        Game game = new Game();
        game.id = 102;
        game.guessingTypeId = 1;
        game.code = "399006";
        game.status = 3;
        game.title = "2016-05-11";
        IndexGameOrderActivity screen = Host.launch(IndexGameOrderActivity.class,
                new Intent(Host.app(), IndexGameOrderActivity.class).putExtra("game", game));
        ListView records = screen.getListView();
        // Waits for exactly one request and more than three rows, so a later second request can
        // only come from the scroll.
        Host.await("my records", () -> requests("api/gamerecord/v1/findRecord") == 1 && records.getAdapter().getCount() > 3);

        // scrolling to the end asks for the next page
        records.smoothScrollToPosition(records.getAdapter().getCount() - 1);
        // Robolectric's main looper does not advance on its own, so two seconds are idled for the
        // smooth scroll to run and reach the last row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Host.await("the next page", () -> requests("api/gamerecord/v1/findRecord") == 2);

        // the earnings on the index record open that day's results
        Host.click(records, R.id.earn_layout);
        // Host.follow hands back the activity started by the earnings tap, and the cast fails if
        // it is another screen.
        IndexGameRecordActivity activity = (IndexGameRecordActivity) Host.follow();
        assertEquals("2016-05-11", activity.getGameTitle());
        // header + 3 players
        Host.await("the day's players", () -> list(activity).getAdapter() != null
                && list(activity).getAdapter().getItemCount() >= 4);
        assertEquals("2150.33", headerText(activity, R.id.index_end_price_tv));
        assertEquals("2150.33", headerText(activity, R.id.my_predict_tv));
        assertEquals("第1名", headerText(activity, R.id.rank_place_tv));

        // the date picked in the DateDialog (its month is 1-based)
        new IndexGameRecordDateListener(activity).onDateSet(2016, 5, 10);
        assertEquals("2016-05-10", activity.getGameTitle());
        // Two items means the header plus one player for the newly picked day, counted the same
        // way as the header plus three above.
        Host.await("the other day's players", () -> list(activity).getAdapter().getItemCount() == 2);
        assertEquals("2118.90", headerText(activity, R.id.index_end_price_tv));
    }
}
