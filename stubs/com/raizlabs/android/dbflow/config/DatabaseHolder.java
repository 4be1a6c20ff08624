// Stands in for DBFlow's DatabaseHolder: the type converters the model adapters use.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DatabaseHolder {
    private final Map<Class<?>, TypeConverter> converters = new HashMap<>();

    public DatabaseHolder() {
        // Only these two converters are registered, while DBFlow's generated holder also registers
        // others, such as for Calendar and UUID.
        converters.put(Boolean.class, new BooleanConverter());
        converters.put(Date.class, new DateConverter());
    }

    public TypeConverter getTypeConverterForClass(Class<?> clazz) {
        return converters.get(clazz);
    }
}
