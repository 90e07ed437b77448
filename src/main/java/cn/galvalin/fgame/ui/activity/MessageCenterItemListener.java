/*
 * Item click handler for the message center's sectioned, pinned list: looks up the clicked entry
 * by section and item position in the activity's adapter and, if it is a CenterMessage with a
 * non-empty URL, opens that URL in a web view.
 */
package cn.galvalin.fgame.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.galvalin.common.util.StringUtils;
import cn.galvalin.fgame.model.entity.CenterMessage;
import cn.galvalin.fgame.ui.widget.PinnedListViewBase;
import cn.galvalin.fgame.util.Navigator;

class MessageCenterItemListener extends PinnedListViewBase.AdapterItemListener {

    final MessageCenterActivity activity;

    MessageCenterItemListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int sectionPos, int itemPos, long id) {
        Object obj = activity.adapter.getSectionItem(sectionPos, itemPos);
        // The instanceof test is false for null, so a missing entry or one that is not a message
        // is ignored.
        if (obj instanceof CenterMessage) {
            CenterMessage message = (CenterMessage) obj;
            if (!StringUtils.isEmpty(message.url)) {
                Navigator.openWebView(activity, message.url);
            }
        }
    }

    /**
     * Clicks on section headers do nothing.
     */
    @Override
    public void onSectionClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
