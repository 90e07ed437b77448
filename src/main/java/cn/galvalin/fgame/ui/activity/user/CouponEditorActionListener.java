/*
 * Starts a coupon exchange from the coupon field's keyboard action after checking connectivity
 * against the application context; without a network it only shows a toast.
 */
package cn.galvalin.fgame.ui.activity.user;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.galvalin.common.util.NetworkUtil;
import cn.galvalin.common.util.ToastUtil;
import cn.galvalin.fgame.GameApplication;
import cn.galvalin.fgame.R;

class CouponEditorActionListener implements TextView.OnEditorActionListener{

    final CouponExchangeActivity activity;

    CouponEditorActionListener(CouponExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Runs for any editor action, because neither actionId nor event is inspected.
        if (!NetworkUtil.isNetworkAvailable(GameApplication.getGameApp())) {
            ToastUtil.show(GameApplication.getGameApp(), R.string.network_unavailable);
        } else {
            //done or enter
            activity.presenter.exchange();
        }
        // Returning false leaves the action unconsumed, so the system's default handling still
        // runs.
        return false;

    }
}
