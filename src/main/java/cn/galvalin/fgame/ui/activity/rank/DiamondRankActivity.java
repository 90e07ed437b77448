/*
 * Shows a diamond ranking list. RankGlobalPresenter delivers a RankGlobalResponse to
 * showRankGlobal, which copies the rankings into the list's backing list. It also binds last
 * week's tops, the user's own ranking and the update time into a header that is added on the first
 * delivery. An empty ranking list adds a placeholder footer and a non-empty one removes it. A menu
 * item opens a guide page, and tapping a row opens that user's page.
 */
package cn.galvalin.fgame.ui.activity.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.galvalin.common.model.MenuItemInfo;
import cn.galvalin.common.util.MenuUtil;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.RankUser;
import cn.galvalin.fgame.model.response.RankGlobalResponse;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.RankGlobalPresenter;
import cn.galvalin.fgame.view.RankGlobalView;
import cn.galvalin.fgame.ui.adapter.RankUserDiamondAdapter;
import cn.galvalin.fgame.ui.base.ListViewActivity;
import cn.galvalin.fgame.ui.holder.DiamondRankHeaderViewHolder;
import cn.galvalin.fgame.util.Navigator;
import cn.galvalin.fgame.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class DiamondRankActivity extends ListViewActivity implements RankGlobalView {
    private View emptyFooterView;
    private DiamondRankHeaderViewHolder headerViewHolder;

    private RankUserDiamondAdapter rankAdapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter
     * keeps seeing the same instance.
     */
    private List<RankUser> rankUsers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.diamond_rank);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new RankGlobalPresenter();
    }

    @Override
    protected View createHeaderView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.include_toolbar_text_small, container, false);
    }

    @Override
    public void showRankGlobal(RankGlobalResponse response) {
        // The header is created on the first response and then reused, so later responses never
        // add a second header view.
        if (headerViewHolder == null) {
            View headerView = ResourceUtil.inflateView(R.layout.header_rank_global);
            headerViewHolder = new DiamondRankHeaderViewHolder(headerView);

            getListView().addHeaderView(headerViewHolder.getItemView());
        }

        showRankings(response.getRankings());
        headerViewHolder.bindRanks(response.getLastWeekTops(), response.getMyRanking(), response.getUpdateTime());
    }

    private void showRankings(List<RankUser> rankUsers) {
        // A null ranking list is treated as empty, which clears the rows and shows the empty
        // footer.
        if (rankUsers == null) {
            rankUsers = new ArrayList<>();
        }

        this.rankUsers.clear();
        this.rankUsers.addAll(rankUsers);

        // The adapter is created once over this.rankUsers; later calls only notify it, because
        // that list was updated in place.
        if (rankAdapter == null) {
            rankAdapter = new RankUserDiamondAdapter(getActivity(), this.rankUsers, R.layout.listitem_rank_user);
            setAdapter(rankAdapter);
        } else {
            rankAdapter.notifyDataSetChanged();
        }

        if (rankUsers.isEmpty()) {
            showEmptyFooter();
        } else {
            hideEmptyFooter();
        }
    }

    private void showEmptyFooter() {
        if (emptyFooterView == null) {
            emptyFooterView = ResourceUtil.inflateView(R.layout.layout_empty_footer);
        }

        // Checking the footer count keeps the placeholder from being added twice when consecutive
        // responses are empty.
        if (getListView().getFooterViewsCount() == 0) {
            getListView().addFooterView(emptyFooterView);
        }
    }

    private void hideEmptyFooter() {
        if (emptyFooterView != null) {
            if (getListView().getFooterViewsCount() > 0) {
                getListView().removeFooterView(emptyFooterView);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuUtil.setupMenu(this, menu, new MenuItemInfo(R.string.price_set, new RankGuideMenuListener(this)));
        return true;
    }

    @Override
    protected void onItemClick(ListView listView, View v, int position, long id) {
        super.onItemClick(listView, v, position, id);

        // Only positions below the adapter's count open a user page; larger positions are ignored.
        if (position < rankAdapter.getCount()) {
            Navigator.openUserPage(this, rankAdapter.getItem(position));
        }
    }
}
