/*
 * Receives JPush SDK broadcasts; every action except a notification being opened is only logged.
 * When a notification is opened, handleNotificationOpened parses the JSON extras and, for a
 * logged-in user, routes to a home tab, a guessing game screen or the Dingdong account overview.
 * Otherwise it launches SplashActivity. Each launch helper sets FLAG_ACTIVITY_NEW_TASK, because
 * the receiver's Context is not an Activity. The open is then reported back to JPush.
 */
package cn.galvalin.fgame.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galvalin.common.util.LogUtil;
import cn.galvalin.fgame.model.entity.Game;
import cn.galvalin.fgame.ui.activity.HomeActivity;
import cn.galvalin.fgame.ui.activity.SplashActivity;
import cn.galvalin.fgame.ui.activity.game.ActGameActivity;
import cn.galvalin.fgame.ui.activity.game.AreaGameActivity;
import cn.galvalin.fgame.ui.activity.game.HighLowGameActivity;
import cn.galvalin.fgame.ui.activity.game.IndexGameOrderActivity;
import cn.galvalin.fgame.ui.activity.real.dingdong.DingdongAccountOverviewActivity;
import cn.galvalin.fgame.util.JsonUtil;
import cn.galvalin.fgame.util.LoginHelper;
import cn.jpush.android.api.JPushInterface;

import org.json.JSONObject;

/**
 * 极光推送广播接收。
 */
public class JPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Without extras there is neither a payload to route nor a message id to report, so the
        // broadcast is dropped, even for an opened notification.
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }

        String action = intent.getAction();
        // Registration, custom message and notification-received actions are only logged.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
            LogUtil.logError("JPush", "ACTION_REGISTRATION_ID");
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            LogUtil.logError("JPush", "ACTION_MESSAGE_RECEIVED");
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            LogUtil.logError("JPush", "ACTION_NOTIFICATION_RECEIVED");
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            LogUtil.logError("JPush", "ACTION_NOTIFICATION_OPENED");
            handleNotificationOpened(context, bundle);
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(action)) {
            // 富媒体回调不做处理
        } else {
            // Any action not matched above, including a null action, ends up here.
            LogUtil.logDebug("JPush", "[MyReceiver] Unhandled intent - " + action);
        }
    }

    /**
     * 用户点击打开了通知
     */
    private void handleNotificationOpened(Context context, Bundle bundle) {
        // Stays false unless a branch below actually starts a screen; false at the end means the
        // splash screen is shown instead.
        boolean isOpen = false;
        // Payload routing happens only for a logged-in user; a logged-out user always gets the
        // splash screen.
        boolean loggedIn = LoginHelper.isLoggedIn();

        //自定义参数
        if (bundle.containsKey(JPushInterface.EXTRA_EXTRA) && loggedIn) {
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            try {
                // A malformed extra string throws here; the catch below swallows it, isOpen stays
                // false and the splash fallback runs.
                JSONObject jo = new JSONObject(extra);
                /***
                 * 字段说明：
                 * "t":"dk50"->打开首页第0个tab
                 * "t":"dk50ac"->打开顶顶账户概览
                 * "t":"rank"->打开首页第2个tab
                 * "t":"game"->跳转到具体的竞猜页面
                 *      ，字段：["gid"] 竞猜id  ["gt"] 竞猜类型
                 *
                 */
                String type = JsonUtil.optString(jo, "t");
                // A "t" value matching none of the branches leaves isOpen false, so the splash
                // screen opens.
                if ("rank".equals(type)) {
                    openHomeTab(context, 2);
                    isOpen = true;
                } else if ("game".equals(type)) {//跳转到具体的竞猜页面
                    // Login is checked a second time here; a false result falls through to the
                    // splash screen.
                    isOpen = LoginHelper.isLoggedIn();
                    if (isOpen) {
                        long guessId = JsonUtil.optLong(jo, "gid");
                        int guessType = JsonUtil.optInt(jo, "gt");
                        // A gid of 0 or below counts as no target, so isOpen becomes false and the
                        // splash screen opens instead.
                        isOpen = guessId > 0;
                        if (isOpen) {
                            // Only id and guessing type are filled in; the target activity
                            // receives this partial Game as its "game" extra.
                            Game game = new Game();
                            game.id = guessId;
                            game.guessingTypeId = guessType;
                            openGameActivity(context, game);
                        }
                    }
                } else if ("dk50".equals(type)) {
                    openHomeTab(context, 0);
                    isOpen = true;
                } else if ("dk50ac".equals(type)) {//打开顶顶账户概览
                    openDingdongAccount(context);
                    isOpen = true;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!isOpen) {
            startSplash(context);
        }

        // Runs for every opened notification that had extras, whichever screen was started, and
        // uses the message id from the bundle.
        JPushInterface.reportNotificationOpened(context,
                bundle.getString(JPushInterface.EXTRA_MSG_ID));

    }

    private void startSplash(Context context) {
        // Built with ACTION_MAIN and CATEGORY_LAUNCHER, matching the shape of an intent from the
        // home launcher.
        Intent intent = new Intent(context, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        context.startActivity(intent);
    }

    private void openHomeTab(Context context, int tab) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // HomeActivity receives the tab index as "key_tab"; this receiver passes only 0 or 2.
        intent.putExtra("key_tab", tab);
        context.startActivity(intent);
    }

    private void openGameActivity(Context context, Game game) {
        Intent intent;
        // Chooses the screen by guessing type. For example, gt 3 opens AreaGameActivity with the
        // Game attached.
        switch (game.guessingTypeId) {
            case 1://指数猜
                intent = new Intent(context, IndexGameOrderActivity.class);
                intent.putExtra("game", game);
                break;
            case 2://高低猜
                intent = new Intent(context, HighLowGameActivity.class);
                intent.putExtra("game", game);
                break;
            case 3://区间猜
                intent = new Intent(context, AreaGameActivity.class);
                intent.putExtra("game", game);
                break;
            case 4://活动竞猜
                intent = new Intent(context, ActGameActivity.class);
                intent.putExtra("game", game);
                break;
            default:
                // Any other gt, e.g. 0 or 5, opens the splash screen without a Game. The caller
                // has already set isOpen to true, so no second splash is started.
                intent = new Intent(context, SplashActivity.class);
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
        }
        // Set after the switch so that every branch, the splash fallback included, gets NEW_TASK
        // and the "push" marker.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("push", true);
        context.startActivity(intent);
    }

    private void openDingdongAccount(Context context) {
        Intent intent = new Intent(context, DingdongAccountOverviewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Same "push" marker that openGameActivity sets on game screens.
        intent.putExtra("push", true);
        context.startActivity(intent);
    }

}
