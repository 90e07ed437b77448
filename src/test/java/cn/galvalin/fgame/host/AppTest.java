/*
 * Gives each test a GameServer in the server field and a reset app before it runs, and waits after
 * it until requests go quiet.
 */
package cn.galvalin.fgame.host;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gameserver.GameServer;

/**
 * Base of the tests that run the app against the stand-in server. Every test shares one
 * Robolectric configuration (src/test/resources/robolectric.properties); no test adds @Config.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Protected so subclasses can read the server's requests and base URL.
     */
    protected GameServer server;

    @Before
    public void pointAppAtServer() {
        server = Host.server();
        Host.resetApp();
    }

    /** Calls still in flight land within the test, not in the next one's set-up. */
    @After
    public void letCallsLand() {
        Host.settle();
    }
}
