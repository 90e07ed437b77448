/*
 * Starts an image crop for a result, either through the system crop intent action or through an
 * intent built by CropBuilder. Both paths first ensure a .nomedia marker in the temp image
 * directory. Both ask for scaled JPEG output written to destUri rather than returned bitmap data,
 * and both deliver the outcome under the given request code. The overloads without ratio arguments
 * fix the aspect ratio at 1:1.
 */
package cn.welverel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import cn.welverel.a.CacheUtils;
import cn.welverel.crop.CropBuilder;

public class ImageCropper
{

    public static void crop(Activity activity, Uri sourceUri, Uri destUri, int width, int height, int request)
    {
        cropWithIntent(activity, sourceUri, destUri, width, height, 1, 1, request);
    }

    public static void cropWithIntent(Activity activity, Uri sourceUri, Uri destUri, int width, int height, int ratioX,
            int ratioY, int request)
    {
        CacheUtils.createNoMedia(ImagePaths.tempDir);
        Intent intent = new Intent("com.android.camera.action.CROP");
        // On releases above M the crop activity is granted read access to the source URI; earlier
        // releases start it without the flag.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
        {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        intent.setDataAndType(sourceUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", ratioX);
        intent.putExtra("aspectY", ratioY);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra("output", destUri);
        // With return-data false the cropped image is expected at destUri, not inside the result
        // Intent, which is why a destination is always passed.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("scaleUpIfNeeded", true);

        activity.startActivityForResult(intent, request);
    }

    public static void cropWithLibrary(Activity activity, Uri sourceUri, Uri destUri, int width, int height,
            int request)
    {
        cropWithLibrary(activity, sourceUri, destUri, width, height, 1, 1, request);
    }

    public static void cropWithLibrary(Activity activity, Uri sourceUri, Uri destUri, int width, int height, int ratioX,
            int ratioY, int request)
    {
        // Same preparation as the intent path, so the .nomedia marker exists whichever crop route
        // runs.
        CacheUtils.createNoMedia(ImagePaths.tempDir);
        CropBuilder builder = new CropBuilder(ratioX, ratioY, width, height, destUri);
        builder.setOutputFormat(Bitmap.CompressFormat.JPEG.toString());
        builder.setQuality(100);
        builder.setReturnData(false);
        builder.setScale(true);
        builder.setScaleUpIfNeeded(true);
        builder.setSourceUri(sourceUri);

        activity.startActivityForResult(builder.createIntent(activity), request);
    }
}
