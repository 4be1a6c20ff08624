/*
 * Maps ORMPrintInfo objects to and from rows of the `print_infos` SQLite table through the ORM
 * library's ModelAdapter contract. Static Property constants describe the 34 columns for query
 * building, while the overridden methods supply the table's SQL text and copy model fields into
 * ContentValues or prepared-statement slots and back out of a cursor. The positional binders must
 * follow the exact column order of the INSERT and UPDATE strings, so adding, removing or
 * reordering a column means changing the property array, all three binders, both statements, the
 * CREATE query and loadFromCursor together. The only converted column is disabled, a Boolean
 * stored as INTEGER through a BooleanConverter taken from the database holder. Rows are keyed
 * solely by id, which update, delete and exists all match on.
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
 * Holds no per-row state; the one instance field is the Boolean converter, so one adapter instance
 * can serve every ORMPrintInfo row.
 */
public final class ORMPrintInfo_Table extends ModelAdapter<ORMPrintInfo> {
  /**
   * Each Property pairs the model class with a raw column name so queries can be built with typed
   * comparisons such as id.eq(5L); the name string must equal the column in the CREATE statement
   * or generated SQL will reference a missing column.
   */
  public static final Property<Long> id = new Property<Long>(ORMPrintInfo.class, "id");

  public static final Property<Long> server_id = new Property<Long>(ORMPrintInfo.class, "server_id");

  public static final Property<String> provider_name = new Property<String>(ORMPrintInfo.class, "provider_name");

  public static final Property<String> name = new Property<String>(ORMPrintInfo.class, "name");

  public static final Property<String> description = new Property<String>(ORMPrintInfo.class, "description");

  public static final Property<String> preview_path = new Property<String>(ORMPrintInfo.class, "preview_path");

  public static final Property<Long> std_ratio_type = new Property<Long>(ORMPrintInfo.class, "std_ratio_type");

  public static final Property<Long> std_width = new Property<Long>(ORMPrintInfo.class, "std_width");

  public static final Property<Long> std_height = new Property<Long>(ORMPrintInfo.class, "std_height");

  public static final Property<Long> min_pages_count = new Property<Long>(ORMPrintInfo.class, "min_pages_count");

  public static final Property<Long> max_pages_count = new Property<Long>(ORMPrintInfo.class, "max_pages_count");

  public static final Property<Long> type = new Property<Long>(ORMPrintInfo.class, "type");

  public static final Property<Long> page_output_type = new Property<Long>(ORMPrintInfo.class, "page_output_type");

  public static final Property<Long> cover_output_type = new Property<Long>(ORMPrintInfo.class, "cover_output_type");

  public static final Property<String> file_name = new Property<String>(ORMPrintInfo.class, "file_name");

  public static final Property<Long> std_page_print_width = new Property<Long>(ORMPrintInfo.class, "std_page_print_width");

  public static final Property<Long> std_page_print_height = new Property<Long>(ORMPrintInfo.class, "std_page_print_height");

  public static final Property<Long> cover_print_width = new Property<Long>(ORMPrintInfo.class, "cover_print_width");

  public static final Property<Long> cover_print_height = new Property<Long>(ORMPrintInfo.class, "cover_print_height");

  public static final Property<Long> min_ppi = new Property<Long>(ORMPrintInfo.class, "min_ppi");

  public static final Property<Long> max_ppi = new Property<Long>(ORMPrintInfo.class, "max_ppi");

  /**
   * The two price columns are the only Double properties and map to REAL columns, bound with
   * bindDouble rather than bindLong.
   */
  public static final Property<Double> base_price = new Property<Double>(ORMPrintInfo.class, "base_price");

  public static final Property<Double> price_per_page_over_base = new Property<Double>(ORMPrintInfo.class, "price_per_page_over_base");

  public static final Property<Long> page_bleeding_top = new Property<Long>(ORMPrintInfo.class, "page_bleeding_top");

  public static final Property<Long> page_bleeding_left = new Property<Long>(ORMPrintInfo.class, "page_bleeding_left");

  public static final Property<Long> page_bleeding_bottom = new Property<Long>(ORMPrintInfo.class, "page_bleeding_bottom");

  public static final Property<Long> page_bleeding_right = new Property<Long>(ORMPrintInfo.class, "page_bleeding_right");

  public static final Property<Long> cover_bleeding_top = new Property<Long>(ORMPrintInfo.class, "cover_bleeding_top");

  public static final Property<Long> cover_bleeding_left = new Property<Long>(ORMPrintInfo.class, "cover_bleeding_left");

  public static final Property<Long> cover_bleeding_bottom = new Property<Long>(ORMPrintInfo.class, "cover_bleeding_bottom");

  public static final Property<Long> cover_bleeding_right = new Property<Long>(ORMPrintInfo.class, "cover_bleeding_right");

  public static final Property<Long> hinge_width = new Property<Long>(ORMPrintInfo.class, "hinge_width");

  public static final Property<Long> spine_width = new Property<Long>(ORMPrintInfo.class, "spine_width");

  /**
   * Stored as Integer and exposed as Boolean; the converter is not captured here but looked up
   * each time the getter runs, because a static initializer has no adapter instance yet to read
   * booleanConverter from.
   */
  public static final TypeConvertedProperty<Integer, Boolean> disabled = new TypeConvertedProperty<Integer, Boolean>(ORMPrintInfo.class, "disabled", true,
      new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        // Resolves the registered adapter for the model class and casts it to this type, so the
        // lookup only works while this class is the adapter the library holds for ORMPrintInfo;
        // any other adapter type would throw ClassCastException.
        ORMPrintInfo_Table adapter = (ORMPrintInfo_Table)
            FlowManager.getInstanceAdapter(modelClass);
        return adapter.booleanConverter;
      }
    });

  /**
   * Order here matches the column order of the INSERT, UPDATE and CREATE strings, and
   * getAllColumnProperties hands out this same shared array, so callers must not write into it.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,server_id,provider_name,name,description,preview_path,std_ratio_type,std_width,std_height,min_pages_count,max_pages_count,type,page_output_type,cover_output_type,file_name,std_page_print_width,std_page_print_height,cover_print_width,cover_print_height,min_ppi,max_ppi,base_price,price_per_page_over_base,page_bleeding_top,page_bleeding_left,page_bleeding_bottom,page_bleeding_right,cover_bleeding_top,cover_bleeding_left,cover_bleeding_bottom,cover_bleeding_right,hinge_width,spine_width,disabled};

  /**
   * Shared by the disabled property, the three write binders and loadFromCursor; it is set once in
   * the constructor and never reassigned.
   */
  private final BooleanConverter booleanConverter;

  /**
   * The holder is the library's registry of type converters for this database; the definition is
   * passed up to ModelAdapter, which ties this adapter to that database.
   */
  public ORMPrintInfo_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Asks the holder for whatever converter is registered for Boolean; the result is typed only
    // as TypeConverter.
    TypeConverter typeConverterForClass = holder.getTypeConverterForClass(Boolean.class);
    // Narrowing cast: if a converter other than BooleanConverter were registered for Boolean,
    // constructing the adapter would fail with ClassCastException.
    booleanConverter = (BooleanConverter) typeConverterForClass;
  }

  @Override
  public final Class<ORMPrintInfo> getModelClass() {
    return ORMPrintInfo.class;
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted so the name is usable verbatim inside SQL; it matches the table named in
    // every query string below.
    return "`print_infos`";
  }

  @Override
  public final ORMPrintInfo newInstance() {
    return new ORMPrintInfo();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks only when the name lacks them, so "spine_width" and
    // "`spine_width`" both reach the same case label below.
    final String formattedName = QueryBuilder.quoteIfNeeded(name);
    switch (formattedName) {
      case "`id`": {
        return id;
      }
      case "`server_id`": {
        return server_id;
      }
      case "`provider_name`": {
        return provider_name;
      }
      // Qualified with the class name because the method parameter `name` shadows the static
      // field; an unqualified `name` here would return the String argument, not the Property.
      case "`name`": {
        return ORMPrintInfo_Table.name;
      }
      case "`description`": {
        return description;
      }
      case "`preview_path`": {
        return preview_path;
      }
      case "`std_ratio_type`": {
        return std_ratio_type;
      }
      case "`std_width`": {
        return std_width;
      }
      case "`std_height`": {
        return std_height;
      }
      case "`min_pages_count`": {
        return min_pages_count;
      }
      case "`max_pages_count`": {
        return max_pages_count;
      }
      case "`type`": {
        return type;
      }
      case "`page_output_type`": {
        return page_output_type;
      }
      case "`cover_output_type`": {
        return cover_output_type;
      }
      case "`file_name`": {
        return file_name;
      }
      case "`std_page_print_width`": {
        return std_page_print_width;
      }
      case "`std_page_print_height`": {
        return std_page_print_height;
      }
      case "`cover_print_width`": {
        return cover_print_width;
      }
      case "`cover_print_height`": {
        return cover_print_height;
      }
      case "`min_ppi`": {
        return min_ppi;
      }
      case "`max_ppi`": {
        return max_ppi;
      }
      case "`base_price`": {
        return base_price;
      }
      case "`price_per_page_over_base`": {
        return price_per_page_over_base;
      }
      case "`page_bleeding_top`": {
        return page_bleeding_top;
      }
      case "`page_bleeding_left`": {
        return page_bleeding_left;
      }
      case "`page_bleeding_bottom`": {
        return page_bleeding_bottom;
      }
      case "`page_bleeding_right`": {
        return page_bleeding_right;
      }
      case "`cover_bleeding_top`": {
        return cover_bleeding_top;
      }
      case "`cover_bleeding_left`": {
        return cover_bleeding_left;
      }
      case "`cover_bleeding_bottom`": {
        return cover_bleeding_bottom;
      }
      case "`cover_bleeding_right`": {
        return cover_bleeding_right;
      }
      case "`hinge_width`": {
        return hinge_width;
      }
      case "`spine_width`": {
        return spine_width;
      }
      case "`disabled`": {
        return disabled;
      }
      // Reached for any name that is not one of the 34 columns, after quoting, so a column from
      // another table fails fast instead of yielding a wrong Property.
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
  public final void bindToInsertValues(ContentValues values, ORMPrintInfo model) {
    // Keys carry backticks as in the SQL strings; the values map is filled for every column on
    // each call, so an insert through ContentValues writes the whole row, id included.
    values.put("`id`", model.getId());

    values.put("`server_id`", model.getServerId());

    values.put("`provider_name`", model.getProviderName());

    values.put("`name`", model.getName());

    values.put("`description`", model.getDescription());

    values.put("`preview_path`", model.getPreviewPath());

    values.put("`std_ratio_type`", model.getStdRatioType());

    values.put("`std_width`", model.getStdWidth());

    values.put("`std_height`", model.getStdHeight());

    values.put("`min_pages_count`", model.getMinPagesCount());

    values.put("`max_pages_count`", model.getMaxPagesCount());

    values.put("`type`", model.getType());

    values.put("`page_output_type`", model.getPageOutputType());

    values.put("`cover_output_type`", model.getCoverOutputType());

    values.put("`file_name`", model.getFileName());

    values.put("`std_page_print_width`", model.getStdPagePrintWidth());

    values.put("`std_page_print_height`", model.getStdPagePrintHeight());

    values.put("`cover_print_width`", model.getCoverPrintWidth());

    values.put("`cover_print_height`", model.getCoverPrintHeight());

    values.put("`min_ppi`", model.getMinPpi());

    values.put("`max_ppi`", model.getMaxPpi());

    values.put("`base_price`", model.getBasePrice());

    values.put("`price_per_page_over_base`", model.getPricePerPageOverBase());

    values.put("`page_bleeding_top`", model.getPageBleedingTop());

    values.put("`page_bleeding_left`", model.getPageBleedingLeft());

    values.put("`page_bleeding_bottom`", model.getPageBleedingBottom());

    values.put("`page_bleeding_right`", model.getPageBleedingRight());

    values.put("`cover_bleeding_top`", model.getCoverBleedingTop());

    values.put("`cover_bleeding_left`", model.getCoverBleedingLeft());

    values.put("`cover_bleeding_bottom`", model.getCoverBleedingBottom());

    values.put("`cover_bleeding_right`", model.getCoverBleedingRight());

    values.put("`hinge_width`", model.getHingeWidth());

    values.put("`spine_width`", model.getSpineWidth());

    // The converter is consulted only for a non-null Boolean; with the BooleanConverter, true
    // becomes 1 and false becomes 0.
    Integer dbValue = model.isDisabled() != null ? booleanConverter.getDBValue(model.isDisabled()) : null;
    // Falls back to 0 when the model's flag is null or the converter yields null, so the column
    // never receives SQL NULL from this path and a null flag is stored the same as false.
    values.put("`disabled`", dbValue != null ? dbValue : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ORMPrintInfo model, int start) {
    // Slots run from start + 1 to start + 34 in the same order as the column list of
    // getCompiledStatementQuery; start lets a caller shift these indices when the statement has
    // slots ahead of them (it is 0 when it has none).
    statement.bindLong(start + 1, model.getId());
    statement.bindLong(start + 2, model.getServerId());
    // bindStringOrNull binds SQL NULL for a null String, whereas the numeric columns are bound
    // through bindLong and bindDouble, which take primitives.
    statement.bindStringOrNull(start + 3, model.getProviderName());
    statement.bindStringOrNull(start + 4, model.getName());
    statement.bindStringOrNull(start + 5, model.getDescription());
    statement.bindStringOrNull(start + 6, model.getPreviewPath());
    statement.bindLong(start + 7, model.getStdRatioType());
    statement.bindLong(start + 8, model.getStdWidth());
    statement.bindLong(start + 9, model.getStdHeight());
    statement.bindLong(start + 10, model.getMinPagesCount());
    statement.bindLong(start + 11, model.getMaxPagesCount());
    statement.bindLong(start + 12, model.getType());
    statement.bindLong(start + 13, model.getPageOutputType());
    statement.bindLong(start + 14, model.getCoverOutputType());
    statement.bindStringOrNull(start + 15, model.getFileName());
    statement.bindLong(start + 16, model.getStdPagePrintWidth());
    statement.bindLong(start + 17, model.getStdPagePrintHeight());
    statement.bindLong(start + 18, model.getCoverPrintWidth());
    statement.bindLong(start + 19, model.getCoverPrintHeight());
    statement.bindLong(start + 20, model.getMinPpi());
    statement.bindLong(start + 21, model.getMaxPpi());
    // Slots 22 and 23 are the REAL price columns, matching base_price and price_per_page_over_base
    // in the INSERT column list.
    statement.bindDouble(start + 22, model.getBasePrice());
    statement.bindDouble(start + 23, model.getPricePerPageOverBase());
    statement.bindLong(start + 24, model.getPageBleedingTop());
    statement.bindLong(start + 25, model.getPageBleedingLeft());
    statement.bindLong(start + 26, model.getPageBleedingBottom());
    statement.bindLong(start + 27, model.getPageBleedingRight());
    statement.bindLong(start + 28, model.getCoverBleedingTop());
    statement.bindLong(start + 29, model.getCoverBleedingLeft());
    statement.bindLong(start + 30, model.getCoverBleedingBottom());
    statement.bindLong(start + 31, model.getCoverBleedingRight());
    statement.bindLong(start + 32, model.getHingeWidth());
    statement.bindLong(start + 33, model.getSpineWidth());
    // Same null handling as bindToInsertValues: a missing flag or a null converter result is bound
    // as 0, so insert and ContentValues paths store identical values.
    Integer dbValue = model.isDisabled() != null ? booleanConverter.getDBValue(model.isDisabled()) : null;
    // bindNumber is used for the converted Integer because the converter result is boxed; the else
    // branch binds a literal 0 directly.
    if(dbValue != null) {
      statement.bindNumber(start + 34, dbValue);
    } else {
      statement.bindLong(start + 34, 0);
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ORMPrintInfo model) {
    // Slots 1 to 34 fill the SET list in the same column order as the insert, then slot 35 fills
    // the WHERE clause; shifting any column here without changing getUpdateStatementQuery would
    // write values into the wrong columns.
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getServerId());
    statement.bindStringOrNull(3, model.getProviderName());
    statement.bindStringOrNull(4, model.getName());
    statement.bindStringOrNull(5, model.getDescription());
    statement.bindStringOrNull(6, model.getPreviewPath());
    statement.bindLong(7, model.getStdRatioType());
    statement.bindLong(8, model.getStdWidth());
    statement.bindLong(9, model.getStdHeight());
    statement.bindLong(10, model.getMinPagesCount());
    statement.bindLong(11, model.getMaxPagesCount());
    statement.bindLong(12, model.getType());
    statement.bindLong(13, model.getPageOutputType());
    statement.bindLong(14, model.getCoverOutputType());
    statement.bindStringOrNull(15, model.getFileName());
    statement.bindLong(16, model.getStdPagePrintWidth());
    statement.bindLong(17, model.getStdPagePrintHeight());
    statement.bindLong(18, model.getCoverPrintWidth());
    statement.bindLong(19, model.getCoverPrintHeight());
    statement.bindLong(20, model.getMinPpi());
    statement.bindLong(21, model.getMaxPpi());
    statement.bindDouble(22, model.getBasePrice());
    statement.bindDouble(23, model.getPricePerPageOverBase());
    statement.bindLong(24, model.getPageBleedingTop());
    statement.bindLong(25, model.getPageBleedingLeft());
    statement.bindLong(26, model.getPageBleedingBottom());
    statement.bindLong(27, model.getPageBleedingRight());
    statement.bindLong(28, model.getCoverBleedingTop());
    statement.bindLong(29, model.getCoverBleedingLeft());
    statement.bindLong(30, model.getCoverBleedingBottom());
    statement.bindLong(31, model.getCoverBleedingRight());
    statement.bindLong(32, model.getHingeWidth());
    statement.bindLong(33, model.getSpineWidth());
    Integer dbValue = model.isDisabled() != null ? booleanConverter.getDBValue(model.isDisabled()) : null;
    if(dbValue != null) {
      // Position 34 is the last SET slot, `disabled`=?, so the Boolean lands after spine_width
      // just as in the insert.
      statement.bindNumber(34, dbValue);
    } else {
      statement.bindLong(34, 0);
    }
    // The WHERE slot takes the same id already written into the SET list, so the update rewrites
    // the row in place and cannot move it to a new key.
    statement.bindLong(35, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ORMPrintInfo model) {
    // The delete string has exactly one placeholder, the id, in line with
    // getPrimaryConditionClause.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Thirty-four placeholders, one per column, filled by bindToInsertStatement in this exact
    // order.
    return "INSERT INTO `print_infos`(`id`,`server_id`,`provider_name`,`name`,`description`,`preview_path`,`std_ratio_type`,`std_width`,`std_height`,`min_pages_count`,`max_pages_count`,`type`,`page_output_type`,`cover_output_type`,`file_name`,`std_page_print_width`,`std_page_print_height`,`cover_print_width`,`cover_print_height`,`min_ppi`,`max_ppi`,`base_price`,`price_per_page_over_base`,`page_bleeding_top`,`page_bleeding_left`,`page_bleeding_bottom`,`page_bleeding_right`,`cover_bleeding_top`,`cover_bleeding_left`,`cover_bleeding_bottom`,`cover_bleeding_right`,`hinge_width`,`spine_width`,`disabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Thirty-five placeholders: thirty-four SET values followed by the id in the WHERE clause,
    // filled by bindToUpdateStatement.
    return "UPDATE `print_infos` SET `id`=?,`server_id`=?,`provider_name`=?,`name`=?,`description`=?,`preview_path`=?,`std_ratio_type`=?,`std_width`=?,`std_height`=?,`min_pages_count`=?,`max_pages_count`=?,`type`=?,`page_output_type`=?,`cover_output_type`=?,`file_name`=?,`std_page_print_width`=?,`std_page_print_height`=?,`cover_print_width`=?,`cover_print_height`=?,`min_ppi`=?,`max_ppi`=?,`base_price`=?,`price_per_page_over_base`=?,`page_bleeding_top`=?,`page_bleeding_left`=?,`page_bleeding_bottom`=?,`page_bleeding_right`=?,`cover_bleeding_top`=?,`cover_bleeding_left`=?,`cover_bleeding_bottom`=?,`cover_bleeding_right`=?,`hinge_width`=?,`spine_width`=?,`disabled`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `print_infos` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes the statement harmless when the table is already present; id is a plain
    // INTEGER primary key with no AUTOINCREMENT clause, so the key written is whatever getId()
    // returns.
    return "CREATE TABLE IF NOT EXISTS `print_infos`(`id` INTEGER, `server_id` INTEGER, `provider_name` TEXT, `name` TEXT, `description` TEXT, `preview_path` TEXT, `std_ratio_type` INTEGER, `std_width` INTEGER, `std_height` INTEGER, `min_pages_count` INTEGER, `max_pages_count` INTEGER, `type` INTEGER, `page_output_type` INTEGER, `cover_output_type` INTEGER, `file_name` TEXT, `std_page_print_width` INTEGER, `std_page_print_height` INTEGER, `cover_print_width` INTEGER, `cover_print_height` INTEGER, `min_ppi` INTEGER, `max_ppi` INTEGER, `base_price` REAL, `price_per_page_over_base` REAL, `page_bleeding_top` INTEGER, `page_bleeding_left` INTEGER, `page_bleeding_bottom` INTEGER, `page_bleeding_right` INTEGER, `cover_bleeding_top` INTEGER, `cover_bleeding_left` INTEGER, `cover_bleeding_bottom` INTEGER, `cover_bleeding_right` INTEGER, `hinge_width` INTEGER, `spine_width` INTEGER, `disabled` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ORMPrintInfo model) {
    // Reads by column name rather than position, so the cursor's column order does not matter; the
    // single-argument OrDefault calls rely on the cursor's built-in fallback, while others below
    // pass an explicit 0L.
    model.setId(cursor.getLongOrDefault("id"));
    // The explicit 0L default is what server_id receives when the column is absent from the cursor
    // or holds NULL.
    model.setServerId(cursor.getLongOrDefault("server_id", 0L));
    // Text columns are read through getStringOrDefault, whose fallback applies when a column is
    // missing from the cursor or holds NULL.
    model.setProviderName(cursor.getStringOrDefault("provider_name"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setPreviewPath(cursor.getStringOrDefault("preview_path"));
    model.setStdRatioType(cursor.getLongOrDefault("std_ratio_type", 0L));
    model.setStdWidth(cursor.getLongOrDefault("std_width"));
    model.setStdHeight(cursor.getLongOrDefault("std_height"));
    model.setMinPagesCount(cursor.getLongOrDefault("min_pages_count"));
    model.setMaxPagesCount(cursor.getLongOrDefault("max_pages_count"));
    model.setType(cursor.getLongOrDefault("type"));
    model.setPageOutputType(cursor.getLongOrDefault("page_output_type"));
    model.setCoverOutputType(cursor.getLongOrDefault("cover_output_type"));
    model.setFileName(cursor.getStringOrDefault("file_name"));
    model.setStdPagePrintWidth(cursor.getLongOrDefault("std_page_print_width", 0L));
    model.setStdPagePrintHeight(cursor.getLongOrDefault("std_page_print_height", 0L));
    model.setCoverPrintWidth(cursor.getLongOrDefault("cover_print_width", 0L));
    model.setCoverPrintHeight(cursor.getLongOrDefault("cover_print_height", 0L));
    model.setMinPpi(cursor.getLongOrDefault("min_ppi", 0L));
    model.setMaxPpi(cursor.getLongOrDefault("max_ppi", 0L));
    // Both REAL columns fall back to 0.0 when absent or NULL, so a row written without price
    // values reads back as zero-priced.
    model.setBasePrice(cursor.getDoubleOrDefault("base_price", 0.0));
    model.setPricePerPageOverBase(cursor.getDoubleOrDefault("price_per_page_over_base", 0.0));
    model.setPageBleedingTop(cursor.getLongOrDefault("page_bleeding_top", 0L));
    model.setPageBleedingLeft(cursor.getLongOrDefault("page_bleeding_left", 0L));
    model.setPageBleedingBottom(cursor.getLongOrDefault("page_bleeding_bottom", 0L));
    model.setPageBleedingRight(cursor.getLongOrDefault("page_bleeding_right", 0L));
    model.setCoverBleedingTop(cursor.getLongOrDefault("cover_bleeding_top", 0L));
    model.setCoverBleedingLeft(cursor.getLongOrDefault("cover_bleeding_left", 0L));
    model.setCoverBleedingBottom(cursor.getLongOrDefault("cover_bleeding_bottom", 0L));
    model.setCoverBleedingRight(cursor.getLongOrDefault("cover_bleeding_right", 0L));
    model.setHingeWidth(cursor.getLongOrDefault("hinge_width", 0L));
    model.setSpineWidth(cursor.getLongOrDefault("spine_width", 0L));
    // getColumnIndex gives -1 when the cursor lacks the column, for example a projection that
    // selected only some columns.
    int index_disabled = cursor.getColumnIndex("disabled");
    // The index must be checked before isNull, since isNull and getInt would fail on -1.
    if(index_disabled != -1 && !cursor.isNull(index_disabled)) {
      // Stored integers pass back through the same converter used for writing, so the 1 written
      // for true reads back as true.
      model.setDisabled(booleanConverter.getModelValue(cursor.getInt(index_disabled)));
    } else {
      // A missing or NULL column is treated as stored 0, giving the model the same value the write
      // path stores for a null flag, so a null flag round-trips as false rather than null.
      model.setDisabled(booleanConverter.getModelValue(0));
    }
  }

  @Override
  public final boolean exists(ORMPrintInfo model, DatabaseWrapper wrapper) {
    // Asks the database for the count of rows whose id equals the model's id and reports whether
    // any were found; it touches no other column, so a row with the same id but different data
    // still counts as existing.
    return SQLite.selectCountOf()
    .from(ORMPrintInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ORMPrintInfo model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The primary key is id alone, so this single equality is the whole clause; exists uses it,
    // and the UPDATE and DELETE strings match on the same column.
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
