/*
 * Opens a type's game list without storing a session, and checks that tapping a card starts no
 * screen and shows a dialog instead.
 */
package cn.galvalin.fgame.ui.activity.game;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.ViewGroup;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * A type's game list needs a login to open a game: logged out, a card shows the login dialog
 * (GuessTabTest opens one logged in).
 */
public class GameSubActivityTest extends AppTest {

    /**
     * The type extra picks the list, and the wait holds until at least one card is in
     * game_container.
     */
    private GameSubActivity open(int type) {
        Intent intent = new Intent(Host.app(), GameSubActivity.class).putExtra("type", type);
        GameSubActivity sub = Host.launch(GameSubActivity.class, intent);
        Host.await("the games", () -> ((ViewGroup) sub.findViewById(R.id.game_container)).getChildCount() > 0);
        return sub;
    }

    @Test
    public void loggedOutCardShowsTheLoginDialog() {
        GameSubActivity sub = open(2);
        ((ViewGroup) sub.findViewById(R.id.game_container)).getChildAt(0).performClick();
        Host.idle();
        // No activity was started, and a dialog is showing in its place.
        assertNull(Host.nextStarted());
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
