package cn.galvalin.fgame.view;

/**
 * A container view have two states.
 */
public interface ProgressToggleView extends ProgressView {

    /**
     * true shows the loading state, and false shows the other of the two states.
     */
    void setProgressVisible(boolean isLoading);

}
