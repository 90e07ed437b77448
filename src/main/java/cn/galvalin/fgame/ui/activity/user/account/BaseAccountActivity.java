/*
 * Shared base for the account screens. It inflates the layout id that a subclass returns and
 * supplies no presenter by default. It turns failures into a message: showError prefers the
 * "detail" field of a JSON body found inside a Throwable's message, and otherwise falls back to
 * the fixed verification-failure string.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.galvalin.fgame.util.JsonUtil;
import cn.galvalin.common.util.StringUtils;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.view.ToastView;
import cn.galvalin.fgame.ui.base.BaseActivity;
import cn.galvalin.fgame.util.ResourceUtil;

import org.json.JSONObject;

public abstract class BaseAccountActivity extends BaseActivity implements ToastView {

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ResourceUtil.inflateViewWithParent(onKeyboardHidden(), container, false);
    }

    // Layout resource of the screen
    protected abstract int onKeyboardHidden();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Only a Throwable yields its own message, which may be null. Any other error object yields
     * the default.
     */
    protected String extractErrorMessage(Object error, String defaultMessage) {
        if (error instanceof Throwable) {
            return ((Throwable) error).getMessage();
        }
        return defaultMessage;
    }

    protected void showError(Object error) {
        String defaultMessage = getString(R.string.get_verification_failed);
        String errorMessage = extractErrorMessage(error, defaultMessage);
        if (defaultMessage.equalsIgnoreCase(errorMessage) || StringUtils.isEmpty(errorMessage)) {
            showMessage(defaultMessage);
        } else {
            try {
                // The message may carry a JSON body; show its "detail" field
                int idx = errorMessage.indexOf("{");
                // Text before the first brace is dropped, so a message like HTTP 400
                // {"detail":"x"} parses as {"detail":"x"} and shows x.
                if (idx != -1) {
                    errorMessage = errorMessage.substring(idx);
                }
                JSONObject jsonObject = new JSONObject(errorMessage);
                errorMessage = JsonUtil.optString(jsonObject, "detail");
                showMessage(errorMessage);
            } catch (Exception e) {
                e.printStackTrace();
                showMessage(defaultMessage);
            }
        }
    }
}
