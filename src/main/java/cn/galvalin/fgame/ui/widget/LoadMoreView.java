/*
 * Contract for a list footer that shows loading, no-more and failed states and reports load-more
 * requests to a LoadMoreListener.
 */
package cn.galvalin.fgame.ui.widget;

import cn.galvalin.fgame.ui.callback.LoadMoreListener;

public interface LoadMoreView {
	void showLoading();//显示加载

	void showNoMore();//显示没有更多

	void hideLoading();//隐藏加载
	
	void setHasMore(boolean hasMore);//是否有更多

	void setLoadMoreFailed(boolean failed);//加载失败

	void setOnLoadMoreListener(LoadMoreListener loadMoreListener);//加载更多监听事件
}
