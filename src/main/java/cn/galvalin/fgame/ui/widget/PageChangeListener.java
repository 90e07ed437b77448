package cn.galvalin.fgame.ui.widget;

import android.support.v4.view.ViewPager;

/**
 * 页面改变监听器
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {


    final ImageSlider imageSlider;

    boolean settled;

    /**
     * Keeps the ImageSlider it serves. Every callback is passed on to
     * imageSlider.pageChangeListener when one is set.
     */
    PageChangeListener(ImageSlider imageSlider) {
        this.imageSlider = imageSlider;
        this.settled = false;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case 0:
                // A drag that ends without settling was pulled past the first or last page: from
                // position getCount() - 1 it jumps to 0, and from 0 to getCount() - 1.
                if (imageSlider.pager.getCurrentItem() == imageSlider.adapter.getCount() - 1 && !settled) {
                    imageSlider.setCurrentItem(0);
                } else if (imageSlider.pager.getCurrentItem() == 0 && !settled) {
                    imageSlider.setCurrentItem(imageSlider.adapter.getCount() - 1);
                }
                break;
            // settled is cleared on state 1 and set on state 2, so a swipe or smooth scroll that
            // lands on an end page stays there.
            case 1:
                settled = false;
                break;
            case 2:
                settled = true;
                break;
        }

        if (imageSlider.pageChangeListener != null) imageSlider.pageChangeListener.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (imageSlider.pageChangeListener != null)
            imageSlider.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        imageSlider.setCurrentItem(position);
        if (imageSlider.sliderChangeListener != null) {
            imageSlider.sliderChangeListener.onSliderChanged(imageSlider, position);
        }
        if (imageSlider.pageChangeListener != null)
            imageSlider.pageChangeListener.onPageSelected(position);
    }
}
