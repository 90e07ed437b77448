package cn.galvalin.fgame.ui.activity.game;

import static org.junit.Assert.assertEquals;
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
 * A type's game list: a card opens its game screen when logged in; logged out, the login dialog
 * shows instead.
 */
public class GameSubActivityTest extends AppTest {

    private GameSubActivity open(int type) {
        Intent intent = new Intent(Host.app(), GameSubActivity.class).putExtra("type", type);
        GameSubActivity sub = Host.launch(GameSubActivity.class, intent);
        Host.await("the games", () -> ((ViewGroup) sub.findViewById(R.id.game_container)).getChildCount() > 0);
        return sub;
    }

    @Test
    public void cardOpensTheGameScreen() {
        Host.storeSession("tok-10001");
        GameSubActivity sub = open(3);
        ((ViewGroup) sub.findViewById(R.id.game_container)).getChildAt(0).performClick();
        Intent next = Host.nextStarted();
        assertNotNull(next);
        assertEquals(AreaGameActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loggedOutCardShowsTheLoginDialog() {
        GameSubActivity sub = open(2);
        ((ViewGroup) sub.findViewById(R.id.game_container)).getChildAt(0).performClick();
        Host.idle();
        assertNull(Host.nextStarted());
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
