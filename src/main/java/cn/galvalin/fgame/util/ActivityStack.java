/*
 * Keeps one process-wide list of Activity instances in the order they were added, and the last
 * entry counts as the top. addActivity appends an instance only if that same object is not already
 * in the list, and removeActivity drops it again by identity. getSize and getTopActivity read the
 * list, and the two finish methods call finish on its entries.
 */
package cn.galvalin.fgame.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * 栈工具管理类
 */
public class ActivityStack {

    private static ActivityStack instance;

    /**
     * Creates the shared instance on first use; the method is synchronized, so concurrent first
     * calls all receive the same object.
     */
    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    private List<Activity> activities = new ArrayList<Activity>();

    /**
     * 入栈
     *
     * @param activity
     *            压入的{@link Activity}实例
     */
    public void addActivity(Activity activity) {
        // 判断集合中是否已存在该实例
        boolean exists = false;
        // Entries are compared by reference, so the same object is never stored twice, while
        // another instance of the same Activity class is still added.
        for (Activity a : activities) {
            if (a == activity) {
                exists = true;
                break;
            }
        }
        if (!exists) {
            activities.add(activity);
        }
    }

    /**
     * 出栈
     *
     * @param activity
     *            弹出的{@link Activity}实例
     */
    public void removeActivity(Activity activity) {
        // The flag turns false once the instance is found, and only then is remove called; an
        // instance that is absent leaves the list unchanged.
        boolean exists = true;
        Iterator<Activity> it = activities.iterator();
        while(it.hasNext()){
            if(it.next() == activity){
                exists = false;
            }
        }
        if (!exists) {
            activities.remove(activity);
        }
    }

    /**
     * 获取栈中元素的数量
     */
    public int getSize() {
        return activities.size();
    }

    /**
     * 获取栈顶的{@link Activity}
     */
    public Activity getTopActivity() {
        int index = activities.size();
        // Returns null on an empty list, otherwise the most recently added entry.
        return index == 0 ? null : activities.get(index - 1);
    }

    /**
     * 结束栈中所有活动
     */
    public void finishAll() {
        // Entries stay in the list after finish; they leave only through removeActivity or
        // finishAllButTop.
        for (Activity a : activities) {
            a.finish();
        }
    }

    /**
     * 结束除了栈顶的所有活动
     */
    public void finishAllButTop() {
        // size is read before the loop, and index counts every visited entry, removed ones
        // included, so it still matches the original position. With A, B, C, A and B are finished
        // and removed and C stays. Null entries are never removed.
        int size = getSize();
        ListIterator<Activity> iterator = activities.listIterator();
        int index = 0;
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity != null && index != size - 1) {
                activity.finish();
                iterator.remove();
            }
            index++;
        }
    }
}
