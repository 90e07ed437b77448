// Stand-in for ShareSDK's onekeyshare UI module class cn.sharesdk.onekeyshare.OnekeySharePage: base of the
// theme's pages, asking the theme for the share state.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

import com.mob.tools.FakeActivity;

public class OnekeySharePage extends FakeActivity {
    private final OnekeyShareThemeImpl impl;

    public OnekeySharePage(OnekeyShareThemeImpl impl) {
        this.impl = impl;
    }

    protected boolean isSilent() {
        return impl.silent;
    }

    protected boolean isUseClientToShare(Platform platform) {
        return impl.isUseClientToShare(platform);
    }

    protected void shareSilently(Platform platform) {
        impl.shareSilently(platform);
    }

    protected Platform.ShareParams formateShareData(Platform platform) {
        return impl.formateShareData(platform);
    }

    protected ShareContentCustomizeCallback getCustomizeCallback() {
        return impl.customizeCallback;
    }
}
