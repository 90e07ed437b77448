/*
 * Receives the end of the image scan and hands the group list to ImageChooserActivity.showImages;
 * a failed scan, or an extra that is null or not an ArrayList, shows a retry toast instead.
 */
package cn.welverel.chooser;

import android.widget.Toast;

import cn.welverel.R;

import java.util.ArrayList;

class ImageChooserCallback implements LoadCallback
{
    final ImageChooserActivity activity;

    ImageChooserCallback(ImageChooserActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLoadFinished(boolean result, String errorInfo, Object extra)
    {
        if (result && extra != null && extra instanceof ArrayList<?>)
        {
            ArrayList<ImageGroup> items = (ArrayList<ImageGroup>) extra;
            activity.showImages(items);
        }
        else
        {
            Toast.makeText(activity, R.string.select_picture_error_please_retry, Toast.LENGTH_SHORT).show();
        }
    }
}
