/*
 * Binds GameResultDialog's views by id for ButterKnife. findRequiredView fails when an id is
 * missing from the layout, and castView checks each field's type. The close view gets a debouncing
 * click listener that calls onCloseClick. unbind clears the five view fields, while the close
 * listener stays on its view.
 */
package cn.galvalin.fgame.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galvalin.fgame.R;

public class GameResultDialog$$ViewBinder<T extends GameResultDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.background, "field 'mViewBackground'");
    target.mViewBackground = finder.castView(view, R.id.background, "field 'mViewBackground'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.diamond, "field 'mTvDiamond'");
    target.mTvDiamond = finder.castView(view, R.id.diamond, "field 'mTvDiamond'");
    view = finder.findRequiredView(source, R.id.cup, "field 'mTvCup'");
    target.mTvCup = finder.castView(view, R.id.cup, "field 'mTvCup'");
    view = finder.findRequiredView(source, R.id.cup_layout, "field 'mCupLayout'");
    // mCupLayout is a plain View, so it is assigned without a cast.
    target.mCupLayout = view;
    view = finder.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls onCloseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onCloseClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mViewBackground = null;
    target.mTvTitle = null;
    target.mTvDiamond = null;
    target.mTvCup = null;
    target.mCupLayout = null;
  }
}
