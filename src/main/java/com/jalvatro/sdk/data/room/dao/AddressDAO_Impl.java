/*
 * Stores Address rows in the `address` table of a Room database and reads them back as Address
 * objects, either once or as LiveData that refreshes itself. Writes go through three statement
 * adapters built in the constructor. Each write method opens a transaction, runs its adapter or
 * the parent's logic, marks success and then ends the transaction, so an exception rolls the
 * change back. Reads acquire a pooled RoomSQLiteQuery, run it, map each cursor row column by
 * column into the twelve-argument Address constructor, then close the cursor and release the
 * query. The LiveData variants keep one query for their whole life and register an observer on
 * `address` at their first compute, so any change to that table reruns the query; they release the
 * query only when finalized.
 */
package com.jalvatro.sdk.data.room.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Concrete implementation of the abstract AddressDAO. Every method works against the one
 * RoomDatabase handed to the constructor and shares only the adapters and converter below between
 * calls.
 */
public class AddressDAO_Impl extends com.jalvatro.sdk.data.room.dao.AddressDAO {
  /**
   * Database on which every query, transaction and adapter in this class is built.
   */
  private final RoomDatabase __db;

  /**
   * The one converter instance used by every bind and read path to map added_at: date2Long on the
   * way in, long2Date on the way out.
   */
  private final com.jalvatro.sdk.data.room.DBTypeConverters __dBTypeConverters = new com.jalvatro.sdk.data.room.DBTypeConverters();

  /**
   * Runs the INSERT OR REPLACE statement for add; built once in the constructor and reused for
   * every call.
   */
  private final EntityInsertionAdapter<com.jalvatro.sdk.data.room.entity.Address> __insertionAdapterOfAddress;

  /**
   * Delete and update each keep their own adapter because their SQL and parameter slots differ.
   */
  private final EntityDeletionOrUpdateAdapter<com.jalvatro.sdk.data.room.entity.Address> __deletionAdapterOfAddress;

  private final EntityDeletionOrUpdateAdapter<com.jalvatro.sdk.data.room.entity.Address> __updateAdapterOfAddress;

  public AddressDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddress = new EntityInsertionAdapter<com.jalvatro.sdk.data.room.entity.Address>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL. When id is an integer primary key, SQLite then
        // picks the next row id itself, while any other id is written as given. With OR REPLACE,
        // an existing row that has the same key is replaced rather than causing a failure.
        return "INSERT OR REPLACE INTO `address`(`name`,`isDefault`,`added_at`,`country`,`province`,`city`,`district`,`street`,`zipcode`,`cellphone`,`line`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, com.jalvatro.sdk.data.room.entity.Address value) {
        // Parameter slots follow the column list of the query above: 1 is name (from
        // getPeopleName), 2 is isDefault, 3 is added_at, 4 to 11 are the text columns in that
        // order, and 12 is id. Each nullable string binds NULL instead of passing null to
        // bindString.
        if (value.getPeopleName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPeopleName());
        }
        final int _tmp;
        // isDefault is stored as an integer, 1 for true and 0 for false. The readers below treat
        // any non-zero value as true.
        _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final Long _tmp_1;
        // A null result from the converter becomes SQL NULL in added_at. getAllData and getAll
        // sort by this column.
        _tmp_1 = __dBTypeConverters.date2Long(value.getAddedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        if (value.getCountry() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountry());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProvince());
        }
        if (value.getCity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCity());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDistrict());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStreet());
        }
        if (value.getZipcode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getZipcode());
        }
        if (value.getCellphone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCellphone());
        }
        if (value.getLine() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLine());
        }
        // Example: a new Address with id 0 binds 0 here, nullif yields NULL, and the row id that
        // add returns is the key the database chose.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__deletionAdapterOfAddress = new EntityDeletionOrUpdateAdapter<com.jalvatro.sdk.data.room.entity.Address>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so the other fields of the passed Address have no effect
        // on which row is removed.
        return "DELETE FROM `address` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, com.jalvatro.sdk.data.room.entity.Address value) {
        // Slot 1 is the id in the WHERE clause. Deleting an id that has no row changes nothing and
        // does not throw.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAddress = new EntityDeletionOrUpdateAdapter<com.jalvatro.sdk.data.room.entity.Address>(__db) {
      @Override
      public String createQuery() {
        // Sets every column, id included, on the row whose id matches. OR REPLACE means a
        // uniqueness clash with another row deletes that other row instead of failing. If no row
        // has this id, nothing is written.
        return "UPDATE OR REPLACE `address` SET `name` = ?,`isDefault` = ?,`added_at` = ?,`country` = ?,`province` = ?,`city` = ?,`district` = ?,`street` = ?,`zipcode` = ?,`cellphone` = ?,`line` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, com.jalvatro.sdk.data.room.entity.Address value) {
        // Slots 1 to 11 bind exactly as in the insert adapter. Slot 12 takes the id as given, with
        // no nullif.
        if (value.getPeopleName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPeopleName());
        }
        final int _tmp;
        _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final Long _tmp_1;
        _tmp_1 = __dBTypeConverters.date2Long(value.getAddedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        if (value.getCountry() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountry());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProvince());
        }
        if (value.getCity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCity());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDistrict());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStreet());
        }
        if (value.getZipcode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getZipcode());
        }
        if (value.getCellphone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCellphone());
        }
        if (value.getLine() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLine());
        }
        // The same id fills both the SET value in slot 12 and the WHERE value in slot 13, so an
        // update never moves a row to a different key.
        stmt.bindLong(12, value.getId());
        stmt.bindLong(13, value.getId());
      }
    };
  }

  @Override
  public long add(com.jalvatro.sdk.data.room.entity.Address address) {
    // Transaction pattern shared by the write methods. setTransactionSuccessful is reached only if
    // the statement did not throw. endTransaction in finally commits when it was reached and rolls
    // back otherwise.
    __db.beginTransaction();
    try {
      // insertAndReturnId executes the bound insert and returns the row id of the row just
      // written.
      long _result = __insertionAdapterOfAddress.insertAndReturnId(address);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(com.jalvatro.sdk.data.room.entity.Address address) {
    __db.beginTransaction();
    try {
      // handle binds this Address and executes the DELETE. Its affected-row count is discarded, so
      // callers cannot tell whether a row existed.
      __deletionAdapterOfAddress.handle(address);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(com.jalvatro.sdk.data.room.entity.Address address) {
    __db.beginTransaction();
    try {
      // handle binds all thirteen slots and executes the UPDATE. As with delete, the affected-row
      // count is not returned.
      __updateAdapterOfAddress.handle(address);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setAsDefault(com.jalvatro.sdk.data.room.entity.Address address) {
    __db.beginTransaction();
    try {
      // The parent's logic runs inside this transaction. Statements it issues on this database
      // therefore commit together, or, if it throws, none of them do.
      super.setAsDefault(address);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public com.jalvatro.sdk.data.room.entity.Address getDefault() {
    // Matches an isDefault of exactly 1, the value the adapters write for true. There is no ORDER
    // BY, so when several rows are flagged, SQLite decides which one is returned.
    final String _sql = "select * from address where isDefault = 1 limit 1";
    // acquire takes a pooled query object sized for 0 bind arguments. The finally block returns it
    // to the pool after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once per query. getColumnIndexOrThrow raises
      // IllegalArgumentException if the result lacks any of these columns.
      final int _cursorIndexOfPeopleName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("isDefault");
      final int _cursorIndexOfAddedAt = _cursor.getColumnIndexOrThrow("added_at");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfStreet = _cursor.getColumnIndexOrThrow("street");
      final int _cursorIndexOfZipcode = _cursor.getColumnIndexOrThrow("zipcode");
      final int _cursorIndexOfCellphone = _cursor.getColumnIndexOrThrow("cellphone");
      final int _cursorIndexOfLine = _cursor.getColumnIndexOrThrow("line");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final com.jalvatro.sdk.data.room.entity.Address _result;
      // moveToFirst is false on an empty result, so the method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpPeopleName;
        _tmpPeopleName = _cursor.getString(_cursorIndexOfPeopleName);
        final boolean _tmpIsDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        // Any non-zero stored value reads as true.
        _tmpIsDefault = _tmp != 0;
        final Long _tmpAddedAt;
        // isNull is checked first because getLong cannot report NULL as a null Long. Keeping the
        // null lets long2Date decide what a missing timestamp becomes.
        if (_cursor.isNull(_cursorIndexOfAddedAt)) {
          _tmpAddedAt = null;
        } else {
          _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
        }
        final Date _tmpAddedAt_1;
        _tmpAddedAt_1 = __dBTypeConverters.long2Date(_tmpAddedAt);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        final String _tmpProvince;
        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        final String _tmpStreet;
        _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
        final String _tmpZipcode;
        _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
        final String _tmpCellphone;
        _tmpCellphone = _cursor.getString(_cursorIndexOfCellphone);
        final String _tmpLine;
        _tmpLine = _cursor.getString(_cursorIndexOfLine);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // Argument order must match the Address constructor: name, isDefault, addedAt, the eight
        // text fields, then id.
        _result = new com.jalvatro.sdk.data.room.entity.Address(_tmpPeopleName,_tmpIsDefault,_tmpAddedAt_1,_tmpCountry,_tmpProvince,_tmpCity,_tmpDistrict,_tmpStreet,_tmpZipcode,_tmpCellphone,_tmpLine,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<com.jalvatro.sdk.data.room.entity.Address> getDefaultData() {
    // The query is acquired once here and reused by every recompute of the LiveData below, so it
    // is not released after each read.
    final String _sql = "select * from address where isDefault = 1 limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData calls compute when the LiveData becomes active and again after each
    // invalidate. getLiveData hands out the observable side.
    return new ComputableLiveData<com.jalvatro.sdk.data.room.entity.Address>() {
      // Held in a field so that the weakly registered observer stays reachable for as long as this
      // ComputableLiveData is.
      private InvalidationTracker.Observer _observer;

      @Override
      protected com.jalvatro.sdk.data.room.entity.Address compute
      () {
        // Registration happens lazily on the first compute and only once; later computes skip it.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("address") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write that touches the address table marks this result stale and schedules
              // another compute, so observers receive the current default address.
              invalidate();
            }
          };
          // With a weak registration, the tracker does not keep the observer alive after this
          // LiveData holder is collected.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Same row mapping as getDefault. Only the cursor is closed in finally, because the query
        // must outlive this call.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfPeopleName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("isDefault");
          final int _cursorIndexOfAddedAt = _cursor.getColumnIndexOrThrow("added_at");
          final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
          final int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
          final int _cursorIndexOfStreet = _cursor.getColumnIndexOrThrow("street");
          final int _cursorIndexOfZipcode = _cursor.getColumnIndexOrThrow("zipcode");
          final int _cursorIndexOfCellphone = _cursor.getColumnIndexOrThrow("cellphone");
          final int _cursorIndexOfLine = _cursor.getColumnIndexOrThrow("line");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final com.jalvatro.sdk.data.room.entity.Address _result;
          if(_cursor.moveToFirst()) {
            final String _tmpPeopleName;
            _tmpPeopleName = _cursor.getString(_cursorIndexOfPeopleName);
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp != 0;
            final Long _tmpAddedAt;
            if (_cursor.isNull(_cursorIndexOfAddedAt)) {
              _tmpAddedAt = null;
            } else {
              _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
            }
            final Date _tmpAddedAt_1;
            _tmpAddedAt_1 = __dBTypeConverters.long2Date(_tmpAddedAt);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            final String _tmpProvince;
            _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpDistrict;
            _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
            final String _tmpStreet;
            _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            final String _tmpZipcode;
            _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
            final String _tmpCellphone;
            _tmpCellphone = _cursor.getString(_cursorIndexOfCellphone);
            final String _tmpLine;
            _tmpLine = _cursor.getString(_cursorIndexOfLine);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result = new com.jalvatro.sdk.data.room.entity.Address(_tmpPeopleName,_tmpIsDefault,_tmpAddedAt_1,_tmpCountry,_tmpProvince,_tmpCity,_tmpDistrict,_tmpStreet,_tmpZipcode,_tmpCellphone,_tmpLine,_tmpId);
          } else {
            // When no row is flagged as default, null is the value delivered to observers.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query is released only when this object is finalized, since any earlier
        // release would break a later recompute.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<com.jalvatro.sdk.data.room.entity.Address>> getAllData() {
    // Ascending by added_at. SQLite places rows whose added_at is NULL before all others.
    final String _sql = "select * from address order by added_at";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<com.jalvatro.sdk.data.room.entity.Address>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<com.jalvatro.sdk.data.room.entity.Address> compute
      () {
        if (_observer == null) {
          // Same lazy, weakly registered table observer as in getDefaultData. Any change to
          // address reruns the full-list query.
          _observer = new InvalidationTracker.Observer("address") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfPeopleName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("isDefault");
          final int _cursorIndexOfAddedAt = _cursor.getColumnIndexOrThrow("added_at");
          final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
          final int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
          final int _cursorIndexOfStreet = _cursor.getColumnIndexOrThrow("street");
          final int _cursorIndexOfZipcode = _cursor.getColumnIndexOrThrow("zipcode");
          final int _cursorIndexOfCellphone = _cursor.getColumnIndexOrThrow("cellphone");
          final int _cursorIndexOfLine = _cursor.getColumnIndexOrThrow("line");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          // The list is presized to the row count. An empty table yields an empty list, never
          // null.
          final List<com.jalvatro.sdk.data.room.entity.Address> _result = new ArrayList<com.jalvatro.sdk.data.room.entity.Address>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once, in query
          // order.
          while(_cursor.moveToNext()) {
            final com.jalvatro.sdk.data.room.entity.Address _item;
            final String _tmpPeopleName;
            _tmpPeopleName = _cursor.getString(_cursorIndexOfPeopleName);
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp != 0;
            final Long _tmpAddedAt;
            if (_cursor.isNull(_cursorIndexOfAddedAt)) {
              _tmpAddedAt = null;
            } else {
              _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
            }
            final Date _tmpAddedAt_1;
            _tmpAddedAt_1 = __dBTypeConverters.long2Date(_tmpAddedAt);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            final String _tmpProvince;
            _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpDistrict;
            _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
            final String _tmpStreet;
            _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            final String _tmpZipcode;
            _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
            final String _tmpCellphone;
            _tmpCellphone = _cursor.getString(_cursorIndexOfCellphone);
            final String _tmpLine;
            _tmpLine = _cursor.getString(_cursorIndexOfLine);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new com.jalvatro.sdk.data.room.entity.Address(_tmpPeopleName,_tmpIsDefault,_tmpAddedAt_1,_tmpCountry,_tmpProvince,_tmpCity,_tmpDistrict,_tmpStreet,_tmpZipcode,_tmpCellphone,_tmpLine,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only on finalization, for the same reason as in getDefaultData.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<com.jalvatro.sdk.data.room.entity.Address> getAll() {
    // One-shot counterpart of getAllData with the same ordering. It runs the query immediately on
    // the calling thread and returns a list that will not refresh.
    final String _sql = "select * from address order by added_at";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPeopleName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("isDefault");
      final int _cursorIndexOfAddedAt = _cursor.getColumnIndexOrThrow("added_at");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfStreet = _cursor.getColumnIndexOrThrow("street");
      final int _cursorIndexOfZipcode = _cursor.getColumnIndexOrThrow("zipcode");
      final int _cursorIndexOfCellphone = _cursor.getColumnIndexOrThrow("cellphone");
      final int _cursorIndexOfLine = _cursor.getColumnIndexOrThrow("line");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // Presized list; an empty table gives an empty list.
      final List<com.jalvatro.sdk.data.room.entity.Address> _result = new ArrayList<com.jalvatro.sdk.data.room.entity.Address>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final com.jalvatro.sdk.data.room.entity.Address _item;
        final String _tmpPeopleName;
        _tmpPeopleName = _cursor.getString(_cursorIndexOfPeopleName);
        final boolean _tmpIsDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp != 0;
        final Long _tmpAddedAt;
        if (_cursor.isNull(_cursorIndexOfAddedAt)) {
          _tmpAddedAt = null;
        } else {
          _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
        }
        final Date _tmpAddedAt_1;
        _tmpAddedAt_1 = __dBTypeConverters.long2Date(_tmpAddedAt);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        final String _tmpProvince;
        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        final String _tmpStreet;
        _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
        final String _tmpZipcode;
        _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
        final String _tmpCellphone;
        _tmpCellphone = _cursor.getString(_cursorIndexOfCellphone);
        final String _tmpLine;
        _tmpLine = _cursor.getString(_cursorIndexOfLine);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item = new com.jalvatro.sdk.data.room.entity.Address(_tmpPeopleName,_tmpIsDefault,_tmpAddedAt_1,_tmpCountry,_tmpProvince,_tmpCity,_tmpDistrict,_tmpStreet,_tmpZipcode,_tmpCellphone,_tmpLine,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query goes back, and both happen even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public com.jalvatro.sdk.data.room.entity.Address getAddress(long id) {
    // limit 1 stops after the first match. The id is bound as a parameter rather than spliced into
    // the SQL text.
    final String _sql = "select * from address where id = ? limit 1";
    // Pooled query sized for one argument. Bind indexes start at 1, so _argIndex 1 is the single ?
    // placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPeopleName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("isDefault");
      final int _cursorIndexOfAddedAt = _cursor.getColumnIndexOrThrow("added_at");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfStreet = _cursor.getColumnIndexOrThrow("street");
      final int _cursorIndexOfZipcode = _cursor.getColumnIndexOrThrow("zipcode");
      final int _cursorIndexOfCellphone = _cursor.getColumnIndexOrThrow("cellphone");
      final int _cursorIndexOfLine = _cursor.getColumnIndexOrThrow("line");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final com.jalvatro.sdk.data.room.entity.Address _result;
      // An id with no row gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpPeopleName;
        _tmpPeopleName = _cursor.getString(_cursorIndexOfPeopleName);
        final boolean _tmpIsDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp != 0;
        final Long _tmpAddedAt;
        if (_cursor.isNull(_cursorIndexOfAddedAt)) {
          _tmpAddedAt = null;
        } else {
          _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
        }
        final Date _tmpAddedAt_1;
        _tmpAddedAt_1 = __dBTypeConverters.long2Date(_tmpAddedAt);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        final String _tmpProvince;
        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        final String _tmpStreet;
        _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
        final String _tmpZipcode;
        _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
        final String _tmpCellphone;
        _tmpCellphone = _cursor.getString(_cursorIndexOfCellphone);
        final String _tmpLine;
        _tmpLine = _cursor.getString(_cursorIndexOfLine);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result = new com.jalvatro.sdk.data.room.entity.Address(_tmpPeopleName,_tmpIsDefault,_tmpAddedAt_1,_tmpCountry,_tmpProvince,_tmpCity,_tmpDistrict,_tmpStreet,_tmpZipcode,_tmpCellphone,_tmpLine,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<com.jalvatro.sdk.data.room.entity.Address> getAddressData(long id) {
    // The id is bound once here, so this LiveData watches that one id for its whole lifetime.
    final String _sql = "select * from address where id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return new ComputableLiveData<com.jalvatro.sdk.data.room.entity.Address>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected com.jalvatro.sdk.data.room.entity.Address compute
      () {
        // The observer watches the whole address table, so a write to any address, not only this
        // id, triggers a requery.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("address") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfPeopleName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("isDefault");
          final int _cursorIndexOfAddedAt = _cursor.getColumnIndexOrThrow("added_at");
          final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
          final int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
          final int _cursorIndexOfStreet = _cursor.getColumnIndexOrThrow("street");
          final int _cursorIndexOfZipcode = _cursor.getColumnIndexOrThrow("zipcode");
          final int _cursorIndexOfCellphone = _cursor.getColumnIndexOrThrow("cellphone");
          final int _cursorIndexOfLine = _cursor.getColumnIndexOrThrow("line");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final com.jalvatro.sdk.data.room.entity.Address _result;
          if(_cursor.moveToFirst()) {
            final String _tmpPeopleName;
            _tmpPeopleName = _cursor.getString(_cursorIndexOfPeopleName);
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp != 0;
            final Long _tmpAddedAt;
            if (_cursor.isNull(_cursorIndexOfAddedAt)) {
              _tmpAddedAt = null;
            } else {
              _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
            }
            final Date _tmpAddedAt_1;
            _tmpAddedAt_1 = __dBTypeConverters.long2Date(_tmpAddedAt);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            final String _tmpProvince;
            _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpDistrict;
            _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
            final String _tmpStreet;
            _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            final String _tmpZipcode;
            _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
            final String _tmpCellphone;
            _tmpCellphone = _cursor.getString(_cursorIndexOfCellphone);
            final String _tmpLine;
            _tmpLine = _cursor.getString(_cursorIndexOfLine);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result = new com.jalvatro.sdk.data.room.entity.Address(_tmpPeopleName,_tmpIsDefault,_tmpAddedAt_1,_tmpCountry,_tmpProvince,_tmpCity,_tmpDistrict,_tmpStreet,_tmpZipcode,_tmpCellphone,_tmpLine,_tmpId);
          } else {
            // Null is delivered if the row with this id is missing or has been deleted since the
            // last compute.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released at finalization, as in the other LiveData methods.
        _statement.release();
      }
    }.getLiveData();
  }
}
