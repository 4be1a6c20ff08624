/*
 * Maps ORMBook objects to and from rows of the `books` table through DBFlow's ModelAdapter
 * contract. Static Property fields describe each column for building queries, and getProperty
 * resolves a column name to one of them. The bind methods fill ContentValues or prepared
 * statements in the same column order as the matching SQL strings, and loadFromCursor reads a row
 * back into a model. The id column auto-increments, so the plain insert leaves it out and the
 * saver writes the new row id back through updateAutoIncrement. publishDate goes through a
 * DateConverter taken from the DatabaseHolder at construction, so a Date is written as its Long
 * database value.
 */
package com.jalvatro.sdk.database;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

public final class ORMBook_Table extends ModelAdapter<ORMBook> {

    /**
     * Holds a reference to a TypeAdapter that handles converting the type {@link Date} into the
     * {@link Long} that is stored in the DB.
     */
    private final DateConverter publishDateConverter;

    /**
     * Creates an instance of this table, getting the {@link DateConverter} it needs from the holder.
     *
     */
    public ORMBook_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast requires the holder to have a DateConverter registered for Date. The static
        // publishDate property reaches this same instance through FlowManager, so query building
        // and row binding convert dates the same way.
        publishDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Class<ORMBook> getModelClass() {
        return ORMBook.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String getTableName() {
        // The name is returned already back-quoted, matching the quoting used in every SQL string
        // in this class.
        return "`books`";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final ORMBook newInstance() {
        return new ORMBook();
    }

    public final static Property<Long> id = new Property<>(ORMBook.class, "id");

    public final static Property<Long> albumId = new Property<>(ORMBook.class, "albumId");

    public final static Property<String> title = new Property<>(ORMBook.class, "title");

    /**
     * A static field cannot read the instance field publishDateConverter directly. The getter
     * instead looks up the adapter registered for the model class each time a converter is needed
     * and casts it to ORMBook_Table.
     */
    public final static TypeConvertedProperty<Long, Date> publishDate = new TypeConvertedProperty<>(ORMBook.class,
            "publishDate", true, new TypeConvertedProperty.TypeConverterGetter() {
            @Override
            public TypeConverter getTypeConverter(Class<?> modelClass) {
                return ((ORMBook_Table) FlowManager.getInstanceAdapter(modelClass)).publishDateConverter;
            }
        });

    public final static Property<Integer> totalPages = new Property<>(ORMBook.class, "totalPages");

    public final static Property<Integer> totalPhotos = new Property<>(ORMBook.class, "totalPhotos");

    public final static Property<String> shareUUID = new Property<>(ORMBook.class, "shareUUID");

    public final static Property<String> coverUrl = new Property<>(ORMBook.class, "coverUrl");

    /**
     * {@inheritDoc}
     */
    @Override
    public final Property getProperty(String name) {
        // Quoting first lets callers pass either title or `title`, since both match the
        // back-quoted case labels. Any name outside the eight columns throws
        // IllegalArgumentException instead of returning null.
        String quoted = QueryBuilder.quoteIfNeeded(name);
        switch (quoted) {
            case "`id`": {
                return id;
            }

            case "`albumId`": {
                return albumId;
            }

            case "`title`": {
                return title;
            }

            case "`publishDate`": {
                return publishDate;
            }

            case "`totalPages`": {
                return totalPages;
            }

            case "`totalPhotos`": {
                return totalPhotos;
            }

            case "`shareUUID`": {
                return shareUUID;
            }

            case "`coverUrl`": {
                return coverUrl;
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
    public final void updateAutoIncrement(ORMBook model, Number id) {
        // Receives the row id produced by an insert. longValue accepts whatever Number subtype the
        // saver passes.
        model.setId(id.longValue());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Number getAutoIncrementingId(ORMBook model) {
        return model.getId();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final ModelSaver<ORMBook> createSingleModelSaver() {
        // AutoIncrementModelSaver is what ties the id-free insert query to updateAutoIncrement, so
        // the model learns the id SQLite assigned.
        return new AutoIncrementModelSaver<>();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void saveForeignKeys(ORMBook model, DatabaseWrapper wrapper) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void deleteForeignKeys(ORMBook model, DatabaseWrapper databaseWrapper) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final IProperty[] getAllColumnProperties() {
        // Returns the shared static array itself, not a copy, so callers must not modify it.
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void bindToInsertValues(ContentValues values, ORMBook model) {
        // id is left out so the database assigns it. bindToContentValues adds id on top of these
        // seven values for full-row writes.
        values.put("`albumId`", model.getAlbumId());
        values.put("`title`", model.getTitle());
        // A null date becomes SQL NULL without calling the converter. Any other Date is turned
        // into its Long value by publishDateConverter.
        values.put("`publishDate`", model.getPublishDate() != null ? publishDateConverter.getDBValue(model.getPublishDate()) : null);
        values.put("`totalPages`", model.getTotalPages());
        values.put("`totalPhotos`", model.getTotalPhotos());
        values.put("`shareUUID`", model.getShareUUID());
        values.put("`coverUrl`", model.getCoverUrl());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void bindToContentValues(ContentValues values, ORMBook model) {
        // id is put first and then every other column, so the resulting ContentValues holds all
        // eight columns.
        values.put("`id`", model.getId());
        bindToInsertValues(values, model);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, ORMBook model, int start) {
        // Placeholders are shifted by start. With start 0, albumId fills placeholder 1 of
        // getInsertStatementQuery. bindToStatement passes start 1, so id takes placeholder 1 and
        // albumId takes 2, matching the eight placeholders of getCompiledStatementQuery.
        sqLiteStatement.bindNumberOrNull(1 + start, model.getAlbumId());
        sqLiteStatement.bindStringOrNull(2 + start, model.getTitle());
        sqLiteStatement.bindNumberOrNull(3 + start, model.getPublishDate() != null ? publishDateConverter.getDBValue(model.getPublishDate()) : null);
        sqLiteStatement.bindNumberOrNull(4 + start, model.getTotalPages());
        sqLiteStatement.bindNumberOrNull(5 + start, model.getTotalPhotos());
        sqLiteStatement.bindStringOrNull(6 + start, model.getShareUUID());
        sqLiteStatement.bindStringOrNull(7 + start, model.getCoverUrl());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void bindToStatement(DatabaseStatement sqLiteStatement, ORMBook model) {
        // bindLong takes a plain long, so this path always writes an explicit id rather than
        // letting SQLite choose one.
        sqLiteStatement.bindLong(1 , model.getId());
        bindToInsertStatement(sqLiteStatement, model, 1);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, ORMBook model) {
        // There are nine placeholders. The first eight set every column, including id, and the
        // ninth is the same id in the WHERE clause, so the matched row keeps its id.
        sqLiteStatement.bindLong(1, model.getId());
        sqLiteStatement.bindNumberOrNull(2, model.getAlbumId());
        sqLiteStatement.bindStringOrNull(3, model.getTitle());
        sqLiteStatement.bindNumberOrNull(4, model.getPublishDate() != null ? publishDateConverter.getDBValue(model.getPublishDate()) : null);
        sqLiteStatement.bindNumberOrNull(5, model.getTotalPages());
        sqLiteStatement.bindNumberOrNull(6, model.getTotalPhotos());
        sqLiteStatement.bindStringOrNull(7, model.getShareUUID());
        sqLiteStatement.bindStringOrNull(8, model.getCoverUrl());
        sqLiteStatement.bindLong(9, model.getId());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, ORMBook model) {
        // The single placeholder of getDeleteStatementQuery is the primary key.
        sqLiteStatement.bindLong(1, model.getId());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `books`(`albumId`,`title`,`publishDate`,`totalPages`,`totalPhotos`,`shareUUID`,`coverUrl`) VALUES (?,?,?,?,?,?,?)";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `books`(`id`,`albumId`,`title`,`publishDate`,`totalPages`,`totalPhotos`,`shareUUID`,`coverUrl`) VALUES (?,?,?,?,?,?,?,?)";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `books` SET `id`=?,`albumId`=?,`title`=?,`publishDate`=?,`totalPages`=?,`totalPhotos`=?,`shareUUID`=?,`coverUrl`=? WHERE `id`=?";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `books` WHERE `id`=?";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String getCreationQuery() {
        // albumId references the id of whatever table name FlowManager reports for ORMAlbum at
        // call time. NO ACTION on update and delete means no cascade to book rows. IF NOT EXISTS
        // makes repeated calls harmless.
        return "CREATE TABLE IF NOT EXISTS `books`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `albumId` INTEGER, `title` TEXT, `publishDate` TEXT, `totalPages` INTEGER, `totalPhotos` INTEGER, `shareUUID` TEXT, `coverUrl` TEXT, FOREIGN KEY(`albumId`) REFERENCES " + FlowManager.getTableName(ORMAlbum.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, ORMBook model) {
        // getLongOrDefault without a default gives 0 for an absent or NULL id. albumId, totalPages
        // and totalPhotos pass null as the default, so a NULL column stays null in the model.
        model.setId(cursor.getLongOrDefault("id"));
        model.setAlbumId(cursor.getLongOrDefault("albumId", null));
        model.setTitle(cursor.getStringOrDefault("title"));
        // An index of -1 means the cursor has no publishDate column, for example when a projection
        // omitted it.
        int index_publishDate = cursor.getColumnIndex("publishDate");
        // Both an absent column and a NULL value take the else branch, which passes null to the
        // converter. The model then gets whatever the converter returns for null.
        if(index_publishDate != -1 && !cursor.isNull(index_publishDate)) {
            model.setPublishDate(publishDateConverter.getModelValue((long) cursor.getLong(index_publishDate)));
        } else {
            model.setPublishDate(publishDateConverter.getModelValue((Long) null));
        }
        model.setTotalPages(cursor.getIntOrDefault("totalPages", null));
        model.setTotalPhotos(cursor.getIntOrDefault("totalPhotos", null));
        model.setShareUUID(cursor.getStringOrDefault("shareUUID"));
        model.setCoverUrl(cursor.getStringOrDefault("coverUrl"));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean exists(ORMBook model, DatabaseWrapper wrapper) {
        // An id of 0 or less counts as never saved and returns false without a query. Otherwise a
        // COUNT query on the primary key decides.
        return model.getId() > 0 && SQLite.selectCountOf()
        .from(ORMBook.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(ORMBook model) {
        // Matches on id alone, the table's only primary key. exists uses this clause.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    /**
     * Lists the eight columns in table order. It is declared after the fields it lists because
     * static initializers run top to bottom, and an earlier declaration would fill the array with
     * nulls.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,albumId,title,publishDate,totalPages,totalPhotos,shareUUID,coverUrl};
}
