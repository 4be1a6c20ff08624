/*
 * Maps ORMBackground objects to the ten-column `bgs` table for DBFlow, keyed by an id that the
 * caller supplies rather than SQLite. Static properties name the columns. The instance holds a
 * BooleanConverter taken from the database holder, which the bind methods, loadFromCursor and the
 * static is_spread property use to turn the nullable spread flag into an integer and back. Bind
 * methods fill placeholders in the same column order as the SQL texts, and loadFromCursor reverses
 * the mapping, reading NULL in either flag as false.
 */
package com.jalvatro.sdk.database;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ORMBackground_Table extends ModelAdapter<ORMBackground> {
  public static final Property<Long> id = new Property<Long>(ORMBackground.class, "id");

  public static final Property<Long> theme_id = new Property<Long>(ORMBackground.class, "theme_id");

  public static final Property<Long> print_info_id = new Property<Long>(ORMBackground.class, "print_info_id");

  public static final Property<String> thumb_path = new Property<String>(ORMBackground.class, "thumb_path");

  public static final Property<String> display_path = new Property<String>(ORMBackground.class, "display_path");

  public static final Property<String> print_path = new Property<String>(ORMBackground.class, "print_path");

  public static final Property<Long> color = new Property<Long>(ORMBackground.class, "color");

  public static final Property<Integer> style_id = new Property<Integer>(ORMBackground.class, "style_id");

  public static final Property<Boolean> is_cover = new Property<Boolean>(ORMBackground.class, "is_cover");

  public static final TypeConvertedProperty<Integer, Boolean> is_spread = new TypeConvertedProperty<Integer, Boolean>(ORMBackground.class, "is_spread", true,
      new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> typeConverterClass) {
        // The converter is an instance field, so the static property reaches it through the
        // adapter that FlowManager holds for the class passed in.
        return ((ORMBackground_Table)FlowManager.getInstanceAdapter(typeConverterClass)).booleanConverter;
      }
    });

  /**
   * Same order as the columns in getCompiledStatementQuery and getCreationQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,theme_id,print_info_id,thumb_path,display_path,print_path,color,style_id,is_cover,is_spread};

  private final BooleanConverter booleanConverter;

  public ORMBackground_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast expects the holder's converter for Boolean to be a BooleanConverter; the field is
    // final and is set before any bind or load call can use it.
    this.booleanConverter = (BooleanConverter)holder.getTypeConverterForClass(Boolean.class);
  }

  @Override
  public final Class<ORMBackground> getModelClass() {
    return ORMBackground.class;
  }

  @Override
  public final String getTableName() {
    return "`bgs`";
  }

  @Override
  public final ORMBackground newInstance() {
    return new ORMBackground();
  }

  @Override
  public final Property getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`id`": {
        return id;
      }
      case "`theme_id`": {
        return theme_id;
      }
      case "`print_info_id`": {
        return print_info_id;
      }
      case "`thumb_path`": {
        return thumb_path;
      }
      case "`display_path`": {
        return display_path;
      }
      case "`print_path`": {
        return print_path;
      }
      case "`color`": {
        return color;
      }
      case "`style_id`": {
        return style_id;
      }
      case "`is_cover`": {
        return is_cover;
      }
      case "`is_spread`": {
        return is_spread;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ORMBackground model) {
    // Unlike the auto-increment albums table, id is written with every insert, so the caller must
    // set it before saving.
    values.put("`id`", model.getId());
    values.put("`theme_id`", model.getThemeId());
    values.put("`print_info_id`", model.getPrintInfoId());
    values.put("`thumb_path`", model.getThumbPath());
    values.put("`display_path`", model.getDisplayPath());
    values.put("`print_path`", model.getPrintPath());
    values.put("`color`", model.getColor());
    values.put("`style_id`", model.getStyleId());
    // is_cover is a primitive flag stored directly as 1 or 0, while is_spread is a nullable
    // Boolean that goes through the converter.
    values.put("`is_cover`", model.isCover() ? 1 : 0);
    Integer boolContainerisSpread;
    if (model.isSpread() != null) {
      boolContainerisSpread = booleanConverter.getDBValue(model.isSpread());
    } else {       
      boolContainerisSpread = null;
    }
    // A null spread flag is stored as 0, the same value the converter gives for false.
    values.put("`is_spread`", boolContainerisSpread != null ? boolContainerisSpread : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ORMBackground model, int start) {
    // start is the offset before the first placeholder; with 0 the ten values fill placeholders 1
    // to 10 of getCompiledStatementQuery.
    statement.bindLong(start + 1, model.getId());
    statement.bindLong(start + 2, model.getThemeId());
    statement.bindLong(start + 3, model.getPrintInfoId());
    // Paths may be null and are bound as SQL NULL.
    statement.bindStringOrNull(start + 4, model.getThumbPath());
    statement.bindStringOrNull(start + 5, model.getDisplayPath());
    statement.bindStringOrNull(start + 6, model.getPrintPath());
    statement.bindLong(start + 7, model.getColor());
    statement.bindLong(start + 8, model.getStyleId());
    statement.bindLong(start + 9, model.isCover() ? 1: 0);
    Integer boolContainerisSpread;
    if (model.isSpread() != null) {
      boolContainerisSpread = booleanConverter.getDBValue(model.isSpread());
    } else {       
      boolContainerisSpread = null;
    }
    if (boolContainerisSpread != null) {
      // bindNumber binds the converter's Integer; the else branch writes 0, so the column is never
      // NULL.
      statement.bindNumber(start + 10, boolContainerisSpread);
    } else {
      statement.bindLong(start + 10, 0L /* 0 */);
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ORMBackground model) {
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getThemeId());
    statement.bindLong(3, model.getPrintInfoId());
    statement.bindStringOrNull(4, model.getThumbPath());
    statement.bindStringOrNull(5, model.getDisplayPath());
    statement.bindStringOrNull(6, model.getPrintPath());
    statement.bindLong(7, model.getColor());
    statement.bindLong(8, model.getStyleId());
    statement.bindLong(9, model.isCover() ? 1: 0);
    Integer boolContainerisSpread;
    if (model.isSpread() != null) {
      boolContainerisSpread = booleanConverter.getDBValue(model.isSpread());
    } else {       
      boolContainerisSpread = null;
    }
    if (boolContainerisSpread != null) {
      statement.bindNumber(10, boolContainerisSpread);
    } else {
      statement.bindLong(10, 0L /* 0 */);
    }
    // Placeholder 11 is the WHERE id; index 1 sets id to the same value, so an update never moves
    // a row to another key.
    statement.bindLong(11, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ORMBackground model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `bgs`(`id`,`theme_id`,`print_info_id`,`thumb_path`,`display_path`,`print_path`,`color`,`style_id`,`is_cover`,`is_spread`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `bgs` SET `id`=?,`theme_id`=?,`print_info_id`=?,`thumb_path`=?,`display_path`=?,`print_path`=?,`color`=?,`style_id`=?,`is_cover`=?,`is_spread`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `bgs` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // id is the sole primary key and has no AUTOINCREMENT, so a plain INSERT with an id that
    // already exists violates the key constraint.
    return "CREATE TABLE IF NOT EXISTS `bgs`(`id` INTEGER, `theme_id` INTEGER, `print_info_id` INTEGER, `thumb_path` TEXT, `display_path` TEXT, `print_path` TEXT, `color` INTEGER, `style_id` INTEGER, `is_cover` INTEGER, `is_spread` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ORMBackground model) {
    model.setId(cursor.getLongOrDefault("id"));
    model.setThemeId(cursor.getLongOrDefault("theme_id"));
    model.setPrintInfoId(cursor.getLongOrDefault("print_info_id"));
    // getStringOrDefault gives null for an absent or NULL path, so null paths survive a save and
    // reload.
    model.setThumbPath(cursor.getStringOrDefault("thumb_path"));
    model.setDisplayPath(cursor.getStringOrDefault("display_path"));
    model.setPrintPath(cursor.getStringOrDefault("print_path"));
    model.setColor(cursor.getLongOrDefault("color"));
    model.setStyleId(cursor.getIntOrDefault("style_id"));
    final int index_is_cover = cursor.getColumnIndex("is_cover");
    // A missing or NULL is_cover column reads as false; otherwise the stored integer is read as a
    // boolean.
    if(index_is_cover != -1 && !cursor.isNull(index_is_cover)) {
      model.setCover(cursor.getBoolean(index_is_cover));
    } else {
      model.setCover(false);
    }
    final int index_is_spread = cursor.getColumnIndex("is_spread");
    if(index_is_spread != -1 && !cursor.isNull(index_is_spread)) {
      model.setSpread(booleanConverter.getModelValue((Integer) cursor.getInt(index_is_spread)));
    } else {
      // An absent or NULL is_spread loads as the converter's value for 0, so a flag saved as null
      // comes back non-null: null is stored as 0, and 0 loads as false.
      model.setSpread(booleanConverter.getModelValue((Integer) 0 /* 0 */));
    }
  }

  @Override
  public final boolean exists(ORMBackground model, DatabaseWrapper wrapper) {
    // There is no id check first, so every call runs a count query on the id, including for an id
    // of 0.
    return SQLite.selectCountOf()
    .from(ORMBackground.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ORMBackground model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The primary key is id alone, so one equality clause identifies the row.
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
