package cn.galvalin.fgame.util;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 分享到各平台时针对不同平台使用不同的内容。
 */
class TextShareCallback implements ShareContentCustomizeCallback {
    final ShareHelper shareHelper;

    TextShareCallback(ShareHelper shareHelper) {
        this.shareHelper = shareHelper;
    }

    @Override
    public void onShare(Platform platform, Platform.ShareParams shareParams) {
        String platformName = platform.getName();
        if (SinaWeibo.NAME.equals(platformName)) {
            shareParams.setText(shareHelper.text);
        } else if (QQ.NAME.equals(platformName) || Wechat.NAME.equals(platformName) || WechatMoments.NAME.equals(platformName)) {
            shareParams.setShareType(Platform.SHARE_TEXT);
            shareParams.setText(shareHelper.text);
        }
    }
}
