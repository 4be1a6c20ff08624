// Stands in for DBFlow's Property: a typed column of a model's table that builds conditions with parameters.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;

public class Property<T> implements IProperty {
    protected final Class<?> table;
    private final String column;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.column = QueryBuilder.quoteIfNeeded(columnName);
    }

    @Override
    public String getQuery() {
        return column;
    }

    /** The value as stored in the database. */
    protected Object toDBValue(T value) {
        return value;
    }

    private String arg(T value) {
        Object v = toDBValue(value);
        return v instanceof Boolean ? ((Boolean) v ? "1" : "0") : String.valueOf(v);
    }

    /**
     * In DBFlow the value is written into the SQL text itself; this stub writes a ? placeholder
     * and adds the value to args instead.
     */
    public SQLOperator eq(T value) {
        if (toDBValue(value) == null) return isNull();
        return (sql, args) -> {
            sql.append(column).append("=?");
            args.add(arg(value));
        };
    }

    public SQLOperator isNull() {
        return (sql, args) -> sql.append(column).append(" IS NULL");
    }

    @SafeVarargs
    public final SQLOperator in(T first, T... others) {
        return (sql, args) -> {
            sql.append(column).append(" IN (?");
            args.add(arg(first));
            for (T other : others) {
                sql.append(",?");
                args.add(arg(other));
            }
            sql.append(')');
        };
    }
}
