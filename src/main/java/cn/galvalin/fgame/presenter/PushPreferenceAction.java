/*
 * Mirrors a successful push-settings save locally. When the response is present, isStatusOK holds
 * and a view is attached, it builds a PushPrefrence from the five values sent. It then saves it
 * through UserSessionManager and updates the current user's push alias and tags. It runs in
 * doOnNext, on io, before the subscriber.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.entity.PushPrefrence;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;

import rx.functions.Action1;

class PushPreferenceAction implements Action1 {
    final PushSettingPresenter presenter;
    /**
     * Captured when the request was made, so the stored preference matches what was sent rather
     * than later screen state.
     */
    final int game1Start;
    final int game2Start;
    final int game3Start;
    final int game4Start;
    final int dk50Value;

    PushPreferenceAction(PushSettingPresenter presenter, int game1Start, int game2Start, int game3Start, int game4Start, int dk50Value) {
        this.presenter = presenter;
        this.game1Start = game1Start;
        this.game2Start = game2Start;
        this.game3Start = game3Start;
        this.game4Start = game4Start;
        this.dk50Value = dk50Value;
    }

    @Override
    public void call(Object o) {
        savePreference((HttpResponse) o);
    }

    public void savePreference(HttpResponse response) {
        // The view supplies the Context, so with none attached the local copy is not updated.
        if (response != null && response.isStatusOK() && presenter.isViewAttached()) {
            PushPrefrence prefrence = new PushPrefrence();
            prefrence.game1Start = game1Start;
            prefrence.game2Start = game2Start;
            prefrence.game3Start = game3Start;
            prefrence.game4Start = game4Start;
            prefrence.dk50 = dk50Value;
            // 保存用户设置
            UserSessionManager.getInstance().savePushPreference(presenter.getView().getContext(),
                    prefrence);
            // 更新别名标签
            UserSessionManager.getInstance().updatePushAliasAndTags(presenter.getView().getContext(),
                    UserSessionManager.getInstance().getUser(), prefrence);
        }
    }
}
