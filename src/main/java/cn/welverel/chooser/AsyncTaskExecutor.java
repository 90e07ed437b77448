/*
 * Runs an AsyncTask on the shared thread pool rather than the default serial queue.
 */
package cn.welverel.chooser;

import android.os.AsyncTask;

/**
 * 在线程池上并行执行 AsyncTask
 */
public class AsyncTaskExecutor
{
    @SafeVarargs
    public static <P> void execute(AsyncTask<P, ?, ?> task, P... params)
    {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
