/*
 * Relays every local broadcast it receives to the owning BroadcastBaseActivity's
 * onBroadcastReceived, and keeps a strong reference to that activity while it is registered.
 */
package cn.galvalin.fgame.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ForwardingReceiver extends BroadcastReceiver {
    final BroadcastBaseActivity owner;

    ForwardingReceiver(BroadcastBaseActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.onBroadcastReceived(context, intent);
    }
}
