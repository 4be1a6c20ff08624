package com.lljjcoder.style.citypickerview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CityPickerViewTest {
    private String picked;

    @Test
    public void picksProvinceCityAndDistrictFromTheShippedCityJson() {
        CityPickerView picker = new CityPickerView();
        picker.init(Robolectric.setupActivity(Activity.class));
        picker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                picked = province + "/" + city + "/" + district;
            }
        });
        picker.showCityPicker();
        for (int item : new int[]{2, 1, 1}) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        assertEquals("广东省/深圳市/南山区", picked);
    }
}
