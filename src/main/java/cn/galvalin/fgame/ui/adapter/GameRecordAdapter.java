/*
 * Binds game records to rows of the layout given to the constructor, storing one
 * GameRecordItemViewHolder per row view in its tag.
 */
package cn.galvalin.fgame.ui.adapter;

import android.content.Context;
import android.view.View;

import cn.galvalin.fgame.model.entity.GameRecord;
import cn.galvalin.fgame.ui.holder.GameRecordItemViewHolder;

import java.util.List;

public class GameRecordAdapter extends BaseItemAdapter<GameRecord> {
	public GameRecordAdapter(Context context, List<GameRecord> items, int layoutRes) {
		super(context, items, layoutRes);
	}

	@Override
	public void bindView(View view, GameRecord item, int position) {
		// The holder is created on the first bind of a view and reused each time that view is
		// recycled.
		GameRecordItemViewHolder holder = (GameRecordItemViewHolder) view.getTag();
		if (holder == null) {
			holder = new GameRecordItemViewHolder(view);
			view.setTag(holder);
		}
		holder.bind(item);
	}
}
