/*
 * Contract for Poller: poll runs on the main thread once per interval.
 */
package cn.galvalin.fgame.util.polling;

/**
 * 被Poller定时调用的对象
 */
public interface Pollable {
    void poll();
}
