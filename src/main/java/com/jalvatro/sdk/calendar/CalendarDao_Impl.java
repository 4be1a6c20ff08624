/*
 * Persists calendar and month-image rows through Room and reads back the month images of one
 * calendar. The constructor builds one insertion adapter per entity, each pairing an INSERT OR
 * REPLACE statement with a bind method. Both save methods run their adapter inside a transaction
 * and return the row id of the insert. getAllProducedMonthImagesFor runs a pooled one-argument
 * query and maps each cursor row to a ProducedMonthModel.
 */
package com.jalvatro.sdk.calendar;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class CalendarDao_Impl implements CalendarDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfProducedCalendarModel;

  private final EntityInsertionAdapter __insertionAdapterOfProducedMonthModel;

  public CalendarDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProducedCalendarModel = new EntityInsertionAdapter<ProducedCalendarModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a model whose id is still 0 gets a key from
        // SQLite, while a nonzero id replaces the existing row with that key.
        return "INSERT OR REPLACE INTO `ProducedCalendarModel`(`id`,`year`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProducedCalendarModel value) {
        // Bind indexes are 1-based and follow the column order in createQuery: id at 1, year at 2.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getYear());
      }
    };
    this.__insertionAdapterOfProducedMonthModel = new EntityInsertionAdapter<ProducedMonthModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ProducedMonthModel`(`id`,`calendarId`,`month`,`imageUrl`,`localImage`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProducedMonthModel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCalendarId());
        stmt.bindLong(3, value.getMonth());
        // A null string needs bindNull, so either image column can be left empty, for example a
        // remote URL with no local copy.
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        if (value.getLocalImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocalImage());
        }
      }
    };
  }

  @Override
  public long save(ProducedCalendarModel calendarModel) {
    // setTransactionSuccessful only runs after the insert returns, so if the insert throws,
    // endTransaction rolls it back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfProducedCalendarModel.insertAndReturnId(calendarModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long save(ProducedMonthModel monthImageModel) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfProducedMonthModel.insertAndReturnId(monthImageModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProducedMonthModel> getAllProducedMonthImagesFor(long calendarId) {
    final String _sql = "SELECT * FROM ProducedMonthModel WHERE calendarId == ?";
    // acquire takes a statement from Room's pool sized for one argument; release in the finally
    // block returns it after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, calendarId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once before the loop; a missing column throws
      // IllegalArgumentException rather than reading the wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCalendarId = _cursor.getColumnIndexOrThrow("calendarId");
      final int _cursorIndexOfMonth = _cursor.getColumnIndexOrThrow("month");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
      final int _cursorIndexOfLocalImage = _cursor.getColumnIndexOrThrow("localImage");
      // Capacity is the row count; a calendar with no rows gives an empty list, never null.
      final List<ProducedMonthModel> _result = new ArrayList<ProducedMonthModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProducedMonthModel _item;
        final int _tmpMonth;
        _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        final String _tmpLocalImage;
        _tmpLocalImage = _cursor.getString(_cursorIndexOfLocalImage);
        // The constructor takes only month and the two image strings, so id and calendarId are set
        // afterwards from their own columns.
        _item = new ProducedMonthModel(_tmpMonth,_tmpImageUrl,_tmpLocalImage);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpCalendarId;
        _tmpCalendarId = _cursor.getLong(_cursorIndexOfCalendarId);
        _item.setCalendarId(_tmpCalendarId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
