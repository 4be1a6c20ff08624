// Stands in for DBFlow's DatabaseStatement: a compiled SQLiteStatement with null-aware binds.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteStatement;

public class DatabaseStatement {
    private final SQLiteStatement statement;

    DatabaseStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindStringOrNull(int index, String value) {
        if (value != null) statement.bindString(index, value);
        else statement.bindNull(index);
    }

    public void bindNumber(int index, Number value) {
        bindNumberOrNull(index, value);
    }

    public void bindNumberOrNull(int index, Number value) {
        if (value == null) statement.bindNull(index);
        else if (value instanceof Double || value instanceof Float) statement.bindDouble(index, value.doubleValue());
        else statement.bindLong(index, value.longValue());
    }

    public void bindBlobOrNull(int index, byte[] value) {
        if (value != null) statement.bindBlob(index, value);
        else statement.bindNull(index);
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public long executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    public void close() {
        statement.close();
    }
}
