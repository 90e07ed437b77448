/*
 * Takes the profile update result and passes it to the edit view's showEditResult without checking
 * its status; loading handling comes from the LoadingSubscriber base, which is built with the
 * view.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.model.subscriber.LoadingSubscriber;
import cn.galvalin.fgame.view.BaseView;

class ProfileSaveObserver extends LoadingSubscriber<HttpResponse> {

    final UserInfoEditPresenter presenter;

    ProfileSaveObserver(UserInfoEditPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(HttpResponse lifecycleResponse) {
        presenter.view.showEditResult(lifecycleResponse);
    }
}
