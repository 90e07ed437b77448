/*
 * Adapts a Fresco decoded-image data source to ImageLoader.ImageLoadCallback. Once the source
 * finishes, it hands the underlying Bitmap to onSuccess if that bitmap is present and not
 * recycled. It reports onFailure when the result is not a CloseableBitmap or when the source
 * fails. ImageLoader.loadBitmap creates it and subscribes it on the caller-thread executor.
 */
package cn.galvalin.fgame.util;

import android.graphics.Bitmap;

final class BitmapLoadSubscriber extends com.facebook.datasource.BaseDataSubscriber<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> {
    final ImageLoader.ImageLoadCallback callback;

    BitmapLoadSubscriber(ImageLoader.ImageLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNewResultImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
        // Returns early with no callback until the data source has finished.
        if (!dataSource.isFinished()) {
            return;
        }
        com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage> ref = dataSource.getResult();
        if (ref != null) {
            // The clone is this method's own reference while the callback runs; both it and the
            // result reference are closed in finally.
            com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage> imageReference = ref.clone();
            try {
                com.facebook.imagepipeline.image.CloseableImage closeableImage = imageReference.get();
                if (!(closeableImage instanceof com.facebook.imagepipeline.image.CloseableBitmap)) {
                    if (callback != null) {
                        callback.onFailure();
                    }
                    return;
                }
                com.facebook.imagepipeline.image.CloseableBitmap image = (com.facebook.imagepipeline.image.CloseableBitmap) closeableImage;
                Bitmap bitmap = image.getUnderlyingBitmap();
                // A null result reference, or a null or recycled bitmap, produces no callback at
                // all.
                if (bitmap != null && !bitmap.isRecycled() && callback != null) {
                    callback.onSuccess(bitmap);
                }
            } finally {
                // Once both references are closed, the pipeline may release the bitmap, so
                // onSuccess has to copy it if it needs it later.
                ref.close();
                imageReference.close();
            }
        }
    }

    @Override
    public void onFailureImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
        if (callback != null) {
            callback.onFailure();
        }
    }
}
