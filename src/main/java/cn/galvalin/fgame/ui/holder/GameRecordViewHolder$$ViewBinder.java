/*
 * Links the nine ButterKnife fields of GameRecordViewHolder to the record row layout. Seven are
 * TextViews: game title, issue number, bet label and value, result label and value, and the
 * draw-time tip. The earnings container is kept as a plain View, and the earnings amount is a
 * DrawableTextView. Every lookup is required, so a layout lacking any of these ids fails in bind,
 * with the quoted field name in the message. Subclass binders, such as the diamond one, call this
 * bind and unbind before handling their own fields.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class GameRecordViewHolder$$ViewBinder<T extends GameRecordViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.game_full_title_tv, "field 'mTvFullTitle'");
    target.mTvFullTitle = finder.castView(view, R.id.game_full_title_tv, "field 'mTvFullTitle'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.title_tv, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.key_bet_tv, "field 'mTvGameKey'");
    target.mTvGameKey = finder.castView(view, R.id.key_bet_tv, "field 'mTvGameKey'");
    view = finder.findRequiredView(source, R.id.value_bet_tv, "field 'mTvGameValue'");
    target.mTvGameValue = finder.castView(view, R.id.value_bet_tv, "field 'mTvGameValue'");
    view = finder.findRequiredView(source, R.id.key_result_tv, "field 'mTvResultKey'");
    target.mTvResultKey = finder.castView(view, R.id.key_result_tv, "field 'mTvResultKey'");
    view = finder.findRequiredView(source, R.id.value_result_tv, "field 'mTvResultValue'");
    target.mTvResultValue = finder.castView(view, R.id.value_result_tv, "field 'mTvResultValue'");
    // The waiting_tips_tv view is stored in mTvOpenPrice, which the holder fills with the
    // draw-time text.
    view = finder.findRequiredView(source, R.id.waiting_tips_tv, "field 'mTvOpenPrice'");
    target.mTvOpenPrice = finder.castView(view, R.id.waiting_tips_tv, "field 'mTvOpenPrice'");
    view = finder.findRequiredView(source, R.id.earn_layout, "field 'mEarnLayout'");
    target.mEarnLayout = view;
    view = finder.findRequiredView(source, R.id.value_bet_result_tiv, "field 'mDtvEarn'");
    target.mDtvEarn = finder.castView(view, R.id.value_bet_result_tiv, "field 'mDtvEarn'");
  }

  /**
   * Clears all nine fields set in bind, so the holder drops its view references.
   */
  @Override public void unbind(T target) {
    target.mTvFullTitle = null;
    target.mTvTitle = null;
    target.mTvGameKey = null;
    target.mTvGameValue = null;
    target.mTvResultKey = null;
    target.mTvResultValue = null;
    target.mTvOpenPrice = null;
    target.mEarnLayout = null;
    target.mDtvEarn = null;
  }
}
