/*
 * Launches image acquisition for a result, either picking from a picker or taking a photo with the
 * camera. pickImage uses ACTION_OPEN_DOCUMENT with request 33 on KitKat and later,
 * ACTION_GET_CONTENT with 34 before it, and ImageChooserActivity with 37 when targetSdkHigh is
 * false; ImageResultHandler switches on these same codes. Any exception while starting a system
 * picker falls back to the built-in chooser with 37.
 */
package cn.welverel;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import cn.welverel.a.StorageUtils;
import cn.welverel.a.UriUtils;
import cn.welverel.chooser.ImageChooserActivity;

public class ImagePicker
{

    /**
     * 从系统、内置相册选取
     * 
     * @param activity 当前页面的Activity
     * @param targetSdkHigh true 时使用系统相册，false 时使用内置相册
     */
    public static void pickImage(Activity activity, boolean targetSdkHigh)
    {
        try
        {
            if (!targetSdkHigh)
            {
                startInternalChooser(activity, 37);
            }
            else
            {
                // Example: SDK_INT 18 takes GET_CONTENT with code 34, while SDK_INT 19 or higher
                // takes OPEN_DOCUMENT with code 33.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
                {
                    startGetContent(activity, 34);
                }
                else
                {
                    startOpenDocument(activity, 33);
                }
            }
        }
        catch (Exception e)
        {
            // 如果系统相册不存在，则选用内置相册
            startInternalChooser(activity, 37);
        }

    }

    private static void startGetContent(Activity activity, int requestCode)
    {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        activity.startActivityForResult(intent, requestCode);
    }

    private static void startOpenDocument(Activity activity, int requestCode)
    {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    private static void startInternalChooser(Activity activity, int requestCode)
    {
        Intent intent = new Intent(activity, ImageChooserActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * 调用系统相机拍摄照片
     * 
     * @param activity 当前页面的Activity
     * @param photoPath 拍摄后的照片要保存的路径
     */
    public static void takePhoto(Activity activity, String photoPath, int request)
    {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The camera starts only when StorageUtils reports the SD card available; otherwise a
        // toast is shown and no activity is launched.
        if (StorageUtils.isSdCardAvailable())
        {
            try
            {
                // Read permission on the output URI is granted only above M, matching
                // ImageCropper.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
                {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                // output to
                intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.getUriFromPath(activity, photoPath));
                activity.startActivityForResult(intent, request);
            }
            catch (Exception e)
            {
                // A failure while building the output URI or starting the camera is logged and
                // reported with a toast instead of propagating to the caller.
                e.printStackTrace();
                if (activity != null)
                {
                    Toast.makeText(activity, R.string.device_not_suport_take_picture, Toast.LENGTH_SHORT).show();
                }
            }
        }
        else
        {
            if (activity != null)
            {
                Toast.makeText(activity, R.string.sd_invailable, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
