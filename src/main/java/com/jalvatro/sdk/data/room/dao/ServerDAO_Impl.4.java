package com.jalvatro.sdk.data.room.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.jalvatro.sdk.data.model.PublishedAlbumInfo;
import com.jalvatro.sdk.data.model.constants.DecorType;
import com.jalvatro.sdk.data.model.constants.PublishedPageType;
import com.jalvatro.sdk.data.room.DBTypeConverters;
import com.jalvatro.sdk.data.room.entity.server.EditablePage;
import com.jalvatro.sdk.data.room.entity.server.EditableSlot;
import com.jalvatro.sdk.data.room.entity.server.PublishedAlbum;
import com.jalvatro.sdk.data.room.entity.server.PublishedPage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Room DAO that maps PublishedAlbum, PublishedPage, EditablePage and EditableSlot rows to objects
 * by column name, so column order in the tables does not matter but every named column must exist.
 */
public class ServerDAO_Impl extends ServerDAO {

  /**
   * Shared converter for enum-typed text columns and epoch-millisecond dates; each read method
   * routes pageType, type and createdAt through it rather than reading them raw.
   */
  private final DBTypeConverters __dBTypeConverters = new DBTypeConverters();

  /**
   * Every query runs on this database handle; the class never opens or closes it.
   */
  private final RoomDatabase __db;

  @Override
  public PublishedAlbum getPublishedAlbumById(long albumId) {
    // The try/catch around the whole body lets a checked exception from the query or mapping leave
    // a method that declares none, through rethrow$.
    try {
      final String _sql = "select * from PublishedAlbum where id = ? limit 1";
      // Acquired statements come from a shared pool, so each one must be released in the finally
      // block below or the pool slot is never returned.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, albumId);
      final Cursor _cursor = __db.query(_statement);
      try {
        // Column indexes are looked up once before the row loop; a missing column throws
        // IllegalArgumentException here, before any row is read.
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
        final int _cursorIndexOfShareUUID = _cursor.getColumnIndexOrThrow("shareUUID");
        final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
        final int _cursorIndexOfFrontCoverThumbnailUrl = _cursor.getColumnIndexOrThrow("frontCoverThumbnailUrl");
        final int _cursorIndexOfOriginCoverImageUrl = _cursor.getColumnIndexOrThrow("originCoverImageUrl");
        final int _cursorIndexOfCoverPageUrl = _cursor.getColumnIndexOrThrow("coverPageUrl");
        final int _cursorIndexOfIsCurrentUserLiked = _cursor.getColumnIndexOrThrow("isCurrentUserLiked");
        final int _cursorIndexOfIsCurrentUserCommented = _cursor.getColumnIndexOrThrow("isCurrentUserCommented");
        final int _cursorIndexOfViewedCount = _cursor.getColumnIndexOrThrow("viewedCount");
        final int _cursorIndexOfCommentsCount = _cursor.getColumnIndexOrThrow("commentsCount");
        final int _cursorIndexOfPageType = _cursor.getColumnIndexOrThrow("pageType");
        final int _cursorIndexOfPageCount = _cursor.getColumnIndexOrThrow("pageCount");
        final int _cursorIndexOfLikesCount = _cursor.getColumnIndexOrThrow("likesCount");
        final int _cursorIndexOfIsPrintable = _cursor.getColumnIndexOrThrow("isPrintable");
        final int _cursorIndexOfIsEditable = _cursor.getColumnIndexOrThrow("isEditable");
        final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
        final PublishedAlbum _result;
        // The query has "limit 1", so at most one row exists; an empty cursor yields null rather
        // than an exception, and callers must handle a null album.
        if(_cursor.moveToFirst()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          final String _tmpShareUUID;
          _tmpShareUUID = _cursor.getString(_cursorIndexOfShareUUID);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final String _tmpFrontCoverThumbnailUrl;
          _tmpFrontCoverThumbnailUrl = _cursor.getString(_cursorIndexOfFrontCoverThumbnailUrl);
          final String _tmpOriginCoverImageUrl;
          _tmpOriginCoverImageUrl = _cursor.getString(_cursorIndexOfOriginCoverImageUrl);
          final String _tmpCoverPageUrl;
          _tmpCoverPageUrl = _cursor.getString(_cursorIndexOfCoverPageUrl);
          final boolean _tmpIsCurrentUserLiked;
          // SQLite has no boolean type, so flags are stored as integers and any nonzero value
          // reads as true, e.g. 1 or 2 both give true and 0 gives false.
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsCurrentUserLiked);
          _tmpIsCurrentUserLiked = _tmp != 0;
          final boolean _tmpIsCurrentUserCommented;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCurrentUserCommented);
          _tmpIsCurrentUserCommented = _tmp_1 != 0;
          final int _tmpViewedCount;
          _tmpViewedCount = _cursor.getInt(_cursorIndexOfViewedCount);
          final int _tmpCommentsCount;
          _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
          final PublishedPageType _tmpPageType;
          final String _tmp_2;
          // pageType is stored as text and turned into PublishedPageType by the converter; a null
          // column reaches the converter as a null string.
          _tmp_2 = _cursor.getString(_cursorIndexOfPageType);
          _tmpPageType = __dBTypeConverters.string2PublishPageType(_tmp_2);
          final int _tmpPageCount;
          _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
          final int _tmpLikesCount;
          _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
          final boolean _tmpIsPrintable;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsPrintable);
          _tmpIsPrintable = _tmp_3 != 0;
          final boolean _tmpIsEditable;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsEditable);
          _tmpIsEditable = _tmp_4 != 0;
          final Date _tmpCreatedAt;
          final Long _tmp_5;
          // createdAt is checked for NULL first because getLong would return 0 for a NULL column,
          // which would become an epoch-zero Date instead of null.
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dBTypeConverters.long2Date(_tmp_5);
          // Constructor arguments follow PublishedAlbum's parameter order, not the column order;
          // swapping two counts or two strings of the same type would still compile.
          _result = new PublishedAlbum(_tmpId,_tmpUserId,_tmpShareUUID,_tmpTitle,_tmpFrontCoverThumbnailUrl,_tmpOriginCoverImageUrl,_tmpCoverPageUrl,_tmpIsCurrentUserLiked,_tmpIsCurrentUserCommented,_tmpViewedCount,_tmpCommentsCount,_tmpPageType,_tmpPageCount,_tmpLikesCount,_tmpIsPrintable,_tmpIsEditable,_tmpCreatedAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Cursor is closed before the statement goes back to the pool, and both run even when
        // mapping throws.
        _cursor.close();
        _statement.release();
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Same mapping as the id lookup, keyed on shareUUID instead.
   */
  @Override
  public PublishedAlbum getPublishedAlbumByShareUUID(String shareUUID) {
    try {
      final String _sql = "select * from PublishedAlbum where shareUUID = ? limit 1";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      // A null shareUUID is bound as SQL NULL, and "shareUUID = NULL" never matches, so a null
      // argument always returns null.
      if (shareUUID == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, shareUUID);
      }
      final Cursor _cursor = __db.query(_statement);
      try {
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
        final int _cursorIndexOfShareUUID = _cursor.getColumnIndexOrThrow("shareUUID");
        final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
        final int _cursorIndexOfFrontCoverThumbnailUrl = _cursor.getColumnIndexOrThrow("frontCoverThumbnailUrl");
        final int _cursorIndexOfOriginCoverImageUrl = _cursor.getColumnIndexOrThrow("originCoverImageUrl");
        final int _cursorIndexOfCoverPageUrl = _cursor.getColumnIndexOrThrow("coverPageUrl");
        final int _cursorIndexOfIsCurrentUserLiked = _cursor.getColumnIndexOrThrow("isCurrentUserLiked");
        final int _cursorIndexOfIsCurrentUserCommented = _cursor.getColumnIndexOrThrow("isCurrentUserCommented");
        final int _cursorIndexOfViewedCount = _cursor.getColumnIndexOrThrow("viewedCount");
        final int _cursorIndexOfCommentsCount = _cursor.getColumnIndexOrThrow("commentsCount");
        final int _cursorIndexOfPageType = _cursor.getColumnIndexOrThrow("pageType");
        final int _cursorIndexOfPageCount = _cursor.getColumnIndexOrThrow("pageCount");
        final int _cursorIndexOfLikesCount = _cursor.getColumnIndexOrThrow("likesCount");
        final int _cursorIndexOfIsPrintable = _cursor.getColumnIndexOrThrow("isPrintable");
        final int _cursorIndexOfIsEditable = _cursor.getColumnIndexOrThrow("isEditable");
        final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
        final PublishedAlbum _result;
        if(_cursor.moveToFirst()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          final String _tmpShareUUID;
          _tmpShareUUID = _cursor.getString(_cursorIndexOfShareUUID);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final String _tmpFrontCoverThumbnailUrl;
          _tmpFrontCoverThumbnailUrl = _cursor.getString(_cursorIndexOfFrontCoverThumbnailUrl);
          final String _tmpOriginCoverImageUrl;
          _tmpOriginCoverImageUrl = _cursor.getString(_cursorIndexOfOriginCoverImageUrl);
          final String _tmpCoverPageUrl;
          _tmpCoverPageUrl = _cursor.getString(_cursorIndexOfCoverPageUrl);
          final boolean _tmpIsCurrentUserLiked;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsCurrentUserLiked);
          _tmpIsCurrentUserLiked = _tmp != 0;
          final boolean _tmpIsCurrentUserCommented;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCurrentUserCommented);
          _tmpIsCurrentUserCommented = _tmp_1 != 0;
          final int _tmpViewedCount;
          _tmpViewedCount = _cursor.getInt(_cursorIndexOfViewedCount);
          final int _tmpCommentsCount;
          _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
          final PublishedPageType _tmpPageType;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfPageType);
          _tmpPageType = __dBTypeConverters.string2PublishPageType(_tmp_2);
          final int _tmpPageCount;
          _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
          final int _tmpLikesCount;
          _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
          final boolean _tmpIsPrintable;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsPrintable);
          _tmpIsPrintable = _tmp_3 != 0;
          final boolean _tmpIsEditable;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsEditable);
          _tmpIsEditable = _tmp_4 != 0;
          final Date _tmpCreatedAt;
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dBTypeConverters.long2Date(_tmp_5);
          _result = new PublishedAlbum(_tmpId,_tmpUserId,_tmpShareUUID,_tmpTitle,_tmpFrontCoverThumbnailUrl,_tmpOriginCoverImageUrl,_tmpCoverPageUrl,_tmpIsCurrentUserLiked,_tmpIsCurrentUserCommented,_tmpViewedCount,_tmpCommentsCount,_tmpPageType,_tmpPageCount,_tmpLikesCount,_tmpIsPrintable,_tmpIsEditable,_tmpCreatedAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Reads the same PublishedAlbum row as the id lookup but builds the lighter PublishedAlbumInfo,
   * skipping originCoverImageUrl and coverPageUrl.
   */
  @Override
  public PublishedAlbumInfo getPublishedAlbumInfo(long albumId) {
    try {
      final String _sql = "select * from PublishedAlbum where id = ? limit 1";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, albumId);
      final Cursor _cursor = __db.query(_statement);
      try {
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
        final int _cursorIndexOfShareUUID = _cursor.getColumnIndexOrThrow("shareUUID");
        final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
        final int _cursorIndexOfFrontCoverThumbnailUrl = _cursor.getColumnIndexOrThrow("frontCoverThumbnailUrl");
        final int _cursorIndexOfIsCurrentUserLiked = _cursor.getColumnIndexOrThrow("isCurrentUserLiked");
        final int _cursorIndexOfIsCurrentUserCommented = _cursor.getColumnIndexOrThrow("isCurrentUserCommented");
        final int _cursorIndexOfViewedCount = _cursor.getColumnIndexOrThrow("viewedCount");
        final int _cursorIndexOfCommentsCount = _cursor.getColumnIndexOrThrow("commentsCount");
        final int _cursorIndexOfPageType = _cursor.getColumnIndexOrThrow("pageType");
        final int _cursorIndexOfPageCount = _cursor.getColumnIndexOrThrow("pageCount");
        final int _cursorIndexOfLikesCount = _cursor.getColumnIndexOrThrow("likesCount");
        final int _cursorIndexOfIsPrintable = _cursor.getColumnIndexOrThrow("isPrintable");
        final int _cursorIndexOfIsEditable = _cursor.getColumnIndexOrThrow("isEditable");
        final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
        final PublishedAlbumInfo _result;
        if(_cursor.moveToFirst()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          final String _tmpShareUUID;
          _tmpShareUUID = _cursor.getString(_cursorIndexOfShareUUID);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final String _tmpFrontCoverThumbnailUrl;
          _tmpFrontCoverThumbnailUrl = _cursor.getString(_cursorIndexOfFrontCoverThumbnailUrl);
          final boolean _tmpIsCurrentUserLiked;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsCurrentUserLiked);
          _tmpIsCurrentUserLiked = _tmp != 0;
          final boolean _tmpIsCurrentUserCommented;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCurrentUserCommented);
          _tmpIsCurrentUserCommented = _tmp_1 != 0;
          final int _tmpViewedCount;
          _tmpViewedCount = _cursor.getInt(_cursorIndexOfViewedCount);
          final int _tmpCommentsCount;
          _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
          final PublishedPageType _tmpPageType;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfPageType);
          _tmpPageType = __dBTypeConverters.string2PublishPageType(_tmp_2);
          final int _tmpPageCount;
          _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
          final int _tmpLikesCount;
          _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
          final boolean _tmpIsPrintable;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsPrintable);
          _tmpIsPrintable = _tmp_3 != 0;
          final boolean _tmpIsEditable;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsEditable);
          _tmpIsEditable = _tmp_4 != 0;
          final Date _tmpCreatedAt;
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dBTypeConverters.long2Date(_tmp_5);
          // PublishedAlbumInfo takes its arguments in a different order from PublishedAlbum, with
          // shareUUID and title before userId; keep this order matched to its constructor.
          _result = new PublishedAlbumInfo(_tmpId,_tmpShareUUID,_tmpTitle,_tmpUserId,_tmpFrontCoverThumbnailUrl,_tmpViewedCount,_tmpPageCount,_tmpLikesCount,_tmpCommentsCount,_tmpPageType,_tmpIsCurrentUserLiked,_tmpIsCurrentUserCommented,_tmpIsPrintable,_tmpIsEditable,_tmpCreatedAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Returns every page of an album in whatever order SQLite yields, since the query has no ORDER
   * BY; an unknown albumId gives an empty list, never null.
   */
  @Override
  public List<PublishedPage> getPublishedPageListById(long albumId) {
    // This method and the list methods below have no try/catch wrapper, so any exception from them
    // propagates unchanged.
    final String _sql = "select * from PublishedPage where albumId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfAlbumId = _cursor.getColumnIndexOrThrow("albumId");
      final int _cursorIndexOfShareUUID = _cursor.getColumnIndexOrThrow("shareUUID");
      final int _cursorIndexOfPage = _cursor.getColumnIndexOrThrow("page");
      // List is presized to the row count so adding rows never triggers a resize.
      final List<PublishedPage> _result = new ArrayList<PublishedPage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PublishedPage _item;
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final long _tmpAlbumId;
        _tmpAlbumId = _cursor.getLong(_cursorIndexOfAlbumId);
        final String _tmpShareUUID;
        _tmpShareUUID = _cursor.getString(_cursorIndexOfShareUUID);
        final int _tmpPage;
        _tmpPage = _cursor.getInt(_cursorIndexOfPage);
        _item = new PublishedPage(_tmpImageUrl,_tmpText,_tmpAlbumId,_tmpShareUUID,_tmpPage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the editable pages of an album, unordered; an empty list when none match.
   */
  @Override
  public List<EditablePage> getEditablePageList(long albumId) {
    final String _sql = "select * from EditablePage where albumId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAlbumId = _cursor.getColumnIndexOrThrow("albumId");
      final int _cursorIndexOfShareUUID = _cursor.getColumnIndexOrThrow("shareUUID");
      final int _cursorIndexOfTemplatePageLayoutId = _cursor.getColumnIndexOrThrow("templatePageLayoutId");
      final int _cursorIndexOfPage = _cursor.getColumnIndexOrThrow("page");
      final List<EditablePage> _result = new ArrayList<EditablePage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EditablePage _item;
        final long _tmpAlbumId;
        _tmpAlbumId = _cursor.getLong(_cursorIndexOfAlbumId);
        final String _tmpShareUUID;
        _tmpShareUUID = _cursor.getString(_cursorIndexOfShareUUID);
        final long _tmpTemplatePageLayoutId;
        _tmpTemplatePageLayoutId = _cursor.getLong(_cursorIndexOfTemplatePageLayoutId);
        final int _tmpPage;
        _tmpPage = _cursor.getInt(_cursorIndexOfPage);
        _item = new EditablePage(_tmpAlbumId,_tmpShareUUID,_tmpTemplatePageLayoutId,_tmpPage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Slots are filtered by both album and page number, so the same page number in another album
   * never leaks in.
   */
  @Override
  public List<EditableSlot> getEditableSlotList(long albumId, int page) {
    final String _sql = "select * from EditableSlot where albumId = ? and page = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    // Bind indexes are 1-based and follow the order of the "?" markers: albumId first, page
    // second.
    _argIndex = 2;
    // The int page is widened to long for binding, which SQLite compares equal to the stored
    // integer.
    _statement.bindLong(_argIndex, page);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTemplateSlotId = _cursor.getColumnIndexOrThrow("templateSlotId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfPage = _cursor.getColumnIndexOrThrow("page");
      final int _cursorIndexOfAlbumId = _cursor.getColumnIndexOrThrow("albumId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final List<EditableSlot> _result = new ArrayList<EditableSlot>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EditableSlot _item;
        final long _tmpTemplateSlotId;
        _tmpTemplateSlotId = _cursor.getLong(_cursorIndexOfTemplateSlotId);
        final DecorType _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        // type is stored as text and mapped to DecorType by the converter, the same way pageType
        // is handled for albums.
        _tmpType = __dBTypeConverters.string2DecorType(_tmp);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final int _tmpPage;
        _tmpPage = _cursor.getInt(_cursorIndexOfPage);
        final long _tmpAlbumId;
        _tmpAlbumId = _cursor.getLong(_cursorIndexOfAlbumId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item = new EditableSlot(_tmpTemplateSlotId,_tmpType,_tmpText,_tmpImage,_tmpPage,_tmpAlbumId,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


}
