package com.jalvatro.sdk.data.room.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.jalvatro.sdk.data.model.ProductInfo;
import com.jalvatro.sdk.data.room.entity.server.ServerProduct;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Room DAO implementation for the ServerProduct table. Every query reads all columns by name and
 * maps each row into a ServerProduct or ProductInfo through the same 19-argument constructor
 * order.
 */
public class ServerDAO_Impl extends ServerDAO {
  private final RoomDatabase __db;

  @Override
  public ServerProduct getProduct(long pId) {
    // "limit 1" stops after the first match; with id as the lookup key at most one row is expected
    // anyway.
    final String _sql = "select * from ServerProduct where id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved by name once per query rather than per row; a renamed or
      // missing column throws IllegalArgumentException here before any row is read.
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPricePerPage = _cursor.getColumnIndexOrThrow("pricePerPage");
      final int _cursorIndexOfTaxonomy = _cursor.getColumnIndexOrThrow("taxonomy");
      final int _cursorIndexOfBannerImage = _cursor.getColumnIndexOrThrow("bannerImage");
      final int _cursorIndexOfIntroImages = _cursor.getColumnIndexOrThrow("introImages");
      final int _cursorIndexOfIntroTexts = _cursor.getColumnIndexOrThrow("introTexts");
      final int _cursorIndexOfIsInsideCover = _cursor.getColumnIndexOrThrow("isInsideCover");
      final int _cursorIndexOfMinPages = _cursor.getColumnIndexOrThrow("minPages");
      final int _cursorIndexOfMaxPages = _cursor.getColumnIndexOrThrow("maxPages");
      final int _cursorIndexOfMinPhotos = _cursor.getColumnIndexOrThrow("minPhotos");
      final int _cursorIndexOfMaxPhotos = _cursor.getColumnIndexOrThrow("maxPhotos");
      final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("sku");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfDepth = _cursor.getColumnIndexOrThrow("depth");
      final int _cursorIndexOfGutterSafe = _cursor.getColumnIndexOrThrow("isGutterSafe");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final ServerProduct _result;
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        final float _tmpPricePerPage;
        _tmpPricePerPage = _cursor.getFloat(_cursorIndexOfPricePerPage);
        final String _tmpTaxonomy;
        _tmpTaxonomy = _cursor.getString(_cursorIndexOfTaxonomy);
        final String _tmpBannerImage;
        _tmpBannerImage = _cursor.getString(_cursorIndexOfBannerImage);
        final String _tmpIntroImages;
        _tmpIntroImages = _cursor.getString(_cursorIndexOfIntroImages);
        final String _tmpIntroTexts;
        _tmpIntroTexts = _cursor.getString(_cursorIndexOfIntroTexts);
        final boolean _tmpInsideCover;
        // SQLite has no boolean type, so the flag is stored as an integer and any nonzero value
        // reads as true.
        _tmpInsideCover = _cursor.getInt(_cursorIndexOfIsInsideCover) != 0;
        final int _tmpMinPages;
        _tmpMinPages = _cursor.getInt(_cursorIndexOfMinPages);
        final int _tmpMaxPages;
        _tmpMaxPages = _cursor.getInt(_cursorIndexOfMaxPages);
        final int _tmpMinPhotos;
        _tmpMinPhotos = _cursor.getInt(_cursorIndexOfMinPhotos);
        final int _tmpMaxPhotos;
        _tmpMaxPhotos = _cursor.getInt(_cursorIndexOfMaxPhotos);
        final String _tmpSku;
        _tmpSku = _cursor.getString(_cursorIndexOfSku);
        final float _tmpWidth;
        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
        final float _tmpHeight;
        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        final float _tmpDepth;
        _tmpDepth = _cursor.getFloat(_cursorIndexOfDepth);
        final boolean _tmpGutterSafe;
        // Same integer-to-boolean rule as isInsideCover: 0 is false, anything else is true.
        _tmpGutterSafe = _cursor.getInt(_cursorIndexOfGutterSafe) != 0;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // Argument order must match the constructor's parameter order exactly; the float and int
        // arguments would still compile if swapped with neighbours of the same type, so a reorder
        // here fails silently.
        _result = new ServerProduct(_tmpName,_tmpDescription,_tmpPrice,_tmpPricePerPage,_tmpTaxonomy,_tmpBannerImage,_tmpIntroImages,_tmpIntroTexts,_tmpInsideCover,_tmpMinPages,_tmpMaxPages,_tmpMinPhotos,_tmpMaxPhotos,_tmpSku,_tmpWidth,_tmpHeight,_tmpDepth,_tmpGutterSafe,_tmpId);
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
  public LiveData<List<ProductInfo>> getProductsDataByTaxonomy(String pTaxonomy) {
    final String _sql = "select * from ServerProduct where taxonomy = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null taxonomy binds SQL NULL, and "taxonomy = NULL" is never true in SQLite, so a null
    // argument yields an empty list rather than rows whose taxonomy is null.
    if (pTaxonomy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pTaxonomy);
    }
    // The statement stays bound and open for the life of this LiveData, since compute() reruns the
    // same query on every invalidation; it is released only in finalize(), not after each run.
    return new ComputableLiveData<List<ProductInfo>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ProductInfo> compute() {
        // The observer is created lazily on the first compute() so registration happens once, not
        // on every recomputation.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("ServerProduct") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write to ServerProduct marks the result stale and schedules compute() again,
              // so observers receive a freshly queried list.
              invalidate();
            }
          };
          // A weak observer lets the tracker drop this registration once the LiveData is no longer
          // reachable; the strong reference held in _observer is what keeps it alive until then.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfPricePerPage = _cursor.getColumnIndexOrThrow("pricePerPage");
          final int _cursorIndexOfTaxonomy = _cursor.getColumnIndexOrThrow("taxonomy");
          final int _cursorIndexOfBannerImage = _cursor.getColumnIndexOrThrow("bannerImage");
          final int _cursorIndexOfIntroImages = _cursor.getColumnIndexOrThrow("introImages");
          final int _cursorIndexOfIntroTexts = _cursor.getColumnIndexOrThrow("introTexts");
          final int _cursorIndexOfIsInsideCover = _cursor.getColumnIndexOrThrow("isInsideCover");
          final int _cursorIndexOfMinPages = _cursor.getColumnIndexOrThrow("minPages");
          final int _cursorIndexOfMaxPages = _cursor.getColumnIndexOrThrow("maxPages");
          final int _cursorIndexOfMinPhotos = _cursor.getColumnIndexOrThrow("minPhotos");
          final int _cursorIndexOfMaxPhotos = _cursor.getColumnIndexOrThrow("maxPhotos");
          final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("sku");
          final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
          final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
          final int _cursorIndexOfDepth = _cursor.getColumnIndexOrThrow("depth");
          final int _cursorIndexOfGutterSafe = _cursor.getColumnIndexOrThrow("isGutterSafe");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          // The cursor's row count presizes the list so it never grows while rows are added; zero
          // rows gives an empty list, never null.
          final List<ProductInfo> _result = new ArrayList<ProductInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProductInfo _item;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final float _tmpPrice;
            _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            final float _tmpPricePerPage;
            _tmpPricePerPage = _cursor.getFloat(_cursorIndexOfPricePerPage);
            final String _tmpTaxonomy;
            _tmpTaxonomy = _cursor.getString(_cursorIndexOfTaxonomy);
            final String _tmpBannerImage;
            _tmpBannerImage = _cursor.getString(_cursorIndexOfBannerImage);
            final String _tmpIntroImages;
            _tmpIntroImages = _cursor.getString(_cursorIndexOfIntroImages);
            final String _tmpIntroTexts;
            _tmpIntroTexts = _cursor.getString(_cursorIndexOfIntroTexts);
            final boolean _tmpInsideCover;
            _tmpInsideCover = _cursor.getInt(_cursorIndexOfIsInsideCover) != 0;
            final int _tmpMinPages;
            _tmpMinPages = _cursor.getInt(_cursorIndexOfMinPages);
            final int _tmpMaxPages;
            _tmpMaxPages = _cursor.getInt(_cursorIndexOfMaxPages);
            final int _tmpMinPhotos;
            _tmpMinPhotos = _cursor.getInt(_cursorIndexOfMinPhotos);
            final int _tmpMaxPhotos;
            _tmpMaxPhotos = _cursor.getInt(_cursorIndexOfMaxPhotos);
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            final float _tmpWidth;
            _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
            final float _tmpHeight;
            _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
            final float _tmpDepth;
            _tmpDepth = _cursor.getFloat(_cursorIndexOfDepth);
            final boolean _tmpGutterSafe;
            _tmpGutterSafe = _cursor.getInt(_cursorIndexOfGutterSafe) != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new ProductInfo(_tmpName,_tmpDescription,_tmpPrice,_tmpPricePerPage,_tmpTaxonomy,_tmpBannerImage,_tmpIntroImages,_tmpIntroTexts,_tmpInsideCover,_tmpMinPages,_tmpMaxPages,_tmpMinPhotos,_tmpMaxPhotos,_tmpSku,_tmpWidth,_tmpHeight,_tmpDepth,_tmpGutterSafe,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing here instead of in a finally block is required because the statement is reused
      // by later compute() calls; releasing it earlier would leave those calls with an unbound
      // query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<ProductInfo> getProductsByTaxonomy(String pTaxonomy) {
    final String _sql = "select * from ServerProduct where taxonomy = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null taxonomy binds SQL NULL; since "taxonomy = NULL" never matches, the result is an
    // empty list, not the rows with a null taxonomy.
    if (pTaxonomy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pTaxonomy);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPricePerPage = _cursor.getColumnIndexOrThrow("pricePerPage");
      final int _cursorIndexOfTaxonomy = _cursor.getColumnIndexOrThrow("taxonomy");
      final int _cursorIndexOfBannerImage = _cursor.getColumnIndexOrThrow("bannerImage");
      final int _cursorIndexOfIntroImages = _cursor.getColumnIndexOrThrow("introImages");
      final int _cursorIndexOfIntroTexts = _cursor.getColumnIndexOrThrow("introTexts");
      final int _cursorIndexOfIsInsideCover = _cursor.getColumnIndexOrThrow("isInsideCover");
      final int _cursorIndexOfMinPages = _cursor.getColumnIndexOrThrow("minPages");
      final int _cursorIndexOfMaxPages = _cursor.getColumnIndexOrThrow("maxPages");
      final int _cursorIndexOfMinPhotos = _cursor.getColumnIndexOrThrow("minPhotos");
      final int _cursorIndexOfMaxPhotos = _cursor.getColumnIndexOrThrow("maxPhotos");
      final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("sku");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfDepth = _cursor.getColumnIndexOrThrow("depth");
      final int _cursorIndexOfGutterSafe = _cursor.getColumnIndexOrThrow("isGutterSafe");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final List<ProductInfo> _result = new ArrayList<ProductInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductInfo _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        final float _tmpPricePerPage;
        _tmpPricePerPage = _cursor.getFloat(_cursorIndexOfPricePerPage);
        final String _tmpTaxonomy;
        _tmpTaxonomy = _cursor.getString(_cursorIndexOfTaxonomy);
        final String _tmpBannerImage;
        _tmpBannerImage = _cursor.getString(_cursorIndexOfBannerImage);
        final String _tmpIntroImages;
        _tmpIntroImages = _cursor.getString(_cursorIndexOfIntroImages);
        final String _tmpIntroTexts;
        _tmpIntroTexts = _cursor.getString(_cursorIndexOfIntroTexts);
        final boolean _tmpInsideCover;
        _tmpInsideCover = _cursor.getInt(_cursorIndexOfIsInsideCover) != 0;
        final int _tmpMinPages;
        _tmpMinPages = _cursor.getInt(_cursorIndexOfMinPages);
        final int _tmpMaxPages;
        _tmpMaxPages = _cursor.getInt(_cursorIndexOfMaxPages);
        final int _tmpMinPhotos;
        _tmpMinPhotos = _cursor.getInt(_cursorIndexOfMinPhotos);
        final int _tmpMaxPhotos;
        _tmpMaxPhotos = _cursor.getInt(_cursorIndexOfMaxPhotos);
        final String _tmpSku;
        _tmpSku = _cursor.getString(_cursorIndexOfSku);
        final float _tmpWidth;
        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
        final float _tmpHeight;
        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        final float _tmpDepth;
        _tmpDepth = _cursor.getFloat(_cursorIndexOfDepth);
        final boolean _tmpGutterSafe;
        _tmpGutterSafe = _cursor.getInt(_cursorIndexOfGutterSafe) != 0;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item = new ProductInfo(_tmpName,_tmpDescription,_tmpPrice,_tmpPricePerPage,_tmpTaxonomy,_tmpBannerImage,_tmpIntroImages,_tmpIntroTexts,_tmpInsideCover,_tmpMinPages,_tmpMaxPages,_tmpMinPhotos,_tmpMaxPhotos,_tmpSku,_tmpWidth,_tmpHeight,_tmpDepth,_tmpGutterSafe,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ServerProduct getProductById(long pId) {
    final String _sql = "select * from ServerProduct where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPricePerPage = _cursor.getColumnIndexOrThrow("pricePerPage");
      final int _cursorIndexOfTaxonomy = _cursor.getColumnIndexOrThrow("taxonomy");
      final int _cursorIndexOfBannerImage = _cursor.getColumnIndexOrThrow("bannerImage");
      final int _cursorIndexOfIntroImages = _cursor.getColumnIndexOrThrow("introImages");
      final int _cursorIndexOfIntroTexts = _cursor.getColumnIndexOrThrow("introTexts");
      final int _cursorIndexOfIsInsideCover = _cursor.getColumnIndexOrThrow("isInsideCover");
      final int _cursorIndexOfMinPages = _cursor.getColumnIndexOrThrow("minPages");
      final int _cursorIndexOfMaxPages = _cursor.getColumnIndexOrThrow("maxPages");
      final int _cursorIndexOfMinPhotos = _cursor.getColumnIndexOrThrow("minPhotos");
      final int _cursorIndexOfMaxPhotos = _cursor.getColumnIndexOrThrow("maxPhotos");
      final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("sku");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfDepth = _cursor.getColumnIndexOrThrow("depth");
      final int _cursorIndexOfGutterSafe = _cursor.getColumnIndexOrThrow("isGutterSafe");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final ServerProduct _result;
      // A missing row is reported as null rather than an exception, so callers must check the
      // result.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        final float _tmpPricePerPage;
        _tmpPricePerPage = _cursor.getFloat(_cursorIndexOfPricePerPage);
        final String _tmpTaxonomy;
        _tmpTaxonomy = _cursor.getString(_cursorIndexOfTaxonomy);
        final String _tmpBannerImage;
        _tmpBannerImage = _cursor.getString(_cursorIndexOfBannerImage);
        final String _tmpIntroImages;
        _tmpIntroImages = _cursor.getString(_cursorIndexOfIntroImages);
        final String _tmpIntroTexts;
        _tmpIntroTexts = _cursor.getString(_cursorIndexOfIntroTexts);
        final boolean _tmpInsideCover;
        _tmpInsideCover = _cursor.getInt(_cursorIndexOfIsInsideCover) != 0;
        final int _tmpMinPages;
        _tmpMinPages = _cursor.getInt(_cursorIndexOfMinPages);
        final int _tmpMaxPages;
        _tmpMaxPages = _cursor.getInt(_cursorIndexOfMaxPages);
        final int _tmpMinPhotos;
        _tmpMinPhotos = _cursor.getInt(_cursorIndexOfMinPhotos);
        final int _tmpMaxPhotos;
        _tmpMaxPhotos = _cursor.getInt(_cursorIndexOfMaxPhotos);
        final String _tmpSku;
        _tmpSku = _cursor.getString(_cursorIndexOfSku);
        final float _tmpWidth;
        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
        final float _tmpHeight;
        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        final float _tmpDepth;
        _tmpDepth = _cursor.getFloat(_cursorIndexOfDepth);
        final boolean _tmpGutterSafe;
        _tmpGutterSafe = _cursor.getInt(_cursorIndexOfGutterSafe) != 0;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result = new ServerProduct(_tmpName,_tmpDescription,_tmpPrice,_tmpPricePerPage,_tmpTaxonomy,_tmpBannerImage,_tmpIntroImages,_tmpIntroTexts,_tmpInsideCover,_tmpMinPages,_tmpMaxPages,_tmpMinPhotos,_tmpMaxPhotos,_tmpSku,_tmpWidth,_tmpHeight,_tmpDepth,_tmpGutterSafe,_tmpId);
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
