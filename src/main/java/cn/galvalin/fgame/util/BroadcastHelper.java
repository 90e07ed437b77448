package cn.galvalin.fgame.util;

import android.content.Intent;

import cn.galvalin.fgame.GameApplication;

public class BroadcastHelper {
    public static void sendLocalBroadcast(String action) {
        android.support.v4.content.LocalBroadcastManager.getInstance(GameApplication.getGameApp()).sendBroadcast(new Intent(action));
    }
}
