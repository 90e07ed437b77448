package cn.galvalin.fgame.util;

import cn.galvalin.common.util.StringUtils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 分享到各平台时针对不同平台使用不同的内容。
 */
class FullShareCallback implements ShareContentCustomizeCallback {
    final ShareHelper shareHelper;

    FullShareCallback(ShareHelper shareHelper) {
        this.shareHelper = shareHelper;
    }

    @Override
    public void onShare(Platform platform, Platform.ShareParams shareParams) {
        String platformName = platform.getName();
        if (SinaWeibo.NAME.equals(platformName)) {
            shareParams.setText(String.format("%s。%s", shareHelper.text, shareHelper.url));
            shareParams.setShareType(Platform.SHARE_IMAGE);
            if (!StringUtils.isBlank(shareHelper.imageUrl)) {
                shareParams.setUrl("");
            }
        } else if (Wechat.NAME.equals(platformName)) {
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(String.format("%s%s", shareHelper.titlePrefix, shareHelper.title));
            shareParams.setText(shareHelper.text);
            shareParams.setUrl(shareHelper.url);
        } else if (QQ.NAME.equals(platformName)) {
            shareParams.setTitle(String.format("%s%s", shareHelper.titlePrefix, shareHelper.title));
            shareParams.setText(shareHelper.text);
            shareParams.setTitleUrl(shareHelper.url);
        } else if (WechatMoments.NAME.equals(platformName)) {
            shareParams.setTitle(String.format("%s", shareHelper.text));
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setUrl(shareHelper.url);
        }
    }
}
