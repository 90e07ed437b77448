/*
 * Lists friends in a RecyclerView adapter. Each row shows the friend's nickname and small avatar
 * image and gets a background from ListBackgrounds that depends on its position and the item
 * count.
 */
package cn.galvalin.fgame.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.FriendUser;
import cn.galvalin.fgame.ui.base.BaseRecyclerAdapter;
import cn.galvalin.fgame.ui.base.BaseViewHolder2;
import cn.galvalin.fgame.util.ImageLoader;
import cn.galvalin.fgame.util.ListBackgrounds;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class UserListAdapter extends BaseRecyclerAdapter<FriendUser> {

	public UserListAdapter(Context context, List<FriendUser> list) {
		super(context, list);
	}

	@Override
	public BaseViewHolder2 createItemViewHolder(ViewGroup parent, int viewType) {
		return new UserItemHolder(getInflater().inflate(R.layout.listitem_friends, parent, false));
	}

	@Override
	public void bindItemViewHolder(BaseViewHolder2 holder, int position) {
		// The base binding runs first. The fields below are set only for UserItemHolder rows with
		// a non-null item.
		super.bindItemViewHolder(holder, position);
		if (holder instanceof UserItemHolder) {
			FriendUser friend = getItem(position);
			if (friend != null) {
				UserItemHolder itemHolder = (UserItemHolder) holder;
				itemHolder.tvNickname.setText(friend.nickName);
				ImageLoader.setImageUrl(itemHolder.sdvAvatar, friend.smallHead);
				// The background depends on both the position and getItemCount(), so rows that
				// were already bound can keep a stale style after the list size changes.
				ListBackgrounds.applyRankBackground(itemHolder.mVContainer, position, getItemCount());
			}
		}
	}

	/**
	 * This is an inner class rather than a static one, so each holder keeps a reference to its
	 * adapter. Its fields are assigned by the generated ViewBinder.
	 */
	class UserItemHolder extends BaseViewHolder2 {

		@Bind(R.id.avatar_sdv)
		SimpleDraweeView sdvAvatar;

		@Bind(R.id.nickname_tv)
		TextView tvNickname;

		@Bind(R.id.item_container_v)
		View mVContainer;

		public UserItemHolder(View itemView) {
			super(itemView);
		}

	}
}
