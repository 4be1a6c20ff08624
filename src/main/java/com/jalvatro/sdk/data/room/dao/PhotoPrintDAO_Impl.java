/*
 * Persists PhotoPrintEntity rows whose list of PhotoPrint values is kept in one text column.
 * DBTypeConverters turns the list into that text on write and back into a list on read. Insert and
 * update use OR REPLACE, so conflicts overwrite rather than fail. getPhotoPrint queries once and
 * returns the row or null. getPhotoPrintData returns LiveData that re-runs the same query whenever
 * Room's InvalidationTracker reports a change to the PhotoPrintEntity table.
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

import com.jalvatro.sdk.data.model.PhotoPrint;
import com.jalvatro.sdk.data.room.DBTypeConverters;
import com.jalvatro.sdk.data.room.entity.PhotoPrintEntity;

import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class PhotoPrintDAO_Impl implements PhotoPrintDAO {
  private final RoomDatabase __db;

  /**
   * One converter instance serves both adapters and both reads, turning the list to text and back.
   */
  private final DBTypeConverters __dBTypeConverters = new DBTypeConverters();

  private final EntityInsertionAdapter __insertionAdapterOfPhotoPrintEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPhotoPrintEntity;

  public PhotoPrintDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhotoPrintEntity = new EntityInsertionAdapter<PhotoPrintEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a uniqueness conflict, such as an existing row with the same id,
        // deletes the old row and inserts this one instead of throwing. An id of 0 still becomes
        // NULL through nullif, so SQLite assigns a key.
        return "INSERT OR REPLACE INTO `PhotoPrintEntity`(`photoPrints`,`variantId`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoPrintEntity value) {
        final String _tmp;
        // If the converter returns null, the column is stored as SQL NULL.
        _tmp = __dBTypeConverters.writePhotoPrintList(value.getPhotoPrints());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        stmt.bindLong(2, value.getVariantId());
        stmt.bindLong(3, value.getId());
      }
    };
    this.__updateAdapterOfPhotoPrintEntity = new EntityDeletionOrUpdateAdapter<PhotoPrintEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE settles a uniqueness conflict by removing the other conflicting row
        // rather than aborting.
        return "UPDATE OR REPLACE `PhotoPrintEntity` SET `photoPrints` = ?,`variantId` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoPrintEntity value) {
        final String _tmp;
        _tmp = __dBTypeConverters.writePhotoPrintList(value.getPhotoPrints());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        stmt.bindLong(2, value.getVariantId());
        stmt.bindLong(3, value.getId());
        // Parameters 3 and 4 are both the entity's id, so the id column is rewritten with its own
        // value and the WHERE clause targets that same row.
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public long add(PhotoPrintEntity entity) {
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted or replacing row.
      long _result = __insertionAdapterOfPhotoPrintEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(PhotoPrintEntity entity) {
    __db.beginTransaction();
    try {
      __updateAdapterOfPhotoPrintEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<PhotoPrintEntity> getPhotoPrintData(long id) {
    final String _sql = "select * from PhotoPrintEntity where id = ? limit 1";
    // The statement is bound once per call and kept for the life of the LiveData, because every
    // later compute re-runs it. It is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return new ComputableLiveData<PhotoPrintEntity>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected PhotoPrintEntity compute() {
        // The observer is created and registered on the first compute only, and the field holds
        // it. Since the tracker keeps only a weak reference, this field is what keeps it
        // registered while the LiveData lives.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("PhotoPrintEntity") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Marks the LiveData stale so that compute runs again and emits fresh data after any
              // write to PhotoPrintEntity.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // A new cursor is opened and closed on every compute, while the bound statement is reused.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfPhotoPrints = _cursor.getColumnIndexOrThrow("photoPrints");
          final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variantId");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final PhotoPrintEntity _result;
          if(_cursor.moveToFirst()) {
            final List<PhotoPrint> _tmpPhotoPrints;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPhotoPrints);
            // The raw column text goes to the converter as is; a NULL column reaches it as null.
            _tmpPhotoPrints = __dBTypeConverters.readPhotoPrintList(_tmp);
            final long _tmpVariantId;
            _tmpVariantId = _cursor.getLong(_cursorIndexOfVariantId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result = new PhotoPrintEntity(_tmpPhotoPrints,_tmpVariantId,_tmpId);
          } else {
            // Emits null when no row has the id, including after that row has been removed and the
            // observer has fired.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to the pool only when this object is garbage collected, so the
        // timing is left to the collector.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public PhotoPrintEntity getPhotoPrint(long id) {
    final String _sql = "select * from PhotoPrintEntity where id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // A one-shot read with no observer, so the statement is released right after the cursor
    // closes.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPhotoPrints = _cursor.getColumnIndexOrThrow("photoPrints");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variantId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final PhotoPrintEntity _result;
      if(_cursor.moveToFirst()) {
        final List<PhotoPrint> _tmpPhotoPrints;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPhotoPrints);
        _tmpPhotoPrints = __dBTypeConverters.readPhotoPrintList(_tmp);
        final long _tmpVariantId;
        _tmpVariantId = _cursor.getLong(_cursorIndexOfVariantId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result = new PhotoPrintEntity(_tmpPhotoPrints,_tmpVariantId,_tmpId);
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
