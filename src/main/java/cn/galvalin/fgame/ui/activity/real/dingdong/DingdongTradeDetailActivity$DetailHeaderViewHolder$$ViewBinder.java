/*
 * Binds the four text views of DingdongTradeDetailActivity.DetailHeaderViewHolder from its header
 * layout. Each view is looked up by id as required and cast to its field's type, so a missing id
 * fails at bind time. unbind nulls all four fields so the holder drops its view references. No
 * click listeners are attached here.
 */
package cn.galvalin.fgame.ui.activity.real.dingdong;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class DingdongTradeDetailActivity$DetailHeaderViewHolder$$ViewBinder<T extends DingdongTradeDetailActivity.DetailHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invest_money, "field 'tvInvestMoney'");
    target.tvInvestMoney = finder.castView(view, R.id.invest_money, "field 'tvInvestMoney'");
    view = finder.findRequiredView(source, R.id.earn_money, "field 'tvEarnMoney'");
    target.tvEarnMoney = finder.castView(view, R.id.earn_money, "field 'tvEarnMoney'");
    view = finder.findRequiredView(source, R.id.title_product_name, "field 'tvTitleProductName'");
    target.tvTitleProductName = finder.castView(view, R.id.title_product_name, "field 'tvTitleProductName'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.product_name, "field 'tvProductName'");
  }

  @Override
  public void unbind(T target) {
    target.tvInvestMoney = null;
    target.tvEarnMoney = null;
    target.tvTitleProductName = null;
    target.tvProductName = null;
  }
}
