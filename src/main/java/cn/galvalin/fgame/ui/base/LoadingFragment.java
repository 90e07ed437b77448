/*
 * Fragment form of the four-state loading screen. onCreateView inflates frame_loading, puts an
 * optional header into the header_title container and the subclass's content into the content_view
 * container. onActivityCreated looks up the loading view and the two stubs, and takes the
 * SingleRequestPresenter that BaseFragment created. The presenter is started when the fragment
 * becomes visible, told it is hidden when it stops being visible, and started again from the
 * reload button. Destroying the view clears its loaded and loading flags.
 */
package cn.galvalin.fgame.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.SingleRequestPresenter;
import cn.galvalin.fgame.view.ProgressView;

/**
 * 内容加载进度Fragment。<br/>
 */
public abstract class LoadingFragment extends BaseFragment implements ProgressView {
    /**根View*/
    private View rootView;
    /**头部标题*/
    private LinearLayout headerContainer;
    /**内容容器*/
    private LinearLayout contentContainer;
    
	private SingleRequestPresenter presenter;	//数据加载Presenter
	private View contentView; 		//内容View
	private View loadingView;		//加载进度条View
	private View reloadView; 		//重新加载View
	private View emptyView;			//空View
	private ViewStub reloadStub;	//当request false时加载此view
	private ViewStub emptyStub;		//当request 不到数据时加载此view
	private TextView emptyText; //空提示文字

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = createRootView(inflater, container, savedInstanceState);
        // The content container and the contentView field set in initViews are the same
        // R.id.content_view view, so showLoadingEnd/showLoadingStart show or hide everything added
        // here.
        headerContainer = findView(rootView, R.id.header_title);
        contentContainer = findView(rootView, R.id.content_view);
        View headerView = createHeaderView(inflater, container, savedInstanceState);
        View contentView = createContentView(inflater, container, savedInstanceState);
        addHeader(headerView);
        addContent(contentView);
		return rootView;
	}


    @Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after BaseFragment.onActivityCreated. By then onViewCreated has created the
		// presenter, and getView returns the root built in onCreateView.
		initViews();
		initPresenter2();
	}

    private void initPresenter2() {
        BasePresenter mPresenter = getPresenter();
        // Any other presenter type throws, including a null from createPresenter.
        if(!(mPresenter instanceof SingleRequestPresenter)) {
            throw new IllegalArgumentException("LoadingFragment must use a LoadingPresenter");
        }
        presenter = (SingleRequestPresenter) mPresenter;
    }

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void addHeader(View headerView) {
        // Only an empty container takes a header, so a second call with another view is ignored.
        if(headerView != null && headerContainer != null && headerContainer.getChildCount() == 0) {
            headerContainer.addView(headerView);
        }
    }
   
	protected void addContent(View contentView) {
	    if(contentView != null) {
            // contentContainer comes from the root layout, so a custom createRootView must still
            // provide R.id.content_view.
            contentContainer.addView(contentView);
        }
    }

    protected View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root layout params are not applied at this
        // point.
        View rootView = inflater.inflate(R.layout.frame_loading, null);
        return rootView;
    }
	
	protected View createHeaderView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No header by default; addHeader skips a null view.
        return null;
    }

    /**
	 * 初始化views
	 */
	private void initViews(){
		View rootView = getView();
		if (rootView != null) {
		    contentView = findView(rootView, R.id.content_view);
		    loadingView = findView(rootView, R.id.loading_view);
		    emptyStub = (ViewStub) findView(rootView, R.id.empty_viewstub);
		    reloadStub = (ViewStub) findView(rootView, R.id.reload_viewstub);
		    onEmptyStubReady(emptyStub);
		    onReloadStubReady(reloadStub);
		}
	}
	
	private void setViewVisible(View v, boolean visible) {
		if(v != null) {
			v.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}
	
	public void setLoadingHeight(int height) {
	    // Does nothing unless the loading view and both stubs exist, which is the case after
	    // initViews. One LayoutParams object is given to all three views. A stub passes its params
	    // to the view it inflates, so only stubs not yet inflated are affected.
	    if(loadingView != null && emptyStub != null && reloadStub != null) {
    	    ViewGroup.LayoutParams params = loadingView.getLayoutParams();
    	    params.height = height;
    	    loadingView.setLayoutParams(params);
    	    emptyStub.setLayoutParams(params);
    	    reloadStub.setLayoutParams(params);
	    }
	}

	@Override
	public void showLoadingEnd() {
		setViewVisible(contentView, true);
		setViewVisible(loadingView, false);
		setViewVisible(emptyView, false);
		setViewVisible(reloadView, false);
	}

	@Override
	public void showLoadingStart() {
		setViewVisible(contentView, false);
		setViewVisible(loadingView, true);
		setViewVisible(emptyView, false);
		setViewVisible(reloadView, false);
	}

	@Override
	public void hideProgress() {
		setViewVisible(contentView, false);
		setViewVisible(loadingView, false);
		setViewVisible(emptyView, false);
		
		if(reloadView == null && reloadStub != null) {
			reloadView = reloadStub.inflate();//只inflate一次
			onReloadViewInflated(reloadView);
		}
		if(reloadView != null) {
			setViewVisible(reloadView, true);
			View reloadBtn = reloadView.findViewById(R.id.reload_btn);
			if(reloadBtn != null) {
				// The listener is replaced on each call, and a click runs reloadData.
				reloadBtn.setOnClickListener(new ReloadFragmentClickListener(this));
			}
		}
	}

	@Override
	public void showProgress(String strRes) {
		// strRes is the message text itself. Once the empty view exists, it is written on every
		// call.
		setViewVisible(contentView, false);
		setViewVisible(loadingView, false);
		setViewVisible(reloadView, false);
		
		if(emptyView == null && emptyStub != null) {
			emptyView = emptyStub.inflate();//只inflate一次
			emptyText = (TextView) findView(emptyView, R.id.empty_text);
			onEmptyViewInflated(emptyView);
		}
		if(emptyView != null) {
			setViewVisible(emptyView, true);
			if(emptyText != null) {
				emptyText.setText(strRes);
			}
		}
	}
	
	@Override
	public void onVisible() {
		super.onVisible();
		// presenter stays null until onActivityCreated() has run, so visibility changes before that are ignored.
		if(presenter != null) {
			presenter.onStart();
		}
	}
	
	@Override
	public void onInvisible() {
		super.onInvisible();
		if(presenter != null) {
			presenter.onHidden();
		}
	}
	
	// 重置Presenter的加载状态
	@Override
    public void onDestroyView() {
	    super.onDestroyView();
	    // Runs after BaseFragment has stopped and detached the presenter. The presenter object
	    // itself is kept, so its loaded and loading flags are cleared for the next view.
	    if(presenter != null) {
	    	presenter.setLoaded(false);
	    	presenter.setLoading(false);
	    }
	}
	
	/**
	 * 重新加载数据
	 */
	protected void reloadData() {
		// Does nothing until onActivityCreated() has set the presenter.
		if(presenter != null) {
			presenter.onStart();
		}
	}

	/*********************************************拆分覆盖方法列表************************************************/

	protected void onEmptyStubReady(ViewStub emptyStub) {
		
	}

	protected void onReloadStubReady(ViewStub reloadStub) {
		
	}

	protected void onEmptyViewInflated(View emptyView) {
		
	}

	protected void onReloadViewInflated(View reloadView) {
		
	}

	/*********************************************拆分覆盖方法列表************************************************/


}
