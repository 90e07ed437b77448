/*
 * Wires the three views of a KeyDateViewHolder: the name, time and value ids map to
 * keyDateTextView, tvTime and tvValue. This binder has no parent binder, so bind and unbind touch
 * only these three fields.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.widget.KeyDateTextView;

public class KeyDateViewHolder$$ViewBinder<T extends KeyDateViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the layout, so a missing view fails
        // here at bind time rather than later in bindKeyDate.
        view = finder.findRequiredView(source, R.id.name, "field 'keyDateTextView'");
        target.keyDateTextView = finder.castView(view, R.id.name, "field 'keyDateTextView'");
        view = finder.findRequiredView(source, R.id.time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.value, "field 'tvValue'");
        target.tvValue = finder.castView(view, R.id.value, "field 'tvValue'");
    }

    @Override public void unbind(T target) {
        target.keyDateTextView = null;
        target.tvTime = null;
        target.tvValue = null;
    }
}
