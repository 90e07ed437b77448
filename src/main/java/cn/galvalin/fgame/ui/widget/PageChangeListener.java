package cn.galvalin.fgame.ui.widget;

import android.support.v4.g.be;

/**
 * 页面改变监听器
 */
class PageChangeListener implements be.f {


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

    public void b(int state) {
        switch (state) {
            case 0:
                // When state is 0 and isDragging is clear, landing on position adapter.a() - 1
                // jumps to 0, and landing on 0 jumps to adapter.a() - 1.
                if (imageSlider.pager.getCurrentItem() == imageSlider.adapter.a() - 1 && !isDragging) {
                    imageSlider.setCurrentItem(0);
                } else if (imageSlider.pager.getCurrentItem() == 0 && !isDragging) {
                    imageSlider.setCurrentItem(imageSlider.adapter.a() - 1);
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

        if (imageSlider.pageChangeListener != null) imageSlider.pageChangeListener.b(state);
    }

    public void a(int position, float positionOffset, int positionOffsetPixels) {
        if (imageSlider.pageChangeListener != null)
            imageSlider.pageChangeListener.a(position, positionOffset, positionOffsetPixels);
    }

    public void a(int position) {
        imageSlider.setCurrentItem(position);
        if (imageSlider.sliderChangeListener != null) {
            imageSlider.sliderChangeListener.onSlideChanged(imageSlider, position);
        }
        if (imageSlider.pageChangeListener != null)
            imageSlider.pageChangeListener.a(position);
    }
}
