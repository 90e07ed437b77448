/*
 * Detects the soft keyboard opening and closing by comparing the root view's height with the
 * bottom of the window's visible frame on every global layout pass. The constructor registers the
 * watcher with the view's ViewTreeObserver, and onGlobalLayout then reports only changes of state,
 * not every layout pass, to the listeners added through addListener. The initial state can be
 * given so that a keyboard already open at start does not fire a shown event.
 */
package cn.galvalin.fgame.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * 软键盘变化监听器
 */
public class KeyboardHeightWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    
    // 当前键盘状态
    private boolean keyboardVisible;
    // 被监听的布局
    private final View contentView;
    // 观察者
    private final List<KeyboardListener> listeners = new LinkedList<KeyboardListener>();
    // 键盘高度
    private int keyboardHeight;

    public KeyboardHeightWatcher(View contentView) {
        this(contentView, false);
    }
    
    public KeyboardHeightWatcher(View contentView, boolean defaultVisible) {
        this.contentView = contentView;
        this.keyboardVisible = defaultVisible;
        // Registration happens in the constructor, so the watcher is live as soon as it is
        // created.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // Example: root height 1920 and visible bottom 1100 give a difference of 820, which is
        // above 100 while the keyboard is marked hidden, so shown fires with 820. A difference of
        // exactly 100 changes neither state, and repeated layouts in the same state fire nothing.
        Rect r = new Rect();
        // 内容可视区域
        contentView.getWindowVisibleDisplayFrame(r);
        // 根视图高度
        int screenHeight = contentView.getRootView().getHeight();
        // 计算出键盘高度
        int heightDiff = screenHeight - r.bottom;
        if(!keyboardVisible && heightDiff > 100) {
            // 上一状态为隐藏，且高度大于一定数值，返回键盘显示事件
            keyboardVisible = true;
            notifyKeyboardShown(heightDiff);
        } else if(keyboardVisible && heightDiff < 100) {
            // 上一状态为显示，且高度小于一定数值，返回键盘隐藏事件
            keyboardVisible = false;
            notifyKeyboardHidden();
        }
    }
    
    /**
     * 添加键盘变化观察者
     */
    public void addListener(KeyboardListener listener){
        listeners.add(listener);
    }
    
    /**
     * 移除键盘变化观察者
     */
    public void removeListener(KeyboardListener listener){
        listeners.remove(listener);
    }

    /**
     * 通知键盘变化观察者
     */
    private void notifyKeyboardShown(int keyboardHeight){
        // The height sent to listeners is the measured difference in pixels; hidden events carry
        // no height.
        this.keyboardHeight = keyboardHeight;
        for(KeyboardListener listener : listeners){
            if(listener != null){
                listener.onKeyboardShown(keyboardHeight);
            }
        }
    }
    
    private void notifyKeyboardHidden() {
        for(KeyboardListener listener : listeners){
            if(listener != null){
                listener.onKeyboardHidden();
            }
        }
    }
    
    /**
     * Callbacks run on the thread that dispatches layout; null entries in the listener list are
     * skipped.
     */
    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);
        void onKeyboardHidden();
    }
}
