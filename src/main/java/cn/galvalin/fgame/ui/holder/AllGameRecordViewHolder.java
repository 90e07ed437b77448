/*
 * Record row for the all-games list that adds a bet count and profit column to the base record
 * row. bind lets the base fill the shared views, then picks the extra views by guessingTypeId:
 * type 1 hides the numbers and may show an arrow, type 4 shows only the bet count, and other types
 * also show a non-zero profit. For type 1 records, a tap on the earn layout opens that game's
 * record screen.
 */
package cn.galvalin.fgame.ui.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.Game;
import cn.galvalin.fgame.model.entity.GameRecord;
import cn.galvalin.fgame.ui.activity.game.IndexGameRecordActivity;
import cn.galvalin.fgame.util.ActivityStack;
import cn.galvalin.fgame.util.LoginHelper;
import cn.galvalin.fgame.util.NumberFormatter;
import cn.galvalin.fgame.util.TextViews;
import cn.galvalin.fgame.util.TrendUtils;
import cn.galvalin.fgame.util.Navigator;
import cn.galvalin.fgame.util.analytics.EventTracker;

public class AllGameRecordViewHolder extends GameRecordViewHolder implements View.OnClickListener {

    @Bind(R.id.cup_tv)
    TextView mTvEarnCup;

    @Bind(R.id.arrow_iv)
    ImageView mIvArrow;

    @Bind(R.id.key_diamond_tv)
    TextView mTvGameDiamondText;

    @Bind(R.id.value_diamond_tv)
    TextView mTvGameDiamond;

    public AllGameRecordViewHolder(View itemView) {
        super(itemView);
        // The listener sits on the parent's earn layout, not the whole row, so only taps there
        // reach onClick.
        mEarnLayout.setOnClickListener(this);
    }

    @Override
    public void bind(GameRecord record) {
        super.bind(record);
        if (record.guessingTypeId == 1) {
            ViewHelper.setVisible(mTvGameDiamondText,false);
            ViewHelper.setVisible(mTvGameDiamond, false);
            ViewHelper.setVisible(mTvEarnCup, false);
            // The earn layout's visibility is read after super.bind has run, so the arrow only
            // appears while that layout is shown.
            ViewHelper.setVisible(mIvArrow, mEarnLayout.getVisibility() == View.VISIBLE);
        } else {
            ViewHelper.setVisible(mTvGameDiamondText,true);
            ViewHelper.setVisible(mIvArrow, false);

            // 下注数
            String strGameDiamond = NumberFormatter.formatInteger(record.billDiamondNum);
            TextViews.setText(mTvGameDiamond, strGameDiamond);
            ViewHelper.setVisible(mTvGameDiamond, true);

            if (record.guessingTypeId == 4) {
                // 不显示盈亏,只显示下注数
                ViewHelper.setVisible(mTvEarnCup, false);
            } else {
                // 没有盈亏时不显示
                if (record.earnCup == 0L) {
                    ViewHelper.setVisible(mTvEarnCup, false);
                } else {
                    // 有盈亏,显示盈亏
                    String strEarnCup = NumberFormatter.formatSignedInteger(record.earnCup);
                    // formatSignedInteger keeps the sign of earnCup, and TrendUtils.getChangeColor
                    // picks the text colour from the same value.
                    TextViews.setText(mTvEarnCup, strEarnCup);
                    mTvEarnCup.setTextColor(TrendUtils.getChangeColor(record.earnCup));
                    ViewHelper.setVisible(mTvEarnCup, true);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        GameRecord gameRecord = getRecord();
        // Only type 1 records react to the tap; for any other type the click does nothing.
        if (gameRecord.guessingTypeId == 1) {

            Activity activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) return;
            // A current top activity and a logged-in user are both needed; if requireLogin returns
            // false the tap ends here.
            if (!LoginHelper.requireLogin(activity)) return;

            if (gameRecord != null){
                // The Game handed to the navigator carries only the title, type and id copied from
                // the record; the tap is then logged as an event.
                Game game = new Game();
                game.title = gameRecord.title;
                game.guessingTypeId = gameRecord.guessingTypeId;
                game.id = gameRecord.id;
                Navigator.openGameActivity(activity, IndexGameRecordActivity.class, game);
                EventTracker.onEvent(activity, "hometab_20_click");
            }
        }
    }


}
