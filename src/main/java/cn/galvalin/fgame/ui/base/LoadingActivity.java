/*
 * Activity base that switches one area between four states: content, a loading indicator, an empty
 * message and a reload prompt. The empty and reload views start as ViewStubs and are inflated the
 * first time they are needed; the visibility helper skips any view that is still null. The
 * presenter must be a SingleRequestPresenter: it is started in onStart, told it is hidden in
 * onStop, and started again when the reload button is pressed. Subclasses can adjust the stubs and
 * the inflated views through the empty hook methods.
 */
package cn.galvalin.fgame.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.SingleRequestPresenter;
import cn.galvalin.fgame.view.ProgressView;

/**
 * 在内容view上显示进度条的 Activity基类。<br/>
 * Presenter需为{@link SingleRequestPresenter}类型
 * 
 */
public abstract class LoadingActivity extends BaseActivity implements ProgressView {
	
	private SingleRequestPresenter presenter;	//请求数据的Presenter
	private View contentView; 		//内容View
	private View loadingView;		//加载进度条View
	/**
	 * reloadView and emptyView stay null until hideProgress or showProgress first inflates their
	 * stub.
	 */
	private View reloadView; 		//重新加载View
	private View emptyView;			//空View
	private ViewStub reloadStub;	//当request false时加载此view
	private ViewStub emptyStub;		//当request 不到数据时加载此view
	private TextView emptyText; //空提示文字

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initPresenter2();
	}

	private void initPresenter2() {
		BasePresenter mPresenter = getPresenter();
		if(!(mPresenter instanceof SingleRequestPresenter)) {
			throw new IllegalArgumentException("LoadingActivity must use a LoadingPresenter");
		}
		presenter = (SingleRequestPresenter) mPresenter;
	}

	@Override
	protected ViewGroup createRootView(LayoutInflater inflater, Bundle savedInstanceState) {
		return (ViewGroup) inflater.inflate(R.layout.activity_frame_loading, null);
	}

	@Override
	public void onContentChanged() {
		// Each content change looks the state views up again from getRootView and calls both stub
		// hooks.
		super.onContentChanged();
		initViews();
	}

	/**
	 * 初始化views
	 */
	private void initViews(){
		contentView = findView(getRootView(), R.id.content_view);
		loadingView = findView(getRootView(), R.id.loading_view);
		emptyStub = (ViewStub) findView(getRootView(), R.id.empty_viewstub);
		reloadStub = (ViewStub) findView(getRootView(), R.id.reload_viewstub);
		// The hooks run before either stub is inflated, so they can still change a stub's layout
		// or attributes.
		onEmptyStubReady(emptyStub);
		onReloadStubReady(reloadStub);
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
		
		// Inflating replaces the stub in the hierarchy, so it happens once; later calls reuse
		// reloadView, though the click listener is set again each time.
		if(reloadView == null && reloadStub != null) {
			reloadView = reloadStub.inflate();//只inflate一次
			onReloadViewInflated(reloadView);
		}
		if(reloadView != null) {
			setViewVisible(reloadView, true);
			View reloadBtn = reloadView.findViewById(R.id.reload_btn);
			if(reloadBtn != null) {
				reloadBtn.setOnClickListener(new ReloadClickListener(this));
			}
		}
	}

	@Override
	public void showProgress(String strRes) {
		// strRes is the text itself, not a resource id. Once the empty view exists, it is written
		// to the empty text on every call.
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
	
	private void setViewVisible(View v, boolean visible) {
		if(v != null) {
			// GONE rather than INVISIBLE, so hidden states take no space in the layout.
			v.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		presenter.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		presenter.onHidden();
	}

	/**
	 * reloadView上的"重新加载"按钮被点击
	 */
	protected void onReload() {
		presenter.onStart();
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
