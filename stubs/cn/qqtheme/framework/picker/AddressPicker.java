// Stands in for AndroidPicker's AddressPicker: picks province, city and county in turn from the given list.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class AddressPicker {
    private final Activity activity;
    private final List<Province> provinces;
    private OnAddressPickListener listener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) { this.listener = listener; }

    public void show() {
        // This asks with three list dialogs, one after another, unlike AndroidPicker, whose
        // AddressPicker shows the three levels side by side as wheels in one popup.
        choose(provinces, p -> choose(p.cities, c -> choose(c.counties, county -> {
            if (listener != null) listener.onAddressPicked(p, c, county);
        })));
    }

    private <T extends Area> void choose(List<T> areas, Picked<T> then) {
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) names[i] = areas.get(i).areaName;
        new AlertDialog.Builder(activity).setItems(names, (dialog, which) -> then.on(areas.get(which))).show();
    }

    private interface Picked<T> { void on(T area); }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    public static class Area {
        String areaName;

        @Override
        public String toString() { return areaName; }
    }

    public static class Province extends Area { List<City> cities = new ArrayList<>(); }

    public static class City extends Area { List<County> counties = new ArrayList<>(); }

    public static class County extends Area {}
}
