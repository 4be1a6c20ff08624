// Stands in for DBFlow's FlowManager: finds the generated adapter of a model class (<Model>_Table or
// <Model>_QueryTable) and the database named by its @Table/@QueryModel, creating the table on first use.
package com.raizlabs.android.dbflow.config;

import android.annotation.SuppressLint;
import android.content.Context;

import com.raizlabs.android.dbflow.annotation.QueryModel;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

public final class FlowManager {
    private static Context context;
    private static final DatabaseHolder holder = new DatabaseHolder();
    private static final Map<Class<?>, DatabaseDefinition> databases = new HashMap<>();
    private static final Map<Class<?>, InstanceAdapter> adapters = new HashMap<>();

    private FlowManager() {
    }

    @SuppressLint("PrivateApi")
    private static Context context() throws Exception {
        if (context == null) // the running application
            context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        return context;
    }

    public static synchronized DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition db = databases.get(databaseClass);
        if (db == null) {
            try {
                db = new DatabaseDefinition(context(), databaseClass);
            } catch (Exception e) {
                throw new IllegalStateException("FlowManager has no Context", e);
            }
            databases.put(databaseClass, db);
        }
        return db;
    }

    public static synchronized InstanceAdapter getInstanceAdapter(Class<?> modelClass) {
        InstanceAdapter adapter = adapters.get(modelClass);
        if (adapter != null) return adapter;
        Table table = modelClass.getAnnotation(Table.class);
        Class<?> dbClass = table != null ? table.database() : modelClass.getAnnotation(QueryModel.class).database();
        DatabaseDefinition db = getDatabase(dbClass);
        try {
            Class<?> cls = Class.forName(modelClass.getName() + (table != null ? "_Table" : "_QueryTable"));
            try {
                adapter = (InstanceAdapter) cls.getConstructor(DatabaseHolder.class, DatabaseDefinition.class).newInstance(holder, db);
            } catch (NoSuchMethodException e) {
                adapter = (InstanceAdapter) cls.getConstructor(DatabaseDefinition.class).newInstance(db);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No adapter for " + modelClass, e);
        }
        adapters.put(modelClass, adapter);
        // Runs the creation query on the first adapter lookup in each process, while DBFlow
        // creates tables when the database file is first created.
        if (adapter instanceof ModelAdapter)
            db.getWritableDatabase().execSQL(((ModelAdapter) adapter).getCreationQuery());
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        return (ModelAdapter<T>) getInstanceAdapter(modelClass);
    }

    public static String getTableName(Class<?> modelClass) {
        return getModelAdapter(modelClass).getTableName();
    }
}
