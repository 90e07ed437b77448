/*
 * Base for background loads: subclasses fill errorMessage and extra and return a Boolean from the
 * background work. onPostExecute then forwards those three values to the LoadCallback, unless
 * cancelled is true or no callback is set.
 */
package cn.welverel.chooser;

import android.os.AsyncTask;

/**
 * <p/>
 * <b>Description:</b> 异步加载抽象基类
 */
public abstract class LoadImageTask extends AsyncTask
{
    protected String errorMessage = "";

    protected boolean cancelled = false;
    protected Object extra = null;
    protected LoadCallback callback = null;

    @Override
    protected void onPostExecute(Object result)
    {
        notifyResult((Boolean) result);
    }

    protected void notifyResult(Boolean success)
    {
        if (cancelled)
        {
            return;
        }

        if (callback != null)
        {
            callback.onLoadFinished(success, errorMessage, extra);
        }
    }

    public void setCallback(LoadCallback callback)
    {
        this.callback = callback;
    }
}
