/*
 * Connects GetVerificationActivity's phone, agreement-container and agreement-text fields to the
 * views with matching ids. bind looks up each id as a required view and casts it where the field
 * has a specific type, passing a description that names the field it fills. unbind sets the same
 * three fields to null, so the activity no longer refers to those views and must not use them
 * afterwards.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import android.view.View;

import cn.galvalin.fgame.R;

public class GetVerificationActivity$$ViewBinder<T extends cn.galvalin.fgame.ui.activity.user.account.GetVerificationActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.phone_aiv, "field 'mAivPhone'");
        target.mAivPhone = finder.castView(view, R.id.phone_aiv, "field 'mAivPhone'");
        view = finder.findRequiredView(source, R.id.user_agreement_container, "field 'mVUserAgreementContainer'");
        target.mVUserAgreementContainer = view;
        view = finder.findRequiredView(source, R.id.user_agreement_tv, "field 'mTvUserAgreement'");
        target.mTvUserAgreement = finder.castView(view, R.id.user_agreement_tv, "field 'mTvUserAgreement'");
    }

    @Override
    public void unbind(T target) {
        target.mAivPhone = null;
        target.mVUserAgreementContainer = null;
        target.mTvUserAgreement = null;
    }
}
