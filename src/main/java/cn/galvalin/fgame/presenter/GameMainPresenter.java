/*
 * Loads the home-screen data, shows its guessing lists, messages and diamond count, then requests
 * current index quotes for the index codes it received. handleResponse stores the server's refresh
 * interval and sends the first index request. A Poller created in startIndexUpdates then calls
 * poll, which repeats the request only while the view is attached, no refresh is running and no
 * index request is pending. indexLoading is the pending flag, which this class shares with
 * IndexSubscriber.
 */
package cn.galvalin.fgame.presenter;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import cn.galvalin.fgame.model.api.ApiClient2;
import cn.galvalin.fgame.model.entity.Index;
import cn.galvalin.fgame.model.response.GameMainResponse;
import cn.galvalin.fgame.view.IndexGroupView;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;
import cn.galvalin.fgame.util.GameDisplayUtil;
import cn.galvalin.fgame.util.polling.Pollable;
import cn.galvalin.fgame.util.polling.Poller;

import java.util.List;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页的猜大话列表和指数
 */
public class GameMainPresenter extends NetworkPresenter<GameMainResponse, IndexGroupView> implements Pollable {

    /**
     * Comma-separated codes from the last response, reused by every poll; null when the response
     * listed no index types.
     */
    private String indexCodes;
    /**
     * Created on the first startIndexUpdates and reused after that; its interval is read only at
     * creation, so a later interval from the server does not change it.
     */
    private Poller indexLoader;

    /**
     * 指数请求任务
     */
    private Subscription indexSubscription;

    @Override
    protected Call<GameMainResponse> createCall() {
        return ApiClient2.getApiService().getGameMain();
    }

    @Override
    public void refresh() {
        super.refresh();
        // 更新用户信息
        final Intent intent = new Intent("cn.galvalin.fgame.action.pull_refresh_user_info");
        // Sent as a local broadcast so receivers of this action can reload the user info along
        // with the page refresh.
        LocalBroadcastManager.getInstance(getView().getContext()).sendBroadcast(intent);
    }

    @Override
    public void handleResponse(GameMainResponse result) {
        getView().showTime(UserSessionManager.getInstance().getUser().diamondNum);

        ((IndexGroupView) getView()).showGroups(result.getGuessingLists());
        ((IndexGroupView) getView()).showNames(result.getMsgs());
        // 加载指数
        indexCodes = joinIndexCodes(result.getIndexTypes());
        // Saves the server's refresh interval; startIndexUpdates reads it when it first builds the
        // Poller.
        GameDisplayUtil.setRefreshInterval(result.getRefeshTime());
        if (indexCodes != null) {
            loadIndexes(indexCodes);
        }
    }

    /**
     * Joins the codes of non-null entries with commas, e.g. codes A, B, C give "A,B,C"; returns
     * null for a null or empty list.
     */
    private String joinIndexCodes(List<Index> types) {
        String indexCodes = null;
        if (types != null && types.size() > 0) {
            StringBuilder codeBuilder = new StringBuilder();
            int size = types.size();
            for (int i = 0; i < size; i++) {
                Index index = types.get(i);
                if (index != null) {
                    codeBuilder.append(index.getCode());

                    if (i != size - 1)
                        codeBuilder.append(",");
                }
            }
            indexCodes = codeBuilder.toString();
        }
        return indexCodes;
    }

    @Override
    public Call<GameMainResponse> createRefreshCall() {
        return createCall();
    }

    @Override
    public void onSuccess(GameMainResponse result) {
        if (isInvalidResponse(result))
            return;
        handleResponse(result);
    }

    @Override
    public void handleError(Throwable e) {
    }

    // 指数加载

    private boolean indexLoading;	// 是否正在加载指数

    private boolean isIndexLoading() {
        return this.indexLoading;
    }

    void setIndexLoading(boolean indexLoading) {
        this.indexLoading = indexLoading;
    }

    private void loadIndexes(String indexCodes) {
        // IndexSubscriber clears this on completion or error; until then poll starts no
        // second index request.
        setIndexLoading(true);
        // onStop also cancels the previous index subscription before the new one is stored.
        onStop();
        // Runs the request on the io scheduler and delivers on the Android main thread, so
        // IndexSubscriber updates the view on the UI thread.
        indexSubscription = ApiClient2.getApiService()
                .getCurrentIndexData(indexCodes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IndexSubscriber(this));
    }

    @Override
    public void poll() {
        // Ticks are skipped while a page refresh runs or the view is gone; an empty code string
        // means there are no index types to poll.
        if (isViewAttached() && !isRefreshing()) {
            if (!TextUtils.isEmpty(indexCodes)) {
                if (!isIndexLoading())
                    loadIndexes(indexCodes);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the pending index request and drops the reference, so a second onStop does
        // nothing.
        if (indexSubscription != null) {
            indexSubscription.unsubscribe();
            indexSubscription = null;
        }
    }

    /**
     * Polls only with an attached view; calling this again reuses the same Poller and registers
     * this presenter again.
     */
    public void startIndexUpdates() {
        if (isViewAttached()) {
            if (indexLoader == null) {
                indexLoader = new Poller(GameDisplayUtil.getRefreshInterval());
            }
            indexLoader.setPollable(this);
            indexLoader.start();
        }
    }

    /**
     * Clears the Pollable and stops the Poller, but keeps it so that startIndexUpdates can restart
     * it.
     */
    public void stopIndexUpdates() {
        if (indexLoader != null) {
            indexLoader.setPollable(null);
            indexLoader.stop();
        }
    }
}
