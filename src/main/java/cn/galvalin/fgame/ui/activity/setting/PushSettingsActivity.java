/*
 * Push settings screen that restores two switches from a preference object saved on disk. Its save
 * menu item is handled by PushSettingsMenuListener. The PushSettingPresenter's outcome arrives at
 * showActionResult, which shows a toast and closes on success and shows the error otherwise.
 */
package cn.galvalin.fgame.ui.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import cn.galvalin.common.model.MenuItemInfo;
import cn.galvalin.common.util.MenuUtil;
import cn.galvalin.common.util.ObjectFileUtil;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.PushPrefrence;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.PushSettingPresenter;
import cn.galvalin.fgame.view.ActionResultView;
import cn.galvalin.fgame.ui.base.BaseActivity;

public class PushSettingsActivity extends BaseActivity implements ActionResultView{

    @Bind(R.id.game_sc) SwitchCompat mGameSc;
    @Bind(R.id.real_sc) SwitchCompat mRealSc;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_push_settings, container, false);
    }

    PushSettingPresenter presenter;
    @Override
    protected BasePresenter createPresenter() {
        return presenter = new PushSettingPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.push_warning);

        // When loadObject returns null, both switches keep their layout defaults.
        pushPreference =
                (PushPrefrence)ObjectFileUtil.loadObject(this, "push_preference");
        if(pushPreference != null) {
            // Any non-zero start value checks the game switch. For example, only game3Start set to
            // 1 still checks it, while all four at 0 unchecks it.
            boolean gamePush = pushPreference.game1Start != 0 || pushPreference.game2Start != 0
                    || pushPreference.game3Start != 0 || pushPreference.game4Start != 0;
            mGameSc.setChecked(gamePush);
            // The real switch follows dk50 alone: any non-zero value checks it.
            boolean realPush = pushPreference.dk50 != 0;
            mRealSc.setChecked(realPush);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Builds the single save item through MenuUtil instead of inflating a menu resource.
        MenuUtil.setupMenu(this, menu, new MenuItemInfo(R.string.save, new PushSettingsMenuListener(this)));
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Loaded in onCreate and readable by the menu listener in this package; it is null when
     * loadObject found nothing.
     */
    PushPrefrence pushPreference;
    @Override
    public void showActionResult(HttpResponse response) {
        // Only a non-null OK response closes the screen; in every other case it stays open so the
        // user can save again.
        if(response != null && response.isStatusOK()) {
            showToastRes(R.string.save_success);
            finish();
        } else {
            showResponseError(response);
        }
    }
}
