// Stands in for CityPickerView's district bean: a named region.
package com.lljjcoder.bean;

public class DistrictBean {
    private String name;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
