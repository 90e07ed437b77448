/*
 * Wraps Fresco's image pipeline. setImageUrl hands a URL to a SimpleDraweeView, and loadBitmap
 * fetches a decoded image outside any view, delivering the Bitmap through BitmapLoadSubscriber to
 * an ImageLoadCallback. fetchBitmap builds the request, adds resizing only when both sizes are
 * positive, and subscribes on the caller-thread executor.
 */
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

    public static void setImageUrl(SimpleDraweeView simpleDraweeView, String url) {
        // A null url is ignored, and the view keeps what it showed before.
        if (url != null) {
            simpleDraweeView.setImageURI(Uri.parse(url));
        }
    }

    public static void loadBitmap(Context context, String url, final ImageLoadCallback callback) {
        Uri uri = Uri.parse(url);
        BitmapLoadSubscriber subscriber = new BitmapLoadSubscriber(callback);
        // Passing 0x0 means no resize options, so the image is decoded at its own size.
        fetchBitmap(context, uri, 0, 0, subscriber);
    }

    public static void fetchBitmap(Context context, Uri imageUri, int width, int height, com.facebook.datasource.DataSubscriber<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSubscriber) {
        com.facebook.imagepipeline.core.ImagePipeline imagePipeline = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline();
        com.facebook.imagepipeline.request.ImageRequestBuilder request = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(imageUri);
        if (width > 0 && height > 0) {
            request.setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(width, height));
        }
        com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(request.build(), context);
        // With CallerThreadExecutor, the subscriber runs on whatever thread the pipeline delivers
        // on, so UI work in ImageLoadCallback may need posting to the main thread.
        dataSource.subscribe(dataSubscriber, com.facebook.common.executors.CallerThreadExecutor.getInstance());
    }
}
