package com.jalvatro.sdk.data.room.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;
import com.jalvatro.sdk.data.model.Promotion;
import com.jalvatro.sdk.data.model.ServerUserInfo;
import com.jalvatro.sdk.data.model.constants.PromotionType;
import com.jalvatro.sdk.data.room.DBTypeConverters;
import com.jalvatro.sdk.data.room.entity.server.ServerPromotion;
import com.jalvatro.sdk.data.room.entity.server.ServerUser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Room DAO for the ServerUser and ServerPromotion tables. Every read maps cursor columns by name
 * through getColumnIndexOrThrow, so renaming an entity column without updating these strings
 * throws IllegalArgumentException at query time rather than failing at compile time.
 */
public class ServerDAO_Impl extends ServerDAO {
  private final RoomDatabase __db;

  /**
   * Holds the converters used to decode columns stored as text or numbers: comma-style long lists,
   * promotion types and epoch-millisecond dates. One instance is shared by every query in this
   * DAO.
   */
  private final DBTypeConverters __dBTypeConverters = new DBTypeConverters();

  /**
   * Observable single-user lookup. The LiveData emits null while no row with this id exists, and
   * it emits again after every change to the ServerUser table.
   */
  @Override
  public LiveData<ServerUserInfo> getServerUserInfoData(final long userId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from ServerUser where id = ? limit 1", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return new ComputableLiveData<ServerUserInfo>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected ServerUserInfo compute() {
        // The observer is registered lazily, on the first compute, and only once. It is held in a
        // field because addWeakObserver keeps only a weak reference, so without this field the
        // observer could be collected and updates would silently stop.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("ServerUser") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write to ServerUser, not just to this user's row, triggers a recompute of the
              // whole query.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The bound id stays in the reused statement, so every recompute queries the same user.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfBooksCount = _cursor.getColumnIndexOrThrow("booksCount");
          final int _cursorIndexOfPhotoCount = _cursor.getColumnIndexOrThrow("photoCount");
          final int _cursorIndexOfLikesCount = _cursor.getColumnIndexOrThrow("likesCount");
          final int _cursorIndexOfFollowerCount = _cursor.getColumnIndexOrThrow("followerCount");
          final int _cursorIndexOfFollowingCount = _cursor.getColumnIndexOrThrow("followingCount");
          final int _cursorIndexOfIsFollowedByCurrentUser = _cursor.getColumnIndexOrThrow("isFollowedByCurrentUser");
          final int _cursorIndexOfFollowingList = _cursor.getColumnIndexOrThrow("followingList");
          final int _cursorIndexOfFollowerList = _cursor.getColumnIndexOrThrow("followerList");
          final ServerUserInfo _result;
          // Because of "limit 1" at most one row comes back; an empty cursor maps to null instead
          // of throwing.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpBooksCount;
            _tmpBooksCount = _cursor.getInt(_cursorIndexOfBooksCount);
            final int _tmpPhotoCount;
            _tmpPhotoCount = _cursor.getInt(_cursorIndexOfPhotoCount);
            final int _tmpLikesCount;
            _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
            final int _tmpFollowerCount;
            _tmpFollowerCount = _cursor.getInt(_cursorIndexOfFollowerCount);
            final int _tmpFollowingCount;
            _tmpFollowingCount = _cursor.getInt(_cursorIndexOfFollowingCount);
            final boolean _tmpIsFollowedByCurrentUser;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFollowedByCurrentUser);
            // Booleans are stored as integers; any non-zero value reads as true, and a SQL NULL
            // reads as 0, so it becomes false.
            _tmpIsFollowedByCurrentUser = _tmp != 0;
            final List<Long> _tmpFollowingList;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfFollowingList);
            // The list column is stored as a single string and is decoded on every recompute, so
            // each emission carries a new list instance.
            _tmpFollowingList = __dBTypeConverters.stringToLongList(_tmp_1);
            final List<Long> _tmpFollowerList;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfFollowerList);
            _tmpFollowerList = __dBTypeConverters.stringToLongList(_tmp_2);
            // ServerUserInfo takes a different argument order from the column order, with name
            // before avatar and the follower and following counts grouped near the front. Swapping
            // two arguments of the same type would still compile.
            _result = new ServerUserInfo(_tmpId,_tmpName,_tmpAvatar,_tmpFollowerCount,_tmpFollowingCount,_tmpFollowingList,_tmpFollowerList,_tmpIsFollowedByCurrentUser,_tmpBooksCount,_tmpPhotoCount,_tmpLikesCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is acquired once, when the LiveData is built, and reused on every recompute,
      // so it can only be released once the LiveData itself is unreachable. Releasing it inside
      // compute() would leave later invalidations querying a statement that has gone back to the
      // pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Blocking, one-shot read of the full user row, including publishedBookCount, which
   * ServerUserInfo does not carry. Must not run on the main thread unless the database allows it.
   * Returns null when no row matches.
   */
  @Override
  public ServerUser getUserProfile(long id) {
    final String _sql = "select * from ServerUser where id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfBooksCount = _cursor.getColumnIndexOrThrow("booksCount");
      final int _cursorIndexOfPhotoCount = _cursor.getColumnIndexOrThrow("photoCount");
      final int _cursorIndexOfLikesCount = _cursor.getColumnIndexOrThrow("likesCount");
      final int _cursorIndexOfFollowerCount = _cursor.getColumnIndexOrThrow("followerCount");
      final int _cursorIndexOfFollowingCount = _cursor.getColumnIndexOrThrow("followingCount");
      final int _cursorIndexOfIsFollowedByCurrentUser = _cursor.getColumnIndexOrThrow("isFollowedByCurrentUser");
      final int _cursorIndexOfPublishedBookCount = _cursor.getColumnIndexOrThrow("publishedBookCount");
      final int _cursorIndexOfFollowingList = _cursor.getColumnIndexOrThrow("followingList");
      final int _cursorIndexOfFollowerList = _cursor.getColumnIndexOrThrow("followerList");
      final ServerUser _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpBooksCount;
        _tmpBooksCount = _cursor.getInt(_cursorIndexOfBooksCount);
        final int _tmpPhotoCount;
        _tmpPhotoCount = _cursor.getInt(_cursorIndexOfPhotoCount);
        final int _tmpLikesCount;
        _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
        final int _tmpFollowerCount;
        _tmpFollowerCount = _cursor.getInt(_cursorIndexOfFollowerCount);
        final int _tmpFollowingCount;
        _tmpFollowingCount = _cursor.getInt(_cursorIndexOfFollowingCount);
        final boolean _tmpIsFollowedByCurrentUser;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFollowedByCurrentUser);
        _tmpIsFollowedByCurrentUser = _tmp != 0;
        final int _tmpPublishedBookCount;
        _tmpPublishedBookCount = _cursor.getInt(_cursorIndexOfPublishedBookCount);
        final List<Long> _tmpFollowingList;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfFollowingList);
        _tmpFollowingList = __dBTypeConverters.stringToLongList(_tmp_1);
        final List<Long> _tmpFollowerList;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfFollowerList);
        _tmpFollowerList = __dBTypeConverters.stringToLongList(_tmp_2);
        _result = new ServerUser(_tmpId,_tmpAvatar,_tmpName,_tmpBooksCount,_tmpPhotoCount,_tmpLikesCount,_tmpFollowerCount,_tmpFollowingCount,_tmpIsFollowedByCurrentUser,_tmpPublishedBookCount,_tmpFollowingList,_tmpFollowerList);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The statement is released here because nothing else holds it, unlike the LiveData
      // variants, which release theirs in finalize.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The SQL is built at call time with one "?" per element, so the list size fixes the query for
   * the life of this LiveData. For example, three ids produce "in (?,?,?)". An empty list produces
   * "in ()", whose handling depends on SQLite.
   */
  @Override
  public LiveData<List<ServerUserInfo>> getServerUserInfoList(final List<Long> userIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ServerUser where id in (");
    final int _inputSize = userIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : userIds) {
      // A null element is bound as SQL NULL; "id in (NULL)" matches no row, so that element simply
      // yields nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      // Bind indexes are 1-based and advance once per element, so they stay aligned with the
      // placeholders appended above.
      _argIndex ++;
    }
    return new ComputableLiveData<List<ServerUserInfo>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ServerUserInfo> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("ServerUser") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfBooksCount = _cursor.getColumnIndexOrThrow("booksCount");
          final int _cursorIndexOfPhotoCount = _cursor.getColumnIndexOrThrow("photoCount");
          final int _cursorIndexOfLikesCount = _cursor.getColumnIndexOrThrow("likesCount");
          final int _cursorIndexOfFollowerCount = _cursor.getColumnIndexOrThrow("followerCount");
          final int _cursorIndexOfFollowingCount = _cursor.getColumnIndexOrThrow("followingCount");
          final int _cursorIndexOfIsFollowedByCurrentUser = _cursor.getColumnIndexOrThrow("isFollowedByCurrentUser");
          final int _cursorIndexOfFollowingList = _cursor.getColumnIndexOrThrow("followingList");
          final int _cursorIndexOfFollowerList = _cursor.getColumnIndexOrThrow("followerList");
          // The result order follows SQLite's row order, not the order of userIds. Duplicate ids
          // do not duplicate rows, and ids with no row are dropped.
          final List<ServerUserInfo> _result = new ArrayList<ServerUserInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ServerUserInfo _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpBooksCount;
            _tmpBooksCount = _cursor.getInt(_cursorIndexOfBooksCount);
            final int _tmpPhotoCount;
            _tmpPhotoCount = _cursor.getInt(_cursorIndexOfPhotoCount);
            final int _tmpLikesCount;
            _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
            final int _tmpFollowerCount;
            _tmpFollowerCount = _cursor.getInt(_cursorIndexOfFollowerCount);
            final int _tmpFollowingCount;
            _tmpFollowingCount = _cursor.getInt(_cursorIndexOfFollowingCount);
            final boolean _tmpIsFollowedByCurrentUser;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFollowedByCurrentUser);
            _tmpIsFollowedByCurrentUser = _tmp != 0;
            final List<Long> _tmpFollowingList;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfFollowingList);
            _tmpFollowingList = __dBTypeConverters.stringToLongList(_tmp_1);
            final List<Long> _tmpFollowerList;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfFollowerList);
            _tmpFollowerList = __dBTypeConverters.stringToLongList(_tmp_2);
            _item = new ServerUserInfo(_tmpId,_tmpName,_tmpAvatar,_tmpFollowerCount,_tmpFollowingCount,_tmpFollowingList,_tmpFollowerList,_tmpIsFollowedByCurrentUser,_tmpBooksCount,_tmpPhotoCount,_tmpLikesCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Observable list of all promotions. It recomputes on any change to ServerPromotion and emits an
   * empty list, never null, when the table is empty.
   */
  @Override
  public LiveData<List<Promotion>> getPromotionsData() {
    final String _sql = "select * from ServerPromotion";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Promotion>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Promotion> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("ServerPromotion") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfFlatPercent = _cursor.getColumnIndexOrThrow("flatPercent");
          final int _cursorIndexOfFlatAmount = _cursor.getColumnIndexOrThrow("flatAmount");
          final int _cursorIndexOfFreeShipping = _cursor.getColumnIndexOrThrow("freeShipping");
          final int _cursorIndexOfExpireAt = _cursor.getColumnIndexOrThrow("expireAt");
          final int _cursorIndexOfEligibleProducts = _cursor.getColumnIndexOrThrow("eligibleProducts");
          final List<Promotion> _result = new ArrayList<Promotion>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Promotion _item;
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final PromotionType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = __dBTypeConverters.string2PromotionType(_tmp);
            final float _tmpFlatPercent;
            _tmpFlatPercent = _cursor.getFloat(_cursorIndexOfFlatPercent);
            final float _tmpFlatAmount;
            _tmpFlatAmount = _cursor.getFloat(_cursorIndexOfFlatAmount);
            final boolean _tmpFreeShipping;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFreeShipping);
            _tmpFreeShipping = _tmp_1 != 0;
            final Date _tmpExpireAt;
            final Long _tmp_2;
            // expireAt is nullable, so the column is checked with isNull first. getLong on a NULL
            // would read 0, which the date converter would turn into a real point in time rather
            // than "no expiry".
            if (_cursor.isNull(_cursorIndexOfExpireAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfExpireAt);
            }
            _tmpExpireAt = __dBTypeConverters.long2Date(_tmp_2);
            final List<Long> _tmpEligibleProducts;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfEligibleProducts);
            _tmpEligibleProducts = __dBTypeConverters.stringToLongList(_tmp_3);
            // Promotion drops startAt, so these list reads never touch the startAt column, even
            // though the table has one.
            _item = new Promotion(_tmpCode,_tmpName,_tmpExpireAt,_tmpType,_tmpFreeShipping,_tmpFlatPercent,_tmpFlatAmount,_tmpEligibleProducts);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Blocking snapshot of all promotions, using the same mapping as getPromotionsData. Returns an
   * empty list when there are no rows.
   */
  @Override
  public List<Promotion> getPromotions() {
    final String _sql = "select * from ServerPromotion";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfFlatPercent = _cursor.getColumnIndexOrThrow("flatPercent");
      final int _cursorIndexOfFlatAmount = _cursor.getColumnIndexOrThrow("flatAmount");
      final int _cursorIndexOfFreeShipping = _cursor.getColumnIndexOrThrow("freeShipping");
      final int _cursorIndexOfExpireAt = _cursor.getColumnIndexOrThrow("expireAt");
      final int _cursorIndexOfEligibleProducts = _cursor.getColumnIndexOrThrow("eligibleProducts");
      final List<Promotion> _result = new ArrayList<Promotion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Promotion _item;
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final PromotionType _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = __dBTypeConverters.string2PromotionType(_tmp);
        final float _tmpFlatPercent;
        _tmpFlatPercent = _cursor.getFloat(_cursorIndexOfFlatPercent);
        final float _tmpFlatAmount;
        _tmpFlatAmount = _cursor.getFloat(_cursorIndexOfFlatAmount);
        final boolean _tmpFreeShipping;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFreeShipping);
        _tmpFreeShipping = _tmp_1 != 0;
        final Date _tmpExpireAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfExpireAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfExpireAt);
        }
        _tmpExpireAt = __dBTypeConverters.long2Date(_tmp_2);
        final List<Long> _tmpEligibleProducts;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfEligibleProducts);
        _tmpEligibleProducts = __dBTypeConverters.stringToLongList(_tmp_3);
        _item = new Promotion(_tmpCode,_tmpName,_tmpExpireAt,_tmpType,_tmpFreeShipping,_tmpFlatPercent,_tmpFlatAmount,_tmpEligibleProducts);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This query has no "limit 1", so if several rows share a code only the first row returned is
   * mapped. A null code is bound as NULL, and "code = NULL" never matches, so the result is null.
   */
  @Override
  public Promotion getPromotionByCode(String code) {
    final String _sql = "select * from ServerPromotion where code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfFlatPercent = _cursor.getColumnIndexOrThrow("flatPercent");
      final int _cursorIndexOfFlatAmount = _cursor.getColumnIndexOrThrow("flatAmount");
      final int _cursorIndexOfFreeShipping = _cursor.getColumnIndexOrThrow("freeShipping");
      final int _cursorIndexOfExpireAt = _cursor.getColumnIndexOrThrow("expireAt");
      final int _cursorIndexOfEligibleProducts = _cursor.getColumnIndexOrThrow("eligibleProducts");
      final Promotion _result;
      if(_cursor.moveToFirst()) {
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final PromotionType _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = __dBTypeConverters.string2PromotionType(_tmp);
        final float _tmpFlatPercent;
        _tmpFlatPercent = _cursor.getFloat(_cursorIndexOfFlatPercent);
        final float _tmpFlatAmount;
        _tmpFlatAmount = _cursor.getFloat(_cursorIndexOfFlatAmount);
        final boolean _tmpFreeShipping;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFreeShipping);
        _tmpFreeShipping = _tmp_1 != 0;
        final Date _tmpExpireAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfExpireAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfExpireAt);
        }
        _tmpExpireAt = __dBTypeConverters.long2Date(_tmp_2);
        final List<Long> _tmpEligibleProducts;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfEligibleProducts);
        _tmpEligibleProducts = __dBTypeConverters.stringToLongList(_tmp_3);
        _result = new Promotion(_tmpCode,_tmpName,_tmpExpireAt,_tmpType,_tmpFreeShipping,_tmpFlatPercent,_tmpFlatAmount,_tmpEligibleProducts);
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
   * Returns the raw entity, including startAt, for callers that need to write it back. As with the
   * other lookups, a missing or null code gives null.
   */
  @Override
  public ServerPromotion getPromotionEntityByCode(String code) {
    final String _sql = "select * from ServerPromotion where code = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfFlatPercent = _cursor.getColumnIndexOrThrow("flatPercent");
      final int _cursorIndexOfFlatAmount = _cursor.getColumnIndexOrThrow("flatAmount");
      final int _cursorIndexOfFreeShipping = _cursor.getColumnIndexOrThrow("freeShipping");
      final int _cursorIndexOfStartAt = _cursor.getColumnIndexOrThrow("startAt");
      final int _cursorIndexOfExpireAt = _cursor.getColumnIndexOrThrow("expireAt");
      final int _cursorIndexOfEligibleProducts = _cursor.getColumnIndexOrThrow("eligibleProducts");
      final ServerPromotion _result;
      if(_cursor.moveToFirst()) {
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final PromotionType _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = __dBTypeConverters.string2PromotionType(_tmp);
        final float _tmpFlatPercent;
        _tmpFlatPercent = _cursor.getFloat(_cursorIndexOfFlatPercent);
        final float _tmpFlatAmount;
        _tmpFlatAmount = _cursor.getFloat(_cursorIndexOfFlatAmount);
        final boolean _tmpFreeShipping;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFreeShipping);
        _tmpFreeShipping = _tmp_1 != 0;
        final Date _tmpStartAt;
        final Long _tmp_2;
        // startAt and expireAt are decoded independently; either one may be null without affecting
        // the other.
        if (_cursor.isNull(_cursorIndexOfStartAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfStartAt);
        }
        _tmpStartAt = __dBTypeConverters.long2Date(_tmp_2);
        final Date _tmpExpireAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfExpireAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfExpireAt);
        }
        _tmpExpireAt = __dBTypeConverters.long2Date(_tmp_3);
        final List<Long> _tmpEligibleProducts;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfEligibleProducts);
        _tmpEligibleProducts = __dBTypeConverters.stringToLongList(_tmp_4);
        // ServerPromotion's argument order, with type before the amounts and the dates after
        // freeShipping, differs from Promotion's. Keep the two in step with their constructors
        // separately.
        _result = new ServerPromotion(_tmpCode,_tmpName,_tmpType,_tmpFlatPercent,_tmpFlatAmount,_tmpFreeShipping,_tmpStartAt,_tmpExpireAt,_tmpEligibleProducts);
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
