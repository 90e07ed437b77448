/*
 * Text row for a wheel. The constructor used from code forces a single line, while the XML
 * constructor leaves line settings to the attributes.
 */
package cn.elvaro.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 滚轮中的一行文字
 */
public class WheelItemView extends TextView {

    public WheelItemView(Context context) {
        super(context);
        setSingleLine(true);
    }

    public WheelItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
