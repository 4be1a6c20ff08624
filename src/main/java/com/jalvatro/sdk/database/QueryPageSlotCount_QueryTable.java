/*
 * Reads the `id` and `count` columns of query result rows into QueryPageSlotCount objects, storing
 * id as the page id and count as the slot count. It only reads from cursors and defines no table,
 * key or write statements.
 */
package com.jalvatro.sdk.database;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class QueryPageSlotCount_QueryTable extends QueryModelAdapter<QueryPageSlotCount> {

  public static final Property<Long> id = new Property<>(QueryPageSlotCount.class, "id");

  public static final Property<Long> count = new Property<>(QueryPageSlotCount.class, "count");

  public QueryPageSlotCount_QueryTable(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<QueryPageSlotCount> getModelClass() {
    return QueryPageSlotCount.class;
  }

  @Override
  public final QueryPageSlotCount newInstance() {
    return new QueryPageSlotCount();
  }

  @Override
  public final void loadFromCursor(FlowCursor flowCursor, QueryPageSlotCount model) {
    // An absent or NULL column gives the library's default value instead of an error, so a result
    // row without a count still loads.
    model.setPageId(flowCursor.getLongOrDefault("id"));
    model.setSlotCount(flowCursor.getLongOrDefault("count"));
  }
}
