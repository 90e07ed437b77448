/*
 * Home screen contract on top of BaseView: it receives ad, sign-in and update responses and shows
 * or hides a splash.
 */
package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.response.ImageADResponse;
import cn.galvalin.fgame.model.response.SignInResponse;
import cn.galvalin.fgame.model.response.UpdateResponse;

public interface HomeView extends BaseView {
    void showAd(ImageADResponse imageAdResponse);

    void showSignIn(SignInResponse signInResponse);

    void showUpdate(UpdateResponse updateResponse);

    void showSplash();

    void hideSplash();
}
