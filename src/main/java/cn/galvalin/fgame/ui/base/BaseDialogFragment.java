package cn.galvalin.fgame.ui.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.b.aj;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

/**
 * 弹出框基类,配合ButterKnife使用
 */
public abstract class BaseDialogFragment extends android.support.v4.b.q {

    private DialogInterface.OnDismissListener dismissListener;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature is requested before any content is inflated, because window
        // features must be requested before content is set.
        requestNoTitle();
        final int layoutResId = getLayoutRes();
        View view = null;
        // A layout id of 0 or less falls back to the default view, and then nothing is bound by
        // ButterKnife.
        if (layoutResId > 0) {
            view = inflater.inflate(layoutResId, container, false);
            ButterKnife.bind(this, view);
        } else {
            view = super.a(inflater, container, savedInstanceState);
        }

        return view;
    }

    @Override
    public void e() {
        super.e();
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
        final Dialog dialog = b();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }

    private void setFullScreenLayout() {
        final Dialog dialog = b();
        if (dialog != null) {
            // The dialog fills the screen. The transparent background takes away the frame's
            // margins.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x0));//消除边距
        }
    }

    //设置window 动画

    @Override
    public Dialog c(Bundle savedInstanceState) {
        Dialog dialog = super.c(savedInstanceState);
        // Every dialog built here gets the BaseDialog window animation style.
        dialog.getWindow().getAttributes().windowAnimations = R.style.BaseDialog;
        return dialog;
    }



    /**
     * show the dialog in activity
     */
    public void showIn(android.support.v4.b.t activity) {
        android.support.v4.b.y fragmentManager = activity.x_();
        // The tag is the simple class name, so two dialogs of the same class share one tag.
        final String tag = this.getClass().getSimpleName();
        aj transaction = fragmentManager.a();
        transaction.a(this, tag);
        transaction.b();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The extra listener runs after the default dismiss handling. Setting a new listener
        // replaces the old one.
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
