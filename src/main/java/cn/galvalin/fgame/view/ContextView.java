/*
 * Exposes an Android Context, inherited by BaseView and every view that extends it.
 */
package cn.galvalin.fgame.view;

import android.content.Context;

public interface ContextView {

    Context getContext();
}
