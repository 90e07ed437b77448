/*
 * Callback reporting the index of a newly selected page.
 */
package cn.galvalin.fgame.ui.callback;

/**
 * 页面选择事件。
 */
public interface PageSelectListener {

    void onPageSelected(int page);

}
