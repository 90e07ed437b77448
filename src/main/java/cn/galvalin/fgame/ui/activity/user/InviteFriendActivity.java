/*
 * Shows the invite-friends title on top of WebViewActivity; everything else is inherited from it
 * unchanged.
 */
package cn.galvalin.fgame.ui.activity.user;

import android.os.Bundle;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.activity.WebViewActivity;

/**
 * 邀请好友
 */
public class InviteFriendActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.invite_friends);
    }


}
