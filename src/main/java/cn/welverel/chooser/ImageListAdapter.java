/*
 * Adapts a list of image paths to a grid of thumbnails a third of the screen wide. Each thumbnail
 * view is tagged with its path before ImageLoader is asked for a bitmap. A bitmap returned at once
 * is shown; otherwise a placeholder is shown and a ListThumbnailCallback is handed to the loader.
 */
package cn.welverel.chooser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.welverel.R;
import cn.welverel.a.StorageUtils;

import java.util.ArrayList;

/**
 * <p/>
 * <b>Description:</b> 单类图片列表适配器
 */
public class ImageListAdapter extends BaseAdapter
{

    private Context context = null;
    private ArrayList<String> paths = new ArrayList<String>();
    /**
     * Package-visible, as in ImageGroupAdapter, so the grid can be searched by tag.
     */
    View gridView = null;
    private Point itemSize;


    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position)
    {
        return getPath(position);
    }

    public ImageListAdapter(Context context, ArrayList<String> paths, View gridView)
    {
        this.paths = paths;
        this.context = context;
        this.gridView = gridView;
        // Example: a 1080-pixel-wide screen gives 360-pixel cells; integer division drops any
        // remainder.
        int itemW = StorageUtils.getScreenSize(context)[0] / 3;
        int itemH = StorageUtils.dpToPx(context, 150);
        this.itemSize = new Point(itemW, itemH);
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount()
    {
        return paths.size();
    }

    public String getPath(int pos)
    {
        String group;
        if (pos >= 0 && pos <= paths.size())
        {
            group = paths.get(pos);
        }
        else
        {
            group = null;
        }
        return group;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;

        // Only a fresh cell is inflated; a recycled one brings its holder in the tag.
        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.griditem_image_chooser_detail, null);
            holder.thumbnail = (MyImageView) convertView.findViewById(R.id.list_item_iv);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        String path = getPath(position);
        // Tagging before loading lets a later result find only the cell still showing this path.
        holder.thumbnail.setTag(path);

        Bitmap bp = ImageLoader.getInstance().loadBitmap(path, itemSize, new ListThumbnailCallback(this));
        if (bp != null)
        {
            holder.thumbnail.setImageBitmap(bp);
        }
        else
        {
            // The placeholder covers the cell while no bitmap has been returned yet.
            holder.thumbnail.setImageResource(R.drawable.pic_thumb);
        }

        return convertView;
    }

    static class ViewHolder
    {
        public MyImageView thumbnail;
    }
}
