/*
 * Progress-toggling view that receives one AccountDetail to present.
 */
package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.entity.AccountDetail;

public interface AccountDetailView extends ProgressToggleView{

    void showAccountDetail(AccountDetail accountDetail);
}
