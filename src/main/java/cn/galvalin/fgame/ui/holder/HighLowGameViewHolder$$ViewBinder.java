/*
 * Binds the subtitle view of a HighLowGameViewHolder for ButterKnife. It extends the base game
 * binder, so the inherited views are bound and released first, then the tvSubTitle field is set or
 * cleared.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class HighLowGameViewHolder$$ViewBinder<T extends HighLowGameViewHolder> extends BaseGameViewHolder$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.guess_sub_title, "field 'tvSubTitle'");
        target.tvSubTitle = finder.castView(view, R.id.guess_sub_title, "field 'tvSubTitle'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        target.tvSubTitle = null;
    }
}
