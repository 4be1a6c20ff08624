/*
 * Stores and reads Image rows in an SQLite table through Room. The constructor builds three
 * reusable statement adapters (insert, delete and update), each binding an Image's fields to
 * positional parameters. add, delete, update and getImage each open a transaction and commit it
 * only if setTransactionSuccessful runs before endTransaction. Lookups by id, origin path or
 * server path each run a one-row query and build a new Image from the first row, or return null
 * when nothing matches.
 */
package com.jalvatro.sdk.data.room.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.jalvatro.sdk.data.room.entity.Image;

@SuppressWarnings("unchecked")
public class ImageDAO_Impl extends ImageDAO {
  /**
   * Every adapter and query in this class runs against this database, and each write opens its
   * transactions on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfImage;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfImage;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfImage;

  public ImageDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImage = new EntityInsertionAdapter<Image>(__db) {
      @Override
      public String createQuery() {
        // The id goes through nullif(?, 0), so an Image with id 0 inserts NULL there, while id 7
        // inserts 7. OR ABORT makes a constraint conflict fail this statement with an exception
        // instead of replacing the existing row.
        return "INSERT OR ABORT INTO `Image`(`originPath`,`serverPath`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Image value) {
        // A null path is bound as SQL NULL rather than passed to bindString. Parameter numbers 1
        // to 3 must follow the column order in createQuery.
        if (value.getOriginPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOriginPath());
        }
        if (value.getServerPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getServerPath());
        }
        // The id is a primitive long, so it is always bound; a value of 0 becomes NULL through the
        // nullif in the query.
        stmt.bindLong(3, value.getId());
      }
    };
    this.__deletionAdapterOfImage = new EntityDeletionOrUpdateAdapter<Image>(__db) {
      @Override
      public String createQuery() {
        // The row is matched on id alone, so the path fields of the Image passed in play no part
        // in the delete.
        return "DELETE FROM `Image` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Image value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfImage = new EntityDeletionOrUpdateAdapter<Image>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice: once as the new value and once for the WHERE match. Both come
        // from getId, so the row's id never changes, and an id that matches no row updates
        // nothing.
        return "UPDATE OR ABORT `Image` SET `originPath` = ?,`serverPath` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Image value) {
        if (value.getOriginPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOriginPath());
        }
        if (value.getServerPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getServerPath());
        }
        stmt.bindLong(3, value.getId());
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public long add(Image originImage) {
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row; for an id of 0 this is the key SQLite chose.
      long _result = __insertionAdapterOfImage.insertAndReturnId(originImage);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs even if the insert throws; setTransactionSuccessful is then skipped, so the
      // transaction rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Image image) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfImage.handle(image);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Image image) {
    __db.beginTransaction();
    try {
      __updateAdapterOfImage.handle(image);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Image getImage(String path) {
    __db.beginTransaction();
    try {
      // The superclass body runs inside this transaction, and its result is returned only after
      // the commit.
      Image _result = super.getImage(path);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Image get(long id) {
    final String _sql = "select * from IMAGE where id = ? limit 1";
    // Takes a pooled statement sized for one argument. It must be released in the finally block
    // and never used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name in the select * result, so the table's column order
      // does not matter. A missing column throws.
      final int _cursorIndexOfOriginPath = _cursor.getColumnIndexOrThrow("originPath");
      final int _cursorIndexOfServerPath = _cursor.getColumnIndexOrThrow("serverPath");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final Image _result;
      // With limit 1, at most one row is mapped. An empty result yields null.
      if(_cursor.moveToFirst()) {
        final String _tmpOriginPath;
        _tmpOriginPath = _cursor.getString(_cursorIndexOfOriginPath);
        final String _tmpServerPath;
        _tmpServerPath = _cursor.getString(_cursorIndexOfServerPath);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result = new Image(_tmpOriginPath,_tmpServerPath,_tmpId);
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
  public Image getImageByOriginPath(String path) {
    final String _sql = "select * from IMAGE where originPath = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null path binds NULL, and originPath = NULL is never true in SQL. So a null path always
    // returns null, even if rows with a null originPath exist.
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOriginPath = _cursor.getColumnIndexOrThrow("originPath");
      final int _cursorIndexOfServerPath = _cursor.getColumnIndexOrThrow("serverPath");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final Image _result;
      if(_cursor.moveToFirst()) {
        final String _tmpOriginPath;
        _tmpOriginPath = _cursor.getString(_cursorIndexOfOriginPath);
        final String _tmpServerPath;
        _tmpServerPath = _cursor.getString(_cursorIndexOfServerPath);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result = new Image(_tmpOriginPath,_tmpServerPath,_tmpId);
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
  public Image getImageByServerPath(String serverPath) {
    final String _sql = "select * from IMAGE where serverPath = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with originPath, a null serverPath can never match a row, so the method returns null.
    if (serverPath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverPath);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOriginPath = _cursor.getColumnIndexOrThrow("originPath");
      final int _cursorIndexOfServerPath = _cursor.getColumnIndexOrThrow("serverPath");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final Image _result;
      if(_cursor.moveToFirst()) {
        final String _tmpOriginPath;
        _tmpOriginPath = _cursor.getString(_cursorIndexOfOriginPath);
        final String _tmpServerPath;
        _tmpServerPath = _cursor.getString(_cursorIndexOfServerPath);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result = new Image(_tmpOriginPath,_tmpServerPath,_tmpId);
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
