/*
 * Gives the home-page record row one extra click target: a tap on the earnings layout opens
 * IndexGameRecordActivity for the bound record and then logs a tap event. The click builds a new
 * Game from three fields of the record and launches it from whatever activity is on top of
 * ActivityStack.
 */
package cn.galvalin.fgame.ui.holder;

import android.app.Activity;
import android.view.View;

import cn.galvalin.fgame.model.entity.Game;
import cn.galvalin.fgame.model.entity.GameRecord;
import cn.galvalin.fgame.ui.activity.game.IndexGameRecordActivity;
import cn.galvalin.fgame.util.ActivityStack;
import cn.galvalin.fgame.util.Navigator;
import cn.galvalin.fgame.util.analytics.EventTracker;

/**
 * 首页使用的战绩记录item
 * 比自己独立的战绩记录布局多了一个战绩累计的点击
 */
public class GameRecordItemViewHolder extends GameRecordViewHolder implements View.OnClickListener {

    public GameRecordItemViewHolder(View itemView) {
        super(itemView);
        // Only mEarnLayout is wired to this holder, so onClick runs only for taps on that layout.
        mEarnLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        GameRecord record = getRecord();
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // If no record is bound or no activity is on the stack, nothing happens, and no event is
        // logged either.
        if (record != null && activity != null) {
            // A bare Game carries just the title, guessing type and id that the target screen is
            // given.
            Game game = new Game();
            game.title = record.title;
            game.guessingTypeId = record.guessingTypeId;
            game.id = record.id;
            Navigator.openGameActivity(activity, IndexGameRecordActivity.class, game);
            EventTracker.onEvent(activity, "hometab_20_click");
        }
    }
}
