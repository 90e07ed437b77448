/*
 * Completion handler for the Qiniu upload started by AvatarUploader. A successful ResponseInfo
 * gives the callback the URL prefix + "/" + key; anything else, including a null info, reports
 * failure. Afterwards it deletes the uploaded file only if that file is the compression temp file,
 * so the user's original image is left in place.
 */
package cn.galvalin.fgame.util;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

import cn.galvalin.common.util.FileUtil;

final class UploadResultHandler implements UpCompletionHandler {
    final AvatarUploader.UploadCallback callback;

    final String prefix;

    final String filePath;

    final String tempPath;

    UploadResultHandler(AvatarUploader.UploadCallback callback, String prefix, String filePath, String tempPath) {
        this.callback = callback;
        this.prefix = prefix;
        this.filePath = filePath;
        this.tempPath = tempPath;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        if (info != null && info.isOK()) {
            if (callback != null) {
                callback.onSuccess(prefix + "/" + key);
            }
        } else {
            if (callback != null) {
                callback.onFailure();
            }
        }

        // This cleanup runs after the callback, on success and on failure alike.
        if (filePath.equals(tempPath)) {
            FileUtil.deleteFile(tempPath);
        }
    }

}
