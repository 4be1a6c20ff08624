/*
 * Maps ORMTheme objects to rows of the `themes` table for the DBFlow library. Static Property
 * fields name each column for building queries, and the adapter methods write a model into
 * ContentValues or prepared statements and read it back from a cursor. The ten columns keep one
 * fixed order, and that order is shared by ALL_COLUMN_PROPERTIES, the INSERT and UPDATE SQL and
 * the numbered bind calls, so a column added or moved must change in all of them together. The
 * four boolean columns go through one BooleanConverter taken from the database holder at
 * construction. Update, delete and existence checks find a row by `id` alone.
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

/**
 * Column constants are static and shared by every query against `themes`, while the converter
 * field is per instance, so the static boolean properties reach it through the registered adapter
 * instance.
 */
public final class ORMTheme_Table extends ModelAdapter<ORMTheme> {

  /**
   * Primary key column; getPrimaryConditionClause and the WHERE clauses of the update and delete
   * queries match on it alone.
   */
  public static final Property<Long> id = new Property<>(ORMTheme.class, "id");

  public static final Property<String> name = new Property<>(ORMTheme.class, "name");

  public static final Property<Long> std_page_width = new Property<>(ORMTheme.class, "std_page_width");

  public static final Property<Long> std_page_height = new Property<>(ORMTheme.class, "std_page_height");

  /**
   * Stored as an INTEGER and exposed as a Boolean. The getter asks FlowManager for the adapter
   * registered for the model class at the moment the converter is needed and borrows its
   * booleanConverter, so the property can convert values only once that adapter has been
   * constructed.
   */
  public static final TypeConvertedProperty<Integer, Boolean> need_inside_cover_pages = new TypeConvertedProperty<Integer, Boolean>(ORMTheme.class, "need_inside_cover_pages", true
      ,new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((ORMTheme_Table) FlowManager.getInstanceAdapter(modelClass)).booleanConverter;
        }
      });

  public static final Property<String> preview_path = new Property<>(ORMTheme.class, "preview_path");

  public static final Property<Long> std_ratio_type = new Property<>(ORMTheme.class, "std_ratio_type");

  /**
   * Same Integer-to-Boolean lookup as need_inside_cover_pages, through the shared
   * booleanConverter.
   */
  public static final TypeConvertedProperty<Integer, Boolean> allow_generic_layout = new TypeConvertedProperty<Integer, Boolean>(ORMTheme.class, "allow_generic_layout", true
      ,new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((ORMTheme_Table) FlowManager.getInstanceAdapter(modelClass)).booleanConverter;
        }
      });

  public static final TypeConvertedProperty<Integer, Boolean> prefer_spread = new TypeConvertedProperty<Integer, Boolean>(ORMTheme.class, "prefer_spread", true
      ,new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((ORMTheme_Table) FlowManager.getInstanceAdapter(modelClass)).booleanConverter;
        }
      });

  public static final TypeConvertedProperty<Integer, Boolean> disabled = new TypeConvertedProperty<Integer, Boolean>(ORMTheme.class, "disabled", true
      ,new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((ORMTheme_Table) FlowManager.getInstanceAdapter(modelClass)).booleanConverter;
        }
      });

  /**
   * The order here matches bind indexes 1 to 10 and the column list of the INSERT query.
   * getAllColumnProperties returns this same array object, so a change made to it by any caller is
   * seen by all callers.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,name,std_page_width,std_page_height,need_inside_cover_pages,preview_path,std_ratio_type,allow_generic_layout,prefer_spread,disabled};

  /**
   * Converts Boolean to Integer when writing and Integer to Boolean when reading; it is used by
   * every bind and load method and by the four static boolean properties.
   */
  private final BooleanConverter booleanConverter;

  public ORMTheme_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast relies on the holder having registered a BooleanConverter for Boolean; a converter
    // of any other type there would throw ClassCastException while this adapter is being built.
    booleanConverter = (BooleanConverter) holder.getTypeConverterForClass(Boolean.class);
  }

  @Override
  public final Class<ORMTheme> getModelClass() {
    return ORMTheme.class;
  }

  @Override
  public final String getTableName() {
    return "`themes`";
  }

  @Override
  public final ORMTheme newInstance() {
    return new ORMTheme();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both the bare and the backticked name match. For example, "prefer_spread"
    // becomes "`prefer_spread`" and returns the prefer_spread property. Matching is
    // case-sensitive, and any name not listed falls to the default branch and throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`std_page_width`": {
        return std_page_width;
      }
      case "`std_page_height`": {
        return std_page_height;
      }
      case "`need_inside_cover_pages`": {
        return need_inside_cover_pages;
      }
      case "`preview_path`": {
        return preview_path;
      }
      case "`std_ratio_type`": {
        return std_ratio_type;
      }
      case "`allow_generic_layout`": {
        return allow_generic_layout;
      }
      case "`prefer_spread`": {
        return prefer_spread;
      }
      case "`disabled`": {
        return disabled;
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
  public final void bindToInsertValues(ContentValues values, ORMTheme model) {
    values.put("`id`", model.getId());
    values.put("`name`", model.getName());
    values.put("`std_page_width`", model.getStdPageWidth());
    values.put("`std_page_height`", model.getStdPageHeight());
    // A null Boolean is written as 0 rather than NULL, so a model whose isNeedInsideCoverPages()
    // is null is stored the same way as false. The same rule applies to the other three boolean
    // columns below.
    Integer dbneed_inside_cover_pages = model.isNeedInsideCoverPages() != null ? booleanConverter.getDBValue(model.isNeedInsideCoverPages()) : null;
    values.put("`need_inside_cover_pages`", dbneed_inside_cover_pages != null ? dbneed_inside_cover_pages : 0);
    values.put("`preview_path`", model.getPreviewPath());
    values.put("`std_ratio_type`", model.getStdRatioType());
    Integer dballow_generic_layout = model.isAllowGenericLayout() != null ? booleanConverter.getDBValue(model.isAllowGenericLayout()) : null;
    values.put("`allow_generic_layout`", dballow_generic_layout != null ? dballow_generic_layout : 0);
    Integer dbprefer_spread = model.isPreferSpread() != null ? booleanConverter.getDBValue(model.isPreferSpread()) : null;
    values.put("`prefer_spread`", dbprefer_spread != null ? dbprefer_spread : 0);
    Integer dbdisabled = model.isDisabled() != null ? booleanConverter.getDBValue(model.isDisabled()) : null;
    values.put("`disabled`", dbdisabled != null ? dbdisabled : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ORMTheme model, int start) {
    // Each index is offset by start so these ten values can follow other bound parameters. With
    // start 0 they fill the ten placeholders of getCompiledStatementQuery in column order, for
    // example name at 2 and disabled at 10.
    statement.bindLong(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getName());
    statement.bindLong(3 + start, model.getStdPageWidth());
    statement.bindLong(4 + start, model.getStdPageHeight());
    Integer dbneed_inside_cover_pages = model.isNeedInsideCoverPages() != null ? booleanConverter.getDBValue(model.isNeedInsideCoverPages()) : null;
    // The same null-to-0 rule as bindToInsertValues, so the ContentValues path and the statement
    // path store identical values for a null flag.
    if (dbneed_inside_cover_pages != null) {
      statement.bindNumber(5 + start, dbneed_inside_cover_pages);
    } else {
      statement.bindLong(5 + start, 0);
    }
    statement.bindStringOrNull(6 + start, model.getPreviewPath());
    statement.bindLong(7 + start, model.getStdRatioType());
    Integer dballow_generic_layout = model.isAllowGenericLayout() != null ? booleanConverter.getDBValue(model.isAllowGenericLayout()) : null;
    if (dballow_generic_layout != null) {
      statement.bindNumber(8 + start, dballow_generic_layout);
    } else {
      statement.bindLong(8 + start, 0);
    }
    Integer dbprefer_spread = model.isPreferSpread() != null ? booleanConverter.getDBValue(model.isPreferSpread()) : null;
    if (dbprefer_spread != null) {
      statement.bindNumber(9 + start, dbprefer_spread);
    } else {
      statement.bindLong(9 + start, 0);
    }
    Integer dbdisabled = model.isDisabled() != null ? booleanConverter.getDBValue(model.isDisabled()) : null;
    if (dbdisabled != null) {
      statement.bindNumber(10 + start, dbdisabled);
    } else {
      statement.bindLong(10 + start, 0);
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ORMTheme model) {
    // Binds the ten SET placeholders of getUpdateStatementQuery in column order, with `id`
    // included, and then the WHERE placeholder at 11.
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    statement.bindLong(3, model.getStdPageWidth());
    statement.bindLong(4, model.getStdPageHeight());
    Integer dbneed_inside_cover_pages = model.isNeedInsideCoverPages() != null ? booleanConverter.getDBValue(model.isNeedInsideCoverPages()) : null;
    if (dbneed_inside_cover_pages != null) {
      statement.bindNumber(5, dbneed_inside_cover_pages);
    } else {
      statement.bindLong(5, 0);
    }
    statement.bindStringOrNull(6, model.getPreviewPath());
    statement.bindLong(7, model.getStdRatioType());
    Integer dballow_generic_layout = model.isAllowGenericLayout() != null ? booleanConverter.getDBValue(model.isAllowGenericLayout()) : null;
    if (dballow_generic_layout != null) {
      statement.bindNumber(8, dballow_generic_layout);
    } else {
      statement.bindLong(8, 0);
    }
    Integer dbprefer_spread = model.isPreferSpread() != null ? booleanConverter.getDBValue(model.isPreferSpread()) : null;
    if (dbprefer_spread != null) {
      statement.bindNumber(9, dbprefer_spread);
    } else {
      statement.bindLong(9, 0);
    }
    Integer dbdisabled = model.isDisabled() != null ? booleanConverter.getDBValue(model.isDisabled()) : null;
    if (dbdisabled != null) {
      statement.bindNumber(10, dbdisabled);
    } else {
      statement.bindLong(10, 0);
    }
    // The WHERE id comes from the same model value as the SET id at index 1, so this update
    // rewrites a row in place and cannot move it to a new key.
    statement.bindLong(11, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ORMTheme model) {
    // Fills the single placeholder of getDeleteStatementQuery.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `themes`(`id`,`name`,`std_page_width`,`std_page_height`,`need_inside_cover_pages`,`preview_path`,`std_ratio_type`,`allow_generic_layout`,`prefer_spread`,`disabled`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `themes` SET `id`=?,`name`=?,`std_page_width`=?,`std_page_height`=?,`need_inside_cover_pages`=?,`preview_path`=?,`std_ratio_type`=?,`allow_generic_layout`=?,`prefer_spread`=?,`disabled`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `themes` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this do nothing when the table already exists, so a column changed here
    // does not alter a table that was created earlier.
    return "CREATE TABLE IF NOT EXISTS `themes`(`id` INTEGER, `name` TEXT, `std_page_width` INTEGER, `std_page_height` INTEGER, `need_inside_cover_pages` INTEGER, `preview_path` TEXT, `std_ratio_type` INTEGER, `allow_generic_layout` INTEGER(1), `prefer_spread` INTEGER, `disabled` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor flowCursor, ORMTheme model) {
    // The id and name reads fall back to the library's default when the column is absent or NULL,
    // while the width, height and ratio-type reads fall back to 0 explicitly.
    model.setId(flowCursor.getLongOrDefault("id"));
    model.setName(flowCursor.getStringOrDefault("name"));
    model.setStdPageWidth(flowCursor.getLongOrDefault("std_page_width", 0L));
    model.setStdPageHeight(flowCursor.getLongOrDefault("std_page_height", 0L));
    // A missing column (index -1) and a NULL cell are both read as the converter's value for 0,
    // which is false. This mirrors the write side, which stores a null flag as 0, so a boolean
    // field never loads back as null.
    int index_need_inside_cover_pages = flowCursor.getColumnIndex("need_inside_cover_pages");
    if(index_need_inside_cover_pages != -1 && !flowCursor.isNull(index_need_inside_cover_pages)) {
      model.setNeedInsideCoverPages(booleanConverter.getModelValue(flowCursor.getInt(index_need_inside_cover_pages)));
    } else {
      model.setNeedInsideCoverPages(booleanConverter.getModelValue(0));
    }
    model.setPreviewPath(flowCursor.getStringOrDefault("preview_path"));
    model.setStdRatioType(flowCursor.getLongOrDefault("std_ratio_type", 0L));
    int index_allow_generic_layout = flowCursor.getColumnIndex("allow_generic_layout");
    if(index_allow_generic_layout != -1 && !flowCursor.isNull(index_allow_generic_layout)) {
      model.setAllowGenericLayout(booleanConverter.getModelValue(flowCursor.getInt(index_allow_generic_layout)));
    } else {
      model.setAllowGenericLayout(booleanConverter.getModelValue(0));
    }
    int index_prefer_spread = flowCursor.getColumnIndex("prefer_spread");
    if(index_prefer_spread != -1 && !flowCursor.isNull(index_prefer_spread)) {
      model.setPreferSpread(booleanConverter.getModelValue(flowCursor.getInt(index_prefer_spread)));
    } else {
      model.setPreferSpread(booleanConverter.getModelValue(0));
    }
    int index_disabled = flowCursor.getColumnIndex("disabled");
    if(index_disabled != -1 && !flowCursor.isNull(index_disabled)) {
      model.setDisabled(booleanConverter.getModelValue(flowCursor.getInt(index_disabled)));
    } else {
      model.setDisabled(booleanConverter.getModelValue(0));
    }
  }

  @Override
  public final boolean exists(ORMTheme model, DatabaseWrapper wrapper) {
    // Counts the rows that match this model's id clause; the result is true when at least one such
    // row exists.
    return SQLite.selectCountOf()
    .from(ORMTheme.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ORMTheme model) {
    // Only `id` forms the key. For example, a model with id 7 gives the clause `id`=7, and exists
    // uses that clause.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
