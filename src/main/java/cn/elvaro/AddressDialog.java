/*
 * Shows a two-wheel province and city picker in a dialog, filled from a JSON asset that the
 * constructor reads once into a province array and a province-to-cities map. AddressWheelListener
 * stores the chosen positions in provinceIndex and cityIndex. After a short delay it has
 * AddressHandler rebuild the city wheel for the current province, so cities stays null until that
 * first rebuild runs. setSelectedAddress drives the same path from code, and confirming passes the
 * names at the stored indices to the AddressSelectedListener. All three classes share these
 * package-private fields directly.
 */
package cn.elvaro;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.elvaro.wheel.WheelAdapterView;
import cn.elvaro.wheel.WheelView;
import cn.welverel.a.CacheUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressDialog extends BaseDialog implements View.OnClickListener {
    private static final String JSON_FILE = "city.json";

    /**
     * Holds every "p" entry in file order, including provinces with no city list, and stays null
     * if the asset could not be read or parsed before the array was created.
     */
    String[] provinces;
    /**
     * The list currently shown on the city wheel, replaced by AddressHandler each time the
     * province changes; cityIndex indexes into it.
     */
    String[] cities;

    /**
     * Only provinces whose JSON entry has a "c" array get a key here; a duplicate province name
     * keeps the later entry's cities.
     */
    Map<String, String[]> citiesByProvince = new HashMap<String, String[]>();

    private View cancelView;
    private View confirmView;
    WheelView provinceWheel;
    WheelView cityWheel;

    private AddressSelectedListener addressListener;

    int provinceIndex = 0;
    int cityIndex = 0;
    /**
     * City position requested by setSelectedAddress and applied later by handler message 3, so
     * that it lands on the rebuilt city list.
     */
    int pendingCityIndex = 0;

    int selectedColor;
    int unselectedColor;

    private TextWheelAdapter provinceAdapter;
    TextWheelAdapter cityAdapter;
    Context context;

    Handler handler = new AddressHandler(this);
    private WheelAdapterView.OnWheelItemSelectedListener wheelListener = new AddressWheelListener(this);

    @SuppressWarnings("deprecation")
    public AddressDialog(Context context) {
        super(context, R.style.AddressPopStyle);
        this.context = context;
        selectedColor = context.getResources().getColor(R.color.dialog_black);
        unselectedColor = context.getResources().getColor(R.color.dialog_gray);
        // set dialog params
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // A zero dim amount combined with FLAG_DIM_BEHIND leaves the area behind the dialog
        // undimmed.
        params.dimAmount = 0;
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_address, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);

        // init view
        cancelView = (TextView) view.findViewById(R.id.fragment_address_cancel);
        confirmView = (TextView) view.findViewById(R.id.fragment_address_confirm);
        provinceWheel = (WheelView) view.findViewById(R.id.address_wheel_1);
        cityWheel = (WheelView) view.findViewById(R.id.address_wheel_2);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        // load address data
        loadCityData();
        provinceWheel.setScrollCycle(false);
        cityWheel.setScrollCycle(false);
        // If loading failed before the province array was created, the wheels get no adapters or
        // listeners.
        if (provinces != null) {
            provinceAdapter = new TextWheelAdapter(context, provinces);
            provinceAdapter.setPaddingSide(1);
            provinceWheel.setAdapter(provinceAdapter);
            cityWheel.setAdapter(cityAdapter);
            provinceWheel.setOnItemSelectedListener(wheelListener);
            cityWheel.setOnItemSelectedListener(wheelListener);
            // Any item-selected callback from this selection goes to wheelListener, which
            // schedules the city list for province 0.
            provinceWheel.setSelection(0, true);
        }
    }

    /**
     * Reads the whole asset into memory in 1024-byte chunks and decodes it with the platform
     * default charset before parsing. An IOException or JSONException is only printed, so
     * provinces may stay null, or may keep null names after the entry that failed.
     */
    private void loadCityData() {
        try {
            InputStream is = context.getAssets().open(JSON_FILE);

            int length = 1024;
            byte[] buffer = new byte[length];
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            int count;
            while ((count = is.read(buffer)) != -1) {
                stream.write(buffer, 0, count);
            }
            String json = new String(stream.toByteArray());
            JSONObject rootObj = new JSONObject(json);
            JSONArray array = rootObj.getJSONArray("citylist");
            provinces = new String[array.length()];
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                provinces[i] = obj.getString("p");
                // provinces without a city list are skipped
                JSONArray cityArray;
                // A missing or non-array "c" throws here, so the province keeps its slot in
                // provinces but gets no map entry.
                try {
                    cityArray = obj.getJSONArray("c");
                } catch (Exception e) {
                    continue;
                }
                String[] cities = new String[cityArray.length()];
                for (int j = 0; j < cityArray.length(); j++) {
                    cities[j] = cityArray.getJSONObject(j).getString("n");
                }
                citiesByProvince.put(provinces[i], cities);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless the province has a city list and appears in provinces; indexOf picks its
     * first occurrence. A city name not in that list leaves the city wheel wherever the rebuild
     * puts it.
     */
    public void setSelectedAddress(String provinceName, String cityName) {
        if (CacheUtils.isEmpty(provinceName) || !citiesByProvince.containsKey(provinceName))
            return;
        if (provinces == null)
            return;
        List<String> provinceList = new ArrayList<String>();
        Collections.addAll(provinceList, provinces);
        if (!provinceList.contains(provinceName))
            return;
        provinceIndex = provinceList.indexOf(provinceName);
        provinceWheel.setSelection(provinceIndex, true);

        String[] cityArray = citiesByProvince.get(provinceName);
        if (cityArray == null)
            return;
        List<String> cityList = new ArrayList<String>();
        Collections.addAll(cityList, cityArray);
        if (cityList.contains(cityName)) {
            pendingCityIndex = cityList.indexOf(cityName);
            // The 400 ms delay is longer than the 300 ms the wheel listener waits before
            // rebuilding the city list. When both are pending, the requested city is selected on
            // the rebuilt list instead of being reset to position 0 by it.
            handler.sendEmptyMessageDelayed(3, 400);
        }
    }

    public void setAddressListener(AddressSelectedListener listener) {
        addressListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while either wheel is still moving, so the indices read below are
        // final.
        if (provinceWheel.isScrolling() || cityWheel.isScrolling())
            return;
        if (v == cancelView) {
            AddressDialog.this.dismiss();
        }
        if (v == confirmView) {
            // cities is null until AddressHandler has run for a province that has cities; until
            // then confirm only dismisses, without a callback.
            if (addressListener != null && provinces != null && cities != null)
                addressListener.onAddressSelected(provinces[provinceIndex], cities[cityIndex]);
            dismiss();
        }
    }

    public interface AddressSelectedListener {

        public void onAddressSelected(String province, String city);
    }
}
