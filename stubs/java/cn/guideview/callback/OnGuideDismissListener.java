// Stand-in for the guide overlay library's cn.guideview.callback.OnGuideDismissListener (guide closed; gets its tag).
package cn.guideview.callback;

public interface OnGuideDismissListener extends cn.guideview.a.a_2 {
    void onDismiss(String tag);
}
