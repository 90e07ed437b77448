/*
 * Butter Knife binder for StatisticItemView. It finds the icon, tag and value views in source,
 * casts each one, and stores it in the target's field. unbind sets all three fields back to null.
 */
package cn.galvalin.fgame.ui.widget;

import android.view.View;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class StatisticItemView$$ViewBinder<T extends StatisticItemView>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.diamond_icon_iv, "field 'mIvDiamondIcon'");
        // castView throws, naming the field, when the found view does not match the field's type.
        target.mIvDiamondIcon = finder.castView(view, R.id.diamond_icon_iv, "field 'mIvDiamondIcon'");
        view = finder.findRequiredView(source, R.id.tag_tv, "field 'mTvTag'");
        target.mTvTag = finder.castView(view, R.id.tag_tv, "field 'mTvTag'");
        view = finder.findRequiredView(source, R.id.value_tv, "field 'mTvValue'");
        target.mTvValue = finder.castView(view, R.id.value_tv, "field 'mTvValue'");
    }

    @Override
    public void unbind(T target) {
        target.mIvDiamondIcon = null;
        target.mTvTag = null;
        target.mTvValue = null;
    }
}
