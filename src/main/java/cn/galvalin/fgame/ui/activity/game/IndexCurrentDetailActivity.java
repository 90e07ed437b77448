package cn.galvalin.fgame.ui.activity.game;

import cn.galvalin.fgame.ui.adapter.IndexCurrentGameDetailAdapter;
import cn.galvalin.fgame.ui.base.LoadMoreAdapter;

/**
 * 指数当前游戏详情
 */
public class IndexCurrentDetailActivity extends CurrentGameDetailActivity {
    @Override
    public int getCurrentGameType() {
        return 1;
    }

    @Override
    protected LoadMoreAdapter createAdapter() {
        // The adapter wraps the list from onKeyboardHidden(), so its rows follow that list.
        return new IndexCurrentGameDetailAdapter(this, onKeyboardHidden());
    }
}
