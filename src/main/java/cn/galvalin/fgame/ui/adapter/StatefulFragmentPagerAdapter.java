package cn.galvalin.fgame.ui.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment pager adapter that adds each fragment to the fragment manager under the tag returned by
 * {@link #makeFragmentName(int, String)}, so the fragments can be found again by that tag.
 */

public abstract class StatefulFragmentPagerAdapter extends PagerAdapter {
	private final FragmentManager fragmentManager;

	/**
	 * Created lazily on first use and shared by every call until finishUpdate commits it and
	 * resets it to null.
	 */
	private FragmentTransaction transaction = null;

	private Fragment currentPrimary = null;

	public StatefulFragmentPagerAdapter(FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	/**
	 * Return the Fragment associated with a specified position.
	 */
	public abstract Fragment getItem(int position);

	@Override
	public void startUpdate(ViewGroup container) {
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// getItem is called here only for its class name, even when an existing instance is
		// reused.
		String fragmentName = getItem(position).getClass().getName();
		if (transaction == null) {
			transaction = fragmentManager.beginTransaction();
		}
		String tag = makeFragmentName(position, fragmentName);
		// Reuse a fragment the fragment manager already holds under this tag
		Fragment fragment = fragmentManager.findFragmentByTag(tag);
		if (fragment != null) {
			transaction.attach(fragment);
		} else {
			fragment = getItem(position);
			// Added under the same tag built above, so a later lookup with that tag finds this
			// instance.
			transaction.add(container.getId(), fragment, makeFragmentName(position, fragmentName));
		}
		// only the primary item is marked visible
		if (fragment != currentPrimary) {
			fragment.setMenuVisibility(false);
			fragment.setUserVisibleHint(false);
		}

		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (transaction == null) {
			transaction = fragmentManager.beginTransaction();
		}
		transaction.detach((Fragment) object);
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		Fragment fragment = (Fragment) object;
		// The previous primary is switched off before the new one is switched on. A null object
		// only clears the old one.
		if (fragment != currentPrimary) {
			if (currentPrimary != null) {
				currentPrimary.setMenuVisibility(false);
				currentPrimary.setUserVisibleHint(false);
			}
			if (fragment != null) {
				fragment.setMenuVisibility(true);
				fragment.setUserVisibleHint(true);
			}
			currentPrimary = fragment;
		}
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		// Does nothing when no call since the last commit has opened a transaction.
		if (transaction != null) {
			transaction.commitAllowingStateLoss();
			transaction = null;
			fragmentManager.executePendingTransactions();
		}
	}


	@Override
	public boolean isViewFromObject(View view, Object object) {
		return ((Fragment) object).getView() == view;
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	/**
	 * For position 2 and class com.example.Page the result is "position : 2 name :
	 * com.example.Page".
	 */
	public String makeFragmentName(int position, String name) {
		return "position : " + position + " name : " + name;
	}
}
