package cn.galvalin.fgame.ui.holder;

import android.view.View;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class AreaGameViewHolder$$ViewBinder<T extends AreaGameViewHolder> extends BaseGameViewHolder$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Base fields bind first. findRequiredView fails when guess_sub_title is missing from the
        // layout.
        super.bind(finder, target, source);
        target.tvSubTitle = finder.castView((View) finder.findRequiredView(source, R.id.guess_sub_title, "field 'tvSubTitle'"), R.id.guess_sub_title, "field 'tvSubTitle'");
    }

    @Override
    public void unbind(T target) {
        // Base references are cleared, then the sub-title.
        super.unbind(target);
        target.tvSubTitle = null;
    }
}
