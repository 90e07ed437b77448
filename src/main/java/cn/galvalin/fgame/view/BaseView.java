package cn.galvalin.fgame.view;

/**
 * A base {@link Presenter} level view, default view level.
 */
public interface BaseView extends ContextView {


    /**
     * Takes a string resource id, such as an R.string value.
     */
    void showToastRes(int resId);

    void showLoadingRes(int resId);

    void showMessage(String msg);

    void showError(Throwable error);

    void dismissLoading();

}
