// Stand-in for ShareSDK's cn.sharesdk.framework.Platform and Platform.ShareParams.
// share() keeps the params (getSharedParams) and reports completion to the action listener.
package cn.sharesdk.framework;

import java.util.HashMap;

public abstract class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;
    private ShareParams sharedParams;

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        sharedParams = params;
        if (listener != null) {
            // The real SDK reports success, error or cancel once the platform answers; this stub
            // always reports onComplete at once, on the caller's thread, with an empty result.
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    /** What the last share() handed to this platform, or null. */
    public ShareParams getSharedParams() {
        return sharedParams;
    }

    public static class ShareParams {
        private final HashMap<String, Object> params;

        public ShareParams(HashMap<String, Object> params) {
            this.params = new HashMap<>(params);
        }

        public void setText(String text) { params.put("text", text); }
        public void setTitle(String title) { params.put("title", title); }
        public void setTitleUrl(String titleUrl) { params.put("titleUrl", titleUrl); }
        public void setUrl(String url) { params.put("url", url); }
        public void setShareType(int shareType) { params.put("shareType", shareType); }

        public HashMap<String, Object> toMap() {
            return params;
        }
    }
}
