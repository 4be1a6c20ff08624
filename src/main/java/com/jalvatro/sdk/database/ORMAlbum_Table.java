/*
 * Maps ORMAlbum objects to the `albums` table for DBFlow, with an id, a blob content and a
 * variant_id string. Static properties name the columns for query building. The adapter supplies
 * the SQL texts and bind methods whose placeholder order must match them, and it reads rows back
 * in loadFromCursor. Inserts leave id out so SQLite's AUTOINCREMENT assigns it, and the
 * AutoIncrementModelSaver writes that key back into the model through updateAutoIncrement.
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

public final class ORMAlbum_Table extends ModelAdapter<ORMAlbum> {
  public static final Property<Long> id = new Property<Long>(ORMAlbum.class, "id");

  public static final WrapperProperty<byte[], Blob> content = new WrapperProperty<byte[], Blob>(ORMAlbum.class, "content");

  public static final Property<String> variant_id = new Property<String>(ORMAlbum.class, "variant_id");

  /**
   * Order matches the table columns: id, content, variant_id.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,content,variant_id};

  public ORMAlbum_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ORMAlbum> getModelClass() {
    return ORMAlbum.class;
  }

  @Override
  public final String getTableName() {
    return "`albums`";
  }

  @Override
  public final ORMAlbum newInstance() {
    return new ORMAlbum();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so "id" and "`id`" both match; any other name
    // throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`id`": {
        return id;
      }
      case "`content`": {
        return content;
      }
      case "`variant_id`": {
        return variant_id;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(ORMAlbum model, Number id) {
    // Receives the key SQLite generated for a new row; longValue accepts whatever Number type
    // arrives.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(ORMAlbum model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<ORMAlbum> createSingleModelSaver() {
    return new AutoIncrementModelSaver<ORMAlbum>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ORMAlbum model) {
    // A null blob is stored as SQL NULL, but a null variant_id is stored as an empty string, so
    // this adapter never writes NULL to that column.
    values.put("`content`", model.getContent() != null ? model.getContent().getBlob() : null);
    values.put("`variant_id`", model.getVariant_id() != null ? model.getVariant_id() : "");
  }

  @Override
  public final void bindToContentValues(ContentValues values, ORMAlbum model) {
    values.put("`id`", model.getId());
    // id is added only here, so the insert values on their own leave the key to AUTOINCREMENT.
    this.bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ORMAlbum model, int start) {
    // With start 0 this fills the two placeholders of getInsertStatementQuery; bindToStatement
    // passes start 1, so content lands at 2 and variant_id at 3, after the id.
    statement.bindBlobOrNull(start + 1, model.getContent() != null ? model.getContent().getBlob() : null);
    if (model.getVariant_id() != null) {
      statement.bindString(start + 2, model.getVariant_id());
    } else {
      statement.bindString(start + 2, "");
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ORMAlbum model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ORMAlbum model) {
    statement.bindLong(1, model.getId());
    statement.bindBlobOrNull(2, model.getContent() != null ? model.getContent().getBlob() : null);
    if (model.getVariant_id() != null) {
      statement.bindString(3, model.getVariant_id());
    } else {
      statement.bindString(3, "");
    }
    // The fourth placeholder is the WHERE id; index 1 rewrites id with the same value, so the key
    // does not change on update.
    statement.bindLong(4, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ORMAlbum model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `albums`(`content`,`variant_id`) VALUES (?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `albums`(`id`,`content`,`variant_id`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `albums` SET `id`=?,`content`=?,`variant_id`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `albums` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `albums`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `content` BLOB, `variant_id` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ORMAlbum model) {
    model.setId(cursor.getLongOrDefault("id"));
    final int index_content = cursor.getColumnIndex("content");
    // Content is set only when the column exists and is not NULL; otherwise the model keeps
    // whatever content it already had.
    if(index_content != -1 && !cursor.isNull(index_content)) {
      model.setContent(new Blob(cursor.getBlob(index_content)));
    }
    // An absent or NULL variant_id reads back as "", which matches what the bind methods store for
    // null.
    model.setVariant_id(cursor.getStringOrDefault("variant_id", ""));
  }

  @Override
  public final boolean exists(ORMAlbum model, DatabaseWrapper wrapper) {
    // An id of 0 or less marks a model that was never inserted, so false is returned without a
    // query; otherwise a count query on the primary key decides.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(ORMAlbum.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ORMAlbum model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
