// Stand-in for the ShareSDK entry point cn.sharesdk.framework.ShareSDK: initSDK, getPlatformList, logDemoEvent.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    // One instance per platform for the whole process, so what a platform shared can be read back.
    private static Platform[] platforms;

    public static synchronized void initSDK(Context context) {
        if (platforms == null) {
            platforms = new Platform[]{new WechatMoments(), new Wechat(), new SinaWeibo(), new QQ()};
        }
    }

    public static synchronized Platform[] getPlatformList() {
        return platforms;
    }

    // The real SDK reports UI statistics here; the stand-in has no statistics.
    public static void logDemoEvent(int event, Platform platform) {
    }
}
