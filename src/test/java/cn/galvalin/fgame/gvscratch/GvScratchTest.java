package cn.galvalin.fgame.gvscratch;

import android.support.v4.app.Fragment;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.ui.activity.HomeActivity;
import org.junit.Test;

public class GvScratchTest extends AppTest {
    @Test
    public void guess() throws Exception {
        Host.storeSession("tok-10001");
        HomeActivity home = Host.launch(HomeActivity.class);
        for (int i = 0; i < 30; i++) { Thread.sleep(100); Host.idle(); }
        System.out.println("REQ " + server.requests());
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            System.out.println("FRAG " + f + " visible=" + f.getUserVisibleHint() + " view=" + f.getView());
        }
        System.out.println(Host.describe(home));
    }
}
