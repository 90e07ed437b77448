/*
 * Drives the header row of the mine list. It wires click listeners on the header views, fills them
 * from the current user, and switches the header between a full-height empty state and a
 * wrap-content state depending on whether the adapter has any records. It then starts at most one
 * onboarding guide. bindHeader is the entry point and runs bindUser before showGuides. Context,
 * title text, empty text and guide decisions come from the owning adapter and its MineView
 * callback.
 */
package cn.galvalin.fgame.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.guideview.helper.GuideHelper;
import cn.galvalin.common.listener.OnSingleClickListener;
import cn.galvalin.common.util.StringUtil;
import cn.galvalin.common.util.ViewVisibilityUtil;
import cn.galvalin.common.widget.IconTabItem;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.User;
import cn.galvalin.fgame.ui.activity.user.UserManager;
import cn.galvalin.fgame.ui.base.BaseViewHolder;
import cn.galvalin.fgame.ui.dialog.ListDialog;
import cn.galvalin.fgame.ui.fragment.MineFragment;
import cn.galvalin.fgame.ui.listener.OnSafeClickListener;
import cn.galvalin.fgame.util.DiamondFormatter;
import cn.galvalin.fgame.util.GuideUtil;
import cn.galvalin.fgame.util.ImageUtil;
import cn.galvalin.fgame.util.TextViewUtil;
import cn.galvalin.fgame.util.UnreadTipManager;

import com.facebook.drawee.view.SimpleDraweeView;

class MineGameRecordAdapter$GameRecordTitleHolder extends BaseViewHolder {
    @Bind(R.id.header_container_v)
    LinearLayout vHeaderContainer;
    @Bind(R.id.friends_container_v)
    View mVFriendContainer;
    @Bind(R.id.friend_icon)
    IconTabItem mIconFriend;
    @Bind(R.id.friend_tiv)
    TextView mTvFriend;
    @Bind(R.id.diamond_shop_tiv)
    TextView mTvDiamondShop;
    @Bind(R.id.diamond_giving_tiv)
    TextView mTvDiamondGiving;
    @Bind(R.id.diamond_tiv)
    TextView mTvDiamond;
    @Bind(R.id.cup_count_tv)
    TextView mTvCup;
    @Bind(R.id.title_tiv)
    TextView mTvTitle;
    @Bind(R.id.avatar_sdv)
    SimpleDraweeView mSdvAvatar;
    @Bind(R.id.nickname_tv)
    TextView mTvNickname;
    @Bind(R.id.list_empty_viewstub)
    ViewStub vsEmptyList;
    /**
     * Inflated from vsEmptyList the first time the list is empty and kept afterwards, since a
     * ViewStub can be inflated only once.
     */
    private View emptyView;
    private TextView emptyText;
    /**
     * Set on the first showGuides call that passes the callback check, so guides are tried at most
     * once per holder.
     */
    private boolean guideShown;
    @Bind(R.id.cup_layout)
    View mCupLayout;
    @Bind(R.id.diamond_layout)
    View mDiamondLayout;
    /**
     * One listener instance serves all header views except the diamond shop entry, which has its
     * own.
     */
    private OnSingleClickListener clickListener = new HeaderClickListener(this);
    final MineGameRecordAdapter adapter;
    private OnSafeClickListener shopClickListener = new DiamondShopClickListener(this);

    public MineGameRecordAdapter$GameRecordTitleHolder(MineGameRecordAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }

    /**
     * Opens a list dialog with MineFragment's menu items. The adapter's context is cast to
     * Activity, so it must be one.
     */
    final void showDialog() {
        final ListDialog dialog = new ListDialog((Activity) this.adapter.context);
        dialog.setItems(MineFragment.MENU_ITEMS, new MineMenuItemListener(this, dialog));
        dialog.show();
    }

    /**
     * When there is no current user, nothing in the header is updated.
     */
    private void bindUser(BaseViewHolder holder, int position) {
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            if (!StringUtil.isEmpty(user.head)) {
                ImageUtil.loadImage(this.mSdvAvatar, user.head);
            }
            TextViewUtil.setText(this.mTvNickname, user.nickName);
            TextViewUtil.setText(this.mTvDiamond, DiamondFormatter.formatDiamond((double) user.diamondNum));
            TextViewUtil.setText(this.mTvCup, String.valueOf(user.cupNum));
            TextViewUtil.setText(this.mTvFriend, String.valueOf(user.friendNum));
            // The friend icon shows its tip when the friend and message unread counts add up to
            // more than zero.
            int unReadTipCount = UnreadTipManager.getInstance().getFriendTipCount() + UnreadTipManager.getInstance().getMessageTipCount();
            this.mIconFriend.setHasTip(unReadTipCount > 0);
            TextViewUtil.setText(this.mTvTitle, this.adapter.callback.getTitleText());
            // A total of one item means the header is the only row, so there are no records and
            // the empty state is shown.
            if (this.adapter.getTotalItemCount() == 1) {
                // Inflating only while emptyView is null keeps the stub from being inflated twice
                // on later binds.
                if (this.emptyView == null && this.vsEmptyList != null) {
                    this.emptyView = this.vsEmptyList.inflate();
                }
                if (this.vHeaderContainer != null) {
                    ViewGroup.LayoutParams lp = this.vHeaderContainer.getLayoutParams();
                    // -1 is MATCH_PARENT, letting the header take the full list height.
                    lp.height = -1;
                    this.vHeaderContainer.setLayoutParams(lp);
                }
                ViewVisibilityUtil.setVisible(this.emptyView, true);
                this.emptyText = (TextView) this.emptyView.findViewById(R.id.empty_text);
                // Falls back to the fixed default text when the callback returns empty empty-text.
                TextViewUtil.setText(this.emptyText, StringUtil.isEmpty(this.adapter.callback.getEmptyText()) ? "暂无数据" : this.adapter.callback.getEmptyText());
                return;
            }
            if (this.vHeaderContainer != null) {
                ViewGroup.LayoutParams lp = this.vHeaderContainer.getLayoutParams();
                // -2 is WRAP_CONTENT, which undoes the full height set for the empty state once
                // records exist.
                lp.height = -2;
                this.vHeaderContainer.setLayoutParams(lp);
            }
            ViewVisibilityUtil.setVisible(this.emptyView, false);
        }
    }

    /**
     * Guides are tried in a fixed order: diamond giving, then diamond shop, then the record list
     * guide through the callback. Only the first one not yet shown is started on a call.
     */
    private void showGuides() {
        if (this.adapter.callback.isShowGuide() && !this.guideShown) {
            this.guideShown = true;
            this.mTvDiamondGiving.getLocationInWindow(new int[2]);
            GuideHelper guideHelper = new GuideHelper(this.adapter.context);
            if (!guideHelper.isShown("fgameDIAMOND_GIVING")) {
                GuideUtil.showGuide((Activity) this.adapter.context, this.mTvDiamondGiving, "fgameDIAMOND_GIVING", "想拿更多钻石,猛戳这里", new DiamondGivingGuideListener(this));
            } else if (!guideHelper.isShown("fgameDIAMOND_SHOP")) {
                GuideUtil.showGuide((Activity) this.adapter.context, this.mTvDiamondShop, "fgameDIAMOND_SHOP", "累积的钻石别忘了在这里兑换奖品哟", new DiamondShopGuideListener(this));
            } else if (!guideHelper.isShown("fgameMINE_GAME_RECORD_LIST")) {
                this.adapter.callback.showGameRecordListGuide();
            }
        }
    }

    /**
     * Shows the diamond shop guide directly, without the isShown check that showGuides does.
     */
    final void showDiamondShopGuide() {
        GuideUtil.showGuide((Activity) this.adapter.context, this.mTvDiamondShop, "fgameDIAMOND_SHOP", "累积的钻石别忘了在这里兑换奖品哟", new DiamondShopGuideListener(this));
    }

    /**
     * Listeners are reassigned on every bind. Both parameters are only passed on to bindUser,
     * which does not use them.
     */
    public void bindHeader(BaseViewHolder holder, int position) {
        this.mTvDiamondShop.setOnClickListener(this.shopClickListener);
        this.mVFriendContainer.setOnClickListener(this.clickListener);
        this.mSdvAvatar.setOnClickListener(this.clickListener);
        this.mTvNickname.setOnClickListener(this.clickListener);
        this.mTvDiamondGiving.setOnClickListener(this.clickListener);
        this.mCupLayout.setOnClickListener(this.clickListener);
        this.mDiamondLayout.setOnClickListener(this.clickListener);
        this.mTvTitle.setOnClickListener(this.clickListener);
        bindUser(holder, position);
        showGuides();
    }
}
