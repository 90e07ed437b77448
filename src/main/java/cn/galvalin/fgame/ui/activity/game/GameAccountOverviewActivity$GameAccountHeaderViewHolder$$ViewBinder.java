/*
 * Wires a GameAccountOverviewActivity.GameAccountHeaderViewHolder to its layout: bind finds each
 * required view by id in source, stores the diamond text views, the two diamond buttons and the
 * record-type label in the holder's fields, and attaches a click listener to four ids; unbind
 * clears the five fields again.
 */
package cn.galvalin.fgame.ui.activity.game;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class GameAccountOverviewActivity$GameAccountHeaderViewHolder$$ViewBinder<T extends GameAccountOverviewActivity.GameAccountHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the failure raised when the id is missing, and
    // castView narrows the found View to the field's declared type.
    view = finder.findRequiredView(source, R.id.total_diamonds_tv, "field 'tvTotalDiamond'");
    target.tvTotalDiamond = finder.castView(view, R.id.total_diamonds_tv, "field 'tvTotalDiamond'");
    view = finder.findRequiredView(source, R.id.weekly_diamond_earn_tv, "field 'tvWeeklyEarnDiamond'");
    target.tvWeeklyEarnDiamond = finder.castView(view, R.id.weekly_diamond_earn_tv, "field 'tvWeeklyEarnDiamond'");
    view = finder.findRequiredView(source, R.id.get_diamond, "field 'vGetDiamond' and method 'onGetDiamondClick'");
    // vGetDiamond is declared as a plain View, so it is stored without castView.
    target.vGetDiamond = view;
    view.setOnClickListener(new GameAccountGetDiamondClickListener(this, target));
    view = finder.findRequiredView(source, R.id.diamond_shop, "field 'vDiamondShop' and method 'onDiamondShopClick'");
    target.vDiamondShop = view;
    view.setOnClickListener(new GameAccountDiamondShopClickListener(this, target));
    view = finder.findRequiredView(source, R.id.record_tv, "field 'tvRecordType' and method 'onRecordTypeClick'");
    target.tvRecordType = finder.castView(view, R.id.record_tv, "field 'tvRecordType'");
    view.setOnClickListener(new GameAccountRecordTypeClickListener(this, target));
    // diamond_detail gets only a click listener and no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.diamond_detail, "method 'onDiamondDetailClick'");
    view.setOnClickListener(new GameAccountDiamondDetailClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only fields are nulled; the listeners set in bind stay attached to the views.
    target.tvTotalDiamond = null;
    target.tvWeeklyEarnDiamond = null;
    target.vGetDiamond = null;
    target.vDiamondShop = null;
    target.tvRecordType = null;
  }
}
