/*
 * Phone-and-password login screen. onCreate gives the password row's action and the login view
 * their click listeners. The menu item opens the verification flow in registration mode, and
 * openVerification passes the page number that GetVerificationActivity reads. showLogin routes the
 * result: a success with a default nickname opens the info editor in mode 3, other successes
 * return home, and anything else becomes an error message.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.User;
import cn.galvalin.fgame.model.response.LoginResponse;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.LoginPresenter;
import cn.galvalin.fgame.view.LoginView;
import cn.galvalin.fgame.ui.widget.AccountItemView;
import cn.galvalin.fgame.util.LoginHelper;
import cn.galvalin.fgame.util.Navigator;

public class LoginActivity extends BaseAccountActivity implements LoginView {

    @Bind(R.id.phone_aiv)
    AccountItemView mAivPhone;
    @Bind(R.id.pwd_aiv)
    AccountItemView mAivPwd;
    @Bind(R.id.login)
    View mVLogin;

    @Override
    protected int onKeyboardHidden() {
        return R.layout.activity_login;
    }

    @Override
    protected BasePresenter createPresenter() {
        return presenter = new LoginPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.login);
        mAivPwd.setMsgActionListener(new SwitchLoginClickListener(this));
        mVLogin.setOnClickListener(new LoginClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_common, menu);
        MenuItem resetMi = menu.findItem(R.id.menu_common);
        resetMi.setTitle(R.string.register);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.menu_common == item.getItemId()) {
            // Page 2 is registration; GetVerificationActivity treats page 1 as password recovery.
            openVerification(2);
        }
        return super.onOptionsItemSelected(item);
    }

    void openVerification(int accountPage) {
        Bundle bundle = new Bundle();
        bundle.putInt("account_page", accountPage);
        openActivityWithBundle(GetVerificationActivity.class, bundle);
    }

    LoginPresenter presenter;

    @Override
    public void showLogin(LoginResponse response) {
        // A null response counts as a failure and is handed unchanged to showResponseError.
        if (response != null && response.isStatusOK()) {
            User user = response.getUserInfo();
            // A successful response without user info skips the editor and returns home.
            if (user != null && LoginHelper.isDefaultNickname(user)) {
                Navigator.openEditInfo(this, 3);
            } else {
                returnToHome();
            }
        } else {
            showResponseError(response);
        }
    }

}
