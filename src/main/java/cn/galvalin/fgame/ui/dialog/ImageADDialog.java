/*
 * Shows an image ad passed through newInstance, loading the picture from the ad's image URL once
 * the activity is created. Tapping the image opens the ad's click URL in a web view and closes the
 * dialog. On destroy, the ad's id is stored in the app prefs.
 */
package cn.galvalin.fgame.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.OnClick;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.config.AppPrefs;
import cn.galvalin.fgame.model.entity.ImageAD;
import cn.galvalin.fgame.ui.base.BaseDialogFragment;
import cn.galvalin.fgame.util.ImageLoader;
import cn.galvalin.fgame.util.Navigator;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 图片广告
 */

public class ImageADDialog extends BaseDialogFragment {

    private ImageAD imageAd;

    @Bind(R.id.image)
    SimpleDraweeView mSdvImage;

    public static ImageADDialog newInstance(ImageAD imageAd) {
        ImageADDialog dialog = new ImageADDialog();
        Bundle b = new Bundle();
        b.putSerializable("ad", imageAd);
        dialog.setArguments(b);
        return dialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without the "ad" key imageAd stays null, yet onActivityCreated, onImageClick and
        // onDestroy all read its fields, so newInstance is the expected way to create this dialog.
        if (bundle.containsKey("ad")) {
            imageAd = (ImageAD) bundle.getSerializable("ad");
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_image_ad;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ImageLoader.setImageUrl(mSdvImage, imageAd.ADImageUrl);
    }

    @OnClick(R.id.close)
    void onCloseClick() {
        dismiss();
    }

    @OnClick(R.id.image)
    void onImageClick() {
        // An empty click URL makes the tap do nothing and leaves the dialog open.
        if (!TextUtils.isEmpty(imageAd.ADClickUrl)) {
            Navigator.openWebView(getActivity(), imageAd.ADClickUrl);
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 记录最近显示的广告
        AppPrefs.getPrefs().setImageAd(imageAd.ADID);
    }
}
