/*
 * Looks up each view of a game record row by resource id and stores it in the matching field of an
 * item holder, then sets those fields back to null on unbind. bind must run before the holder
 * reads any field. unbind drops the references so the holder stops holding the views.
 */
package cn.galvalin.fgame.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.galvalin.fgame.R;

public class MineGameRecordAdapter$GameRecordItemHolder$$ViewBinder<T extends MineGameRecordAdapter$GameRecordItemHolder> implements ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, whose text names the target field. TextView fields
   * also pass through castView so the view is cast to the field's declared type. itemContainer,
   * mVBetResultContainer and ivArrow are plain View fields and are assigned directly.
   */
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    // The one local view is reused for every lookup. Each lookup stands alone, so their order does
    // not matter.
    view = finder.findRequiredView(source, R.id.item_container_v, "field 'itemContainer'");
    target.itemContainer = view;
    view = finder.findRequiredView(source, R.id.game_full_title_tv, "field 'tvGameFullTitle'");
    target.tvGameFullTitle = finder.castView(view, R.id.game_full_title_tv, "field 'tvGameFullTitle'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title_tv, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.key_bet_tv, "field 'tvKeyBet'");
    target.tvKeyBet = finder.castView(view, R.id.key_bet_tv, "field 'tvKeyBet'");
    view = finder.findRequiredView(source, R.id.value_bet_tv, "field 'tvValueBet'");
    target.tvValueBet = finder.castView(view, R.id.value_bet_tv, "field 'tvValueBet'");
    view = finder.findRequiredView(source, R.id.value_result_tv, "field 'tvValueResult'");
    target.tvValueResult = finder.castView(view, R.id.value_result_tv, "field 'tvValueResult'");
    view = finder.findRequiredView(source, R.id.key_result_tv, "field 'tvKeyResult'");
    target.tvKeyResult = finder.castView(view, R.id.key_result_tv, "field 'tvKeyResult'");
    view = finder.findRequiredView(source, R.id.key_bet_diamond_tv, "field 'tvKeyBetDiamond'");
    target.tvKeyBetDiamond = finder.castView(view, R.id.key_bet_diamond_tv, "field 'tvKeyBetDiamond'");
    view = finder.findRequiredView(source, R.id.value_bet_diamond_tv, "field 'tvValueBetDiamond'");
    target.tvValueBetDiamond = finder.castView(view, R.id.value_bet_diamond_tv, "field 'tvValueBetDiamond'");
    view = finder.findRequiredView(source, R.id.waiting_tips_tv, "field 'tvWaitingTips'");
    target.tvWaitingTips = finder.castView(view, R.id.waiting_tips_tv, "field 'tvWaitingTips'");
    view = finder.findRequiredView(source, R.id.value_bet_result_tiv, "field 'tivValueBetResult'");
    target.tivValueBetResult = finder.castView(view, R.id.value_bet_result_tiv, "field 'tivValueBetResult'");
    view = finder.findRequiredView(source, R.id.cup_tiv, "field 'tvCup'");
    target.tvCup = finder.castView(view, R.id.cup_tiv, "field 'tvCup'");
    view = finder.findRequiredView(source, R.id.bet_result_container, "field 'mVBetResultContainer'");
    target.mVBetResultContainer = view;
    view = finder.findRequiredView(source, R.id.arrow_iv, "field 'ivArrow'");
    target.ivArrow = view;
  }

  /**
   * Sets all fourteen bound fields to null, mirroring bind field for field. A field added to bind
   * must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.itemContainer = null;
    target.tvGameFullTitle = null;
    target.tvTitle = null;
    target.tvKeyBet = null;
    target.tvValueBet = null;
    target.tvValueResult = null;
    target.tvKeyResult = null;
    target.tvKeyBetDiamond = null;
    target.tvValueBetDiamond = null;
    target.tvWaitingTips = null;
    target.tivValueBetResult = null;
    target.tvCup = null;
    target.mVBetResultContainer = null;
    target.ivArrow = null;
  }
}
