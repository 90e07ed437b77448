/*
 * Applies the delayed wheel updates posted by AddressWheelListener and AddressDialog on the looper
 * of the thread that created the dialog; codes other than 1 and 3 fall through unhandled.
 */
package cn.elvaro;

import android.os.Handler;
import android.os.Message;

class AddressHandler extends Handler {
    final AddressDialog dialog;

    AddressHandler(AddressDialog addressdialog) {
        super();
        this.dialog = addressdialog;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // A province without a city list yields null here, which gives an empty city
                // wheel.
                dialog.cities = (String[]) dialog.citiesByProvince.get(dialog.provinces[dialog.provinceIndex]);
                dialog.cityAdapter = new TextWheelAdapter(dialog.context, dialog.cities);
                dialog.cityAdapter.setPaddingSide(2);
                dialog.cityWheel.setAdapter(dialog.cityAdapter);
                dialog.cityWheel.setSelection(0, true);
                return;

            case 3:
                dialog.cityWheel.setSelection(dialog.pendingCityIndex, true);
                // cityIndex is set directly so that confirm uses the requested city even if no
                // selection callback follows.
                dialog.cityIndex = dialog.pendingCityIndex;
                return;
        }
    }
}
