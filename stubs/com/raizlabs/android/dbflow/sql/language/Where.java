// Stands in for DBFlow's From/Where: the WHERE and ORDER BY of a select on one table, run with parameters and
// loaded through the table's model adapter.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {
    private final ModelAdapter<T> adapter;
    private final OperatorGroup conditions = OperatorGroup.clause();
    private final StringBuilder orderBy = new StringBuilder();

    Where(Class<T> table) {
        adapter = FlowManager.getModelAdapter(table);
    }

    public Where<T> where(SQLOperator... operators) {
        for (SQLOperator operator : operators) conditions.and(operator);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy.append(orderBy.length() == 0 ? " ORDER BY " : ",").append(property.getQuery())
                .append(ascending ? " ASC" : " DESC");
        return this;
    }

    private Cursor query(String columns, DatabaseWrapper db) {
        StringBuilder sql = new StringBuilder("SELECT ").append(columns).append(" FROM ").append(adapter.getTableName());
        List<String> args = new ArrayList<>();
        if (!conditions.isEmpty()) conditions.appendConditionToQuery(sql.append(" WHERE "), args);
        sql.append(orderBy);
        return db.rawQuery(sql.toString(), args.toArray(new String[0]));
    }

    private DatabaseWrapper db() {
        return adapter.getDatabaseDefinition().getWritableDatabase();
    }

    public List<T> queryList() {
        List<T> list = new ArrayList<>();
        try (FlowCursor cursor = new FlowCursor(query("*", db()))) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        }
        return list;
    }

    /**
     * Runs the query without LIMIT 1 and reads only the first row, while DBFlow's querySingle
     * limits the query to one row.
     */
    public T querySingle() {
        T model = adapter.newInstance();
        return load(model) ? model : null;
    }

    /** Loads the first matching row into the given model; false when no row matches. */
    public boolean load(T model) {
        try (FlowCursor cursor = new FlowCursor(query("*", db()))) {
            if (!cursor.moveToFirst()) return false;
            adapter.loadFromCursor(cursor, model);
            return true;
        }
    }

    public long count(DatabaseWrapper db) {
        try (Cursor cursor = query("COUNT(*)", db)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    public boolean hasData(DatabaseWrapper db) {
        return count(db) > 0;
    }
}
