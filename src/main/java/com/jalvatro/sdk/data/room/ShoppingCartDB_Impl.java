/*
 * Opens and maintains the database behind ShoppingCartDB, which holds the single ShoppingCartItem
 * table. createOpenHelper gives Room's open helper a delegate that creates, drops and checks that
 * table. The invalidation tracker watches the same table, so observable queries re-run after
 * writes. clearAllTables empties the table and compacts the file, and shoppingDao builds one
 * ShoppingDAO_Impl on first use and returns that same object afterwards.
 */
package com.jalvatro.sdk.data.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.jalvatro.sdk.data.room.dao.ShoppingDAO;
import com.jalvatro.sdk.data.room.dao.ShoppingDAO_Impl;

import java.util.HashMap;
import java.util.HashSet;

/** Written by hand in the shape Room 1.1.1 generates for ShoppingCartDB. */
@SuppressWarnings("unchecked")
public class ShoppingCartDB_Impl extends ShoppingCartDB {
  /**
   * Volatile, so a thread that finds it non-null in shoppingDao's unlocked check also sees the
   * fully built DAO.
   */
  private volatile ShoppingDAO _shoppingDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. The same hash is passed here as the expected identity and is
    // written into room_master_table by createAllTables. RoomOpenHelper compares the two when it
    // opens the file, so a schema change must update all three places together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL, so no field stored here may be null. AUTOINCREMENT on id means
        // SQLite never hands out the id of a deleted item again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ShoppingCartItem` (`extraId` INTEGER NOT NULL, `variantId` INTEGER NOT NULL, `productType` TEXT NOT NULL, `orderThumbImageId` INTEGER NOT NULL, `originCoverImageId` INTEGER NOT NULL, `coverPageImageId` INTEGER NOT NULL, `pageImageIds` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, `price` REAL NOT NULL, `title` TEXT NOT NULL, `privacyType` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"189d89fe9a0565ec8e3c030620d03f52\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the item table is dropped; room_master_table stays, and its row is overwritten when
        // createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `ShoppingCartItem`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // The guard covers a database built with no callbacks; when there are callbacks, they run
        // in the order they were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the tracker set up before the callbacks run, so a callback
        // already works on a tracked database.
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
        // Each Column gives the expected name, type affinity, not-null flag and primary-key
        // position, where 0 means outside the key and only id has 1. No foreign keys or indices
        // are expected, so an index found on disk also fails the check.
        final HashMap<String, TableInfo.Column> _columnsShoppingCartItem = new HashMap<String, TableInfo.Column>(13);
        _columnsShoppingCartItem.put("extraId", new TableInfo.Column("extraId", "INTEGER", true, 0));
        _columnsShoppingCartItem.put("variantId", new TableInfo.Column("variantId", "INTEGER", true, 0));
        _columnsShoppingCartItem.put("productType", new TableInfo.Column("productType", "TEXT", true, 0));
        _columnsShoppingCartItem.put("orderThumbImageId", new TableInfo.Column("orderThumbImageId", "INTEGER", true, 0));
        _columnsShoppingCartItem.put("originCoverImageId", new TableInfo.Column("originCoverImageId", "INTEGER", true, 0));
        _columnsShoppingCartItem.put("coverPageImageId", new TableInfo.Column("coverPageImageId", "INTEGER", true, 0));
        _columnsShoppingCartItem.put("pageImageIds", new TableInfo.Column("pageImageIds", "TEXT", true, 0));
        _columnsShoppingCartItem.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0));
        _columnsShoppingCartItem.put("addedAt", new TableInfo.Column("addedAt", "INTEGER", true, 0));
        _columnsShoppingCartItem.put("price", new TableInfo.Column("price", "REAL", true, 0));
        _columnsShoppingCartItem.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsShoppingCartItem.put("privacyType", new TableInfo.Column("privacyType", "TEXT", true, 0));
        _columnsShoppingCartItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingCartItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppingCartItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppingCartItem = new TableInfo("ShoppingCartItem", _columnsShoppingCartItem, _foreignKeysShoppingCartItem, _indicesShoppingCartItem);
        final TableInfo _existingShoppingCartItem = TableInfo.read(_db, "ShoppingCartItem");
        // TableInfo.read gives the table as it is on disk. Any difference in columns, keys or
        // indices stops the open, and the message shows both shapes.
        if (! _infoShoppingCartItem.equals(_existingShoppingCartItem)) {
          throw new IllegalStateException("Migration didn't properly handle ShoppingCartItem(com.jalvatro.sdk.data.room.entity.ShoppingCartItem).\n"
                  + " Expected:\n" + _infoShoppingCartItem + "\n"
                  + " Found:\n" + _existingShoppingCartItem);
        }
      }
    }, "189d89fe9a0565ec8e3c030620d03f52", "189d89fe9a0565ec8e3c030620d03f52");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Writes to ShoppingCartItem notify observers; a table left out of this list would never
    // refresh LiveData queries.
    return new InvalidationTracker(this, "ShoppingCartItem");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ShoppingCartItem`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if the delete failed. A full WAL checkpoint moves logged pages into the main
      // file, so VACUUM can rebuild it and return the freed space. SQLite refuses VACUUM inside a
      // transaction, so it is skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ShoppingDAO shoppingDao() {
    if (_shoppingDAO != null) {
      return _shoppingDAO;
    } else {
      synchronized(this) {
        // The second check runs under the lock: if two threads both saw null, only one DAO is
        // built and both return it.
        if(_shoppingDAO == null) {
          _shoppingDAO = new ShoppingDAO_Impl(this);
        }
        return _shoppingDAO;
      }
    }
  }
}
