/*
 * Adds no methods to BaseView; LoginView and MessageView extend it.
 */
package cn.galvalin.fgame.view;

public interface ToastView extends BaseView {
}
