/*
 * Adds one always-visible title-bar item built from a MenuItemInfo. Every item uses the same
 * R.id.menu_common id.
 */
package cn.galvalin.common.util;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import cn.galvalin.common.R;
import cn.galvalin.common.model.MenuItemInfo;

/**
 * 向标题栏添加菜单项
 */
public class MenuUtil {

    /**
     * 有图标时显示图标，否则显示标题文字；菜单项总是显示在标题栏上
     */
    public static void setupMenu(Activity activity, Menu menu, final MenuItemInfo info) {
        MenuItem item = menu.add(Menu.NONE, R.id.menu_common, Menu.NONE, activity.getString(info.titleRes));
        if (info.iconRes != 0) {
            item.setIcon(info.iconRes);
        }
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // A menu-item listener takes precedence. A plain click listener is wrapped: it receives
        // the item's action view, which is null unless one was set, and the click is always
        // reported as handled.
        if (info.menuItemClickListener != null) {
            item.setOnMenuItemClickListener(info.menuItemClickListener);
        } else if (info.clickListener != null) {
            item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    info.clickListener.onClick(menuItem.getActionView());
                    return true;
                }
            });
        }
    }
}
