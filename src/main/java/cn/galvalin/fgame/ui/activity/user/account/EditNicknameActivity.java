/*
 * Single-field editor for the nickname. It is prefilled from the "nick_name" extra, with the
 * cursor placed after the text. Whenever the screen closes, finish returns the trimmed text under
 * the same key with RESULT_OK, whether it closes by back press or by any other path. The caller
 * decides whether an empty result is kept.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;

import cn.galvalin.common.util.StringUtils;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.presenter.BasePresenter;
import cn.galvalin.fgame.ui.base.BaseActivity;

/**
 * 编辑昵称Activity
 */
public class EditNicknameActivity extends BaseActivity {
    @Bind(R.id.nickname_et)
    EditText mEtNickname;
    @Bind(R.id.clear_iv)
    ImageView mIvClear;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_edit_nickname, container, false);
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null){
            Bundle bundle = intent.getExtras();
            if (bundle != null){
                String nickname = bundle.getString("nick_name");
                // An empty or missing nickname leaves the field blank. A non-empty one is shown
                // with the cursor placed after its last character.
                if (!StringUtils.isEmpty(nickname)){
                    mEtNickname.setText(nickname);
                    mEtNickname.setSelection(nickname.length());
                }
            }
        }
        setTitle(R.string.edit_nickname);
        mIvClear.setOnClickListener(new ClearNicknameClickListener(this));
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // Surrounding spaces are removed, so "  Tom " is returned as "Tom", and input made only of
        // spaces comes back empty.
        String text = mEtNickname.getText().toString().trim();
        intent.putExtra("nick_name", text);
        // The result is always RESULT_OK, so a caller checking only the result code also receives
        // unchanged or empty text.
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }
}
