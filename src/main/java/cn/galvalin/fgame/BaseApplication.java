/*
 * Application base that stores its instance for getInstance and keeps a process-wide, string-keyed
 * object cache. onCreate must have run before getInstance or any cache method is called.
 */
package cn.galvalin.fgame;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDex;

import java.util.Hashtable;

public class BaseApplication extends Application {
    private static BaseApplication instance;
    private static Hashtable<String, Object> cache;
    
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        cache = new Hashtable<String, Object>();
    }
    
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so that classes in secondary dex files can
        // be loaded from then on.
        MultiDex.install(this);
    }

    public static BaseApplication getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Application is not created");
        }
        return instance;
    }
    
    public void putCache(String key, Object obj) {
        // Hashtable throws NullPointerException for a null key or value. Putting an existing key
        // replaces its old value.
        cache.put(key, obj); 
    }
    public Object getCache(String key) {
        return cache.get(key);
    }
    
    public boolean hasCache(String key) {
        return cache.containsKey(key);
    }
    /**
     * 获取版本信息
     */
    public PackageInfo getPackageInfo2()
    {
        // Never returns null. If the package lookup fails, an empty PackageInfo with default field
        // values is returned.
        PackageInfo pi = null;
        try
        {
            PackageManager pm = getPackageManager();
            pi = pm.getPackageInfo(getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        if(pi==null){
            pi = new PackageInfo();
        }
        return pi;
    }
}
