/*
 * Walks the external storage tree depth-first in the background and builds one ImageGroup for each
 * directory that directly holds image files. Each group is named after its directory and lists the
 * absolute image paths. The result goes into the inherited extra field and an error into
 * errorMessage, with a Boolean return. The inherited cancelled flag is checked on entry to each
 * directory.
 */
package cn.welverel.chooser;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 扫描外部存储中的图片，按所在目录分组；跳过隐藏目录和 Android 目录
 */
class ImageScanTask extends LoadImageTask
{
    private final Context context;

    ImageScanTask(Context context, LoadCallback callback)
    {
        // Keeps the application context rather than the caller's, so the task does not hold on to
        // an activity.
        this.context = context.getApplicationContext();
        setCallback(callback);
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        ArrayList<ImageGroup> groups = new ArrayList<ImageGroup>();
        File root = Environment.getExternalStorageDirectory();
        if (root == null || !root.isDirectory())
        {
            errorMessage = "no storage";
            return false;
        }
        scan(root, groups);
        extra = groups;
        return true;
    }

    private void scan(File dir, ArrayList<ImageGroup> groups)
    {
        File[] files = dir.listFiles();
        // An unreadable directory, whose listing is null, is skipped without an error; once
        // cancelled, no further directory is listed.
        if (files == null || cancelled)
        {
            return;
        }
        ImageGroup group = null;
        for (File file : files)
        {
            String name = file.getName();
            if (file.isDirectory())
            {
                // Directories starting with a dot, and any directory named Android, are skipped at
                // every depth.
                if (!name.startsWith(".") && !"Android".equals(name))
                {
                    scan(file, groups);
                }
            }
            else if (isImage(name))
            {
                // The group is created on the first image, so a directory without images adds
                // none. Its name is only the last path part, so two folders called Camera give two
                // groups with that name.
                if (group == null)
                {
                    group = new ImageGroup();
                    group.setDirName(dir.getName());
                    groups.add(group);
                }
                group.addImagePath(file.getAbsolutePath());
            }
        }
    }

    private static boolean isImage(String name)
    {
        // Locale.US keeps the lower-casing independent of the device language.
        String lower = name.toLowerCase(Locale.US);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png") || lower.endsWith(".gif")
                || lower.endsWith(".bmp") || lower.endsWith(".webp");
    }
}
