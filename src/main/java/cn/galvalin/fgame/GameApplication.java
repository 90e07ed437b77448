/*
 * Main application class. It loads a native library when the class is loaded and runs MaiboNative,
 * the leak watcher and AppInitializer only in the main process. It also holds the install channel
 * and the invite-friend value kept in the inherited cache.
 */
package cn.galvalin.fgame;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import cn.galvalin.common.util.StringUtils;
import cn.galvalin.fgame.config.AppPrefs;
import cn.galvalin.fgame.util.MaiboNative;
import cn.galvalin.fgame.util.AppInitializer;
import cn.jpush.android.e_2;

public class GameApplication extends ProcessAwareApplication
{
    /**
     * Compared against the running process name, so the app's other processes skip the
     * initialisation in onCreate.
     */
    private final String packageName = "cn.galvalin.fgame"; 
    
    private String channel;

    private com.squareup.leakcanary.RefWatcher dbHelper;

    static {
        // Runs once when the class is initialised. If the library cannot be loaded, an
        // UnsatisfiedLinkError is thrown.
        System.loadLibrary("sh");
    }

    public static GameApplication getGameApp()
    {
        return (GameApplication)BaseApplication.getInstance();
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Returning here leaves dbHelper null, so getDbHelper yields null in the other processes.
        if (!isCurrentProcess(packageName)) {
            return;
        }
        MaiboNative.init(this);
        
        MaiboNative.setup(this);

        dbHelper = com.squareup.leakcanary.LeakCanary.install(this);

        AppInitializer.init(this);
        
    }
    public String getChannel() {
        // While channel is empty, each call reads it again from AppPrefs' cookie.
        if (StringUtils.isEmpty(channel)) {
            channel = AppPrefs.getPrefs().getCookie();
        }
        return channel;
    }
    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setInviteFriend(String s) {
        putCache("invite_friend", s);
    }

    public String getInviteFriend() {
        return (String)getCache("invite_friend");
    }

    /**
     * Casts the application context, so the context must belong to this application.
     */
    public static com.squareup.leakcanary.RefWatcher getDbHelper(Context context)
    {
        return ((GameApplication)context.getApplicationContext()).dbHelper;
    }

    @Override
    public boolean bindService(Intent i, ServiceConnection conn, int flags) {
        // Sets the static field b on e_2 from AppInitializer each time a service is bound through
        // this context.
        e_2.b = AppInitializer.getPushIcon();
        return super.bindService(i, conn, flags);
    }
    
}
