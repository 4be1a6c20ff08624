/*
 * Maps ORMShoppingCartItem objects to the shopping_cart_items SQLite table for DBFlow, with one
 * auto-incrementing integer id and three blob columns. The static Property fields name the columns
 * for typed queries. The bind methods fill statement parameters in the exact order set by the
 * matching query strings, and loadFromCursor reverses that mapping when rows are read. Saves use
 * an AutoIncrementModelSaver together with the id hooks here, so an insert leaves out the id and
 * lets SQLite assign it.
 */
package com.jalvatro.sdk.database;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.data.Blob;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ORMShoppingCartItem_Table extends ModelAdapter<ORMShoppingCartItem> {

  public static final Property<Integer> id = new Property<>(ORMShoppingCartItem.class, "id");

  public static final WrapperProperty<byte[], Blob> product = new WrapperProperty<>(ORMShoppingCartItem.class, "product");

  public static final WrapperProperty<byte[], Blob> item_content = new WrapperProperty<>(ORMShoppingCartItem.class, "item_content");

  public static final WrapperProperty<byte[], Blob> content = new WrapperProperty<>(ORMShoppingCartItem.class, "content");

  /**
   * The order is the table's column order. getAllColumnProperties hands out this same shared
   * array, so any change a caller makes to it is seen everywhere.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,product,item_content,content};

  public ORMShoppingCartItem_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ORMShoppingCartItem> getModelClass() {
    return ORMShoppingCartItem.class;
  }

  @Override
  public final String getTableName() {
    return "`shopping_cart_items`";
  }

  @Override
  public final ORMShoppingCartItem newInstance() {
    return new ORMShoppingCartItem();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks when they are missing, so both "id" and "`id`" reach the first
    // case. Any other name, including a column of another table, throws.
    String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`product`": {
        return product;
      }
      case "`item_content`": {
        return item_content;
      }
      case "`content`": {
        return content;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(ORMShoppingCartItem model, Number id) {
    // The generated id arrives as a Number and is narrowed with intValue, so a value beyond int
    // range would wrap.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(ORMShoppingCartItem model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<ORMShoppingCartItem> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ORMShoppingCartItem model) {
    // A null wrapper becomes SQL NULL here. The table declares every blob column NOT NULL ON
    // CONFLICT FAIL, so such an insert fails instead of storing an empty row.
    values.put("`product`", model.getProduct() != null ? model.getProduct().getBlob() : null);
    values.put("`item_content`", model.getItemContent() != null ? model.getItemContent().getBlob() : null);
    values.put("`content`", model.getContent() != null ? model.getContent().getBlob() : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, ORMShoppingCartItem model) {
    values.put("`id`", model.getId());
    // The id goes in first, then the blob values shared with bindToInsertValues, which leaves the
    // id out so an insert can let SQLite choose it.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ORMShoppingCartItem model, int start) {
    // The start offset shifts the three blob slots. The insert query passes 0, giving indexes 1 to
    // 3. bindToStatement passes 1, giving 2 to 4 after the id in slot 1, which matches the four
    // placeholders of the compiled query.
    statement.bindBlobOrNull(start + 1, model.getProduct() != null ? model.getProduct().getBlob() : null);
    statement.bindBlobOrNull(start + 2, model.getItemContent() != null ? model.getItemContent().getBlob() : null);
    statement.bindBlobOrNull(start + 3, model.getContent() != null ? model.getContent().getBlob() : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ORMShoppingCartItem model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ORMShoppingCartItem model) {
    // The update query has five placeholders: SET id, then the three blobs, then WHERE id in slot
    // 5. The same id is bound to both, so the row key never changes.
    statement.bindLong(1, model.getId());
    statement.bindBlobOrNull(2, model.getProduct() != null ? model.getProduct().getBlob() : null);
    statement.bindBlobOrNull(3, model.getItemContent() != null ? model.getItemContent().getBlob() : null);
    statement.bindBlobOrNull(4, model.getContent() != null ? model.getContent().getBlob() : null);
    statement.bindLong(5, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ORMShoppingCartItem model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    // The id column is omitted so that AUTOINCREMENT assigns a fresh, never reused value.
    return "INSERT INTO `shopping_cart_items`(`product`,`item_content`,`content`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `shopping_cart_items`(`id`,`product`,`item_content`,`content`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `shopping_cart_items` SET `id`=?,`product`=?,`item_content`=?,`content`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `shopping_cart_items` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `shopping_cart_items`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `product` BLOB NOT NULL ON CONFLICT FAIL, `item_content` BLOB NOT NULL ON CONFLICT FAIL, `content` BLOB NOT NULL ON CONFLICT FAIL)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ORMShoppingCartItem model) {
    // getIntOrDefault yields a default instead of failing when the id column is absent from the
    // cursor or holds NULL.
    model.setId(cursor.getIntOrDefault("id"));
    int index_product = cursor.getColumnIndex("product");
    // A missing column (index -1) and a SQL NULL both set the field to null. A cursor that selects
    // only some columns therefore clears the blobs it did not select.
    if(index_product != -1 && !cursor.isNull(index_product)) {
      model.setProduct(new Blob(cursor.getBlob(index_product)));
    } else {
      model.setProduct(null);
    }
    int index_itemContent = cursor.getColumnIndex("item_content");
    if(index_itemContent != -1 && !cursor.isNull(index_itemContent)) {
      model.setItemContent(new Blob(cursor.getBlob(index_itemContent)));
    } else {
      model.setItemContent(null);
    }
    int index_content = cursor.getColumnIndex("content");
    if(index_content != -1 && !cursor.isNull(index_content)) {
      model.setContent(new Blob(cursor.getBlob(index_content)));
    } else {
      model.setContent(null);
    }
  }

  @Override
  public final boolean exists(ORMShoppingCartItem model, DatabaseWrapper wrapper) {
    // Ids of 0 or below are treated as never saved and skip the count query. Otherwise the row
    // exists when a count by primary key returns data.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(ORMShoppingCartItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper); }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ORMShoppingCartItem model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The primary key is the id alone, so this clause also serves updates, deletes and exists
    // checks.
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
