/*
 * Receives a load's success flag, its error text and its result object.
 */
package cn.welverel.chooser;

/**
 * LoadImageTask 的结果回调
 */
public interface LoadCallback
{
    void onLoadFinished(boolean result, String errorInfo, Object extra);
}
