/*
 * Opens the current-round detail screen for game 401 and checks that its list loads the bets
 * through the theme type's request path. list() searches the window for the RecyclerView
 * depth-first. The test then forces a layout pass so rows exist, and taps the first bet to check
 * that the page started is that bettor's user page.
 */
package cn.galvalin.fgame.ui.activity.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.model.entity.BaseUser;
import cn.galvalin.fgame.model.entity.Game;
import cn.galvalin.fgame.ui.activity.friend.UserActivity;

import org.junit.Test;

/**
 * This round's bets: a game's "detail" list comes from the stand-in (one page per type's path)
 * and a row opens that user's page.
 */
public class CurrentGameDetailActivityTest extends AppTest {

    /**
     * Depth-first, children in index order. It returns the first RecyclerView found, or null if
     * there is none.
     */
    static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listsTheRoundsBetsAndOpensAUser() throws Exception {
        Host.storeSession("tok-10001");
        Game game = new Game();
        game.id = 401;
        Intent intent = new Intent(Host.app(), ActGameCurrentDetailActivity.class).putExtra("game", game);
        ActGameCurrentDetailActivity activity = Host.launch(ActGameCurrentDetailActivity.class, intent);
        RecyclerView list = list(activity.getWindow().getDecorView());
        assertNotNull(list);
        // header + 2 bets
        Host.await("the bets", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        // The last request must be the theme type's current-order path, which shows the screen
        // chose its path by game type.
        assertEquals("GET api/biz/guessingActivity/v1/currentOrderHi",
                server.requests().get(server.requests().size() - 1));

        // Without a measure and layout pass the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null. The fixed 480×800 size leaves room
        // for the header and both bets.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        Thread.sleep(600);
        // Position 1 is the first bet, because position 0 is the header.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = Host.nextStarted();
        assertEquals(UserActivity.class.getName(), next.getComponent().getClassName());
        // That row opens the page of user 10002.
        assertEquals(10002, ((BaseUser) next.getSerializableExtra("user")).userId);
    }
}
