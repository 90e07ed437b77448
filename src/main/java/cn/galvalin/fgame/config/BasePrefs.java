package cn.galvalin.fgame.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * Base for preference stores. Each call opens the named file in private mode, so a subclass only
 * supplies the file name and its keys.
 */
public abstract class BasePrefs {

    private Context context;
    private int mode;
    private String prefsName;

    public BasePrefs(Context context, String prefsName) {
        this.context = context;
        this.prefsName = prefsName;
        mode = Context.MODE_PRIVATE;
    }

    /**
     * The store is looked up on every access instead of being kept, so the context given to the
     * constructor must stay usable for this object's lifetime.
     */
    private SharedPreferences getPrefs() {
        return context.getSharedPreferences(prefsName, mode);
    }

    public String getString2(String key, String defValue) {
        return getPrefs().getString(key, defValue);
    }

    public int getInt2(String key, int defValue) {
        return getPrefs().getInt(key, defValue);
    }

    public boolean getBoolean2(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    public Set<String> getStringSet2(String key, Set<String> defValues) {
        return getPrefs().getStringSet(key, defValues);
    }

    public SharedPreferences.Editor edit2() {
        return getPrefs().edit();
    }

    /**
     * apply() writes to disk in the background. A read right after it sees the new value, but the
     * write can be lost if the process dies first.
     */
    public void putString2(String key, String value) {
        edit2().putString(key, value).apply();
    }

    public void putStringSet2(String key, Set<String> value) {
        edit2().putStringSet(key, value).apply();
    }

    public void putInt2(String key, int value) {
        edit2().putInt(key, value).apply();
    }

    public void putLong2(String key, long value) {
        edit2().putLong(key, value).apply();
    }

    public void putBoolean2(String key, boolean value) {
        edit2().putBoolean(key, value).apply();
    }
}
