/*
 * Delivers a loaded thumbnail to the album grid by finding the view whose tag equals the image
 * path; a null bitmap, or no view still tagged with that path, is ignored.
 */
package cn.welverel.chooser;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * <p/>
 * <b>Description:</b> 图片读取后的回调
 */
class ThumbnailCallback implements ImageLoader.Callback
{
    final ImageGroupAdapter adapter;

    ThumbnailCallback(ImageGroupAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap, String path)
    {
        ImageView view = (ImageView) adapter.gridView.findViewWithTag(path);

        if (bitmap != null && view != null)
        {
            view.setImageBitmap(bitmap);
        }
    }
}
