package com.jalvatro.sdk.data.room.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import com.jalvatro.sdk.data.model.PublishedAlbumInfo;
import com.jalvatro.sdk.data.model.constants.OrderState;
import com.jalvatro.sdk.data.model.constants.PublishedPageType;
import com.jalvatro.sdk.data.room.DBTypeConverters;
import com.jalvatro.sdk.data.room.entity.server.ServerOrder;
import com.jalvatro.sdk.data.room.entity.server.ServerOrderLineItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Room data access for server-side orders, their line items and published albums; plain queries
 * run on the caller's thread, while the LiveData queries run when observed.
 */
public class ServerDAO_Impl extends ServerDAO {
    private final RoomDatabase __db;

    /**
     * One converter instance handles the date, order state and page type mappings for all queries
     * in this DAO.
     */
    private final DBTypeConverters __dBTypeConverters = new DBTypeConverters();

    @Override
    public ServerOrder getServerOrder(String orderNumber) {
        try {
            final String _sql = "select * from ServerOrder where orderNumber = ?";
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
            int _argIndex = 1;
            // A null order number is bound as SQL NULL, and "orderNumber = NULL" matches no rows
            // in SQLite, so a null argument always yields a null result.
            if (orderNumber == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, orderNumber);
            }
            final Cursor _cursor = __db.query(_statement);
            try {
                // Column positions are resolved by name once before reading any row; if the table
                // lacks one of these columns getColumnIndexOrThrow fails before any object is
                // built.
                final int _cursorIndexOfOrderNumber = _cursor.getColumnIndexOrThrow("orderNumber");
                final int _cursorIndexOfCustomerName = _cursor.getColumnIndexOrThrow("customerName");
                final int _cursorIndexOfOrderTrackingNumber = _cursor.getColumnIndexOrThrow("orderTrackingNumber");
                final int _cursorIndexOfOrderDate = _cursor.getColumnIndexOrThrow("orderDate");
                final int _cursorIndexOfOrderSubTotal = _cursor.getColumnIndexOrThrow("orderSubTotal");
                final int _cursorIndexOfShippingTotal = _cursor.getColumnIndexOrThrow("shippingTotal");
                final int _cursorIndexOfOrderTotal = _cursor.getColumnIndexOrThrow("orderTotal");
                final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
                final int _cursorIndexOfPaymentState = _cursor.getColumnIndexOrThrow("paymentState");
                final int _cursorIndexOfPrintRequestStatus = _cursor.getColumnIndexOrThrow("printRequestStatus");
                final int _cursorIndexOfShippingState = _cursor.getColumnIndexOrThrow("shippingState");
                final int _cursorIndexOfShippingMethod = _cursor.getColumnIndexOrThrow("shippingMethod");
                final int _cursorIndexOfEstimatedShippingDate = _cursor.getColumnIndexOrThrow("estimatedShippingDate");
                final int _cursorIndexOfShipmentTracking = _cursor.getColumnIndexOrThrow("shipmentTracking");
                final int _cursorIndexOfAddressId = _cursor.getColumnIndexOrThrow("addressId");
                final int _cursorIndexOfShippingNumber = _cursor.getColumnIndexOrThrow("shippingNumber");
                final ServerOrder _result;
                // Only the first matching row is used; if several orders share the number the rest
                // are ignored, and an empty result returns null.
                if(_cursor.moveToFirst()) {
                    final String _tmpOrderNumber;
                    _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
                    final String _tmpCustomerName;
                    _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
                    final String _tmpOrderTrackingNumber;
                    _tmpOrderTrackingNumber = _cursor.getString(_cursorIndexOfOrderTrackingNumber);
                    final Long _tmp;
                    // The null check keeps a missing orderDate as a null Date instead of letting
                    // getLong return 0 for it.
                    if (_cursor.isNull(_cursorIndexOfOrderDate)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfOrderDate);
                    }
                    final Date _tmpOrderDate;
                    _tmpOrderDate = __dBTypeConverters.long2Date(_tmp);
                    final float _tmpOrderSubTotal;
                    // Money values are read as float; a NULL subtotal, shipping or total reads as
                    // 0.0 with no way to tell it from a real zero.
                    _tmpOrderSubTotal = _cursor.getFloat(_cursorIndexOfOrderSubTotal);
                    final float _tmpShippingTotal;
                    _tmpShippingTotal = _cursor.getFloat(_cursorIndexOfShippingTotal);
                    final float _tmpOrderTotal;
                    _tmpOrderTotal = _cursor.getFloat(_cursorIndexOfOrderTotal);
                    final OrderState _tmpState;
                    final String _tmp_1;
                    _tmp_1 = _cursor.getString(_cursorIndexOfState);
                    // The state string is mapped to OrderState by the shared converter, so an
                    // unknown or null stored value gets whatever that converter returns for it.
                    _tmpState = __dBTypeConverters.string2OrderState(_tmp_1);
                    final String _tmpPaymentState;
                    _tmpPaymentState = _cursor.getString(_cursorIndexOfPaymentState);
                    final String _tmpPrintRequestStatus;
                    _tmpPrintRequestStatus = _cursor.getString(_cursorIndexOfPrintRequestStatus);
                    final String _tmpShippingState;
                    _tmpShippingState = _cursor.getString(_cursorIndexOfShippingState);
                    final String _tmpShippingMethod;
                    _tmpShippingMethod = _cursor.getString(_cursorIndexOfShippingMethod);
                    final Long _tmp_2;
                    // Same null handling as orderDate, so an order without an estimated shipping
                    // date yields a null Date.
                    if (_cursor.isNull(_cursorIndexOfEstimatedShippingDate)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getLong(_cursorIndexOfEstimatedShippingDate);
                    }
                    final Date _tmpEstimatedShippingDate;
                    _tmpEstimatedShippingDate = __dBTypeConverters.long2Date(_tmp_2);
                    final String _tmpShipmentTracking;
                    _tmpShipmentTracking = _cursor.getString(_cursorIndexOfShipmentTracking);
                    final long _tmpAddressId;
                    // addressId is a primitive long with no null check, so a NULL addressId column
                    // comes back as 0 rather than null.
                    _tmpAddressId = _cursor.getLong(_cursorIndexOfAddressId);
                    final String _tmpShippingNumber;
                    _tmpShippingNumber = _cursor.getString(_cursorIndexOfShippingNumber);
                    // Constructor arguments are positional, so their order here must match the
                    // ServerOrder constructor exactly; swapping two same-typed String fields would
                    // compile but mix up the data.
                    _result = new ServerOrder(_tmpOrderNumber,_tmpCustomerName,_tmpOrderTrackingNumber,_tmpOrderDate,_tmpOrderSubTotal,_tmpShippingTotal,_tmpOrderTotal,_tmpState,_tmpPaymentState,_tmpPrintRequestStatus,_tmpShippingState,_tmpShippingMethod,_tmpEstimatedShippingDate,_tmpShipmentTracking,_tmpAddressId,_tmpShippingNumber);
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
     * Returns every line item for one order; an unknown or null order number gives an empty list,
     * never null.
     */
    @Override
    public List<ServerOrderLineItem> getServerOrderLineItemListByOrderNumber(
            String orderNumber) {
        final String _sql = "select * from ServerOrderLineItem where orderNumber = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (orderNumber == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orderNumber);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
            final int _cursorIndexOfOrderThumbUrl = _cursor.getColumnIndexOrThrow("orderThumbUrl");
            final int _cursorIndexOfOrderType = _cursor.getColumnIndexOrThrow("orderType");
            final int _cursorIndexOfCurrency = _cursor.getColumnIndexOrThrow("currency");
            final int _cursorIndexOfItemPrice = _cursor.getColumnIndexOrThrow("itemPrice");
            final int _cursorIndexOfManufacture = _cursor.getColumnIndexOrThrow("manufacture");
            final int _cursorIndexOfOrderNumber = _cursor.getColumnIndexOrThrow("orderNumber");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            // The list is presized to the row count so adding rows never grows the backing array.
            final List<ServerOrderLineItem> _result = new ArrayList<ServerOrderLineItem>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ServerOrderLineItem _item;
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
                _tmpItemPrice = _cursor.getFloat(_cursorIndexOfItemPrice);
                final String _tmpManufacture;
                _tmpManufacture = _cursor.getString(_cursorIndexOfManufacture);
                final String _tmpOrderNumber;
                _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                // The argument order must match the ServerOrderLineItem constructor, which takes
                // id last even though it is read last from the cursor too.
                _item = new ServerOrderLineItem(_tmpTitle,_tmpQuantity,_tmpOrderThumbUrl,_tmpOrderType,_tmpCurrency,_tmpItemPrice,_tmpManufacture,_tmpOrderNumber,_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<PublishedAlbumInfo>> getPublishedAlbumInfoListDataForUser(long userId) {
        // Results come newest first by createdAt; rows with a null createdAt sort after all dated
        // rows in a descending SQLite order.
        final String _sql = "select * from PublishedAlbum where userId = ? order by createdAt desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // userId is a primitive long, so unlike the string lookups there is no null branch to
        // bind.
        _statement.bindLong(_argIndex, userId);
        // The query does not run here; it runs in compute() whenever the LiveData is active and
        // has been invalidated, and results are delivered to observers from that computation.
        return new ComputableLiveData<List<PublishedAlbumInfo>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<PublishedAlbumInfo> compute() {
                // The observer is registered lazily on the first compute(), which runs on a
                // background thread once the LiveData becomes active, and the null check keeps
                // later recomputes from registering it again.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("PublishedAlbum") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Any write to PublishedAlbum marks this LiveData stale; it recomputes
                            // the whole list on the next active cycle rather than patching rows,
                            // so every change costs one full re-query for this user.
                            invalidate();
                        }
                    };
                    // The tracker holds this observer only weakly, so the _observer field is what
                    // keeps it alive; if it were a local, it could be collected and later table
                    // changes would stop refreshing the LiveData.
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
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
                    // Presizing to getCount also forces the cursor to count all rows before
                    // iteration starts.
                    final List<PublishedAlbumInfo> _result = new ArrayList<PublishedAlbumInfo>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final PublishedAlbumInfo _item;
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
                        // SQLite has no boolean type; any non-zero stored integer reads as true
                        // and only 0 reads as false, so a stored 2 or -1 is still true.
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
                        // pageType is stored as a string and mapped back to PublishedPageType
                        // through the converter instance held by this DAO.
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
                        final Long _tmp_5;
                        // createdAt is read through isNull first because getLong would turn a SQL
                        // NULL into 0, which the converter would treat as a real timestamp at the
                        // epoch instead of an absent date.
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final Date _tmpCreatedAt;
                        _tmpCreatedAt = __dBTypeConverters.long2Date(_tmp_5);
                        // userId is passed fourth here, after the title, not in the column order
                        // it was read in; the counts also follow the constructor's order, not the
                        // cursor's, so changes must follow that signature.
                        _item = new PublishedAlbumInfo(_tmpId,_tmpShareUUID,_tmpTitle,_tmpUserId,_tmpFrontCoverThumbnailUrl,_tmpViewedCount,_tmpPageCount,_tmpLikesCount,_tmpCommentsCount,_tmpPageType,_tmpIsCurrentUserLiked,_tmpIsCurrentUserCommented,_tmpIsPrintable,_tmpIsEditable,_tmpCreatedAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the statement stays bound and is reused
                    // by the next recompute after an invalidation.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement is shared by every compute() call for the life of this LiveData,
                // so it can only be released once the whole object is being finalized, not after
                // each query.
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public LiveData<PublishedAlbumInfo> getPublishedAlbumInfoData(String shareUUID) {
        // The limit of 1 means at most one album is read even if shareUUID is not unique; which
        // row wins is not fixed without an order by.
        final String _sql = "select * from PublishedAlbum where shareUUID = ? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null shareUUID binds SQL NULL, which matches nothing, so the LiveData then emits null.
        if (shareUUID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, shareUUID);
        }
        return new ComputableLiveData<PublishedAlbumInfo>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected PublishedAlbumInfo compute() {
                if (_observer == null) {
                    // This observer watches the whole PublishedAlbum table, so a change to any
                    // album, not just this shareUUID, triggers a re-query.
                    _observer = new InvalidationTracker.Observer("PublishedAlbum") {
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
                    // An empty result emits null to observers instead of an error, so callers must
                    // handle a missing album as a null value.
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
                        final Long _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final Date _tmpCreatedAt;
                        _tmpCreatedAt = __dBTypeConverters.long2Date(_tmp_5);
                        _result = new PublishedAlbumInfo(_tmpId,_tmpShareUUID,_tmpTitle,_tmpUserId,_tmpFrontCoverThumbnailUrl,_tmpViewedCount,_tmpPageCount,_tmpLikesCount,_tmpCommentsCount,_tmpPageType,_tmpIsCurrentUserLiked,_tmpIsCurrentUserCommented,_tmpIsPrintable,_tmpIsEditable,_tmpCreatedAt);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed after each compute while the bound statement is kept
                    // for the next invalidation.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released only on finalization, because each recompute reuses the same bound
                // statement.
                _statement.release();
            }
        }.getLiveData();
    }

    /**
     * Runs the same query and mapping as getPublishedAlbumInfoData; both return separate LiveData
     * objects, each with its own observer and statement.
     */
    @Override
    public LiveData<PublishedAlbumInfo> getPublishedAlbumDataByShareUUID(String shareUUID) {
        final String _sql = "select * from PublishedAlbum where shareUUID = ? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (shareUUID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, shareUUID);
        }
        return new ComputableLiveData<PublishedAlbumInfo>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected PublishedAlbumInfo compute() {
                if (_observer == null) {
                    // Held in a field for the same reason as above: the tracker keeps only a weak
                    // reference.
                    _observer = new InvalidationTracker.Observer("PublishedAlbum") {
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
                    // At most one row is read; no match produces a null emission.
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
                        final Long _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final Date _tmpCreatedAt;
                        _tmpCreatedAt = __dBTypeConverters.long2Date(_tmp_5);
                        _result = new PublishedAlbumInfo(_tmpId,_tmpShareUUID,_tmpTitle,_tmpUserId,_tmpFrontCoverThumbnailUrl,_tmpViewedCount,_tmpPageCount,_tmpLikesCount,_tmpCommentsCount,_tmpPageType,_tmpIsCurrentUserLiked,_tmpIsCurrentUserCommented,_tmpIsPrintable,_tmpIsEditable,_tmpCreatedAt);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled statement goes back to Room only when this LiveData is finalized.
                _statement.release();
            }
        }.getLiveData();
    }
}
