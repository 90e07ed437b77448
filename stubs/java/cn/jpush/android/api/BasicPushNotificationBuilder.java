// Stand-in for the JPush SDK's cn.jpush.android.api.BasicPushNotificationBuilder (how pushed notifications look).
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int notificationFlags;
    public int notificationDefaults;
    public int statusBarDrawable;

    public BasicPushNotificationBuilder(Context context) {
    }
}
