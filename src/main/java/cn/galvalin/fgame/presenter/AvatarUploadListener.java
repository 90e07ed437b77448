/*
 * Takes the outcome of an avatar upload and applies it to the profile edit view, reaching that
 * view through the observer's presenter.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.util.AvatarUploader;

class AvatarUploadListener implements AvatarUploader.UploadCallback {

    final AvatarUploadObserver observer;

    AvatarUploadListener(AvatarUploadObserver observable) {
        observer = observable;
    }

    @Override
    public void onSuccess(String url) {
        observer.presenter.view.setAvatarPath(url);
        observer.presenter.view.setSubmitting(false);
        // Saving runs only after the uploaded URL is set, which carries on the submit flow that
        // began with the upload.
        observer.presenter.saveProfile();
    }

    @Override
    public void onFailure() {
        observer.presenter.view.clearInputs();
        observer.presenter.view.dismissLoading();
    }
}
