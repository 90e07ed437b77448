/*
 * Click handler for a message-center entry that opens the message's URL in a web view, using the
 * context of the activity that owns the adapter.
 */
package cn.galvalin.fgame.ui.activity;

import android.view.View;

import cn.galvalin.fgame.model.entity.CenterMessage;
import cn.galvalin.fgame.ui.callback.NetworkClickListener;
import cn.galvalin.fgame.util.Navigator;

class MessageCenterClickListener extends NetworkClickListener {

    final CenterMessage message;
    final MessageCenterActivity.MessageCenterAdapter adapter;

    MessageCenterClickListener(MessageCenterActivity.MessageCenterAdapter adapter, CenterMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    /**
     * This is NetworkClickListener's hook, so the base class decides whether a given click reaches
     * it.
     */
    @Override
    protected void onNetworkClick(View v) {
        Navigator.openWebView(adapter.activity.getContext(), message.url);
    }
}
