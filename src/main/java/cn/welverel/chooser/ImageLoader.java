/*
 * Loads thumbnails for file paths through a process-wide singleton. loadBitmap answers from an LRU
 * memory cache, or else queues a decode on a two-thread pool. The decode samples the file down
 * toward the requested size, and the result is cached and handed to the callback on the main
 * thread. pause and resume gate the workers through a shared lock and flag, so a scrolling list
 * can hold back new decodes.
 */
package cn.welverel.chooser;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 缩略图加载：按目标尺寸采样解码，内存缓存，在主线程回调；列表滚动时可暂停
 */
public class ImageLoader
{
    private static ImageLoader instance;

    private final LruCache<String, Bitmap> cache;
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Object pauseLock = new Object();
    private boolean paused;

    private ImageLoader()
    {
        // The cache budget is an eighth of the maximum heap, in kilobytes; a 256 MB heap gives
        // 32768 KB.
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, Bitmap>(maxKb)
        {
            @Override
            protected int sizeOf(String key, Bitmap value)
            {
                // Sizes are counted in kilobytes to match the budget; the integer division counts
                // a bitmap under 1 KB as 0.
                return value.getRowBytes() * value.getHeight() / 1024;
            }
        };
    }

    public static synchronized ImageLoader getInstance()
    {
        if (instance == null)
        {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * 已缓存时直接返回位图，否则返回 null 并在后台加载完成后回调
     */
    public Bitmap loadBitmap(final String path, final Point size, final Callback callback)
    {
        // The path alone is the key, so the same file requested at another size returns the bitmap
        // cached first.
        Bitmap cached = cache.get(path);
        if (cached != null)
        {
            return cached;
        }
        executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                // The pause check happens once, before decoding, so a decode that has already
                // started runs to the end.
                waitIfPaused();
                final Bitmap bitmap = decode(path, size);
                if (bitmap != null)
                {
                    cache.put(path, bitmap);
                }
                // The callback is posted even when decoding failed, with a null bitmap, so callers
                // can stop waiting; failed results are never cached.
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (callback != null)
                        {
                            callback.onImageLoaded(bitmap, path);
                        }
                    }
                });
            }
        });
        return null;
    }

    private Bitmap decode(String path, Point size)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while half the current sampled size still covers the target on both
        // sides: 4000×3000 toward 200×200 stops at 8, because 3000/16 = 187 is below 200, so about
        // 500×375 is decoded.
        while (options.outWidth / (sample * 2) >= size.x && options.outHeight / (sample * 2) >= size.y)
        {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private void waitIfPaused()
    {
        synchronized (pauseLock)
        {
            while (paused)
            {
                try
                {
                    pauseLock.wait();
                }
                catch (InterruptedException e)
                {
                    // An interrupt ends the wait, and the decode then proceeds even though the
                    // loader is still paused.
                    return;
                }
            }
        }
    }

    public void pause()
    {
        synchronized (pauseLock)
        {
            paused = true;
        }
    }

    public void resume()
    {
        synchronized (pauseLock)
        {
            paused = false;
            // Wakes every waiting worker so queued decodes continue.
            pauseLock.notifyAll();
        }
    }

    public interface Callback
    {
        void onImageLoaded(Bitmap bitmap, String path);
    }
}
