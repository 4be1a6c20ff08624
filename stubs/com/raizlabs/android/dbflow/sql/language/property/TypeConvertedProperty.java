// Stands in for DBFlow's TypeConvertedProperty: a column whose model value goes through the table's TypeConverter
// before it is compared.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.converter.TypeConverter;

public class TypeConvertedProperty<T, V> extends Property<V> {
    public interface TypeConverterGetter {
        TypeConverter getTypeConverter(Class<?> modelClass);
    }

    private final boolean convertToDB;
    private final TypeConverterGetter getter;

    public TypeConvertedProperty(Class<?> table, String columnName, boolean convertToDB, TypeConverterGetter getter) {
        super(table, columnName);
        this.convertToDB = convertToDB;
        this.getter = getter;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Object toDBValue(V value) {
        return convertToDB && value != null ? getter.getTypeConverter(table).getDBValue(value) : value;
    }
}
