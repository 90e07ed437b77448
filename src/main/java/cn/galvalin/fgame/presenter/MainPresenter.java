/*
 * Runs the home screen's background requests. On start it sends a login without a password when
 * the user is logged in and the session is not initialized, plus a version check whose failure, or
 * the lack of a view, leads to daily sign-in. On demand it reloads user data and loads unread
 * message summaries, the image ad and a one-time device report. Each request except the ad keeps
 * its subscription, is cancelled before it is sent again and is cancelled in onStop. The package's
 * helper subscribers share this class's flags, which stop repeated work.
 */
package cn.galvalin.fgame.presenter;

import android.content.Context;

import cn.galvalin.common.util.DeviceUtil;
import cn.galvalin.fgame.GameApplication;
import cn.galvalin.fgame.config.AppPrefs;
import cn.galvalin.fgame.model.api.ApiClient2;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.view.HomeView;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;
import cn.galvalin.fgame.util.AppInfoUtil;
import cn.galvalin.fgame.util.LoginHelper;
import cn.galvalin.fgame.util.NativeStringResolver;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenter extends BasePresenter<HttpResponse, HomeView> {

    /**
     * One slot per request kind; channelSubscription holds the user data reload from
     * loadUserStatus.
     */
    private Subscription userInfoSubscription, channelSubscription, updateSubscription, rankSubscription, reportSubscription, signSubscription;

    /**
     * Read once when the presenter is created; a login made later does not enable the onStart
     * login for this instance.
     */
    private boolean enabled = LoginHelper.isLoggedIn();

    /**
     * userLoading is set in onStart and cleared by LoginStatusSubscriber or onStop; channelLoading
     * is set by UpdateCheckSubscriber when an update is shown and then blocks further checks.
     */
    boolean userLoading, channelLoading;

    /**
     * Kept apart from the base view so the helper classes in this package can reach it; set in
     * attachView.
     */
    HomeView view;

    @Override
    public void onStart() {
        if (enabled && !userLoading && !UserSessionManager.getInstance().isInitialized()) {
            userLoading = true;
            loginUser();
        }
        // Runs on every start until an update has been shown; checkUpdate needs an attached view
        // for its context.
        if (!channelLoading) {
            checkUpdate();
        }
    }

    @Override
    public void attachView(HomeView view) {
        super.attachView(view);
        this.view = view;
    }

    @Override
    public void handleResponse(HttpResponse httpResponse) {

    }

    public void showLoading(boolean loading) {

    }

    private void loginUser() {
        cancelUserRequest();
        // LoginSuccessAction runs before observeOn, so the session work happens off the main
        // thread; LoginStatusSubscriber then handles the status on the main thread.
        userInfoSubscription = ApiClient2.getApiService().loginNoPwd(GameApplication.getGameApp().getChannel())
                .subscribeOn(Schedulers.io())
                .doOnNext(new LoginSuccessAction(this))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginStatusSubscriber(this));
    }

    public void loadUserStatus() {
        cancelStatusRequest();
        channelSubscription = ApiClient2.getApiService().reloadUserData()
                .subscribeOn(Schedulers.io())
                .doOnNext(new RefreshUserInfoAction(this))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginDoneSubscriber(this));
    }

    public void checkUpdate() {
        // 检查版本
        cancelUpdateRequest();
        int versionCode = AppInfoUtil.getVersionCode(view.getContext());
        String dcloudChannel = AppInfoUtil.getMetaData(view.getContext(), "UMENG_CHANNEL");

        updateSubscription = ApiClient2.getApiService().checkVersionUpdate(versionCode, dcloudChannel)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdateCheckSubscriber(this));
    }

    boolean signed;

    /**
     * A user whose isSign is 1 only sets signed locally; otherwise a sign-in request replaces any
     * earlier one, and signed is not set on that path.
     */
    public void signIn() {
        if (!signed) {
            // 1: 已经签到
            if (UserSessionManager.getInstance().getUser().isSign == 1) {
                signed = true;
            } else {
                signSubscription = cancelSubscription(signSubscription);
                signSubscription = getApiService().signIn()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SignInSubscriber(this, this));
            }
        }
    }

    public void loadRankings() {
        cancelRankRequest();
        rankSubscription = ApiClient2.getApiService().getUnReadMsgSummary()
                .subscribeOn(Schedulers.io())
                .doOnNext(new UnReadMsgAction(this))
                .subscribeOn(Schedulers.io())
                .subscribe(new UnReadMsgSubscriber(this));
    }

    public void loadBanner() {
        // The subscription is not kept, so onStop never cancels a banner request.
        ApiClient2.getApiService().getImageAd()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImageAdSubscriber(this, this));
    }

    /**
     * Set by LoginSuccessAction so that refreshUserState runs once per presenter.
     */
    boolean userSynced;

    // 上报设备信息
    public void reportAnalytics() {
        AppPrefs prefs = AppPrefs.getPrefs();
        // Reports only while the preference says the device is not active.
        if (!prefs.isDeviceActive()) {
            cancelReportRequest();
            Context context = getView().getContext();
            // deviceType is always empty but is still part of the hashed string and of the
            // request.
            String deviceType = "";
            String appVersion = String.valueOf(GameApplication.getGameApp().getPackageInfo2().versionName);
            // 获取渠道
            String channelCode = AppInfoUtil.getMetaData(context, "UMENG_CHANNEL");
            String model = android.os.Build.MODEL;
            String deviceImeil = DeviceUtil.getDeviceId2(context);

            String deviceMacAddress = DeviceUtil.getWifiMacAddressUpper(context);
            String systemVersion = android.os.Build.VERSION.RELEASE;
            int platformId = 3;
            // Seconds, not milliseconds; the same value goes into the hash and the request.
            long timestamp = System.currentTimeMillis() / 1000;
            String uniqueId = DeviceUtil.getDeviceUniqueId(context);
            // The hash input joins the sent values in the order they are sent, so a change to any
            // sent field must be made here too.
            String hash = NativeStringResolver.resolveStringRaw(appVersion + channelCode + model +
                    deviceType + deviceImeil + deviceMacAddress + systemVersion + platformId + timestamp + uniqueId);

            reportSubscription = ApiClient2.getApiService().activateDevice(
                    appVersion, channelCode, model, deviceType,
                    deviceImeil, deviceMacAddress, systemVersion,
                    platformId,
                    hash, timestamp, uniqueId)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FlagEnableSubscriber(this));
        }
    }

    @Override
    public void onStop() {
        // Besides the cancellations, userLoading is reset so the next onStart can log in again;
        // the untracked ad request keeps running.
        super.onStop();
        cancelUserRequest();
        userLoading = false;
        cancelStatusRequest();
        cancelUpdateRequest();
        cancelRankRequest();
        cancelReportRequest();
        signSubscription = cancelSubscription(signSubscription);
    }

    private void cancelRankRequest() {
        if (rankSubscription != null) {
            rankSubscription.unsubscribe();
            rankSubscription = null;
        }
    }

    private void cancelUserRequest() {
        if (userInfoSubscription != null) {
            userInfoSubscription.unsubscribe();
            userInfoSubscription = null;
        }
    }

    private void cancelStatusRequest() {
        if (channelSubscription != null) {
            channelSubscription.unsubscribe();
            channelSubscription = null;
        }
    }

    private void cancelUpdateRequest() {
        if (updateSubscription != null) {
            updateSubscription.unsubscribe();
            updateSubscription = null;
        }
    }

    private void cancelReportRequest() {
        if (reportSubscription != null) {
            reportSubscription.unsubscribe();
            reportSubscription = null;
        }
    }
}
