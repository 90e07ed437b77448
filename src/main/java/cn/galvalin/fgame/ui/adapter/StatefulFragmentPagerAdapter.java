package cn.galvalin.fgame.ui.adapter;

import android.os.Parcelable;
import android.support.v4.b.r;
import android.support.v4.b.y;
import android.support.v4.g.aj;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment pager adapter that adds each fragment to the fragment manager under the tag returned by
 * {@link #makeFragmentName(int, String)}, so the fragments can be found again by that tag.
 */

public abstract class StatefulFragmentPagerAdapter extends aj {
	private final y fragmentManager;

	/**
	 * Created lazily on first use and shared by every call until b(ViewGroup) commits it and
	 * resets it to null.
	 */
	private android.support.v4.b.aj transaction = null;

	private r currentPrimary = null;

	public StatefulFragmentPagerAdapter(y fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	/**
	 * Return the Fragment associated with a specified position.
	 */
	public abstract r getItem(int position);

	@Override
	public void a(ViewGroup container) {
	}

	@Override
	public Object a(ViewGroup container, int position) {
		// getItem is called here only for its class name, even when an existing instance is
		// reused.
		String fragmentName = getItem(position).getClass().getName();
		if (transaction == null) {
			transaction = fragmentManager.a();
		}
		String tag = makeFragmentName(position, fragmentName);
		// Reuse a fragment the fragment manager already holds under this tag
		r fragment = fragmentManager.a(tag);
		if (fragment != null) {
			transaction.c(fragment);
		} else {
			fragment = getItem(position);
			// Added under the same tag built above, so a later lookup with that tag finds this
			// instance.
			transaction.a(container.getId(), fragment, makeFragmentName(position, fragmentName));
		}
		// only the primary item is marked visible
		if (fragment != currentPrimary) {
			fragment.c(false);
			fragment.d_(false);
		}

		return fragment;
	}

	@Override
	public void a(ViewGroup container, int position, Object object) {
		if (transaction == null) {
			transaction = fragmentManager.a();
		}
		transaction.b((r) object);
	}

	@Override
	public void b(ViewGroup container, int position, Object object) {
		r fragment = (r) object;
		// The previous primary is switched off before the new one is switched on. A null object
		// only clears the old one.
		if (fragment != currentPrimary) {
			if (currentPrimary != null) {
				currentPrimary.c(false);
				currentPrimary.d_(false);
			}
			if (fragment != null) {
				fragment.c(true);
				fragment.d_(true);
			}
			currentPrimary = fragment;
		}
	}

	@Override
	public void b(ViewGroup container) {
		// Does nothing when no call since the last commit has opened a transaction.
		if (transaction != null) {
			transaction.b();
			transaction = null;
			fragmentManager.b();
		}
	}


	@Override
	public boolean a(View view, Object object) {
		return ((r) object).s() == view;
	}

	@Override
	public Parcelable b() {
		return null;
	}

	@Override
	public void a(Parcelable state, ClassLoader loader) {
	}

	/**
	 * For position 2 and class com.example.Page the result is "position : 2 name :
	 * com.example.Page".
	 */
	public String makeFragmentName(int position, String name) {
		return "position : " + position + " name : " + name;
	}
}
