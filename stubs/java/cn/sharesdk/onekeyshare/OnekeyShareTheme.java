// Stand-in for ShareSDK's onekeyshare UI module enum cn.sharesdk.onekeyshare.OnekeyShareTheme (the one theme the app uses).
package cn.sharesdk.onekeyshare;

import cn.sharesdk.onekeyshare.themes.classic.theme.FullScreenTheme;

public enum OnekeyShareTheme {
    FULLSCREEN;

    public OnekeyShareThemeImpl getImpl() {
        return new FullScreenTheme();
    }
}
