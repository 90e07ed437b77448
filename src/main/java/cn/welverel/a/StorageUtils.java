/*
 * Static helpers that read display metrics from the context's resources and the external storage
 * state.
 */
package cn.welverel.a;

import android.content.Context;
import android.os.Environment;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与存储状态
 */
public class StorageUtils
{

    /**
     * @return [0] 屏幕宽度, [1] 屏幕高度（像素）
     */
    public static int[] getScreenSize(Context context)
    {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[] { dm.widthPixels, dm.heightPixels };
    }

    public static int dpToPx(Context context, float dp)
    {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 +
        // 0.5, so 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isSdCardAvailable()
    {
        // True only for the mounted state; a read-only mount reports a different state.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
