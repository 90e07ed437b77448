// Stand-in for the guide overlay library's cn.guideview.callback.OnGuideShownListener (guide shown; gets its tag).
package cn.guideview.callback;

public interface OnGuideShownListener extends cn.guideview.a.a_2 {
    void onGuideShown(String tag);
}
