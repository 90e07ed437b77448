/*
 * Binds DiamondGivingActivity's views: it stores the invite friends item in its field and attaches
 * debounced listeners that send index forecast and coupon exchange clicks to the activity's
 * annotated methods. unbind clears only the field; the click listeners stay on their views.
 */
package cn.galvalin.fgame.ui.activity.diamond;

import android.view.View;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.widget.SettingItemView;

public class DiamondGivingActivity$$ViewBinder<T extends DiamondGivingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is not in the layout, and the description string names
        // the field or method in the error.
        view = (View) finder.findRequiredView(source, R.id.invite_friends_siv, "field 'mSivInviteFriends'");
        target.mSivInviteFriends = (SettingItemView) finder.castView(view, R.id.invite_friends_siv, "field 'mSivInviteFriends'");
        view = (View) finder.findRequiredView(source, R.id.index_forecast_siv, "method 'onIndexForecastClick'");
        view.setOnClickListener(new DiamondIndexForecastListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.coupon_exchange_siv, "method 'onCouponExchangeClick'");
        view.setOnClickListener(new DiamondCouponListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mSivInviteFriends = null;
    }
}
