/*
 * Finds a fragment in the support fragment manager, using the class's fully qualified name as the
 * tag. It returns null when nothing was added under that tag.
 */
package cn.galvalin.fgame.util;

import cn.galvalin.fgame.ui.base.BaseFragment;

public class FragmentFinder {
    @SuppressWarnings("unchecked")
    public static <T extends BaseFragment> T findFragment(android.support.v4.app.FragmentActivity activity, Class<T> fragmentClass) {
        return (T) activity.getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }
}
