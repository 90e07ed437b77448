/*
 * Butter Knife binder for ToggleItemView. It finds the content text and the toggle view in source,
 * casts them, and stores them in the target's fields. unbind clears both fields.
 */
package cn.galvalin.fgame.ui.widget;

import android.view.View;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class ToggleItemView$$ViewBinder<T extends ToggleItemView>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.content_txt, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.content_txt, "field 'mTvContent'");
        view = finder.findRequiredView(source, R.id.toggle_view, "field 'mToggleView'");
        // castView throws, naming the field, when the view with this id is not a ToggleView.
        target.mToggleView = finder.castView(view, R.id.toggle_view, "field 'mToggleView'");
    }

    @Override
    public void unbind(T target) {
        target.mTvContent = null;
        target.mToggleView = null;
    }
}
