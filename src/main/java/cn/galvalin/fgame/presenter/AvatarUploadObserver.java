/*
 * Fetches the pre-configuration that the avatar upload needs. On a successful response, its result
 * goes to AvatarUploader together with the view's context and avatar path, and
 * AvatarUploadListener handles what happens next. If the result is missing, loading is dismissed
 * and a failure toast is shown.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.PreConfig;
import cn.galvalin.fgame.model.response.PreConfigResponse;
import cn.galvalin.fgame.model.subscriber.LoadingSubscriber;
import cn.galvalin.fgame.view.BaseView;
import cn.galvalin.fgame.util.AvatarUploader;

class AvatarUploadObserver extends LoadingSubscriber<PreConfigResponse> {

    final UserInfoEditPresenter presenter;

    AvatarUploadObserver(UserInfoEditPresenter presenter, BaseView view, boolean append) {
        super(view, append);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(PreConfigResponse preConfigResponse) {
        // A null or non-OK response returns here without any toast or view call.
        if (preConfigResponse == null || !preConfigResponse.isStatusOK()) {
            return;
        }
        PreConfig preConfig = preConfigResponse.getResult();
        if (preConfig == null) {
            presenter.view.dismissLoading();
            presenter.view.showToastRes(R.string.upload_avatar_failed);
            return;
        }

        AvatarUploader.uploadAvatar(preConfig, presenter.view.getContext(), presenter.view.getAvatarPath(),
                        new AvatarUploadListener(this));

    }
}
