/*
 * Feedback form whose toolbar item sends the typed content and contact text through
 * FeedbackPresenter. The menu handler allows a submission only after a fast-click check and a
 * network check pass. The presenter's result returns through showSimpleResult as a toast.
 */
package cn.galvalin.fgame.ui.activity.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;

import cn.galvalin.common.util.ClickUtil;
import cn.galvalin.common.util.NetworkUtil;
import cn.galvalin.common.util.ToastUtil;
import cn.galvalin.fgame.GameApplication;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.FeedbackPresenter;
import cn.galvalin.fgame.view.SimpleResultView;
import cn.galvalin.fgame.ui.base.BaseActivity;

public class FeedbackActivity extends BaseActivity implements SimpleResultView{

    @Bind(R.id.feedback_content_et) EditText mEtContent;
    @Bind(R.id.feedback_contact_et) EditText mEtContact;
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_feedback, container, false);
    }

    private FeedbackPresenter presenter;
    @Override
    protected BasePresenter createPresenter() {
        return presenter = new FeedbackPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.feedback);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the shared single-item menu and only relabels its item as submit.
        getMenuInflater().inflate(R.menu.menu_common, menu);
        menu.findItem(R.id.menu_common).setTitle(R.string.submit);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Only the shared menu item id gets special handling; any other id goes straight to
            // the base class.
            case R.id.menu_common:
                //快速点击则返回
                if (ClickUtil.isFastClick()) return false;

                //无网络则提示
                if (!NetworkUtil.isNetworkAvailable(GameApplication.getGameApp())) {
                    // Offline, no request is made and the typed text stays in place; the toast
                    // uses the application context.
                    ToastUtil.show(GameApplication.getGameApp(), R.string.network_unavailable);
                    return false;
                }

                // Both fields are sent exactly as typed, including empty strings; no length or
                // blank check happens here.
                presenter.submitFeedback(mEtContent.getText().toString(), mEtContact.getText().toString());
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showSimpleResult(HttpResponse response) {
        // A null response gives the user no feedback at all. An OK status only shows a toast and
        // keeps the screen open with the text still filled in.
        if(response != null) {
            if(response.isStatusOK()) {
                showToastRes(R.string.submit_succeed);
            } else {
                showResponseError(response);
            }
        }
    }
}
