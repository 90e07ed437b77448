/*
 * Adapts a list of ImageGroup albums to a grid, one cell per group showing its cover thumbnail,
 * directory name and image count. Each thumbnail view is tagged with its cover path before the
 * shared ImageLoader is asked for a bitmap. A bitmap returned at once is shown; otherwise a
 * placeholder is shown and ThumbnailCallback later finds the view by that tag in the grid. Cells
 * are recycled through a ViewHolder stored as the view's tag.
 */
package cn.welverel.chooser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.welverel.R;
import cn.welverel.a.StorageUtils;

import java.util.List;

/**
 * <p/>
 * <b>Description:</b> 不同目录图片列表适配
 */
public class ImageGroupAdapter extends BaseAdapter
{

    private Context context = null;
    private List<ImageGroup> groups = null;
    /**
     * Package-visible so that ThumbnailCallback can search it for the view tagged with a loaded
     * path.
     */
    View gridView = null;
    private int itemWidth;
    private int itemHeight;
    private Point itemSize;


    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position)
    {
        return getGroup(position);
    }

    public ImageGroupAdapter(Context context, List<ImageGroup> groups, View gridView)
    {
        this.groups = groups;
        this.context = context;
        this.gridView = gridView;
        //设置分组图片显示宽度为屏幕宽度的一半
        itemWidth = StorageUtils.getScreenSize(context)[0] / 2;
        // The requested thumbnail size is half the screen width by StorageUtils.dpToPx(150); for
        // example, a 1080-pixel-wide screen gives a width of 540.
        itemHeight = StorageUtils.dpToPx(context, 150);
        itemSize = new Point(itemWidth, itemHeight);
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount()
    {
        return groups.size();
    }

    public ImageGroup getGroup(int pos)
    {
        ImageGroup group;
        if (pos >= 0 && pos <= groups.size())
        {
            group = groups.get(pos);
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

        // A new cell is inflated and its child views looked up once; a recycled cell reuses the
        // holder kept in its tag.
        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.griditem_image_chooser, null);
            holder.thumbnail = (MyImageView) convertView.findViewById(R.id.group_item_image_iv);
            holder.nameView = (TextView) convertView.findViewById(R.id.group_item_title_tv);
            holder.countView = (TextView) convertView.findViewById(R.id.group_item_count_tv);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        ImageGroup group = getGroup(position);
        if (group != null)
        {
            String path = group.getFirstImagePath();
            holder.nameView.setText(group.getDirName());
            holder.countView.setText(context.getString(R.string.image_count, group.getImageCount()));

            // The tag is set before loading so that a late callback reaches only a view still
            // showing this path; a recycled cell retagged with another path is no longer found.
            holder.thumbnail.setTag(path);
            Bitmap bp = ImageLoader.getInstance()
                    .loadBitmap(path, itemSize, new ThumbnailCallback(this));
            if (bp != null)
            {
                holder.thumbnail.setImageBitmap(bp);
            }
            else
            {
                // The placeholder stays until the loader's callback supplies the bitmap.
                holder.thumbnail.setImageResource(R.drawable.pic_thumb);
            }
        }

        return convertView;
    }

    static class ViewHolder
    {
        public MyImageView thumbnail;
        public TextView nameView;
        public TextView countView;
    }

}
