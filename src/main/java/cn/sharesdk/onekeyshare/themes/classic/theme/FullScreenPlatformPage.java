/*
 * Shows a full-screen share page with four platform icons. A click maps the icon to an index in
 * ShareSDK's platform list, starts sharing on that platform and closes the page. Sharing runs on a
 * background thread: silent or direct shares go straight through, and the others open the theme's
 * edit page. Clicks do nothing when the theme passed in is not a FullScreenTheme.
 */
package cn.sharesdk.onekeyshare.themes.classic.theme;

import android.view.View;

import cn.galvalin.common.util.ClickUtil;
import cn.galvalin.common.util.ToastUtil;
import cn.galvalin.fgame.R;
import cn.sharesdk.framework.CustomPlatform;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeySharePage;
import cn.sharesdk.onekeyshare.OnekeyShareThemeImpl;

public class FullScreenPlatformPage extends OnekeySharePage implements View.OnClickListener {
    private static final String TAG = FullScreenPlatformPage.class.getSimpleName();
    /**
     * Null unless the theme given to the constructor is a FullScreenTheme.
     */
    FullScreenTheme impl;

    public FullScreenPlatformPage(OnekeyShareThemeImpl impl) {
        super(impl);
        if(impl instanceof FullScreenTheme){
            this.impl = (FullScreenTheme) impl;
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        activity.setContentView(R.layout.activity_fullscreen_platformpage);
        activity.findViewById(R.id.wechat_monents_iv).setOnClickListener(this);
        activity.findViewById(R.id.wechat_iv).setOnClickListener(this);
        activity.findViewById(R.id.weibo_iv).setOnClickListener(this);
        activity.findViewById(R.id.qq_iv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        //快速点击判断
        if(ClickUtil.isFastClick()) return;

        if(impl == null) return;
        int platPos;
        // These positions index ShareSDK.getPlatformList(), so the platform reached depends on the
        // order of that list; an unknown id falls back to position 2.
        switch (v.getId()) {
            case R.id.wechat_monents_iv:
                platPos = 0;
                break;
            case R.id.wechat_iv:
                platPos = 1;
                break;
            case R.id.weibo_iv:
                platPos = 2;
                break;
            case R.id.qq_iv:
                platPos = 3;
                break;
            default:
                platPos = 2;
                break;
        }
        Platform[] platformList = ShareSDK.getPlatformList();
        // A null list, a list too short for the position, or a null entry shows the failure toast
        // instead.
        if(null == platformList || platPos >= platformList.length){
            shareFail();
        }else {
            Platform platform = platformList[platPos];
            if(null != platform){
                showSharePage(platform, platPos);
            }else {
                shareFail();
            }
        }
        // The page finishes right after starting the share, without waiting for the thread.
        finish();
    }

    /**
     * @param position    位置暂时没用
     * @param platform    平台
     */
    private void showSharePage(final Platform platform, final int position) {
        // 处理跳转逻辑
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean silent = isSilent();
                // The edit page is skipped in silent mode, for custom platforms, or when
                // isUseClientToShare returns true.
                boolean canShareSilent = platform instanceof CustomPlatform ||
                        isUseClientToShare(platform);
                if (silent || canShareSilent) {
                    shareSilently(platform);
                } else {
                    final Platform.ShareParams sp = formateShareData(platform);
                    // If formateShareData returns null, no edit page is shown.
                    if (sp != null) {
                        ShareSDK.logDemoEvent(3, null);

                        // The customize callback receives the params before showEditPage does.
                        if (getCustomizeCallback() != null) {
                            getCustomizeCallback().onShare(platform, sp);
                        }

                        impl.showEditPage(activity, platform, sp);
                    }
                }
            }
        }).start();
    }

    private void shareFail(){
        ToastUtil.show(activity, "分享异常");
    }

}
