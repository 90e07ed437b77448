/*
 * Starts the app's screens through explicit Intents and reads extras back out of them. openGame
 * checks login when given an Activity, then picks a game screen from game.guessingTypeId. Most
 * other open methods put a single url, game or user extra and call startActivity on the given
 * Context. The get*Extra helpers return a default or null when the Intent, its extras or the key
 * are missing, and openInBrowser hands a URL to any app that can view it.
 */
package cn.galvalin.fgame.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.galvalin.common.util.StringUtils;
import cn.galvalin.fgame.model.entity.BaseUser;
import cn.galvalin.fgame.model.entity.Game;
import cn.galvalin.fgame.model.entity.MainGame;
import cn.galvalin.fgame.ui.activity.WebViewActivity;
import cn.galvalin.fgame.ui.activity.friend.UserActivity;
import cn.galvalin.fgame.ui.activity.game.ActGameActivity;
import cn.galvalin.fgame.ui.activity.game.AreaGameActivity;
import cn.galvalin.fgame.ui.activity.game.HighLowGameActivity;
import cn.galvalin.fgame.ui.activity.game.IndexGameOrderActivity;
import cn.galvalin.fgame.ui.activity.real.dingdong.DingdongWebActivity;
import cn.galvalin.fgame.ui.activity.setting.CustomWebViewActivity;
import cn.galvalin.fgame.ui.activity.user.GiftShopActivity;
import cn.galvalin.fgame.ui.activity.user.account.EditInfoActivity;

import java.io.Serializable;

/**
 * Intent跳转封装
 */
public class Navigator {
    public static void openGame(Context context, Game game) {
        if(context instanceof Activity){
            // The login check runs only for Activity contexts; when LoginHelper.requireLogin
            // returns false, nothing is opened. Other Context types skip the check entirely.
            if(!LoginHelper.requireLogin((Activity) context)){
                return;
            }
        }

        // Types 1 to 4 choose the order, high-low, area and act screens; any other value opens
        // nothing.
        switch (game.guessingTypeId) {
            case 1:
                openOrderGame(context, game);
                break;
            case 2:
                openHighLowGame(context, game);
                break;
            case 3:
                openAreaGame(context, game);
                break;
            case 4:
                openActGame(context, game);
                break;
        }
    }

    public static void openOrderGame(Context context, Game game) {
        Intent intent = new Intent(context, IndexGameOrderActivity.class);
        intent.putExtra("game", game);
        context.startActivity(intent);
    }

    public static void openHighLowGame(Context context, Game game) {
        Intent intent = new Intent(context, HighLowGameActivity.class);
        intent.putExtra("game", game);
        context.startActivity(intent);
    }

    public static void openActGame(Context context, Game game) {
        // A MainGame with a non-empty url opens in WebViewActivity instead of ActGameActivity.
        if (game instanceof MainGame && !TextUtils.isEmpty(((MainGame) game).url)) {
            Navigator.openWebView(context, ((MainGame) game).url);
        } else {
            Intent intent = new Intent(context, ActGameActivity.class);
            intent.putExtra("game", game);
            context.startActivity(intent);
        }
    }

    public static void openAreaGame(Context context, Game game) {
        Intent intent = new Intent(context, AreaGameActivity.class);
        intent.putExtra("game", game);
        context.startActivity(intent);
    }

    public static void openWebView(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void openDingdongWeb(Context context, String url) {
        Intent intent = new Intent(context, DingdongWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void openUrlInActivity(Context context, String url, Class clazz) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void openCustomWebView(Context context, String url, Bundle bundle) {
        Intent intent = new Intent(context, CustomWebViewActivity.class);
        intent.putExtra("url", url);
        // putExtras runs after the url extra, so a url key inside bundle replaces the url
        // argument.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void openLargeTextWebView(Context context, String url) {
        Bundle bundle = new Bundle();
        // Both display flags are set to true and passed as extras through openCustomWebView.
        bundle.putBoolean("set_large_text", true);
        bundle.putBoolean("set_text_full_of_screen", true);
        openCustomWebView(context, url, bundle);
    }

    public static void openGiftShop(Context context, String url) {
        Intent intent = new Intent(context, GiftShopActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void openUserPage(Context context, BaseUser user) {
        Intent intent = new Intent(context, UserActivity.class);
        intent.putExtra("user", user);
        context.startActivity(intent);
    }

    public static void openUserPageForResult(Context context, BaseUser user, int requestCode) {
        Intent intent = new Intent(context, UserActivity.class);
        intent.putExtra("user", user);
        // Only an Activity can start for a result; with any other Context the intent is built and
        // nothing is opened.
        if(context instanceof Activity){
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    public static int getTypeExtra(Intent intent, int defaultValue) {
        return getIntExtra(intent, "type", defaultValue);
    }

    public static String getUrlExtra(Intent intent) {
        return getStringExtra(intent, "url");
    }

    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T getSerializableExtra(Intent intent,
                                                                  String name) {
        T obj = null;
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Returns null when the intent, its extras or the key are missing. The cast is
                // unchecked, so a stored value of another type fails with ClassCastException only
                // where the caller assigns the result.
                if (bundle.containsKey(name)) {
                    obj = (T) bundle.getSerializable(name);
                }
            }
        }

        return obj;
    }

    /**
     * 获取Intent中的某项参数
     */
    public static int getIntExtra(Intent intent, String name, int defaultValue) {
        if (intent == null || intent.getExtras() == null) {
            return defaultValue;
        }
        // Bundle.getInt also returns defaultValue when the key is absent or holds a value of
        // another type.
        return intent.getExtras().getInt(name, defaultValue);
    }

    public static String getStringExtra(Intent intent, String name) {
        // null covers a missing intent, missing extras or a missing key; a present key holding a
        // non-String value also yields null from getString.
        if (intent == null || intent.getExtras() == null || !intent.getExtras().containsKey(name)) {
            return null;
        }
        return intent.getExtras().getString(name);
    }

    /**
     * 用外部浏览器打开链接
     */
    public static void openInBrowser(Context context, String url) {
        // Blank URLs are ignored without any feedback.
        if (!StringUtils.isBlank(url)) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                // FLAG_ACTIVITY_NEW_TASK lets a non-Activity Context start the viewer.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 编辑用户信息
     */
    public static void openEditInfo(Context context, int type) {
        Intent intent = new Intent(context, EditInfoActivity.class);
        // The type goes in under ui_page, not type, so getTypeExtra does not read it.
        intent.putExtra("ui_page", type);
        context.startActivity(intent);
    }

    /**
     * 打开游戏Activity
     */
    public static void openGameActivity(Context context, Class cls, Game game) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("game", game);
        context.startActivity(intent);
    }
}
