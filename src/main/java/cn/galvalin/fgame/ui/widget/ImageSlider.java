/*
 * Shows a row of banner images in a ViewPager with a dot indicator pinned to its bottom edge, and
 * can advance pages on a timer. setData swaps in a fresh adapter and view cache. The adapter
 * builds one image view per banner on demand, tags it with its banner and routes clicks to the
 * item-click listener. Image URLs are loaded only through setCurrentItem, which also moves the dot
 * focus and the pager. Auto-slide runs as a chain of delayed messages on SlideHandler; a
 * touch-down pauses it and a touch-up restarts it, and it only runs when enabled and more than one
 * banner is set.
 */
package cn.galvalin.fgame.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.galvalin.common.util.DensityUtil;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.Banner;
import cn.galvalin.fgame.util.ImageLoader;
import cn.galvalin.fgame.util.ResourceUtil;

import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class ImageSlider
        extends RelativeLayout
        implements View.OnClickListener {

    public interface OnSliderChangeListener {
        void onSliderChanged(View slider, int pos);
    }

    public interface OnSliderItemClickListener {
        void onItemClick(View slider, Banner banner);
    }

    /**
     * Drives auto-slide. Each WHAT message moves the pager one page and re-posts itself after
     * INTERVAL (5 seconds). The pager is held through a weak reference, so queued messages do not
     * keep it reachable, and once it is collected the chain stops.
     */
    private static class SlideHandler extends Handler {
        private static final int WHAT = 4369;
        private static final int INTERVAL = 5 * 1000;
        private WeakReference<ViewPager> pagerRef;

        SlideHandler(ViewPager pager) {
            super();
            this.pagerRef = new WeakReference<>(pager);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT) {
                // Drops any tick already queued, so only one chain runs at a time.
                removeMessages(WHAT);
                ViewPager pager = this.pagerRef.get();
                if (pager != null) {
                    PagerAdapter pagerAdapter = pager.getAdapter();
                    int count = pagerAdapter != null ? pagerAdapter.getCount() : 0;
                    if (count > 0) {
                        // Advances one page and wraps around: with 3 items, item 2 goes to 0.
                        // The next tick is queued only when the adapter has items, so an empty
                        // pager ends the chain.
                        pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
                        sendEmptyMessageDelayed(WHAT, INTERVAL);
                    }
                }
            }
        }
    }

    /**
     * Read only in the constructor, where it is passed to setOffscreenPageLimit.
     */
    private int pageLimit = 3;

    PagerAdapter adapter;

    private HorizontalDotView dotView;

    RelativeLayout dotContainer;

    ViewPager pager;

    private boolean autoSlide = false;

    private Handler autoSlideHandler;

    private int currentItem;

    private Banner[] banners;

    /**
     * Page views keyed by adapter position; instantiateItem fills it and destroyItem empties it.
     * It stays null until the first setData call, and setCurrentItem treats that as having no
     * pages.
     */
    private WeakHashMap<Integer, SimpleDraweeView> viewCache;

    ViewPager.OnPageChangeListener pageChangeListener;
    private ViewPager.OnPageChangeListener pageListener = new PageChangeListener(this);

    OnSliderChangeListener sliderChangeListener;

    private OnSliderItemClickListener itemClickListener;

    private Context context;

    public ImageSlider(Context context) {
        this(context, null);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        Resources res = this.context.getResources();

        // The pager fills the slider. The dot container is added after it, so it draws on top
        // along the bottom edge, 30 dp tall.
        this.pager = new ViewPager(context);
        this.pager.setOffscreenPageLimit(pageLimit);
        this.pager.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        this.adapter = new ImagePagerAdapter();
        this.pager.setAdapter(adapter);
        this.pager.addOnPageChangeListener(pageListener);

        dotContainer = new RelativeLayout(context);
        LayoutParams containerParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(context, 30));
        containerParams.addRule(ALIGN_PARENT_BOTTOM);
        dotContainer.setLayoutParams(containerParams);

        dotView = new HorizontalDotView(context);
        dotView.setId(R.id.image_slider_dotview);
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        dotView.setLayoutParams(params);
        dotView.setFocusedColor(ResourceUtil.getColor(R.color.text1_yellow));
        dotView.setUnFocusedColor(ResourceUtil.getColor(R.color.gray));
        dotView.setDotGap(res.getDimensionPixelSize(R.dimen.dot_view_gap));
        dotView.setDotRadius(res.getDimensionPixelSize(R.dimen.dot_view_radius));

        dotContainer.addView(dotView);

        addView(pager);
        addView(dotContainer);
        // The handler is created on the constructing thread, whose looper then runs every slide
        // tick.
        autoSlideHandler = new SlideHandler(pager);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener){
        this.pageChangeListener = pageChangeListener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Set the on slider change listener
     */
    public void setOnSliderChangeListener(OnSliderChangeListener l) {
        this.sliderChangeListener = l;
    }

    /**
     * Set the on slider click listener
     */
    public void setOnSliderItemClickListener(OnSliderItemClickListener l) {
        this.itemClickListener = l;
    }

    /**
     * Auto slides through switching images
     * @param autoSlide - Auto slide enabled
     */
    public void setAutoSlide(boolean autoSlide) {
        // Only records the flag; no tick is queued until startAutoSlide or setData runs.
        this.autoSlide = autoSlide;
    }

    public void stopAutoSlide() {
        // Pending ticks are removed whether or not auto-slide is enabled.
        this.autoSlideHandler.removeMessages(SlideHandler.WHAT);
    }

    public void startAutoSlide() {
        // Needs the flag, data and at least two banners. Pending ticks are cleared first, so
        // repeated calls leave a single chain whose next move comes after 5 seconds.
        if (this.autoSlide && banners != null && banners.length > 1) {
            this.autoSlideHandler.removeMessages(SlideHandler.WHAT);
            this.autoSlideHandler.sendEmptyMessageDelayed(SlideHandler.WHAT, SlideHandler.INTERVAL);
        }
    }

    /**
     * Set image slider data
     * @param banners - image slider data
     */
    public void setData(Banner[] banners) {
        this.banners = banners;
        // A new adapter and cache replace the old ones, so the pager rebuilds every page from the
        // new array and the dots restart at position 0.
        adapter = new ImagePagerAdapter();
        viewCache = new WeakHashMap<>();
        pager.setAdapter(adapter);
        if (banners != null && banners.length > 0) {
            this.dotView.setFocusedPos(0);
            this.dotView.setDotCount(banners.length);

            if (banners.length > 1 && this.autoSlide) {
                autoSlideHandler.removeMessages(SlideHandler.WHAT);
                autoSlideHandler.sendEmptyMessageDelayed(SlideHandler.WHAT, SlideHandler.INTERVAL);
            }
        }
    }

    /**
     * Get slider item count
     * @return count of slider items
     */
    public int getItemCount() {
        return adapter.getCount();
    }

    void setCurrentItem(int pos) {
        // Returns until at least one page view exists. instantiateItem calls this for position 0
        // once that view is built, which is when the first image gets its URL.
        if (viewCache == null || viewCache.size() == 0) {
            return;
        }

        currentItem = pos;

        Banner banner = banners[pos];

        this.dotView.setFocusedPos(pos);
        // Only a cached view gets its URL; a position with no built view gets no image from this
        // call.
        SimpleDraweeView view = viewCache.get(pos);
        if (view != null) {
            ImageLoader.setImageUrl(view, banner.imageUrl);
        }

        this.pager.setCurrentItem(pos);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // A press pauses auto-slide and a release restarts it with a full interval, so a
            // manual swipe is not followed at once by an automatic jump. The event is always
            // passed on to the children afterwards.
            case MotionEvent.ACTION_DOWN:
                this.autoSlideHandler.removeMessages(SlideHandler.WHAT);
                break;
            case MotionEvent.ACTION_UP:
                startAutoSlide();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        // The banner comes from the tag set in instantiateItem; nothing happens when no listener
        // is set.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (Banner) v.getTag());
        }
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Reads the current banners field, so the count is 0 before any data and after
            // setData(null).
            return banners != null ? banners.length : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its view itself, so identity is the match.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((SimpleDraweeView) object);
            // A freed position is rebuilt from scratch by instantiateItem the next time the pager
            // needs it.
            viewCache.remove(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A cached view is returned as is, without being added to the container again.
            SimpleDraweeView view = viewCache.get(position);
            if (view == null) {
                view = new SimpleDraweeView(context);
                view.setLayoutParams(new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                view.setTag(banners[position]);
                view.setOnClickListener(ImageSlider.this);
                viewCache.put(position, view);
                container.addView(view);

                // Building the first page loads its image and focuses dot 0 through
                // setCurrentItem.
                if (position == 0) {
                    setCurrentItem(0);
                }
            }
            return view;
        }
    }
}
