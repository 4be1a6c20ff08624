/*
 * Maps ORMPages objects to and from rows of the pages table. It writes fields into ContentValues
 * or a prepared insert statement, reads them back from a cursor, supplies the creation and insert
 * SQL, and exposes id as the auto-increment column. The id is never bound on insert: the database
 * assigns it, and updateAutoIncrement writes it back into the model. That stored id is also what
 * exists checks.
 */
package com.jalvatro.sdk.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.e.a.b;
import com.raizlabs.android.dbflow.e.a.c;
import com.raizlabs.android.dbflow.f.m;

public final class ORMPages$Adapter extends m<ORMPages> {
    @Override
    public void bindToContentValues(ContentValues contentValues, ORMPages model) {
        // Unlike bindToInsertValues, this method also writes the id column.
        contentValues.put(ORMPages$Table.ID, Long.valueOf(model.id));
        contentValues.put(ORMPages$Table.ALBUM_ID, Long.valueOf(model.album_id));
        contentValues.put(ORMPages$Table.PAGE_ID, Integer.valueOf(model.page_id));
        contentValues.put(ORMPages$Table.MODIFIED_DATE, Long.valueOf(model.modified_date));
        contentValues.put(ORMPages$Table.UPLOADED_DATE, Long.valueOf(model.uploaded_date));
        if (model.page_url != null) {
            contentValues.put(ORMPages$Table.PAGE_URL, model.page_url);
        } else {
            contentValues.putNull(ORMPages$Table.PAGE_URL);
        }
    }

    public void bindToInsertValues(ContentValues contentValues, ORMPages model) {
        contentValues.put(ORMPages$Table.ALBUM_ID, Long.valueOf(model.album_id));
        contentValues.put(ORMPages$Table.PAGE_ID, Integer.valueOf(model.page_id));
        contentValues.put(ORMPages$Table.MODIFIED_DATE, Long.valueOf(model.modified_date));
        contentValues.put(ORMPages$Table.UPLOADED_DATE, Long.valueOf(model.uploaded_date));
        if (model.page_url != null) {
            contentValues.put(ORMPages$Table.PAGE_URL, model.page_url);
        } else {
            contentValues.putNull(ORMPages$Table.PAGE_URL);
        }
    }

    @Override
    public void bindToStatement(SQLiteStatement sQLiteStatement, ORMPages model) {
        // Bind indexes 1 to 5 follow the column order of getInsertStatementQuery. The id is left
        // out because the table generates it.
        sQLiteStatement.bindLong(1, model.album_id);
        sQLiteStatement.bindLong(2, model.page_id);
        sQLiteStatement.bindLong(3, model.modified_date);
        sQLiteStatement.bindLong(4, model.uploaded_date);
        if (model.page_url != null) {
            sQLiteStatement.bindString(5, model.page_url);
        } else {
            sQLiteStatement.bindNull(5);
        }
    }

    @Override
    public boolean exists(ORMPages model) {
        // The id stays at its default of 0 until updateAutoIncrement or setId stores one, so 0 or
        // below counts as not yet saved.
        return model.id > 0;
    }

    @Override
    public String getTableName() {
        return ORMPages$Table.TABLE_NAME;
    }

    @Override
    public Class<ORMPages> getModelClass() {
        return ORMPages.class;
    }

    @Override
    public void loadFromCursor(Cursor cursor, ORMPages model) {
        int index;
        int endIndex = cursor.getColumnIndex(ORMPages$Table.ID);
        // A column absent from the cursor leaves its field unchanged, so a partial projection
        // loads only the columns it selects.
        if (endIndex != -1) {
            model.id = cursor.getLong(endIndex);
        }
        index = cursor.getColumnIndex(ORMPages$Table.ALBUM_ID);
        if (index != -1) {
            model.album_id = cursor.getLong(index);
        }
        index = cursor.getColumnIndex(ORMPages$Table.PAGE_ID);
        if (index != -1) {
            model.page_id = cursor.getInt(index);
        }
        index = cursor.getColumnIndex(ORMPages$Table.MODIFIED_DATE);
        if (index != -1) {
            model.modified_date = cursor.getLong(index);
        }
        index = cursor.getColumnIndex(ORMPages$Table.UPLOADED_DATE);
        if (index != -1) {
            model.uploaded_date = cursor.getLong(index);
        }
        index = cursor.getColumnIndex(ORMPages$Table.PAGE_URL);
        // page_url is the last column read, so returning early here skips nothing else.
        if (index == -1) {
            return;
        }
        if (cursor.isNull(index)) {
            model.page_url = null;
        } else {
            model.page_url = cursor.getString(index);
        }
    }

    @Override
    public c<ORMPages> createPrimaryModelWhere() {
        // Unlike getPrimaryModelWhere, this pairs the id column with a "?" placeholder instead of
        // a concrete value.
        return new c<>(ORMPages.class, b.a(ORMPages$Table.ID).a((Object) "?"));
    }

    @Override
    public c<ORMPages> getPrimaryModelWhere(ORMPages model) {
        return new c<>(ORMPages.class, b.a(ORMPages$Table.ID).a(Long.valueOf(model.id)));
    }

    @Override
    public String getAutoIncrementingColumnName() {
        return ORMPages$Table.ID;
    }

    @Override
    public long getAutoIncrementingId(ORMPages model) {
        return model.id;
    }

    @Override
    protected final String getInsertStatementQuery() {
        // The column names here are upper case while the creation query uses lower case. SQLite
        // matches column names without regard to case.
        return "INSERT INTO `pages` (`ALBUM_ID`, `PAGE_ID`, `MODIFIED_DATE`, `UPLOADED_DATE`, `PAGE_URL`) VALUES (?, ?, ?, ?, ?)";
    }

    @Override
    public void updateAutoIncrement(ORMPages model, long id) {
        model.id = id;
    }

    @Override
    public final ORMPages newInstance() {
        return new ORMPages();
    }

    @Override
    public String getCreationQuery() {
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
        return "CREATE TABLE IF NOT EXISTS `pages`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `album_id` INTEGER, `page_id` INTEGER, `modified_date` INTEGER, `uploaded_date` INTEGER, `page_url` TEXT);";
    }
}
