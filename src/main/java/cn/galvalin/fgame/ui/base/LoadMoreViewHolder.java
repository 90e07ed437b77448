/*
 * Holder for the footer row of a load-more list that switches between a loading state, with
 * progress bar and loading text, and an idle label state.
 */
package cn.galvalin.fgame.ui.base;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galvalin.fgame.R;

/**
 * 加载更多
 */
public class LoadMoreViewHolder extends BaseViewHolder2 {

    @Bind(R.id.load_more_label_progress)
    ProgressBar mProgressBar;

    @Bind(R.id.load_more_label)
    TextView mTvLabel;

    @Bind(R.id.load_more_label_loading)
    TextView mTvLabelLoading;


    /**
     * The whole row view, kept so its enabled flag can follow the state.
     */
    View rootView;

    public LoadMoreViewHolder(View view) {
        super(view);
        rootView = view;
        ButterKnife.bind(this, view);
    }

    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
        mTvLabelLoading.setVisibility(View.VISIBLE);
        mTvLabel.setVisibility(View.GONE);
        // The row is disabled while loading, and showLabel enables it again.
        rootView.setEnabled(false);
    }

    public void showLabel() {
        mProgressBar.setVisibility(View.GONE);
        mTvLabelLoading.setVisibility(View.GONE);
        mTvLabel.setVisibility(View.VISIBLE);
        rootView.setEnabled(true);
    }


}
