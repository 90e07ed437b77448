/*
 * Base view that adds progress calls: show with a message, hide, loading start and loading end.
 */
package cn.galvalin.fgame.view;

public interface ProgressView extends BaseView {

    void showProgress(String message);

    void showLoadingEnd();

    void showLoadingStart();

    void hideProgress();
}
