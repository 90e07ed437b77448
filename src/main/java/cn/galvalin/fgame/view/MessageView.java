/*
 * Toast view that takes message text with a toast flag, and untyped data objects.
 */
package cn.galvalin.fgame.view;

public interface MessageView extends ToastView {
    void showMessageText(CharSequence operationErrorWarn, boolean toast);

    void showData(Object instanceInfo);

    void showDataError(Object instance);
}
