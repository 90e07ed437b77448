/*
 * Full-screen guide overlay. It inflates layout_index_game_guide_view over a half-transparent
 * background and forwards taps on participate_now_tv to the OnViewClickListener set through
 * setOnViewClick.
 */
package cn.galvalin.fgame.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.util.ResourceUtil;

/**
 * 游戏引导
 */
public class GameGuideView extends RelativeLayout{


    OnViewClickListener onViewClickListener;

    public OnViewClickListener getOnViewClick() {
        return onViewClickListener;
    }

    public void setOnViewClick(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }


    public interface OnViewClickListener{
        public void onViewClick(View view);
    }
    public GameGuideView(Context context) {
        this(context, null);
    }

    public GameGuideView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }


    public GameGuideView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){



        setBackgroundResource(R.color.half_transparent);
        // Being clickable makes the overlay consume touches on its empty area, so the views
        // beneath it don't receive them while it is shown.
        setClickable(true);
        View rootView = ResourceUtil.inflateViewWithParent(R.layout.layout_index_game_guide_view, this, true);

        View text=rootView.findViewById(R.id.participate_now_tv);
        text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, not captured at construction, so it
                // can be set or swapped later; it must be non-null by the first tap on the button.
                onViewClickListener.onViewClick(v);

            }
        });
    }

}
