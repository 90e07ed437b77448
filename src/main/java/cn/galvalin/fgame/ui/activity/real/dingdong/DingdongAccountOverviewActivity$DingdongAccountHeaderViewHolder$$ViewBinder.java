/*
 * Binds DingdongAccountHeaderViewHolder to its header layout. It looks up the available-cash text
 * view and assigns it to the holder, then attaches listener objects built from this binder and the
 * target to the account detail, cash and charge views. Each lookup is required, so a missing id
 * fails binding. unbind clears only the text field.
 */
package cn.galvalin.fgame.ui.activity.real.dingdong;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class DingdongAccountOverviewActivity$DingdongAccountHeaderViewHolder$$ViewBinder<T extends DingdongAccountOverviewActivity.DingdongAccountHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.available_cash, "field 'tvAvailableCash'");
    target.tvAvailableCash = finder.castView(view, R.id.available_cash, "field 'tvAvailableCash'");
    view = finder.findRequiredView(source, R.id.account_detail, "method 'onAccountDetailClick'");
    view.setOnClickListener(new AccountDetailClickListener(this, target));
    view = finder.findRequiredView(source, R.id.cash, "method 'onCashClick'");
    view.setOnClickListener(new CashClickListener(this, target));
    view = finder.findRequiredView(source, R.id.charge, "method 'onChargeClick'");
    view.setOnClickListener(new ChargeClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.tvAvailableCash = null;
  }
}
