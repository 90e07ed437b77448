/*
 * Binds the picture view of an IndexGameViewHolder, chaining to the base game binder so inherited
 * views are bound and released before the sdvPicture field is set or cleared.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class IndexGameViewHolder$$ViewBinder<T extends IndexGameViewHolder> extends BaseGameViewHolder$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.guess_picture, "field 'sdvPicture'");
        target.sdvPicture = finder.castView(view, R.id.guess_picture, "field 'sdvPicture'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        target.sdvPicture = null;
    }
}
