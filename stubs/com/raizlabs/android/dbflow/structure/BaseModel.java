// Stands in for DBFlow's BaseModel: a table row that saves, updates, deletes and reloads itself through its adapter.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

@SuppressWarnings("unchecked")
public class BaseModel {
    private ModelAdapter<BaseModel> adapter() {
        return (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
    }

    public boolean save() {
        return adapter().save(this);
    }

    public boolean update() {
        return adapter().update(this);
    }

    public boolean delete() {
        return adapter().delete(this);
    }

    public void load() {
        adapter().load(this);
    }
}
