/*
 * Maps ORMFrame objects to and from rows of the `frames` table through DBFlow's ModelAdapter
 * contract. id is a plain primary key without auto-increment, so every insert writes the id held
 * by the model. Static Property fields describe the nine columns, and getProperty resolves names
 * to them. The bind methods fill ContentValues or statements in the same order as the SQL strings,
 * and loadFromCursor reads a row back, defaulting numeric columns to 0 and text columns to null.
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

public final class ORMFrame_Table extends ModelAdapter<ORMFrame> {

    /**
     * Takes no DatabaseHolder because no column here needs a type converter.
     */
    public ORMFrame_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Class<ORMFrame> getModelClass() {
        return ORMFrame.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String getTableName() {
        return "`frames`";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final ORMFrame newInstance() {
        return new ORMFrame();
    }

    public final static Property<Long> id = new Property<>(ORMFrame.class, "id");

    public final static Property<Long> theme_id = new Property<>(ORMFrame.class, "theme_id");

    public final static Property<Long> type = new Property<>(ORMFrame.class, "type");

    public final static Property<Long> default_width = new Property<>(ORMFrame.class, "default_width");

    public final static Property<Long> max_width = new Property<>(ORMFrame.class, "max_width");

    public final static Property<Long> page_height = new Property<>(ORMFrame.class, "page_height");

    public final static Property<Long> default_color = new Property<>(ORMFrame.class, "default_color");

    public final static Property<String> name = new Property<>(ORMFrame.class, "name");

    public final static Property<String> advanced_config_path = new Property<>(ORMFrame.class, "advanced_config_path");

    /**
     * {@inheritDoc}
     */
    @Override
    public final Property getProperty(String name) {
        // Quoting first lets callers pass either name or `name`. Unknown names throw
        // IllegalArgumentException.
        String quoted = QueryBuilder.quoteIfNeeded(name);
        switch (quoted) {
            case "`id`": {
                return id;
            }

            case "`theme_id`": {
                return theme_id;
            }

            case "`type`": {
                return type;
            }

            case "`default_width`": {
                return default_width;
            }

            case "`max_width`": {
                return max_width;
            }

            case "`page_height`": {
                return page_height;
            }

            case "`default_color`": {
                return default_color;
            }

            case "`name`": {
                // The class name qualifies this field because the method's String parameter is
                // also called name and shadows it, so a bare name would refer to the parameter.
                return ORMFrame_Table.name;
            }

            case "`advanced_config_path`": {
                return advanced_config_path;
            }

            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void bindToInsertValues(ContentValues values, ORMFrame model) {
        // id is included with the other columns because nothing else supplies it for this table.
        values.put("`id`", model.getId());
        values.put("`theme_id`", model.getThemeId());
        values.put("`type`", model.getType());
        values.put("`default_width`", model.getDefaultWidth());
        values.put("`max_width`", model.getMaxWidth());
        values.put("`page_height`", model.getPageHeight());
        values.put("`default_color`", model.getDefaultColor());
        values.put("`name`", model.getName());
        values.put("`advanced_config_path`", model.getAdvancedConfigPath());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, ORMFrame model, int start) {
        // With start 0, the nine values fill placeholders 1 to 9 of getCompiledStatementQuery in
        // the order its column list names them. Every numeric column goes through bindLong.
        sqLiteStatement.bindLong(1 + start, model.getId());
        sqLiteStatement.bindLong(2 + start, model.getThemeId());
        sqLiteStatement.bindLong(3 + start, model.getType());
        sqLiteStatement.bindLong(4 + start, model.getDefaultWidth());
        sqLiteStatement.bindLong(5 + start, model.getMaxWidth());
        sqLiteStatement.bindLong(6 + start, model.getPageHeight());
        sqLiteStatement.bindLong(7 + start, model.getDefaultColor());
        sqLiteStatement.bindStringOrNull(8 + start, model.getName());
        sqLiteStatement.bindStringOrNull(9 + start, model.getAdvancedConfigPath());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, ORMFrame model) {
        // There are ten placeholders: nine SET values in column order, then the id again for the
        // WHERE clause.
        sqLiteStatement.bindLong(1, model.getId());
        sqLiteStatement.bindLong(2, model.getThemeId());
        sqLiteStatement.bindLong(3, model.getType());
        sqLiteStatement.bindLong(4, model.getDefaultWidth());
        sqLiteStatement.bindLong(5, model.getMaxWidth());
        sqLiteStatement.bindLong(6, model.getPageHeight());
        sqLiteStatement.bindLong(7, model.getDefaultColor());
        sqLiteStatement.bindStringOrNull(8, model.getName());
        sqLiteStatement.bindStringOrNull(9, model.getAdvancedConfigPath());
        sqLiteStatement.bindLong(10, model.getId());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, ORMFrame model) {
        // The single placeholder of getDeleteStatementQuery is the id.
        sqLiteStatement.bindLong(1, model.getId());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `frames`(`id`,`theme_id`,`type`,`default_width`,`max_width`,`page_height`,`default_color`,`name`,`advanced_config_path`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `frames` SET `id`=?,`theme_id`=?,`type`=?,`default_width`=?,`max_width`=?,`page_height`=?,`default_color`=?,`name`=?,`advanced_config_path`=? WHERE `id`=?";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `frames` WHERE `id`=?";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String getCreationQuery() {
        // PRIMARY KEY without AUTOINCREMENT, so SQLite enforces uniqueness but the value comes
        // from the model.
        return "CREATE TABLE IF NOT EXISTS `frames`(`id` INTEGER, `theme_id` INTEGER, `type` INTEGER, `default_width` INTEGER, `max_width` INTEGER, `page_height` INTEGER, `default_color` INTEGER, `name` TEXT, `advanced_config_path` TEXT, PRIMARY KEY(`id`))";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, ORMFrame model) {
        // Each numeric column falls back to 0 when it is absent from the cursor or NULL. The two
        // text columns fall back to null.
        model.setId(cursor.getLongOrDefault("id"));
        model.setThemeId(cursor.getLongOrDefault("theme_id", 0));
        model.setType(cursor.getLongOrDefault("type", 0));
        model.setDefaultWidth(cursor.getLongOrDefault("default_width", 0));
        model.setMaxWidth(cursor.getLongOrDefault("max_width", 0));
        model.setPageHeight(cursor.getLongOrDefault("page_height", 0));
        model.setDefaultColor(cursor.getLongOrDefault("default_color", 0));
        model.setName(cursor.getStringOrDefault("name"));
        model.setAdvancedConfigPath(cursor.getStringOrDefault("advanced_config_path"));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean exists(ORMFrame model, DatabaseWrapper wrapper) {
        // There is no id > 0 shortcut here, so every call runs a COUNT query for the model's id,
        // including an id of 0.
        return SQLite.selectCountOf()
                .from(ORMFrame.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(ORMFrame model) {
        // Matches on id alone, the table's only primary key. exists uses this clause.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    /**
     * Declared after the nine fields it lists because static initializers run in order, and an
     * earlier declaration would fill the array with nulls.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,theme_id,type,default_width,max_width,page_height,default_color,name,advanced_config_path};
}
