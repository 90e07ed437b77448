/*
 * Object exposed to WebView JavaScript. Both send overloads pass a JSON message to handleMessage,
 * which dispatches on its "action" field. Depending on that field it shares content, finishes the
 * top activity after a login or close request, or opens HomeActivity's first tab. These actions
 * act on ActivityStack's top activity, except sharing, which uses the context given at
 * construction. Unknown actions are ignored.
 */
package cn.galvalin.fgame.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import cn.galvalin.common.util.ToastUtil;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.ShareBundle;
import cn.galvalin.fgame.ui.activity.HomeActivity;
import cn.galvalin.fgame.util.ActivityStack;
import cn.galvalin.fgame.util.ShareHelper;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebView JS与原生的桥
 */
public class WebViewBridge {

    private Context context;
    private ShareBundle shareBundle;

    public WebViewBridge(Context context) {
        this.context = context;
    }

    /**
     * web初始化完毕
     */
    @JavascriptInterface
    public void webReady(int objectCount) {
    }

    /**
     * web发送消息
     * @param msg 字符串
     */
    @JavascriptInterface
    public void send(final String msg) {
        handleMessage(msg);
    }

    /**
     * web发送消息,带参数
     * @param msg 字符串
     */
    @JavascriptInterface
    public void send(final String msg, final Object param1) {
        handleMessage(msg);
    }

    private void handleMessage(final String msg) {
        try {
            // Malformed JSON or a missing "action" key throws JSONException, which is printed, and
            // the message is dropped.
            JSONObject jsonObject = new JSONObject(msg);
            String action = jsonObject.getString("action");
            if ("setShareInfo".equals(action)) {
                Gson gson = new Gson();
                // The whole message object is mapped, so title, content, url and image_url are
                // read as top-level keys next to action.
                ShareBundle bundle = gson.fromJson(jsonObject.toString(), ShareBundle.class);
                setShareInfo(bundle);
            } else if ("loginSuccess".equals(action)){
                // A loginSuccess message without "token" throws and is dropped before any activity
                // is finished.
                String token = jsonObject.getString("token");
                onLoginSuccess(token);
            } else if ("popWeb".equals(action)) {
                // popWeb and popWin both finish whatever activity is on top of ActivityStack.
                closePage();
            } else if ("popWin".equals(action)) {
                closeWindow();
            } else if ("showDK50".equals(action)) {
                Activity topActivity = ActivityStack.getInstance().getTopActivity();
                // Opens HomeActivity on tab 0.
                openHomeTab(topActivity, 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void openHomeTab(Context context, int tab) {
        Intent intent = new Intent(context, HomeActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The tab index travels in the "key_tab" extra.
        intent.putExtra("key_tab", tab);
        context.startActivity(intent);
    }

    private void onLoginSuccess(final String token) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            // Shows the login_success toast and then finishes the top activity; nothing happens
            // when there is no top activity.
            ToastUtil.show(activity, R.string.login_success);
            activity.finish();
        }
    }

    private void closePage() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    private void closeWindow() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public void setShareInfo(final ShareBundle shareBundle) {
        // The bundle is kept in a field, and a null bundle shows nothing.
        this.shareBundle = shareBundle;

        if (this.shareBundle != null) {
            shareContent(this.shareBundle);
        }
    }

    private void shareContent(ShareBundle shareBundle) {
        // The bridge's context must be an Activity for this cast to succeed.
        ShareHelper shareHelper = new ShareHelper((Activity) context);
        shareHelper.setTitle(shareBundle.title);
        shareHelper.setText(shareBundle.content);
        shareHelper.setUrl(shareBundle.url);
        shareHelper.setImageUrl(shareBundle.image_url);
        shareHelper.setCallbackType(2);
        shareHelper.show();
    }



}
