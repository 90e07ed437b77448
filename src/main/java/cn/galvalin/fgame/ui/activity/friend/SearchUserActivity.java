/*
 * Screen for searching users by keyword. A text watcher keeps the clear icon, the IME action and
 * the cancel/back label in step with the trimmed keyword, and it shows a tappable container that
 * echoes the keyword. Tapping that container asks FriendsPresenter3 to load, and the presenter
 * reports back through showSearchedFriends. Results are copied into mUsers, which feeds a lazily
 * created UserListAdapter. Tapping a result opens that user's page with request code 85, and a
 * RESULT_OK from it is passed on to this screen's caller. A KeyboardHeightWatcher hides the
 * keyword container whenever the keyboard closes.
 */
package cn.galvalin.fgame.ui.activity.friend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTouch;

import cn.galvalin.common.util.ClickUtil;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.presenter.FriendsPresenter3;
import cn.galvalin.fgame.model.entity.FriendUser;
import cn.galvalin.fgame.model.response.FriendsResponse;
import cn.galvalin.fgame.ui.adapter.UserListAdapter;
import cn.galvalin.fgame.ui.base.LoadingActivity;
import cn.galvalin.fgame.ui.callback.PageSelectListener;
import cn.galvalin.fgame.ui.dialog.SimpleTipsFragmentDialog;
import cn.galvalin.fgame.util.KeyboardHeightWatcher;
import cn.galvalin.fgame.util.Navigator;
import cn.galvalin.fgame.util.TextViews;
import cn.galvalin.fgame.view.FriendsSearchView;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SearchUserActivity extends LoadingActivity implements FriendsSearchView, PageSelectListener, KeyboardHeightWatcher.KeyboardListener {

    @Bind(R.id.recycler_view)
    RecyclerView mRv;
    @Bind(R.id.search_et)
    EditText mEtSearch;
    @Bind(R.id.search_clear)
    ImageView mIvClearSearch;
    @Bind(R.id.cancel_tv)
    TextView mTvCancelSearch;
    private UserListAdapter mAdapter;
    FriendsPresenter3 mPresenter;
    /**
     * The adapter is given this same list instance, so results must replace its contents in place
     * rather than assigning a new list.
     */
    List<FriendUser> mUsers = new CopyOnWriteArrayList<>();
    @Bind(R.id.search_key_container)
    View mVSearchKeyContainer;
    @Bind(R.id.search_key_tv)
    TextView mTvSearchKey;

    private KeyboardHeightWatcher mKeyboardHelper;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_search_user, container, false);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Keeps a typed reference so search calls can reach FriendsPresenter3 methods.
        mPresenter = new FriendsPresenter3();
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.search_friends);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        initViews();
        // No request runs at start, so the loading state is ended right away.
        showLoadingEnd();
    }

    private void initViews() {
        mEtSearch.setHint(R.string.hint_search_user);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so whitespace-only input counts as empty. For example, "  " gives
                // length 0: the clear icon is hidden, the label reads back, and the keyword
                // container is hidden.
                int length = getSearchKeyword().length();
                if (length == 0) {
                    mIvClearSearch.setVisibility(View.INVISIBLE);
                    mEtSearch.setImeOptions(EditorInfo.IME_ACTION_UNSPECIFIED);
                    mTvCancelSearch.setText(R.string.back);
                } else {
                    // Only changes visibility when needed, since this runs on every edit.
                    if (mIvClearSearch.getVisibility() != View.VISIBLE) {
                        mIvClearSearch.setVisibility(View.VISIBLE);
                    }
                    mEtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                    mTvCancelSearch.setText(R.string.cancel);
                }
                if (length > 0) {
                    showSearchKey();
                } else {
                    hideSearchKey();
                }
            }
        });
        // The watcher fires only on changes, so the initial empty field gets its IME action set
        // here.
        mEtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtSearch.setOnEditorActionListener(new SearchUserEditorActionListener(this));
        mTvCancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a keyword, the first tap clears it, and the watcher then relabels the
                // button "back". A second tap closes the screen.
                if (getSearchKeyword().length() > 0) {
                    mEtSearch.setText("");
                } else {
                    finish();
                }
            }
        });
        mVSearchKeyContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the search from the echoed keyword and ends the loading state immediately
                // instead of waiting for the response.
                hideSearchKey();
                mPresenter.load();
                showLoadingEnd();
            }
        });
        // Watches the whole window's decor view. The listener added here is removed in onDestroy.
        mKeyboardHelper = new KeyboardHeightWatcher(getWindow().getDecorView());
        mKeyboardHelper.addListener(this);
    }

    final void showSearchKey() {
        mVSearchKeyContainer.setVisibility(View.VISIBLE);
        mTvSearchKey.setText(getSearchKeyword());
    }

    final void hideSearchKey() {
        mVSearchKeyContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.search_clear)
    void onClearSearchClick() {
        mEtSearch.setText("");
    }

    @Override
    public void showSearchedFriends(FriendsResponse response) {
        // A null or empty result list shows the not-found dialog and leaves the previous results
        // on screen.
        if (response.getUserList() != null && response.getUserList().length > 0) {
            hideSearchKey();
            // Clears and refills the same list instance that the adapter holds.
            mUsers.clear();
            Collections.addAll(mUsers, response.getUserList());
            hideKeyboard();
            updateUserList();
        } else {
            showNotFoundTips();
        }
    }

    private void hideKeyboard() {
        TextViews.hideKeyboard(this, mEtSearch);
    }

    private void showNotFoundTips() {
        SimpleTipsFragmentDialog.newInstance(getString(R.string.tips_title_user_is_not_exist),
                getString(R.string.tips_content_for_search_user)).showIn(this);
    }

    @OnTouch({R.id.content_view, R.id.recycler_view})
    public boolean onContentViewTouch() {
        hideKeyboard();
        // Hides the keyboard but returns false so the touch still reaches the touched view.
        return false;
    }

    @Override
    public String getSearchKeyword() {
        return mEtSearch.getText().toString().trim();
    }

    final void updateUserList() {
        // The adapter is created on the first non-empty result. Later results only need a change
        // notification because the list is shared.
        if (mAdapter == null) {
            mAdapter = new UserListAdapter(this, mUsers);
            mAdapter.setOnItemClickListener(this);
            mRv.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPageSelected(int pos) {
        // Ignores taps that come too quickly after the previous one.
        if (ClickUtil.isFastClick())
            return;
        // The bounds check guards against a position past the current results before the adapter
        // is asked for the item.
        if (pos < mUsers.size()) {
            FriendUser friendUser = (FriendUser) mAdapter.getItem(pos);
            if (friendUser != null) {
                Navigator.openUserPageForResult(this, friendUser, 85);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 85 matches the request code used when opening the user page. The OK result is forwarded
        // so this screen's own caller also sees a change.
        if (resultCode == Activity.RESULT_OK && requestCode == 85) {
            setResult(Activity.RESULT_OK);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mKeyboardHelper is set in initViews, which onCreate always calls, so it is non-null
        // here.
        mKeyboardHelper.removeListener(this);
    }

    @Override
    public void onKeyboardShown(int height) {

    }

    @Override
    public void onKeyboardHidden() {
        // Closing the keyboard drops the keyword prompt. Typing again shows it, through the text
        // watcher.
        hideSearchKey();
    }
}
