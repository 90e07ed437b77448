/*
 * Gives signed-out users a simple "mine" tab whose three buttons open the registration, login or
 * settings page. There is no presenter and no data to load.
 */
package cn.galvalin.fgame.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.ui.activity.setting.SettingActivity;
import cn.galvalin.fgame.ui.activity.user.account.GetVerificationActivity;
import cn.galvalin.fgame.ui.activity.user.account.LoginActivity;
import cn.galvalin.fgame.ui.base.BaseFragment;

/**
 * 我的简易界面 ，用于未登录情况
 *
 */
public class MineSimpleFragment extends BaseFragment  {

    public static MineSimpleFragment newInstance() {
        return new MineSimpleFragment();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout params and the base class
        // returns the view unattached.
        return inflater.inflate(R.layout.fragment_mine_simple,container,false);
    }

    @OnClick(R.id.register_tv)
    void onRegisterClick() {
        Bundle args = new Bundle();
        // Registration reuses GetVerificationActivity, told apart from its other uses by the
        // account_page argument.
        args.putInt("account_page", 2);
        openPage(GetVerificationActivity.class, args);
    }

    @OnClick(R.id.login_tv)
    void onLoginClick() {
        openPage(LoginActivity.class);
    }

    @OnClick(R.id.setting_siv)
    void onSettingClick() {
        openPage(SettingActivity.class);
    }
}
