/*
 * Maps the page_layouts table to and from ORMPage objects for the DBFlow library, keeping an
 * auto-incremented id as the primary key. The static column properties feed both the name lookup
 * and the full column list. One fixed column order is kept in step across the SQL strings, the
 * ContentValues writers and the positional statement binders. Rows are read back by column name in
 * loadFromCursor, while exists and getPrimaryConditionClause match rows by id alone.
 */
package com.jalvatro.sdk.database;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ORMPage_Table extends ModelAdapter<ORMPage> {

    /**
     * Primary Key
     */
    public static final Property<Long> id = new Property<Long>(ORMPage.class, "id");

    public static final Property<Long> theme_id = new Property<Long>(ORMPage.class, "theme_id");

    public static final Property<Long> std_ratio_type = new Property<Long>(ORMPage.class, "std_ratio_type");

    public static final Property<Long> print_info_id = new Property<Long>(ORMPage.class, "print_info_id");

    public static final Property<Long> bg_id = new Property<Long>(ORMPage.class, "bg_id");

    public static final Property<Boolean> is_spread = new Property<Boolean>(ORMPage.class, "is_spread");

    public static final Property<String> thumb_path = new Property<String>(ORMPage.class, "thumb_path");

    public static final Property<Long> width = new Property<Long>(ORMPage.class, "width");

    public static final Property<Long> height = new Property<Long>(ORMPage.class, "height");

    public static final Property<Long> idx = new Property<Long>(ORMPage.class, "idx");

    public static final Property<Boolean> is_gutter_safe = new Property<Boolean>(ORMPage.class, "is_gutter_safe");

    public static final Property<Boolean> is_front_page_layout = new Property<Boolean>(ORMPage.class, "is_front_page_layout");

    /**
     * The order matches the column order of getCompiledStatementQuery and of the CREATE TABLE
     * statement.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, theme_id, std_ratio_type, print_info_id, bg_id, is_spread, thumb_path, width, height, idx, is_gutter_safe, is_front_page_layout};

    public ORMPage_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<ORMPage> getModelClass() {
        return ORMPage.class;
    }

    @Override
    public final String getTableName() {
        return "`page_layouts`";
    }

    @Override
    public final ORMPage newInstance() {
        return new ORMPage();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets both id and `id` reach the same case; any name that is not one of the
        // twelve columns throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`":
                return id;
            case "`theme_id`":
                return theme_id;
            case "`std_ratio_type`":
                return std_ratio_type;
            case "`print_info_id`":
                return print_info_id;
            case "`bg_id`":
                return bg_id;
            case "`is_spread`":
                return is_spread;
            case "`thumb_path`":
                return thumb_path;
            case "`width`":
                return width;
            case "`height`":
                return height;
            case "`idx`":
                return idx;
            case "`is_gutter_safe`":
                return is_gutter_safe;
            case "`is_front_page_layout`":
                return is_front_page_layout;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void updateAutoIncrement(ORMPage model, Number id) {
        // Stores the key the database generated for a new row back on the model, so later updates
        // and deletes target that row.
        model.setId(id.longValue());
    }

    @Override
    public final Number getAutoIncrementingId(ORMPage model) {
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // Unquoted, unlike the names used in the SQL strings and ContentValues keys.
        return "id";
    }

    @Override
    public final ModelSaver<ORMPage> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, ORMPage model) {
        // The id is left out so the database picks it through AUTOINCREMENT; booleans are written
        // as 1 or 0 to fit the INTEGER columns.
        values.put("`theme_id`", model.getThemeId());
        values.put("`std_ratio_type`", model.getStdRatioType());
        values.put("`print_info_id`", model.getPrintInfoId());
        values.put("`bg_id`", model.getBackgroundId());
        values.put("`is_spread`", model.isSpread() ? 1 : 0);
        values.put("`thumb_path`", model.getThumbPath());
        values.put("`width`", model.getWidth());
        values.put("`height`", model.getHeight());
        values.put("`idx`", model.getIndex());
        values.put("`is_gutter_safe`", model.isGutterSafe() ? 1 : 0);
        values.put("`is_front_page_layout`", model.isFrontPageLayout() ? 1 : 0);
    }

    @Override
    public final void bindToContentValues(ContentValues values, ORMPage model) {
        // Same values as the insert set, plus the current id first.
        values.put("`id`", model.getId());
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, ORMPage model, int start) {
        // Positions start+1 to start+11 follow the eleven placeholders of getInsertStatementQuery
        // when start is 0. thumb_path may be null, and bindStringOrNull binds that as SQL NULL.
        statement.bindLong(start + 1, model.getThemeId());
        statement.bindLong(start + 2, model.getStdRatioType());
        statement.bindLong(start + 3, model.getPrintInfoId());
        statement.bindLong(start + 4, model.getBackgroundId());
        statement.bindLong(start + 5, model.isSpread() ? 1 : 0);
        statement.bindStringOrNull(start + 6, model.getThumbPath());
        statement.bindLong(start + 7, model.getWidth());
        statement.bindLong(start + 8, model.getHeight());
        statement.bindLong(start + 9, model.getIndex());
        statement.bindLong(start + 10, model.isGutterSafe() ? 1 : 0);
        statement.bindLong(start + 11, model.isFrontPageLayout() ? 1 : 0);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, ORMPage model) {
        // The id takes placeholder 1, and passing start 1 moves the other eleven fields to
        // placeholders 2 to 12. That matches the twelve columns of getCompiledStatementQuery.
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, ORMPage model) {
        // Placeholders 1 to 12 fill the SET list in table order. Placeholder 13 is the WHERE id,
        // so the id is bound twice: an id of 7 writes 7 into the row and selects the row whose id
        // is 7.
        statement.bindLong(1, model.getId());
        statement.bindLong(2, model.getThemeId());
        statement.bindLong(3, model.getStdRatioType());
        statement.bindLong(4, model.getPrintInfoId());
        statement.bindLong(5, model.getBackgroundId());
        statement.bindLong(6, model.isSpread() ? 1 : 0);
        statement.bindStringOrNull(7, model.getThumbPath());
        statement.bindLong(8, model.getWidth());
        statement.bindLong(9, model.getHeight());
        statement.bindLong(10, model.getIndex());
        statement.bindLong(11, model.isGutterSafe() ? 1 : 0);
        statement.bindLong(12, model.isFrontPageLayout() ? 1 : 0);
        statement.bindLong(13, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, ORMPage model) {
        statement.bindLong(1, model.getId());
    }

    @Override
    public final String getInsertStatementQuery() {
        // Eleven placeholders with no id column, paired with bindToInsertStatement at start 0.
        return "INSERT INTO `page_layouts`(`theme_id`,`std_ratio_type`,`print_info_id`,`bg_id`,`is_spread`,`thumb_path`,`width`,`height`,`idx`,`is_gutter_safe`,`is_front_page_layout`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Twelve placeholders with the id first, paired with bindToStatement.
        return "INSERT INTO `page_layouts`(`id`,`theme_id`,`std_ratio_type`,`print_info_id`,`bg_id`,`is_spread`,`thumb_path`,`width`,`height`,`idx`,`is_gutter_safe`,`is_front_page_layout`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `page_layouts` SET `id`=?,`theme_id`=?,`std_ratio_type`=?,`print_info_id`=?,`bg_id`=?,`is_spread`=?,`thumb_path`=?,`width`=?,`height`=?,`idx`=?,`is_gutter_safe`=?,`is_front_page_layout`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `page_layouts` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // The id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when an insert gives
        // no id.
        return "CREATE TABLE IF NOT EXISTS `page_layouts`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `theme_id` INTEGER, `std_ratio_type` INTEGER, `print_info_id` INTEGER, `bg_id` INTEGER, `is_spread` INTEGER(1), `thumb_path` TEXT, `width` INTEGER, `height` INTEGER, `idx` INTEGER, `is_gutter_safe` INTEGER, `is_front_page_layout` INTEGER)";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, ORMPage model) {
        // The library's getLongOrDefault is used here without an explicit default, while width,
        // height and idx below pass 0L.
        model.setId(cursor.getLongOrDefault("id"));
        model.setThemeId(cursor.getLongOrDefault("theme_id"));
        model.setStdRatioType(cursor.getLongOrDefault("std_ratio_type"));
        model.setPrintInfoId(cursor.getLongOrDefault("print_info_id"));
        model.setBackgroundId(cursor.getLongOrDefault("bg_id"));

        // A column missing from the cursor gives index -1. Both that case and a NULL value map to
        // false instead of reading the column.
        int index_is_spread = cursor.getColumnIndex("is_spread");
        if (index_is_spread != -1 && !cursor.isNull(index_is_spread)) {
            model.setSpread(cursor.getBoolean(index_is_spread));
        } else {
            model.setSpread(false);
        }
        model.setThumbPath(cursor.getStringOrDefault("thumb_path"));
        model.setWidth(cursor.getLongOrDefault("width", 0L));
        model.setHeight(cursor.getLongOrDefault("height", 0L));
        model.setIndex(cursor.getLongOrDefault("idx", 0L));

        int index_is_gutter_safe = cursor.getColumnIndex("is_gutter_safe");
        if (index_is_gutter_safe != -1 && !cursor.isNull(index_is_gutter_safe)) {
            model.setGutterSafe(cursor.getBoolean(index_is_gutter_safe));
        } else {
            model.setGutterSafe(false);
        }

        int index_is_front_page_layout = cursor.getColumnIndex("is_front_page_layout");
        if (index_is_front_page_layout != -1 && !cursor.isNull(index_is_front_page_layout)) {
            model.setFrontPageLayout(cursor.getBoolean(index_is_front_page_layout));
        } else {
            model.setFrontPageLayout(false);
        }
    }

    @Override
    public final boolean exists(ORMPage model, DatabaseWrapper wrapper) {

        // An id of zero or below is treated as a row not yet stored, so the query is skipped and
        // false is returned.
        if (model.getId() <= 0) {
            return false;

        }
        // Counts rows whose id equals the model's id and reports whether any exist.
        return SQLite.selectCountOf()
                .from(ORMPage.class)
                .where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(ORMPage model) {
        // The id is the only primary key column, so the clause is a single id equality.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }
}
