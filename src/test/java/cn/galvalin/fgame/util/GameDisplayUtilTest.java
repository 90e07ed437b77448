/*
 * Checks the pure text helpers of GameDisplayUtil against the Robolectric application's string
 * resources. The expected status and forecast texts therefore follow whatever strings the app
 * defines. The helper game() builds a Game with a given status and billStatus, a fixed type and a
 * date-like title.
 */
package cn.galvalin.fgame.util;

import static org.junit.Assert.assertEquals;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules the game cards and the index forecast screen rest on: countdown text, status text,
 * issue numbers and the forecast date.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDisplayUtilTest {

    /**
     * Loads a string resource from the Robolectric application.
     */
    private static String s(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * The title "2016-05-12" is what getForecastDate reads below.
     */
    private static Game game(int status, int billStatus) {
        Game game = new Game();
        game.status = status;
        game.billStatus = billStatus;
        game.guessingTypeId = 1;
        game.title = "2016-05-12";
        return game;
    }

    @Test
    public void countdownText() {
        // 90061000 ms = 86400000 (1 d) + 3600000 (1 h) + 60000 (1 min) + 1000 (1 s).
        assertEquals("1天1小时1分1秒", GameDisplayUtil.formatDuration(90061000L));
        // 3605000 ms is 1 h and 5 s; once hours are shown, zero minutes still appear as "0分".
        assertEquals("1小时0分5秒", GameDisplayUtil.formatDuration(3605000L));
        // 123999 ms is 2 min and 3.999 s; partial seconds are dropped, not rounded.
        assertEquals("2分3秒", GameDisplayUtil.formatDuration(123999L));
        assertEquals("9秒", GameDisplayUtil.formatDuration(9000L));
        // Under one second the text is empty.
        assertEquals("", GameDisplayUtil.formatDuration(999L));
    }

    @Test
    public void statusText() {
        assertEquals(s(R.string.not_start_yet), GameDisplayUtil.getStatusText(game(0, 0)));
        assertEquals(s(R.string.gaming), GameDisplayUtil.getStatusText(game(1, 0)));
        assertEquals(s(R.string.finished), GameDisplayUtil.getStatusText(game(2, 0)));
        // billStatus 1 changes the text only for status 2; status 3 with billStatus 1 stays
        // "finished".
        assertEquals(s(R.string.waiting_prize), GameDisplayUtil.getStatusText(game(2, 1)));
        assertEquals(s(R.string.finished), GameDisplayUtil.getStatusText(game(3, 1)));
        // A status outside the known ones gives an empty string.
        assertEquals("", GameDisplayUtil.getStatusText(game(9, 0)));
    }

    @Test
    public void issueNumberAndForecastDate() {
        // "2016-05-12" becomes two-digit year, month and day plus "期"; a value without a full
        // date, such as "05-12", comes back unchanged.
        assertEquals("160512期", GameDisplayUtil.formatIssueNo("2016-05-12"));
        assertEquals("05-12", GameDisplayUtil.formatIssueNo("05-12"));
        // The month and day of the title, as "05月12日", are inserted into
        // R.string.current_forecast.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.current_forecast, "05月12日"),
                GameDisplayUtil.getForecastDate(game(1, 0)));
    }
}
