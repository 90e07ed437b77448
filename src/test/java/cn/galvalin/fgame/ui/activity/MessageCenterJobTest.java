/*
 * Checks the message center against the server's messages for a stored session. The adapter groups
 * messages into date sections, onLoadMore on a MessageCenterRefreshListener fetches the next page,
 * and clicking a row with a url opens it in WebViewActivity. `sectionDate` renders one section
 * header under a fresh FrameLayout parent and reads its date text. The second test opens Mine from
 * home and waits for the unread count. It then taps the message icon, which zeroes the count and
 * starts the center.
 */
package cn.galvalin.fgame.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.model.entity.CenterMessage;
import cn.galvalin.fgame.ui.fragment.MineFragment;
import cn.galvalin.fgame.util.UnreadCounter;

import org.junit.Test;

/**
 * Message center from the Mine tab's message icon: the unread dot is cleared, the stand-in's
 * messages come grouped by date a page at a time, a message with a url opens it.
 */
public class MessageCenterJobTest extends AppTest {

    private static String sectionDate(MessageCenterActivity.MessageCenterAdapter adapter, int section) {
        View view = adapter.getSectionView(section, null, new FrameLayout(Host.app()));
        return ((TextView) view.findViewById(R.id.date_tv)).getText().toString();
    }

    @Test
    public void messagesGroupedByDatePagedAndOpened() {
        Host.storeSession("tok-10001");
        MessageCenterActivity center = Host.launch(MessageCenterActivity.class);
        // The adapter is null until the first page arrives, so it is checked before
        // computeSectionCount is called.
        Host.await("the first page", () -> center.adapter != null && center.adapter.computeSectionCount() == 4);
        assertEquals("2024-05-20", sectionDate(center.adapter, 0));
        assertEquals(3, center.adapter.getItemCount(0));
        // The fourth date has one message on the first page.
        assertEquals(1, center.adapter.getItemCount(3));

        new MessageCenterRefreshListener(center).onLoadMore();
        Host.await("the second page", () -> center.adapter.computeSectionCount() == 5);
        // The second page adds a message to that fourth date, raising it to 2 rather than starting
        // a new section, and brings one further date as section five.
        assertEquals(2, center.adapter.getItemCount(3));
        assertEquals("2024-05-16", sectionDate(center.adapter, 4));
        // Loading the center also resets the server's newSystemMsg count for this user to 0.
        assertEquals(0, server.userByToken("tok-10001").getAsJsonObject("_unread").get("newSystemMsg").getAsInt());

        // Row 0 is the first date's header; row 1 its first message, which has a url.
        CenterMessage first = (CenterMessage) center.adapter.getSectionItem(0, 0);
        center.mLv.performItemClick(null, 1, 0);
        Intent web = Host.nextStarted();
        assertNotNull(web);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "page/notice-5.html", web.getStringExtra("url"));
        assertEquals(first.url, web.getStringExtra("url"));

        // A message without a url opens nothing and has no clickable title.
        center.mLv.performItemClick(null, 2, 0);
        assertEquals(null, Host.nextStarted());
        // Row position 2 is the second message of the first date; its title container is not shown
        // because it has no url.
        View row = center.adapter.getView(2, null, center.mLv);
        assertFalse(row.findViewById(R.id.title_container_v).getVisibility() == View.VISIBLE);
    }

    @Test
    public void mineMessageIconClearsTheDotAndOpensTheCenter() {
        Host.storeSession("tok-10001");
        HomeActivity home = Host.launch(HomeActivity.class);
        home.switchTab(3);
        Host.idle();
        Host.await("the unread summary", () -> UnreadCounter.getInstance().getSystemMsgCount() == 2);
        // Draining the intents home started on its own leaves only the click's intent for the
        // final check.
        while (Host.nextStarted() != null) {
            // screens home itself opened
        }
        // A one-element array lets the lambda hand the found fragment back, since a lambda cannot
        // assign a local variable.
        MineFragment[] mine = new MineFragment[1];
        Host.await("the Mine tab", () -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                // Only a MineFragment that has a view is usable, because the click needs its view
                // hierarchy.
                if (f instanceof MineFragment && f.getView() != null) {
                    mine[0] = (MineFragment) f;
                }
            }
            return mine[0] != null;
        });
        Host.click(mine[0].getView(), R.id.message_icon);
        // The count is already 0 right after the tap, before the started intent is read.
        assertEquals(0, UnreadCounter.getInstance().getSystemMsgCount());

        assertEquals(MessageCenterActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }
}
