/*
 * Small loading popup that uses the rounded-corner style and the dialog_loading layout. Its window
 * is fixed at 150dp wide and its text line can be changed through setMessage.
 */
package cn.galvalin.fgame.ui.dialog;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.TextView;

import cn.galvalin.common.util.DensityUtil;
import cn.galvalin.fgame.R;

/**
 * 加载中的弹窗
 */
public class LoadingDialog extends ScreenFitDialog{


    private TextView loadingText;

    public LoadingDialog(Activity context) {
        // The short form makes the popup ignore both the back key and taps outside it.
        this(context, false, false);
    }

    public LoadingDialog(Activity context, boolean cancelable, boolean outsideCancelable) {
        super(context, R.style.RoundCornerDialog);

        setContentView(R.layout.dialog_loading);

        // Must follow setContentView; the view is looked up inside the layout that was just set.
        loadingText = (TextView)this.findViewById(R.id.dialog_loading_text);

        setCancelable(cancelable);
        setCanceledOnTouchOutside(outsideCancelable);


        //窗口宽度固定为 150dp
        int dp150px = DensityUtil.dp2px(context, 150);
        // Zero offsets keep the window at its gravity position. Only the width is set, and the
        // orientation-based fitWindowWidth is never called, so the width stays the same in
        // landscape.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.x = 0;	// 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = dp150px;
        getWindow().setAttributes(lp);


    }


    /**
     * 设置提示文本
     * @param msg
     */
    public void setMessage(String msg){
        // Guards against the lookup in the constructor having found no text view.
        if(loadingText != null){
            loadingText.setText(msg);
        }
    }
}
