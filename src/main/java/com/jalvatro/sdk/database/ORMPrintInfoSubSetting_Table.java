/*
 * Maps the print_info_subsettings table to and from ORMPrintInfoSubSetting objects for DBFlow,
 * with five INTEGER columns and id as the primary key. Unlike an auto-increment table, the id is
 * part of every insert, so each model must carry its id before it is saved. The statement binders
 * and SQL strings share the column order id, print_info_id, mix_pages_count, max_pages_count,
 * spine_width. exists and getPrimaryConditionClause match on id only.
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

public final class ORMPrintInfoSubSetting_Table extends ModelAdapter<ORMPrintInfoSubSetting> {

    /**
     * Primary Key
     */
    public static final Property<Long> id = new Property<Long>(ORMPrintInfoSubSetting.class, "id");

    public static final Property<Long> print_info_id = new Property<Long>(ORMPrintInfoSubSetting.class, "print_info_id");

    public static final Property<Long> mix_pages_count = new Property<Long>(ORMPrintInfoSubSetting.class, "mix_pages_count");

    public static final Property<Long> max_pages_count = new Property<Long>(ORMPrintInfoSubSetting.class, "max_pages_count");

    public static final Property<Long> spine_width = new Property<Long>(ORMPrintInfoSubSetting.class, "spine_width");

    /**
     * Same order as the CREATE TABLE and insert query columns.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, print_info_id, mix_pages_count, max_pages_count, spine_width};

    public ORMPrintInfoSubSetting_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<ORMPrintInfoSubSetting> getModelClass() {
        return ORMPrintInfoSubSetting.class;
    }

    @Override
    public final String getTableName() {
        return "`print_info_subsettings`";
    }

    @Override
    public final ORMPrintInfoSubSetting newInstance() {
        return new ORMPrintInfoSubSetting();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Property getProperty(String columnName) {
        // Backtick quoting lets quoted and unquoted names match alike; any other name throws
        // IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`":
                return id;
            case "`print_info_id`":
                return print_info_id;
            case "`mix_pages_count`":
                return mix_pages_count;
            case "`max_pages_count`":
                return max_pages_count;
            case "`spine_width`":
                return spine_width;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, ORMPrintInfoSubSetting model) {
        // The id is written together with the other fields, because this table does not generate
        // it.
        values.put("`id`", model.getId());
        values.put("`print_info_id`", model.getPrintInfoId());
        values.put("`mix_pages_count`", model.getMixPagesCount());
        values.put("`max_pages_count`", model.getMaxPagesCount());
        values.put("`spine_width`", model.getSpine_width());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, ORMPrintInfoSubSetting model, int start) {
        // Positions start+1 to start+5 line up with the five placeholders of
        // getCompiledStatementQuery when start is 0.
        statement.bindLong(start + 1, model.getId());
        statement.bindLong(start + 2, model.getPrintInfoId());
        statement.bindLong(start + 3, model.getMixPagesCount());
        statement.bindLong(start + 4, model.getMaxPagesCount());
        statement.bindLong(start + 5, model.getSpine_width());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, ORMPrintInfoSubSetting model) {
        // Placeholders 1 to 5 are the SET values and placeholder 6 is the WHERE id. The same id is
        // bound in both places, so the row keeps its key.
        statement.bindLong(1, model.getId());
        statement.bindLong(2, model.getPrintInfoId());
        statement.bindLong(3, model.getMixPagesCount());
        statement.bindLong(4, model.getMaxPagesCount());
        statement.bindLong(5, model.getSpine_width());
        statement.bindLong(6, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, ORMPrintInfoSubSetting model) {
        statement.bindLong(1, model.getId());
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `print_info_subsettings`(`id`,`print_info_id`,`mix_pages_count`,`max_pages_count`,`spine_width`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `print_info_subsettings` SET `id`=?,`print_info_id`=?,`mix_pages_count`=?,`max_pages_count`=?,`spine_width`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `print_info_subsettings` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // PRIMARY KEY(`id`) has no AUTOINCREMENT, so the value bound by the insert binders is the
        // value stored.
        return "CREATE TABLE IF NOT EXISTS `print_info_subsettings`(`id` INTEGER, `print_info_id` INTEGER, `mix_pages_count` INTEGER, `max_pages_count` INTEGER, `spine_width` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, ORMPrintInfoSubSetting model) {
        // Every column is read with the library's default for missing or NULL values; none of them
        // passes an explicit default.
        model.setId(cursor.getLongOrDefault("id"));
        model.setPrintInfoId(cursor.getLongOrDefault("print_info_id"));
        model.setMixPagesCount(cursor.getLongOrDefault("mix_pages_count"));
        model.setMaxPagesCount(cursor.getLongOrDefault("max_pages_count"));
        model.setSpine_width(cursor.getLongOrDefault("spine_width"));
    }

    @Override
    public final boolean exists(ORMPrintInfoSubSetting model, DatabaseWrapper wrapper) {
        // The count query runs for any id, including zero, and reports whether a row with that id
        // exists.
        return SQLite.selectCountOf()
                .from(ORMPrintInfoSubSetting.class)
                .where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(ORMPrintInfoSubSetting model) {
        // Builds a single equality on id, which serves as the row match for exists.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }
}
