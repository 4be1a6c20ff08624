// Stands in for DBFlow's Select: SELECT * FROM a model's table.
package com.raizlabs.android.dbflow.sql.language;

public class Select {
    public <T> Where<T> from(Class<T> table) {
        return new Where<>(table);
    }
}
