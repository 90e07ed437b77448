/*
 * Base adapter for ranked user rows. bindView keeps a subclass-made holder in each row's tag, has
 * the holder draw the user, and then gives the row a top, middle, bottom or single background by
 * its position, plus fixed padding. Subclasses only provide createViewHolder for their own holder
 * type.
 */
package cn.galvalin.fgame.ui.adapter;

import android.content.Context;
import android.view.View;

import cn.galvalin.common.util.DensityUtil;
import cn.galvalin.common.util.ViewCompat;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.RankUser;
import cn.galvalin.fgame.ui.holder.BaseRankUserViewHolder;
import cn.galvalin.fgame.util.ResourceUtil;

import java.util.List;

public abstract class RankUserAdapter<T extends BaseRankUserViewHolder> extends BaseItemAdapter<RankUser> {

	/**
	 * The padding is converted from dp to pixels once, in the constructor: 10dp for top and bottom
	 * and 20dp for the sides.
	 */
	private int paddingTop;
	private int paddingBottom;
	private int paddingLeft;
	private int paddingRight;

	public RankUserAdapter(Context context, List<RankUser> list, int itemResId) {
		super(context, list, itemResId);
		paddingTop = DensityUtil.dp2px(context, 10);
		paddingBottom = DensityUtil.dp2px(context, 10);
		paddingLeft = DensityUtil.dp2px(context, 20);
		paddingRight = DensityUtil.dp2px(context, 20);
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public void bindView(View view, RankUser item, int positon) {
		// The cast is unchecked. A tag of another type would fail only when bindUser is called on
		// it.
		T holder = (T) view.getTag();
		if (holder == null) {
			holder = createViewHolder(view);
			view.setTag(holder);
		}
		holder.bindUser(item);
		// The background is reapplied on every bind, because a recycled row may have sat at a
		// different position before.
		applyBackground(view, positon);
	}

	public abstract T createViewHolder(View view);


	public RankUser getItem(int position) {
		return super.getItem(position);
	}

	private void applyBackground(View itemView, int position) {
		// For example, with a count of 4, position 0 gets the top background, 3 gets the bottom
		// one, and 1 and 2 get the middle one. A count of 1 always gets the single background.
		int count = getCount();
		if (count == 1){
			// only one item
			ViewCompat.setBackground(itemView, ResourceUtil.getDrawable(R.drawable.list_rank_user_single));
		} else if (position == 0) {
			// first of list
			ViewCompat.setBackground(itemView, ResourceUtil.getDrawable(R.drawable.list_rank_user_top));

		} else if (position == count - 1) {
			// last of list
			ViewCompat.setBackground(itemView, ResourceUtil.getDrawable(R.drawable.list_rank_user_bottom));

		} else{
			ViewCompat.setBackground(itemView, ResourceUtil.getDrawable(R.drawable.list_rank_user_middle));
		}

		// Padding is set after the background on each bind, so every row ends with the same fixed
		// padding whatever drawable it received.
		itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
	}

}
