package cn.galvalin.fgame.ui.adapter;

import android.support.v4.b.aj;
import android.support.v4.b.r;
import android.support.v4.b.y;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pager adapter over a fixed list of fragments.
 */
public class FragmentListPagerAdapter extends StatefulFragmentPagerAdapter {

	private final y fragmentManager2;

	private aj transaction2 = null;

	/**
	 * The list is kept as passed, so changes the caller makes to it change the pages.
	 */
	private ArrayList<r> fragments;

	public FragmentListPagerAdapter(y fragmentManager, ArrayList<r> fragments) {
		super(fragmentManager);
		fragmentManager2 = fragmentManager;
		this.fragments = fragments;
	}

	@Override
	public r getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int a() {
		return fragments.size();
	}

	// -2: item position is never kept, so pages are always recreated
	@Override
	public int a(Object object){
		return -2;
	}

	@Override
	public String makeFragmentName(int viewId, String fragment) {
		return "position : " + viewId + " name : " + fragment;
	}


	/**
	 * Left empty, so the base step for this call is skipped and no transaction is opened here.
	 */
	@Override
	public void a(ViewGroup container, int position, Object object) {}
}
