/*
 * Adds the two divider lines and the top-three title and content views of
 * DiamondRankHeaderViewHolder to the fields handled by BaseRankHeaderViewHolder's binder. Each is
 * required and stored as a plain View. The parent bind and unbind run first, so its fields are
 * handled together with these four.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class DiamondRankHeaderViewHolder$$ViewBinder<T extends DiamondRankHeaderViewHolder> extends BaseRankHeaderViewHolder$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.top_three_title, "field 'topThreeTitleView'");
    target.topThreeTitleView = view;
    view = finder.findRequiredView(source, R.id.top_three_content, "field 'topThreeContentView'");
    target.topThreeContentView = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.line1 = null;
    target.line2 = null;
    target.topThreeTitleView = null;
    target.topThreeContentView = null;
  }
}
