package cn.galvalin.fgame.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

/**
 * Uses the fragment class name itself as the fragment tag.
 */
public class NamedFragmentPagerAdapter extends FragmentListPagerAdapter{

    public NamedFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm, fragments);
    }


    @Override
    public String makeFragmentName(int position, String name) {
        // The position is ignored, so each fragment class may appear only once in the list.
        return name;
    }
}
