/*
 * Wires MineFragment's views from its inflated layout. bind looks up each view by resource id and
 * casts it into the matching field on the target. It also attaches debounced click listeners that
 * forward to the fragment's handler methods. unbind nulls the eight view fields again. Every
 * lookup uses findRequiredView, so bind fails if any of these ids is missing from the layout, and
 * the description string in each call names the field or method that needed the view.
 */
package cn.galvalin.fgame.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galvalin.fgame.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local is reused for every lookup; castView converts it to the field's declared type,
    // which is IconTabItem, RedDotTextView or TextView here.
    view = finder.findRequiredView(source, R.id.message_icon, "field 'mIconMessage'");
    target.mIconMessage = finder.castView(view, R.id.message_icon, "field 'mIconMessage'");
    view = finder.findRequiredView(source, R.id.setting_icon, "field 'mIconSetting'");
    target.mIconSetting = finder.castView(view, R.id.setting_icon, "field 'mIconSetting'");
    view = finder.findRequiredView(source, R.id.create_dingdong_account_layout, "field 'mCreateDingdongAccountLayout'");
    // The field is a plain View, so the found view is assigned without a cast.
    target.mCreateDingdongAccountLayout = view;
    view = finder.findRequiredView(source, R.id.dingdong_layout, "field 'mDingdongLayout' and method 'onDingdongAccountClick'");
    target.mDingdongLayout = view;
    // dingdong_layout is both a field and a click target, so a single lookup feeds both steps; the
    // debouncing listener swallows rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDingdongAccountClick();
      }
    });
    view = finder.findRequiredView(source, R.id.game_account, "field 'mTvGameAccount'");
    target.mTvGameAccount = finder.castView(view, R.id.game_account, "field 'mTvGameAccount'");
    view = finder.findRequiredView(source, R.id.dingdong_account, "field 'mTvDingdongAccount'");
    target.mTvDingdongAccount = finder.castView(view, R.id.dingdong_account, "field 'mTvDingdongAccount'");
    view = finder.findRequiredView(source, R.id.real_account_name, "field 'mTvRealAccountName'");
    target.mTvRealAccountName = finder.castView(view, R.id.real_account_name, "field 'mTvRealAccountName'");
    view = finder.findRequiredView(source, R.id.help_text, "field 'mTvHelpText'");
    target.mTvHelpText = finder.castView(view, R.id.help_text, "field 'mTvHelpText'");
    // The create-account button and the game row are bound for clicks only, with no field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.create_dingdong_account_btn, "method 'onCreateDingdongAccountClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCreateDingdongAccountClick();
      }
    });
    view = finder.findRequiredView(source, R.id.game_layout, "method 'onGameAccountClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGameAccountClick();
      }
    });
  }

  /**
   * Only the eight fields are nulled; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mIconMessage = null;
    target.mIconSetting = null;
    target.mCreateDingdongAccountLayout = null;
    target.mDingdongLayout = null;
    target.mTvGameAccount = null;
    target.mTvDingdongAccount = null;
    target.mTvRealAccountName = null;
    target.mTvHelpText = null;
  }
}
