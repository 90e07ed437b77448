/*
 * Test double that records toasts, loading messages, status texts and shown data in lists, and
 * serves profile fields from plain fields that a test sets directly. Tests read the lists
 * afterwards to check what a presenter showed, and calls it does not record are ignored.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import android.content.Context;

import cn.galvalin.fgame.host.Host;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.model.response.LoginResponse;
import cn.galvalin.fgame.view.HttpResponseView;
import cn.galvalin.fgame.view.LoginResultView;
import cn.galvalin.fgame.view.LoginView;
import cn.galvalin.fgame.view.ProfileEditView;

import java.util.ArrayList;
import java.util.List;

/** A view for the account presenters that records what they show. */
class RecordingView implements LoginResultView, LoginView, ProfileEditView, HttpResponseView {
    final List<Integer> toasts = new ArrayList<>();
    final List<Integer> loadingMessages = new ArrayList<>();
    /**
     * statusTexts and statusEnabled are appended together, so index i in each belongs to the same
     * call.
     */
    final List<String> statusTexts = new ArrayList<>();
    final List<Boolean> statusEnabled = new ArrayList<>();
    final List<Object> data = new ArrayList<>();
    String nickname;
    String province;
    String city;
    int gender;
    String avatarUrl;

    /**
     * Returns 0 when no toast was shown, so a test can tell none apart from a real resource id,
     * since resource ids are nonzero.
     */
    int lastToast() {
        return toasts.isEmpty() ? 0 : toasts.get(toasts.size() - 1);
    }

    /**
     * Supplies the application context from Host rather than an activity context.
     */
    @Override public Context getContext() { return Host.app(); }
    @Override public void showToastRes(int resId) { toasts.add(resId); }
    @Override public void showLoadingRes(int resId) { loadingMessages.add(resId); }
    @Override public void showMessage(String msg) { }
    @Override public void showError(Throwable error) { }
    @Override public void dismissLoading() { }
    @Override public void showMessageText(CharSequence text, boolean enabled) {
        // Calls toString() on the text, so a null text throws here.
        statusTexts.add(text.toString());
        statusEnabled.add(enabled);
    }
    @Override public void showData(Object d) { data.add(d); }
    @Override public void showDataError(Object error) { }
    @Override public void showLoginSuccess(LoginResponse response) { }
    @Override public void showLoginNotice(LoginResponse response) { }
    @Override public void showLogin(LoginResponse response) { }
    @Override public void showHttpResponse(HttpResponse httpResponse) { }
    @Override public void clearInputs() { }
    @Override public void showEditResult(HttpResponse response) { }
    /**
     * setAvatarPath stores into avatarUrl, which getAvatarUrl returns, while getAvatarPath always
     * returns null.
     */
    @Override public void setAvatarPath(String url) { avatarUrl = url; }
    @Override public String getNickname() { return nickname; }
    @Override public boolean isEditMode() { return false; }
    @Override public void setSubmitting(boolean submitting) { }
    @Override public String getAvatarPath() { return null; }
    @Override public String getAvatarUrl() { return avatarUrl; }
    @Override public String getProvince() { return province; }
    @Override public String getCity() { return city; }
    @Override public int getGenderValue() { return gender; }
}
