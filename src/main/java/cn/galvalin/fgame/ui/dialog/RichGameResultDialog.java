/*
 * Shows a game result in a fragment dialog. onCreate reads a serialized RichGameResult from the
 * "result" argument, and onActivityCreated chooses between a failure layout and a prize layout. No
 * factory is declared, so the caller must put the result under that key.
 */
package cn.galvalin.fgame.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.RichGameResult;
import cn.galvalin.fgame.ui.base.BaseDialogFragment;
import cn.galvalin.fgame.util.ImageLoader;
import cn.galvalin.fgame.util.TextViews;

import com.facebook.drawee.view.SimpleDraweeView;

public class RichGameResultDialog extends BaseDialogFragment {

    @Bind(R.id.background)
    View mViewBackground;
    @Bind(R.id.name)
    TextView mTvName;
    @Bind(R.id.title)
    TextView mTvTitle;
    @Bind(R.id.content)
    TextView mTvContent;
    @Bind(R.id.image)
    SimpleDraweeView mImage;

    private RichGameResult result;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        result = (RichGameResult) getArguments().getSerializable("result");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_rich_game_result;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Status 0 takes the failure branch: a failed background, the content text showing
        // prizeTitle, the image hidden, and the title and name left as laid out. Any other status,
        // such as 1, shows the prize image loaded from prizeImage and fills in the title and name.
        if (result.status == 0) {
            mViewBackground.setBackgroundResource(R.drawable.bg_game_failed_result);
            ViewHelper.setVisible(mTvContent, true);
            ViewHelper.setVisible(mImage, false);
            TextViews.setText(mTvContent, result.prizeTitle);
        } else {
            ViewHelper.setVisible(mTvContent, false);
            ViewHelper.setVisible(mImage, true);

            TextViews.setText(mTvTitle, result.prizeTitle);
            TextViews.setText(mTvName, result.prizeName);
            ImageLoader.setImageUrl(mImage, result.prizeImage);
            mViewBackground.setBackgroundResource(R.drawable.bg_game_result);
        }
    }

    @OnClick(R.id.close)
    void onCloseClick(){
        dismiss();
    }
}
