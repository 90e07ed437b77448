/*
 * Gives a swipe-refresh activity a vertical RecyclerView as its content, laid out by a
 * LinearLayoutManager. setAdapter passes this activity to the adapter as its item click listener.
 * The activity's onPageSelected callback drops clicks that ClickUtil reports as fast before
 * calling onItemClick. setAdapter and scrollToPosition use recyclerView, which is only set once
 * createContentView has run.
 */
package cn.galvalin.fgame.ui.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.galvalin.common.util.ClickUtil;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.callback.PageSelectListener;

public abstract class RecyclerViewActivity extends SwipeRefreshActivity implements PageSelectListener {

    private RecyclerView recyclerView;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = createRecyclerView(inflater, container);
        setupRecyclerView(recyclerView);
        return recyclerView;
    }

    protected void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    protected RecyclerView createRecyclerView(LayoutInflater inflater, ViewGroup container) {
        return (RecyclerView) inflater.inflate(R.layout.view_recycler, container, false);
    }


    public void setAdapter(BaseRecyclerAdapter adapter) {
        synchronized (this) {
            // The listener is registered before the adapter is attached, so the adapter already
            // holds it when its first views are bound.
            adapter.setOnItemClickListener(this);
            recyclerView.setAdapter(adapter);

        }
    }

    @Override
    public void onPageSelected(int position) {
        if (!ClickUtil.isFastClick()) { // 过滤快速点击事件
             this.onItemClick(position);
        }
        
       
    }

    /**
     * Empty by default; subclasses override it to handle the tapped position.
     */
    protected void onItemClick(int position) {

    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }


}
