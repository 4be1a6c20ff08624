/*
 * Room database implementation for the single address table. createOpenHelper builds the SQLite
 * helper, whose delegate creates, drops and checks the table. The invalidation tracker watches
 * address, clearAllTables empties it, and addressDao hands out one DAO that is made on first use.
 * Room calls createOpenHelper and createInvalidationTracker while the database is being built;
 * calls to the DAO and to clearAllTables come from app code afterwards.
 */
package com.jalvatro.sdk.data.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.jalvatro.sdk.data.room.dao.AddressDAO;
import com.jalvatro.sdk.data.room.dao.AddressDAO_Impl;

import java.util.HashMap;
import java.util.HashSet;

/** Written by hand in the shape Room 1.1.1 generates for AddressDB. */
@SuppressWarnings("unchecked")
public class AddressDB_Impl extends AddressDB {
  /**
   * volatile, so a DAO assigned under the lock in addressDao is seen fully built by threads that
   * read the field without the lock.
   */
  private volatile AddressDAO _addressDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 is the schema version. RoomOpenHelper compares the hash strings with the
    // one stored in the file to tell whether that file matches this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite never reuses the id of a deleted row.
        // Every other column is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `address` (`name` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `added_at` INTEGER NOT NULL, `country` TEXT NOT NULL, `province` TEXT NOT NULL, `city` TEXT NOT NULL, `district` TEXT NOT NULL, `street` TEXT NOT NULL, `zipcode` TEXT NOT NULL, `cellphone` TEXT NOT NULL, `line` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ee469a225fd8da9ef14df38830fb9a43\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only address is dropped; room_master_table stays.
        _db.execSQL("DROP TABLE IF EXISTS `address`");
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
        // mDatabase is set first, so the invalidation tracker starts against this open database
        // before any app callback sees it.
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
        // Describes the table the entity expects. In each Column the boolean marks NOT NULL, and
        // the last number is the column's place in the primary key, where 0 means it is not part
        // of the key; only id has 1.
        final HashMap<String, TableInfo.Column> _columnsAddress = new HashMap<String, TableInfo.Column>(12);
        _columnsAddress.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsAddress.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0));
        _columnsAddress.put("added_at", new TableInfo.Column("added_at", "INTEGER", true, 0));
        _columnsAddress.put("country", new TableInfo.Column("country", "TEXT", true, 0));
        _columnsAddress.put("province", new TableInfo.Column("province", "TEXT", true, 0));
        _columnsAddress.put("city", new TableInfo.Column("city", "TEXT", true, 0));
        _columnsAddress.put("district", new TableInfo.Column("district", "TEXT", true, 0));
        _columnsAddress.put("street", new TableInfo.Column("street", "TEXT", true, 0));
        _columnsAddress.put("zipcode", new TableInfo.Column("zipcode", "TEXT", true, 0));
        _columnsAddress.put("cellphone", new TableInfo.Column("cellphone", "TEXT", true, 0));
        _columnsAddress.put("line", new TableInfo.Column("line", "TEXT", true, 0));
        _columnsAddress.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddress = new TableInfo("address", _columnsAddress, _foreignKeysAddress, _indicesAddress);
        final TableInfo _existingAddress = TableInfo.read(_db, "address");
        // Any difference from the table on disk in columns, types, nullability or keys throws. A
        // migration that leaves the table in another shape therefore stops the open.
        if (! _infoAddress.equals(_existingAddress)) {
          throw new IllegalStateException("Migration didn't properly handle address(com.jalvatro.sdk.data.room.entity.Address).\n"
                  + " Expected:\n" + _infoAddress + "\n"
                  + " Found:\n" + _existingAddress);
        }
      }
    }, "ee469a225fd8da9ef14df38830fb9a43", "ee469a225fd8da9ef14df38830fb9a43");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observed queries on address are told to run again after writes to that table.
    return new InvalidationTracker(this, "address");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `address`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint and the VACUUM shrink the file once the transaction has ended. VACUUM
      // is skipped while an outer transaction is still open, because SQLite refuses to run it
      // inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AddressDAO addressDao() {
    // The unlocked read serves the usual case once the DAO exists, and the check repeated under
    // the lock keeps two threads from each creating a DAO.
    if (_addressDAO != null) {
      return _addressDAO;
    } else {
      synchronized(this) {
        if(_addressDAO == null) {
          _addressDAO = new AddressDAO_Impl(this);
        }
        return _addressDAO;
      }
    }
  }
}
