/*
 * Shows a guide overlay next to an anchor view by chaining calls on a new cn.guideview.a_2.a_3
 * built for the activity. It fills in the tip content, a text size and background color read from
 * resources, the callback and the tipsStr tag. showGuideDefault and showGuideAlt fix the style
 * argument at 0 and 1.
 */
package cn.galvalin.fgame.util;

import android.app.Activity;
import android.view.View;

import cn.galvalin.fgame.R;

public class GuideViewHelper {

    /**
     * style reaches d() unchanged. The CharSequence cast picks a different a() overload for
     * content than the String one used for tipsStr.
     */
    public static void showGuide(Activity activity, View anchorView, String tipsStr, int style, String content, cn.guideview.a.a_2 callback) {
        new cn.guideview.a_2.a_3(activity)
                .b(2)// 提示框相对于目标控件的位置
                .a(2)// 引导的位置
                .a(true)// 点击背景及空白处，消除引导
                .d(style)// 引导的类型
                .a(anchorView)// 设置focusview，即需要提示出来的控件
                .c(6)// focusview的偏移补偿
                .e(ResourceUtil.getDimensionPixelSize(R.dimen.guide_view_txt_size))// 提示文字的大小
                .f(ResourceUtil.getColor(R.color.bg1_051B29))// 提示文字的背景色
                .a((CharSequence) content)// 提示的文字
                .a(callback)// 引导的回调
                .a(tipsStr)// 标记
                .b();
    }

    public static void showGuideDefault(Activity activity, View anchorView, String tipsStr, String content, cn.guideview.a.a_2 callback) {
        showGuide(activity, anchorView, tipsStr, 0, content, callback);
    }

    public static void showGuideAlt(Activity activity, View anchorView, String tipsStr, String content, cn.guideview.a.a_2 callback) {
        showGuide(activity, anchorView, tipsStr, 1, content, callback);
    }

}
