/*
 * Receives the province and city chosen in the address dialog and stores both on the edit-info
 * screen. It shows them joined in the address row, then re-checks the done button.
 */
package cn.galvalin.fgame.ui.activity.user.account;

import cn.elvaro.AddressDialog;

class AddressPickCallback implements AddressDialog.AddressSelectedListener {
    private final EditInfoActivity activity;

    AddressPickCallback(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressSelected(String province, String city) {
        activity.province = province;
        activity.city = city;
        activity.mSivAddress.setValueText(province + city);
        activity.updateDoneButton();
    }
}
