/*
 * Marks the device as active in the app preferences when the request it subscribes to answers with
 * an OK status. A null or non-OK reply leaves the preference unchanged.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.config.AppPrefs;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.model.subscriber.SimpleSubscriber;

class FlagEnableSubscriber extends SimpleSubscriber {


    final MainPresenter homePresenter;


    FlagEnableSubscriber(MainPresenter homePresenter) {


        this.homePresenter = homePresenter;

    }

    @Override
    public void onNext(Object httpResponse) {

        // Every item emitted must be an HttpResponse, since it is cast before the status check.
        enableOnSuccess((HttpResponse) httpResponse);
    }

    public void enableOnSuccess(HttpResponse response) {

        if (response != null && response.isStatusOK()) {
            AppPrefs.getPrefs().setDeviceActive(true);
        }
    }

}
