/*
 * Implements the produced-products Room database: it supplies the SQLite open helper, the
 * invalidation tracker over its two tables, a bulk clear, and a single shared CalendarDao. Room
 * drives the open-helper callback, which creates the ProducedCalendarModel and ProducedMonthModel
 * tables at schema version 1, records an identity hash, checks table shapes after migrations, and
 * hooks up the tracker and any registered callbacks on open. The DAO is built lazily against this
 * database instance.
 */
package com.jalvatro.sdk;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.jalvatro.sdk.calendar.CalendarDao;
import com.jalvatro.sdk.calendar.CalendarDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class ProducedProductsDatabase_Impl extends ProducedProductsDatabase {
  /**
   * Volatile so a DAO built under the lock in calendarDao is seen fully by threads that read it
   * without locking.
   */
  private volatile CalendarDao _calendarDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1; the hash string passed with it must stay identical to
    // the one written into room_master_table, since the helper compares them when the database
    // opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProducedCalendarModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `year` INTEGER NOT NULL)");
        // Every column is NOT NULL, so inserts must supply imageUrl and localImage text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProducedMonthModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `calendarId` INTEGER NOT NULL, `month` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `localImage` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id with INSERT OR REPLACE keeps exactly one hash row even if creation runs
        // twice.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"702a41c46ce8dcc457eaca4ef302fcb4\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the two model tables; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `ProducedCalendarModel`");
        _db.execSQL("DROP TABLE IF EXISTS `ProducedMonthModel`");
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
        // The database reference and invalidation tracker are set before registered callbacks run,
        // so a callback can already query and observe changes.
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
        // Each Column takes name, SQL type, not-null flag and primary-key position, where 1 marks
        // the first key column and 0 none.
        final HashMap<String, TableInfo.Column> _columnsProducedCalendarModel = new HashMap<String, TableInfo.Column>(2);
        _columnsProducedCalendarModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsProducedCalendarModel.put("year", new TableInfo.Column("year", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProducedCalendarModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProducedCalendarModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProducedCalendarModel = new TableInfo("ProducedCalendarModel", _columnsProducedCalendarModel, _foreignKeysProducedCalendarModel, _indicesProducedCalendarModel);
        final TableInfo _existingProducedCalendarModel = TableInfo.read(_db, "ProducedCalendarModel");
        // Any difference in columns, keys or indices from the table read back fails the open with
        // both shapes in the message, instead of running against a mismatched schema.
        if (! _infoProducedCalendarModel.equals(_existingProducedCalendarModel)) {
          throw new IllegalStateException("Migration didn't properly handle ProducedCalendarModel(com.jalvatro.sdk.calendar.ProducedCalendarModel).\n"
                  + " Expected:\n" + _infoProducedCalendarModel + "\n"
                  + " Found:\n" + _existingProducedCalendarModel);
        }
        final HashMap<String, TableInfo.Column> _columnsProducedMonthModel = new HashMap<String, TableInfo.Column>(5);
        _columnsProducedMonthModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsProducedMonthModel.put("calendarId", new TableInfo.Column("calendarId", "INTEGER", true, 0));
        _columnsProducedMonthModel.put("month", new TableInfo.Column("month", "INTEGER", true, 0));
        _columnsProducedMonthModel.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0));
        _columnsProducedMonthModel.put("localImage", new TableInfo.Column("localImage", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProducedMonthModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProducedMonthModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProducedMonthModel = new TableInfo("ProducedMonthModel", _columnsProducedMonthModel, _foreignKeysProducedMonthModel, _indicesProducedMonthModel);
        final TableInfo _existingProducedMonthModel = TableInfo.read(_db, "ProducedMonthModel");
        if (! _infoProducedMonthModel.equals(_existingProducedMonthModel)) {
          throw new IllegalStateException("Migration didn't properly handle ProducedMonthModel(com.jalvatro.sdk.calendar.ProducedMonthModel).\n"
                  + " Expected:\n" + _infoProducedMonthModel + "\n"
                  + " Found:\n" + _existingProducedMonthModel);
        }
      }
    }, "702a41c46ce8dcc457eaca4ef302fcb4");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
      .name(configuration.name)
      .callback(_openCallback)
      .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers registered on the tracker are notified when either listed table changes.
    return new InvalidationTracker(this, "ProducedCalendarModel","ProducedMonthModel");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since deleting and vacuuming block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ProducedCalendarModel`");
      _db.execSQL("DELETE FROM `ProducedMonthModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failed delete: the checkpoint copies the write-ahead log into the main
      // file, and VACUUM is skipped while an outer transaction is open because SQLite cannot
      // vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CalendarDao calendarDao() {
    // Double-checked locking: the lock-free read serves the common case, and the second check
    // under the lock stops two threads each building a DAO.
    if (_calendarDao != null) {
      return _calendarDao;
    } else {
      synchronized(this) {
        if(_calendarDao == null) {
          _calendarDao = new CalendarDao_Impl(this);
        }
        return _calendarDao;
      }
    }
  }
}
