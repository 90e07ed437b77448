/*
 * Thin wrapper over one private-mode SharedPreferences file whose name the subclass supplies.
 * Reads pass the caller's default through, and each single-value write opens its own editor and
 * applies it at once.
 */
package cn.galvalin.fgame.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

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
     * Looked up on every call rather than cached here; the framework keeps one instance per file
     * name within a process, so repeated lookups reuse it.
     */
    private SharedPreferences getPrefs() {
        return context.getSharedPreferences(prefsName, mode);
    }

    public String getString(String key, String defValue) {
        return getPrefs().getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return getPrefs().getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    public Set<String> getStringSet(String key, Set<String> defValues) {
        return getPrefs().getStringSet(key, defValues);
    }

    /**
     * Exposed so callers can batch several changes on one editor and apply them together, rather
     * than one apply per key as the put methods do.
     */
    public SharedPreferences.Editor edit() {
        return getPrefs().edit();
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // sees the new value, but no write error is reported.
        edit().putString(key, value).apply();
    }

    public void putStringSet(String key, Set<String> value) {
        edit().putStringSet(key, value).apply();
    }

    public void putInt(String key, int value) {
        edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        edit().putLong(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        edit().putBoolean(key, value).apply();
    }
}
