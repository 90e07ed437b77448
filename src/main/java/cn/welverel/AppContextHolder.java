/*
 * Keeps one application-wide Context in a static field and ties the crop directory to it: the
 * directory is created when the context is set and emptied when it is cleared.
 */
package cn.welverel;

import android.content.Context;

import cn.welverel.a.CacheUtils;

/**
 * <p/>
 * <b>Description:</b> 应用Application托管类
 */
public class AppContextHolder
{
    private static Context context;

    /**
     * 设置当前应用全局托管context
     */
    public static void setContext(Context ctx)
    {
        context = ctx;
        // Runs after the assignment so that, if ImagePaths is first loaded by this call, its
        // static paths are built from this context's cache directory.
        CacheUtils.createCropDir();
    }

    /**
     * 获取当前应用全局托管context
     */
    public static Context getContext()
    {
        return context;
    }


    public static void clearContext()
    {
        CacheUtils.clearCropDir();
        context = null;
    }
}
