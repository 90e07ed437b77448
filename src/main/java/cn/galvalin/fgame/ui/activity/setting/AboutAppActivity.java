/*
 * Shows the installed version name and wires the user agreement row to HelpUrlClickListener and
 * the update row to CheckUpdateClickListener. UpdatePresenter's result arrives at showResponse,
 * which compares the server's version code with the installed one. That comparison keeps the
 * stored has-new-version flag, the row badge and any update dialog in step. onCreate reads the
 * same flag, so the badge shows again when the screen reopens.
 */
package cn.galvalin.fgame.ui.activity.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.config.AppPrefs;
import cn.galvalin.fgame.model.entity.Update;
import cn.galvalin.fgame.model.response.UpdateResponse;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.UpdatePresenter;
import cn.galvalin.fgame.view.ResponseView;
import cn.galvalin.fgame.ui.base.BaseActivity;
import cn.galvalin.fgame.ui.widget.SettingItemView;
import cn.galvalin.fgame.util.AppInfoUtil;
import cn.galvalin.fgame.util.Dialogs;
import cn.galvalin.fgame.util.ResourceUtil;

public class AboutAppActivity extends BaseActivity implements ResponseView<UpdateResponse>{

    @Bind(R.id.app_version_tv) TextView mTvAppVersion;
    @Bind(R.id.update_siv) SettingItemView mSivUpdate;
    @Bind(R.id.user_agreement_siv) SettingItemView mSivUserAgreement;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_about_app, container, false);
    }

    UpdatePresenter presenter;

    @Override
    protected BasePresenter createPresenter() {
        // Assigns the field and hands the same instance to the base class in one step.
        return presenter = new UpdatePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.about_app);

        mTvAppVersion.setText(String.format(ResourceUtil.getString(R.string.app_version_format_str), AppInfoUtil.getVersionName(this)));
        mSivUserAgreement.setOnClickListener(new HelpUrlClickListener(this));
        mSivUpdate.setOnClickListener(new CheckUpdateClickListener(this));

        // A flag saved by an earlier check lets the badge appear before any new response arrives.
        boolean hasNewVersion = AppPrefs.getPrefs().isHasNewVersionToUpdate();
        if(hasNewVersion) {
            mSivUpdate.showNewBadge();
        }
    }

    private void showUpdateDialog(final Update update) {
        Dialogs.showUpdateDialog(this, update, null, new UpdateConfirmListener(this, update));
    }

    @Override
    public void showResponse(UpdateResponse response) {
        // A null response or a non-OK status counts as a failed check: the error is shown, and
        // both the badge and the stored flag are cleared.
        if(response != null && response.isStatusOK()) {
            Update curUpdate = response.getVersion();

            if(curUpdate != null) {
                // Example: a server code of 12 against an installed code of 11 sets the flag,
                // shows the badge and opens the dialog. A server code of 11 or lower counts as
                // already latest.
                if(curUpdate.code > AppInfoUtil.getVersionCode(this)) {
                    AppPrefs.getPrefs().setHasNewVersionToUpdate(true);
                    mSivUpdate.showNewBadge();
                    showUpdateDialog(curUpdate);
                } else {//当前已经最新版本
                    AppPrefs.getPrefs().setHasNewVersionToUpdate(false);
                    mSivUpdate.hideTips();
                    showToastRes(R.string.current_version_is_latest);
                }
            } else {
                // A successful response without version info is handled the same as being up to
                // date.
                AppPrefs.getPrefs().setHasNewVersionToUpdate(false);
                mSivUpdate.hideTips();
                showToastRes(R.string.current_version_is_latest);
            }
        } else {
            showResponseError(response);
            mSivUpdate.hideTips();
            AppPrefs.getPrefs().setHasNewVersionToUpdate(false);
        }
    }
}
