/*
 * Shows the generic loading text on the update presenter's view, reading its package-visible view
 * field directly.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.R;

import rx.functions.Action0;

class LoadingAction implements Action0 {
    final UpdatePresenter host;

    LoadingAction(UpdatePresenter host) {
        this.host = host;
    }

    @Override
    public void call() {
        host.view.showLoadingRes(R.string.loading);
    }
}
