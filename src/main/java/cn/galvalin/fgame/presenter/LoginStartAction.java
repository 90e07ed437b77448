/*
 * First step of the auto-login stream: it ignores the placeholder item and asks AutoLoginPresenter
 * to create the shortcut, which happens on the io thread in startLogin.
 */
package cn.galvalin.fgame.presenter;

import rx.functions.Action1;

class LoginStartAction implements Action1 {
    final AutoLoginPresenter presenter;

    LoginStartAction(AutoLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        triggerAutoLogin((String) o);
    }

    /**
     * 打开应用时创建快捷方式
     * @param result 无意义的数据
     */
    public void triggerAutoLogin(String result) {
        presenter.applyAutoLogin();
    }
}
