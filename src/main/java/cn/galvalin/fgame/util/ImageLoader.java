package cn.galvalin.fgame.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

public class ImageLoader {

    public interface ImageLoadCallback {
        void onSuccess(Bitmap bitmap);

        void onFailure();
    }

    /**
     * A null url leaves the view showing whatever it had before.
     */
    public static void setImageUrl(SimpleDraweeView simpleDraweeView, String url) {
        if (url != null) {
            simpleDraweeView.setImageURI(Uri.parse(url));
        }
    }

    /**
     * Passes 0×0, so no resize is requested.
     */
    public static void loadBitmap(Context context, String url, final ImageLoadCallback callback) {
        Uri uri = Uri.parse(url);
        BitmapLoadSubscriber subscriber = new BitmapLoadSubscriber(callback);
        fetchBitmap(context, uri, 0, 0, subscriber);
    }

    /**
     * A resize is applied only when both width and height are positive. A single positive
     * dimension is ignored.
     */
    public static void fetchBitmap(Context context, Uri imageUri, int width, int height, com.facebook.d.h dataSubscriber) {
        com.facebook.imagepipeline.e.c_2 imagePipeline = com.facebook.drawee.a.a.a_2.b();
        com.facebook.imagepipeline.l.b_2 request = com.facebook.imagepipeline.l.b_2.a(imageUri);
        if (width > 0 && height > 0) {
            request.a(new com.facebook.imagepipeline.d.d_2(width, height));
        }
        com.facebook.d.e_2<com.facebook.c.i.a_2<com.facebook.imagepipeline.h.b_2>> dataSource = imagePipeline.b(request.l(), context);
        dataSource.a(dataSubscriber, com.facebook.c.c.a_2.a());
    }
}
