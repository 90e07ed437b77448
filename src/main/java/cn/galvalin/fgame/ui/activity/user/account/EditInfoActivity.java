/*
 * Screen for editing the user's avatar, nickname, address and gender, in one of two modes chosen
 * by the "ui_page" extra. On page 1 the nickname is shown in a row and edited on a separate screen
 * whose result comes back with request code 55. On pages 2 and 3 the nickname is typed inline,
 * back navigation is blocked, and success returns to home instead of finishing. Fields are filled
 * from UserSessionManager's user, and updateDoneButton enables submit only once all required
 * values are valid. The presenter pulls the values through the ProfileEditView getters.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.welverel.AppContextHolder;
import cn.welverel.ImagePaths;
import cn.welverel.ImageResultHandler;
import cn.galvalin.common.util.DensityUtil;
import cn.galvalin.common.util.StringUtils;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.config.AppPrefs;
import cn.galvalin.fgame.model.entity.User;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.UserInfoEditPresenter;
import cn.galvalin.fgame.view.ProfileEditView;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;
import cn.galvalin.fgame.ui.base.BaseActivity;
import cn.galvalin.fgame.ui.dialog.BottomMenuDialog;
import cn.galvalin.fgame.ui.widget.AccountItemView;
import cn.galvalin.fgame.ui.widget.SettingItemView;
import cn.galvalin.fgame.util.DraweeImageHelper;
import cn.galvalin.fgame.util.FeatureFlags;
import cn.galvalin.fgame.util.ImageLoader;
import cn.galvalin.fgame.util.LoginHelper;
import cn.galvalin.fgame.util.ResourceUtil;
import cn.elvaro.AddressDialog;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 编辑个人资料界面
 * uiPage = 1 为个人信息界面, uiPage = 2|3 为完善信息界面
 */
public class EditInfoActivity extends BaseActivity implements ProfileEditView{
    /**
     * Index is sex minus 1, so a sex value of 1 maps to the first label and 2 to the second.
     */
    static final String[] GENDER_LABELS = {"男", "女"};

    @Bind(R.id.avatar_sdv)
    SimpleDraweeView mSdvAvatar;
    @Bind(R.id.nickname_siv)
    SettingItemView mSivNickname;
    @Bind(R.id.new_user_aiv)
    AccountItemView mAivNewUser;
    @Bind(R.id.address_siv)
    SettingItemView mSivAddress;
    @Bind(R.id.gender_siv)
    SettingItemView mSivGender;
    @Bind(R.id.done_tv)
    TextView mTvDone;

    /**
     * Assigned in createPresenter and used from onCreate onward, so it must be set by the time
     * super.onCreate returns.
     */
    UserInfoEditPresenter presenter;
    private String avatarUrl;
    String nickname;
    String city;
    String province;
    int sex;

    boolean loggedIn;
    private boolean avatarChanged;//头像是否改变
    private int pageType;//界面类型:1-个人信息界面, 2/3-完善信息界面
    private User user;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_edit_info, container, false);
    }

    @Override
    protected BasePresenter createPresenter() {
        presenter = new UserInfoEditPresenter();
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // pageType and user are read before super.onCreate, so they are already set when any
        // base-class callback runs during creation.
        readIntent();
        super.onCreate(savedInstanceState);


        presenter.setGender(pageType);

        // In complete-info mode the inline edit text replaces the nickname row and is styled to
        // look like a value cell, right-aligned with 14dp end padding.
        if (2 == pageType || 3 == pageType){
            setTitle(R.string.perfect_info);
            mSivNickname.setVisibility(View.GONE);
            mAivNewUser.setVisibility(View.VISIBLE);
            EditText et = mAivNewUser.getEtContent();
            if (et != null){
                et.setInputType(InputType.TYPE_CLASS_TEXT);
                et.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                et.setTextColor(ResourceUtil.getColor(R.color.text2_blue));
                et.setHintTextColor(ResourceUtil.getColor(R.color.text2_blue));
                et.setPadding(0, 0, DensityUtil.dp2px(this, 14), 0);
                et.setImeOptions(EditorInfo.IME_ACTION_DONE);
            }
        } else {
            setTitle(R.string.personal_info);
            mAivNewUser.setVisibility(View.GONE);
            mSivNickname.setVisibility(View.VISIBLE);
        }
        // Fields are filled only for a logged-in user. Otherwise nickname, province and sex stay
        // at their defaults and the done button starts disabled.
        if (LoginHelper.isLoggedIn()) {//判断用户是否登录
            fillUserInfo();
        }
        loggedIn = AppPrefs.getPrefs().isAbleToChooseGallery();
        // Paired with clearContext in onDestroy.
        AppContextHolder.setContext(this);
        updateDoneButton();
        bindListeners();
    }

    final void updateDoneButton(){
        // Submit requires a nickname of 2 to 16 characters, a non-empty province and a sex of 1 or
        // 2. City is not checked. For example, "Al" with sex 2 and a province enables it, while
        // "A" or sex 0 disables it.
        boolean enable = !(StringUtils.isEmpty(nickname) || nickname.length() < 2 || nickname.length() > 16
            || StringUtils.isEmpty(province) || sex < 1  || sex > 2);
        mTvDone.setEnabled(enable);
    }

    private void readIntent(){
        // A missing extra defaults to page 1, the personal info mode.
        pageType = getIntent().getIntExtra("ui_page", 1);
        UserSessionManager manager = UserSessionManager.getInstance();
        user = manager.getUser();
    }

    private void fillUserInfo(){
        // Hiding the home-up arrow on pages 2 and 3 goes together with onBackPressed ignoring back
        // on those pages.
        if (1 != pageType){
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        if (2 == pageType){
            // Page 2 starts blank: only avatarUrl is set, and nickname, province, city and sex
            // stay unset, so the user must supply them.
            avatarUrl = "";
        } else {
            avatarUrl = user.getHead();
            if (!StringUtils.isEmpty(avatarUrl)){
                ImageLoader.setImageUrl(mSdvAvatar, avatarUrl);
            }
            nickname = user.getNickName();
            if (!StringUtils.isEmpty(nickname)){
                if (1 != pageType){
                    // A default nickname is cleared in complete-info mode so the user has to type
                    // a real one.
                    if (LoginHelper.isDefaultNickname(user)){
                        nickname = "";
                    }
                    mAivNewUser.getEtContent().setText(nickname);
                } else {
                    mSivNickname.setValueText(nickname);
                }
            }
            province = user.getProvince();
            city = user.getCity();
            // Province and city are joined directly. For example, "Guangdong" plus "Shenzhen"
            // shows "GuangdongShenzhen", while a city equal to the province, such as "Beijing"
            // plus "Beijing", shows the name once.
            String address = province + city;
            if (!StringUtils.isEmpty(address)){
                if (!StringUtils.isEmpty(province) && province.equals(city)){
                    address = province;
                }
                mSivAddress.setValueText(address);
            }
            sex = user.getSex();
            // A sex value outside 1 to 2 leaves the gender row empty, which also keeps the done
            // button disabled.
            if (sex >= 1 && sex <= 2){
                mSivGender.setValueText(String.valueOf(GENDER_LABELS[sex - 1]));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // On pages 2 and 3 back is swallowed, so the screen can be left only by submitting.
        if (1 == pageType)
            super.onBackPressed();
    }

    private void bindListeners(){
        mTvDone.setOnClickListener(new SubmitClickListener2(this));
        // Page 1 edits the nickname through a click on the row, while other pages react to typing
        // in the inline edit text.
        if (1 == pageType) {
            mSivNickname.setOnClickListener(new NicknameClickListener(this));
        } else {
            mAivNewUser.setEtTextWatcherListener(new NicknameTextWatcher(this));
        }
        mSivAddress.setOnClickListener(new EditInfoRowClickListener(this));
        mSivGender.setOnClickListener(new EditInfoOptionClickListener(this));
    }

    final void showAddressPicker(){
        AddressDialog addressDialog = new AddressDialog(this);
        addressDialog.setAddressListener(new AddressPickCallback(this));
        addressDialog.show();
        // The current province and city are preselected after the dialog is shown.
        addressDialog.setSelectedAddress(province, city);
    }

    final void showGenderPicker(){
        BottomMenuDialog dialog = new BottomMenuDialog(this);
        dialog.addOptions(GENDER_LABELS, new GenderOptionClickListener(this, dialog));
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppContextHolder.clearContext();
    }

    /**
     * 头像点击
     */
    @OnClick(R.id.avatar_sdv)
    void clickAvatar(){
        // The feature flag adds a third-party picker as a middle option between the gallery and
        // the camera.
        if (FeatureFlags.isFeatureC()){
            showAvatarSourceDialogWithThirdParty();
        } else {
            showAvatarSourceDialog();
        }
    }

    private void showAvatarSourceDialog() {
        String[] items = { "本地图片库", "照相机" };
        BottomMenuDialog dialog = new BottomMenuDialog(this);
        dialog.addOptions(items, new AvatarCameraOptionClickListener(this, items, dialog));
        dialog.show();
    }

    private void showAvatarSourceDialogWithThirdParty() {
        String[] items = { "本地图片库", "第三方选图", "照相机" };
        BottomMenuDialog dialog = new BottomMenuDialog(this);
        dialog.addOptions(items, new AvatarSourceOptionClickListener(this, items, dialog));
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both the nickname and the image flows.
        if (Activity.RESULT_OK != resultCode){
            return;
        }
        // Request code 55 carries the edited nickname. An empty value keeps the current nickname
        // rather than clearing it.
        if (55 == requestCode){
            if (data == null){
                return;
            }
            String nickName = data.getStringExtra("nick_name");
            if (StringUtils.isEmpty(nickName)){
                return;
            } else {
                nickname = nickName;
                if (1 == pageType) {
                    mSivNickname.setValueText(nickName);
                } else {
                    mAivNewUser.getEtContent().setText(nickName);
                }
                updateDoneButton();
            }
        } else {
            // Every other request code is passed to the image handler, which reports a picked or
            // cropped avatar through AvatarPickCallback.
            ImageResultHandler.getInstance().onActivityResult(this, requestCode, resultCode, data, new AvatarPickCallback(this));
        }
    }

    final void showAvatar(String avatarPath){
        DraweeImageHelper.setImageFromFile(mSdvAvatar, avatarPath, true);
        // This flag is what isEditMode reports, and setSubmitting overwrites it.
        avatarChanged = true;//标记头像已修改
    }

    @Override
    public void clearInputs() {
        // Despite its name, this only shows the avatar upload failure message.
        showToastRes(R.string.upload_avatar_failed);
    }

    @Override
    public void showEditResult(HttpResponse response) {
        // A null response is ignored. A failed status shows the server error and leaves the screen
        // open.
        if (response != null){
            if (response.isStatusOK()){
                if (1 == pageType) {
                    // 广播个人用户中心信息发生变化
                    LocalBroadcastManager.getInstance(this).
                            sendBroadcast(new Intent("cn.galvalin.fgame.action.user_info_changed"));
                    finish();
                } else {//完善用户信息
                    returnToHome();
                }
            } else {
                showResponseError(response);
            }
        }
    }

    @Override
    public String getNickname() {
        if (1 == pageType){
            // Reads whichever widget is visible for the current page and also refreshes the
            // nickname field, so later updateDoneButton calls see the typed text.
            nickname = mSivNickname.getValueText();
        } else {
            nickname = mAivNewUser.getEtTextStr();
        }
        return nickname;
    }

    @Override
    public void finish() {
        if (1 == pageType){
            // Only page 1 reports RESULT_OK to its caller.
            setResult(Activity.RESULT_OK);
        }
        super.finish();
    }

    @Override
    public boolean isEditMode() {
        return avatarChanged;
    }

    @Override
    public String getAvatarPath() {
        // Points at the crop output file, which is where the cropped avatar image is written.
        return ImagePaths.cropOutputFile;
    }

    @Override
    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public String getProvince() {
        return province;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public int getGenderValue() {
        return sex;
    }

    @Override
    public void setSubmitting(boolean isSubmitting) {
        // Writes the same flag as showAvatar, so setting it false makes isEditMode report no
        // avatar change.
        this.avatarChanged = isSubmitting;
    }

    @Override
    public void setAvatarPath(String avatarPath) {
        // Replaces avatarUrl, so getAvatarUrl returns this value afterwards.
        this.avatarUrl = avatarPath;
    }
}
