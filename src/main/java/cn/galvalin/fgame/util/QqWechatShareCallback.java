package cn.galvalin.fgame.util;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 分享到各平台时针对不同平台使用不同的内容。
 */
class QqWechatShareCallback implements ShareContentCustomizeCallback {
    final ShareHelper shareHelper;

    QqWechatShareCallback(ShareHelper shareHelper) {
        this.shareHelper = shareHelper;
    }

    @Override
    public void onShare(Platform platform, Platform.ShareParams shareParams) {
        String platformName = platform.getName();
        if (QQ.NAME.equals(platformName)) {
            shareParams.setText(null);
            shareParams.setTitle(null);
            shareParams.setTitleUrl(null);
        } else if (Wechat.NAME.equals(platformName)) {
            shareParams.setShareType(Platform.SHARE_IMAGE);
            shareParams.setUrl(null);
        } else if (WechatMoments.NAME.equals(platformName)) {
            shareParams.setShareType(Platform.SHARE_IMAGE);
            shareParams.setUrl(null);
        }
    }
}
