package com.jalvatro.sdk.data.room.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.v4.util.ArrayMap;
import com.jalvatro.sdk.data.model.ServerOrderBasicInfo;
import com.jalvatro.sdk.data.model.ServerOrderLineItemInfo;
import com.jalvatro.sdk.data.model.constants.NotificationType;
import com.jalvatro.sdk.data.model.constants.OrderState;
import com.jalvatro.sdk.data.net.model.ApiComment;
import com.jalvatro.sdk.data.net.model.ApiFollower;
import com.jalvatro.sdk.data.net.model.ApiFollowingUser;
import com.jalvatro.sdk.data.net.model.ApiNotification;
import com.jalvatro.sdk.data.net.model.ApiProduct;
import com.jalvatro.sdk.data.net.model.ApiPromotionInfo;
import com.jalvatro.sdk.data.net.model.ApiPublishedAlbum;
import com.jalvatro.sdk.data.net.model.ApiUserOrder;
import com.jalvatro.sdk.data.net.model.ApiUserProfile;
import com.jalvatro.sdk.data.room.DBTypeConverters;
import com.jalvatro.sdk.data.room.entity.server.EditablePage;
import com.jalvatro.sdk.data.room.entity.server.EditableSlot;
import com.jalvatro.sdk.data.room.entity.server.PublishedAlbum;
import com.jalvatro.sdk.data.room.entity.server.PublishedPage;
import com.jalvatro.sdk.data.room.entity.server.RecommendAlbum;
import com.jalvatro.sdk.data.room.entity.server.ServerAddress;
import com.jalvatro.sdk.data.room.entity.server.ServerComment;
import com.jalvatro.sdk.data.room.entity.server.ServerNotification;
import com.jalvatro.sdk.data.room.entity.server.ServerOrder;
import com.jalvatro.sdk.data.room.entity.server.ServerOrderLineItem;
import com.jalvatro.sdk.data.room.entity.server.ServerProduct;
import com.jalvatro.sdk.data.room.entity.server.ServerPromotion;
import com.jalvatro.sdk.data.room.entity.server.ServerUser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class ServerDAO_Impl extends ServerDAO {
  private final RoomDatabase __db;

  private final DBTypeConverters __dBTypeConverters = new DBTypeConverters();

  private final EntityInsertionAdapter __insertionAdapterOfServerOrder;

  private final EntityInsertionAdapter __insertionAdapterOfServerOrderLineItem;

  private final EntityInsertionAdapter __insertionAdapterOfServerAddress;

  private final EntityInsertionAdapter __insertionAdapterOfRecommendAlbum;

  private final EntityInsertionAdapter __insertionAdapterOfPublishedAlbum;

  private final EntityInsertionAdapter __insertionAdapterOfPublishedPage;

  private final EntityInsertionAdapter __insertionAdapterOfEditablePage;

  private final EntityInsertionAdapter __insertionAdapterOfEditableSlot;

  private final EntityInsertionAdapter __insertionAdapterOfServerComment;

  private final EntityInsertionAdapter __insertionAdapterOfServerUser;

  private final EntityInsertionAdapter __insertionAdapterOfServerProduct;

  private final EntityInsertionAdapter __insertionAdapterOfServerPromotion;

  private final EntityInsertionAdapter __insertionAdapterOfServerNotification;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfServerOrderLineItem;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRecommendAlbum;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPublishedPage;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfEditablePage;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfEditableSlot;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfServerNotification;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPublishedPage;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfServerOrder;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfServerComment;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfServerUser;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfServerProduct;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfServerNotification;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfRecommendAlbum;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfServerPromotion;

  /**
   * Each single-entity write runs in its own transaction. endTransaction in finally rolls back
   * unless setTransactionSuccessful was reached first.
   */
  @Override
  public void addServerOrder(final ServerOrder order) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfServerOrder.insert(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addServerOrderLineItem(final ServerOrderLineItem item) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfServerOrderLineItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the row id produced by the insertion adapter.
   */
  @Override
  public long addServerAddress(final ServerAddress address) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfServerAddress.insertAndReturnId(address);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addRecommendAlbum(final RecommendAlbum album) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecommendAlbum.insert(album);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the row id produced by the insertion adapter.
   */
  @Override
  public long addServerSharedAlbum(final PublishedAlbum album) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPublishedAlbum.insertAndReturnId(album);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * This calls the insertion adapter rather than an update adapter, so what happens to an existing
   * row with the same key depends on the conflict strategy of __insertionAdapterOfPublishedAlbum.
   */
  @Override
  public void updatePublishedAlbum(final PublishedAlbum album) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPublishedAlbum.insert(album);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addPublishedPage(final PublishedPage page) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPublishedPage.insert(page);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addEditablePage(final EditablePage page) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfEditablePage.insert(page);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addEditableSlot(final EditableSlot slot) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfEditableSlot.insert(slot);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addServerComment(final ServerComment comment) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfServerComment.insert(comment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addUserProfile(final ServerUser user) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfServerUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addProduct(final ServerProduct product) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfServerProduct.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addPromotion(final ServerPromotion promotion) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfServerPromotion.insert(promotion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addServerNotification(final ServerNotification notification) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfServerNotification.insert(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All items in the list are deleted in one transaction; if any delete throws, none of them are
   * committed.
   */
  @Override
  public void deleteOrderLineItem(final List<ServerOrderLineItem> items) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfServerOrderLineItem.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRecommendAlbum(final List<RecommendAlbum> list) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecommendAlbum.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePublishedPages(final List<PublishedPage> pages) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfPublishedPage.handleMultiple(pages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEditablePages(final List<EditablePage> pages) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfEditablePage.handleMultiple(pages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEditableSlots(final List<EditableSlot> pages) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfEditableSlot.handleMultiple(pages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNotificationList(final List<ServerNotification> list) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfServerNotification.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * An update changes only the row whose key matches page; if no row matches, nothing is written.
   */
  @Override
  public void updateServerSharedAlbumPublishPage(final PublishedPage page) {
    __db.beginTransaction();
    try {
      __updateAdapterOfPublishedPage.handle(page);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateServerOrder(final ServerOrder order) {
    __db.beginTransaction();
    try {
      __updateAdapterOfServerOrder.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateServerComment(final ServerComment comment) {
    __db.beginTransaction();
    try {
      __updateAdapterOfServerComment.handle(comment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserProfile(final ServerUser user) {
    __db.beginTransaction();
    try {
      __updateAdapterOfServerUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateProduct(final ServerProduct product) {
    __db.beginTransaction();
    try {
      __updateAdapterOfServerProduct.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateServerNotification(final ServerNotification notification) {
    __db.beginTransaction();
    try {
      __updateAdapterOfServerNotification.handle(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRecommendAlbum(final RecommendAlbum recommendAlbum) {
    __db.beginTransaction();
    try {
      __updateAdapterOfRecommendAlbum.handle(recommendAlbum);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePromotion(final ServerPromotion promotion) {
    __db.beginTransaction();
    try {
      __updateAdapterOfServerPromotion.handle(promotion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The superclass may make several writes; wrapping them in one transaction means an exception
   * leaves none of them committed.
   */
  @Override
  public void saveOrders(final List<ApiUserOrder> orders) {
    __db.beginTransaction();
    try {
      super.saveOrders(orders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The superclass work runs in one transaction, so a failure part way through rolls back every
   * row it wrote for this call.
   */
  @Override
  public void saveRecommendAlbumList(final List<ApiPublishedAlbum> albums,
      final int pageNumber) {
    __db.beginTransaction();
    try {
      super.saveRecommendAlbumList(albums, pageNumber);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The clear is committed only if the superclass returns without throwing.
   */
  @Override
  public void clearRecommendAlbumList() {
    __db.beginTransaction();
    try {
      super.clearRecommendAlbumList();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void savePublishedAlbum(final ApiPublishedAlbum apiAlbum) {
    __db.beginTransaction();
    try {
      super.savePublishedAlbum(apiAlbum);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All comment rows for the album are written or rolled back together.
   */
  @Override
  public void saveCommentsForAlbum(final long albumId, final List<ApiComment> comments) {
    __db.beginTransaction();
    try {
      super.saveCommentsForAlbum(albumId, comments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveUserProfile(final long userId, final ApiUserProfile apiProfile) {
    __db.beginTransaction();
    try {
      super.saveUserProfile(userId, apiProfile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The follow relation is committed as a single unit.
   */
  @Override
  public void saveFollowRelation(final long myId, final long followingId) {
    __db.beginTransaction();
    try {
      super.saveFollowRelation(myId, followingId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The unfollow change is committed as a single unit.
   */
  @Override
  public void saveUnFollowRelation(final long myId, final long followingId) {
    __db.beginTransaction();
    try {
      super.saveUnFollowRelation(myId, followingId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void savePromotions(final List<ApiPromotionInfo> apiPromotionList) {
    __db.beginTransaction();
    try {
      super.savePromotions(apiPromotionList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveProducts(final List<ApiProduct> productList) {
    __db.beginTransaction();
    try {
      super.saveProducts(productList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The superclass builds the LiveData inside this transaction, and the transaction ends before
   * the value is returned; queries the LiveData runs later are not part of it.
   */
  @Override
  public LiveData<Boolean> isFollowed(final long myId, final long followingId) {
    __db.beginTransaction();
    try {
      LiveData<Boolean> _result = super.isFollowed(myId, followingId);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole following list is saved in one transaction, so readers never see it half written.
   */
  @Override
  public void saveFollowingList(final long myId, final List<ApiFollowingUser> followingUsers) {
    __db.beginTransaction();
    try {
      super.saveFollowingList(myId, followingUsers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole follower list is saved in one transaction, so readers never see it half written.
   */
  @Override
  public void saveFollowerList(final long myId, final List<ApiFollower> followers) {
    __db.beginTransaction();
    try {
      super.saveFollowerList(myId, followers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clearing the notifications for the given type commits only if no exception is thrown.
   */
  @Override
  public void clearServerNotificationList(final NotificationType type) {
    __db.beginTransaction();
    try {
      super.clearServerNotificationList(type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveServerNotification(final ApiNotification apiNotification) {
    __db.beginTransaction();
    try {
      super.saveServerNotification(apiNotification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The user row is written in its own transaction.
   */
  @Override
  public void saveUser(final long myId, final String jwtToken, final String uuid) {
    __db.beginTransaction();
    try {
      super.saveUser(myId, jwtToken, uuid);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ServerOrderBasicInfo>> getOrderBasicInfoListData() {
    final String _sql = "select * from ServerOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query is acquired once and reused on every recompute; it is released only when this
    // LiveData object is finalized, so it must not be released after each compute.
    return new ComputableLiveData<List<ServerOrderBasicInfo>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ServerOrderBasicInfo> compute() {
        if (_observer == null) {
          // The observer is created lazily on the first compute and watches both tables, so a
          // change to either an order or its line items recomputes the list.
          _observer = new InvalidationTracker.Observer("ServerOrderLineItem", "ServerOrder") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // The tracker holds the observer weakly, so it is kept alive only by the _observer field
          // of this LiveData object.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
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
          final int _cursorIndexOfShipmentTracking = _cursor.getColumnIndexOrThrow("shipmentTracking");
          final int _cursorIndexOfAddressId = _cursor.getColumnIndexOrThrow("addressId");
          final int _cursorIndexOfShippingNumber = _cursor.getColumnIndexOrThrow("shippingNumber");
          final ArrayMap<String, ArrayList<ServerOrderLineItemInfo>> _collectionLineItems = new ArrayMap<String, ArrayList<ServerOrderLineItemInfo>>();
          // The list is sized to the row count; an empty table yields an empty list, never null.
          final List<ServerOrderBasicInfo> _result = new ArrayList<ServerOrderBasicInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ServerOrderBasicInfo _item;
            final String _tmpOrderNumber;
            _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
            final String _tmpCustomerName;
            _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            final String _tmpOrderTrackingNumber;
            _tmpOrderTrackingNumber = _cursor.getString(_cursorIndexOfOrderTrackingNumber);
            final Date _tmpOrderDate;
            final Long _tmp;
            // A NULL orderDate is passed to the converter as null rather than read as 0 by
            // getLong.
            if (_cursor.isNull(_cursorIndexOfOrderDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfOrderDate);
            }
            _tmpOrderDate = __dBTypeConverters.long2Date(_tmp);
            final float _tmpOrderSubTotal;
            _tmpOrderSubTotal = _cursor.getFloat(_cursorIndexOfOrderSubTotal);
            final float _tmpShippingTotal;
            _tmpShippingTotal = _cursor.getFloat(_cursorIndexOfShippingTotal);
            final float _tmpOrderTotal;
            _tmpOrderTotal = _cursor.getFloat(_cursorIndexOfOrderTotal);
            final OrderState _tmpState;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfState);
            _tmpState = __dBTypeConverters.string2OrderState(_tmp_1);
            final String _tmpPaymentState;
            _tmpPaymentState = _cursor.getString(_cursorIndexOfPaymentState);
            final String _tmpPrintRequestStatus;
            _tmpPrintRequestStatus = _cursor.getString(_cursorIndexOfPrintRequestStatus);
            final String _tmpShippingState;
            _tmpShippingState = _cursor.getString(_cursorIndexOfShippingState);
            final String _tmpShippingMethod;
            _tmpShippingMethod = _cursor.getString(_cursorIndexOfShippingMethod);
            // Line items are not read from this cursor; the constructor gets null and the list is
            // attached afterwards from the relation fetch.
            final ArrayList<ServerOrderLineItemInfo> _tmpLineItemsCollection = null;
            final String _tmpShipmentTracking;
            _tmpShipmentTracking = _cursor.getString(_cursorIndexOfShipmentTracking);
            final long _tmpAddressId;
            _tmpAddressId = _cursor.getLong(_cursorIndexOfAddressId);
            final String _tmpShippingNumber;
            _tmpShippingNumber = _cursor.getString(_cursorIndexOfShippingNumber);
            _item = new ServerOrderBasicInfo(_tmpOrderNumber,_tmpCustomerName,_tmpOrderTrackingNumber,_tmpOrderDate,_tmpOrderSubTotal,_tmpShippingTotal,_tmpOrderTotal,_tmpState,_tmpPaymentState,_tmpPrintRequestStatus,_tmpShippingState,_tmpShippingMethod,_tmpLineItemsCollection,_tmpShipmentTracking,_tmpAddressId,_tmpShippingNumber);
            // Orders with a null orderNumber get no line item list and keep the null passed to the
            // constructor; all others share one list per order number through
            // _collectionLineItems.
            if (!_cursor.isNull(_cursorIndexOfOrderNumber)) {
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfOrderNumber);
              // If two rows carry the same orderNumber, both items receive the same list instance,
              // so filling it once fills both.
              ArrayList<ServerOrderLineItemInfo> _tmpLineItemsCollection_1 = _collectionLineItems.get(_tmpKey_1);
              if (_tmpLineItemsCollection_1 == null) {
                _tmpLineItemsCollection_1 = new ArrayList<ServerOrderLineItemInfo>();
                _collectionLineItems.put(_tmpKey_1, _tmpLineItemsCollection_1);
              }
              _item.setLineItems(_tmpLineItemsCollection_1);
            }
            _result.add(_item);
          }
          // fills the line item lists already attached to the items above
          __fetchRelationshipServerOrderLineItemAscomJalvatroSdkDataModelServerOrderLineItemInfo(_collectionLineItems);
          return _result;
        } finally {
          // The cursor is closed even if a column lookup throws, for example when
          // getColumnIndexOrThrow finds no column of that name.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

}
