/*
 * Lists a user's predictions below a header row, in a load-more list. The constructor's mode
 * decides how each row's prediction and result are drawn, and in mode 3 it also sets the header
 * titles. Rows are drawn with shared helpers: TextViews for text, TrendUtils for labels and icons,
 * and ViewHelper for visibility. Each row's container then gets a background chosen from its
 * position between the header and the last row.
 */
package cn.galvalin.fgame.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.GameUser;
import cn.galvalin.fgame.ui.base.BaseViewHolder2;
import cn.galvalin.fgame.ui.base.LoadMoreAdapter;
import cn.galvalin.fgame.ui.widget.PosBorderLinearLayout;
import cn.galvalin.fgame.util.GameDisplayUtil;
import cn.galvalin.fgame.util.NumberFormatter;
import cn.galvalin.fgame.util.ResourceUtil;
import cn.galvalin.fgame.util.TextViews;
import cn.galvalin.fgame.util.TrendUtils;

import java.util.List;

public class MyPredictionAdapter extends LoadMoreAdapter<GameUser, MyPredictionAdapter.MyPredictionItemViewHolder> {

	/**
	 * Mode 2 shows a trend prediction with a direction result and arrow. Mode 3 shows an ordered
	 * area with a percentage result and renames the header titles. Any other value fills only the
	 * time and wager.
	 */
	private int mode;

	public MyPredictionAdapter(Context context, List<GameUser> list, int mode) {
		super(context, list);
		this.mode = mode;
	}

	@Override
	public boolean hasHeader() {
		// Because a header always exists, content positions start at 1, which the background
		// choice at the end of bindContentViewHolder depends on.
		return true;
	}

	@Override
	public BaseViewHolder2 createHeaderViewHolder(ViewGroup parent, int viewType) {
		return new MyPredictionHeaderViewHolder(getInflater().inflate(R.layout.list_header_my_predict, parent, false));
	}

	@Override
	public void bindHeaderViewHolder(BaseViewHolder2 holder, int position) {
		// The base binding runs first; in mode 3 the two header titles are then overwritten.
		super.bindHeaderViewHolder(holder, position);

		if (mode == 3 && holder instanceof MyPredictionHeaderViewHolder){
			TextViews.setText(((MyPredictionHeaderViewHolder)holder).tvTitlePredict, ResourceUtil.getString(R.string.prediction_area));
			TextViews.setText(((MyPredictionHeaderViewHolder)holder).tvTitleResult, ResourceUtil.getString(R.string.result_area));
		}
	}

	@Override
	public MyPredictionItemViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
		return new MyPredictionItemViewHolder(getInflater().inflate(R.layout.listitem_game_my_predict, parent, false));
	}

	@Override
	public void bindContentViewHolder(MyPredictionItemViewHolder holder, int position) {
		// A null item leaves the row unchanged, including its background.
		GameUser guide = getItem(position);
		if (null != guide) {
			// The title is shortened by trimYearPart before it is shown as the time.
			TextViews.setText(holder.tvTime, GameDisplayUtil.trimYearPart(guide.title));
			TextViews.setText(holder.tvWager, NumberFormatter.formatInteger(guide.billDiamondNum));

			if (mode == 2){
				TrendUtils.setTrendLabel(holder.tvPredict, guide.numer);

				// When status is 3, the result value, arrow and result icon are filled and the
				// waiting label is hidden. Any other status shows the no-value text and the
				// waiting label and hides both icons.
				if (guide.status == 3){
					TrendUtils.setDirectionLabel(holder.tvResultValue, guide.closingNumer);

					TrendUtils.setTrendIcon(holder.ivPredictArrow, guide.closingNumer);

					ViewHelper.setVisible(holder.tvResultWaiting, false);

					TrendUtils.setGuessResultIcon(holder.ivResult, guide);

				} else{
					TextViews.setNoValueText(holder.tvResultValue);

					ViewHelper.setVisible(holder.ivPredictArrow, false);

					ViewHelper.setVisible(holder.tvResultWaiting, true);

					ViewHelper.setVisible(holder.ivResult, false);
				}

			} else if (mode == 3){
				// Mode 3 has no arrow, so it is hidden whatever the status.
				ViewHelper.setVisible(holder.ivPredictArrow, false);

				TrendUtils.setAreaText(holder.tvPredict, guide.orderArea);

				if (guide.status == 3){
					// The index change rate is shown as a signed percent with 2 decimals.
					TextViews.setText(holder.tvResultValue, NumberFormatter.formatSignedPercent(guide.indexChangeRate, 2));
					ViewHelper.setVisible(holder.tvResultWaiting, false);
					TrendUtils.setOrderResultIcon(holder.ivResult, guide);

				} else{
					TextViews.setNoValueText(holder.tvResultValue);

					ViewHelper.setVisible(holder.tvResultWaiting, true);

					ViewHelper.setVisible(holder.ivResult, false);
				}
			}

			// position 0 is the header, so items run from 1 to getItemCount() - 2
			if (getItemCount() == 2) {
				// For example, with getItemCount() of 5, positions 1, 2 and 3 get backgrounds 0, 1
				// and 2. A count of exactly 2 gets background 3 at any position.
				holder.vItemContainer.setPositionBackground(3);
			} else if (position == 1) {
				holder.vItemContainer.setPositionBackground(0);
			} else if (position == getItemCount() - 2) {
				holder.vItemContainer.setPositionBackground(2);
			} else {
				holder.vItemContainer.setPositionBackground(1);
			}
		}
	}

	/**
	 * The fields are filled by the matching generated ViewBinder, which assigns them directly, so
	 * they cannot be private.
	 */
	static class MyPredictionItemViewHolder extends BaseViewHolder2 {

		@Bind(R.id.item_container_v)
		PosBorderLinearLayout vItemContainer;

		@Bind(R.id.time_tv)
		TextView tvTime;

		@Bind(R.id.predict_tv)
		TextView tvPredict;

		@Bind(R.id.wager_tv)
		TextView tvWager;

		@Bind(R.id.result_value_tv)
		TextView tvResultValue;

		@Bind(R.id.predict_iv)
		ImageView ivPredictArrow;

		@Bind(R.id.result_iv)
		ImageView ivResult;

		@Bind(R.id.result_waiting_tv)
		TextView tvResultWaiting;

		public MyPredictionItemViewHolder(View itemView) {
			super(itemView);
		}
	}

	/**
	 * Holder for the header row. Its two titles keep the layout text except in mode 3.
	 */
	static class MyPredictionHeaderViewHolder extends BaseViewHolder2{

		@Bind(R.id.title_predict_tv)
		TextView tvTitlePredict;

		@Bind(R.id.title_result_tv)
		TextView tvTitleResult;

		public MyPredictionHeaderViewHolder(View itemView) {
			super(itemView);
		}
	}
}
