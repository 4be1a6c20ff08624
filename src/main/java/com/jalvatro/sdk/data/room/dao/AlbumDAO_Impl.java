/*
 * Stores photo albums, their pages and the decorations placed on those pages in a Room-managed
 * SQLite database, and reads them back as entity objects. Writes go through insert, update and
 * delete adapters built once in the constructor, and each write runs in its own transaction. A
 * single DBTypeConverters instance turns enum and Date fields into strings or longs on the way in
 * and back again on the way out. One-shot reads map each cursor row column by column into
 * DiyAlbum, DiyPage or DiyDecor. getPhotos and getPages instead return LiveData that runs its
 * query again whenever a table it watches changes. Pages point at albums through albumId, and
 * decors point at pages through pageId.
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

import com.jalvatro.sdk.data.model.constants.AlbumType;
import com.jalvatro.sdk.data.model.constants.DecorType;
import com.jalvatro.sdk.data.model.constants.DiyImageFitType;
import com.jalvatro.sdk.data.model.constants.PrivacyType;
import com.jalvatro.sdk.data.room.DBTypeConverters;
import com.jalvatro.sdk.data.room.entity.DiyAlbum;
import com.jalvatro.sdk.data.room.entity.DiyDecor;
import com.jalvatro.sdk.data.room.entity.DiyPage;
import com.jalvatro.sdk.ui.album.editor.BookRepo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Implements the abstract AlbumDAO against the RoomDatabase passed to the constructor. Every
 * write, cursor and invalidation observer in this class goes through that one instance.
 */
public class AlbumDAO_Impl extends AlbumDAO {
  /**
   * Provides transactions, cursors and the invalidation tracker. Every adapter below is bound to
   * this same instance, so reads and writes here always reach one database.
   */
  private final RoomDatabase db;

  /**
   * One converter instance is shared by every bind and every read. A value comes back unchanged
   * only if each pair maps back to its input: albumType2String/string2AlbumType,
   * authority2String/string2Authority, decorType2String/string2DecorType,
   * diyImageFitType2String/string2DiyImageFitType and date2Long/long2Date.
   */
  private final DBTypeConverters dbTypeConverters = new DBTypeConverters();

  /**
   * Built once because each adapter reuses a prepared statement for its SQL and only rebinds
   * values on each call. Creating adapters per write would compile the statement again every time.
   */
  private final EntityInsertionAdapter insertionAdapterOfDiyAlbum;

  private final EntityInsertionAdapter insertionAdapterOfDiyPage;

  private final EntityInsertionAdapter insertionAdapterOfDiyDecor;

  /**
   * Delete adapters bind only the primary key. Every other field of the entity passed in is
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter deletionAdapterOfDiyDecor;

  private final EntityDeletionOrUpdateAdapter deletionAdapterOfDiyPage;

  /**
   * Update adapters rewrite every column of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter updateAdapterOfDiyDecor;

  private final EntityDeletionOrUpdateAdapter updateAdapterOfDiyAlbum;

  private final EntityDeletionOrUpdateAdapter updateAdapterOfDiyPage;

  /**
   * The constructor only builds the adapters and runs no SQL. The first statement is prepared when
   * an adapter is first used.
   */
  public AlbumDAO_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfDiyAlbum = new EntityInsertionAdapter<DiyAlbum>(db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL so that SQLite assigns a new row id.
        return "INSERT OR REPLACE INTO `DiyAlbum`(`templateThemeId`,`templatePrintInfoId`,`title`,`variantId`,`type`,`isInsideCover`,`privacyType`,`autoLayout`,`isGutterSafe`,`createdDate`,`frontCoverThumbnailImageId`,`originCoverImageId`,`shareUUID`,`isOrdered`,`coverPageImageId`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Parameter indexes must follow the column list in createQuery: 16 placeholders, with id
      // last so that nullif sees it. For example, a new album with id 0 binds 0 at index 16.
      // SQLite stores a fresh row id such as 12, and addAlbum returns 12.
      @Override
      public void bind(SupportSQLiteStatement stmt, DiyAlbum value) {
        stmt.bindLong(1, value.getTemplateThemeId());
        stmt.bindLong(2, value.getTemplatePrintInfoId());
        // A nullable string needs an explicit bindNull. The title column then holds NULL, which
        // getString returns as null on read.
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        stmt.bindLong(4, value.getVariantId());
        final String _tmp;
        // When the converter yields null, the column is set to NULL instead of calling bindString
        // with a null value.
        _tmp = dbTypeConverters.albumType2String(value.getType());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // Booleans are stored as 1 or 0. The readers below treat any nonzero stored value as true.
        stmt.bindLong(6, value.isInsideCover() ? 1L : 0L);
        final String _tmp_1;
        _tmp_1 = dbTypeConverters.authority2String(value.getPrivacyType());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // autoLayout is read through getAutoLayout rather than an is-prefixed getter, but it is
        // stored as 1 or 0 like the other flags.
        stmt.bindLong(8, value.getAutoLayout() ? 1L : 0L);
        stmt.bindLong(9, value.isGutterSafe() ? 1L : 0L);
        final Long _tmp_2;
        // The Date is written as the Long from date2Long. A null result leaves createdDate NULL,
        // and such rows sort last in the newest-first lists.
        _tmp_2 = dbTypeConverters.date2Long(value.getCreatedDate());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        stmt.bindLong(11, value.getFrontCoverThumbnailImageId());
        stmt.bindLong(12, value.getOriginCoverImageId());
        if (value.getShareUUID() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getShareUUID());
        }
        stmt.bindLong(14, value.isOrdered() ? 1L : 0L);
        stmt.bindLong(15, value.getCoverPageImageId());
        // With the id bound last, 0 means insert a new row. Any other value inserts with that id
        // or, under OR REPLACE, deletes and rewrites the row that already has it. For example, id
        // 7 with an existing row 7 replaces that row and returns 7.
        stmt.bindLong(16, value.getId());
      }
    };
    // Pages use the same insert-or-replace scheme. albumId is bound as a plain long, and nothing
    // in this statement checks that the album exists.
    this.insertionAdapterOfDiyPage = new EntityInsertionAdapter<DiyPage>(db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL so that SQLite assigns a new row id.
        return "INSERT OR REPLACE INTO `DiyPage`(`albumId`,`templatePageLayoutId`,`pageNumber`,`shareImageId`,`printImageId`,`previewImageId`,`textFeatureOff`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiyPage value) {
        stmt.bindLong(1, value.getAlbumId());
        stmt.bindLong(2, value.getTemplatePageLayoutId());
        // pageNumber is the sort key for getDiyPages and getPages. Nothing here keeps it unique
        // within an album.
        stmt.bindLong(3, value.getPageNumber());
        stmt.bindLong(4, value.getShareImageId());
        stmt.bindLong(5, value.getPrintImageId());
        stmt.bindLong(6, value.getPreviewImageId());
        stmt.bindLong(7, value.getTextFeatureOff() ? 1L : 0L);
        // The page id goes last to match nullif(?, 0), so a page created with id 0 gets a new row
        // id back from addDiyPage.
        stmt.bindLong(8, value.getId());
      }
    };
    // Decors follow the same insert-or-replace scheme. pageId and templateSlotId are bound as
    // given, so the caller must already hold the page's real id.
    this.insertionAdapterOfDiyDecor = new EntityInsertionAdapter<DiyDecor>(db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL so that SQLite assigns a new row id.
        return "INSERT OR REPLACE INTO `DiyDecor`(`type`,`templateSlotId`,`pageId`,`imageId`,`text`,`imageFitType`,`rotate`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiyDecor value) {
        // type is bound first because it is the first column listed in the decor insert.
        final String _tmp;
        _tmp = dbTypeConverters.decorType2String(value.getType());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        stmt.bindLong(2, value.getTemplateSlotId());
        stmt.bindLong(3, value.getPageId());
        stmt.bindLong(4, value.getImageId());
        if (value.getText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getText());
        }
        final String _tmp_1;
        // The image fit mode goes through its converter. A null string from it is stored as NULL.
        _tmp_1 = dbTypeConverters.diyImageFitType2String(value.getImageFitType());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        // rotate is bound as a double and read back with getFloat. Widening a float to double and
        // narrowing it back gives the same float, so the angle returns unchanged.
        stmt.bindDouble(7, value.getRotate());
        stmt.bindLong(8, value.getId());
      }
    };
    // Builds the decor delete, which looks at nothing but the id.
    this.deletionAdapterOfDiyDecor = new EntityDeletionOrUpdateAdapter<DiyDecor>(db) {
      @Override
      public String createQuery() {
        // Inserts turn id 0 into a fresh row id, so no row has id 0. Deleting a decor that was
        // never inserted therefore matches nothing and raises no error.
        return "DELETE FROM `DiyDecor` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiyDecor value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Builds the page delete. This statement removes only the DiyPage row; DiyDecor rows whose
    // pageId points at it are not touched here.
    this.deletionAdapterOfDiyPage = new EntityDeletionOrUpdateAdapter<DiyPage>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DiyPage` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiyPage value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // UPDATE OR REPLACE means that if the new values violate a uniqueness constraint, SQLite
    // deletes the conflicting row instead of failing the update.
    this.updateAdapterOfDiyDecor = new EntityDeletionOrUpdateAdapter<DiyDecor>(db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `DiyDecor` SET `type` = ?,`templateSlotId` = ?,`pageId` = ?,`imageId` = ?,`text` = ?,`imageFitType` = ?,`rotate` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiyDecor value) {
        final String _tmp;
        _tmp = dbTypeConverters.decorType2String(value.getType());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        stmt.bindLong(2, value.getTemplateSlotId());
        stmt.bindLong(3, value.getPageId());
        stmt.bindLong(4, value.getImageId());
        if (value.getText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getText());
        }
        final String _tmp_1;
        _tmp_1 = dbTypeConverters.diyImageFitType2String(value.getImageFitType());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        stmt.bindDouble(7, value.getRotate());
        // The id is bound twice: once as the new value and once in the WHERE clause. Because both
        // are the same, an update never moves a row to another id. An id with no row updates
        // nothing and raises no error.
        stmt.bindLong(8, value.getId());
        stmt.bindLong(9, value.getId());
      }
    };
    // Builds the album update, which writes all 16 columns from the entity, including those the
    // caller did not change.
    this.updateAdapterOfDiyAlbum = new EntityDeletionOrUpdateAdapter<DiyAlbum>(db) {
      @Override
      public String createQuery() {
        // There are 17 placeholders: the 16 columns in insert order, then the id again for the
        // WHERE clause.
        return "UPDATE OR REPLACE `DiyAlbum` SET `templateThemeId` = ?,`templatePrintInfoId` = ?,`title` = ?,`variantId` = ?,`type` = ?,`isInsideCover` = ?,`privacyType` = ?,`autoLayout` = ?,`isGutterSafe` = ?,`createdDate` = ?,`frontCoverThumbnailImageId` = ?,`originCoverImageId` = ?,`shareUUID` = ?,`isOrdered` = ?,`coverPageImageId` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiyAlbum value) {
        stmt.bindLong(1, value.getTemplateThemeId());
        stmt.bindLong(2, value.getTemplatePrintInfoId());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        stmt.bindLong(4, value.getVariantId());
        final String _tmp;
        _tmp = dbTypeConverters.albumType2String(value.getType());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        stmt.bindLong(6, value.isInsideCover() ? 1L : 0L);
        final String _tmp_1;
        _tmp_1 = dbTypeConverters.authority2String(value.getPrivacyType());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        stmt.bindLong(8, value.getAutoLayout() ? 1L : 0L);
        stmt.bindLong(9, value.isGutterSafe() ? 1L : 0L);
        final Long _tmp_2;
        _tmp_2 = dbTypeConverters.date2Long(value.getCreatedDate());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        stmt.bindLong(11, value.getFrontCoverThumbnailImageId());
        stmt.bindLong(12, value.getOriginCoverImageId());
        if (value.getShareUUID() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getShareUUID());
        }
        stmt.bindLong(14, value.isOrdered() ? 1L : 0L);
        stmt.bindLong(15, value.getCoverPageImageId());
        // Indexes 16 and 17 both take the album's id, so the row keeps its key while every other
        // column is overwritten.
        stmt.bindLong(16, value.getId());
        stmt.bindLong(17, value.getId());
      }
    };
    // Builds the page update, which rewrites every column of one page, albumId and pageNumber
    // included.
    this.updateAdapterOfDiyPage = new EntityDeletionOrUpdateAdapter<DiyPage>(db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `DiyPage` SET `albumId` = ?,`templatePageLayoutId` = ?,`pageNumber` = ?,`shareImageId` = ?,`printImageId` = ?,`previewImageId` = ?,`textFeatureOff` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiyPage value) {
        stmt.bindLong(1, value.getAlbumId());
        stmt.bindLong(2, value.getTemplatePageLayoutId());
        stmt.bindLong(3, value.getPageNumber());
        stmt.bindLong(4, value.getShareImageId());
        stmt.bindLong(5, value.getPrintImageId());
        stmt.bindLong(6, value.getPreviewImageId());
        stmt.bindLong(7, value.getTextFeatureOff() ? 1L : 0L);
        // The id goes to both the SET and the WHERE clause, so the page keeps its key. Moving a
        // page to another album works only through albumId.
        stmt.bindLong(8, value.getId());
        stmt.bindLong(9, value.getId());
      }
    };
  }

  /**
   * The insert runs in its own transaction. setTransactionSuccessful is reached only if the insert
   * returns without throwing, and endTransaction in finally then commits or rolls back. The value
   * returned is the row id SQLite used, so a 0 id comes back as the newly assigned one.
   */
  @Override
  public long addAlbum(DiyAlbum diyAlbum) {
    db.beginTransaction();
    try {
      long _result = insertionAdapterOfDiyAlbum.insertAndReturnId(diyAlbum);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Decors link to a page through pageId. That link needs the id returned here, not the 0 a new
   * page starts with.
   */
  @Override
  public long addDiyPage(DiyPage diyPage) {
    db.beginTransaction();
    try {
      long _result = insertionAdapterOfDiyPage.insertAndReturnId(diyPage);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Uses the same transaction pattern. The returned id is the one to store on the decor before
   * later calls to updateDecor or deleteDecor, which match on id.
   */
  @Override
  public long addDiyDecor(DiyDecor decor) {
    db.beginTransaction();
    try {
      long _result = insertionAdapterOfDiyDecor.insertAndReturnId(decor);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * handle reports how many rows were affected, but this method discards the count, so callers
   * cannot tell a missing decor from a deleted one.
   */
  @Override
  public void deleteDecor(DiyDecor decor) {
    db.beginTransaction();
    try {
      deletionAdapterOfDiyDecor.handle(decor);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Deletes by id inside its own transaction. An exception from handle skips
   * setTransactionSuccessful, and the finally rolls back.
   */
  @Override
  public void deletePage(DiyPage page) {
    db.beginTransaction();
    try {
      deletionAdapterOfDiyPage.handle(page);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Runs one UPDATE OR REPLACE in a transaction. An entity whose id has no row leaves the table
   * unchanged.
   */
  @Override
  public void updateDecor(DiyDecor decor) {
    db.beginTransaction();
    try {
      updateAdapterOfDiyDecor.handle(decor);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Overwrites every stored column of the album from the passed object. Fields left at default
   * values in that object replace what was stored.
   */
  @Override
  public void updateAlbum(DiyAlbum album) {
    db.beginTransaction();
    try {
      updateAdapterOfDiyAlbum.handle(album);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Rewrites one page row in its own transaction, including pageNumber, which sets its place in
   * the sorted page lists.
   */
  @Override
  public void updatePage(DiyPage page) {
    db.beginTransaction();
    try {
      updateAdapterOfDiyPage.handle(page);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * acquire(_sql, 1) takes a pooled query with room for one argument. The finally closes the
   * cursor and then release() returns the query to the pool. Both run even if mapping throws.
   */
  @Override
  public DiyAlbum getDiyAlbumById(long id) {
    final String _sql = "select * from DiyAlbum where id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are looked up by name once per query, not once per row. A missing column
      // throws IllegalArgumentException, so a renamed column fails here instead of reading the
      // wrong value.
      final int _cursorIndexOfTemplateThemeId = _cursor.getColumnIndexOrThrow("templateThemeId");
      final int _cursorIndexOfTemplatePrintInfoId = _cursor.getColumnIndexOrThrow("templatePrintInfoId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variantId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfIsInsideCover = _cursor.getColumnIndexOrThrow("isInsideCover");
      final int _cursorIndexOfPrivacyType = _cursor.getColumnIndexOrThrow("privacyType");
      final int _cursorIndexOfAutoLayout = _cursor.getColumnIndexOrThrow("autoLayout");
      final int _cursorIndexOfIsGutterSafe = _cursor.getColumnIndexOrThrow("isGutterSafe");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      final int _cursorIndexOfFrontCoverThumbnailImageId = _cursor.getColumnIndexOrThrow("frontCoverThumbnailImageId");
      final int _cursorIndexOfOriginCoverImageId = _cursor.getColumnIndexOrThrow("originCoverImageId");
      final int _cursorIndexOfShareUUID = _cursor.getColumnIndexOrThrow("shareUUID");
      final int _cursorIndexOfIsOrdered = _cursor.getColumnIndexOrThrow("isOrdered");
      final int _cursorIndexOfCoverPageImageId = _cursor.getColumnIndexOrThrow("coverPageImageId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final DiyAlbum _result;
      // moveToFirst is false when no row has this id. The method then returns null rather than
      // throwing, so callers must check for null.
      if(_cursor.moveToFirst()) {
        final long _tmpTemplateThemeId;
        _tmpTemplateThemeId = _cursor.getLong(_cursorIndexOfTemplateThemeId);
        final long _tmpTemplatePrintInfoId;
        _tmpTemplatePrintInfoId = _cursor.getLong(_cursorIndexOfTemplatePrintInfoId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final long _tmpVariantId;
        _tmpVariantId = _cursor.getLong(_cursorIndexOfVariantId);
        final AlbumType _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        // The stored string goes back through the converter that wrote it. A NULL column reaches
        // the converter as a null string.
        _tmpType = dbTypeConverters.string2AlbumType(_tmp);
        final boolean _tmpIsInsideCover;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsInsideCover);
        // Any nonzero stored value counts as true. The writers only ever store 1 or 0.
        _tmpIsInsideCover = _tmp_1 != 0;
        final PrivacyType _tmpPrivacyType;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPrivacyType);
        _tmpPrivacyType = dbTypeConverters.string2Authority(_tmp_2);
        final boolean _tmpAutoLayout;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAutoLayout);
        _tmpAutoLayout = _tmp_3 != 0;
        final boolean _tmpIsGutterSafe;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsGutterSafe);
        _tmpIsGutterSafe = _tmp_4 != 0;
        final Long _tmp_5;
        // getLong cannot return null. The NULL case is checked first so that long2Date receives
        // null instead of a number.
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        final Date _tmpCreatedDate;
        _tmpCreatedDate = dbTypeConverters.long2Date(_tmp_5);
        final long _tmpFrontCoverThumbnailImageId;
        _tmpFrontCoverThumbnailImageId = _cursor.getLong(_cursorIndexOfFrontCoverThumbnailImageId);
        final long _tmpOriginCoverImageId;
        _tmpOriginCoverImageId = _cursor.getLong(_cursorIndexOfOriginCoverImageId);
        final String _tmpShareUUID;
        _tmpShareUUID = _cursor.getString(_cursorIndexOfShareUUID);
        final boolean _tmpIsOrdered;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsOrdered);
        _tmpIsOrdered = _tmp_6 != 0;
        final long _tmpCoverPageImageId;
        _tmpCoverPageImageId = _cursor.getLong(_cursorIndexOfCoverPageImageId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // Arguments follow the DiyAlbum constructor's order, which matches the column list used by
        // the insert.
        _result = new DiyAlbum(_tmpTemplateThemeId,_tmpTemplatePrintInfoId,_tmpTitle,_tmpVariantId,_tmpType,_tmpIsInsideCover,_tmpPrivacyType,_tmpAutoLayout,_tmpIsGutterSafe,_tmpCreatedDate,_tmpFrontCoverThumbnailImageId,_tmpOriginCoverImageId,_tmpShareUUID,_tmpIsOrdered,_tmpCoverPageImageId,_tmpId);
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
  public List<DiyAlbum> getAlbums() {
    // Lists albums newest first. SQLite treats NULL as smaller than any number, so albums with no
    // createdDate come last in this descending order.
    final String _sql = "select * from DiyAlbum order by createdDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfTemplateThemeId = _cursor.getColumnIndexOrThrow("templateThemeId");
      final int _cursorIndexOfTemplatePrintInfoId = _cursor.getColumnIndexOrThrow("templatePrintInfoId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variantId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfIsInsideCover = _cursor.getColumnIndexOrThrow("isInsideCover");
      final int _cursorIndexOfPrivacyType = _cursor.getColumnIndexOrThrow("privacyType");
      final int _cursorIndexOfAutoLayout = _cursor.getColumnIndexOrThrow("autoLayout");
      final int _cursorIndexOfIsGutterSafe = _cursor.getColumnIndexOrThrow("isGutterSafe");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      final int _cursorIndexOfFrontCoverThumbnailImageId = _cursor.getColumnIndexOrThrow("frontCoverThumbnailImageId");
      final int _cursorIndexOfOriginCoverImageId = _cursor.getColumnIndexOrThrow("originCoverImageId");
      final int _cursorIndexOfShareUUID = _cursor.getColumnIndexOrThrow("shareUUID");
      final int _cursorIndexOfIsOrdered = _cursor.getColumnIndexOrThrow("isOrdered");
      final int _cursorIndexOfCoverPageImageId = _cursor.getColumnIndexOrThrow("coverPageImageId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // The list is presized to the row count. With no rows it comes back empty, never null.
      final List<DiyAlbum> _result = new ArrayList<DiyAlbum>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DiyAlbum _item;
        final long _tmpTemplateThemeId;
        _tmpTemplateThemeId = _cursor.getLong(_cursorIndexOfTemplateThemeId);
        final long _tmpTemplatePrintInfoId;
        _tmpTemplatePrintInfoId = _cursor.getLong(_cursorIndexOfTemplatePrintInfoId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final long _tmpVariantId;
        _tmpVariantId = _cursor.getLong(_cursorIndexOfVariantId);
        final AlbumType _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = dbTypeConverters.string2AlbumType(_tmp);
        final boolean _tmpIsInsideCover;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsInsideCover);
        _tmpIsInsideCover = _tmp_1 != 0;
        final PrivacyType _tmpPrivacyType;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPrivacyType);
        _tmpPrivacyType = dbTypeConverters.string2Authority(_tmp_2);
        final boolean _tmpAutoLayout;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAutoLayout);
        _tmpAutoLayout = _tmp_3 != 0;
        final boolean _tmpIsGutterSafe;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsGutterSafe);
        _tmpIsGutterSafe = _tmp_4 != 0;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        final Date _tmpCreatedDate;
        _tmpCreatedDate = dbTypeConverters.long2Date(_tmp_5);
        final long _tmpFrontCoverThumbnailImageId;
        _tmpFrontCoverThumbnailImageId = _cursor.getLong(_cursorIndexOfFrontCoverThumbnailImageId);
        final long _tmpOriginCoverImageId;
        _tmpOriginCoverImageId = _cursor.getLong(_cursorIndexOfOriginCoverImageId);
        final String _tmpShareUUID;
        _tmpShareUUID = _cursor.getString(_cursorIndexOfShareUUID);
        final boolean _tmpIsOrdered;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsOrdered);
        _tmpIsOrdered = _tmp_6 != 0;
        final long _tmpCoverPageImageId;
        _tmpCoverPageImageId = _cursor.getLong(_cursorIndexOfCoverPageImageId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // Each row becomes a new DiyAlbum. The list holds fresh objects that are not tied to the
        // database afterwards.
        _item = new DiyAlbum(_tmpTemplateThemeId,_tmpTemplatePrintInfoId,_tmpTitle,_tmpVariantId,_tmpType,_tmpIsInsideCover,_tmpPrivacyType,_tmpAutoLayout,_tmpIsGutterSafe,_tmpCreatedDate,_tmpFrontCoverThumbnailImageId,_tmpOriginCoverImageId,_tmpShareUUID,_tmpIsOrdered,_tmpCoverPageImageId,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DiyAlbum> getDrafts() {
    // Drafts are the rows whose isOrdered flag was stored as 0, meaning albums written with
    // isOrdered false. They use the same newest-first order and NULL-date placement as getAlbums.
    final String _sql = "select * from DiyAlbum where isOrdered = 0 order by createdDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfTemplateThemeId = _cursor.getColumnIndexOrThrow("templateThemeId");
      final int _cursorIndexOfTemplatePrintInfoId = _cursor.getColumnIndexOrThrow("templatePrintInfoId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variantId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfIsInsideCover = _cursor.getColumnIndexOrThrow("isInsideCover");
      final int _cursorIndexOfPrivacyType = _cursor.getColumnIndexOrThrow("privacyType");
      final int _cursorIndexOfAutoLayout = _cursor.getColumnIndexOrThrow("autoLayout");
      final int _cursorIndexOfIsGutterSafe = _cursor.getColumnIndexOrThrow("isGutterSafe");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      final int _cursorIndexOfFrontCoverThumbnailImageId = _cursor.getColumnIndexOrThrow("frontCoverThumbnailImageId");
      final int _cursorIndexOfOriginCoverImageId = _cursor.getColumnIndexOrThrow("originCoverImageId");
      final int _cursorIndexOfShareUUID = _cursor.getColumnIndexOrThrow("shareUUID");
      final int _cursorIndexOfIsOrdered = _cursor.getColumnIndexOrThrow("isOrdered");
      final int _cursorIndexOfCoverPageImageId = _cursor.getColumnIndexOrThrow("coverPageImageId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final List<DiyAlbum> _result = new ArrayList<DiyAlbum>(_cursor.getCount());
      // The row mapping is identical to getAlbums and getDiyAlbumById. A column change needs the
      // same edit in all three.
      while (_cursor.moveToNext()) {
        final DiyAlbum _item;
        final long _tmpTemplateThemeId;
        _tmpTemplateThemeId = _cursor.getLong(_cursorIndexOfTemplateThemeId);
        final long _tmpTemplatePrintInfoId;
        _tmpTemplatePrintInfoId = _cursor.getLong(_cursorIndexOfTemplatePrintInfoId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final long _tmpVariantId;
        _tmpVariantId = _cursor.getLong(_cursorIndexOfVariantId);
        final AlbumType _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = dbTypeConverters.string2AlbumType(_tmp);
        final boolean _tmpIsInsideCover;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsInsideCover);
        _tmpIsInsideCover = _tmp_1 != 0;
        final PrivacyType _tmpPrivacyType;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPrivacyType);
        _tmpPrivacyType = dbTypeConverters.string2Authority(_tmp_2);
        final boolean _tmpAutoLayout;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAutoLayout);
        _tmpAutoLayout = _tmp_3 != 0;
        final boolean _tmpIsGutterSafe;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsGutterSafe);
        _tmpIsGutterSafe = _tmp_4 != 0;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        final Date _tmpCreatedDate;
        _tmpCreatedDate = dbTypeConverters.long2Date(_tmp_5);
        final long _tmpFrontCoverThumbnailImageId;
        _tmpFrontCoverThumbnailImageId = _cursor.getLong(_cursorIndexOfFrontCoverThumbnailImageId);
        final long _tmpOriginCoverImageId;
        _tmpOriginCoverImageId = _cursor.getLong(_cursorIndexOfOriginCoverImageId);
        final String _tmpShareUUID;
        _tmpShareUUID = _cursor.getString(_cursorIndexOfShareUUID);
        final boolean _tmpIsOrdered;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsOrdered);
        _tmpIsOrdered = _tmp_6 != 0;
        final long _tmpCoverPageImageId;
        _tmpCoverPageImageId = _cursor.getLong(_cursorIndexOfCoverPageImageId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item = new DiyAlbum(_tmpTemplateThemeId,_tmpTemplatePrintInfoId,_tmpTitle,_tmpVariantId,_tmpType,_tmpIsInsideCover,_tmpPrivacyType,_tmpAutoLayout,_tmpIsGutterSafe,_tmpCreatedDate,_tmpFrontCoverThumbnailImageId,_tmpOriginCoverImageId,_tmpShareUUID,_tmpIsOrdered,_tmpCoverPageImageId,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<String>> getPhotos(long albumId) {
    // Walks from the album to its pages, then to their decors whose type is not LOGO, then to the
    // Image rows those decors use, keeping only non-empty originPath values. A decor with a NULL
    // type also drops out, because NULL != 'LOGO' is not true in SQL. Since IN is used, an image
    // placed on three pages still yields one path. Result order is not fixed.
    final String _sql = "select originPath from Image where originPath != '' and id in (select imageId from DiyDecor where type != 'LOGO' and pageId in (select id from DiyPage where albumId = ?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    // The statement is bound once here and reused by every recompute. It is released only in
    // finalize, not after each query.
    return new ComputableLiveData<List<String>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<String> compute() {
        // The observer is created on the first compute and kept in a field, because
        // addWeakObserver holds it only weakly. Without the field it could be collected and
        // updates would stop.
        if (_observer == null) {
          // A write to Image, DiyDecor or DiyPage triggers a recompute even when it concerns
          // another album. The query then runs again and emits a fresh list.
          _observer = new InvalidationTracker.Observer("Image","DiyDecor","DiyPage") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // invalidate marks the value stale so that compute runs again, and observers of the
              // LiveData receive the new list.
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Only the cursor is closed after each run; the statement must survive for later
        // recomputes.
        final Cursor _cursor = db.query(_statement);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // Index 0 is correct because the query selects the single column originPath.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returning the pooled statement here ties its lifetime to this LiveData holder, not to a
        // single query.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<DiyPage> getDiyPages(long albumId) {
    // Pages come back in ascending pageNumber order. Pages with equal numbers come in an order
    // that is not fixed.
    final String _sql = "select * from DiyPage where albumId = ? order by pageNumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfAlbumId = _cursor.getColumnIndexOrThrow("albumId");
      final int _cursorIndexOfTemplatePageLayoutId = _cursor.getColumnIndexOrThrow("templatePageLayoutId");
      final int _cursorIndexOfPageNumber = _cursor.getColumnIndexOrThrow("pageNumber");
      final int _cursorIndexOfShareImageId = _cursor.getColumnIndexOrThrow("shareImageId");
      final int _cursorIndexOfPrintImageId = _cursor.getColumnIndexOrThrow("printImageId");
      final int _cursorIndexOfPreviewImageId = _cursor.getColumnIndexOrThrow("previewImageId");
      final int _cursorIndexOfTextFeatureOff = _cursor.getColumnIndexOrThrow("textFeatureOff");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final List<DiyPage> _result = new ArrayList<DiyPage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DiyPage _item;
        final long _tmpAlbumId;
        _tmpAlbumId = _cursor.getLong(_cursorIndexOfAlbumId);
        final long _tmpTemplatePageLayoutId;
        _tmpTemplatePageLayoutId = _cursor.getLong(_cursorIndexOfTemplatePageLayoutId);
        final int _tmpPageNumber;
        _tmpPageNumber = _cursor.getInt(_cursorIndexOfPageNumber);
        final long _tmpShareImageId;
        _tmpShareImageId = _cursor.getLong(_cursorIndexOfShareImageId);
        final long _tmpPrintImageId;
        _tmpPrintImageId = _cursor.getLong(_cursorIndexOfPrintImageId);
        final long _tmpPreviewImageId;
        _tmpPreviewImageId = _cursor.getLong(_cursorIndexOfPreviewImageId);
        final boolean _tmpTextFeatureOff;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTextFeatureOff);
        _tmpTextFeatureOff = _tmp != 0;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // The DiyPage constructor takes the values in the same order as the page insert's column
        // list.
        _item = new DiyPage(_tmpAlbumId,_tmpTemplatePageLayoutId,_tmpPageNumber,_tmpShareImageId,_tmpPrintImageId,_tmpPreviewImageId,_tmpTextFeatureOff,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Only DiyPage is watched, so edits to decors or images do not refresh this list.
   */
  @Override
  public LiveData<List<BookRepo.Page>> getPages(long albumId) {
    final String _sql = "select * from DiyPage where albumId = ? order by pageNumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    return new ComputableLiveData<List<BookRepo.Page>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<BookRepo.Page> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("DiyPage") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(_statement);
        try {
          // Only four columns are read. The rest of SELECT * is ignored, so BookRepo.Page carries
          // no layout or image ids.
          final int _cursorIndexOfAlbumId = _cursor.getColumnIndexOrThrow("albumId");
          final int _cursorIndexOfPageNumber = _cursor.getColumnIndexOrThrow("pageNumber");
          final int _cursorIndexOfTextFeatureOff = _cursor.getColumnIndexOrThrow("textFeatureOff");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final List<BookRepo.Page> _result = new ArrayList<BookRepo.Page>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BookRepo.Page _item;
            final long _tmpAlbumId;
            _tmpAlbumId = _cursor.getLong(_cursorIndexOfAlbumId);
            final int _tmpPageNumber;
            _tmpPageNumber = _cursor.getInt(_cursorIndexOfPageNumber);
            final boolean _tmpTextFeatureOff;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTextFeatureOff);
            _tmpTextFeatureOff = _tmp != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // BookRepo.Page takes the values as albumId, id, pageNumber, textFeatureOff, which
            // puts id before pageNumber, unlike the table's column order.
            _item = new BookRepo.Page(_tmpAlbumId,_tmpId,_tmpPageNumber,_tmpTextFeatureOff);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in getPhotos, the bound statement stays alive for every recompute and is released
        // only here.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns the page with this id, or null when none exists. The mapping matches getDiyPages row
   * for row.
   */
  @Override
  public DiyPage getDiyPage(long id) {
    final String _sql = "select * from DiyPage where id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfAlbumId = _cursor.getColumnIndexOrThrow("albumId");
      final int _cursorIndexOfTemplatePageLayoutId = _cursor.getColumnIndexOrThrow("templatePageLayoutId");
      final int _cursorIndexOfPageNumber = _cursor.getColumnIndexOrThrow("pageNumber");
      final int _cursorIndexOfShareImageId = _cursor.getColumnIndexOrThrow("shareImageId");
      final int _cursorIndexOfPrintImageId = _cursor.getColumnIndexOrThrow("printImageId");
      final int _cursorIndexOfPreviewImageId = _cursor.getColumnIndexOrThrow("previewImageId");
      final int _cursorIndexOfTextFeatureOff = _cursor.getColumnIndexOrThrow("textFeatureOff");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final DiyPage _result;
      if(_cursor.moveToFirst()) {
        final long _tmpAlbumId;
        _tmpAlbumId = _cursor.getLong(_cursorIndexOfAlbumId);
        final long _tmpTemplatePageLayoutId;
        _tmpTemplatePageLayoutId = _cursor.getLong(_cursorIndexOfTemplatePageLayoutId);
        final int _tmpPageNumber;
        _tmpPageNumber = _cursor.getInt(_cursorIndexOfPageNumber);
        final long _tmpShareImageId;
        _tmpShareImageId = _cursor.getLong(_cursorIndexOfShareImageId);
        final long _tmpPrintImageId;
        _tmpPrintImageId = _cursor.getLong(_cursorIndexOfPrintImageId);
        final long _tmpPreviewImageId;
        _tmpPreviewImageId = _cursor.getLong(_cursorIndexOfPreviewImageId);
        final boolean _tmpTextFeatureOff;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTextFeatureOff);
        _tmpTextFeatureOff = _tmp != 0;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result = new DiyPage(_tmpAlbumId,_tmpTemplatePageLayoutId,_tmpPageNumber,_tmpShareImageId,_tmpPrintImageId,_tmpPreviewImageId,_tmpTextFeatureOff,_tmpId);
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
  public List<DiyDecor> getDecorsForPage(long pageId) {
    // There is no ORDER BY, so the decor order is not fixed. A caller that needs a stable order
    // must sort the list itself.
    final String _sql = "select * from DiyDecor where pageId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pageId);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTemplateSlotId = _cursor.getColumnIndexOrThrow("templateSlotId");
      final int _cursorIndexOfPageId = _cursor.getColumnIndexOrThrow("pageId");
      final int _cursorIndexOfImageId = _cursor.getColumnIndexOrThrow("imageId");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfImageFitType = _cursor.getColumnIndexOrThrow("imageFitType");
      final int _cursorIndexOfRotate = _cursor.getColumnIndexOrThrow("rotate");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final List<DiyDecor> _result = new ArrayList<DiyDecor>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DiyDecor _item;
        final DecorType _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = dbTypeConverters.string2DecorType(_tmp);
        final long _tmpTemplateSlotId;
        _tmpTemplateSlotId = _cursor.getLong(_cursorIndexOfTemplateSlotId);
        final long _tmpPageId;
        _tmpPageId = _cursor.getLong(_cursorIndexOfPageId);
        final long _tmpImageId;
        _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final DiyImageFitType _tmpImageFitType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfImageFitType);
        _tmpImageFitType = dbTypeConverters.string2DiyImageFitType(_tmp_1);
        final float _tmpRotate;
        // The angle was written with bindDouble and is narrowed back to float here.
        _tmpRotate = _cursor.getFloat(_cursorIndexOfRotate);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item = new DiyDecor(_tmpType,_tmpTemplateSlotId,_tmpPageId,_tmpImageId,_tmpText,_tmpImageFitType,_tmpRotate,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the decor that fills one template slot on one page. If several rows share that pair,
   * limit 1 keeps one of them without a defined choice, and with none the result is null.
   */
  @Override
  public DiyDecor getDiyDecor(long pageId, long templateSlot) {
    final String _sql = "select * from DiyDecor where pageId = ? and templateSlotId = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pageId);
    _argIndex = 2;
    // The arguments bind in the order of the placeholders: pageId first, then templateSlot.
    _statement.bindLong(_argIndex, templateSlot);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTemplateSlotId = _cursor.getColumnIndexOrThrow("templateSlotId");
      final int _cursorIndexOfPageId = _cursor.getColumnIndexOrThrow("pageId");
      final int _cursorIndexOfImageId = _cursor.getColumnIndexOrThrow("imageId");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfImageFitType = _cursor.getColumnIndexOrThrow("imageFitType");
      final int _cursorIndexOfRotate = _cursor.getColumnIndexOrThrow("rotate");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final DiyDecor _result;
      if(_cursor.moveToFirst()) {
        final DecorType _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = dbTypeConverters.string2DecorType(_tmp);
        final long _tmpTemplateSlotId;
        _tmpTemplateSlotId = _cursor.getLong(_cursorIndexOfTemplateSlotId);
        final long _tmpPageId;
        _tmpPageId = _cursor.getLong(_cursorIndexOfPageId);
        final long _tmpImageId;
        _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final DiyImageFitType _tmpImageFitType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfImageFitType);
        _tmpImageFitType = dbTypeConverters.string2DiyImageFitType(_tmp_1);
        final float _tmpRotate;
        _tmpRotate = _cursor.getFloat(_cursorIndexOfRotate);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result = new DiyDecor(_tmpType,_tmpTemplateSlotId,_tmpPageId,_tmpImageId,_tmpText,_tmpImageFitType,_tmpRotate,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the decor with this primary key, or null when there is none. Callers can fetch it
   * again after an update to see the stored values.
   */
  @Override
  public DiyDecor getDiyDecorById(long id) {
    final String _sql = "select * from DiyDecor where id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTemplateSlotId = _cursor.getColumnIndexOrThrow("templateSlotId");
      final int _cursorIndexOfPageId = _cursor.getColumnIndexOrThrow("pageId");
      final int _cursorIndexOfImageId = _cursor.getColumnIndexOrThrow("imageId");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfImageFitType = _cursor.getColumnIndexOrThrow("imageFitType");
      final int _cursorIndexOfRotate = _cursor.getColumnIndexOrThrow("rotate");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final DiyDecor _result;
      if(_cursor.moveToFirst()) {
        final DecorType _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = dbTypeConverters.string2DecorType(_tmp);
        final long _tmpTemplateSlotId;
        _tmpTemplateSlotId = _cursor.getLong(_cursorIndexOfTemplateSlotId);
        final long _tmpPageId;
        _tmpPageId = _cursor.getLong(_cursorIndexOfPageId);
        final long _tmpImageId;
        _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final DiyImageFitType _tmpImageFitType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfImageFitType);
        _tmpImageFitType = dbTypeConverters.string2DiyImageFitType(_tmp_1);
        final float _tmpRotate;
        _tmpRotate = _cursor.getFloat(_cursorIndexOfRotate);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // Builds the DiyDecor the same way as getDecorsForPage and getDiyDecor, so all three
        // readers return decors with identical field mapping.
        _result = new DiyDecor(_tmpType,_tmpTemplateSlotId,_tmpPageId,_tmpImageId,_tmpText,_tmpImageFitType,_tmpRotate,_tmpId);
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
