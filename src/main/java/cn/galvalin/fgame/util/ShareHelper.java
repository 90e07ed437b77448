package cn.galvalin.fgame.util;

import android.app.Activity;

import cn.galvalin.fgame.R;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.CustomerLogo;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

public class ShareHelper {
    private Activity activity;
    private OnekeyShare shareMenu;
    private String imagePath;
    private int callbackType;

    String titlePrefix = "";
    String title = "";
    String text = "";
    String url = "";
    String imageUrl = "";

    private String appName;
    private String siteUrl;

    private OnekeyShareTheme theme = OnekeyShareTheme.FULLSCREEN;

    private final ShareContentCustomizeCallback qqWechatCallback = new QqWechatShareCallback(this);
    private final ShareContentCustomizeCallback fullCallback = new FullShareCallback(this);
    private final ShareContentCustomizeCallback textCallback = new TextShareCallback(this);

    private ShareContentCustomizeCallback defaultCallback = qqWechatCallback;

    public ShareHelper(Activity activity) {
        this.activity = activity;
        this.appName = activity.getString(R.string.app_name);
        this.siteUrl = activity.getString(R.string.site_url);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 选择分享内容回调：1使用qqWechatCallback，2使用fullCallback，3使用textCallback，其他值使用默认的qqWechatCallback.
     */
    public void setCallbackType(int callbackType) {
        this.callbackType = callbackType;
    }

    public void show() {
        showWithLogo(null);
    }

    public void showWithLogo(CustomerLogo logo) {
        ShareSDK.initSDK(activity);
        shareMenu = new OnekeyShare();
        shareMenu.setImagePath(imagePath);
        shareMenu.setTitle(title);
        shareMenu.setText(text);
        shareMenu.setSite(appName);
        shareMenu.setSiteUrl(siteUrl);
        shareMenu.setUrl(url);
        shareMenu.setImageUrl(imageUrl);

        shareMenu.setTheme(theme);

        if (callbackType == 1) {
            shareMenu.setShareContentCustomizeCallback(qqWechatCallback);
        } else if (callbackType == 2) {
            shareMenu.setShareContentCustomizeCallback(fullCallback);
        } else if (callbackType == 3) {
            shareMenu.setShareContentCustomizeCallback(textCallback);
        } else {
            shareMenu.setShareContentCustomizeCallback(defaultCallback);
        }
        if (logo != null) {
            shareMenu.setCustomerLogo(logo);
        }
        shareMenu.setSilent(false);
        shareMenu.show(activity);
    }
}
