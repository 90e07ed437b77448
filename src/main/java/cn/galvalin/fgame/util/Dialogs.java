/*
 * Builds and shows the app's NormalDialog popups. Each method sets the layout, title, content and
 * buttons through NormalDialog.NormalDialogBuilder, then adjusts the window's gravity and width
 * before calling show. Button actions come either from the caller or from the listener classes in
 * this package. showConfirmDialog, showCancelConfirmDialog, showTextDialog and
 * showDialogWithButtons forward down a chain to showConfigurableDialog, each adding fixed
 * defaults. loginInvalidShowing is shared with DialogDismissResetListener, so a second
 * login-invalid dialog is not opened while one is showing.
 */
package cn.galvalin.fgame.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;

import cn.galvalin.common.util.DeviceUtil;
import cn.galvalin.common.util.StringUtils;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.AccountDetail;
import cn.galvalin.fgame.model.entity.Update;
import cn.galvalin.fgame.ui.dialog.NormalDialog;
import cn.galvalin.fgame.ui.dialog.NormalDialog.ButtonCallback;

/**
 * Dialog弹框生成类
 */
public class Dialogs {
    /**
     * 登录失效弹框是否正在显示
     */
    static boolean loginInvalidShowing = false;

    /**
     * 版本更新
     */
    public static Dialog showUpdateDialog(Activity activity, Update update,
                                          ButtonCallback updateLaterListener, ButtonCallback updateNowListener) {

        // The title is the find-new-version string with update.name appended directly, with no
        // separator.
        NormalDialog dialog = new NormalDialog.NormalDialogBuilder(activity)
                .setLayoutId(R.layout.dialog_update)
                .setTitle(ResourceUtil.getString(R.string.find_new_version) + update.name
                )
                .setContent(update.updateInfo)
                .setNegativeButton(R.string.update_later, updateLaterListener)
                .setPositiveButton(R.string.update_now, updateNowListener).build();

        // Window attributes are changed after build and before show: gravity goes to the bottom,
        // offsets are zero, and the width equals the full screen width reported by DeviceUtil.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.x = 0;
        params.y = 0;
        int[] screenSize = DeviceUtil.getScreenSize(activity);
        params.width = screenSize[0];
        dialog.getWindow().setAttributes(params);
        dialog.show();
        return dialog;
    }

    /**
     * 登录弹框
     */
    public static void showLoginDialog(Activity activity) {
        NormalDialog dialog = new NormalDialog.NormalDialogBuilder(activity)
                .setLayoutId(R.layout.dialog_login).setTitle(ResourceUtil.getString(R.string.login_now))
                .setContent(ResourceUtil.getString(R.string.for_more_functions))
                .setNegativeButton(R.string.register, new RegisterClickListener(activity))
                .setPositiveButton(R.string.login, new LoginClickListener(activity))
                .build();

        dialog.setCanceledOnTouchOutside(true);
        // Centered at 80 percent of the screen width; touching outside closes this dialog, unlike
        // the login-invalid, login-expire and real-account dialogs.
        applyCenteredLayout(activity, dialog);
        dialog.show();
    }

    /**
     * 登录失效弹框
     */
    public static void showLoginInvalidDialog(Activity activity) {
        // Returns while a login-invalid dialog is already up; the flag is set before building and
        // is cleared only when that dialog is dismissed.
        if (loginInvalidShowing) {
            return;
        }

        loginInvalidShowing = true;
        NormalDialog dialog = new NormalDialog.NormalDialogBuilder(activity)
                .setLayoutId(R.layout.dialog_login)
                .setTitle(ResourceUtil.getString(R.string.login_invalid)).setContent(ResourceUtil.getString(R.string.login_again))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.login, new LoginRetryClickListener(activity))
                .build();

        dialog.setCanceledOnTouchOutside(false);
        // The dismiss listener is the only place where the flag returns to false; without it,
        // every later call would return early and the dialog would never reappear.
        dialog.setOnDismissListener(new DialogDismissResetListener());
        applyCenteredLayout(activity, dialog);
        dialog.show();
    }

    /**
     * 登录失效，重新登录弹框
     */
    public static void showLoginExpireDialog(Activity activity, AccountDetail accountDetail) {
        // The activity is finished on cancel by default.
        showLoginExpireDialogWithFlag(activity, accountDetail, true);
    }

    /**
     * finishOnCancel is handed to both buttons. ExpireCancelListener finishes the activity on
     * cancel, and ExpireConfirmListener finishes it after opening the login URL, so false keeps
     * the activity open either way.
     */
    public static void showLoginExpireDialogWithFlag(Activity activity, AccountDetail accountDetail, boolean finishOnCancel) {
        NormalDialog dialog = new NormalDialog.NormalDialogBuilder(activity)
                .setLayoutId(R.layout.dialog_login)
                .setTitle(ResourceUtil.getString(R.string.login_expire))
                .setContent(ResourceUtil.getString(R.string.dingdong_login_expire))
                .setNegativeButton(R.string.cancel, new ExpireCancelListener(finishOnCancel, activity))
                .setPositiveButton(R.string.confirm, new ExpireConfirmListener(activity, accountDetail, finishOnCancel))
                .build();

        dialog.setCanceledOnTouchOutside(false);
        applyCenteredLayout(activity, dialog);
        dialog.show();
    }

    /**
     * 申请真实账户
     */
    public static void showRealAccountDialog(Activity activity, AccountDetail accountDetail) {
        // Confirm goes to RegUrlClickListener with the account details; cancel uses a listener
        // that does nothing.
        NormalDialog dialog = new NormalDialog.NormalDialogBuilder(activity)
                .setLayoutId(R.layout.dialog_login)
                .setTitle(ResourceUtil.getString(R.string.dingdong_yt))
                .setContent(ResourceUtil.getString(R.string.create_real_account))
                .setNegativeButton(R.string.cancel, new NoOpClickListener())
                .setPositiveButton(R.string.confirm, new RegUrlClickListener(activity, accountDetail))
                .build();

        dialog.setCanceledOnTouchOutside(false);
        applyCenteredLayout(activity, dialog);
        dialog.show();
    }

    /**
     * 设置用户城市
     */
    public static void showCityDialog(Activity activity) {
        NormalDialog dialog = new NormalDialog.NormalDialogBuilder(activity)
                .setLayoutId(R.layout.dialog_login)
                .setTitle(ResourceUtil.getString(R.string.input_user_city))
                .setContent(ResourceUtil.getString(R.string.enable_city_rank))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new EditInfoClickListener(activity))
                .build();

        // Unlike the other login-layout dialogs, this one does not call setCanceledOnTouchOutside.
        applyCenteredLayout(activity, dialog);
        dialog.show();
    }

    /**
     * Centers the window with no offset and sets its width to 80 percent of the screen width,
     * truncated to int: a 1080-pixel-wide screen gives 864.
     */
    private static void applyCenteredLayout(Activity activity, NormalDialog dialog) {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.x = 0;
        params.y = 0;
        int[] screenSize = DeviceUtil.getScreenSize(activity);
        params.width = (int) (screenSize[0] * 0.8);
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Reuses the update layout with a title and no content, centered at 80 percent width; only
     * confirm runs the caller's callback.
     */
    public static void showLogoutDialog(Activity activity, ButtonCallback buttonCallback) {
        NormalDialog dialog = new NormalDialog.NormalDialogBuilder(activity)
                .setLayoutId(R.layout.dialog_update)
                .setTitle(ResourceUtil.getString(R.string.logout))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, buttonCallback)
                .build();

        applyCenteredLayout(activity, dialog);
        dialog.show();
    }

    public static void showConfirmDialog(Activity activity, String title, String content,
                                         ButtonCallback buttonCallback) {
        // Shows only a confirm button: the null negative text makes showConfigurableDialog skip
        // the negative button, and buttonCallback runs on confirm.
        showTextDialog(activity, title, content, null, ResourceUtil.getString(R.string.confirm),
                buttonCallback);
    }

    public static void showCancelConfirmDialog(Activity activity, String title, String content,
                                               ButtonCallback buttonCallback) {
        // Same as showConfirmDialog plus a cancel button whose callback is null.
        showTextDialog(activity, title, content, ResourceUtil.getString(R.string.cancel),
                ResourceUtil.getString(R.string.confirm), buttonCallback);
    }

    public static void showTextDialog(Activity activity, String title, String content,
                                      String negativeText, String positiveText, ButtonCallback buttonCallback) {
        // The callback goes to the positive button only; the negative button always gets null
        // here.
        showDialogWithButtons(activity, title, content, negativeText, null, positiveText,
                buttonCallback);
    }

    public static void showDialogWithButtons(Activity activity, String title, String content,
                                             String negativeText, ButtonCallback negativeCallback, String positiveText,
                                             ButtonCallback positiveCallback) {
        // Layout id 0 selects the default dialog_normal layout; the window is centered at 0.8 of
        // the screen width.
        showConfigurableDialog(activity, 0, title, content, negativeText, negativeCallback,
                positiveText, positiveCallback, Gravity.CENTER, 0.8f);
    }

    public static void showConfigurableDialog(Activity activity, int layoutId, String title,
                                              String content, String negativeText, ButtonCallback negativeCallback, String positiveText,
                                              ButtonCallback positiveCallback, int gravity, float partWidthInScreen) {
        NormalDialog.NormalDialogBuilder builder = new NormalDialog.NormalDialogBuilder(activity);
        // Any non-zero layoutId is used as given; 0 means the default layout.
        if (layoutId != 0) {
            builder.setLayoutId(layoutId);
        } else {
            builder.setLayoutId(R.layout.dialog_normal);
        }
        // Title and content are set only when StringUtils.isEmpty reports them non-empty.
        if (!StringUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!StringUtils.isEmpty(content)) {
            builder.setContent(content);
        }
        // Empty negative text means no negative button is added, which is how the confirm-only
        // variants work.
        if (!StringUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, negativeCallback);
        }
        if (!StringUtils.isEmpty(positiveText)) {
            builder.setPositiveButton(positiveText, positiveCallback);
        } else {
            // Without positive text, a confirm button with a null callback is still added, so
            // every dialog built here has a positive button.
            builder.setPositiveButton(R.string.confirm, null);
        }
        NormalDialog dialog = builder.build();

        applyDialogLayout(activity, dialog, gravity, partWidthInScreen);
        dialog.show();
    }

    private static void applyDialogLayout(Activity activity, NormalDialog dialog, int gravity,
                                          float partWidthInScreen) {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = gravity;
        params.x = 0;
        params.y = 0;
        int[] screenSize = DeviceUtil.getScreenSize(activity);
        // Width is the screen width times partWidthInScreen, truncated: 0.8 on a 720-pixel screen
        // gives 576.
        params.width = (int) (screenSize[0] * partWidthInScreen);
        dialog.getWindow().setAttributes(params);
    }
}
