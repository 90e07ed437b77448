/*
 * Forwards a tapped slider banner from the ImageSlider to the rank header holder's
 * handleBannerClick; the tapped view is ignored and only the Banner data is passed on.
 */
package cn.galvalin.fgame.ui.fragment;

import android.view.View;

import cn.galvalin.fgame.model.entity.Banner;
import cn.galvalin.fgame.ui.widget.ImageSlider;

class BannerClickListener implements ImageSlider.OnSliderItemClickListener {
    final RankFragment.RankHeaderViewHolder holder;
    final RankFragment fragment;

    BannerClickListener(RankFragment.RankHeaderViewHolder holder, RankFragment fragment) {
        this.holder = holder;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, Banner banner) {
        holder.handleBannerClick(banner);
    }
}
