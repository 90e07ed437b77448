/*
 * Shows a group's name, member count and intro from a Group stored under the "group" argument key.
 * Leaving closes this dialog and opens a cancel/confirm dialog with the leave string, the group
 * name and a listener built on this dialog.
 */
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

public class GroupDialog extends BaseDialogFragment {

    @Bind(R.id.title)
    TextView mTvTitle;

    @Bind(R.id.member)
    TextView mTvMemberNum;

    @Bind(R.id.content)
    TextView mTvContent;

    private static String KEY_GROUP = "group";
    Group group;
    GroupCallback callback;


    public interface GroupCallback {
        void onGroupChanged(Group group);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callers must set arguments holding a Group under KEY_GROUP; without them getArguments
        // returns null and this line throws.
        group = (Group) getArguments().getSerializable(KEY_GROUP);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TextViews.setText(mTvTitle, group.groupName);
        // memberNum is shown as its plain decimal string, with no formatting.
        TextViews.setText(mTvMemberNum, String.valueOf(group.memberNum));
        TextViews.setText(mTvContent, group.intro);
    }

    @OnClick(R.id.close)
    void onCloseClick() {
        dismiss();
    }

    @OnClick(R.id.leave_group)
    void onLeaveGroupClick() {
        // This dialog is dismissed first, so the confirm dialog is the only one left open.
        dismiss();
        // 退出该家族 确定/取消
        Dialogs.showCancelConfirmDialog(getActivity(),
                ResourceUtil.getString(R.string.leave_group),
                group.getGroupName(), new GroupDialogConfirmListener(this));

    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_group;
    }


}
