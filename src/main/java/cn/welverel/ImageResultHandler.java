/*
 * Routes activity results for the picker, camera and crop request codes through a lazily created
 * singleton. Results for 33, 34, 36 and 37 are turned into a source URI and sent to a 640 by 640
 * crop under code 35. Code 35 then reports the fixed crop output path to the callback. Results
 * other than RESULT_OK are ignored, and the callback is not told.
 */
package cn.welverel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import cn.welverel.a.UriUtils;

import java.io.File;

public class ImageResultHandler
{
    private static ImageResultHandler instance;

    public static ImageResultHandler getInstance()
    {
        if (instance == null)
        {
            instance = new ImageResultHandler();
        }
        return instance;
    }

    public void onActivityResult(final Activity activity, int requestCode, int resultCode, Intent data,
            ImageResultCallback callback)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            switch (requestCode)
            {
            case 33:
            {
                // Android 4.4 Up
                if (data != null)
                {
                    // The picked content URI is converted to a file path and back to a URI through
                    // UriUtils; a null path means the pick failed, and the callback gets
                    // onPickFailed(false), false meaning the system picker.
                    String path = UriUtils.getPathFromUri(activity, data.getData());
                    if (path == null)
                    {
                        Toast.makeText(activity, R.string.select_picture_error_please_retry, Toast.LENGTH_SHORT).show();
                        if (callback != null)
                        {
                            callback.onPickFailed(false);
                        }
                        break;
                    }
                    Uri uri = UriUtils.getUriFromPath(activity, path);

                    cropImage(activity, uri, Uri.fromFile(new File(ImagePaths.cropOutputFile)), 640, 640, 35);
                }
                break;
            }

            case 34:
            {
                // Android 4.4 Low
                if (data != null)
                {
                    // Below KitKat the returned URI goes to the crop as it is, without the path
                    // round trip.
                    cropImage(activity, data.getData(), Uri.fromFile(new File(ImagePaths.cropOutputFile)), 640, 640,
                            35);
                }
                break;
            }

            case 35:
            {
                if (callback != null)
                {
                    callback.onImageSelected(ImagePaths.cropOutputFile);
                }
                break;
            }

            case 36:
            {
                // Camera result: the photo is read from cameraCropFile, so the capture must have
                // been written to that path.
                Uri uri = UriUtils.getUriFromPath(activity, ImagePaths.cameraCropFile);
                cropImage(activity, uri, Uri.fromFile(new File(ImagePaths.cropOutputFile)), 640, 640, 35);

                break;
            }

            case 37:
            {
                // The built-in chooser returns the chosen file path in the extra_path extra, not
                // as the Intent data.
                String imgPath = data.getStringExtra("extra_path");
                Uri uri = UriUtils.getUriFromPath(activity, imgPath);
                cropImage(activity, uri, Uri.fromFile(new File(ImagePaths.cropOutputFile)), 640, 640, 35);

                break;
            }

            default:
                break;
            }

        }
    }

    /**
     * Tries the system crop intent first; if starting it throws, for example when no activity
     * handles the crop action, the library crop runs with the same arguments.
     */
    private void cropImage(Activity activity, Uri uri, Uri dest, int width, int height, int request)
    {
        try
        {
            ImageCropper.crop(activity, uri, dest, width, height, request);
        }
        catch (Exception e)
        {
            ImageCropper.cropWithLibrary(activity, uri, dest, width, height, request);
        }
    }
}
