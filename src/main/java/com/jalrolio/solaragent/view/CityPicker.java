/*
 * Loads a three-level province, city and district list from the bundled province.json asset once
 * and keeps it in a lazily created singleton. It then builds option picker dialogs over that list.
 * The constructor fills three parallel lists, so index i in provinces matches index i in cities
 * and districts, and within that province city j matches districts[i][j]. The selection callback
 * relies on that alignment to turn the picker's three indices back into names.
 */
package com.jalrolio.solaragent.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三级选择，数据来自 assets/province.json，市、区两级都带"全部"
 */
public class CityPicker {

    /**
     * Created on the first getInstance call and then reused, so the asset is parsed only once per
     * process.
     */
    private static CityPicker instance;

    private List<String> provinces = new ArrayList<>();
    private List<List<String>> cities = new ArrayList<>();
    /**
     * Indexed as [province][city][district], kept parallel to cities.
     */
    private List<List<List<String>>> districts = new ArrayList<>();

    private CityPicker(Context context) {
        try {
            // Any read or JSON failure, including a missing "city", "area" or "name" key, is
            // rethrown as IllegalStateException. So getInstance throws rather than handing out a
            // picker with partial data.
            InputStream in = context.getAssets().open("province.json");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            // The whole asset is buffered before decoding as UTF-8, so a multi-byte character
            // split across two 4096-byte reads is not broken.
            JSONArray provinceArray = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject province = provinceArray.getJSONObject(i);
                List<String> cityList = new ArrayList<>();
                List<List<String>> areaLists = new ArrayList<>();
                JSONArray cityArray = province.getJSONArray("city");
                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject city = cityArray.getJSONObject(j);
                    cityList.add(city.getString("name"));
                    List<String> areaList = new ArrayList<>();
                    JSONArray areaArray = city.getJSONArray("area");
                    for (int k = 0; k < areaArray.length(); k++) {
                        areaList.add(areaArray.getString(k));
                    }
                    areaLists.add(areaList);
                }
                // The three adds run together at the end of each province, so the lists always
                // have the same length and stay aligned.
                provinces.add(province.getString("name"));
                cities.add(cityList);
                districts.add(areaLists);
            }
        } catch (Exception e) {
            throw new IllegalStateException("读取省市区数据失败", e);
        }
    }

    public static CityPicker getInstance(Context context) {
        if (instance == null) {
            // The application context is passed so the singleton does not keep the first calling
            // Activity alive.
            instance = new CityPicker(context.getApplicationContext());
        }
        return instance;
    }

    public OptionsPickerView getCityPickerDialog(Context context, final OnAddressSelectListener listener) {
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The picker's indices map straight into the parallel lists; for example, options
                // (0, 1, 2) gives provinces[0], cities[0][1] and districts[0][1][2].
                listener.onAddressSelect(provinces.get(options1), cities.get(options1).get(options2),
                        districts.get(options1).get(options2).get(options3));
            }
        }).setTitleText("选择地区").build();
        pickerView.setPicker(provinces, cities, districts);
        return pickerView;
    }

    public interface OnAddressSelectListener {
        void onAddressSelect(String province, String city, String district);
    }
}
