/*
 * Lists the current user's high/low bets for the game passed in the intent, page by page. The
 * presenter built in createPresenter delivers pages to showPagedResponse, which fills a shared
 * list. onKeyboardHidden creates the adapter on the first data and notifies it afterwards.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.os.Bundle;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.HighLowRecordPresenter;
import cn.galvalin.fgame.model.entity.Game;
import cn.galvalin.fgame.model.entity.GameUser;
import cn.galvalin.fgame.model.response.HighLowGameRecordResponse;
import cn.galvalin.fgame.ui.adapter.MyPredictionAdapter;
import cn.galvalin.fgame.ui.base.LoadMoreRecyclerActivity;
import cn.galvalin.fgame.util.Navigator;
import cn.galvalin.fgame.view.PagedResponseView;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 涨跌竞猜游戏下注记录
 */
public class HighLowGameRecordActivity extends LoadMoreRecyclerActivity
        implements PagedResponseView<HighLowGameRecordResponse> {

    private HighLowRecordPresenter presenter;
    private MyPredictionAdapter adapter;
    private List<GameUser> records = new CopyOnWriteArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.my_predict);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Built once from the "game" extra; later calls return the same presenter.
        if(null == presenter) {
            Game game = (Game) Navigator.getSerializableExtra(getIntent(), "game");
            presenter = new HighLowRecordPresenter(game);
        }
        return presenter;
    }

    @Override
    public void showPagedResponse(HighLowGameRecordResponse response, int page) {
        if (response != null && response.isStatusOK()) {
            GameUser[] orders = response.getCurrentUserOrders();
            // Only a successful, non-empty page changes anything, so an empty first page leaves
            // earlier records in place. A first page with orders clears the list before appending.
            if (orders != null && orders.length > 0) {
                //如果是第一页，清除旧数据
                if (presenter.isFirstPage(page)) {
                    records.clear();
                }
                Collections.addAll(records, orders);
                onKeyboardHidden();
            }
        }
    }

    protected void onKeyboardHidden() {
        // The adapter is created lazily around records, so it stays unset until a page with orders
        // arrives.
        if (adapter == null) {
            adapter = new MyPredictionAdapter(this, records, 2);
            setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
