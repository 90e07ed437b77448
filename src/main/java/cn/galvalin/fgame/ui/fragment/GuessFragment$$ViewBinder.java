/*
 * Looks up four required views by resource id in the source, casts each to its declared widget
 * type and assigns it to the matching field of a GuessFragment. unbind clears those same four
 * fields, so the fragment keeps no references to them afterwards.
 */
package cn.galvalin.fgame.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.widget.NoticeView;
import cn.galvalin.fgame.ui.widget.WScrollView;

public class GuessFragment$$ViewBinder<T extends GuessFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup passes a field description, which ButterKnife uses in the error it raises
        // when the id is missing or the cast fails.
        view = finder.findRequiredView(source, R.id.diamond_count, "field 'mTvDiamondCount'");
        target.mTvDiamondCount = (TextView) finder.castView(view, R.id.diamond_count, "field 'mTvDiamondCount'");
        view = finder.findRequiredView(source, R.id.noticeview, "field 'mNoticeView'");
        target.mNoticeView = (NoticeView) finder.castView(view, R.id.noticeview, "field 'mNoticeView'");
        view = finder.findRequiredView(source, R.id.guess_container, "field 'mGuessContainer'");
        target.mGuessContainer = (LinearLayout) finder.castView(view, R.id.guess_container, "field 'mGuessContainer'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
        target.mScrollView = (WScrollView) finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    }

    @Override
    public void unbind(T target) {
        target.mTvDiamondCount = null;
        target.mNoticeView = null;
        target.mGuessContainer = null;
        target.mScrollView = null;
    }
}
