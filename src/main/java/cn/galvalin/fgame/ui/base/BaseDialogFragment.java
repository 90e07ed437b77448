/*
 * Base dialog fragment whose subclasses supply a layout id. onCreateView inflates that layout
 * without a title bar and binds ButterKnife fields to it. onCreateDialog applies the BaseDialog
 * window animation style, and onStart stretches the window to fill the screen with a transparent
 * background. showIn adds the fragment under its simple class name, and onDismiss passes the event
 * on to an optional listener.
 */
package cn.galvalin.fgame.ui.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

/**
 * 弹出框基类,配合ButterKnife使用
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private DialogInterface.OnDismissListener dismissListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must come before the dialog gets content, since requestWindowFeature fails once content
        // is set.
        requestNoTitle();
        final int layoutResId = getLayoutRes();
        View view = null;
        // A layout id of zero or less falls back to the superclass view, and no ButterKnife
        // binding happens.
        if (layoutResId > 0) {
            view = inflater.inflate(layoutResId, container, false);
            ButterKnife.bind(this, view);
        } else {
            view = super.onCreateView(inflater, container, savedInstanceState);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart has shown the dialog, so this full-screen size replaces the
        // window's default size.
        setFullScreenLayout();
    }

    /**
     * Get layout resource Id
     */

    public abstract int getLayoutRes();

    /**
     * Show dialog with no title
     */
    private void requestNoTitle() {
        final Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }

    private void setFullScreenLayout() {
        final Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x0));//消除边距
        }
    }

    //设置window 动画

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Sets the dialog window's enter and exit animations from the BaseDialog style.
        dialog.getWindow().getAttributes().windowAnimations = R.style.BaseDialog;
        return dialog;
    }



    /**
     * show the dialog in activity
     */
    public void showIn(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Tagged by simple class name, so all instances of one class share the same tag.
        final String tag = this.getClass().getSimpleName();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, tag);
        // commitAllowingStateLoss lets showIn run even after the activity has saved its state,
        // where a plain commit would throw.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The custom listener runs after the superclass dismiss handling; when none is set,
        // nothing more happens.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * Sets a listener to be invoked when the dialog is dismissed.
     *
     * @param listener The {@link DialogInterface.OnDismissListener} to use.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }
}
