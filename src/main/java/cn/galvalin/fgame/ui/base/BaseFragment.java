/*
 * Base fragment for screens hosted in a BaseActivity. When the view is created it binds
 * ButterKnife views, creates its presenter once and attaches it; when the view is destroyed it
 * stops and detaches that presenter. onActivityCreated records the host activity and marks the
 * fragment initialized, which dispatchEvent and the page and dialog helpers depend on. Visibility
 * hints are stored and turned into onVisible/onInvisible callbacks for subclasses, and
 * AppInitializer hooks are called on create, pause, resume and destroy. The BaseView methods are
 * implemented with toasts and a lazily created LoadingDialog.
 */
package cn.galvalin.fgame.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.galvalin.common.util.StringUtils;
import cn.galvalin.common.util.ToastUtil;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.view.BaseView;
import cn.galvalin.fgame.ui.dialog.LoadingDialog;
import cn.galvalin.fgame.util.AppInitializer;

import java.util.List;

/**
 * Fragment基类，Fragment需布局在{@link BaseActivity}中<br/>
 */
public abstract class BaseFragment extends Fragment implements BaseView {
    
    /**
     * Created by the first showLoadingDialog call and reused afterwards; dismissLoading cancels it
     * but keeps the instance.
     */
    private LoadingDialog loadingDialog;//加载dialog

    /**
     * Set in onActivityCreated(). It stays null until then, and openPage and showLoadingDialog check for that.
     */
    public BaseActivity activity; //所在的activity

    /**
     * Becomes true at the end of onActivityCreated; dispatchEvent drops events until then.
     */
    protected boolean initialized; //是否已初始化

    /**
     * Holds the last value passed to setUserVisibleHint.
     */
    protected boolean userVisible;//用户是否可见

    /**
     * Built by createPresenter the first time a view is created and never reassigned afterwards,
     * so a rebuilt view reattaches the same instance.
     */
    private BasePresenter presenter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //绑定ButterKnife
        if(view != null) {
            ButterKnife.bind(this, view);
        }

        // Binding runs first, so injected views are already set when attachView hands this
        // fragment to the presenter. If createPresenter returns null, the null checks here and in
        // onDestroyView skip the presenter.
        initPresenter();
        if(null != presenter) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any host other than a BaseActivity makes this throw, so once it returns, activity is
        // non-null.
        if(getActivity() instanceof BaseActivity) {
            activity = (BaseActivity) getActivity();
        }else {
            throw new IllegalStateException("BaseFrament not in BaseActivity!");
        }
        AppInitializer.onFragmentCreate(this);
        initialized = true;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(null != presenter) {
            presenter.onStop();
            presenter.detachView(getRetainInstance());
        }
    }
    
    private void initPresenter() {
        // A presenter is created only when none exists, so a fragment whose view is destroyed and
        // rebuilt keeps its existing presenter.
        if(null == presenter) {
            presenter = createPresenter();
        }
    }

    /*******************************************************子类可以覆盖的方法列表********************************************/
    protected abstract BasePresenter createPresenter();

    /**
     * 查找子View
     * @param rootView 根View
     */
    public static <T extends View> T findView(View rootView, int id) {
        // The cast to the caller's type is unchecked, so a mismatch fails with ClassCastException
        // where the result is assigned, and a missing id yields null.
        return (T)rootView.findViewById(id);
    }

    public boolean isUserVisible() {
        return userVisible;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The value is stored before the callbacks run, so isUserVisible already reports it inside
        // onVisible/onInvisible. A callback fires on every call, even when the value is unchanged.
        userVisible = isVisibleToUser;
        if(isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    /**
     * 覆盖此方法，表明Fragment可见......
     */
    public void onVisible() {
        //do nothing
    }

    /**
     * 覆盖此方法，表明Fragment已经不可见......
     */
    public void onInvisible() {
        //do nothing
    }

    /**
     * The base version only forwards the event to each child BaseFragment of getChildFragmentManager(). A null
     * manager or an empty list ends the walk.
     */
    public void dispatchEvent(int eventType, Object data) {
        // Events are dropped before onActivityCreated. The walk is depth first: each BaseFragment
        // child repeats this check and forwards to its own children, while other fragment types
        // and everything below them are skipped.
        if(initialized) {
            FragmentManager manager = getChildFragmentManager();
            if(manager != null) {
                List<Fragment> fragmentList = manager.getFragments();
                if(null != fragmentList && !fragmentList.isEmpty()) {
                    for (Fragment fragment : fragmentList) {
                        if(fragment instanceof BaseFragment) {
                            BaseFragment child = (BaseFragment) fragment;
                            child.dispatchEvent(eventType, data);
                        }
                    }
                }
            }
        }
    }

    @Override
    public Context getContext() {
        // Returns the host activity, so it is null whenever the fragment is detached.
        return getActivity();
    }

    public void openPage(Class<?> clazz) {
        if(null != activity) {
            activity.openActivity(clazz);
        }
    }

    protected void openPage(Class<?> clazz, Bundle bundle) {
        if(null != activity) {
            activity.openActivityWithBundle(clazz, bundle);
        }
    }

    /**
     * @param msg 要显示的toast
     */
    @Override
    public void showMessage(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);

    }

    /**
     * 显示toast
     * @param msg 要显示的消息
     * @param duration toast显示时长
     */
    public void showToast(String msg, int duration) {
        ToastUtil.show(getActivity(), msg, duration);
    }

    /**
     * 显示Toast
     * @param strRes 要显示的toast字符串对应的res id
     */
    @Override
    public void showToastRes(int strRes) {
        showToast(strRes, Toast.LENGTH_SHORT);
    }

    /**
     * 显示Toast
     * @param strRes 要显示的toast字符串对应的res id
     * @param duration toast显示时长
     */
    public void showToast(int strRes, int duration) {
        ToastUtil.show(getActivity(), strRes, duration);
    }
    /********************************************* {@link cn.galvalin.fgame.view.BaseView}接口方法实现 **************************************************/
    @Override
    public void showLoadingRes(int strRes) {
        // getString needs the fragment to be attached to resolve the resource. After that, this
        // follows the same path as showLoadingDialog.
        showLoadingDialog(getString(strRes));
    }

    public void showLoadingDialog(String msg) {
        if (activity == null) {
            return;
        }

        // The dialog is created against the host activity once; later calls only replace its
        // message and show it again.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        if(loadingDialog != null)  {
            loadingDialog.setMessage(msg);
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        // Cancels only a visible dialog. With no dialog yet, or one already hidden, nothing
        // happens.
        if(null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showError(Throwable t) {
        // Errors with a null or empty message show nothing; otherwise the message becomes a short
        // toast.
        if(t != null) {
            String msg = t.getMessage();
            if(!StringUtils.isEmpty(msg)) {
                showMessage(msg);
            }
        }
    }
    /*********************************************** end of {@link cn.galvalin.fgame.view.BaseView}接口方法实现 ****************************************************/

    // 页面暂停时通知统计
    @Override
    public void onPause() {
        super.onPause();
        AppInitializer.onFragmentPause(this);
    }

    // 页面恢复时通知统计
    @Override
    public void onResume() {
        super.onResume();
        AppInitializer.onFragmentResume(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppInitializer.watchFragment(this);
    }

    protected BasePresenter getPresenter() {
        // Null until onViewCreated has run createPresenter, and also null if createPresenter
        // returned null.
        return presenter;
    }

}
