/*
 * Builds a menu that spans the full screen width and sits at the bottom of the screen. The
 * constructor sets an empty vertical LinearLayout as content and sizes the window. addOptions then
 * adds one ChoiceItemView row per option string and ends with a cancel row. Option rows share one
 * click listener and carry their own text as tag, while the cancel row closes the dialog through
 * BottomMenuCancelListener.
 */
package cn.galvalin.fgame.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galvalin.common.listener.SafeClickListener;
import cn.galvalin.common.util.DeviceUtil;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.ui.widget.ChoiceItemView;

/**
 * 底部弹出菜单样式的 Dialog
 */
public class BottomMenuDialog extends ScreenFitDialog {


    private Activity activity;
    private LinearLayout container;

    private ChoiceItemView cancelItem;

    public BottomMenuDialog(Activity context) {
        super(context);

        // Must be assigned before fitWindowWidth below, because the override reads this field
        // rather than the owner activity.
        this.activity = context;

        container = new LinearLayout(context);
        container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setOrientation(LinearLayout.VERTICAL);

        // The container starts empty; rows appear only after addOptions is called.
        setContentView(container);

        fitWindowWidth();

    }


    @Override
    public void fitWindowWidth() {

        WindowManager.LayoutParams lp = getWindow().getAttributes();

        // Index 0 is used as the width, so a 1080-wide screen gives a 1080-pixel window; the ratio
        // rule of the base class is bypassed.
        int[] screenSize = DeviceUtil.getScreenSize(activity);
        //宽度铺满屏幕，高度按内容展开
        lp.width = screenSize[0];
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        this.getWindow().setAttributes(lp);


        //设置位置在底部
        this.getWindow().setGravity(Gravity.BOTTOM);

    }

    /**
     * 根据传入的选项列表，动态的创建菜单项字样
     * @param options 选项列表
     * @param optionClickListener 选项单击监听器
     */
    public void addOptions(String[] options, SafeClickListener optionClickListener){

        // A null array returns before anything is added, so not even the cancel row appears; an
        // empty array skips both branches but still gets the cancel row.
        if(options == null) return;

        if(options.length == 1){
            //只有一个选项，默认是标准的全圆角效果
            ChoiceItemView item1 = new ChoiceItemView(activity);
            TextView title1 = (TextView) item1.findViewById(R.id.item_tv);
            title1.setText(options[0]);
            // The tag holds the option text, letting the one shared listener tell from the clicked
            // view which option it was.
            title1.setTag(options[0]);
            title1.setOnClickListener(optionClickListener);

            item1.setBackground(3);
            container.addView(item1);

        }else if(options.length > 1){
            //有多个选项，首项、末项与中间项使用不同的背景
            final int len = options.length;
            for(int i = 0; i < len; i++){
                ChoiceItemView item = new ChoiceItemView(activity);
                TextView title = (TextView) item.findViewById(R.id.item_tv);
                title.setText(options[i]);
                title.setTag(options[i]);
                title.setOnClickListener(optionClickListener);

                // With three options the rows get 0, 1, 2; with two they get 0 and 2, since no
                // middle row exists.
                if(i == 0){
                    item.setBackground(0);
                }else if(i == len - 1){
                    item.setBackground(2);
                }else{
                    item.setBackground(1);
                }

                container.addView(item);
            }
        }


        //MenuItem 中加入 cancel 项
        cancelItem = new ChoiceItemView(activity);
        TextView cancelTv = (TextView) cancelItem.findViewById(R.id.item_tv);
        // No tag and no shared listener here; this row only cancels the dialog.
        cancelTv.setText(R.string.cancel);
        cancelItem.setBackground(3);


        cancelTv.setOnClickListener(new BottomMenuCancelListener(this));
        container.addView(cancelItem);

    }


}
