package cn.galvalin.fgame.ui.activity.friend;

import cn.galvalin.common.util.PinyinUtil;
import cn.galvalin.common.util.StringUtils;
import cn.galvalin.fgame.model.entity.FriendUser;

import java.util.Comparator;

/**
 * Orders friends by pinyin name; names starting with a letter come before the others.
 */
class FriendPinyinComparator implements Comparator {

    final FriendsActivity activity;

    FriendPinyinComparator(FriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        int rst;
        FriendUser ou1 = (FriendUser) lhs;
        FriendUser ou2 = (FriendUser) rhs;
        rst = comparePinyin(ou1, ou2);
        return rst;
    }

    /**
     * Caches the pinyin on each FriendUser as a side effect. ou2 is converted when its pinyin is
     * needed for the comparison.
     */
    public int comparePinyin(FriendUser ou1, FriendUser ou2) {
        int rst;
        // An empty pinyinName is recomputed from nickName and upper-cased. The result must be
        // non-empty, or index 0 below throws.
        if (StringUtils.isEmpty(ou1.pinyinName)) {
            ou1.pinyinName = PinyinUtil.toPinyin(ou1.nickName).toUpperCase();
        }
        char ch1 = ou1.pinyinName.toCharArray()[0];
        // Letter-first rule: letter before non-letter gives -1. Two letter names compare by full
        // pinyin string.
        if ('a' <= ch1 && ch1 <= 'z' || 'A' <= ch1 && ch1 <= 'Z') {
            if (StringUtils.isEmpty(ou2.pinyinName)) {
                ou2.pinyinName = PinyinUtil.toPinyin(ou2.nickName).toUpperCase();
            }
            char ch2 = ou2.pinyinName.toCharArray()[0];
            if ('a' <= ch2 && ch2 <= 'z' || 'A' <= ch2 && ch2 <= 'Z') {
                rst = ou1.pinyinName.compareTo(ou2.pinyinName);
            } else {
                rst = -1;
            }
        } else {
            // A non-letter ou1 sorts after a letter ou2; two non-letter names compare by full pinyin.
            if (StringUtils.isEmpty(ou2.pinyinName)) {
                ou2.pinyinName = PinyinUtil.toPinyin(ou2.nickName).toUpperCase();
            }
            char ch2 = ou2.pinyinName.toCharArray()[0];
            if ('a' <= ch2 && ch2 <= 'z' || 'A' <= ch2 && ch2 <= 'Z') {
                rst = 1;
            } else {
                rst = ou1.pinyinName.compareTo(ou2.pinyinName);
            }
        }
        return rst;
    }
}
