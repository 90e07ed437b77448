/*
 * Progress view that supplies a search keyword and receives the matching friends response.
 */
package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.response.FriendsResponse;

public interface FriendsSearchView extends ProgressView {
    String getSearchKeyword();

    void showSearchedFriends(FriendsResponse response);
}
