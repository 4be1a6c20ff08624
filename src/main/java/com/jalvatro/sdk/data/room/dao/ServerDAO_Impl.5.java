package com.jalvatro.sdk.data.room.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import com.jalvatro.sdk.data.model.ProductInfo;
import com.jalvatro.sdk.data.model.constants.DecorType;
import com.jalvatro.sdk.data.room.DBTypeConverters;
import com.jalvatro.sdk.data.room.entity.server.EditableSlot;
import com.jalvatro.sdk.data.room.entity.server.PublishedPage;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ServerDAO_Impl extends ServerDAO {
  private final DBTypeConverters __dBTypeConverters = new DBTypeConverters();

  private final RoomDatabase __db;

  @Override
  public LiveData<List<PublishedPage>> getPublishedPageListDataById(long albumId) {
    final String _sql = "select * from PublishedPage where albumId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    return new ComputableLiveData<List<PublishedPage>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PublishedPage> compute() {
        // The observer is registered lazily on the first computation and only once; later calls
        // reuse it, so table changes never add duplicate observers.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("PublishedPage") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write to PublishedPage, even one for another album, marks this result stale
              // and triggers a full requery.
              invalidate();
            }
          };
          // A weak observer does not keep this LiveData alive; the field above holds the only
          // strong reference, so it must stay a field and not a local.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name, so renaming a column in PublishedPage without updating
          // these strings throws IllegalArgumentException at query time.
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
          final int _cursorIndexOfAlbumId = _cursor.getColumnIndexOrThrow("albumId");
          final int _cursorIndexOfShareUUID = _cursor.getColumnIndexOrThrow("shareUUID");
          final int _cursorIndexOfPage = _cursor.getColumnIndexOrThrow("page");
          // The cursor's count is used as initial capacity, so an empty match gives an empty list
          // rather than null.
          final List<PublishedPage> _result = new ArrayList<PublishedPage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PublishedPage _item;
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final long _tmpAlbumId;
            // getLong returns 0 for a NULL albumId, so a null in the table reads back as album 0.
            _tmpAlbumId = _cursor.getLong(_cursorIndexOfAlbumId);
            final String _tmpShareUUID;
            _tmpShareUUID = _cursor.getString(_cursorIndexOfShareUUID);
            final int _tmpPage;
            // A NULL page column reads back as 0 through getInt.
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            // Positional constructor: albumId sits between text and shareUUID and must stay there.
            _item = new PublishedPage(_tmpImageUrl,_tmpText,_tmpAlbumId,_tmpShareUUID,_tmpPage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per computation; the statement stays bound for the next
          // invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is shared by every recomputation of this LiveData, so it can only be
        // released once the LiveData itself is unreachable, not after each query.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<PublishedPage>> getPublishedPageListDataByShareUUID(String uuid) {
    final String _sql = "select * from PublishedPage where shareUUID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds SQL NULL, and "shareUUID = NULL" is never true, so a null argument always
    // yields an empty list rather than rows with a null shareUUID.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return new ComputableLiveData<List<PublishedPage>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PublishedPage> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("PublishedPage") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Rows for any shareUUID invalidate this result, not just rows matching the bound
              // uuid.
              invalidate();
            }
          };
          // Registered weakly, so the observer lives only as long as the _observer field that
          // holds it.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
          final int _cursorIndexOfAlbumId = _cursor.getColumnIndexOrThrow("albumId");
          final int _cursorIndexOfShareUUID = _cursor.getColumnIndexOrThrow("shareUUID");
          final int _cursorIndexOfPage = _cursor.getColumnIndexOrThrow("page");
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
        }
      }

      @Override
      protected void finalize() {
        // Releasing here rather than after compute() keeps the bound uuid available for every
        // later recomputation.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public PublishedPage getServerSharedAlbumPublishPage(String publishImageUrl) {
    // "limit 1" means that when several rows share the same imageUrl, one is returned and the
    // others are ignored; SQL gives no ordering guarantee for which.
    final String _sql = "select * from PublishedPage where imageUrl = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null url binds SQL NULL; "imageUrl = NULL" matches nothing, so this returns null instead
    // of a row whose imageUrl is null.
    if (publishImageUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, publishImageUrl);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfAlbumId = _cursor.getColumnIndexOrThrow("albumId");
      final int _cursorIndexOfShareUUID = _cursor.getColumnIndexOrThrow("shareUUID");
      final int _cursorIndexOfPage = _cursor.getColumnIndexOrThrow("page");
      final PublishedPage _result;
      // No matching row gives a null result instead of an exception, so callers must handle null.
      if(_cursor.moveToFirst()) {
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
        _result = new PublishedPage(_tmpImageUrl,_tmpText,_tmpAlbumId,_tmpShareUUID,_tmpPage);
      } else {
        // Reached when the url matches no row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This query is one-shot, so the statement is released right after the cursor instead of
      // being kept as in the LiveData variants.
      _statement.release();
    }
  }

  @Override
  public List<EditableSlot> getEditableSlotList(long albumId, DecorType decorType) {
    final String _sql = "select * from EditableSlot where albumId = ? and type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    _argIndex = 2;
    final String _tmp;
    // The enum is stored as text; the value bound here must be exactly the string the converter
    // wrote when the row was saved.
    _tmp = __dBTypeConverters.decorType2String(decorType);
    // If the converter maps decorType to null, the "type = ?" comparison against NULL matches no
    // row and the list comes back empty.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // A missing column name throws here rather than returning -1, so the entity's column names
      // and these strings must match exactly.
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
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfType);
        // The stored text is converted back to DecorType through the same converter used for
        // binding, so both directions must stay symmetric or the "type = ?" filter stops matching
        // stored rows.
        _tmpType = __dBTypeConverters.string2DecorType(_tmp_1);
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
        // Positional constructor call; the order must match the EditableSlot constructor, where
        // three long values could be swapped without a compile error.
        _item = new EditableSlot(_tmpTemplateSlotId,_tmpType,_tmpText,_tmpImage,_tmpPage,_tmpAlbumId,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released immediately because this variant runs the query once and does not observe the
      // table.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<EditableSlot>> getEditableSlotListData(long albumId, DecorType decorType) {
    final String _sql = "select * from EditableSlot where albumId = ? and type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    _argIndex = 2;
    final String _tmp;
    // Same conversion as the writer side; a mismatch silently filters every row out.
    _tmp = __dBTypeConverters.decorType2String(decorType);
    // A null converted type means the query never matches, giving an empty list that stays empty
    // across invalidations.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return new ComputableLiveData<List<EditableSlot>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<EditableSlot> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("EditableSlot") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Changes to EditableSlot for any album or decor type cause this query to rerun.
              invalidate();
            }
          };
          // Weak registration: once this LiveData is collected the tracker drops the observer with
          // it.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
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
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __dBTypeConverters.string2DecorType(_tmp_1);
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
        }
      }

      @Override
      protected void finalize() {
        // The statement is kept for as long as this LiveData lives, since each invalidation reruns
        // the same bound query.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<ProductInfo>> getProducts() {
    // No filter and no ordering, so the list holds every stored product in whatever order SQLite
    // returns them.
    final String _sql = "select * from ServerProduct";
    // Zero arguments: nothing is bound, but the statement is still acquired and must be released
    // in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<ProductInfo>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ProductInfo> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("ServerProduct") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change to ServerProduct reruns the full unfiltered select.
              invalidate();
            }
          };
          // Weak registration ties the observer's lifetime to this LiveData instance.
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
          final int _cursorIndexOfIsGutterSafe = _cursor.getColumnIndexOrThrow("isGutterSafe");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final List<ProductInfo> _result = new ArrayList<ProductInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProductInfo _item;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final float _tmpPrice;
            // Prices are read as float, so stored values lose precision beyond roughly 7
            // significant digits; 19.99 comes back as the nearest float, not the exact decimal.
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
            final boolean _tmpIsInsideCover;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsInsideCover);
            // Booleans are stored as integers; any nonzero value, not only 1, reads as true, and
            // NULL reads as false.
            _tmpIsInsideCover = _tmp != 0;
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
            final boolean _tmpIsGutterSafe;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsGutterSafe);
            // Same mapping as isInsideCover: nonzero is true, 0 or NULL is false.
            _tmpIsGutterSafe = _tmp_1 != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // Arguments are positional, so the order here must match the ProductInfo constructor
            // parameter order exactly; swapping two floats such as width and height would compile
            // and go unnoticed.
            _item = new ProductInfo(_tmpName,_tmpDescription,_tmpPrice,_tmpPricePerPage,_tmpTaxonomy,_tmpBannerImage,_tmpIntroImages,_tmpIntroTexts,_tmpIsInsideCover,_tmpMinPages,_tmpMaxPages,_tmpMinPhotos,_tmpMaxPhotos,_tmpSku,_tmpWidth,_tmpHeight,_tmpDepth,_tmpIsGutterSafe,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is reused across recomputations, so it is released only when this object
        // is collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<ProductInfo> getEligibleProducts(List<Long> products) {
    try {
      StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("select * from ServerProduct where id in(");
      final int _inputSize = products.size();
      // The placeholder count must equal the list size, because the binding loop below fills
      // exactly one index per element starting at 1.
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      // One bind argument per list element, so a list of 3 ids yields "select * from ServerProduct
      // where id in(?,?,?)" and acquires a statement with 3 slots.
      final int _argCount = 0 + _inputSize;
      // An empty list still produces "in()" with zero arguments; whatever SQLite does with that
      // reaches the caller through the catch below.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (Long _item : products) {
        // A null element is bound as SQL NULL, and "id in (NULL)" matches no row, so null entries
        // contribute nothing to the result.
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex ++;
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
        final int _cursorIndexOfIsGutterSafe = _cursor.getColumnIndexOrThrow("isGutterSafe");
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final List<ProductInfo> _result = new ArrayList<ProductInfo>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          // Named _item_1 because _item is already the loop variable over the id list in the
          // enclosing scope.
          final ProductInfo _item_1;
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
          final boolean _tmpIsInsideCover;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsInsideCover);
          // Nonzero integer means true; 0 or NULL means false.
          _tmpIsInsideCover = _tmp != 0;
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
          final boolean _tmpIsGutterSafe;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsGutterSafe);
          // Nonzero integer means true; 0 or NULL means false.
          _tmpIsGutterSafe = _tmp_1 != 0;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item_1 = new ProductInfo(_tmpName,_tmpDescription,_tmpPrice,_tmpPricePerPage,_tmpTaxonomy,_tmpBannerImage,_tmpIntroImages,_tmpIntroTexts,_tmpIsInsideCover,_tmpMinPages,_tmpMaxPages,_tmpMinPhotos,_tmpMaxPhotos,_tmpSku,_tmpWidth,_tmpHeight,_tmpDepth,_tmpIsGutterSafe,_tmpId);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _cursor.close();
        // Released together with the cursor, since nothing reuses the statement after this call.
        _statement.release();
      }
    } catch (Throwable thrown) {
      // Any failure while building the statement, querying or reading rows ends up here, including
      // a NullPointerException from products.size() when the list itself is null; the cursor and
      // statement are already released by the inner finally.
      throw rethrow$(thrown);
    }
  }
}
