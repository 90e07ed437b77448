/*
 * Password change form whose two input rows feed ModifyPasswordPresenter, with a toolbar confirm
 * item that updateSubmitState enables only while both rows hold text. That method is
 * package-visible, so the watcher classes in this package can reach it. A tap on the new-password
 * row's indicator goes to PasswordVisibilityListener. On success the screen shows a toast and
 * closes; on failure it shows the error and keeps the typed input.
 */
package cn.galvalin.fgame.ui.activity.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import cn.galvalin.common.util.ClickUtil;
import cn.galvalin.common.util.NetworkUtil;
import cn.galvalin.common.util.StringUtils;
import cn.galvalin.common.util.ToastUtil;
import cn.galvalin.fgame.GameApplication;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.ModifyPasswordPresenter;
import cn.galvalin.fgame.view.HttpResponseView;
import cn.galvalin.fgame.ui.base.BaseActivity;
import cn.galvalin.fgame.ui.widget.AccountItemView;

public class ModifyPasswordActivity extends BaseActivity implements HttpResponseView{

    @Bind(R.id.old_psw_aiv) AccountItemView mAivOldPsw;
    @Bind(R.id.new_psw_aiv) AccountItemView mAivNewPsw;
    /**
     * Taken from the new-password row in onCreate, before initListeners attaches a click listener
     * to it.
     */
    ImageView indicatorIv;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_modify_password, container, false);
    }

    private ModifyPasswordPresenter presenter;
    @Override
    protected BasePresenter createPresenter() {
        return presenter = new ModifyPasswordPresenter();
    }

    /**
     * Null until the options menu is created; until then updateSubmitState does nothing.
     */
    private MenuItem submitItem;
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_common, menu);
        submitItem = menu.findItem(R.id.menu_common);
        submitItem.setTitle(R.string.confirm);
        // Starts disabled; updateSubmitState then enables it at once if both rows already hold
        // text.
        submitItem.setEnabled(false);

        updateSubmitState();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_common:
                //快速点击则返回
                if (ClickUtil.isFastClick()) return false;

                //无网络则提示
                if (!NetworkUtil.isNetworkAvailable(GameApplication.getGameApp())) {
                    // When offline, a tap shows a toast and returns without calling the presenter,
                    // leaving the typed passwords in place.
                    ToastUtil.show(GameApplication.getGameApp(), R.string.network_unavailable);
                    return false;
                }

                // The row texts are sent as read. The item's enabled state is the only emptiness
                // check.
                presenter.modifyPassword(mAivOldPsw.getEtTextStr(), mAivNewPsw.getEtTextStr());
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.modify_password);
        mAivOldPsw.hideLogo();
        mAivNewPsw.hideLogo();
        // Must run before initListeners, which attaches a listener to this view; a null indicator
        // would throw there.
        indicatorIv = mAivNewPsw.getIndicatorIv();
        initListeners();
    }

    /**
     * 设置输入框监听和密码显示切换
     */
    private void initListeners() {
        mAivOldPsw.setEtTextWatcherListener(new NewPasswordWatcher(this));
        mAivNewPsw.setEtTextWatcherListener(new ConfirmPasswordWatcher(this));
        indicatorIv.setOnClickListener(new PasswordVisibilityListener(this));
    }

    /**
     * 更新提交按钮状态
     */
    final void updateSubmitState() {
        // Old empty → disabled; old filled and new empty → disabled; both filled → enabled. The
        // isEnabled checks skip redundant setEnabled calls when the method runs repeatedly.
        if(mAivOldPsw != null && mAivNewPsw != null && submitItem != null) {
            if(StringUtils.isEmpty(mAivOldPsw.getEtTextStr())) {
                if(submitItem.isEnabled()) submitItem.setEnabled(false);
            } else {
                if(StringUtils.isEmpty(mAivNewPsw.getEtTextStr())) {
                    if(submitItem.isEnabled()) submitItem.setEnabled(false);
                } else {
                    if(!submitItem.isEnabled()) submitItem.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void showHttpResponse(HttpResponse response) {
        // A null response is ignored. On success the screen closes right after the toast is
        // queued.
        if(response != null) {
            if(response.isStatusOK()) {
                showToastRes(R.string.modify_password_succeed);
                finish();
            } else {
                showResponseError(response);
            }
        }
    }


    boolean pendingSubmit;
}
