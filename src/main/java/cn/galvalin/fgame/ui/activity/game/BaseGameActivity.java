/*
 * Base screen for one game. onCreate reads the Game from the "game" intent extra and finishes when
 * it is missing; otherwise it blanks the titles. A subclass that returns true from
 * onKeyboardHidden gets a LoadMoreListController, which supplies the content view, list view,
 * adapter and load-more footer. Without that controller, those methods do nothing or return null.
 * The class also provides the help menu, title helpers and status accessors over the stored game.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import cn.galvalin.common.model.MenuItemInfo;
import cn.galvalin.common.util.MenuUtil;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.Game;
import cn.galvalin.fgame.presenter.PagedListPresenter;
import cn.galvalin.fgame.view.LoadablePageView;
import cn.galvalin.fgame.ui.base.SwipeRefreshActivity;
import cn.galvalin.fgame.util.GameDisplayUtil;
import cn.galvalin.fgame.util.Navigator;

/**
 * 游戏基类
 */
public abstract class BaseGameActivity extends SwipeRefreshActivity implements LoadablePageView {

    private LoadMoreListController delegate;
    private Game game;
    @Bind(R.id.sub_title)
    TextView mTvSubTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The game and controller are set before super.onCreate, so any hook the base calls during
        // it, such as createPresenter or createContentView, can already use them.
        game = (Game) Navigator.getSerializableExtra(getIntent(), "game");
        if (onKeyboardHidden()) {
            delegate = new LoadMoreListController(this);
        }
        super.onCreate(savedInstanceState);
        // A missing game ends the screen; otherwise both titles are reset to empty. setSubTitle
        // needs mTvSubTitle to be bound by this point.
        if (game == null) {
            finish();
        } else {
            setFullTitle("");
            setSubTitle("");
        }
    }

    /**
     * override this method and return true if the sub class need a list view
     *
     * @return true, or false.
     */
    public boolean onKeyboardHidden() {
        return false;
    }

    /**
     * Hands the presenter to the controller as its load-more source; this is ignored for screens
     * without a list.
     */
    public void bindPresenter(PagedListPresenter presenter) {
        if (delegate != null) {
            delegate.setLoader(presenter);
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a controller, no content view is created here.
        return delegate != null ? delegate.createView(inflater, container, savedInstanceState) : null;
    }

    public ListView getListView() {
        return delegate != null ? delegate.getListView() : null;
    }

    public void setListAdapter(ListAdapter adapter) {
        if (delegate != null) {
            delegate.setListAdapter(adapter);
        }
    }

    public void refreshList() {
        if (delegate != null) {
            delegate.updateFooter();
        }
    }

    public void setGameTitles(Game game) {
        // Null titles become empty strings; the sub title is the issue number formatted from
        // game.title.
        setFullTitle(game.gameFullTitle == null ? "" : game.gameFullTitle);
        setSubTitle(game.title == null ? "" : GameDisplayUtil.formatIssueNo(game.title));
    }

    /**
     * A null title is ignored and leaves the previous one shown; setSubTitle behaves the same way.
     */
    public void setFullTitle(CharSequence title) {
        if (title != null) {
            setTitle(title);
        }
    }

    public void setSubTitle(CharSequence subTitle) {
        if (subTitle != null) {
            mTvSubTitle.setText(subTitle);
        }
    }


    @Override
    protected ViewGroup createRootView(LayoutInflater inflater, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.activity_game_frame_loading, null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds a help item whose clicks go to BaseGameMenuClickListener, and returning true shows
        // the menu. Subclasses that return false hide it.
        MenuUtil.setupMenu(this, menu,
                new MenuItemInfo(R.string.help, R.drawable.ic_help, new BaseGameMenuClickListener(this)));
        return true;
    }

    protected void openHelp() {
        // Opens the help page only when a game and a non-empty helpUrl exist.
        if (game != null && !TextUtils.isEmpty(game.helpUrl)) {
            Navigator.openWebView(this, game.helpUrl);
        }
    }

    public Game getGame() {
        return game;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    /**
     * The status accessors require a stored game; isOpen checks for status 1, and isBilled checks
     * for billStatus 1.
     */
    public void setStatus(int status) {
        game.status = status;
    }

    public int getStatus() {
        return game.status;
    }

    public boolean isOpen() {
        return game.status == 1;
    }

    public void setBillStatus(int billStatus) {
        game.billStatus = billStatus;
    }

    public boolean isBilled() {
        return game.billStatus == 1;
    }

    /**
     * These load-more callbacks are forwarded to the controller and ignored when there is none.
     */
    @Override
    public void showLoadMoreLoading() {
        if (delegate != null) {
            delegate.showLoadMoreLoading();
        }
    }

    @Override
    public void hideLoadMore() {
        if (delegate != null) {
            delegate.hideLoadMore();
        }
    }

    @Override
    public void setLoadMoreFailed(boolean failed) {
        if (delegate != null) {
            delegate.setLoadMoreFailed(failed);
        }
    }

    @Override
    public void setHasMore(boolean hasMore) {
        if (delegate != null) {
            delegate.setHasMore(hasMore);
        }
    }
}
