/*
 * Three-page image walkthrough. A swipeable pager holds SubFragments that each show one bundled
 * splash drawable, and a dot indicator is overlaid at the bottom of the root frame. Page changes
 * are reported to SplashPageListener, which is given the activity. Only the last page shows its
 * next button, whose listener receives that fragment.
 */
package cn.galvalin.fgame.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Bind;

import cn.galvalin.common.util.DensityUtil;
import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.common.widget.SwipeViewPager;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.ui.adapter.FragmentListPagerAdapter;
import cn.galvalin.fgame.ui.base.BaseActivity;
import cn.galvalin.fgame.ui.base.BaseFragment;
import cn.galvalin.fgame.ui.widget.HorizontalDotView;
import cn.galvalin.fgame.util.ResourceUtil;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class SplashSubActivity extends BaseActivity {

    @Bind(R.id.root_view)
    FrameLayout mRootView;
    @Bind(R.id.viewpager)
    SwipeViewPager mViewPager;
    FragmentListPagerAdapter pagerAdapter;
    HorizontalDotView dotIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The indicator is built in code and added on top of mRootView, so mRootView must already
        // be bound when super.onCreate returns.
        dotIndicator = new HorizontalDotView(this);
        dotIndicator.setFocusedColor(ResourceUtil.getColor(R.color.text1_yellow));
        dotIndicator.setUnFocusedColor(ResourceUtil.getColor(R.color.gray));

        dotIndicator.setDotGap(getResources().getDimensionPixelSize(R.dimen.dot_view_gap));
        dotIndicator.setDotRadius(getResources().getDimensionPixelSize(R.dimen.dot_view_radius));
        dotIndicator.setFocusedPos(0);
        // Three dots, to match the three fragments added below and the three entries in
        // splashImages.
        dotIndicator.setDotCount(3);
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        frameLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // 20 dp converted to pixels for the current screen density.
        frameLayoutParams.bottomMargin = DensityUtil.dp2px(this, 20);
        mRootView.addView(dotIndicator, frameLayoutParams);
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Each position argument indexes splashImages, so the positions must stay within 0 to 2.
        fragments.add(SubFragment.newInstance(0));
        fragments.add(SubFragment.newInstance(1));
        fragments.add(SubFragment.newInstance(2));
        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new SplashPageListener(this));
    }

    @Override
    protected ViewGroup createRootView(LayoutInflater inflater, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.activity_splash_sub, null);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public static class SubFragment extends BaseFragment {
        /**
         * Indexed by each fragment's position, so the order of this array sets the page order.
         */
        private static final int[] splashImages = new int[]{
                R.drawable.splash_1,
                R.drawable.splash_2,
                R.drawable.splash_3,
        };
        @Bind(R.id.image)
        SimpleDraweeView mIvImage;
        @Bind(R.id.next)
        Button mBtnNext;
        private int position;

        /**
         * The position goes into the arguments Bundle, which the fragment framework keeps when it
         * recreates the fragment. A plain field would not survive that.
         */
        public static SubFragment newInstance(int position) {
            SubFragment fragment = new SubFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Read in onCreate, so position is set before onActivityCreated uses it to choose an
            // image.
            this.position = getArguments().getInt("position");
        }

        @Override
        protected BasePresenter createPresenter() {
            return null;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_splash_sub, root, false);


            return view;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // Builds a res: URI whose path is the drawable's resource id. SimpleDraweeView loads
            // local resources from URIs of this form.
            Uri imageUri = new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(splashImages[position]))
                    .build();
            mIvImage.setImageURI(imageUri);
            // True only for position 2, because the array has three entries. Earlier pages leave
            // the button as the layout defines it.
            if (position == splashImages.length - 1) {
                ViewHelper.setVisible(mBtnNext, true);
                mBtnNext.setOnClickListener(new SplashSubFragmentListener(this));
            }

        }

    }
}
