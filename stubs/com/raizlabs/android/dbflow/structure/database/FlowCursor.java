// Stands in for DBFlow's FlowCursor: a Cursor with reads by column name that fall back to a default when the
// column is missing or NULL.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

public class FlowCursor extends CursorWrapper {
    public FlowCursor(Cursor cursor) {
        super(cursor);
    }

    private boolean has(int index) {
        return index != -1 && !isNull(index);
    }

    public boolean getBoolean(int index) {
        return getInt(index) != 0;
    }

    public long getLongOrDefault(String column) {
        return getLongOrDefault(column, 0L);
    }

    public long getLongOrDefault(String column, long defValue) {
        int i = getColumnIndex(column);
        return has(i) ? getLong(i) : defValue;
    }

    public Long getLongOrDefault(String column, Long defValue) {
        int i = getColumnIndex(column);
        return has(i) ? getLong(i) : defValue;
    }

    public int getIntOrDefault(String column) {
        return getIntOrDefault(column, 0);
    }

    public Integer getIntOrDefault(String column, Integer defValue) {
        int i = getColumnIndex(column);
        return has(i) ? getInt(i) : defValue;
    }

    public double getDoubleOrDefault(String column, double defValue) {
        int i = getColumnIndex(column);
        return has(i) ? getDouble(i) : defValue;
    }

    public String getStringOrDefault(String column) {
        return getStringOrDefault(column, null);
    }

    public String getStringOrDefault(String column, String defValue) {
        int i = getColumnIndex(column);
        return has(i) ? getString(i) : defValue;
    }
}
