/*
 * Game-record presenter that builds no request of its own: createCall returns null. A refresh
 * sends a local pull-refresh-user-info broadcast instead of a request. Both response handlers cast
 * to GameRecordResponse and pass the result to the record display methods.
 */
package cn.galvalin.fgame.presenter;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import cn.galvalin.fgame.model.response.GameRecordResponse;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.view.LoadableView;

import retrofit2.Call;

public class GameRecordPresenter extends NetworkPresenter {


    @Override
    protected Call<GameRecordResponse> createCall() {
        return null;
    }

    @Override
    public void handleResponse(HttpResponse gameRecordResponse) {
        showRecords((GameRecordResponse) gameRecordResponse);
    }

    @Override
    public void onSuccess(HttpResponse gameRecordResponse) {
        showRefreshedRecords((GameRecordResponse) gameRecordResponse);
    }

    public void sendRefreshBroadcast() {
        Intent intent = new Intent("cn.galvalin.fgame.action.pull_refresh_user_info");
        // LocalBroadcastManager delivers only to receivers registered inside this app. It needs
        // the attached view, because the context comes from it.
        LocalBroadcastManager.getInstance(((LoadableView) getView()).getContext())
                .sendBroadcast(intent);
    }

    @Override
    public Call<GameRecordResponse> createRefreshCall() {
        // A refresh only sends the local pull-refresh-user-info broadcast and clears refreshing
        // itself, since no request is made.
        sendRefreshBroadcast();
        setRefreshing(false);
        return null;
    }


    public void showRefreshedRecords(GameRecordResponse gameRecordResponse) {

    }

    public void showRecords(GameRecordResponse gameRecordResponse) {
    }
}
