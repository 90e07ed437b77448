/*
 * Puts a loaded thumbnail into the grid cell whose tag equals the image path.
 */
package cn.welverel.chooser;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 单目录图片列表的缩略图回调，按路径 tag 找到仍显示该图片的格子
 */
class ListThumbnailCallback implements ImageLoader.Callback
{
    final ImageListAdapter adapter;

    ListThumbnailCallback(ImageListAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap, String path)
    {
        // A cell reused for another image carries a different tag and is not found, so a late
        // bitmap is dropped instead of landing on the wrong cell.
        ImageView view = (ImageView) adapter.gridView.findViewWithTag(path);
        if (bitmap != null && view != null)
        {
            view.setImageBitmap(bitmap);
        }
    }
}
