/*
 * Paged list of the user's orders for the game passed as the "game" extra. AreaGameRecordPresenter
 * loads pages, and showPagedResponse merges them into userOrders. That list backs a
 * MyPredictionAdapter of type 3, created on the first non-empty page.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.os.Bundle;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.Game;
import cn.galvalin.fgame.model.entity.GameUser;
import cn.galvalin.fgame.model.response.AreaGameRecordResponse;
import cn.galvalin.fgame.presenter.AreaGameRecordPresenter;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.view.PagedResponseView;
import cn.galvalin.fgame.ui.adapter.MyPredictionAdapter;
import cn.galvalin.fgame.ui.base.LoadMoreRecyclerActivity;
import cn.galvalin.fgame.util.Navigator;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AreaGameRecordActivity extends LoadMoreRecyclerActivity implements PagedResponseView<AreaGameRecordResponse> {

    private List<GameUser> userOrders=new CopyOnWriteArrayList<>();
    private MyPredictionAdapter predictionAdapter;
    private AreaGameRecordPresenter recordPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.my_predict);
    }

    @Override
    protected BasePresenter createPresenter() {
        // The presenter is created once and reused if createPresenter is called again.
        if (recordPresenter == null) {
            Game game = (Game) Navigator.getSerializableExtra(getIntent(), "game");
            recordPresenter = new AreaGameRecordPresenter(game);
        }
        return recordPresenter;
    }

    @Override
    public void showPagedResponse(AreaGameRecordResponse response, int currentPage) {
        // A failed or empty page is ignored entirely, so an empty first page does not clear
        // earlier orders. A non-empty first page replaces them, and later pages append. Example:
        // page 1 with 3 orders, then page 2 with 2 orders, gives 5 rows.
        if (response != null && response.isStatusOK()) {
            GameUser[] orders = response.getMyOrders();
            if (orders != null && orders.length > 0) {
                if (recordPresenter.isFirstPage(currentPage)) {
                    userOrders.clear();
                }
                Collections.addAll(userOrders, orders);
                refreshAdapter();
            }
        }
    }

    protected void refreshAdapter() {
        // The adapter is created on the first call and only notified afterwards.
        if (predictionAdapter == null) {
            predictionAdapter = new MyPredictionAdapter(this, userOrders, 3);
            setAdapter(predictionAdapter);
        } else {
            predictionAdapter.notifyDataSetChanged();
        }
    }

}
