package cn.galvalin.fgame.ui.widget;

import android.support.v4.view.ViewPager;

/**
 * 页面改变监听器
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {


    final ImageSlider imageSlider;

    boolean isDragging;

    /**
     * Keeps the ImageSlider it serves. Every callback is passed on to
     * imageSlider.pageChangeListener when one is set.
     */
    PageChangeListener(ImageSlider imageSlider) {
        this.imageSlider = imageSlider;
        this.isDragging = false;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case 0:
                // When state is 0 and isDragging is clear, landing on position getCount() - 1
                // jumps to 0, and landing on 0 jumps to getCount() - 1.
                if (imageSlider.pager.getCurrentItem() == imageSlider.adapter.getCount() - 1 && !isDragging) {
                    imageSlider.setCurrentItem(0);
                } else if (imageSlider.pager.getCurrentItem() == 0 && !isDragging) {
                    imageSlider.setCurrentItem(imageSlider.adapter.getCount() - 1);
                }
                break;
            // isDragging is cleared on state 1 and set on state 2; the wrap-around above runs only
            // while it is clear.
            case 1:
                isDragging = false;
                break;
            case 2:
                isDragging = true;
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
