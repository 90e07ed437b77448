/*
 * Click listener that runs onNetworkClick only when a network connection is available. Otherwise
 * it shows the network-unavailable toast.
 */
package cn.galvalin.fgame.ui.callback;

import android.view.View;

import cn.galvalin.common.listener.SafeClickListener;
import cn.galvalin.common.util.NetworkUtil;
import cn.galvalin.common.util.ToastUtil;
import cn.galvalin.fgame.GameApplication;
import cn.galvalin.fgame.R;

/**
 * 无网络时提示、有网络时才处理点击事件的OnClickListener。
 */
public abstract class NetworkClickListener extends SafeClickListener {
    /**
     * Final, so subclasses cannot bypass the network check and must put their work in
     * onNetworkClick.
     */
    @Override
    public final void onSafeClick(View view) {
        // Uses the application context, so the check and the toast do not depend on the clicked
        // view's activity.
        if (!NetworkUtil.isNetworkAvailable(GameApplication.getGameApp())) {
            ToastUtil.show(GameApplication.getGameApp(), R.string.network_unavailable);
        } else {
            onNetworkClick(view);
        }

    }

    protected abstract void onNetworkClick(View view);
}
