/*
 * Persists PhoneCase rows, each made of four long values (localImageId, produceImageId,
 * thumbnailImageId, variantId) plus the row id. The constructor builds insert, delete and update
 * adapters. addPhoneCase, deletePhoneCase and updatePhoneCase each run one adapter inside a
 * transaction that commits only if the write finishes without throwing. getPhoneCase reads a
 * single row back by id, or returns null.
 */
package com.jalvatro.sdk.data.room.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.jalvatro.sdk.data.room.entity.PhoneCase;

@SuppressWarnings("unchecked")
public class PhoneCaseDAO_Impl extends PhoneCaseDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPhoneCase;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPhoneCase;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPhoneCase;

  public PhoneCaseDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhoneCase = new EntityInsertionAdapter<PhoneCase>(__db) {
      @Override
      public String createQuery() {
        // Only the id passes through nullif, so a PhoneCase with id 0 gets a key assigned by
        // SQLite. The four other columns store 0 as 0, never as NULL.
        return "INSERT OR ABORT INTO `PhoneCase`(`localImageId`,`produceImageId`,`thumbnailImageId`,`variantId`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhoneCase value) {
        // All five values are primitive longs, so no null checks are needed. Binding order must
        // match the column list in createQuery.
        stmt.bindLong(1, value.getLocalImageId());
        stmt.bindLong(2, value.getProduceImageId());
        stmt.bindLong(3, value.getThumbnailImageId());
        stmt.bindLong(4, value.getVariantId());
        stmt.bindLong(5, value.getId());
      }
    };
    this.__deletionAdapterOfPhoneCase = new EntityDeletionOrUpdateAdapter<PhoneCase>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id only; the other four fields of the passed PhoneCase are not
        // consulted.
        return "DELETE FROM `PhoneCase` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhoneCase value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPhoneCase = new EntityDeletionOrUpdateAdapter<PhoneCase>(__db) {
      @Override
      public String createQuery() {
        // The id appears both in SET and in WHERE, and both come from the same getter.
        return "UPDATE OR ABORT `PhoneCase` SET `localImageId` = ?,`produceImageId` = ?,`thumbnailImageId` = ?,`variantId` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhoneCase value) {
        stmt.bindLong(1, value.getLocalImageId());
        stmt.bindLong(2, value.getProduceImageId());
        stmt.bindLong(3, value.getThumbnailImageId());
        stmt.bindLong(4, value.getVariantId());
        // Parameters 5 and 6 carry the same id, so the row keeps its id. A PhoneCase whose id has
        // no row leaves the table unchanged.
        stmt.bindLong(5, value.getId());
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public long addPhoneCase(PhoneCase phoneCase) {
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted row, which is the SQLite-assigned key when the id was 0.
      long _result = __insertionAdapterOfPhoneCase.insertAndReturnId(phoneCase);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If the insert throws, this ends the transaction without the successful flag set, so
      // nothing is committed.
      __db.endTransaction();
    }
  }

  @Override
  public void deletePhoneCase(PhoneCase phoneCase) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfPhoneCase.handle(phoneCase);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePhoneCase(PhoneCase phoneCase) {
    __db.beginTransaction();
    try {
      __updateAdapterOfPhoneCase.handle(phoneCase);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PhoneCase getPhoneCase(long phoneId) {
    final String _sql = "select * from PhoneCase where id = ? limit 1";
    // Pooled statement for one argument; it goes back to the pool in the finally block after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, phoneId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes come from column names, so they stay correct whatever order select * returns the
      // columns in.
      final int _cursorIndexOfLocalImageId = _cursor.getColumnIndexOrThrow("localImageId");
      final int _cursorIndexOfProduceImageId = _cursor.getColumnIndexOrThrow("produceImageId");
      final int _cursorIndexOfThumbnailImageId = _cursor.getColumnIndexOrThrow("thumbnailImageId");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variantId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final PhoneCase _result;
      // Only the first row is read, and when no row has the id the method returns null.
      if(_cursor.moveToFirst()) {
        final long _tmpLocalImageId;
        _tmpLocalImageId = _cursor.getLong(_cursorIndexOfLocalImageId);
        final long _tmpProduceImageId;
        _tmpProduceImageId = _cursor.getLong(_cursorIndexOfProduceImageId);
        final long _tmpThumbnailImageId;
        _tmpThumbnailImageId = _cursor.getLong(_cursorIndexOfThumbnailImageId);
        final long _tmpVariantId;
        _tmpVariantId = _cursor.getLong(_cursorIndexOfVariantId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result = new PhoneCase(_tmpLocalImageId,_tmpProduceImageId,_tmpThumbnailImageId,_tmpVariantId,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
