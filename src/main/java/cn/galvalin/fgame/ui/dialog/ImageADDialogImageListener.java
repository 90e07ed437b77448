/*
 * Debounced click handler for the image ad dialog's image; each accepted click calls the dialog's
 * onImageClick method.
 */
package cn.galvalin.fgame.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImageADDialogImageListener extends DebouncingOnClickListener {
  final ImageADDialog$$ViewBinder viewBinder;
  final ImageADDialog dialog;

  ImageADDialogImageListener(ImageADDialog$$ViewBinder viewBinder, ImageADDialog dialog) {
    this.viewBinder = viewBinder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onImageClick();
  }
}
