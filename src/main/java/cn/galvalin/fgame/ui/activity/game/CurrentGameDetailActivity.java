/*
 * Base screen for a game's current order list. Creating the presenter also reads the game from the
 * launching intent. Paged responses fill a shared list of GameUser entries, and the adapter is
 * built on the first data and only notified after that. Tapping a row opens that user's page, with
 * one position subtracted when the adapter has a header.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.os.Bundle;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.Game;
import cn.galvalin.fgame.model.entity.GameUser;
import cn.galvalin.fgame.model.response.CurrentGameRecordResponse;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.CurrentGameRecordPresenter;
import cn.galvalin.fgame.view.CurrentGameRecordView;
import cn.galvalin.fgame.ui.adapter.GameCurrentListAdapter;
import cn.galvalin.fgame.ui.base.LoadMoreAdapter;
import cn.galvalin.fgame.ui.base.LoadMoreRecyclerActivity;
import cn.galvalin.fgame.util.Navigator;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class CurrentGameDetailActivity extends LoadMoreRecyclerActivity implements CurrentGameRecordView<CurrentGameRecordResponse> {

    private Game game;

    private LoadMoreAdapter listAdapter;

    /**
     * CopyOnWriteArrayList lets the list be cleared and refilled while another thread iterates it.
     * Every change copies the backing array.
     */
    private List<GameUser> userOrders = new CopyOnWriteArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return initViews();
    }

    protected List<GameUser> onKeyboardHidden() {
        return userOrders;
    }

    /**
     * The game is read before the presenter is returned, so getCurrentGame is already set once the
     * presenter exists.
     */
    protected CurrentGameRecordPresenter initViews() {
        game = (Game) Navigator.getSerializableExtra(getIntent(), "game");
        return new CurrentGameRecordPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.current_game_detail);
    }

    @Override
    public Game getCurrentGame() {
        return game;
    }

    @Override
    public void showPagedResponse(CurrentGameRecordResponse response, int pageNo) {
        // A null or non-OK response, or a null or empty order array, leaves the list and adapter
        // as they are. Only the first page clears the list; later pages append to it.
        if (response != null && response.isStatusOK()) {
            GameUser[] orders = response.getCurrentUserOrders();
            if (orders != null && orders.length > 0) {
                boolean clear = ((CurrentGameRecordPresenter) getPresenter()).isFirstPage(pageNo);
                if (clear) {
                    this.userOrders.clear();
                }
                Collections.addAll(userOrders, orders);
                setupAdapter();
            }
        }
    }

    protected void setupAdapter() {
        if (listAdapter == null) {
            listAdapter = createAdapter();
            setAdapter(listAdapter);
        } else {
            listAdapter.notifyDataSetChanged();
        }
    }

    protected LoadMoreAdapter createAdapter() {
        return new GameCurrentListAdapter(this, userOrders, getCurrentGameType());
    }

    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);
        int index = position;
        // With a header, list positions run one ahead of adapter items, so position 3 maps to item
        // 2.
        if (listAdapter.hasHeader()) {
            index = position - 1;
        }
        Object object = listAdapter.getItem(index);
        if (object instanceof GameUser) {
            GameUser user = (GameUser) object;
            if (user != null) Navigator.openUserPage(this, user);
        }
    }
}
