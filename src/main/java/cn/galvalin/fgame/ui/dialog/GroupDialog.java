package cn.galvalin.fgame.ui.dialog;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.Group;
import cn.galvalin.fgame.ui.base.BaseDialogFragment;
import cn.galvalin.fgame.util.Dialogs;
import cn.galvalin.fgame.util.ResourceUtil;
import cn.galvalin.fgame.util.TextViews;

/**
 * Shows a group's name, member count and intro, with actions to close the dialog or leave the
 * group.
 */
public class GroupDialog extends BaseDialogFragment {

    @Bind(R.id.title)
    TextView mTvTitle;

    @Bind(R.id.member)
    TextView mTvMemberNum;

    @Bind(R.id.content)
    TextView mTvContent;

    /**
     * Argument key. d() reads the group's fields, so a Group must be stored under it.
     */
    private static String KEY_GROUP = "group";
    Group group;
    GroupCallback callback;


    public interface GroupCallback {
        void onGroupChanged(Group group);
    }


    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        group = (Group) i().getSerializable(KEY_GROUP);
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        TextViews.setText(mTvTitle, group.groupName);
        TextViews.setText(mTvMemberNum, String.valueOf(group.memberNum));
        TextViews.setText(mTvContent, group.intro);
    }

    @OnClick(R.id.close)
    void onCloseClick() {
        a();
    }

    @OnClick(R.id.leave_group)
    void onLeaveGroupClick() {
        // The confirmation shows this group's name and hands the answer to
        // GroupDialogConfirmListener.
        a();
        // 退出该家族 确定/取消
        Dialogs.showCancelConfirmDialog(k(),
                ResourceUtil.getString(R.string.leave_group),
                group.getGroupName(), new GroupDialogConfirmListener(this));

    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_group;
    }


}
