// Stands in for DBFlow's WrapperProperty: a column whose stored type (e.g. byte[]) wraps a model type (e.g. Blob).
package com.raizlabs.android.dbflow.sql.language.property;

public class WrapperProperty<T, V> extends Property<T> {
    public WrapperProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
