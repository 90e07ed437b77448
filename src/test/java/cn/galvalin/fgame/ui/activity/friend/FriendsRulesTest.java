/*
 * Checks the friend list's rules without a running screen: the order the pinyin comparator gives,
 * and how FriendsListAdapter flattens titles and per-section user lists into rows. user() builds a
 * FriendUser with only a nickname set, which is the only field these tests fill in.
 */
package cn.galvalin.fgame.ui.activity.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.galvalin.fgame.host.AppTest;
import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.model.entity.FriendUser;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The rules the friend list rests on: pinyin order, section rows, and the letter lookup. */
public class FriendsRulesTest extends AppTest {

    private static FriendUser user(String nickName) {
        FriendUser user = new FriendUser();
        user.nickName = nickName;
        return user;
    }

    @Test
    public void pinyinOrdersLettersFirst() {
        List<FriendUser> users = new ArrayList<>(Arrays.asList(user("9号球员"), user("陈晨"), user("Bob"), user("阿杰"), user("白雪")));
        // The comparator is built with a null argument here. Chinese names fall among the Latin
        // ones by their pinyin letter, and a name that starts with a digit goes last, as the
        // expected list shows.
        Collections.sort(users, new FriendPinyinComparator(null));
        List<String> names = new ArrayList<>();
        for (FriendUser u : users) {
            names.add(u.nickName);
        }
        assertEquals(Arrays.asList("阿杰", "白雪", "Bob", "陈晨", "9号球员"), names);
    }

    @Test
    public void sectionsFlattenWithHeadersAndLettersFindTheirRow() {
        List<String> titles = Arrays.asList("A", "B", "#");
        List<ArrayList<FriendUser>> sections = new ArrayList<>();
        sections.add(new ArrayList<>(Arrays.asList(user("阿杰"))));
        sections.add(new ArrayList<>(Arrays.asList(user("白雪"), user("Bob"))));
        sections.add(new ArrayList<>(Arrays.asList(user("9号球员"))));
        // Three titles and four users give seven rows, because each title becomes a header row
        // followed by its own users.
        FriendsActivity.FriendsListAdapter adapter = new FriendsActivity.FriendsListAdapter(Host.app(), titles, sections);

        // rows: 0 A, 1 阿杰, 2 B, 3 白雪, 4 Bob, 5 #, 6 9号球员
        assertEquals(7, adapter.getCount());
        assertTrue(adapter.isSectionHeader(2));
        assertFalse(adapter.isSectionHeader(3));
        // Row 4 is the second user of section 1 (B), so it has section 1 and position 1 within
        // that section.
        assertEquals(1, adapter.getSection(4));
        assertEquals(1, adapter.getPositionInSection(4));
        assertEquals("Bob", ((FriendUser) adapter.getItem(4)).nickName);
        // the letter lookup gives the section header's list position, after the list's one header view
        assertEquals(1, adapter.getCachedItemCount(0));
        // The header rows sit at 0, 2 and 5. The list's single header view shifts each of them by
        // one, giving 1, 3 and 6.
        assertEquals(3, adapter.getCachedItemCount(1));
        assertEquals(6, adapter.getCachedItemCount(2));
    }
}
