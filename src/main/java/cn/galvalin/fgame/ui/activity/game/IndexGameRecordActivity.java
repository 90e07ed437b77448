/*
 * Shows the ranked prediction list for one index game day. A header gives the day's closing index
 * and the user's own prediction and rank, followed by one row per GameUser order. The presenter
 * delivers pages to showIndexGameRecords, which merges them into orders and then creates or
 * refreshes the adapter through onKeyboardHidden. Choosing a date from the menu opens a reused
 * DateDialog whose listener gets this activity. title and lastTitle decide whether a new batch
 * replaces the rows or extends them. Tapping a row opens that user's page.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.galvalin.common.util.ClickUtil;
import cn.galvalin.common.util.DateUtil;
import cn.galvalin.common.util.StringUtils;
import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.Game;
import cn.galvalin.fgame.model.entity.GameUser;
import cn.galvalin.fgame.model.response.IndexGameRecordResponse;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.IndexGameRecordPresenter;
import cn.galvalin.fgame.view.GameRecordView;
import cn.galvalin.fgame.ui.base.BaseViewHolder2;
import cn.galvalin.fgame.ui.base.LoadMoreAdapter;
import cn.galvalin.fgame.ui.base.LoadMoreRecyclerActivity;
import cn.galvalin.fgame.ui.widget.PosBorderLinearLayout;
import cn.galvalin.fgame.util.ListBackgrounds;
import cn.galvalin.fgame.util.ImageLoader;
import cn.galvalin.fgame.util.NumberFormatter;
import cn.galvalin.fgame.util.Navigator;
import cn.galvalin.fgame.util.ResourceUtil;
import cn.galvalin.fgame.util.TextViews;
import cn.galvalin.fgame.util.TrendUtils;
import cn.elvaro.DateDialog;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 大盘竞猜记录
 */
public class IndexGameRecordActivity extends LoadMoreRecyclerActivity implements GameRecordView {
    /**
     * Only assigned in createPresenter. onCreate and showIndexGameRecords use it, so
     * createPresenter must have run before either of them.
     */
    IndexGameRecordPresenter presenter;

    private IndexGameRecordAdapter adapter;

    /**
     * Last accepted response. The header is drawn from it, and it is pushed into the adapter on
     * each refresh.
     */
    private IndexGameRecordResponse response;

    /**
     * Rows gathered across pages. The list is handed to the adapter when the adapter is first
     * built. It is cleared when the title changes or when a non-empty first page arrives.
     */
    private List<GameUser> orders = new CopyOnWriteArrayList<>();

    /**
     * Built on first use in showDatePicker and reused after that.
     */
    DateDialog dateDialog;
    /**
     * Passed to the date dialog each time the dialog opens.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * The current record title, taken from the game extra or from the response business time.
     */
    String title = "";
    /**
     * The title the current rows belong to. showIndexGameRecords compares it with title to decide
     * whether to clear the rows.
     */
    private String lastTitle = "";

    private Game game;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.prize_record);
        presenter.setLoading(false);

        // Without a game extra, or with an empty game title, title stays empty.
        game = (Game) Navigator.getSerializableExtra(getIntent(), "game");

        if (game != null && !StringUtils.isEmpty(game.title)) {
            title = game.title;
        }
    }

    /**
     * Creates and sets the adapter on the first batch. Later batches only swap in the newest
     * response and redraw all rows, because the caller has already updated orders.
     */
    private void onKeyboardHidden() {
        if (adapter == null) {
            adapter = new IndexGameRecordAdapter(this, orders, response);
            setAdapter(adapter);
        } else {
            adapter.setResponse(response);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_common, menu);
        MenuItem menuCommon = menu.findItem(R.id.menu_common);
        menuCommon.setTitle(R.string.choose_date);
        menuCommon.setIcon(R.drawable.ic_calendar);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_common) {
            // A fast repeated tap returns false without reaching super, so the picker is not
            // opened twice.
            if (ClickUtil.isFastClick()) return false;

            showDatePicker();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showDatePicker() {
        if (dateDialog == null) {
            dateDialog = new DateDialog(this);
            dateDialog.setDateListener(new IndexGameRecordDateListener(this));
        }
        // The calendar is set again on every show, so the dialog opens at the activity's current
        // date value.
        dateDialog.setCalendar(calendar);
        dateDialog.show();
    }

    @Override
    protected BasePresenter createPresenter() {
        // Assigns the field and returns the same instance, so the field and the caller hold one
        // presenter.
        return presenter = new IndexGameRecordPresenter();
    }

    @Override
    public void showIndexGameRecords(IndexGameRecordResponse response, int page) {
        // A null or failed response leaves the rows as they are, but the loading flag below is
        // still cleared.
        if (response != null && response.isStatusOK()) {
            this.response = response;
            GameUser[] orders = response.getCurrentUserOrders();
            // A null order array is treated as an empty page.
            if (orders == null) orders = new GameUser[0];
            // The response business time is used only when title is null.
            if (title == null && !StringUtils.isEmpty(response.getBusinessTime()))
                title = response.getBusinessTime();

            if (orders.length >= 0) {
                // Rows are cleared when the title differs from the last batch, or on a first page
                // that has rows. For example, a first page with 0 orders under the same title
                // keeps the earlier rows, and a page-2 batch under the same title is appended.
                if (!lastTitle.equals(title) ||
                        (presenter.isFirstPage(page) && orders.length > 0)) {
                    lastTitle = title;
                    this.orders.clear();
                }

                Collections.addAll(this.orders, orders);
                // Redraws the list after orders has been updated.
                onKeyboardHidden();
            }
        }
        presenter.setLoading(false);
    }

    @Override
    public String getGameTitle() {
        return title;
    }

    @Override
    public Game getGame() {
        return game;
    }

    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);

        int realPos = position;
        // The header takes position 0, so content positions shift down by one; tapping position 3
        // reads item 2.
        if (adapter.hasHeader()) realPos = position - 1;
        GameUser order = adapter.getItem(realPos);
        // The user page opens only for a non-null item.
        if (order != null) Navigator.openUserPage(IndexGameRecordActivity.this, order);
    }

    /**
     * Binds a fixed header that summarises the user's result for the day, then one row per
     * GameUser whose rank comes from its position. The format strings are read from resources once
     * per adapter. response may be null until the first batch; until then the header is left
     * unbound.
     */
    static class IndexGameRecordAdapter extends LoadMoreAdapter<GameUser, IndexGameRecordAdapter.GameRecordItemViewHolder> {

        private final String indexEndPriceFormat = ResourceUtil.getString(R.string.that_day_Index_end_price);
        private final String rankPlaceFormat = ResourceUtil.getString(R.string.rank_place);
        private final String unOpenText = ResourceUtil.getString(R.string.un_open_temporarily);
        private final String overHundredText = ResourceUtil.getString(R.string.out_of_one_hundred);
        private final String noPredictionText = ResourceUtil.getString(R.string.none_prediction_history);

        private IndexGameRecordResponse response;

        private View emptyListView;

        public IndexGameRecordAdapter(Context context, List<GameUser> data,
                                      IndexGameRecordResponse response) {
            super(context, data);
            this.response = response;
        }

        /**
         * Does not notify on its own; the caller follows it with notifyDataSetChanged.
         */
        public void setResponse(IndexGameRecordResponse response) {
            this.response = response;
        }

        @Override
        public boolean hasHeader() {
            // Always true, which is why onItemClick subtracts one from the clicked position.
            return true;
        }

        @Override
        public BaseViewHolder2 createHeaderViewHolder(ViewGroup parent, int viewType) {
            return new IndexGameRecordHeaderViewHolder(getInflater().inflate(R.layout.list_header_index_game_record, parent, false));
        }

        @Override
        public void bindHeaderViewHolder(BaseViewHolder2 holder, int position) {
            if (response != null && holder instanceof IndexGameRecordHeaderViewHolder) {
                IndexGameRecordHeaderViewHolder indexHolder = (IndexGameRecordHeaderViewHolder) holder;
                TextViews.setText(indexHolder.tvDateHeader, TrendUtils.formatExpiry(response.getBusinessTime()));

                // 显示当日指数收盘价
                if (!StringUtils.isEmpty(response.getIndexName())) {
                    TextViews.setText(indexHolder.tvIndexEndPriceTag, String.format(indexEndPriceFormat, response.getIndexName()));
                } else {
                    TextViews.setNoValueText(indexHolder.tvIndexEndPriceTag);
                }

                // A bill index of 0 shows the no-value text. Any other value is scaled down by
                // 10000, so 32105000 becomes 3210.5 before it is formatted to two decimals.
                if (response.getBillIndex() == 0) {
                    TextViews.setNoValueText(indexHolder.tvIndexEndPrice);
                } else {
                    TextViews.setText(indexHolder.tvIndexEndPrice, NumberFormatter.formatTwoDecimals(response.getBillIndex() / 10000.0F));
                }

                // 显示所预测点位
                if (response.getBillStatus() == 1) {
                    if (response.getMyBet() == 0) {
                        TextViews.setNoValueText(indexHolder.tvMyPredict);
                    } else {
                        TextViews.setText(indexHolder.tvMyPredict, NumberFormatter.formatTwoDecimals(response.getMyBet()));
                    }

                    ViewHelper.setVisible(indexHolder.tvRankPlace, true);

                    // 显示排名
                    if (response.getMyRank() == 0) {
                        TextViews.setText(indexHolder.tvRankPlace, unOpenText);
                    } else if (response.getMyRank() > 100) {
                        TextViews.setText(indexHolder.tvRankPlace, String.format(rankPlaceFormat, overHundredText));
                    } else {
                        TextViews.setText(indexHolder.tvRankPlace,
                                String.format(rankPlaceFormat, response.getMyRank()));
                    }
                } else {
                    ViewHelper.setVisible(indexHolder.tvRankPlace, false);
                    TextViews.setText(indexHolder.tvMyPredict, noPredictionText);
                }

                // A count of 1 is handled as the header alone: the header stretches to full
                // height, the list title is hidden and the empty view is shown. Any larger count
                // restores wrap height and hides the empty view.
                int size = getItemCount();
                if (size == 1) {
                    // A ViewStub can be inflated only once, so the inflated view is cached in
                    // emptyListView and reused on later binds.
                    if (emptyListView == null && indexHolder.vsEmptyList != null) {
                        emptyListView = indexHolder.vsEmptyList.inflate();
                    }
                    if (indexHolder.vHeaderContainer != null) {
                        // The layout params are edited in place and then set back, so the
                        // container takes the new height.
                        ViewGroup.LayoutParams layoutParams = indexHolder.vHeaderContainer.getLayoutParams();
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        indexHolder.vHeaderContainer.setLayoutParams(layoutParams);
                    }
                    ViewHelper.setVisible(indexHolder.vListTitle, false);
                    ViewHelper.setVisible(emptyListView, true);
                } else {
                    if (indexHolder.vHeaderContainer != null) {
                        ViewGroup.LayoutParams layoutParams = indexHolder.vHeaderContainer.getLayoutParams();
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        indexHolder.vHeaderContainer.setLayoutParams(layoutParams);
                    }
                    ViewHelper.setVisible(indexHolder.vListTitle, true);
                    ViewHelper.setVisible(emptyListView, false);
                }
            }
        }

        @Override
        public GameRecordItemViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
            return new GameRecordItemViewHolder(getInflater().inflate(R.layout.listitem_game_record, parent, false));
        }

        @Override
        public void bindContentViewHolder(GameRecordItemViewHolder holder, int position) {
            GameUser order = getItem(position);
            if (order != null) {
                // The displayed rank is position + 1, so the first content row reads 1.
                TextViews.setText(holder.tvRank, String.valueOf(position + 1));
                TextViews.setText(holder.tvTime, DateUtil.formatMonthDayTime(order.time));
                TextViews.setText(holder.tvNickname, order.nickName);
                TextViews.setText(holder.tvPredict, NumberFormatter.formatTwoDecimals(order.numer));
                // 显示头像
                ImageLoader.setImageUrl(holder.sdvAvatar, order.smallHead);

                // 设置背景
                ListBackgrounds.applyGroupBackground(holder.vItemContainer, position, getItemCount(), hasHeader());
            }
        }

        /**
         * Its fields are filled by its ViewBinder and nulled on unbind. vsEmptyList is the stub
         * that is inflated once for the empty state.
         */
        class IndexGameRecordHeaderViewHolder extends BaseViewHolder2 {
            @Bind(R.id.header_container_v)
            LinearLayout vHeaderContainer;
            @Bind(R.id.list_title_v)
            View vListTitle;

            @Bind(R.id.date_header_tv)
            TextView tvDateHeader;

            @Bind(R.id.index_end_price_tag_tv)
            TextView tvIndexEndPriceTag;
            @Bind(R.id.index_end_price_tv)
            TextView tvIndexEndPrice;

            @Bind(R.id.my_predict_tv)
            TextView tvMyPredict;
            @Bind(R.id.rank_place_tv)
            TextView tvRankPlace;
            @Bind(R.id.list_empty_viewstub)
            ViewStub vsEmptyList;

            public IndexGameRecordHeaderViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Row views that its ViewBinder fills on bind and clears on unbind.
         */
        static class GameRecordItemViewHolder extends BaseViewHolder2 {
            @Bind(R.id.avatar_sdv)
            SimpleDraweeView sdvAvatar;
            @Bind(R.id.time_tv)
            TextView tvTime;
            @Bind(R.id.nickname_tv)
            TextView tvNickname;
            @Bind(R.id.predict_tv)
            TextView tvPredict;
            @Bind(R.id.rank_tv)
            TextView tvRank;

            @Bind(R.id.item_container_v)
            PosBorderLinearLayout vItemContainer;

            public GameRecordItemViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
