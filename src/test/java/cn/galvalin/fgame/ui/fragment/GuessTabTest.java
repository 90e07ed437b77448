/*
 * Exercises the Guess tab of home against the test server: what it renders, its periodic index
 * polling, pull-to-refresh, and the way from a group banner into a game list and then a game.
 * openGuessTab logs in by storing a session token, launches home and waits until the fragment's
 * game container has children, so every test starts from a loaded tab. Counting server.requests()
 * by path suffix is how the tests observe reloads without reading fragment internals.
 */
package cn.galvalin.fgame.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.ui.activity.HomeActivity;
import cn.galvalin.fgame.ui.activity.game.GameSubActivity;
import cn.galvalin.fgame.ui.activity.game.HighLowGameActivity;
import cn.galvalin.fgame.util.NumberFormatter;

import java.time.Duration;

import org.junit.Test;

/**
 * The Guess tab (home tab 1): the diamond balance, the winners notice, the two index cards polled
 * every refeshTime seconds, the game groups with their status icons, pull to refresh, and a group
 * banner opening that type's game list, whose cards open their game screens.
 */
public class GuessTabTest extends AppTest {

    /**
     * Searches the activity's fragment manager rather than the visible page, so it finds the Guess
     * fragment whether or not the pager shows it; it throws if none is attached.
     */
    private GuessFragment guessTab(HomeActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GuessFragment) {
                return (GuessFragment) fragment;
            }
        }
        throw new AssertionError("no Guess tab");
    }

    /**
     * Counts every recorded request ending with the path; the counts only grow, so tests compare
     * against a count taken earlier.
     */
    private long count(String path) {
        return server.requests().stream().filter(r -> r.endsWith(path)).count();
    }

    /**
     * Looks up the parent first, because each card layout reuses the same child ids.
     */
    private static String text(View root, int parent, int id) {
        return ((TextView) root.findViewById(parent).findViewById(id)).getText().toString();
    }

    private GuessFragment openGuessTab() {
        Host.storeSession("tok-10001");
        HomeActivity home = Host.launch(HomeActivity.class);
        GuessFragment guess = guessTab(home);
        // The null check covers the time before the fragment's views are bound.
        Host.await("the game groups", () -> guess.mGuessContainer != null && guess.mGuessContainer.getChildCount() > 0);
        return guess;
    }

    @Test
    public void listsGroupsBalanceNoticeAndIndexCards() {
        GuessFragment guess = openGuessTab();
        View root = guess.getView();

        // 5000 and the start's daily sign-in reward
        Host.await("the balance", () -> NumberFormatter.formatInteger(5100).equals(guess.mTvDiamondCount.getText().toString()));
        // Child 1 of the notice view holds the message text.
        assertEquals("恭喜 小明 猜中上证指数，赢得 500 钻石", ((TextView) guess.mNoticeView.getChildAt(1)).getText().toString());

        // index group: two index cards and a divider; high-low and area: a banner, a two-slot
        // view, a divider; theme: a banner and its card
        assertEquals(11, guess.mGuessContainer.getChildCount());
        // Child 4 is the high-low group's two-slot view: the index group takes 0 to 2 (two cards
        // and a divider), and the high-low banner is 3.
        View highLow = guess.mGuessContainer.getChildAt(4);
        assertEquals("160512期", text(highLow, R.id.high_low_1, R.id.game_title));
        assertEquals("上证指数涨跌", text(highLow, R.id.high_low_1, R.id.guess_sub_title));
        // in play and not ordered: no status icon; not started: its icon
        assertFalse(highLow.findViewById(R.id.high_low_1).findViewById(R.id.guess_order_status).isShown());
        assertTrue(highLow.findViewById(R.id.high_low_2).findViewById(R.id.guess_order_status).isShown());

        // The index cards load by a separate request, so they are awaited on their own after the
        // groups.
        Host.await("the index cards", () -> text(root, R.id.market_layout_1, R.id.market_index).length() > 0);
        assertEquals("上证指数", text(root, R.id.market_layout_1, R.id.market_name));
        assertEquals("3012.56", text(root, R.id.market_layout_1, R.id.market_index));
        // +12.56 on a 3000 close
        assertEquals("+0.42%", text(root, R.id.market_layout_1, R.id.market_change_percent));
        assertEquals("创业板指", text(root, R.id.market_layout_2, R.id.market_name));
    }

    @Test
    public void indexCardsRefreshOnThePollIntervalAndPullRefreshReloads() {
        GuessFragment guess = openGuessTab();
        // Waits for the first index request and for its reply to fill the card, so the baseline
        // count below has nothing still in flight.
        Host.await("the first index request", () -> count("getCurrentDataByIndexCode") >= 1);
        Host.await("the index request to end", () -> text(guess.getView(), R.id.market_layout_1, R.id.market_index).length() > 0);
        long quotes = count("getCurrentDataByIndexCode");

        // refeshTime is 5 seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Advancing the main looper by 6 seconds passes one 5-second poll interval, which must add
        // at least one request beyond the baseline.
        Host.await("a polled index request", () -> count("getCurrentDataByIndexCode") > quotes);

        long mains = count("api/biz/guessingIndex/v1/index");
        // refresh stands in for the pull gesture; a new request to the index path shows that the
        // groups reloaded.
        guess.refresh();
        Host.await("the groups to reload", () -> count("api/biz/guessingIndex/v1/index") > mains);
    }

    @Test
    public void groupBannerOpensThatTypesGames() throws Exception {
        GuessFragment guess = openGuessTab();
        // the high-low group's banner
        guess.mGuessContainer.getChildAt(3).performClick();
        GameSubActivity sub = (GameSubActivity) Host.follow();
        // Two cards in the container match the two slots, high_low_1 and high_low_2, seen in the
        // high-low group on the Guess tab.
        Host.await("the type's games", () -> ((android.view.ViewGroup) sub.findViewById(R.id.game_container)).getChildCount() == 2);
        assertEquals("猜指数收盘涨还是跌，猜中按比例分钻石。",
                ((TextView) sub.findViewById(R.id.game_info)).getText().toString());

        // a card opens its game screen
        ((android.view.ViewGroup) sub.findViewById(R.id.game_container)).getChildAt(0).performClick();
        // Only the started intent's target class is checked.
        assertEquals(HighLowGameActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }
}
