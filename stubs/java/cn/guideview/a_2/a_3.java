// Stand-in for the guide overlay library's guide builder, under its obfuscated name (cn.guideview.a_2.a_3).
// b() shows the text in a box next to the focus view, over a dimmed layer added to the activity's decor
// view; a tap on the box (or anywhere, with a(true)) removes it. The tag is recorded in GuidePreferences
// when the guide is dismissed. Setters: a(View) focus view, a(CharSequence) text, a(String) tag,
// a(a_2) callback, a(boolean) dismiss on any tap, b(int) box above (1) or below (otherwise) the focus
// view, c(int) offset in px, e(int) text size in px, f(int) box colour; a(int) guide position and
// d(int) guide type only change the real library's highlight shape, which the stand-in does not draw.
package cn.guideview.a_2;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.guideview.callback.OnGuideDismissListener;
import cn.guideview.callback.OnGuideShownListener;
import cn.guideview.prefs.GuidePreferences;

public class a_3 {
    private final Activity activity;
    private View focusView;
    private CharSequence text;
    private String tag;
    private cn.guideview.a.a_2 callback;
    private boolean dismissOnTouch;
    private int tipPosition;
    private int offset;
    private int textSize;
    private int color = Color.DKGRAY;

    public a_3(Activity activity) {
        this.activity = activity;
    }

    public a_3 a(View focusView) { this.focusView = focusView; return this; }
    public a_3 a(CharSequence text) { this.text = text; return this; }
    public a_3 a(String tag) { this.tag = tag; return this; }
    public a_3 a(cn.guideview.a.a_2 callback) { this.callback = callback; return this; }
    public a_3 a(boolean dismissOnTouch) { this.dismissOnTouch = dismissOnTouch; return this; }
    public a_3 a(int guidePosition) { return this; }
    public a_3 b(int tipPosition) { this.tipPosition = tipPosition; return this; }
    public a_3 c(int offset) { this.offset = offset; return this; }
    public a_3 d(int type) { return this; }
    public a_3 e(int textSizePx) { this.textSize = textSizePx; return this; }
    public a_3 f(int color) { this.color = color; return this; }

    public void b() {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final FrameLayout layer = new FrameLayout(activity);
        layer.setBackgroundColor(0x99000000);

        TextView tip = new TextView(activity);
        tip.setText(text);
        tip.setTextColor(Color.WHITE);
        tip.setBackgroundColor(color);
        if (textSize > 0) {
            tip.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        int padding = (int) (8 * activity.getResources().getDisplayMetrics().density);
        tip.setPadding(padding, padding, padding, padding);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int[] location = new int[2];
        if (focusView != null) {
            focusView.getLocationInWindow(location);
            params.leftMargin = location[0];
        }
        if (tipPosition == 1) {
            params.gravity = Gravity.BOTTOM | Gravity.LEFT;
            params.bottomMargin = decor.getHeight() - location[1] + offset;
        } else {
            params.gravity = Gravity.TOP | Gravity.LEFT;
            params.topMargin = location[1] + (focusView == null ? 0 : focusView.getHeight()) + offset;
        }
        layer.addView(tip, params);

        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decor.removeView(layer);
                if (tag != null) {
                    new GuidePreferences(activity).setShown(tag);
                }
                if (callback instanceof OnGuideDismissListener) {
                    ((OnGuideDismissListener) callback).onDismiss(tag);
                }
            }
        };
        tip.setOnClickListener(dismiss);
        if (dismissOnTouch) {
            layer.setOnClickListener(dismiss);
        } else {
            layer.setClickable(true);
        }
        decor.addView(layer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (callback instanceof OnGuideShownListener) {
            ((OnGuideShownListener) callback).onGuideShown(tag);
        }
    }
}
