/*
 * Binds ImageADDialog's image view, which also receives a debouncing click that calls
 * onImageClick, and a close view whose click calls onCloseClick. unbind clears only the image
 * field.
 */
package cn.galvalin.fgame.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galvalin.fgame.R;

public class ImageADDialog$$ViewBinder<T extends ImageADDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'mSdvImage' and method 'onImageClick'");
    target.mSdvImage = finder.castView(view, R.id.image, "field 'mSdvImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onImageClick();
      }
    });
    view = finder.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onCloseClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mSdvImage = null;
  }
}
