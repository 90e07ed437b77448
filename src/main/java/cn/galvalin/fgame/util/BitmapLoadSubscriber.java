package cn.galvalin.fgame.util;

import android.graphics.Bitmap;

/**
 * Passes the decoded bitmap to the callback, or reports failure.
 */
final class BitmapLoadSubscriber extends com.facebook.d.d_2<com.facebook.c.i.a_2<com.facebook.imagepipeline.h.b_2>> {
    final ImageLoader.ImageLoadCallback callback;

    BitmapLoadSubscriber(ImageLoader.ImageLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(com.facebook.d.e_2<com.facebook.c.i.a_2<com.facebook.imagepipeline.h.b_2>> dataSource) {
        // Returns early with no callback unless dataSource.b() holds.
        if (!dataSource.b()) {
            return;
        }
        com.facebook.c.i.a_2<com.facebook.imagepipeline.h.b_2> ref = dataSource.d();
        if (ref != null) {
            com.facebook.c.i.a_2<com.facebook.imagepipeline.h.b_2> imageReference = ref.b();
            // Both references are closed as soon as the callback returns. The callback should not
            // keep the bitmap beyond its own call.
            try {
                com.facebook.imagepipeline.h.b_2 image = imageReference.a();
                Bitmap bitmap = image.d();
                // A recycled or missing bitmap produces neither onSuccess nor onFailure.
                if (bitmap != null && !bitmap.isRecycled() && callback != null) {
                    callback.onSuccess(bitmap);
                }
            } finally {
                ref.close();
                imageReference.close();
            }
        }
    }

    @Override
    public void b(com.facebook.d.e_2<com.facebook.c.i.a_2<com.facebook.imagepipeline.h.b_2>> dataSource) {
        if (callback != null) {
            callback.onFailure();
        }
    }
}
