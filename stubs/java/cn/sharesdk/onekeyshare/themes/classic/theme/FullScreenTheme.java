// Stand-in for the onekeyshare UI module's full-screen theme, whose platform page is the app's own
// FullScreenPlatformPage. The module's edit page is not part of the stand-in: showEditPage shares as given.
package cn.sharesdk.onekeyshare.themes.classic.theme;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShareThemeImpl;

public class FullScreenTheme extends OnekeyShareThemeImpl {
    @Override
    protected void showPlatformPage(Context context) {
        new FullScreenPlatformPage(this).show(context, null);
    }

    @Override
    public void showEditPage(Context context, Platform platform, Platform.ShareParams sp) {
        share(platform, sp);
    }
}
