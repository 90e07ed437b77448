package cn.galvalin.fgame.util;

import cn.galvalin.fgame.ui.base.BaseFragment;

public class FragmentFinder {
    @SuppressWarnings("unchecked")
    public static <T extends BaseFragment> T findFragment(android.support.v4.b.t activity, Class<T> fragmentClass) {
        // The cast is unchecked. A fragment of another type under that name fails with
        // ClassCastException at the caller, not here.
        return (T) activity.x_().a(fragmentClass.getName());
    }
}
