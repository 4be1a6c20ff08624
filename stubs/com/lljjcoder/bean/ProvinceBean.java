// Stands in for CityPickerView's province bean: a named region.
package com.lljjcoder.bean;

public class ProvinceBean {
    private String name;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
