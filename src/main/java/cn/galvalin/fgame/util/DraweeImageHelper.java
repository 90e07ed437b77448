package cn.galvalin.fgame.util;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

public class DraweeImageHelper {

    public static void setImageFromFile(SimpleDraweeView simpleDraweeView, String imagePath, boolean evictFromCache) {
        Uri imagePathUrl = Uri.parse("file://" + imagePath);
        // Evicting lets a file rewritten at the same path show its new content instead of the
        // cached decode for that URI.
        if (evictFromCache) {
            // 从Fresco缓存中清除该图片
            com.facebook.imagepipeline.core.ImagePipeline imagePipeline = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline();
            imagePipeline.evictFromCache(imagePathUrl);
        }

        simpleDraweeView.setImageURI(imagePathUrl);
    }

    /**
     * The resource id is placed as the URI path under the res scheme.
     */
    public static void setImageFromResource(SimpleDraweeView simpleDraweeView, int actId) {
        simpleDraweeView.setImageURI(new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(actId))
                .build());
    }

}
