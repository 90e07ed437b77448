/*
 * Welcome screen with two entry points, one for login and one for going on without logging in. It
 * supplies its whole layout as the root view instead of a content view, has no presenter, and
 * attaches a click listener to each entry after the base class has bound the views.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.ui.base.BaseActivity;

/**
 * 欢迎界面(登录入口)
 */
public class EntranceActivity extends BaseActivity {
    @Bind(R.id.login_entry_tv)
    View mVLogin;
    @Bind(R.id.unlogin_go_tv)
    View mVUnloginGo;


    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns null because createRootView supplies the full layout for this screen.
        return null;
    }

    @Override
    protected ViewGroup createRootView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated without a parent, so the root view's own layout params come from the base class
        // when it is attached.
        return (ViewGroup) inflater.inflate(R.layout.activity_entrance, null);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners are attached after super.onCreate, because the bound views are only available
        // once the base class has bound them.
        mVLogin.setOnClickListener(new EntranceLoginClickListener(this));
        mVUnloginGo.setOnClickListener(new EntranceRegisterClickListener(this));
    }

}
