/*
 * Handles taps on MineFragment's message and setting icons by switching on the view id. Each
 * branch opens the matching activity and logs a tracking event; any other id is ignored.
 */
package cn.galvalin.fgame.ui.fragment;

import android.view.View;

import cn.galvalin.common.listener.SafeClickListener;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.activity.MessageCenterActivity;
import cn.galvalin.fgame.ui.activity.setting.SettingActivity;
import cn.galvalin.fgame.ui.callback.RefreshListener;
import cn.galvalin.fgame.util.UnreadCounter;
import cn.galvalin.fgame.util.analytics.EventTracker;

class MineIconClickListener extends SafeClickListener {

    final MineFragment mFragment;

    MineIconClickListener(MineFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onSafeClick(final View v) {
        switch (v.getId()) {
            // Opening the message centre marks system messages as read: the unread counter is set
            // to 0 and the icon's tip is cleared. If the host activity implements RefreshListener,
            // it is asked to refresh.
            case R.id.message_icon: {
                mFragment.openPage(MessageCenterActivity.class);
                UnreadCounter.getInstance().setSystemMsgCount(0);
                mFragment.mIconMessage.setHasTip(false);
                if (mFragment.activity instanceof RefreshListener) {
                    ((RefreshListener) mFragment.activity).onRefresh();
                }
                EventTracker.onEvent(mFragment.activity, "mytab_3_click");
                break;
            }
            case R.id.setting_icon: {
                mFragment.openPage(SettingActivity.class);
                EventTracker.onEvent(mFragment.activity, "mytab_4_click");
                break;
            }
        }
    }
}
