// Stands in for CityPickerView's configuration (the default province/city/district picker).
package com.lljjcoder.citywheel;

public class CityConfig {
    public static class Builder {
        public CityConfig build() { return new CityConfig(); }
    }
}
