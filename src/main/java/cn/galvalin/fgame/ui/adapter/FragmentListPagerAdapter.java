/*
 * Serves pages from the fragment list given at construction, on top of
 * StatefulFragmentPagerAdapter, which attaches fragments by tag. getItem and getCount read that
 * list directly. destroyItem does nothing, so the base class never detaches a page that leaves the
 * pager.
 */
package cn.galvalin.fgame.ui.adapter;

import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pager adapter over a fixed list of fragments.
 */
public class FragmentListPagerAdapter extends StatefulFragmentPagerAdapter {

	private final FragmentManager fragmentManager2;

	private FragmentTransaction transaction2 = null;

	private ArrayList<Fragment> fragments;

	public FragmentListPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
		super(fragmentManager);
		fragmentManager2 = fragmentManager;
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		// Returns the stored instance. The base class adds it to the fragment manager only when no
		// fragment with its tag already exists.
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	// -2 (POSITION_NONE): item position is never kept, so pages are always recreated
	@Override
	public int getItemPosition(Object object){
		return -2;
	}

	@Override
	public String makeFragmentName(int viewId, String fragment) {
		// The base class passes the page position and the fragment class name. For example,
		// position 1 gives "position : 1 name : " followed by that class name.
		return "position : " + viewId + " name : " + fragment;
	}


	/**
	 * With no detach queued, pages that scroll out of range stay attached to the fragment manager.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {}
}
