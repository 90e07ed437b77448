/*
 * Diamond giving screen with three items: invite friends, index forecast and coupon exchange. The
 * view binder fills the invite field and wires the other two items to their click methods, and
 * onCreate attaches the invite listener. The invite URL is cached in the application: if none is
 * cached, the listener asks InviteFriendPresenter to fetch it, and showInviteFriends caches the
 * result and opens it.
 */
package cn.galvalin.fgame.ui.activity.diamond;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import cn.galvalin.common.util.StringUtils;
import cn.galvalin.fgame.GameApplication;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.Game;
import cn.galvalin.fgame.model.response.InviteFriendResponse;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.InviteFriendPresenter;
import cn.galvalin.fgame.ui.activity.user.CouponExchangeActivity;
import cn.galvalin.fgame.ui.activity.user.InviteFriendActivity;
import cn.galvalin.fgame.ui.base.BaseActivity;
import cn.galvalin.fgame.ui.callback.NetworkClickListener;
import cn.galvalin.fgame.ui.widget.SettingItemView;
import cn.galvalin.fgame.util.GameDisplayUtil;
import cn.galvalin.fgame.util.Navigator;
import cn.galvalin.fgame.util.analytics.EventTracker;
import cn.galvalin.fgame.view.InviteFriendView;

/**
 * 钻石赠送
 */
public class DiamondGivingActivity extends BaseActivity implements InviteFriendView {

    @Bind(R.id.invite_friends_siv)
    SettingItemView mSivInviteFriends;
    /**
     * Created when the activity is constructed, but it only takes effect in onCreate, which needs
     * mSivInviteFriends to be bound by then.
     */
    private NetworkClickListener inviteListener = new DiamondInviteListener(this);

    /**
     * Package-private so that DiamondInviteListener can ask for the invite URL. It is assigned in
     * createPresenter.
     */
    InviteFriendPresenter inviteFriendPresenter;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_diamond_giving, container, false);
    }

    @Override
    protected BasePresenter createPresenter() {
        return inviteFriendPresenter = new InviteFriendPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.diamond_giving);
        mSivInviteFriends.setOnClickListener(inviteListener);
    }

    @OnClick(R.id.index_forecast_siv)
    void onIndexForecastClick() {
        Game game = GameDisplayUtil.getCurrentGame(this);
        // With no current game there is nothing to open, so a toast asks the user to try later.
        if (game != null) {
            Navigator.openGame(this, game);
        } else {
            showToastRes(R.string.click_later);
        }
        // The event is logged whether or not a game was opened.
        EventTracker.onEvent(this, "mytab_10_click");
    }

    @OnClick(R.id.coupon_exchange_siv)
    void onCouponExchangeClick() {
        openActivity(CouponExchangeActivity.class);
        EventTracker.onEvent(this, "mytab_12_click");
    }

    @Override
    public void showInviteFriends(InviteFriendResponse response) {
        // A null or non-OK response leaves the cached invite URL as it was and opens nothing.
        if (response == null || !response.isStatusOK()) {
            return;
        }
        String inviteUrl = response.getInviteUrl();
        // The URL is cached even when it is empty, so the next invite click with an empty cache
        // asks the presenter again.
        GameApplication.getGameApp().setInviteFriend(inviteUrl);
        if (!StringUtils.isEmpty(inviteUrl)) {
            Navigator.openUrlInActivity(this, inviteUrl, InviteFriendActivity.class);
        }
    }
}
