/*
 * Validates and submits the profile edit form. In edit mode, submit fetches the pre-configuration,
 * then AvatarUploadObserver and AvatarUploadListener upload the avatar and call saveProfile;
 * otherwise submit saves directly. Each failed check shows a toast and dismisses loading. The
 * observers read the view field that attachView sets, and onStop cancels both subscriptions.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.common.util.StringUtils;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.api.ApiClient2;
import cn.galvalin.fgame.model.response.LoginResponse;
import cn.galvalin.fgame.view.ProfileEditView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoEditPresenter extends BasePresenter<LoginResponse, ProfileEditView> {

    /**
     * Package-private so the observers and the upload listener can reach the view; it is null
     * until attachView runs.
     */
    ProfileEditView view;
    private int gender;
    private Subscription uploadSubscription;
    private Subscription saveSubscription;

    public int getGender() {
        return gender;
    }

    public void setGender(int value) {
        gender = value;
    }

    @Override
    public void handleResponse(LoginResponse response) {

    }

    @Override
    public void onStop() {
        super.onStop();
        cancelUploadSubscription();
        cancelSaveSubscription();
    }

    private void cancelUploadSubscription() {
        if (uploadSubscription != null) {
            uploadSubscription.unsubscribe();
            uploadSubscription = null;
        }
    }

    private void cancelSaveSubscription() {
        if (saveSubscription != null) {
            saveSubscription.unsubscribe();
            saveSubscription = null;
        }
    }

    @Override
    public void onStart() {

    }

    public void submit() {
        view.showLoadingRes(R.string.submitting);
        if (view.isEditMode()) {
            uploadAvatar();
        } else {
            saveProfile();
        }
    }

    public void uploadAvatar() {
        // Edit mode needs a local avatar path before any network call is made.
        if (StringUtils.isEmpty(view.getAvatarPath())) {
            view.showToastRes(R.string.avatar_should_not_be_empty);
            view.dismissLoading();
            return;
        }
        cancelUploadSubscription();
        uploadSubscription = ApiClient2.getApiService().getPreConfig().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AvatarUploadObserver(this, view, false));
    }

    public void saveProfile() {
        String avatarUrl = view.getAvatarUrl();
        // A stored gender of 2 lets the avatar URL be empty; any other stored value, including the
        // default 0, requires a URL.
        if (getGender() != 2 && StringUtils.isEmpty(avatarUrl)) {
            view.showToastRes(R.string.avatar_should_not_be_empty);
            view.dismissLoading();
            return;
        }
        String nickname = view.getNickname();
        // Length counts UTF-16 chars, so a nickname of 2 chars passes and one of 1 or 17 chars
        // fails.
        if (StringUtils.isEmpty(nickname) || nickname.length() < 2 || nickname.length() > 16) {
            view.showToastRes(R.string.nickname_length_should_be_limited);
            view.dismissLoading();
            return;
        }
        // Only underscores, hyphens, ASCII letters, digits and CJK chars from U+4E00 to U+9FA5 are
        // accepted.
        if (!nickname.matches("[_\\-a-zA-Z0-9\u4E00-\u9FA5]+")) {
            view.showToastRes(R.string.nickname_match_rule);
            view.dismissLoading();
            return;
        }
        String province = view.getProvince();
        String city = view.getCity();
        // City is not checked and may be empty.
        if (StringUtils.isEmpty(province)) {
            view.showToastRes(R.string.pls_select_address);
            view.dismissLoading();
            return;
        }
        int gender = view.getGenderValue();
        // Only 1 and 2 are accepted; for example, 0 fails.
        if (gender < 1 || gender > 2) {
            view.showToastRes(R.string.pls_select_gender);
            view.dismissLoading();
            return;
        }
        cancelSaveSubscription();
        // Any earlier save is cancelled first; doOnNext sits before observeOn, so UserInfoCallback
        // runs on the io thread, before ProfileSaveObserver gets the response on the main thread.
        saveSubscription = ApiClient2.getApiService()
                .updateUser(avatarUrl, nickname, province, city, gender).subscribeOn(Schedulers.io()).doOnNext(new UserInfoCallback(this, avatarUrl, nickname, province, city, gender))
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProfileSaveObserver(this, view));
    }

    @Override
    public void attachView(ProfileEditView view) {
        this.view = view;
    }

    public void setActive(boolean active) {

    }
}
