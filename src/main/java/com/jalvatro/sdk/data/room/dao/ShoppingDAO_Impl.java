/*
 * Stores shopping-cart rows in a Room-managed SQLite table and reads them back as ShoppingCartItem
 * objects. The constructor builds three statement adapters (insert-or-replace, delete by id,
 * update by id). They bind an item's thirteen columns, converting product type, page image ids,
 * the added date and privacy type through one shared DBTypeConverters instance. Each write method
 * wraps its adapter call in a transaction on the same RoomDatabase. The read methods run select
 * queries and rebuild items from cursor rows with the same converters in reverse; one of them
 * returns LiveData that re-runs its query whenever the ShoppingCartItem table is invalidated.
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

import com.jalvatro.sdk.data.model.constants.PrivacyType;
import com.jalvatro.sdk.data.model.constants.ProductType;
import com.jalvatro.sdk.data.room.DBTypeConverters;
import com.jalvatro.sdk.data.room.entity.ShoppingCartItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * The adapter fields are declared with raw types, so calling insert and handle with a
 * ShoppingCartItem produces unchecked warnings, which this annotation silences for the whole
 * class.
 */
@SuppressWarnings("unchecked")
public class ShoppingDAO_Impl extends ShoppingDAO {
  /**
   * Every adapter, transaction and query in this class runs against this one database, and the
   * LiveData query also registers with its invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Runs the INSERT OR REPLACE statement built in the constructor; addItem is its only caller
   * here.
   */
  private final EntityInsertionAdapter __insertionAdapterOfShoppingCartItem;

  /**
   * Deletes by id only, so an item needs just a correct id to be removed.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfShoppingCartItem;

  /**
   * Rewrites every column of the row whose id matches the item's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfShoppingCartItem;

  /**
   * Shared by the binders and the cursor readers, so a value is encoded on write and decoded on
   * read by the same converter methods.
   */
  private final DBTypeConverters __dBTypeConverters = new DBTypeConverters();

  /**
   * All three adapters are created here against the given database, so the DAO is usable as soon
   * as construction returns.
   */
  public ShoppingDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShoppingCartItem = new EntityInsertionAdapter<ShoppingCartItem>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is turned into NULL by nullif, so an unsaved item with id 0 is inserted
        // without an explicit id and SQLite can choose one if id is an auto-assigned key. A
        // nonzero id, e.g. 42, is stored as given, and OR REPLACE removes any existing row that
        // conflicts with it instead of failing the insert.
        return "INSERT OR REPLACE INTO `ShoppingCartItem`(`extraId`,`variantId`,`productType`,`orderThumbImageId`,`originCoverImageId`,`coverPageImageId`,`pageImageIds`,`quantity`,`addedAt`,`price`,`title`,`privacyType`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingCartItem value) {
        stmt.bindLong(1, value.getExtraId());
        stmt.bindLong(2, value.getVariantId());
        // A converter may return null, and Android's bindString rejects null, so a null result is
        // bound with bindNull and stored as a SQL NULL.
        final String _tmp = __dBTypeConverters.productType2String(value.getProductType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, value.getOrderThumbImageId());
        stmt.bindLong(5, value.getOriginCoverImageId());
        stmt.bindLong(6, value.getCoverPageImageId());
        // The whole page image id list is stored in one text column and split back with
        // stringToLongList on read.
        final String _tmp_1 = __dBTypeConverters.longListToString(value.getPageImageIds());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        stmt.bindLong(8, value.getQuantity());
        // The date is stored as a nullable Long; a null date becomes a NULL column, which the
        // readers detect with isNull before converting back.
        final Long _tmp_2 = __dBTypeConverters.date2Long(value.getAddedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
        // Price is written as a double but every reader uses getFloat, so the value comes back at
        // float precision.
        stmt.bindDouble(10, value.getPrice());
        if (value.getTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTitle());
        }
        // Privacy type goes through authority2String; on read, string2Authority must accept
        // whatever this returns, including null.
        final String _tmp_3 = __dBTypeConverters.authority2String(value.getPrivacyType());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        // With id 0 this binds 0, which the nullif in the query turns into NULL.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__deletionAdapterOfShoppingCartItem = new EntityDeletionOrUpdateAdapter<ShoppingCartItem>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched; an item whose id matches no row deletes nothing and raises no
        // error.
        return "DELETE FROM `ShoppingCartItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingCartItem value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfShoppingCartItem = new EntityDeletionOrUpdateAdapter<ShoppingCartItem>(__db) {
      @Override
      public String createQuery() {
        // id appears both in SET and in WHERE and both are bound from the same getId, so an update
        // never changes a row's id. OR REPLACE means that if the new values clash with a
        // uniqueness constraint on another row, that other row is deleted rather than the update
        // failing.
        return "UPDATE OR REPLACE `ShoppingCartItem` SET `extraId` = ?,`variantId` = ?,`productType` = ?,`orderThumbImageId` = ?,`originCoverImageId` = ?,`coverPageImageId` = ?,`pageImageIds` = ?,`quantity` = ?,`addedAt` = ?,`price` = ?,`title` = ?,`privacyType` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingCartItem value) {
        // Positions 1 to 12 follow the same order and null handling as the insert binder; changing
        // one binder without the other makes writes disagree.
        stmt.bindLong(1, value.getExtraId());
        stmt.bindLong(2, value.getVariantId());
        final String _tmp = __dBTypeConverters.productType2String(value.getProductType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, value.getOrderThumbImageId());
        stmt.bindLong(5, value.getOriginCoverImageId());
        stmt.bindLong(6, value.getCoverPageImageId());
        final String _tmp_1 = __dBTypeConverters.longListToString(value.getPageImageIds());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        stmt.bindLong(8, value.getQuantity());
        final Long _tmp_2 = __dBTypeConverters.date2Long(value.getAddedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
        stmt.bindDouble(10, value.getPrice());
        if (value.getTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTitle());
        }
        final String _tmp_3 = __dBTypeConverters.authority2String(value.getPrivacyType());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        // Position 13 is the SET value for id and position 14 is the WHERE match; both must be
        // bound or the statement runs with an unbound parameter.
        stmt.bindLong(13, value.getId());
        stmt.bindLong(14, value.getId());
      }
    };
  }

  @Override
  public void addItem(ShoppingCartItem item) {
    // The order begin, write, mark successful, end is what makes the write atomic: if the adapter
    // throws, setTransactionSuccessful is skipped and endTransaction in the finally block rolls
    // the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfShoppingCartItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteItem(ShoppingCartItem item) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected; the count is discarded, so deleting a missing
      // item is silent.
      __deletionAdapterOfShoppingCartItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateItem(ShoppingCartItem item) {
    __db.beginTransaction();
    try {
      // Like deleteItem, an item whose id matches no row updates nothing and reports nothing.
      __updateAdapterOfShoppingCartItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ShoppingCartItem>> getAllItemsData() {
    // Newest items first; rows with a NULL addedAt sort last, because SQLite orders NULL below
    // every value and the order is descending.
    final String _sql = "select * from ShoppingCartItem order by addedAt desc";
    // The statement is acquired once and reused by every recomputation of this LiveData, so it is
    // not released after each query but only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<ShoppingCartItem>>() {
      // Kept in a field because the tracker holds it only weakly; without this strong reference
      // the observer could be collected and updates would stop.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ShoppingCartItem> compute() {
        // The observer is registered on the first compute rather than at creation, and only once,
        // because compute runs again after every invalidation.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("ShoppingCartItem") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change to the ShoppingCartItem table marks this LiveData stale, which makes it
              // call compute again and publish a fresh list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name, so the table's physical column order does not
          // matter; getColumnIndexOrThrow throws if a column is missing from the result.
          final int _cursorIndexOfExtraId = _cursor.getColumnIndexOrThrow("extraId");
          final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variantId");
          final int _cursorIndexOfProductType = _cursor.getColumnIndexOrThrow("productType");
          final int _cursorIndexOfOrderThumbImageId = _cursor.getColumnIndexOrThrow("orderThumbImageId");
          final int _cursorIndexOfOriginCoverImageId = _cursor.getColumnIndexOrThrow("originCoverImageId");
          final int _cursorIndexOfCoverPageImageId = _cursor.getColumnIndexOrThrow("coverPageImageId");
          final int _cursorIndexOfPageImageIds = _cursor.getColumnIndexOrThrow("pageImageIds");
          final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
          final int _cursorIndexOfAddedAt = _cursor.getColumnIndexOrThrow("addedAt");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfPrivacyType = _cursor.getColumnIndexOrThrow("privacyType");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          // Sized from the row count, so an empty table yields an empty list rather than null.
          final List<ShoppingCartItem> _result = new ArrayList<ShoppingCartItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShoppingCartItem _item;
            final long _tmpExtraId;
            _tmpExtraId = _cursor.getLong(_cursorIndexOfExtraId);
            final long _tmpVariantId;
            _tmpVariantId = _cursor.getLong(_cursorIndexOfVariantId);
            final ProductType _tmpProductType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfProductType);
            _tmpProductType = __dBTypeConverters.string2ProductType(_tmp);
            final long _tmpOrderThumbImageId;
            _tmpOrderThumbImageId = _cursor.getLong(_cursorIndexOfOrderThumbImageId);
            final long _tmpOriginCoverImageId;
            _tmpOriginCoverImageId = _cursor.getLong(_cursorIndexOfOriginCoverImageId);
            final long _tmpCoverPageImageId;
            _tmpCoverPageImageId = _cursor.getLong(_cursorIndexOfCoverPageImageId);
            final List<Long> _tmpPageImageIds;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPageImageIds);
            _tmpPageImageIds = __dBTypeConverters.stringToLongList(_tmp_1);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final Date _tmpAddedAt;
            final Long _tmp_2;
            // getLong returns 0 for a NULL column, which would become a date at the epoch, so NULL
            // is checked first and passed to long2Date as null.
            if (_cursor.isNull(_cursorIndexOfAddedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfAddedAt);
            }
            _tmpAddedAt = __dBTypeConverters.long2Date(_tmp_2);
            final float _tmpPrice;
            _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final PrivacyType _tmpPrivacyType;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPrivacyType);
            _tmpPrivacyType = __dBTypeConverters.string2Authority(_tmp_3);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // Arguments must follow the ShoppingCartItem constructor's parameter order; the values
            // are all local reads, so swapping two long arguments would compile but corrupt the
            // item.
            _item = new ShoppingCartItem(_tmpExtraId,_tmpVariantId,_tmpProductType,_tmpOrderThumbImageId,_tmpOriginCoverImageId,_tmpCoverPageImageId,_tmpPageImageIds,_tmpQuantity,_tmpAddedAt,_tmpPrice,_tmpTitle,_tmpPrivacyType,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays acquired for the next
          // recomputation.
          _cursor.close();
        }
      }

      // Releases the shared statement once the computable object is garbage collected, since no
      // other point in this LiveData's life releases it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<ShoppingCartItem> getAllItems() {
    final String _sql = "select * from ShoppingCartItem order by addedAt desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The mapping below repeats the LiveData version field for field; a column added to the table
    // has to be read in all four readers.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfExtraId = _cursor.getColumnIndexOrThrow("extraId");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variantId");
      final int _cursorIndexOfProductType = _cursor.getColumnIndexOrThrow("productType");
      final int _cursorIndexOfOrderThumbImageId = _cursor.getColumnIndexOrThrow("orderThumbImageId");
      final int _cursorIndexOfOriginCoverImageId = _cursor.getColumnIndexOrThrow("originCoverImageId");
      final int _cursorIndexOfCoverPageImageId = _cursor.getColumnIndexOrThrow("coverPageImageId");
      final int _cursorIndexOfPageImageIds = _cursor.getColumnIndexOrThrow("pageImageIds");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfAddedAt = _cursor.getColumnIndexOrThrow("addedAt");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfPrivacyType = _cursor.getColumnIndexOrThrow("privacyType");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final List<ShoppingCartItem> _result = new ArrayList<ShoppingCartItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShoppingCartItem _item;
        final long _tmpExtraId;
        _tmpExtraId = _cursor.getLong(_cursorIndexOfExtraId);
        final long _tmpVariantId;
        _tmpVariantId = _cursor.getLong(_cursorIndexOfVariantId);
        final ProductType _tmpProductType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfProductType);
        _tmpProductType = __dBTypeConverters.string2ProductType(_tmp);
        final long _tmpOrderThumbImageId;
        _tmpOrderThumbImageId = _cursor.getLong(_cursorIndexOfOrderThumbImageId);
        final long _tmpOriginCoverImageId;
        _tmpOriginCoverImageId = _cursor.getLong(_cursorIndexOfOriginCoverImageId);
        final long _tmpCoverPageImageId;
        _tmpCoverPageImageId = _cursor.getLong(_cursorIndexOfCoverPageImageId);
        final List<Long> _tmpPageImageIds;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPageImageIds);
        _tmpPageImageIds = __dBTypeConverters.stringToLongList(_tmp_1);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        final Date _tmpAddedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAddedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfAddedAt);
        }
        _tmpAddedAt = __dBTypeConverters.long2Date(_tmp_2);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final PrivacyType _tmpPrivacyType;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfPrivacyType);
        _tmpPrivacyType = __dBTypeConverters.string2Authority(_tmp_3);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item = new ShoppingCartItem(_tmpExtraId,_tmpVariantId,_tmpProductType,_tmpOrderThumbImageId,_tmpOriginCoverImageId,_tmpCoverPageImageId,_tmpPageImageIds,_tmpQuantity,_tmpAddedAt,_tmpPrice,_tmpTitle,_tmpPrivacyType,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor is closed, in the finally block, so it is
      // returned even when mapping a row throws.
      _statement.release();
    }
  }

  @Override
  public ShoppingCartItem getItemById(long id) {
    // Returns the single row with this id, or null when no row matches.
    final String _sql = "select * from ShoppingCartItem where id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite parameter indexes start at 1, matching the single ? in the query.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfExtraId = _cursor.getColumnIndexOrThrow("extraId");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variantId");
      final int _cursorIndexOfProductType = _cursor.getColumnIndexOrThrow("productType");
      final int _cursorIndexOfOrderThumbImageId = _cursor.getColumnIndexOrThrow("orderThumbImageId");
      final int _cursorIndexOfOriginCoverImageId = _cursor.getColumnIndexOrThrow("originCoverImageId");
      final int _cursorIndexOfCoverPageImageId = _cursor.getColumnIndexOrThrow("coverPageImageId");
      final int _cursorIndexOfPageImageIds = _cursor.getColumnIndexOrThrow("pageImageIds");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfAddedAt = _cursor.getColumnIndexOrThrow("addedAt");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfPrivacyType = _cursor.getColumnIndexOrThrow("privacyType");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final ShoppingCartItem _result;
      // moveToFirst is false on an empty result, which is the case that yields null instead of an
      // item.
      if(_cursor.moveToFirst()) {
        final long _tmpExtraId;
        _tmpExtraId = _cursor.getLong(_cursorIndexOfExtraId);
        final long _tmpVariantId;
        _tmpVariantId = _cursor.getLong(_cursorIndexOfVariantId);
        final ProductType _tmpProductType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfProductType);
        _tmpProductType = __dBTypeConverters.string2ProductType(_tmp);
        final long _tmpOrderThumbImageId;
        _tmpOrderThumbImageId = _cursor.getLong(_cursorIndexOfOrderThumbImageId);
        final long _tmpOriginCoverImageId;
        _tmpOriginCoverImageId = _cursor.getLong(_cursorIndexOfOriginCoverImageId);
        final long _tmpCoverPageImageId;
        _tmpCoverPageImageId = _cursor.getLong(_cursorIndexOfCoverPageImageId);
        final List<Long> _tmpPageImageIds;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPageImageIds);
        _tmpPageImageIds = __dBTypeConverters.stringToLongList(_tmp_1);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        final Date _tmpAddedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAddedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfAddedAt);
        }
        _tmpAddedAt = __dBTypeConverters.long2Date(_tmp_2);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final PrivacyType _tmpPrivacyType;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfPrivacyType);
        _tmpPrivacyType = __dBTypeConverters.string2Authority(_tmp_3);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result = new ShoppingCartItem(_tmpExtraId,_tmpVariantId,_tmpProductType,_tmpOrderThumbImageId,_tmpOriginCoverImageId,_tmpCoverPageImageId,_tmpPageImageIds,_tmpQuantity,_tmpAddedAt,_tmpPrice,_tmpTitle,_tmpPrivacyType,_tmpId);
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
  public ShoppingCartItem getItemByExtraId(long extraId) {
    // Nothing in this query requires extraId to be unique; with limit 1 and no order by, which of
    // several matching rows is returned is up to SQLite.
    final String _sql = "select * from ShoppingCartItem where extraId = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, extraId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfExtraId = _cursor.getColumnIndexOrThrow("extraId");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variantId");
      final int _cursorIndexOfProductType = _cursor.getColumnIndexOrThrow("productType");
      final int _cursorIndexOfOrderThumbImageId = _cursor.getColumnIndexOrThrow("orderThumbImageId");
      final int _cursorIndexOfOriginCoverImageId = _cursor.getColumnIndexOrThrow("originCoverImageId");
      final int _cursorIndexOfCoverPageImageId = _cursor.getColumnIndexOrThrow("coverPageImageId");
      final int _cursorIndexOfPageImageIds = _cursor.getColumnIndexOrThrow("pageImageIds");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfAddedAt = _cursor.getColumnIndexOrThrow("addedAt");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfPrivacyType = _cursor.getColumnIndexOrThrow("privacyType");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final ShoppingCartItem _result;
      // As in getItemById, a missing match returns null, so callers must check the result before
      // using it.
      if(_cursor.moveToFirst()) {
        final long _tmpExtraId;
        _tmpExtraId = _cursor.getLong(_cursorIndexOfExtraId);
        final long _tmpVariantId;
        _tmpVariantId = _cursor.getLong(_cursorIndexOfVariantId);
        final ProductType _tmpProductType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfProductType);
        _tmpProductType = __dBTypeConverters.string2ProductType(_tmp);
        final long _tmpOrderThumbImageId;
        _tmpOrderThumbImageId = _cursor.getLong(_cursorIndexOfOrderThumbImageId);
        final long _tmpOriginCoverImageId;
        _tmpOriginCoverImageId = _cursor.getLong(_cursorIndexOfOriginCoverImageId);
        final long _tmpCoverPageImageId;
        _tmpCoverPageImageId = _cursor.getLong(_cursorIndexOfCoverPageImageId);
        final List<Long> _tmpPageImageIds;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPageImageIds);
        _tmpPageImageIds = __dBTypeConverters.stringToLongList(_tmp_1);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        final Date _tmpAddedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAddedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfAddedAt);
        }
        _tmpAddedAt = __dBTypeConverters.long2Date(_tmp_2);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final PrivacyType _tmpPrivacyType;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfPrivacyType);
        _tmpPrivacyType = __dBTypeConverters.string2Authority(_tmp_3);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result = new ShoppingCartItem(_tmpExtraId,_tmpVariantId,_tmpProductType,_tmpOrderThumbImageId,_tmpOriginCoverImageId,_tmpCoverPageImageId,_tmpPageImageIds,_tmpQuantity,_tmpAddedAt,_tmpPrice,_tmpTitle,_tmpPrivacyType,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and statement are both released here whatever the outcome, including when a
      // converter throws while decoding the row.
      _cursor.close();
      _statement.release();
    }
  }
}
