// Stands in for CityPickerView: picks province, city and district in turn from the app's assets/city.json.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class CityPickerView {
    private static final String[] CHILDREN = {"cities", "counties"};
    private Context context;
    private JSONArray provinces = new JSONArray();
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
        try (InputStream in = context.getAssets().open("city.json")) {
            provinces = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            Log.e("CityPickerView", "city.json can not be read", e);
        }
    }

    /**
     * The config is ignored here, whereas CityPickerView applies its options to the wheel popup.
     */
    public void setConfig(CityConfig config) {}

    public void setOnCityItemClickListener(OnCityItemClickListener listener) { this.listener = listener; }

    /**
     * This asks with one list dialog per level, in turn, where CityPickerView shows the three
     * levels as wheels in a single popup.
     */
    public void showCityPicker() { choose(provinces, new String[3], 0); }

    private void choose(JSONArray areas, String[] picked, int level) {
        String[] names = new String[areas.length()];
        for (int i = 0; i < names.length; i++) names[i] = areas.optJSONObject(i).optString("areaName");
        new AlertDialog.Builder(context)
                .setItems(names, (dialog, which) -> {
                    picked[level] = names[which];
                    if (level < 2) {
                        choose(areas.optJSONObject(which).optJSONArray(CHILDREN[level]), picked, level + 1);
                    } else if (listener != null) {
                        ProvinceBean province = new ProvinceBean();
                        province.setName(picked[0]);
                        CityBean city = new CityBean();
                        city.setName(picked[1]);
                        DistrictBean district = new DistrictBean();
                        district.setName(picked[2]);
                        listener.onSelected(province, city, district);
                    }
                })
                .setOnCancelListener(dialog -> { if (listener != null) listener.onCancel(); })
                .show();
    }
}
