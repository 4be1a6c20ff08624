/*
 * Room database backing three tables, BookEntity, PageEntity and ContentEntity, at schema version
 * 1. createOpenHelper builds the SQLite helper whose callbacks create, drop and check those
 * tables. createInvalidationTracker watches the same three table names. Each DAO getter lazily
 * builds one instance that is then shared by every caller of this database object. clearAllTables
 * empties all three tables in one transaction, then checkpoints the write-ahead log and vacuums.
 */
package com.jalvatro.sdk.book;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class BookDatabase_Impl extends BookDatabase {
    /**
     * Each DAO field starts null and is set at most once, inside the lock on this database;
     * volatile lets the unlocked first read in the getter see a fully built DAO.
     */
    private volatile BookDao _bookDao;

    private volatile PageDao _pageDao;

    private volatile ContentDao _contentDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version; the first hash passed after the delegate is the same value
        // createAllTables stores, so on open Room can tell whether the stored schema matches this
        // code.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS lets creation run again on an existing file without failing.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `BookEntity` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // The composite key allows one row per albumId and pageNumber pair, so ("a", 1)
                // and ("a", 2) coexist but a second ("a", 1) conflicts.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PageEntity` (`albumId` TEXT NOT NULL, `pageNumber` INTEGER NOT NULL, PRIMARY KEY(`albumId`, `pageNumber`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ContentEntity` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // INSERT OR REPLACE with a fixed id keeps exactly one identity row, however often
                // creation runs.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c1cdfd07678d83fe6b6d2bf53f24f733\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the entity tables are dropped; room_master_table stays.
                _db.execSQL("DROP TABLE IF EXISTS `BookEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `PageEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `ContentEntity`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when no callbacks were registered, so the loop is guarded.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored and the invalidation tracker set up on it before user
                // callbacks run, so callbacks see a ready database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // After a migration, each table's expected columns, foreign keys and indices are
                // built here and compared with the live schema read by TableInfo.read; any
                // difference throws with both descriptions. Column arguments are name, type,
                // not-null flag and primary key position.
                final HashMap<String, TableInfo.Column> _columnsBookEntity = new HashMap<String, TableInfo.Column>(1);
                _columnsBookEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBookEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBookEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBookEntity = new TableInfo("BookEntity", _columnsBookEntity, _foreignKeysBookEntity, _indicesBookEntity);
                final TableInfo _existingBookEntity = TableInfo.read(_db, "BookEntity");
                if (! _infoBookEntity.equals(_existingBookEntity)) {
                    throw new IllegalStateException("Migration didn't properly handle BookEntity(com.jalvatro.sdk.book.BookEntity).\n"
                            + " Expected:\n" + _infoBookEntity + "\n"
                            + " Found:\n" + _existingBookEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsPageEntity = new HashMap<String, TableInfo.Column>(2);
                _columnsPageEntity.put("albumId", new TableInfo.Column("albumId", "TEXT", true, 1));
                // Key positions 1 for albumId and 2 for pageNumber mirror the order in PRIMARY
                // KEY(albumId, pageNumber); swapping them would fail validation.
                _columnsPageEntity.put("pageNumber", new TableInfo.Column("pageNumber", "INTEGER", true, 2));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPageEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPageEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPageEntity = new TableInfo("PageEntity", _columnsPageEntity, _foreignKeysPageEntity, _indicesPageEntity);
                final TableInfo _existingPageEntity = TableInfo.read(_db, "PageEntity");
                if (! _infoPageEntity.equals(_existingPageEntity)) {
                    throw new IllegalStateException("Migration didn't properly handle PageEntity(com.jalvatro.sdk.book.PageEntity).\n"
                            + " Expected:\n" + _infoPageEntity + "\n"
                            + " Found:\n" + _existingPageEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsContentEntity = new HashMap<String, TableInfo.Column>(1);
                _columnsContentEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysContentEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesContentEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoContentEntity = new TableInfo("ContentEntity", _columnsContentEntity, _foreignKeysContentEntity, _indicesContentEntity);
                final TableInfo _existingContentEntity = TableInfo.read(_db, "ContentEntity");
                if (! _infoContentEntity.equals(_existingContentEntity)) {
                    throw new IllegalStateException("Migration didn't properly handle ContentEntity(com.jalvatro.sdk.book.ContentEntity).\n"
                            + " Expected:\n" + _infoContentEntity + "\n"
                            + " Found:\n" + _existingContentEntity);
                }
            }
        }, "c1cdfd07678d83fe6b6d2bf53f24f733", "a4941fcd70ea8fa170d24c49253eae43");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openHelper)
                .build();
        // The factory from the configuration chooses the concrete helper, which calls back into
        // _openHelper for create, open and migration.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These names must match the created tables, or writes to a missing name would not notify
        // observers.
        return new InvalidationTracker(this, "BookEntity","PageEntity","ContentEntity");
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread, since the deletes, checkpoint and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction, so either every table is emptied or, on
            // failure, none is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `BookEntity`");
            _db.execSQL("DELETE FROM `PageEntity`");
            _db.execSQL("DELETE FROM `ContentEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after the transaction ends so the emptied pages reach the main
            // file. VACUUM is skipped while a caller's outer transaction is still open, because
            // SQLite rejects VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public BookDao bookDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // null check under the lock stops two threads from each building one.
        if (_bookDao != null) {
            return _bookDao;
        } else {
            synchronized(this) {
                if(_bookDao == null) {
                    _bookDao = new BookDao_Impl(this);
                }
                return _bookDao;
            }
        }
    }

    @Override
    public PageDao pageDao() {
        // Same lazy, locked creation as bookDao, for the page DAO.
        if (_pageDao != null) {
            return _pageDao;
        } else {
            synchronized(this) {
                if(_pageDao == null) {
                    _pageDao = new PageDao_Impl(this);
                }
                return _pageDao;
            }
        }
    }

    @Override
    public ContentDao contentDao() {
        // Same lazy, locked creation as bookDao, for the content DAO.
        if (_contentDao != null) {
            return _contentDao;
        } else {
            synchronized(this) {
                if(_contentDao == null) {
                    _contentDao = new ContentDao_Impl(this);
                }
                return _contentDao;
            }
        }
    }
}
