/*
 * Uploads the current user's avatar image to Qiniu storage. It loads the image with rotation
 * applied and, when it is over 500 KB, compresses it into a cache temp file. It then calls
 * UploadManager.put with a key built from the user id and the current time. UploadResultHandler
 * gets the completion, builds the image URL from the config prefix and the key, reports to the
 * UploadCallback, and deletes the temp file when that file was the one uploaded.
 */
package cn.galvalin.fgame.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.qiniu.android.storage.UploadManager;

import cn.welverel.ImagePaths;
import cn.galvalin.common.util.BitmapUtil;
import cn.galvalin.common.util.FileUtil;
import cn.galvalin.common.util.MD5Util;
import cn.galvalin.fgame.model.entity.PreConfig;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;

/**
 * 头像上传工具类
 */
public class AvatarUploader {

    public interface UploadCallback {
        void onSuccess(String imageUrl);
        void onFailure();
    }

    public static void uploadAvatar(PreConfig config, Context context, String filePath, UploadCallback callback) {
        String uploadToken = config.token;
        String imagePreUrl = config.qiniuPre;

        String imageFile = filePath;
        // Every upload uses this same fixed temp path, and it is prepared before any compression
        // writes into it.
        String tempPic = ImagePaths.cacheDir + "avatar_pic.tmp";
        FileUtil.prepareFile(tempPic, 1);

        boolean compressed = false;
        Bitmap bitmap = BitmapUtil.loadRotatedBitmap(filePath);
        // The first test measures decoded pixel bytes, not file size: a 1000x1000 bitmap at 4
        // bytes per pixel is about 3906 KB and goes to compressBitmap. The file-size test runs
        // only when the bitmap is null or at most 500 KB decoded.
        if (bitmap != null && bitmap.getByteCount() / 1024 > 500) {
            compressed = BitmapUtil.compressBitmap(bitmap, tempPic, 500);
        } else if (FileUtil.getFileSize(filePath) / 1024 > 500) {
            compressed = BitmapUtil.compressFile(filePath, tempPic, 500);
        }
        if (null != bitmap) {
            bitmap.recycle();
        }
        // If no compression ran, or it returned false, the original path is uploaded, and
        // UploadResultHandler then leaves that file alone.
        if (compressed) {
            imageFile = tempPic;
        }

        // The key is the MD5 of "vp", the user id and the current milliseconds, not of the file's
        // bytes.
        String fileMD5 = generateFileKey();
        UploadManager uploader = new UploadManager();
        UploadResultHandler handler = new UploadResultHandler(callback, imagePreUrl, imageFile, tempPic);
        uploader.put(imageFile, fileMD5, uploadToken, handler, null);
    }

    private static String generateFileKey() {
        return MD5Util.MD5(String.format("vp%s%s", UserSessionManager.getInstance().getUser().userId, System.currentTimeMillis()));
    }

}
