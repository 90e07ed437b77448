/*
 * Converts between file paths and Uris. A path becomes a file Uri. getPathFromUri returns a file
 * Uri's path directly, rewrites media-provider document Uris to an images content Uri, and for
 * content Uris reads the file path column from the media store.
 */
package cn.welverel.a;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;

/**
 * 文件路径与 Uri 互转
 */
public class UriUtils
{

    public static Uri getUriFromPath(Context context, String path)
    {
        // The context is not used.
        return Uri.fromFile(new File(path));
    }

    /**
     * file Uri 直接取路径；媒体库文档与 content Uri 从媒体库查询文件路径，查不到返回 null
     */
    public static String getPathFromUri(Context context, Uri uri)
    {
        if (uri == null)
        {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme()))
        {
            return uri.getPath();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri))
        {
            // 媒体库文档的 id 形如 "image:123"
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            // Only documents from the media documents provider that have an id after the colon are
            // rewritten; any other document Uri gives null.
            if (split.length < 2 || !"com.android.providers.media.documents".equals(uri.getAuthority()))
            {
                return null;
            }
            // The numeric part after the colon becomes the row id in the external images table, so
            // image:123 becomes that table's Uri ending in 123.
            uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(split[1]));
        }
        if ("content".equalsIgnoreCase(uri.getScheme()))
        {
            Cursor cursor = null;
            try
            {
                // Only the DATA column is requested, so getString(0) reads the path from the first
                // row.
                cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null,
                        null, null);
                if (cursor != null && cursor.moveToFirst())
                {
                    return cursor.getString(0);
                }
            }
            catch (Exception e)
            {
                // Query failures are logged and fall through to the null result; the cursor is
                // still closed in finally.
                e.printStackTrace();
            }
            finally
            {
                if (cursor != null)
                {
                    cursor.close();
                }
            }
        }
        // Reached for any other scheme, for an empty cursor and after a failed query.
        return null;
    }
}
