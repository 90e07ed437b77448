/*
 * Wires the banner picture view of ActGameViewHolder after the base game binder has set the shared
 * title, status and diamond views; unbind releases them in the same order.
 */
package cn.galvalin.fgame.ui.holder;

import android.view.View;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

public class ActGameViewHolder$$ViewBinder<T extends ActGameViewHolder> extends BaseGameViewHolder$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView throws if the layout lacks guess_picture, naming this field in the
        // message.
        target.sdvPicture = finder.castView((View) finder.findRequiredView(source, R.id.guess_picture, "field 'sdvPicture'"), R.id.guess_picture, "field 'sdvPicture'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.sdvPicture = null;
    }
}
