/*
 * Base for the app's activities that builds each screen in onCreate from hooks: createRootView
 * supplies a frame, createHeaderView an optional header, createContentView the body, and
 * setupToolbar configures any toolbar found. After that, ButterKnife binds the root and the
 * presenter from createPresenter is attached. Lifecycle callbacks keep ActivityStack and
 * AppInitializer informed, and onDestroy dismisses the loading dialog, then stops and detaches the
 * presenter. The BaseView methods turn messages and errors into toasts and one reusable loading
 * dialog. A true "push" extra in the launch intent makes finish open the parent activity.
 */
package cn.galvalin.fgame.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.galvalin.common.util.StringUtils;
import cn.galvalin.common.util.ToastUtil;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.view.BaseView;
import cn.galvalin.fgame.ui.activity.HomeActivity;
import cn.galvalin.fgame.ui.dialog.LoadingDialog;
import cn.galvalin.fgame.util.ActivityStack;
import cn.galvalin.fgame.util.AppInitializer;

/**
 * Activity基类,需继承该类实现自定义Activity
 */

public abstract class BaseActivity extends android.support.v7.app.AppCompatActivity implements BaseView {

    /**
     * 当前activity所绑定的Presenter,可以为null，
     * 仅View层时
     */
    private BasePresenter presenter;

    /**
     * 当前页面是否已经被回收机制恢复
     */
    protected boolean restored;
    /**
     * Set to true in onPause and back to false in onResume.
     */
    private boolean paused;

    private LinearLayout headerContainer;
    private ViewGroup rootView;

    private LoadingDialog loadingDialog;
    private Toolbar toolbar;
    private TextView toolbarTitle;

    /**
     * Set only from the "push" boolean extra of the launch intent; finish reads it to decide
     * whether to open the parent activity.
     */
    private boolean pushLaunch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before AppInitializer and before any view is created, so subclasses can act before
        // a layout exists.
        beforeCreate(savedInstanceState);
        AppInitializer.onActivityCreate(this);
        // A non-null saved state means the system is recreating this activity.
        restored = savedInstanceState != null;

        //将Activity入栈
        ActivityStack.getInstance().addActivity(this);

        // initContentView must run first, because ButterKnife binds against the rootView it
        // creates, and both steps come before the presenter is attached.
        initContentView(savedInstanceState);
        ButterKnife.bind(this, rootView);

        initPresenter();
        if(presenter != null)
            presenter.attachView(this);

        //判断是否由推送打开
        parsePushIntent();
    }

    /**
     * 尚未创建时,创建presenter
     */
    private void initPresenter() {
        // createPresenter is called only while no presenter is set; a null result leaves the
        // activity without one, and the later null checks cover that case.
        if (presenter == null)
            presenter = createPresenter();
    }

    /**
     * 判断是否由推送启动
     */
    protected void parsePushIntent() {
        Bundle bundle = null;
        // The intent and its extras are each null-checked; without a "push" key, pushLaunch keeps
        // its false default.
        Intent extras = getIntent();
        if (extras != null) {
            bundle = extras.getExtras();
        }
        if (bundle != null && bundle.containsKey("push")) {
            pushLaunch = bundle.getBoolean("push", false);
        }
    }

    /**
     * 创建当前Activity的Presenter，当不需要时，可以返回null
     */
    protected abstract BasePresenter createPresenter();

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppInitializer.onActivityPause(this);
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppInitializer.onActivityResume(this);
        paused = false;
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed before the window goes away. The presenter's cancel hook
        // (onStop) runs before detachView.
        super.onDestroy();
        dismissLoading();

        // Removes the entry that onCreate added to ActivityStack and then reports the destroy to
        // AppInitializer.
        ActivityStack.getInstance().removeActivity(this);
        AppInitializer.onActivityDestroy(this);

        if (presenter != null) {
            presenter.onStop();
            presenter.detachView(false);
        }
    }

    /**
     * 通过view获取布局文件里的view
     */
    public static <T extends View> T findView(View layout, int id) {
        // The cast is unchecked, so a mismatched type fails with ClassCastException where the
        // result is assigned, and an absent id yields null.
        return (T) layout.findViewById(id);
    }

    protected void beforeCreate(Bundle savedInstanceState) {

    }

    private void initContentView(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(this);
        rootView = createRootView(inflater, savedInstanceState);

        // The header container is optional; a layout without R.id.header_title gives null here,
        // which skips header insertion.
        headerContainer = findView(rootView, R.id.header_title);
        View headerView = createHeaderView(inflater, headerContainer, savedInstanceState);
        // Both the header and the container must exist, and the container's old children are
        // cleared before the new header goes in.
        if (headerView != null && headerContainer != null) {
            if (headerContainer.getChildCount() != 0)   //容错处理
                headerContainer.removeAllViews();

            addHeaderView(headerView);
        }

        View contentView = createContentView(inflater, rootView, savedInstanceState);
        if (contentView != null) {
            addContentView(contentView);
        }

        // The toolbar is looked up inside the header when there is one, so a custom header brings
        // its own toolbar.
        if (headerContainer == null) {
            toolbar = findView(rootView, R.id.tool_bar);
        } else {
            toolbar = findView(headerContainer, R.id.tool_bar);
        }
        if (toolbar != null) {
            toolbarTitle = findView(toolbar, R.id.toolbar_title);
            // 设为支持库的ActionBar
            setSupportActionBar(toolbar);
            // setupToolbar runs after setSupportActionBar, which is what makes getSupportActionBar
            // non-null inside it.
            setupToolbar(toolbar);
        }

        //添加根布局
        if (rootView.getParent() == null) {
            // Skipped when createRootView returned a view that is already attached, because a view
            // can have only one parent.
            setContentView(rootView);
        }
    }

    protected void addHeaderView(View headerView) {
        headerContainer.addView(headerView);
    }

    protected void addContentView(View contentView) {
        // The fixed id lets the content be found by R.id.content_view, and -1 is MATCH_PARENT for
        // both width and height.
        contentView.setId(R.id.content_view);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        rootView.addView(contentView, params);
    }

    protected void setupToolbar(Toolbar toolbar) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The built-in title is hidden because onTitleChanged writes titles into toolbarTitle
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        //自定义返回箭头
        toolbar.setNavigationIcon(R.drawable.ic_left);
        // The navigation button runs onBackPressed, so a subclass that overrides back handling
        // also handles this tap.
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
    }

    /**
     * Get view that should contain content view. The content view you
     * return in {@link #createContentView(LayoutInflater, ViewGroup, Bundle)}
     * will be added into this view after that.
     */
    protected ViewGroup getRootView() {
        return rootView;
    }

    protected LinearLayout getHeaderContainer() {
        return headerContainer;
    }

    /**
     * Create root view
     */
    protected ViewGroup createRootView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated with no parent; initContentView later calls setContentView on it.
        return (ViewGroup) inflater.inflate(R.layout.activity_frame, null);
    }

    /**
     * Create header view
     * <p>
     * If {@code null} is returned, header view will not replace the default header view
     */
    protected View createHeaderView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        // Activity calls this when the title changes; a layout without toolbar_title keeps only
        // the superclass behaviour.
        super.onTitleChanged(title, color);
        //设定toolbar title
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }

    public void setToolbarTextSize(float sizeInDp) {
        if (toolbarTitle != null) {
            // The size is read as dp, e.g. 18 gives 18 dp whatever the user's font scale.
            toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeInDp);
        }
    }

    /**
     * Create your content view
     * <p>
     * If you need to do something in some specified event, you should override the corresponding methods like
     * {@link #onCreate(Bundle)}
     *
     * @return the view created
     */
    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Goto other activity
     */
    public void openActivity(Class activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    protected void openActivityWithBundle(Class cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // The bundle's entries are copied into the intent's extras.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Goto other activity for result
     */
    public void openActivityForResult(Class activityClass, int requestCode) {
        startActivityForResult(new Intent(this, activityClass), requestCode);
    }

    /**
     * 关闭上层所有Activity,返回主界面
     */
    public void returnToHome() {
        //关闭所有Activity
        ActivityStack.getInstance().finishAllButTop();
        // The other stacked activities are finished first, then HomeActivity is started, and then
        // this activity finishes.
        openActivity(HomeActivity.class);
        finish();
    }

    public boolean isPushLaunch() {
        return pushLaunch;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so a push-launched page starts its parent activity as it
        // closes.
        if (isPushLaunch()) {
            navigateToParent();
        }
    }

    /**
     * 由推送启动后，返回前先跳转到父Activity
     */
    public void navigateToParent() {
        try {
            Intent upIntent = NavUtils.getParentActivityIntent(this);
            // NavUtils returns null when no parent activity is declared, and then nothing is
            // started; any lookup error is only printed.
            if (upIntent != null) {
                startActivity(upIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Show message
     *
     * 实现BaseView
     */
    @Override
    public void showMessage(String msgText) {
        showToast(msgText, Toast.LENGTH_SHORT);
    }

    public void showToast(String msgText, int duration) {
        ToastUtil.show(this, msgText, duration);
    }

    @Override
    public void showToastRes(int stringRes) {
        showToastByRes(stringRes, Toast.LENGTH_SHORT);
    }


    public void showToastByRes(int stringRes, int duration) {
        ToastUtil.show(this, stringRes, duration);
    }

    @Override
    public void showLoadingRes(int stringRes) {
        showLoadingDialog(getString(stringRes));
    }

    /**
     * Show loading dialog
     */
    public void showLoadingDialog(String message) {
        if (loadingDialog == null) {
            // Created once on first use and then reused, so later calls only change the message
            // and show it again.
            loadingDialog = new LoadingDialog(this);
        }
        if (loadingDialog != null) {
            loadingDialog.setMessage(message);
            loadingDialog.show();
        }
    }

    /**
     * Dismiss loading dialog
     */
    @Override
    public void dismissLoading() {
        // Does nothing when no dialog was ever created or it is already hidden, which lets
        // onDestroy call it unconditionally.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    /**
     * Show error message
     */
    @Override
    public void showError(Throwable error) {
        if (error != null) {
            String msgText = error.getMessage();

            // A null error shows nothing, and a message is shown only when it is not empty.
            if (!StringUtils.isEmpty(msgText)) {
                showMessage(msgText);
            }
        }
    }

    public void showResponseError(HttpResponse response) {
        if (response != null) {
            String msgText = response.getMsg();
            if (!StringUtils.isEmpty(msgText)) {
                showMessage(msgText);
            } else {
                // Falls back to the status code when the message is empty; e.g. an empty message
                // with status 404 shows the toast "404".
                showMessage(String.valueOf(response.getStatusCode()));
            }
        }
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the BaseView's context.
        return this;
    }

    public BasePresenter getPresenter() {
        return presenter;
    }
}
