/*
 * Connects SubmitActivity's tips, code, password, channel-code and submit fields to the views with
 * matching ids. bind requires each view and casts it to the field's type. unbind sets the same
 * five fields to null, so the activity must not touch them afterwards.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import android.view.View;

import cn.galvalin.fgame.R;

public class SubmitActivity$$ViewBinder<T extends cn.galvalin.fgame.ui.activity.user.account.SubmitActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup passes a description naming the field it fills.
        view = finder.findRequiredView(source, R.id.tips_tv, "field 'mTvTips'");
        target.mTvTips = finder.castView(view, R.id.tips_tv, "field 'mTvTips'");
        view = finder.findRequiredView(source, R.id.vfc_aiv, "field 'mAivVfc'");
        target.mAivVfc = finder.castView(view, R.id.vfc_aiv, "field 'mAivVfc'");
        view = finder.findRequiredView(source, R.id.psw_aiv, "field 'mAivPsw'");
        target.mAivPsw = finder.castView(view, R.id.psw_aiv, "field 'mAivPsw'");
        view = finder.findRequiredView(source, R.id.channel_code_aiv, "field 'mAivChannelCode'");
        target.mAivChannelCode = finder.castView(view, R.id.channel_code_aiv, "field 'mAivChannelCode'");
        view = finder.findRequiredView(source, R.id.submit_tv, "field 'mTvSubmit'");
        target.mTvSubmit = finder.castView(view, R.id.submit_tv, "field 'mTvSubmit'");
    }

    @Override
    public void unbind(T target) {
        target.mTvTips = null;
        target.mAivVfc = null;
        target.mAivPsw = null;
        target.mAivChannelCode = null;
        target.mTvSubmit = null;
    }
}
