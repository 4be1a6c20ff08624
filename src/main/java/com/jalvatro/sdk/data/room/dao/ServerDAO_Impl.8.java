package com.jalvatro.sdk.data.room.dao;

import android.arch.paging.DataSource;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.paging.LimitOffsetDataSource;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;
import android.support.v4.util.ArrayMap;

import com.jalvatro.sdk.data.model.RecommendAlbumInfo;
import com.jalvatro.sdk.data.model.ServerNotificationInfo;
import com.jalvatro.sdk.data.model.ServerOrderLineItemInfo;
import com.jalvatro.sdk.data.model.constants.NotificationType;
import com.jalvatro.sdk.data.room.DBTypeConverters;
import com.jalvatro.sdk.data.room.entity.server.RecommendAlbum;
import com.jalvatro.sdk.data.room.entity.server.ServerAddress;
import com.jalvatro.sdk.data.room.entity.server.ServerComment;
import com.jalvatro.sdk.data.room.entity.server.ServerNotification;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Room-style DAO over a RoomDatabase. Every query method binds arguments to a pooled
 * RoomSQLiteQuery and maps cursor columns by name into model objects. Missing columns throw from
 * getColumnIndexOrThrow.
 */
@SuppressWarnings("unchecked")
public class ServerDAO_Impl extends ServerDAO {
  private final RoomDatabase __db;

  /**
   * Maps NotificationType to and from its stored string form, and Date to and from a nullable
   * epoch long, for ServerNotification rows.
   */
  private final DBTypeConverters __dBTypeConverters = new DBTypeConverters();

  /**
   * Returns the first address matching both lines, or null when none does. A null argument binds
   * SQL NULL, and "= NULL" never matches in SQLite, so such a call always returns null.
   */
  @Override
  public ServerAddress getServerAddress(final String address1, final String address2) {
    final String _sql = "select * from ServerAddress where address1 = ? and address2 = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (address1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address1);
    }
    _argIndex = 2;
    if (address2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address2);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAddress1 = _cursor.getColumnIndexOrThrow("address1");
      final int _cursorIndexOfAddress2 = _cursor.getColumnIndexOrThrow("address2");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfZipcode = _cursor.getColumnIndexOrThrow("zipcode");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final ServerAddress _result;
      // Only the first row is read. The limit 1 means at most one row comes back anyway.
      if(_cursor.moveToFirst()) {
        final String _tmpAddress1;
        _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
        final String _tmpAddress2;
        _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final String _tmpZipcode;
        _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result = new ServerAddress(_tmpAddress1,_tmpAddress2,_tmpCity,_tmpState,_tmpZipcode,_tmpId);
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
   * Pages RecommendAlbumInfo rows ordered by index, ascending.
   */
  @Override
  public DataSource.Factory<Integer, RecommendAlbumInfo> getRecommendAlbumSource() {
    // index is a reserved word in SQL, so it must stay backticked in every query that names it.
    final String _sql = "select * from RecommendAlbum order by `index` asc";
    // The statement is acquired once per factory call. Every DataSource created from this factory
    // reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, RecommendAlbumInfo>() {
      @Override
      public LimitOffsetDataSource<RecommendAlbumInfo> create() {
        // false means the page loads do not run in a transaction. "RecommendAlbum" is the table
        // watched for invalidation, so writes to it make the paged list reload.
        return new LimitOffsetDataSource<RecommendAlbumInfo>(__db, _statement, false, "RecommendAlbum") {
          @Override
          protected List<RecommendAlbumInfo> convertRows(Cursor cursor) {
            final int _cursorIndexOfShareUUID = cursor.getColumnIndexOrThrow("shareUUID");
            final int _cursorIndexOfTitle = cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfOriginCoverImage = cursor.getColumnIndexOrThrow("originCoverImage");
            // Pre-sizes the list to the rows in this page, since every row becomes one item.
            final List<RecommendAlbumInfo> _result = new ArrayList<RecommendAlbumInfo>(cursor.getCount());
            while(cursor.moveToNext()) {
              final RecommendAlbumInfo _item;
              final String _tmpShareUUID;
              _tmpShareUUID = cursor.getString(_cursorIndexOfShareUUID);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final String _tmpOriginCoverImage;
              _tmpOriginCoverImage = cursor.getString(_cursorIndexOfOriginCoverImage);
              _item = new RecommendAlbumInfo(_tmpShareUUID,_tmpTitle,_tmpOriginCoverImage);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns the album stored at the given index, or null if none.
   */
  @Override
  public RecommendAlbum getRecommendAlbum(final long index) {
    final String _sql = "select * from RecommendAlbum where `index` = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, index);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("index");
      final int _cursorIndexOfShareUUID = _cursor.getColumnIndexOrThrow("shareUUID");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfOriginCoverImage = _cursor.getColumnIndexOrThrow("originCoverImage");
      final RecommendAlbum _result;
      if(_cursor.moveToFirst()) {
        final long _tmpIndex;
        _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
        final String _tmpShareUUID;
        _tmpShareUUID = _cursor.getString(_cursorIndexOfShareUUID);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpOriginCoverImage;
        _tmpOriginCoverImage = _cursor.getString(_cursorIndexOfOriginCoverImage);
        _result = new RecommendAlbum(_tmpIndex,_tmpShareUUID,_tmpTitle,_tmpOriginCoverImage);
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
  public List<RecommendAlbum> getAllRecommendedAlbumList() {
    // There is no order by, so the order of the returned list is whatever SQLite yields. Callers
    // that need the index order should use the paged source or sort.
    final String _sql = "select * from RecommendAlbum";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("index");
      final int _cursorIndexOfShareUUID = _cursor.getColumnIndexOrThrow("shareUUID");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfOriginCoverImage = _cursor.getColumnIndexOrThrow("originCoverImage");
      final List<RecommendAlbum> _result = new ArrayList<RecommendAlbum>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecommendAlbum _item;
        final long _tmpIndex;
        _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
        final String _tmpShareUUID;
        _tmpShareUUID = _cursor.getString(_cursorIndexOfShareUUID);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpOriginCoverImage;
        _tmpOriginCoverImage = _cursor.getString(_cursorIndexOfOriginCoverImage);
        _item = new RecommendAlbum(_tmpIndex,_tmpShareUUID,_tmpTitle,_tmpOriginCoverImage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the notification with this id, or null when absent.
   */
  @Override
  public ServerNotification getServerNotification(final long id) {
    final String _sql = "select * from ServerNotification where id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfAlbumId = _cursor.getColumnIndexOrThrow("albumId");
      final int _cursorIndexOfRead = _cursor.getColumnIndexOrThrow("read");
      final int _cursorIndexOfCreateAt = _cursor.getColumnIndexOrThrow("createAt");
      final ServerNotification _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final NotificationType _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = __dBTypeConverters.string2NotificationType(_tmp);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpAlbumId;
        _tmpAlbumId = _cursor.getLong(_cursorIndexOfAlbumId);
        final boolean _tmpRead;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRead);
        // read is stored as an integer. Any nonzero value counts as true, so 1 and 2 both read as
        // read.
        _tmpRead = _tmp_1 != 0;
        final Date _tmpCreateAt;
        final Long _tmp_2;
        // A NULL createAt is passed to the converter as null rather than read as 0. getLong on
        // NULL would give 0 and turn a missing date into the epoch.
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreateAt);
        }
        _tmpCreateAt = __dBTypeConverters.long2Date(_tmp_2);
        _result = new ServerNotification(_tmpId,_tmpType,_tmpContent,_tmpTitle,_tmpUserId,_tmpAlbumId,_tmpRead,_tmpCreateAt);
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
   * Pages notifications of one type, newest first. A null type, or one the converter maps to null,
   * binds NULL and matches no rows.
   */
  @Override
  public DataSource.Factory<Integer, ServerNotificationInfo> getServerNotificationInfoDataSourceBy(
      final NotificationType type) {
    // The order by createAt desc keeps limit/offset pages consistent between loads. Without an
    // order, offsets could skip or repeat rows.
    final String _sql = "select * from ServerNotification where type = ? order by createAt desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __dBTypeConverters.notificationType2String(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return new DataSource.Factory<Integer, ServerNotificationInfo>() {
      @Override
      public LimitOffsetDataSource<ServerNotificationInfo> create() {
        // Invalidation is tied to the ServerNotification table only.
        return new LimitOffsetDataSource<ServerNotificationInfo>(__db, _statement, false, "ServerNotification") {
          @Override
          protected List<ServerNotificationInfo> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfContent = cursor.getColumnIndexOrThrow("content");
            final int _cursorIndexOfTitle = cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfUserId = cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfRead = cursor.getColumnIndexOrThrow("read");
            final int _cursorIndexOfCreateAt = cursor.getColumnIndexOrThrow("createAt");
            final List<ServerNotificationInfo> _result = new ArrayList<ServerNotificationInfo>(cursor.getCount());
            while(cursor.moveToNext()) {
              final ServerNotificationInfo _item;
              final long _tmpId;
              _tmpId = cursor.getLong(_cursorIndexOfId);
              final NotificationType _tmpType;
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfType);
              _tmpType = __dBTypeConverters.string2NotificationType(_tmp);
              final String _tmpContent;
              _tmpContent = cursor.getString(_cursorIndexOfContent);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final long _tmpUserId;
              _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
              final boolean _tmpRead;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfRead);
              _tmpRead = _tmp_1 != 0;
              final Date _tmpCreateAt;
              final Long _tmp_2;
              if (cursor.isNull(_cursorIndexOfCreateAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getLong(_cursorIndexOfCreateAt);
              }
              _tmpCreateAt = __dBTypeConverters.long2Date(_tmp_2);
              // The paged info form carries no albumId, so the albumId column is not read here.
              _item = new ServerNotificationInfo(_tmpId,_tmpType,_tmpContent,_tmpTitle,_tmpUserId,_tmpRead,_tmpCreateAt);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns every notification of the given type, in no guaranteed order.
   */
  @Override
  public List<ServerNotification> getServerNotificationListFor(final NotificationType type) {
    final String _sql = "select * from ServerNotification where type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __dBTypeConverters.notificationType2String(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfAlbumId = _cursor.getColumnIndexOrThrow("albumId");
      final int _cursorIndexOfRead = _cursor.getColumnIndexOrThrow("read");
      final int _cursorIndexOfCreateAt = _cursor.getColumnIndexOrThrow("createAt");
      final List<ServerNotification> _result = new ArrayList<ServerNotification>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ServerNotification _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final NotificationType _tmpType;
        // Local names carry suffixes because _tmp already holds the bound type string in this
        // scope.
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfType);
        _tmpType = __dBTypeConverters.string2NotificationType(_tmp_1);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpAlbumId;
        _tmpAlbumId = _cursor.getLong(_cursorIndexOfAlbumId);
        final boolean _tmpRead;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRead);
        _tmpRead = _tmp_2 != 0;
        final Date _tmpCreateAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCreateAt);
        }
        _tmpCreateAt = __dBTypeConverters.long2Date(_tmp_3);
        _item = new ServerNotification(_tmpId,_tmpType,_tmpContent,_tmpTitle,_tmpUserId,_tmpAlbumId,_tmpRead,_tmpCreateAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the comment with this id, or null when absent.
   */
  @Override
  public ServerComment getServerComment(final long id) {
    final String _sql = "select * from ServerComment where id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAlbumId = _cursor.getColumnIndexOrThrow("albumId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
      final int _cursorIndexOfLikesCount = _cursor.getColumnIndexOrThrow("likesCount");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final ServerComment _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpAlbumId;
        _tmpAlbumId = _cursor.getLong(_cursorIndexOfAlbumId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        final int _tmpLikesCount;
        _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
        final String _tmpCreatedAt;
        // createdAt is stored as text for comments, unlike the long createAt of notifications. No
        // Date conversion is applied.
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result = new ServerComment(_tmpId,_tmpAlbumId,_tmpTitle,_tmpComment,_tmpLikesCount,_tmpCreatedAt,_tmpUserId);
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
   * Returns all comments for one album. The list is empty, not null, when there are none.
   */
  @Override
  public List<ServerComment> getServerCommentForAlbum(final long albumId) {
    final String _sql = "select * from ServerComment where albumId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAlbumId = _cursor.getColumnIndexOrThrow("albumId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
      final int _cursorIndexOfLikesCount = _cursor.getColumnIndexOrThrow("likesCount");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final List<ServerComment> _result = new ArrayList<ServerComment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ServerComment _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpAlbumId;
        _tmpAlbumId = _cursor.getLong(_cursorIndexOfAlbumId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        final int _tmpLikesCount;
        _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item = new ServerComment(_tmpId,_tmpAlbumId,_tmpTitle,_tmpComment,_tmpLikesCount,_tmpCreatedAt,_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fills the caller's lists in place. Each map key is an orderNumber, and every
   * ServerOrderLineItem row with that orderNumber is appended to the list under it. The map's
   * lists are mutated and nothing is returned.
   */
  private void __fetchRelationshipServerOrderLineItemAscomJalvatroSdkDataModelServerOrderLineItemInfo(ArrayMap<String, ArrayList<ServerOrderLineItemInfo>> _map) {
    // An empty map would build "IN ()", so it returns before any query.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so split;
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // SQLite limits bound parameters per statement, so a larger key set is split into batches of
      // at most MAX_BIND_PARAMETER_CNT keys, each queried recursively. With a cap of 999, 2000
      // keys run as batches of 999, 999 and 2.
      ArrayMap<String, ArrayList<ServerOrderLineItemInfo>> _tmpInnerMap = new ArrayMap(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The batch map holds the same list objects as the caller's map. Rows added during the
        // recursive call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipServerOrderLineItemAscomJalvatroSdkDataModelServerOrderLineItemInfo(_tmpInnerMap);
          // A fresh map is started after each full batch. Clearing the old one instead would be
          // equally valid only because the recursive call has finished with it.
          _tmpInnerMap = new ArrayMap(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the final partial batch. When the key count is an exact multiple of the cap,
      // _tmpIndex is 0 here and no empty query is sent.
      if (_tmpIndex > 0) {
        __fetchRelationshipServerOrderLineItemAscomJalvatroSdkDataModelServerOrderLineItemInfo(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `title`,`quantity`,`orderThumbUrl`,`orderType`,`currency`,`itemPrice`,`manufacture`,`orderNumber` FROM `ServerOrderLineItem` WHERE `orderNumber` IN (");
    final int _inputSize = _map.size();
    // Appends one "?" per key, comma separated. Three keys give "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the placeholder count, one per key.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in keySet order. Each key takes the next placeholder, starting at 1.
    for (String _item : _map.keySet()) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      // sqlite does not allow return the key from matching request so it should be
      // matched manually.
      // orderNumber String;
      final int _cursorKeyIndex = _cursor.getColumnIndex("orderNumber");
      // If the orderNumber column is absent, no row can be assigned, so the lists are left as they
      // were.
      if (_cursorKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfOrderThumbUrl = _cursor.getColumnIndexOrThrow("orderThumbUrl");
      final int _cursorIndexOfOrderType = _cursor.getColumnIndexOrThrow("orderType");
      final int _cursorIndexOfCurrency = _cursor.getColumnIndexOrThrow("currency");
      final int _cursorIndexOfItemPrice = _cursor.getColumnIndexOrThrow("itemPrice");
      final int _cursorIndexOfManufacture = _cursor.getColumnIndexOrThrow("manufacture");
      final int _cursorIndexOfOrderNumber = _cursor.getColumnIndexOrThrow("orderNumber");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        // Rows with a NULL orderNumber cannot match any key and are skipped.
        if (_cursor.isNull(_cursorKeyIndex)) {
          continue;
        }
        _tmpKey = _cursor.getString(_cursorKeyIndex);
        // A row whose orderNumber is not a key in this map is ignored. Several rows with the same
        // key are all appended, in cursor order.
        ArrayList<ServerOrderLineItemInfo> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ServerOrderLineItemInfo _item_1;
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final int _tmpQuantity;
          _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
          final String _tmpOrderThumbUrl;
          _tmpOrderThumbUrl = _cursor.getString(_cursorIndexOfOrderThumbUrl);
          final String _tmpOrderType;
          _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
          final String _tmpCurrency;
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          final float _tmpItemPrice;
          // itemPrice is read as a float, so stored values with more precision than a float are
          // rounded.
          _tmpItemPrice = _cursor.getFloat(_cursorIndexOfItemPrice);
          final String _tmpManufacture;
          _tmpManufacture = _cursor.getString(_cursorIndexOfManufacture);
          final String _tmpOrderNumber;
          _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
          _item_1 = new ServerOrderLineItemInfo(_tmpTitle,_tmpQuantity,_tmpOrderThumbUrl,_tmpOrderType,_tmpCurrency,_tmpItemPrice,_tmpManufacture,_tmpOrderNumber);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Rethrows any throwable without declaring it as checked.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
