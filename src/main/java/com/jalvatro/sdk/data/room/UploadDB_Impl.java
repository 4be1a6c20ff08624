/*
 * Opens and maintains the database behind UploadDB, with two tables: UploadItem (local path,
 * remote URL, done flag, task id) and UploadTask (cart item id, order number). Room's open helper
 * gets a delegate that creates, drops and validates both tables. The invalidation tracker watches
 * both, and clearAllTables empties both in one transaction before compacting the file. uploadDao
 * lazily makes a single UploadDAO_Impl bound to this database.
 */
package com.jalvatro.sdk.data.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.jalvatro.sdk.data.room.dao.UploadDAO;
import com.jalvatro.sdk.data.room.dao.UploadDAO_Impl;

import java.util.HashMap;
import java.util.HashSet;

/** Written by hand in the shape Room 1.1.1 generates for UploadDB. */
@SuppressWarnings("unchecked")
public class UploadDB_Impl extends UploadDB {
  /**
   * Volatile, so the unlocked read in uploadDao never sees a partly built DAO.
   */
  private volatile UploadDAO _uploadDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The hash given twice here must equal the one inserted into
    // room_master_table in createAllTables, or the identity check fails when the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // taskId is a plain integer with no foreign key, so deleting an UploadTask leaves its
        // UploadItem rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UploadItem` (`taskId` INTEGER NOT NULL, `localPath` TEXT NOT NULL, `remoteUrl` TEXT NOT NULL, `isDone` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // shoppingCartItemId is likewise a bare integer with no constraint behind it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UploadTask` (`shoppingCartItemId` INTEGER NOT NULL, `orderNumber` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"bbb5d49068ba5ae49277a651df521877\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // No foreign keys link the two tables, so the order of these drops does not matter.
        _db.execSQL("DROP TABLE IF EXISTS `UploadItem`");
        _db.execSQL("DROP TABLE IF EXISTS `UploadTask`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the tracker initialised before the builder's callbacks see
        // the database.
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
        // Each table is checked on its own, UploadItem first. If a migration breaks both tables,
        // only UploadItem is reported.
        final HashMap<String, TableInfo.Column> _columnsUploadItem = new HashMap<String, TableInfo.Column>(5);
        _columnsUploadItem.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 0));
        _columnsUploadItem.put("localPath", new TableInfo.Column("localPath", "TEXT", true, 0));
        _columnsUploadItem.put("remoteUrl", new TableInfo.Column("remoteUrl", "TEXT", true, 0));
        _columnsUploadItem.put("isDone", new TableInfo.Column("isDone", "INTEGER", true, 0));
        // Primary-key position 1 marks id as the only key column; every other column has 0.
        _columnsUploadItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUploadItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUploadItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUploadItem = new TableInfo("UploadItem", _columnsUploadItem, _foreignKeysUploadItem, _indicesUploadItem);
        final TableInfo _existingUploadItem = TableInfo.read(_db, "UploadItem");
        if (! _infoUploadItem.equals(_existingUploadItem)) {
          throw new IllegalStateException("Migration didn't properly handle UploadItem(com.jalvatro.sdk.data.room.entity.UploadItem).\n"
                  + " Expected:\n" + _infoUploadItem + "\n"
                  + " Found:\n" + _existingUploadItem);
        }
        final HashMap<String, TableInfo.Column> _columnsUploadTask = new HashMap<String, TableInfo.Column>(3);
        _columnsUploadTask.put("shoppingCartItemId", new TableInfo.Column("shoppingCartItemId", "INTEGER", true, 0));
        _columnsUploadTask.put("orderNumber", new TableInfo.Column("orderNumber", "TEXT", true, 0));
        _columnsUploadTask.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUploadTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUploadTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUploadTask = new TableInfo("UploadTask", _columnsUploadTask, _foreignKeysUploadTask, _indicesUploadTask);
        final TableInfo _existingUploadTask = TableInfo.read(_db, "UploadTask");
        // This check for UploadTask only runs once UploadItem has matched.
        if (! _infoUploadTask.equals(_existingUploadTask)) {
          throw new IllegalStateException("Migration didn't properly handle UploadTask(com.jalvatro.sdk.data.room.entity.UploadTask).\n"
                  + " Expected:\n" + _infoUploadTask + "\n"
                  + " Found:\n" + _existingUploadTask);
        }
      }
    }, "bbb5d49068ba5ae49277a651df521877", "bbb5d49068ba5ae49277a651df521877");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // LiveData queries over either table are re-run after writes to that table.
    return new InvalidationTracker(this, "UploadItem","UploadTask");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a failure in the second rolls back the first and
      // the tables are never left half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UploadItem`");
      _db.execSQL("DELETE FROM `UploadTask`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run in finally, after the transaction has ended. VACUUM is
      // skipped while an outer transaction is still open, since SQLite refuses it there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UploadDAO uploadDao() {
    if (_uploadDAO != null) {
      return _uploadDAO;
    } else {
      synchronized(this) {
        // Built under the lock only if it is still null, so callers racing here share one
        // UploadDAO_Impl.
        if(_uploadDAO == null) {
          _uploadDAO = new UploadDAO_Impl(this);
        }
        return _uploadDAO;
      }
    }
  }
}
