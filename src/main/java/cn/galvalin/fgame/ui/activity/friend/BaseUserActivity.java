/*
 * Base screen for one user's page. onCreate reads the serializable "user" extra from the intent
 * and closes the activity when it is missing. When a subclass returns true from hasListView, it
 * creates a LoadMoreListController that supplies the content view and takes every list, adapter,
 * presenter and load-more call. Without a controller those calls do nothing and the content view
 * is null.
 */
package cn.galvalin.fgame.ui.activity.friend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.galvalin.fgame.model.entity.BaseUser;
import cn.galvalin.fgame.presenter.PagedListPresenter;
import cn.galvalin.fgame.ui.activity.game.LoadMoreListController;
import cn.galvalin.fgame.ui.base.SwipeRefreshActivity;
import cn.galvalin.fgame.util.Navigator;
import cn.galvalin.fgame.view.LoadablePageView;

public abstract class BaseUserActivity extends SwipeRefreshActivity implements
        LoadablePageView {

    /**
     * The user from the intent; subclasses may replace it through setUser once fuller data
     * arrives.
     */
    private BaseUser mUser;
    /**
     * Null unless hasListView returned true during onCreate; every delegating method checks for
     * this.
     */
    private LoadMoreListController mDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mUser = (BaseUser) Navigator.getSerializableExtra(getIntent(), "user");
        // hasListView runs before super.onCreate, so an override must not depend on anything the
        // superclass sets up. The controller also exists before any createContentView call made
        // during that setup.
        if (hasListView()) {
            mDelegate = new LoadMoreListController(this);
        }
        super.onCreate(savedInstanceState);
        // finish() only schedules the close, so subclass code after super.onCreate still runs,
        // here with a null user.
        if (mUser == null) {
            finish();
        }
    }

    public BaseUser getBaseUser() {
        return mUser;
    }

    public void setUser(BaseUser user) {
        mUser = user;
    }

    /**
     * Read only once, in onCreate, so changing the answer later has no effect.
     */
    public boolean hasListView() {
        return false;
    }

    public void setPresenter(PagedListPresenter loader) {
        if (mDelegate != null) {
            mDelegate.setLoader(loader);
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
        // Returns null when there is no list controller, so the subclass must provide its own
        // content some other way.
        return mDelegate != null ?
                mDelegate.createView(inflater, container, savedInstanceState) : null;
    }

    public ListView getListView() {
        return mDelegate != null ? mDelegate.getListView() : null;
    }

    public void setListAdapter(ListAdapter adapter) {
        if (mDelegate != null) {
            mDelegate.setListAdapter(adapter);
        }
    }

    /**
     * Only refreshes the load-more footer state; adapter data changes must be notified separately.
     */
    public void refreshList() {
        if (mDelegate != null) {
            mDelegate.updateFooter();
        }
    }

    @Override
    public void showLoadMoreLoading() {
        if (mDelegate != null) {
            mDelegate.showLoadMoreLoading();
        }
    }

    @Override
    public void hideLoadMore() {
        if (mDelegate != null) {
            mDelegate.hideLoadMore();
        }
    }

    @Override
    public void setLoadMoreFailed(boolean isFailed) {
        if (mDelegate != null) {
            mDelegate.setLoadMoreFailed(isFailed);
        }
    }

    @Override
    public void setHasMore(boolean hasMore) {
        if (mDelegate != null) {
            mDelegate.setHasMore(hasMore);
        }
    }
}
