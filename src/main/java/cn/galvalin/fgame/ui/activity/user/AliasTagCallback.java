/*
 * Handles the push service's reply to an alias-and-tags request. It stores the alias and tag set
 * that were sent in app prefs whatever the response code is, so later comparisons in
 * UserSessionManager treat them as the last registered values.
 */
package cn.galvalin.fgame.ui.activity.user;

import cn.galvalin.fgame.config.AppPrefs;
import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class AliasTagCallback implements TagAliasCallback {
    /**
     * Kept only to satisfy the constructor. gotResult reads just alias and tags.
     */
    final UserSessionManager outer;
    final String alias;
    final Set tags;

    AliasTagCallback(UserSessionManager outer, String alias, Set tags) {
        this.outer = outer;
        this.alias = alias;
        this.tags = tags;
    }

    @Override
    public void gotResult(int responseCode, String s1, Set<String> s2) {
        AppPrefs.getPrefs().setJpushAlias(alias);
        AppPrefs.getPrefs().setJpushTags(tags);
    }
}
