/*
 * Declares nothing of its own and only inherits the progress-toggle view contract.
 */
package cn.galvalin.fgame.view;

public interface LoadableView extends ProgressToggleView {
}
