/*
 * Clickable text span that opens HelpCenterActivity through MineFragment.openPage when tapped.
 */
package cn.galvalin.fgame.ui.fragment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.activity.setting.HelpCenterActivity;
import cn.galvalin.fgame.util.ResourceUtil;

class HelpCenterSpan extends ClickableSpan {

    final MineFragment mFragment;

    HelpCenterSpan(MineFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        mFragment.openPage(HelpCenterActivity.class);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ResourceUtil.getColor(R.color.text12_389ffe));
        ds.setUnderlineText(false);
    }
}
