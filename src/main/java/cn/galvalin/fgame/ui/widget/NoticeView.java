/*
 * A one-line notice bar with an icon that cycles through a list of strings, sliding the text away
 * and back every four seconds when there is more than one. The icon, sizes, text style, margin and
 * slide distance are read from attributes at construction. setData replaces the list, and refresh
 * shows the current notice, which is kept as the TextView's tag, and schedules switchNoticeTask on
 * a Handler. slideIn, slideOut and getNextNotice are package-visible, and the switch task and the
 * slide listeners are each given this view. stopScrolling, also run on detach, cancels the
 * animations and any pending switch.
 */
package cn.galvalin.fgame.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.galvalin.fgame.R;

public class NoticeView extends LinearLayout implements View.OnClickListener {

    private ImageView iconView;
    /**
     * Its tag holds the notice now shown. A null tag means refresh starts from the first notice.
     */
    TextView textView;

    private TranslateAnimation slideInAnimation;
    private TranslateAnimation slideOutAnimation;

    private Handler handler = new Handler();
    /**
     * Package-visible. The order of this list is the order in which notices cycle.
     */
    List<String> notices = new ArrayList<>();

    public NoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Attributes are read by index. The defaults beside each read are raw pixels, such as 12
        // px text, and are not scaled by density.
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.NoticeView, 0, 0);
        Drawable iconDrawable = ta.getDrawable(6);
        int iconHeight = ta.getDimensionPixelSize(
                2, 0);
        int iconWidth = ta.getDimensionPixelSize(
                4, 0);
        int textSize = ta.getDimensionPixelSize(
                0,
                12);
        int textColor = ta.getColor(1,
                0xff000000);
        int textMarginLeft = ta.getDimensionPixelSize(
                3, 10);

        int slideDistance = ta.getDimensionPixelSize(5, 40);
        // The TypedArray must not be used after recycle, so every value is read before this call.
        ta.recycle();

        // Sliding in moves up from slideDistance below the resting place, and sliding out moves up
        // by the same distance. A new notice therefore rises in after the old one rises out. With
        // the 40 px default, the text travels 40 px each way in 200 ms.
        slideInAnimation = new TranslateAnimation(0, 0, slideDistance, 0);
        slideOutAnimation = new TranslateAnimation(0, 0, 0, -slideDistance);
        slideInAnimation
                .setDuration(200);
        slideOutAnimation
                .setDuration(200);

        iconView = new ImageView(context);
        iconView.setScaleType(ScaleType.FIT_CENTER);
        if (iconDrawable != null) {
            iconView.setImageDrawable(iconDrawable);
        }
        textView = new TextView(context);
        // COMPLEX_UNIT_PX is used because textSize is already a pixel value from
        // getDimensionPixelSize.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTextColor(textColor);
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);

        // Icon width and height default to 0 px, so without those attributes the icon takes no
        // space.
        LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(iconWidth, iconHeight);
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tvParams.setMargins(textMarginLeft, 0, 0, 0);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        addView(iconView, ivParams);
        addView(textView, tvParams);
        textView.setOnClickListener(this);
    }

    public void setData(List<String> data) {
        // Null data only empties the list. Non-null data also clears the tag, so the next refresh
        // starts from the first new notice.
        notices.clear();
        if (data != null) {
            textView.setTag(null);
            notices.addAll(data);
        }
    }

    public void refresh() {
        slideInAnimation.cancel();
        slideOutAnimation.cancel();

        // With an empty list the whole bar is hidden and no switch is scheduled.
        if (notices.isEmpty()) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // Reusing the tagged notice keeps the current text when refresh runs again without
            // setData.
            String currentString = (String) textView.getTag();
            if (currentString == null) {
                currentString = notices.get(0);
            }
            textView.setTag(currentString);
            textView.setText(currentString);
            if (notices.size() > 1) {
                textView.setText(currentString);
                // Removing the task before posting keeps at most one switch pending, however often
                // refresh is called.
                handler.removeCallbacks(switchNoticeTask);
                handler.postDelayed(switchNoticeTask, 4000);
            }
        }
    }

    public void stopScrolling() {
        if (slideInAnimation != null) {
            slideInAnimation.cancel();
        }
        if (slideOutAnimation != null) {
            slideOutAnimation.cancel();
        }
        handler.removeCallbacks(switchNoticeTask);
    }

    /**
     * Built once at field initialisation, so removeCallbacks matches the same instance that was
     * posted.
     */
    private Runnable switchNoticeTask = new NoticeSwitchTask(this);

    final void slideIn() {
        if (slideInAnimation != null) {
            slideInAnimation.cancel();

            textView.startAnimation(slideInAnimation);
            slideInAnimation.setAnimationListener(new NoticeSlideInListener(this));
            // Restarts the four-second timer from when the new notice appears. With a single
            // notice nothing is scheduled.
            handler.removeCallbacks(switchNoticeTask);
            if (notices.size() > 1) {
                handler.postDelayed(switchNoticeTask, 4000);
            }
        }
    }

    final void slideOut() {
        if (slideOutAnimation != null) {
            slideOutAnimation.cancel();
            slideOutAnimation
                    .setAnimationListener(new NoticeSlideOutListener(this));
            textView.startAnimation(slideOutAnimation);
        }
    }

    /**
     * Returns the notice after the last entry equal to current, wrapping to the first, or the
     * first if current is absent. For [a, b, c]: c gives a, b gives c, x gives a. current must not
     * be null, and the list must not be empty.
     */
    final String getNextNotice(String current) {
        int currentIndex = 0;
        int size = notices.size();
        for (int i = 0; i < size; i++) {
            if (current.equals(notices.get(i))) {
                // 下一个
                currentIndex = i + 1 == size ? 0 : i + 1;
            }
        }

        return notices.get(currentIndex);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears pending switches so the Handler does not run them after the view has left the
        // window.
        stopScrolling();
    }

    @Override
    public void onClick(View v) {
    }
}
