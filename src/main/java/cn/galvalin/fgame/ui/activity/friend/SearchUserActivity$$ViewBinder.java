/*
 * Binds SearchUserActivity's annotated view fields to the views in the source layout and wires
 * their listeners through ButterKnife's Finder. Touches on the recycler view and on the content
 * view both call onContentViewTouch. Debounced clicks on the clear icon call onClearSearchClick.
 * unbind nulls the same six fields but leaves the listeners attached to the views.
 * findRequiredView fails with the quoted description when the layout lacks an id.
 */
package cn.galvalin.fgame.ui.activity.friend;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galvalin.fgame.R;

public class SearchUserActivity$$ViewBinder<T extends SearchUserActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same view lookup serves both the mRv field and its touch listener.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRv' and method 'onContentViewTouch'");
        target.mRv = finder.castView(view, R.id.recycler_view, "field 'mRv'");
        // The listener returns the activity's result, false, so the touch is not consumed and the
        // list still scrolls.
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onContentViewTouch();
            }
        });
        target.mEtSearch = finder.castView(finder.findRequiredView(source, R.id.search_et, "field 'mEtSearch'"), R.id.search_et, "field 'mEtSearch'");
        view = finder.findRequiredView(source, R.id.search_clear, "field 'mIvClearSearch' and method 'onClearSearchClick'");
        target.mIvClearSearch = finder.castView(view, R.id.search_clear, "field 'mIvClearSearch'");
        // The debouncing listener drops rapid repeat clicks before calling the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                target.onClearSearchClick();
            }
        });
        target.mTvCancelSearch = finder.castView(finder.findRequiredView(source, R.id.cancel_tv, "field 'mTvCancelSearch'"), R.id.cancel_tv, "field 'mTvCancelSearch'");
        // This field is kept as a plain View, so it needs no cast.
        target.mVSearchKeyContainer = finder.findRequiredView(source, R.id.search_key_container, "field 'mVSearchKeyContainer'");
        target.mTvSearchKey = finder.castView(finder.findRequiredView(source, R.id.search_key_tv, "field 'mTvSearchKey'"), R.id.search_key_tv, "field 'mTvSearchKey'");
        // content_view is looked up only to attach the touch listener; no field holds it.
        view = finder.findRequiredView(source, R.id.content_view, "method 'onContentViewTouch'");
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onContentViewTouch();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mRv = null;
        target.mEtSearch = null;
        target.mIvClearSearch = null;
        target.mTvCancelSearch = null;
        target.mVSearchKeyContainer = null;
        target.mTvSearchKey = null;
    }
}
