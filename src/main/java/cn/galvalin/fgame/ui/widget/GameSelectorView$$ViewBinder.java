/*
 * Butter Knife binder for GameSelectorView. bind looks up the choice container and stores it in
 * the target's field. It then attaches to each of six views a click listener built with this
 * binder and the target. unbind clears only the field.
 */
package cn.galvalin.fgame.ui.widget;

import android.view.View;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class GameSelectorView$$ViewBinder<T extends GameSelectorView>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is not found in source; the quoted text is used only
        // in that error message.
        view = finder.findRequiredView(source, R.id.record_choice_container,
                "field 'mVChoiceContainer'");
        target.mVChoiceContainer = finder.castView(view, R.id.record_choice_container,
                "field 'mVChoiceContainer'");
        view = finder.findRequiredView(source, R.id.title_tiv, "method 'onTitleClick'");
        // Each listener class receives the binder and the target; the quoted method names appear
        // only in error messages.
        view.setOnClickListener(new TitleClickListener(this, target));
        view = finder.findRequiredView(source, R.id.all_records_tv, "method 'onAllRecordClick'");
        view.setOnClickListener(new AllRecordsClickListener(this, target));
        view = finder.findRequiredView(source, R.id.index_records_tv, "method 'onIndexRecordClick'");
        view.setOnClickListener(new IndexRecordClickListener(this, target));
        view = finder
                .findRequiredView(source, R.id.high_low_records_tv, "method 'onHigh_low_Click'");
        view.setOnClickListener(new HighLowRecordClickListener(this, target));
        view = finder.findRequiredView(source, R.id.area_records_tv, "method 'onAreaRecordClick'");
        view.setOnClickListener(new AreaRecordClickListener(this, target));
        view = finder.findRequiredView(source, R.id.theme_records_tv, "method 'onThemeRecordClick'");
        view.setOnClickListener(new ThemeRecordClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // The six listeners attached in bind stay on their views, and each was built with the
        // target.
        target.mVChoiceContainer = null;
    }
}
