/*
 * Maps ORMSlot objects to rows of the SQLite table `slots` and back, as a DBFlow ModelAdapter.
 * Each column has a typed Property, and these serve both for building queries and for looking a
 * column up by name in getProperty. Writes go through three parallel paths that must keep one
 * column order: ContentValues for inserts, positional binding for the compiled INSERT, and
 * positional binding for the UPDATE, whose last parameter repeats the id for its WHERE clause.
 * Reads go through loadFromCursor. Existence checks, deletes and updates all find a row by the id
 * column alone.
 */
package com.jalvatro.sdk.database;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * The class and every override are final, so any change to how a column is written or read has to
 * be made in this class, in each method that lists the columns.
 */
public final class ORMSlot_Table extends ModelAdapter<ORMSlot> {

  /**
   * Primary-key column, and the only column used by getPrimaryConditionClause, the DELETE query
   * and the WHERE part of the UPDATE query.
   */
  public static final Property<Long> id = new Property<Long>(ORMSlot.class, "id");

  /**
   * Stored as a plain INTEGER; the creation query declares no foreign key, so this table does not
   * check that a matching layout row exists.
   */
  public static final Property<Long> layout_id = new Property<Long>(ORMSlot.class, "layout_id");

  public static final Property<Long> z_position = new Property<Long>(ORMSlot.class, "z_position");

  public static final Property<Long> center_x = new Property<Long>(ORMSlot.class, "center_x");

  public static final Property<Long> center_y = new Property<Long>(ORMSlot.class, "center_y");

  public static final Property<Long> width = new Property<Long>(ORMSlot.class, "width");

  public static final Property<Long> height = new Property<Long>(ORMSlot.class, "height");

  public static final Property<Long> rotation = new Property<Long>(ORMSlot.class, "rotation");

  public static final Property<Long> content_width = new Property<Long>(ORMSlot.class, "content_width");

  public static final Property<Long> content_height = new Property<Long>(ORMSlot.class, "content_height");

  public static final Property<Long> content_offset_x = new Property<Long>(ORMSlot.class, "content_offset_x");

  public static final Property<Long> content_offset_y = new Property<Long>(ORMSlot.class, "content_offset_y");

  public static final Property<Long> content_rotation = new Property<Long>(ORMSlot.class, "content_rotation");

  public static final Property<Long> content_type = new Property<Long>(ORMSlot.class, "content_type");

  /**
   * This column is written from getScaleType and read back through setScaleType, not through an
   * accessor named after the column, so trace it by those two names.
   */
  public static final Property<Long> content_mode = new Property<Long>(ORMSlot.class, "content_mode");

  /**
   * One of only two String columns; both are bound with bindStringOrNull, so a null value in the
   * model is stored as SQL NULL.
   */
  public static final Property<String> text_content = new Property<String>(ORMSlot.class, "text_content");

  public static final Property<Long> text_font_size = new Property<Long>(ORMSlot.class, "text_font_size");

  /**
   * Declared as TEXT(40) in the creation query, but SQLite ignores a length given in a type name,
   * so longer names are stored whole.
   */
  public static final Property<String> text_font_name = new Property<String>(ORMSlot.class, "text_font_name");

  public static final Property<Long> text_foreground_color = new Property<Long>(ORMSlot.class, "text_foreground_color");

  public static final Property<Long> text_stroke_color = new Property<Long>(ORMSlot.class, "text_stroke_color");

  public static final Property<Long> text_background_color = new Property<Long>(ORMSlot.class, "text_background_color");

  public static final Property<Long> text_stroke_width = new Property<Long>(ORMSlot.class, "text_stroke_width");

  public static final Property<Long> text_alignment = new Property<Long>(ORMSlot.class, "text_alignment");

  public static final Property<Long> frame_id = new Property<Long>(ORMSlot.class, "frame_id");

  public static final Property<Long> frame_width_or_scale = new Property<Long>(ORMSlot.class, "frame_width_or_scale");

  public static final Property<Long> frame_color = new Property<Long>(ORMSlot.class, "frame_color");

  /**
   * Listed in the same order as the columns of getCompiledStatementQuery and the bind indices 1 to
   * 26. For example, frame_color is the 26th entry, the 26th placeholder and bind index 26, so a
   * new column has to be added at the same place in all of them.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, layout_id, z_position, center_x, center_y, width, height, rotation, content_width, content_height, content_offset_x, content_offset_y, content_rotation, content_type, content_mode, text_content, text_font_size, text_font_name, text_foreground_color, text_stroke_color, text_background_color, text_stroke_width, text_alignment, frame_id, frame_width_or_scale, frame_color};

  /**
   * Hands the database definition to ModelAdapter, which keeps it for the base class's operations.
   */
  public ORMSlot_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ORMSlot> getModelClass() {
    return ORMSlot.class;
  }

  @Override
  public final String getTableName() {
    // The name is returned already wrapped in backticks, the same quoted form that the fixed SQL
    // strings below use.
    return "`slots`";
  }

  @Override
  public final ORMSlot newInstance() {
    return new ORMSlot();
  }

  /**
   * Normalises the name with quoteIfNeeded first, so a plain id and a quoted `id` both return the
   * id property. Any name that is not one of the 26 columns, such as a column from another table,
   * ends in the default branch.
   */
  @Override
  public final Property getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`layout_id`": {
        return layout_id;
      }
      case "`z_position`": {
        return z_position;
      }
      case "`center_x`": {
        return center_x;
      }
      case "`center_y`": {
        return center_y;
      }
      case "`width`": {
        return width;
      }
      case "`height`": {
        return height;
      }
      case "`rotation`": {
        return rotation;
      }
      case "`content_width`": {
        return content_width;
      }
      case "`content_height`": {
        return content_height;
      }
      case "`content_offset_x`": {
        return content_offset_x;
      }
      case "`content_offset_y`": {
        return content_offset_y;
      }
      case "`content_rotation`": {
        return content_rotation;
      }
      case "`content_type`": {
        return content_type;
      }
      case "`content_mode`": {
        return content_mode;
      }
      case "`text_content`": {
        return text_content;
      }
      case "`text_font_size`": {
        return text_font_size;
      }
      case "`text_font_name`": {
        return text_font_name;
      }
      case "`text_foreground_color`": {
        return text_foreground_color;
      }
      case "`text_stroke_color`": {
        return text_stroke_color;
      }
      case "`text_background_color`": {
        return text_background_color;
      }
      case "`text_stroke_width`": {
        return text_stroke_width;
      }
      case "`text_alignment`": {
        return text_alignment;
      }
      case "`frame_id`": {
        return frame_id;
      }
      case "`frame_width_or_scale`": {
        return frame_width_or_scale;
      }
      case "`frame_color`": {
        return frame_color;
      }
      // Throws instead of returning null, so a mistyped or foreign column name fails at the lookup
      // rather than later when a query is built.
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ORMSlot model) {
    values.put("`id`", model.getId());
    values.put("`layout_id`", model.getLayoutId());
    values.put("`z_position`", model.getZPosition());
    values.put("`center_x`", model.getCenterX());
    values.put("`center_y`", model.getCenterY());
    values.put("`width`", model.getWidth());
    values.put("`height`", model.getHeight());
    values.put("`rotation`", model.getRotation());
    values.put("`content_width`", model.getContentWidth());
    values.put("`content_height`", model.getContentHeight());
    values.put("`content_offset_x`", model.getContentOffsetX());
    values.put("`content_offset_y`", model.getContentOffsetY());
    values.put("`content_rotation`", model.getContentRotation());
    values.put("`content_type`", model.getContentType());
    // The content_mode column takes the model's scale type.
    values.put("`content_mode`", model.getScaleType());
    values.put("`text_content`", model.getTextContent());
    values.put("`text_font_size`", model.getTextFontSize());
    values.put("`text_font_name`", model.getTextFontName());
    values.put("`text_foreground_color`", model.getTextForegroundColor());
    values.put("`text_stroke_color`", model.getTextStrokeColor());
    values.put("`text_background_color`", model.getTextBackgroundColor());
    values.put("`text_stroke_width`", model.getTextStrokeWidth());
    values.put("`text_alignment`", model.getTextAlignment());
    values.put("`frame_id`", model.getFrameId());
    values.put("`frame_width_or_scale`", model.getFrameWidthOrScale());
    values.put("`frame_color`", model.getFrameColor());
  }

  /**
   * Indices are shifted by start so these values can follow parameters that are already bound.
   * With start 0, id goes to placeholder 1 and frame_color to 26, which matches the column order
   * of getCompiledStatementQuery.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ORMSlot model, int start) {
    statement.bindLong(1 + start, model.getId());
    statement.bindLong(2 + start, model.getLayoutId());
    statement.bindLong(3 + start, model.getZPosition());
    statement.bindLong(4 + start, model.getCenterX());
    statement.bindLong(5 + start, model.getCenterY());
    statement.bindLong(6 + start, model.getWidth());
    statement.bindLong(7 + start, model.getHeight());
    statement.bindLong(8 + start, model.getRotation());
    statement.bindLong(9 + start, model.getContentWidth());
    statement.bindLong(10 + start, model.getContentHeight());
    statement.bindLong(11 + start, model.getContentOffsetX());
    statement.bindLong(12 + start, model.getContentOffsetY());
    statement.bindLong(13 + start, model.getContentRotation());
    statement.bindLong(14 + start, model.getContentType());
    statement.bindLong(15 + start, model.getScaleType());
    // The text columns use bindStringOrNull so that a null String binds as SQL NULL; all other
    // columns are bound as longs.
    statement.bindStringOrNull(16 + start, model.getTextContent());
    statement.bindLong(17 + start, model.getTextFontSize());
    statement.bindStringOrNull(18 + start, model.getTextFontName());
    statement.bindLong(19 + start, model.getTextForegroundColor());
    statement.bindLong(20 + start, model.getTextStrokeColor());
    statement.bindLong(21 + start, model.getTextBackgroundColor());
    statement.bindLong(22 + start, model.getTextStrokeWidth());
    statement.bindLong(23 + start, model.getTextAlignment());
    statement.bindLong(24 + start, model.getFrameId());
    statement.bindLong(25 + start, model.getFrameWidthOrScale());
    statement.bindLong(26 + start, model.getFrameColor());
  }

  /**
   * Binds the 26 SET values to positions 1 to 26, then the id again at 27 for WHERE `id`=?. The
   * row is found by the model's current id, so if a model's id is changed before an update, the
   * statement targets a row with the new id rather than the row it was loaded from.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ORMSlot model) {
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getLayoutId());
    statement.bindLong(3, model.getZPosition());
    statement.bindLong(4, model.getCenterX());
    statement.bindLong(5, model.getCenterY());
    statement.bindLong(6, model.getWidth());
    statement.bindLong(7, model.getHeight());
    statement.bindLong(8, model.getRotation());
    statement.bindLong(9, model.getContentWidth());
    statement.bindLong(10, model.getContentHeight());
    statement.bindLong(11, model.getContentOffsetX());
    statement.bindLong(12, model.getContentOffsetY());
    statement.bindLong(13, model.getContentRotation());
    statement.bindLong(14, model.getContentType());
    statement.bindLong(15, model.getScaleType());
    statement.bindStringOrNull(16, model.getTextContent());
    statement.bindLong(17, model.getTextFontSize());
    statement.bindStringOrNull(18, model.getTextFontName());
    statement.bindLong(19, model.getTextForegroundColor());
    statement.bindLong(20, model.getTextStrokeColor());
    statement.bindLong(21, model.getTextBackgroundColor());
    statement.bindLong(22, model.getTextStrokeWidth());
    statement.bindLong(23, model.getTextAlignment());
    statement.bindLong(24, model.getFrameId());
    statement.bindLong(25, model.getFrameWidthOrScale());
    statement.bindLong(26, model.getFrameColor());
    // Fills the single WHERE placeholder; without it the statement would run with one parameter
    // unbound.
    statement.bindLong(27, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ORMSlot model) {
    // The DELETE query has exactly one placeholder, the id, so this one bind is all the statement
    // needs.
    statement.bindLong(1, model.getId());
  }

  /**
   * Column order here defines what bind index N means for bindToInsertStatement; the 26
   * placeholders match the 26 binds made there.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `slots`(`id`,`layout_id`,`z_position`,`center_x`,`center_y`,`width`,`height`,`rotation`,`content_width`,`content_height`,`content_offset_x`,`content_offset_y`,`content_rotation`,`content_type`,`content_mode`,`text_content`,`text_font_size`,`text_font_name`,`text_foreground_color`,`text_stroke_color`,`text_background_color`,`text_stroke_width`,`text_alignment`,`frame_id`,`frame_width_or_scale`,`frame_color`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * The SET list has 26 placeholders and the WHERE clause adds a 27th, which is the count that
   * bindToUpdateStatement fills.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `slots` SET `id`=?,`layout_id`=?,`z_position`=?,`center_x`=?,`center_y`=?,`width`=?,`height`=?,`rotation`=?,`content_width`=?,`content_height`=?,`content_offset_x`=?,`content_offset_y`=?,`content_rotation`=?,`content_type`=?,`content_mode`=?,`text_content`=?,`text_font_size`=?,`text_font_name`=?,`text_foreground_color`=?,`text_stroke_color`=?,`text_background_color`=?,`text_stroke_width`=?,`text_alignment`=?,`frame_id`=?,`frame_width_or_scale`=?,`frame_color`=? WHERE `id`=?";
  }

  /**
   * Deletes by primary key only, so at most one row is removed per model.
   */
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `slots` WHERE `id`=?";
  }

  /**
   * IF NOT EXISTS lets this run against a database that already has the table without an error,
   * but it also leaves an existing table's columns as they are. A column added here therefore does
   * not reach an existing database through this query.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `slots`(`id` INTEGER, `layout_id` INTEGER, `z_position` INTEGER, `center_x` INTEGER, `center_y` INTEGER, `width` INTEGER, `height` INTEGER, `rotation` INTEGER, `content_width` INTEGER, `content_height` INTEGER, `content_offset_x` INTEGER, `content_offset_y` INTEGER, `content_rotation` INTEGER, `content_type` INTEGER, `content_mode` INTEGER, `text_content` TEXT, `text_font_size` INTEGER, `text_font_name` TEXT(40), `text_foreground_color` INTEGER, `text_stroke_color` INTEGER, `text_background_color` INTEGER, `text_stroke_width` INTEGER, `text_alignment` INTEGER, `frame_id` INTEGER, `frame_width_or_scale` INTEGER, `frame_color` INTEGER, PRIMARY KEY(`id`))";
  }

  /**
   * Reads each column by its unquoted name. The calls that pass 0L fall back to zero when the
   * value is null or the column is absent from the cursor, while the one-argument calls use the
   * cursor's own default. In both cases a missing value leaves a default in the model instead of
   * throwing.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, ORMSlot model) {
    model.setId(cursor.getLongOrDefault("id"));
    model.setLayoutId(cursor.getLongOrDefault("layout_id"));
    model.setZPosition(cursor.getLongOrDefault("z_position", 0L));
    model.setCenterX(cursor.getLongOrDefault("center_x", 0L));
    model.setCenterY(cursor.getLongOrDefault("center_y", 0L));
    model.setWidth(cursor.getLongOrDefault("width", 0L));
    model.setHeight(cursor.getLongOrDefault("height", 0L));
    model.setRotation(cursor.getLongOrDefault("rotation", 0L));
    model.setContentWidth(cursor.getLongOrDefault("content_width", 0L));
    model.setContentHeight(cursor.getLongOrDefault("content_height", 0L));
    model.setContentOffsetX(cursor.getLongOrDefault("content_offset_x", 0L));
    model.setContentOffsetY(cursor.getLongOrDefault("content_offset_y", 0L));
    model.setContentRotation(cursor.getLongOrDefault("content_rotation", 0L));
    model.setContentType(cursor.getLongOrDefault("content_type", 0L));
    // Read back into setScaleType, which mirrors the write at bind position 15.
    model.setScaleType(cursor.getLongOrDefault("content_mode", 0L));
    // Text columns are read with getStringOrDefault, so they follow the cursor's default for
    // strings rather than a numeric zero.
    model.setTextContent(cursor.getStringOrDefault("text_content"));
    model.setTextFontSize(cursor.getLongOrDefault("text_font_size"));
    model.setTextFontName(cursor.getStringOrDefault("text_font_name"));
    model.setTextForegroundColor(cursor.getLongOrDefault("text_foreground_color"));
    model.setTextStrokeColor(cursor.getLongOrDefault("text_stroke_color"));
    model.setTextBackgroundColor(cursor.getLongOrDefault("text_background_color"));
    model.setTextStrokeWidth(cursor.getLongOrDefault("text_stroke_width"));
    model.setTextAlignment(cursor.getLongOrDefault("text_alignment", 0L));
    model.setFrameId(cursor.getLongOrDefault("frame_id"));
    model.setFrameWidthOrScale(cursor.getLongOrDefault("frame_width_or_scale"));
    model.setFrameColor(cursor.getLongOrDefault("frame_color"));
  }

  /**
   * Runs a count query over `slots` restricted by the primary-key clause and reports whether it
   * returns data. The lookup uses only the id, so a model whose other fields differ from the
   * stored row is still reported as existing.
   */
  @Override
  public final boolean exists(ORMSlot model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf().from(ORMSlot.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Builds a group with the single condition `id` = the model's id. For a model with id 7, this
   * gives the condition `id`=7, which exists uses as its WHERE clause.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(ORMSlot model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
