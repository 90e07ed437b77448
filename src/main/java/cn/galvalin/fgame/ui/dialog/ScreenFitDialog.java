/*
 * Base dialog that records its owning activity and can size its window from the screen width.
 * Subclasses call fitWindowWidth after setting content, or override it with their own rule.
 */
package cn.galvalin.fgame.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.WindowManager;

import cn.galvalin.common.util.DeviceUtil;
import cn.galvalin.fgame.R;

/**
 * 按照屏幕尺寸调整窗口大小
 */

public abstract class ScreenFitDialog extends Dialog{


    public ScreenFitDialog(Activity context){
        this(context, R.style.BaseDialog);
    }

    /**
     * Only an Activity context becomes the owner, and the default fitWindowWidth depends on that
     * owner. With any other context, getOwnerActivity returns null and the orientation lookup
     * there fails.
     */
    public ScreenFitDialog(Context context, int themeResId) {
        super(context, themeResId);
        if(context instanceof Activity){
            setOwnerActivity((Activity)context);
        }
    }


    /**
     * 按屏幕宽度的比例设置窗口宽度
     */
    public void fitWindowWidth(){

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.x = 0;	// 新位置X坐标
        lp.y = 0; // 新位置Y坐标



        Activity owner = getOwnerActivity();
        int[] screenSize = DeviceUtil.getScreenSize(owner);
        //宽度
        //在横屏的时候，需要将窗口宽度占比设置的很小
        if(owner.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            // The cast truncates, so a 1920-pixel landscape width gives 960 and a 1080-pixel
            // portrait width gives 864.
            lp.width = (int)(screenSize[0] * 0.5);
        }else{
            lp.width =(int)(screenSize[0] * 0.8);
        }

        //无论横竖屏，高度均不设置，按照内容展开对齐

        this.getWindow().setAttributes(lp);
    }



}
