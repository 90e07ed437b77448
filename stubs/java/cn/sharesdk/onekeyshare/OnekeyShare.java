// Stand-in for ShareSDK's onekeyshare UI module class cn.sharesdk.onekeyshare.OnekeyShare: collects the share
// content and opens the theme's platform page.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

public class OnekeyShare {
    private final HashMap<String, Object> params = new HashMap<>();
    private final ArrayList<CustomerLogo> customerLogos = new ArrayList<>();
    private OnekeyShareTheme theme = OnekeyShareTheme.FULLSCREEN;
    private ShareContentCustomizeCallback customizeCallback;
    private boolean silent;

    public void setImagePath(String imagePath) { params.put("imagePath", imagePath); }
    public void setTitle(String title) { params.put("title", title); }
    public void setText(String text) { params.put("text", text); }
    public void setSite(String site) { params.put("site", site); }
    public void setSiteUrl(String siteUrl) { params.put("siteUrl", siteUrl); }
    public void setUrl(String url) { params.put("url", url); }
    public void setImageUrl(String imageUrl) { params.put("imageUrl", imageUrl); }

    public void setTheme(OnekeyShareTheme theme) {
        this.theme = theme;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.customizeCallback = callback;
    }

    // Kept with the content; the full-screen page shows no extra logos.
    public void setCustomerLogo(CustomerLogo logo) {
        // The real module adds such logos to its share page; here they are only collected, because
        // show() never passes them on.
        customerLogos.add(logo);
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void show(Context context) {
        OnekeyShareThemeImpl impl = theme.getImpl();
        impl.shareParamsMap = params;
        impl.customizeCallback = customizeCallback;
        impl.silent = silent;
        impl.show(context);
    }
}
