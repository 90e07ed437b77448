/*
 * Wires a GameSubActivity to its layout: bind stores the title image, info text and game container
 * in the activity's fields and attaches a click listener to the more-info view; unbind clears the
 * three fields.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.view.View;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class GameSubActivity$$ViewBinder<T extends GameSubActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_image, "field 'mTitleImage'");
    target.mTitleImage = finder.castView(view, R.id.title_image, "field 'mTitleImage'");
    view = finder.findRequiredView(source, R.id.game_info, "field 'mTvInfo'");
    target.mTvInfo = finder.castView(view, R.id.game_info, "field 'mTvInfo'");
    view = finder.findRequiredView(source, R.id.game_container, "field 'mGameContainer'");
    target.mGameContainer = finder.castView(view, R.id.game_container, "field 'mGameContainer'");
    // game_more_info gets only a click listener and no field, so unbind leaves it alone.
    view = finder.findRequiredView(source, R.id.game_more_info, "method 'onMoreInfoClick'");
    view.setOnClickListener(new MoreInfoClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // The listener set on game_more_info stays attached after unbind.
    target.mTitleImage = null;
    target.mTvInfo = null;
    target.mGameContainer = null;
  }
}
