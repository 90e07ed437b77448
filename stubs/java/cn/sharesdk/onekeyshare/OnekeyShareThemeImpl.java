// Stand-in for ShareSDK's onekeyshare UI module class cn.sharesdk.onekeyshare.OnekeyShareThemeImpl: holds what
// OnekeyShare collected, turns it into a platform's ShareParams and shares; the result is shown as a toast.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public abstract class OnekeyShareThemeImpl implements PlatformActionListener {
    protected HashMap<String, Object> shareParamsMap;
    protected ShareContentCustomizeCallback customizeCallback;
    protected boolean silent;
    protected Context context;

    public void show(Context context) {
        this.context = context.getApplicationContext();
        showPlatformPage(context);
    }

    protected abstract void showPlatformPage(Context context);

    public abstract void showEditPage(Context context, Platform platform, Platform.ShareParams sp);

    // No share client apps are installed here, so nothing shares through a client.
    boolean isUseClientToShare(Platform platform) {
        return false;
    }

    Platform.ShareParams formateShareData(Platform platform) {
        // The real module shapes params per platform; this stub gives each platform the same copy,
        // typed webpage if url is set, else image if any image is set, else text.
        Platform.ShareParams sp = new Platform.ShareParams(shareParamsMap);
        if (shareParamsMap.get("url") != null) {
            sp.setShareType(Platform.SHARE_WEBPAGE);
        } else if (shareParamsMap.get("imagePath") != null || shareParamsMap.get("imageUrl") != null) {
            sp.setShareType(Platform.SHARE_IMAGE);
        } else {
            sp.setShareType(Platform.SHARE_TEXT);
        }
        return sp;
    }

    void shareSilently(Platform platform) {
        Platform.ShareParams sp = formateShareData(platform);
        if (customizeCallback != null) {
            customizeCallback.onShare(platform, sp);
        }
        share(platform, sp);
    }

    protected void share(Platform platform, Platform.ShareParams sp) {
        platform.setPlatformActionListener(this);
        platform.share(sp);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
