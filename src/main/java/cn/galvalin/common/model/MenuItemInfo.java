/*
 * Immutable description of a title-bar menu entry: a title resource, an optional icon resource and
 * one of two kinds of click handler. Each constructor fills one handler field and leaves the other
 * null, and MenuUtil checks them in that order.
 */
package cn.galvalin.common.model;

import android.view.MenuItem;
import android.view.View;

/**
 * 标题栏菜单项：标题、图标（0为无图标）及点击处理
 */
public class MenuItemInfo {
    public final int titleRes;
    public final int iconRes;
    public final MenuItem.OnMenuItemClickListener menuItemClickListener;
    public final View.OnClickListener clickListener;

    public MenuItemInfo(int titleRes, int iconRes, View.OnClickListener clickListener) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.menuItemClickListener = null;
        this.clickListener = clickListener;
    }

    public MenuItemInfo(int titleRes, int iconRes, MenuItem.OnMenuItemClickListener listener) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.menuItemClickListener = listener;
        this.clickListener = null;
    }

    /**
     * Shorthand for an entry without an icon, since iconRes 0 means none.
     */
    public MenuItemInfo(int titleRes, MenuItem.OnMenuItemClickListener listener) {
        this(titleRes, 0, listener);
    }
}
