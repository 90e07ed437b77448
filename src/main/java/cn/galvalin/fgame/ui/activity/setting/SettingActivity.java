/*
 * The settings screen wires each row to a listener that opens a sub-screen, hides the account rows
 * for signed-out users and performs logout. The logout path runs from LogoutClickListener's dialog
 * through LogoutConfirmListener back into logout here. That method ends the session, sends a local
 * broadcast and restarts the app at the splash screen.
 */
package cn.galvalin.fgame.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.config.AppPrefs;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.ui.activity.SplashActivity;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;
import cn.galvalin.fgame.ui.base.BaseActivity;
import cn.galvalin.fgame.ui.widget.SettingItemView;
import cn.galvalin.fgame.util.LoginHelper;

public class SettingActivity extends BaseActivity{

    @Bind(R.id.modify_password_siv)
    View mSivModifyPsw;

    @Bind(R.id.push_settings_siv)
    SettingItemView mSivPushSettings;

    @Bind(R.id.feedback_siv)
    View mSivFeedback;

    @Bind(R.id.about_app_siv)
    SettingItemView mSivAboutApp;

    @Bind(R.id.help_siv)
    SettingItemView mSivHelpCenter;

    @Bind(R.id.logout)
    View mVLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.setting);
        // initListeners dereferences the @Bind fields, so it must run after super.onCreate.
        initListeners();

        // The about row shows its tip marker only when the stored preference says a newer version
        // exists.
        if(AppPrefs.getPrefs().isHasNewVersionToUpdate()){
            mSivAboutApp.showTips();
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_setting, container, false);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void initListeners() {
        // Feedback, about and help work whether or not the user is signed in.
        mSivFeedback.setOnClickListener(new FeedbackClickListener(this));
        mSivAboutApp.setOnClickListener(new AboutAppClickListener(this));
        mSivHelpCenter.setOnClickListener(new HelpCenterClickListener(this));

        //logged in
        if(LoginHelper.isLoggedIn()) {
            mSivModifyPsw.setOnClickListener(new ModifyPasswordClickListener(this));
            mSivPushSettings.setOnClickListener(new PushSettingsClickListener(this));
            mVLogout.setOnClickListener(new LogoutClickListener(this));
        }else {
            // Signed-out users lose the three account rows entirely, because GONE also removes
            // their space from the layout.
            mSivModifyPsw.setVisibility(View.GONE);
            mSivPushSettings.setVisibility(View.GONE);
            mVLogout.setVisibility(View.GONE);
        }
    }

    final void logout(){
        // Session teardown comes first, and then the local broadcast lets in-process receivers
        // react before the task is replaced.
        UserSessionManager.getInstance().onLogout(this);
        LocalBroadcastManager.getInstance(this)
                .sendBroadcast(new Intent("cn.galvalin.fgame.action.logout"));

        Intent intent = new Intent(this, SplashActivity.class);//重启
        // CLEAR_TASK only takes effect together with NEW_TASK; the two flags discard the current
        // back stack, so the splash screen starts alone.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Zero animations make the restart look immediate, and finish then closes this screen.
        overridePendingTransition(0, 0);
        finish();
    }
}
