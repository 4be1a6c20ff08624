package com.jalvatro.sdk.data.room.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.paging.DataSource;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.paging.LimitOffsetDataSource;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;
import android.support.v4.util.ArrayMap;
import com.jalvatro.sdk.data.model.ProductInfo;
import com.jalvatro.sdk.data.model.Promotion;
import com.jalvatro.sdk.data.model.PublishedAlbumInfo;
import com.jalvatro.sdk.data.model.RecommendAlbumInfo;
import com.jalvatro.sdk.data.model.ServerNotificationInfo;
import com.jalvatro.sdk.data.model.ServerOrderBasicInfo;
import com.jalvatro.sdk.data.model.ServerOrderLineItemInfo;
import com.jalvatro.sdk.data.model.ServerUserInfo;
import com.jalvatro.sdk.data.model.constants.DecorType;
import com.jalvatro.sdk.data.model.constants.NotificationType;
import com.jalvatro.sdk.data.model.constants.OrderState;
import com.jalvatro.sdk.data.model.constants.PromotionType;
import com.jalvatro.sdk.data.model.constants.PublishedPageType;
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

/**
 * Unchecked warnings are suppressed because the adapters are declared with raw
 * EntityInsertionAdapter and EntityDeletionOrUpdateAdapter field types, and the relationship
 * helper builds raw ArrayMaps.
 */
@SuppressWarnings("unchecked")
public class ServerDAO_Impl extends ServerDAO {
  /**
   * One converter instance is shared by every bind method and every cursor read below. Dates,
   * enums and Long lists only become column values through it, and a null it returns is stored as
   * SQL NULL. A change to a conversion therefore affects writes and reads together, and rows
   * already stored keep their old encoding.
   */
  private final DBTypeConverters __dBTypeConverters = new DBTypeConverters();

  /**
   * Owns the connection, the transactions and the invalidation tracker. Every adapter is built
   * against it, and each read method queries through it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole ServerOrder with INSERT OR REPLACE. The update adapter looks rows up by
   * orderNumber, so that column acts as the row's key.
   */
  private final EntityInsertionAdapter __insertionAdapterOfServerOrder;

  /**
   * Inserts one order line item; a zero id is turned into NULL inside the SQL text, not in Java.
   */
  private final EntityInsertionAdapter __insertionAdapterOfServerOrderLineItem;

  /**
   * Inserts an address and, through insertAndReturnId, reports the row id it was stored under.
   */
  private final EntityInsertionAdapter __insertionAdapterOfServerAddress;

  /**
   * Inserts a recommended album. Its index column is the key, as both the delete adapter and the
   * update adapter match rows on it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRecommendAlbum;

  /**
   * Shared by addServerSharedAlbum and updatePublishedAlbum, so both of them insert-or-replace a
   * whole PublishedAlbum row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPublishedAlbum;

  /**
   * Inserts a published page. Pages are matched elsewhere by the pair albumId and page.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPublishedPage;

  /**
   * Inserts an editable page, which is keyed like published pages by albumId and page.
   */
  private final EntityInsertionAdapter __insertionAdapterOfEditablePage;

  /**
   * Inserts an editable slot. Its explicit id is bound unchanged, with no zero-to-NULL step.
   */
  private final EntityInsertionAdapter __insertionAdapterOfEditableSlot;

  /**
   * Inserts a comment. Its createdAt is written as text rather than through the date converter.
   */
  private final EntityInsertionAdapter __insertionAdapterOfServerComment;

  /**
   * Inserts a user profile, whose two id lists go through the Long-list converter.
   */
  private final EntityInsertionAdapter __insertionAdapterOfServerUser;

  /**
   * Inserts a product row of nineteen columns, with id bound last.
   */
  private final EntityInsertionAdapter __insertionAdapterOfServerProduct;

  /**
   * Inserts a promotion. Its code is the key the update adapter matches on.
   */
  private final EntityInsertionAdapter __insertionAdapterOfServerPromotion;

  /**
   * Inserts a notification. Its type is stored as the converter's string, which the readers filter
   * on later.
   */
  private final EntityInsertionAdapter __insertionAdapterOfServerNotification;

  /**
   * Deletes line items by id alone.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfServerOrderLineItem;

  /**
   * Deletes recommended albums by index alone.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRecommendAlbum;

  /**
   * Deletes published pages matching both albumId and page.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPublishedPage;

  /**
   * Deletes editable pages matching both albumId and page.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfEditablePage;

  /**
   * Deletes editable slots only when id, page and albumId all match the stored row.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfEditableSlot;

  /**
   * Deletes notifications by id alone.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfServerNotification;

  /**
   * Rewrites a published page found by its own albumId and page.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPublishedPage;

  /**
   * Rewrites an order found by orderNumber.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfServerOrder;

  /**
   * Rewrites a comment found by id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfServerComment;

  /**
   * Rewrites a user profile found by id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfServerUser;

  /**
   * Rewrites a product found by id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfServerProduct;

  /**
   * Rewrites a notification found by id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfServerNotification;

  /**
   * Rewrites a recommended album found by index.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfRecommendAlbum;

  /**
   * Rewrites a promotion found by code.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfServerPromotion;

  /**
   * Builds each adapter once and keeps it for the life of this DAO. Nothing here touches the
   * database: an adapter only holds SQL text and a bind routine until a DAO method uses it.
   */
  public ServerDAO_Impl(RoomDatabase __db) {
    // Kept before any adapter is created, because every anonymous adapter below captures the
    // database through this field or the parameter.
    this.__db = __db;
    // Binds sixteen placeholders for ServerOrder, in exactly the order the column list names them.
    this.__insertionAdapterOfServerOrder = new EntityInsertionAdapter<ServerOrder>(__db) {
      @Override
      public String createQuery() {
        // Placeholder numbers in bind must follow this column list one to one: 1 is orderNumber
        // and 16 is shippingNumber. Adding or moving a column therefore means renumbering every
        // later bind call.
        return "INSERT OR REPLACE INTO `ServerOrder`(`orderNumber`,`customerName`,`orderTrackingNumber`,`orderDate`,`orderSubTotal`,`shippingTotal`,`orderTotal`,`state`,`paymentState`,`printRequestStatus`,`shippingState`,`shippingMethod`,`estimatedShippingDate`,`shipmentTracking`,`addressId`,`shippingNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServerOrder value) {
        // Each nullable String column uses this pattern: a null getter result binds SQL NULL,
        // because bindString does not accept null.
        if (value.getOrderNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderNumber());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCustomerName());
        }
        if (value.getOrderTrackingNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrderTrackingNumber());
        }
        // The converter's result, not the Date itself, decides the branch taken. If date2Long
        // returns null, NULL is bound; otherwise the returned long is stored.
        final Long _tmp;
        _tmp = __dBTypeConverters.date2Long(value.getOrderDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        // The three money columns are bound as doubles with no null branch, unlike the String
        // columns around them.
        stmt.bindDouble(5, value.getOrderSubTotal());
        stmt.bindDouble(6, value.getShippingTotal());
        stmt.bindDouble(7, value.getOrderTotal());
        final String _tmp_1;
        // The OrderState enum is stored as the converter's String. Readers turn it back with
        // string2OrderState, so both directions must stay in step.
        _tmp_1 = __dBTypeConverters.orderState2String(value.getState());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        if (value.getPaymentState() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPaymentState());
        }
        if (value.getPrintRequestStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPrintRequestStatus());
        }
        if (value.getShippingState() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getShippingState());
        }
        if (value.getShippingMethod() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getShippingMethod());
        }
        // The estimated shipping date follows the same converter-decides-null rule as orderDate.
        final Long _tmp_2;
        _tmp_2 = __dBTypeConverters.date2Long(value.getEstimatedShippingDate());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        if (value.getShipmentTracking() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getShipmentTracking());
        }
        // addressId has no null path, so every stored order carries a numeric address id.
        stmt.bindLong(15, value.getAddressId());
        if (value.getShippingNumber() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getShippingNumber());
        }
      }
    };
    // Binds nine placeholders for a line item; the ninth, id, passes through nullif in the SQL.
    this.__insertionAdapterOfServerOrderLineItem = new EntityInsertionAdapter<ServerOrderLineItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL instead of 0 for the id. For an INTEGER PRIMARY KEY column,
        // SQLite then picks a fresh id, so items built with id 0 never collide with each other. A
        // nonzero id replaces the row that already has it.
        return "INSERT OR REPLACE INTO `ServerOrderLineItem`(`title`,`quantity`,`orderThumbUrl`,`orderType`,`currency`,`itemPrice`,`manufacture`,`orderNumber`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServerOrderLineItem value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        // quantity is bound as a long with no null branch.
        stmt.bindLong(2, value.getQuantity());
        if (value.getOrderThumbUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrderThumbUrl());
        }
        if (value.getOrderType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrderType());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurrency());
        }
        // itemPrice is bound as a double with no null branch.
        stmt.bindDouble(6, value.getItemPrice());
        if (value.getManufacture() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getManufacture());
        }
        if (value.getOrderNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOrderNumber());
        }
        // The raw id goes to placeholder 9. A value of 0 here is what nullif in the SQL converts
        // to NULL.
        stmt.bindLong(9, value.getId());
      }
    };
    // Binds six placeholders for an address, with the id again routed through nullif.
    this.__insertionAdapterOfServerAddress = new EntityInsertionAdapter<ServerAddress>(__db) {
      @Override
      public String createQuery() {
        // Example: an address with id 0 reaches the table with a NULL id and addServerAddress
        // returns the id the row received. An address with id 12 replaces whatever row holds id
        // 12.
        return "INSERT OR REPLACE INTO `ServerAddress`(`address1`,`address2`,`city`,`state`,`zipcode`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServerAddress value) {
        if (value.getAddress1() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAddress1());
        }
        if (value.getAddress2() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress2());
        }
        if (value.getCity() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getState());
        }
        if (value.getZipcode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getZipcode());
        }
        // Bound last to match the sixth column. 0 means "let the table choose", as explained on
        // the SQL above.
        stmt.bindLong(6, value.getId());
      }
    };
    // Binds four placeholders for a recommended album, starting with its index.
    this.__insertionAdapterOfRecommendAlbum = new EntityInsertionAdapter<RecommendAlbum>(__db) {
      @Override
      public String createQuery() {
        // Replacing on conflict means reinserting the same index overwrites that slot's shareUUID,
        // title and cover image.
        return "INSERT OR REPLACE INTO `RecommendAlbum`(`index`,`shareUUID`,`title`,`originCoverImage`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecommendAlbum value) {
        // index is a primitive long, so it is bound with no null branch. It is the value both the
        // delete adapter and the update adapter match on.
        stmt.bindLong(1, value.getIndex());
        if (value.getShareUUID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShareUUID());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getOriginCoverImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOriginCoverImage());
        }
      }
    };
    // Binds seventeen placeholders for a published album, mixing strings, counters, flags, the
    // page type and the creation date.
    this.__insertionAdapterOfPublishedAlbum = new EntityInsertionAdapter<PublishedAlbum>(__db) {
      @Override
      public String createQuery() {
        // All seventeen columns are written each time, so a replace overwrites every field of an
        // existing row, counters included.
        return "INSERT OR REPLACE INTO `PublishedAlbum`(`id`,`userId`,`shareUUID`,`title`,`frontCoverThumbnailUrl`,`originCoverImageUrl`,`coverPageUrl`,`isCurrentUserLiked`,`isCurrentUserCommented`,`viewedCount`,`commentsCount`,`pageType`,`pageCount`,`likesCount`,`isPrintable`,`isEditable`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PublishedAlbum value) {
        // id and userId are primitives and are bound directly.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        if (value.getShareUUID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShareUUID());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getFrontCoverThumbnailUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFrontCoverThumbnailUrl());
        }
        if (value.getOriginCoverImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOriginCoverImageUrl());
        }
        if (value.getCoverPageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCoverPageUrl());
        }
        final int _tmp;
        // Flags are stored as 1 or 0. Readers treat any nonzero integer as true.
        _tmp = value.isCurrentUserLiked() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCurrentUserCommented() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindLong(10, value.getViewedCount());
        stmt.bindLong(11, value.getCommentsCount());
        final String _tmp_2;
        // The page type enum becomes the converter's String; string2PublishPageType reverses it
        // when reading.
        _tmp_2 = __dBTypeConverters.publishPageType2String(value.getPageType());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        // pageCount and likesCount are bound as plain longs.
        stmt.bindLong(13, value.getPageCount());
        stmt.bindLong(14, value.getLikesCount());
        final int _tmp_3;
        // isPrintable and isEditable follow the same 1-or-0 encoding.
        _tmp_3 = value.isPrintable() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isEditable() ? 1 : 0;
        stmt.bindLong(16, _tmp_4);
        final Long _tmp_5;
        // createdAt drives the newest-first order of getPublishedAlbumInfoListDataForUser. Rows
        // stored with NULL here sort last under its descending order.
        _tmp_5 = __dBTypeConverters.date2Long(value.getCreatedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_5);
        }
      }
    };
    // Binds five placeholders for a published page. albumId and page are bound as primitives, with
    // no null branch.
    this.__insertionAdapterOfPublishedPage = new EntityInsertionAdapter<PublishedPage>(__db) {
      @Override
      public String createQuery() {
        // albumId and page together identify a page for the delete adapter and the update adapter
        // below.
        return "INSERT OR REPLACE INTO `PublishedPage`(`imageUrl`,`text`,`albumId`,`shareUUID`,`page`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PublishedPage value) {
        if (value.getImageUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getImageUrl());
        }
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        stmt.bindLong(3, value.getAlbumId());
        if (value.getShareUUID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShareUUID());
        }
        stmt.bindLong(5, value.getPage());
      }
    };
    // Binds four placeholders for an editable page. Only shareUUID can be NULL.
    this.__insertionAdapterOfEditablePage = new EntityInsertionAdapter<EditablePage>(__db) {
      @Override
      public String createQuery() {
        // Matched later on albumId and page, like published pages.
        return "INSERT OR REPLACE INTO `EditablePage`(`albumId`,`shareUUID`,`templatePageLayoutId`,`page`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EditablePage value) {
        stmt.bindLong(1, value.getAlbumId());
        if (value.getShareUUID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShareUUID());
        }
        stmt.bindLong(3, value.getTemplatePageLayoutId());
        stmt.bindLong(4, value.getPage());
      }
    };
    // Binds seven placeholders for an editable slot. Its id is written unchanged, so an id of 0 is
    // stored as 0.
    this.__insertionAdapterOfEditableSlot = new EntityInsertionAdapter<EditableSlot>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a slot reinserted under a key it already holds overwrites the
        // older row.
        return "INSERT OR REPLACE INTO `EditableSlot`(`templateSlotId`,`type`,`text`,`image`,`page`,`albumId`,`id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EditableSlot value) {
        stmt.bindLong(1, value.getTemplateSlotId());
        final String _tmp;
        // The DecorType is stored as the converter's String. getEditableSlotList and
        // getEditableSlotListData compare against exactly this text, so they convert their
        // argument the same way.
        _tmp = __dBTypeConverters.decorType2String(value.getType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        stmt.bindLong(5, value.getPage());
        stmt.bindLong(6, value.getAlbumId());
        stmt.bindLong(7, value.getId());
      }
    };
    // Binds seven placeholders for a comment, id first.
    this.__insertionAdapterOfServerComment = new EntityInsertionAdapter<ServerComment>(__db) {
      @Override
      public String createQuery() {
        // Rows are keyed by id; the update adapter and getServerComment both look them up by it.
        return "INSERT OR REPLACE INTO `ServerComment`(`id`,`albumId`,`title`,`comment`,`likesCount`,`createdAt`,`userId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServerComment value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAlbumId());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getComment() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getComment());
        }
        stmt.bindLong(5, value.getLikesCount());
        // createdAt is a String here and is bound as text. Unlike the other timestamps in this
        // file, it never passes through date2Long.
        if (value.getCreatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatedAt());
        }
        stmt.bindLong(7, value.getUserId());
      }
    };
    // Binds twelve placeholders for a user profile, id first and the two id lists last.
    this.__insertionAdapterOfServerUser = new EntityInsertionAdapter<ServerUser>(__db) {
      @Override
      public String createQuery() {
        // Every count column is rewritten on each replace, so the values last inserted are the
        // values readers see.
        return "INSERT OR REPLACE INTO `ServerUser`(`id`,`avatar`,`name`,`booksCount`,`photoCount`,`likesCount`,`followerCount`,`followingCount`,`isFollowedByCurrentUser`,`publishedBookCount`,`followingList`,`followerList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServerUser value) {
        stmt.bindLong(1, value.getId());
        if (value.getAvatar() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAvatar());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getBooksCount());
        stmt.bindLong(5, value.getPhotoCount());
        stmt.bindLong(6, value.getLikesCount());
        stmt.bindLong(7, value.getFollowerCount());
        stmt.bindLong(8, value.getFollowingCount());
        final int _tmp;
        // The followed-by-current-user flag is stored as 1 or 0.
        _tmp = value.isFollowedByCurrentUser() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getPublishedBookCount());
        final String _tmp_1;
        // followingList and followerList are stored as the converter's String. stringToLongList
        // rebuilds them on read, so both methods must agree on the format.
        _tmp_1 = __dBTypeConverters.longListToString(value.getFollowingList());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __dBTypeConverters.longListToString(value.getFollowerList());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
      }
    };
    // Binds nineteen placeholders for a product, with id as the final column.
    this.__insertionAdapterOfServerProduct = new EntityInsertionAdapter<ServerProduct>(__db) {
      @Override
      public String createQuery() {
        // Column order here puts id last. That order fixes the placeholder numbers used in bind
        // below.
        return "INSERT OR REPLACE INTO `ServerProduct`(`name`,`description`,`price`,`pricePerPage`,`taxonomy`,`bannerImage`,`introImages`,`introTexts`,`isInsideCover`,`minPages`,`maxPages`,`minPhotos`,`maxPhotos`,`sku`,`width`,`height`,`depth`,`isGutterSafe`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServerProduct value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        // Prices and physical dimensions are bound as doubles with no null branch.
        stmt.bindDouble(3, value.getPrice());
        stmt.bindDouble(4, value.getPricePerPage());
        if (value.getTaxonomy() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTaxonomy());
        }
        if (value.getBannerImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBannerImage());
        }
        if (value.getIntroImages() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIntroImages());
        }
        if (value.getIntroTexts() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIntroTexts());
        }
        final int _tmp;
        // isInsideCover and isGutterSafe are stored as 1 or 0.
        _tmp = value.isInsideCover() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getMinPages());
        stmt.bindLong(11, value.getMaxPages());
        stmt.bindLong(12, value.getMinPhotos());
        stmt.bindLong(13, value.getMaxPhotos());
        if (value.getSku() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSku());
        }
        stmt.bindDouble(15, value.getWidth());
        stmt.bindDouble(16, value.getHeight());
        stmt.bindDouble(17, value.getDepth());
        final int _tmp_1;
        _tmp_1 = value.isGutterSafe() ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
        // id is bound last to match its position in the column list.
        stmt.bindLong(19, value.getId());
      }
    };
    // Binds nine placeholders for a promotion, with code first.
    this.__insertionAdapterOfServerPromotion = new EntityInsertionAdapter<ServerPromotion>(__db) {
      @Override
      public String createQuery() {
        // startAt is written here, but the Promotion readers below only read expireAt;
        // getPromotionEntityByCode is the reader that returns startAt.
        return "INSERT OR REPLACE INTO `ServerPromotion`(`code`,`name`,`type`,`flatPercent`,`flatAmount`,`freeShipping`,`startAt`,`expireAt`,`eligibleProducts`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServerPromotion value) {
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final String _tmp;
        // The promotion type enum is stored as the converter's String.
        _tmp = __dBTypeConverters.promotionType2String(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindDouble(4, value.getFlatPercent());
        stmt.bindDouble(5, value.getFlatAmount());
        final int _tmp_1;
        // The free-shipping flag is stored as 1 or 0.
        _tmp_1 = value.getFreeShipping() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final Long _tmp_2;
        // Both the start date and the expiry date go through date2Long, and the converter's null
        // result decides whether NULL is bound.
        _tmp_2 = __dBTypeConverters.date2Long(value.getStartAt());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = __dBTypeConverters.date2Long(value.getExpireAt());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_3);
        }
        final String _tmp_4;
        // The eligible product ids are stored as the converter's String. getEligibleProducts later
        // takes such a list of ids and looks the products up.
        _tmp_4 = __dBTypeConverters.longListToString(value.getEligibleProducts());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
      }
    };
    // Binds eight placeholders for a notification, with id first.
    this.__insertionAdapterOfServerNotification = new EntityInsertionAdapter<ServerNotification>(__db) {
      @Override
      public String createQuery() {
        // Rows are keyed by id, which the delete adapter and update adapter match on.
        return "INSERT OR REPLACE INTO `ServerNotification`(`id`,`type`,`content`,`title`,`userId`,`albumId`,`read`,`createAt`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServerNotification value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        // The notification type is stored as the converter's String. Both reads filtered by type
        // convert their argument through the same method, so the stored text and the query text
        // match.
        _tmp = __dBTypeConverters.notificationType2String(value.getType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        stmt.bindLong(5, value.getUserId());
        stmt.bindLong(6, value.getAlbumId());
        final int _tmp_1;
        // The read flag is stored as 1 or 0.
        _tmp_1 = value.getRead() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final Long _tmp_2;
        // createAt drives the newest-first order of the notification paging source.
        _tmp_2 = __dBTypeConverters.date2Long(value.getCreateAt());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
      }
    };
    // Deletes one line item per list element, matched on id alone.
    this.__deletionAdapterOfServerOrderLineItem = new EntityDeletionOrUpdateAdapter<ServerOrderLineItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ServerOrderLineItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServerOrderLineItem value) {
        // Only the id is read from the entity; its other fields do not affect which row is
        // removed.
        stmt.bindLong(1, value.getId());
      }
    };
    // Deletes a recommended album matched on index.
    this.__deletionAdapterOfRecommendAlbum = new EntityDeletionOrUpdateAdapter<RecommendAlbum>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RecommendAlbum` WHERE `index` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecommendAlbum value) {
        // Only the index identifies the row; shareUUID and the other fields are ignored.
        stmt.bindLong(1, value.getIndex());
      }
    };
    // Deletes a published page only when both albumId and page match.
    this.__deletionAdapterOfPublishedPage = new EntityDeletionOrUpdateAdapter<PublishedPage>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PublishedPage` WHERE `albumId` = ? AND `page` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PublishedPage value) {
        // The binding order, albumId then page, mirrors the WHERE clause.
        stmt.bindLong(1, value.getAlbumId());
        stmt.bindLong(2, value.getPage());
      }
    };
    // Deletes an editable page only when both albumId and page match.
    this.__deletionAdapterOfEditablePage = new EntityDeletionOrUpdateAdapter<EditablePage>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `EditablePage` WHERE `albumId` = ? AND `page` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EditablePage value) {
        stmt.bindLong(1, value.getAlbumId());
        stmt.bindLong(2, value.getPage());
      }
    };
    // Deletes an editable slot only when id, page and albumId all match. A slot object with the
    // right id but a stale page number therefore removes nothing.
    this.__deletionAdapterOfEditableSlot = new EntityDeletionOrUpdateAdapter<EditableSlot>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `EditableSlot` WHERE `id` = ? AND `page` = ? AND `albumId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EditableSlot value) {
        // The binding order id, page, albumId mirrors the WHERE clause exactly.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPage());
        stmt.bindLong(3, value.getAlbumId());
      }
    };
    // Deletes a notification matched on id.
    this.__deletionAdapterOfServerNotification = new EntityDeletionOrUpdateAdapter<ServerNotification>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ServerNotification` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServerNotification value) {
        // Only the id is taken from the entity.
        stmt.bindLong(1, value.getId());
      }
    };
    // Placeholders 1 to 5 carry the new values; 6 and 7 repeat the same entity's albumId and page
    // for the WHERE clause. The update therefore rewrites that row in place and cannot move a page
    // to a different album or page number.
    this.__updateAdapterOfPublishedPage = new EntityDeletionOrUpdateAdapter<PublishedPage>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE: if the new values break a uniqueness constraint held by another row,
        // SQLite deletes that other row instead of failing.
        return "UPDATE OR REPLACE `PublishedPage` SET `imageUrl` = ?,`text` = ?,`albumId` = ?,`shareUUID` = ?,`page` = ? WHERE `albumId` = ? AND `page` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PublishedPage value) {
        if (value.getImageUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getImageUrl());
        }
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        stmt.bindLong(3, value.getAlbumId());
        if (value.getShareUUID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShareUUID());
        }
        stmt.bindLong(5, value.getPage());
        // The key is bound a second time here for the WHERE clause; positions 6 and 7 must stay in
        // step with the SQL.
        stmt.bindLong(6, value.getAlbumId());
        stmt.bindLong(7, value.getPage());
      }
    };
    // Seventeen placeholders: sixteen SET values in insert order, then orderNumber again for the
    // WHERE clause.
    this.__updateAdapterOfServerOrder = new EntityDeletionOrUpdateAdapter<ServerOrder>(__db) {
      @Override
      public String createQuery() {
        // If no row has this orderNumber, nothing is written and no error is raised; use the
        // insertion adapter to create an order.
        return "UPDATE OR REPLACE `ServerOrder` SET `orderNumber` = ?,`customerName` = ?,`orderTrackingNumber` = ?,`orderDate` = ?,`orderSubTotal` = ?,`shippingTotal` = ?,`orderTotal` = ?,`state` = ?,`paymentState` = ?,`printRequestStatus` = ?,`shippingState` = ?,`shippingMethod` = ?,`estimatedShippingDate` = ?,`shipmentTracking` = ?,`addressId` = ?,`shippingNumber` = ? WHERE `orderNumber` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServerOrder value) {
        if (value.getOrderNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderNumber());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCustomerName());
        }
        if (value.getOrderTrackingNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrderTrackingNumber());
        }
        final Long _tmp;
        _tmp = __dBTypeConverters.date2Long(value.getOrderDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        stmt.bindDouble(5, value.getOrderSubTotal());
        stmt.bindDouble(6, value.getShippingTotal());
        stmt.bindDouble(7, value.getOrderTotal());
        final String _tmp_1;
        _tmp_1 = __dBTypeConverters.orderState2String(value.getState());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        if (value.getPaymentState() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPaymentState());
        }
        if (value.getPrintRequestStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPrintRequestStatus());
        }
        if (value.getShippingState() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getShippingState());
        }
        if (value.getShippingMethod() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getShippingMethod());
        }
        final Long _tmp_2;
        _tmp_2 = __dBTypeConverters.date2Long(value.getEstimatedShippingDate());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        if (value.getShipmentTracking() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getShipmentTracking());
        }
        stmt.bindLong(15, value.getAddressId());
        if (value.getShippingNumber() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getShippingNumber());
        }
        // A null orderNumber binds NULL, and `orderNumber = NULL` is never true in SQL. Such an
        // order therefore updates no row.
        if (value.getOrderNumber() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOrderNumber());
        }
      }
    };
    // Eight placeholders: seven SET values, then id again for the WHERE clause.
    this.__updateAdapterOfServerComment = new EntityDeletionOrUpdateAdapter<ServerComment>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `ServerComment` SET `id` = ?,`albumId` = ?,`title` = ?,`comment` = ?,`likesCount` = ?,`createdAt` = ?,`userId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServerComment value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAlbumId());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getComment() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getComment());
        }
        stmt.bindLong(5, value.getLikesCount());
        if (value.getCreatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatedAt());
        }
        stmt.bindLong(7, value.getUserId());
        // This second id is the WHERE key. It must equal the stored row's id for anything to
        // change.
        stmt.bindLong(8, value.getId());
      }
    };
    // Thirteen placeholders: twelve SET values, then id for the WHERE clause.
    this.__updateAdapterOfServerUser = new EntityDeletionOrUpdateAdapter<ServerUser>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `ServerUser` SET `id` = ?,`avatar` = ?,`name` = ?,`booksCount` = ?,`photoCount` = ?,`likesCount` = ?,`followerCount` = ?,`followingCount` = ?,`isFollowedByCurrentUser` = ?,`publishedBookCount` = ?,`followingList` = ?,`followerList` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServerUser value) {
        stmt.bindLong(1, value.getId());
        if (value.getAvatar() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAvatar());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getBooksCount());
        stmt.bindLong(5, value.getPhotoCount());
        stmt.bindLong(6, value.getLikesCount());
        stmt.bindLong(7, value.getFollowerCount());
        stmt.bindLong(8, value.getFollowingCount());
        final int _tmp;
        _tmp = value.isFollowedByCurrentUser() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getPublishedBookCount());
        final String _tmp_1;
        // The id lists are converted exactly as in the insertion adapter, so an update leaves the
        // stored format unchanged.
        _tmp_1 = __dBTypeConverters.longListToString(value.getFollowingList());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __dBTypeConverters.longListToString(value.getFollowerList());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        // The WHERE key comes from the same getter as SET position 1, so the row keeps its id.
        stmt.bindLong(13, value.getId());
      }
    };
    // Twenty placeholders: nineteen SET values, with id last, then id again for the WHERE clause.
    this.__updateAdapterOfServerProduct = new EntityDeletionOrUpdateAdapter<ServerProduct>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `ServerProduct` SET `name` = ?,`description` = ?,`price` = ?,`pricePerPage` = ?,`taxonomy` = ?,`bannerImage` = ?,`introImages` = ?,`introTexts` = ?,`isInsideCover` = ?,`minPages` = ?,`maxPages` = ?,`minPhotos` = ?,`maxPhotos` = ?,`sku` = ?,`width` = ?,`height` = ?,`depth` = ?,`isGutterSafe` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServerProduct value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        stmt.bindDouble(3, value.getPrice());
        stmt.bindDouble(4, value.getPricePerPage());
        if (value.getTaxonomy() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTaxonomy());
        }
        if (value.getBannerImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBannerImage());
        }
        if (value.getIntroImages() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIntroImages());
        }
        if (value.getIntroTexts() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIntroTexts());
        }
        final int _tmp;
        _tmp = value.isInsideCover() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getMinPages());
        stmt.bindLong(11, value.getMaxPages());
        stmt.bindLong(12, value.getMinPhotos());
        stmt.bindLong(13, value.getMaxPhotos());
        if (value.getSku() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSku());
        }
        stmt.bindDouble(15, value.getWidth());
        stmt.bindDouble(16, value.getHeight());
        stmt.bindDouble(17, value.getDepth());
        final int _tmp_1;
        _tmp_1 = value.isGutterSafe() ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
        // Position 19 sets id and position 20 finds the row. Both come from getId, so the id
        // itself never changes.
        stmt.bindLong(19, value.getId());
        stmt.bindLong(20, value.getId());
      }
    };
    // Nine placeholders: eight SET values, then id for the WHERE clause.
    this.__updateAdapterOfServerNotification = new EntityDeletionOrUpdateAdapter<ServerNotification>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `ServerNotification` SET `id` = ?,`type` = ?,`content` = ?,`title` = ?,`userId` = ?,`albumId` = ?,`read` = ?,`createAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServerNotification value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        _tmp = __dBTypeConverters.notificationType2String(value.getType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        stmt.bindLong(5, value.getUserId());
        stmt.bindLong(6, value.getAlbumId());
        final int _tmp_1;
        // Marking a notification read is done by passing it here with the flag set; it is stored
        // as 1.
        _tmp_1 = value.getRead() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final Long _tmp_2;
        _tmp_2 = __dBTypeConverters.date2Long(value.getCreateAt());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        // The WHERE key is the notification's own id.
        stmt.bindLong(9, value.getId());
      }
    };
    // Five placeholders: four SET values, then index for the WHERE clause.
    this.__updateAdapterOfRecommendAlbum = new EntityDeletionOrUpdateAdapter<RecommendAlbum>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `RecommendAlbum` SET `index` = ?,`shareUUID` = ?,`title` = ?,`originCoverImage` = ? WHERE `index` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecommendAlbum value) {
        stmt.bindLong(1, value.getIndex());
        if (value.getShareUUID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShareUUID());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getOriginCoverImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOriginCoverImage());
        }
        // The WHERE key is the same index set at position 1, so the album stays in its slot.
        stmt.bindLong(5, value.getIndex());
      }
    };
    // Ten placeholders: nine SET values, then code for the WHERE clause.
    this.__updateAdapterOfServerPromotion = new EntityDeletionOrUpdateAdapter<ServerPromotion>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `ServerPromotion` SET `code` = ?,`name` = ?,`type` = ?,`flatPercent` = ?,`flatAmount` = ?,`freeShipping` = ?,`startAt` = ?,`expireAt` = ?,`eligibleProducts` = ? WHERE `code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServerPromotion value) {
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final String _tmp;
        _tmp = __dBTypeConverters.promotionType2String(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindDouble(4, value.getFlatPercent());
        stmt.bindDouble(5, value.getFlatAmount());
        final int _tmp_1;
        _tmp_1 = value.getFreeShipping() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final Long _tmp_2;
        _tmp_2 = __dBTypeConverters.date2Long(value.getStartAt());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = __dBTypeConverters.date2Long(value.getExpireAt());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __dBTypeConverters.longListToString(value.getEligibleProducts());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        // A null code binds NULL, which no row's code equals, so the update changes nothing.
        if (value.getCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCode());
        }
      }
    };
  }


  /**
   * Inserts or replaces one order inside its own transaction.
   */
  @Override
  public void addServerOrder(final ServerOrder order) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back. The finally also makes sure the transaction is closed on every
    // path.
    __db.beginTransaction();
    try {
      // Because the statement is INSERT OR REPLACE, calling this again for an order whose key
      // already exists overwrites the stored row instead of failing.
      __insertionAdapterOfServerOrder.insert(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one line item. An item whose id is 0 gets a NULL id through the nullif in the
   * adapter's SQL.
   */
  @Override
  public void addServerOrderLineItem(final ServerOrderLineItem item) {
    __db.beginTransaction();
    try {
      // The item's orderNumber links it to its order. getOrderBasicInfoListData groups line items
      // by that value.
      __insertionAdapterOfServerOrderLineItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts an address and returns the row id it was stored under.
   */
  @Override
  public long addServerAddress(final ServerAddress address) {
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the new row's id. For an address passed with id 0, that is the
      // id SQLite assigned.
      long _result = __insertionAdapterOfServerAddress.insertAndReturnId(address);
      __db.setTransactionSuccessful();
      // The result is returned from inside the try, so the transaction is marked successful first
      // and then closed by the finally block.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces the recommended album at its index.
   */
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
   * Inserts a published album and returns the row id of the stored row.
   */
  @Override
  public long addServerSharedAlbum(final PublishedAlbum album) {
    __db.beginTransaction();
    try {
      // With INSERT OR REPLACE, an album whose key already exists is deleted and reinserted, and
      // the id reported is the row id of the new row.
      long _result = __insertionAdapterOfPublishedAlbum.insertAndReturnId(album);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Despite its name, this goes through the insertion adapter, not an update adapter. An album
   * that is not stored yet is therefore created rather than skipped.
   */
  @Override
  public void updatePublishedAlbum(final PublishedAlbum album) {
    __db.beginTransaction();
    try {
      // The whole row is replaced, so any field left at its default on the passed album overwrites
      // the stored value.
      __insertionAdapterOfPublishedAlbum.insert(album);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces one published page keyed by albumId and page.
   */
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

  /**
   * Inserts or replaces one editable page keyed by albumId and page.
   */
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

  /**
   * Inserts or replaces one editable slot with its id stored unchanged.
   */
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

  /**
   * Inserts or replaces one comment.
   */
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

  /**
   * Inserts or replaces a user profile, including its follower and following id lists.
   */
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

  /**
   * Inserts or replaces one product; getProducts and the taxonomy queries observe this table.
   */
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

  /**
   * Inserts or replaces one promotion keyed by code.
   */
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

  /**
   * Inserts or replaces one notification; the paging source for its type is invalidated by the
   * write.
   */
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
   * Deletes every listed line item in one transaction. Either all deletions commit, or, if one
   * throws, none do.
   */
  @Override
  public void deleteOrderLineItem(final List<ServerOrderLineItem> items) {
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the DELETE once per element. An empty list runs nothing, and
      // an id with no stored row simply removes nothing.
      __deletionAdapterOfServerOrderLineItem.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the listed recommended albums by index in one transaction.
   */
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

  /**
   * Deletes the listed published pages in one transaction; each element is matched on albumId and
   * page.
   */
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

  /**
   * Deletes the listed editable pages in one transaction, matched on albumId and page.
   */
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

  /**
   * Deletes the listed editable slots in one transaction; each must match on id, page and albumId.
   */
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

  /**
   * Deletes the listed notifications by id in one transaction.
   */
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
   * Rewrites the stored published page with the same albumId and page.
   */
  @Override
  public void updateServerSharedAlbumPublishPage(final PublishedPage page) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed; it is discarded, so a page that is not stored
      // goes unnoticed.
      __updateAdapterOfPublishedPage.handle(page);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored order with the same orderNumber; an order that is not stored is not
   * created.
   */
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

  /**
   * Rewrites the stored comment with the same id.
   */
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

  /**
   * Rewrites the stored user profile with the same id, replacing the counts and both id lists.
   */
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

  /**
   * Rewrites the stored product with the same id.
   */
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

  /**
   * Rewrites the stored notification with the same id; this is how the read flag is persisted.
   */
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

  /**
   * Rewrites the recommended album held at the same index.
   */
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

  /**
   * Rewrites the stored promotion with the same code.
   */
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
   * Runs the inherited saveOrders inside one transaction. Everything it writes commits together,
   * or nothing does if it throws.
   */
  @Override
  public void saveOrders(final List<ApiUserOrder> orders) {
    __db.beginTransaction();
    try {
      // Android nests beginTransaction calls and only the outermost endTransaction commits. Any
      // DAO writes made inside the inherited method therefore join this transaction.
      super.saveOrders(orders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the inherited saveRecommendAlbumList inside one transaction, passing the page number
   * through unchanged.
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
   * Runs the inherited clearRecommendAlbumList inside one transaction, so observers and paging
   * sources see either all of its changes or none.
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

  /**
   * Runs the inherited savePublishedAlbum for one API album inside one transaction.
   */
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
   * Runs the inherited saveCommentsForAlbum inside one transaction for the given album id.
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

  /**
   * Runs the inherited saveUserProfile inside one transaction for the given user id.
   */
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
   * Runs the inherited saveFollowRelation inside one transaction, so all the writes it makes for
   * the two ids land together.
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
   * Runs the inherited saveUnFollowRelation inside one transaction.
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

  /**
   * Runs the inherited savePromotions over the whole list inside one transaction.
   */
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

  /**
   * Runs the inherited saveProducts over the whole list inside one transaction.
   */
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
   * Returns whatever LiveData the inherited isFollowed builds. The transaction covers only that
   * call and has ended by the time the caller observes the result.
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
   * Runs the inherited saveFollowingList inside one transaction for the given user.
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
   * Runs the inherited saveFollowerList inside one transaction for the given user.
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
   * Runs the inherited clearServerNotificationList for one notification type inside one
   * transaction.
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

  /**
   * Runs the inherited saveServerNotification for one API notification inside one transaction.
   */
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
   * Runs the inherited saveUser with the id and the two strings inside one transaction; the
   * strings are passed on unchanged.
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

  /**
   * Returns LiveData holding every order, each with a list of its line items attached. The data is
   * recomputed whenever either the orders table or the line items table changes.
   */
  @Override
  public LiveData<List<ServerOrderBasicInfo>> getOrderBasicInfoListData() {
    // No WHERE and no ORDER BY, so every order is returned in whatever order SQLite yields.
    final String _sql = "select * from ServerOrder";
    // Acquired once with no arguments and reused by every recompute. It is only returned to the
    // pool in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute runs on a background executor while the LiveData has active observers; invalidate
    // from the observer schedules another run.
    return new ComputableLiveData<List<ServerOrderBasicInfo>>() {
      // Created on the first compute and then kept. The tracker holds observers only weakly, so
      // this field is what keeps the observer alive.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ServerOrderBasicInfo> compute() {
        // Registering on the first compute, rather than at construction, ties the observer's life
        // to this LiveData once it is actually used.
        if (_observer == null) {
          // Both tables are watched because the result embeds line items. Adding or deleting a
          // line item must refresh the order list even when no order row changed.
          _observer = new InvalidationTracker.Observer("ServerOrderLineItem", "ServerOrder") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Marks the value stale so compute runs again and a fresh list is posted.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each compute opens a new cursor over the same bound statement.
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so a
          // renamed column fails here instead of yielding wrong data.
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
          // Maps each orderNumber to the one list that every result item with that number shares.
          // The helper called after the loop fills these lists in place.
          final ArrayMap<String, ArrayList<ServerOrderLineItemInfo>> _collectionLineItems = new ArrayMap<String, ArrayList<ServerOrderLineItemInfo>>();
          // getCount sizes the list up front; the cursor is still positioned before its first row.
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
            // Checked before getLong because getLong cannot report NULL. A NULL date reaches
            // long2Date as a null Long instead of a number.
            if (_cursor.isNull(_cursorIndexOfOrderDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfOrderDate);
            }
            _tmpOrderDate = __dBTypeConverters.long2Date(_tmp);
            final float _tmpOrderSubTotal;
            // The money columns are read back with getFloat.
            _tmpOrderSubTotal = _cursor.getFloat(_cursorIndexOfOrderSubTotal);
            final float _tmpShippingTotal;
            _tmpShippingTotal = _cursor.getFloat(_cursorIndexOfShippingTotal);
            final float _tmpOrderTotal;
            _tmpOrderTotal = _cursor.getFloat(_cursorIndexOfOrderTotal);
            final OrderState _tmpState;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfState);
            // The stored text is turned back into an OrderState by the same converter family that
            // wrote it.
            _tmpState = __dBTypeConverters.string2OrderState(_tmp_1);
            final String _tmpPaymentState;
            _tmpPaymentState = _cursor.getString(_cursorIndexOfPaymentState);
            final String _tmpPrintRequestStatus;
            _tmpPrintRequestStatus = _cursor.getString(_cursorIndexOfPrintRequestStatus);
            final String _tmpShippingState;
            _tmpShippingState = _cursor.getString(_cursorIndexOfShippingState);
            final String _tmpShippingMethod;
            _tmpShippingMethod = _cursor.getString(_cursorIndexOfShippingMethod);
            final String _tmpShipmentTracking;
            _tmpShipmentTracking = _cursor.getString(_cursorIndexOfShipmentTracking);
            final long _tmpAddressId;
            _tmpAddressId = _cursor.getLong(_cursorIndexOfAddressId);
            final String _tmpShippingNumber;
            _tmpShippingNumber = _cursor.getString(_cursorIndexOfShippingNumber);
            // The estimated shipping date is converted inline, with the same isNull check before
            // getLong as orderDate.
            _item = new ServerOrderBasicInfo(_tmpOrderNumber,_tmpCustomerName,_tmpOrderTrackingNumber,_tmpOrderDate,_tmpOrderSubTotal,_tmpShippingTotal,_tmpOrderTotal,_tmpState,_tmpPaymentState,_tmpPrintRequestStatus,_tmpShippingState,_tmpShippingMethod,__dBTypeConverters.long2Date(_cursor.isNull(_cursorIndexOfEstimatedShippingDate) ? null : _cursor.getLong(_cursorIndexOfEstimatedShippingDate)),_tmpShipmentTracking,_tmpAddressId,_tmpShippingNumber);
            // Only orders with a non-null orderNumber get a line item list. An order whose number
            // is NULL cannot be matched to any items and keeps whatever default
            // ServerOrderBasicInfo holds.
            if (!_cursor.isNull(_cursorIndexOfOrderNumber)) {
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfOrderNumber);
              // Get-or-create per number. Example: rows numbered A, A, B create two lists; both A
              // items receive the same list object, so each sees every A line item.
              ArrayList<ServerOrderLineItemInfo> _tmpLineItemsCollection_1 = _collectionLineItems.get(_tmpKey_1);
              if (_tmpLineItemsCollection_1 == null) {
                _tmpLineItemsCollection_1 = new ArrayList<ServerOrderLineItemInfo>();
                _collectionLineItems.put(_tmpKey_1, _tmpLineItemsCollection_1);
              }
              // The list is still empty here. It is filled after the loop, and because the item
              // keeps a reference, it sees the items added later.
              _item.setLineItems(_tmpLineItemsCollection_1);
            }
            _result.add(_item);
          }
          // fills the line item lists already attached to the items above
          __fetchRelationshipServerOrderLineItemAscomJalvatroSdkDataModelServerOrderLineItemInfo(_collectionLineItems);
          // Reached only after the relationship helper has filled every attached list.
          return _result;
        } finally {
          // Only the cursor is closed; the statement stays acquired for the next recompute.
          _cursor.close();
        }
      }

      // Returns the pooled statement once this LiveData object is finalized, since every recompute
      // until then reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }



    /**
     * Loads one order by its number, or returns null when none is stored. Line items are not
     * attached here.
     */
    @Override
    public ServerOrder getServerOrder(String orderNumber) {
        // Any Throwable raised inside is passed to rethrow, which throws the same object again.
        // Callers see exactly the original exception.
        try {
            final String _sql = "select * from ServerOrder where orderNumber = ?";
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
            int _argIndex = 1;
            // A null argument binds NULL. `orderNumber = NULL` never matches, so
            // getServerOrder(null) returns null.
            if (orderNumber == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, orderNumber);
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
                final int _cursorIndexOfEstimatedShippingDate = _cursor.getColumnIndexOrThrow("estimatedShippingDate");
                final int _cursorIndexOfShipmentTracking = _cursor.getColumnIndexOrThrow("shipmentTracking");
                final int _cursorIndexOfAddressId = _cursor.getColumnIndexOrThrow("addressId");
                final int _cursorIndexOfShippingNumber = _cursor.getColumnIndexOrThrow("shippingNumber");
                final ServerOrder _result;
                // moveToFirst is false on an empty cursor, which makes the result null instead of
                // throwing.
                if(_cursor.moveToFirst()) {
                    final String _tmpOrderNumber;
                    _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
                    final String _tmpCustomerName;
                    _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
                    final String _tmpOrderTrackingNumber;
                    _tmpOrderTrackingNumber = _cursor.getString(_cursorIndexOfOrderTrackingNumber);
                    final Long _tmp;
                    // NULL dates are caught before getLong, so long2Date receives null rather than
                    // 0.
                    if (_cursor.isNull(_cursorIndexOfOrderDate)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfOrderDate);
                    }
                    final Date _tmpOrderDate;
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
                    final Long _tmp_2;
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
                    _tmpAddressId = _cursor.getLong(_cursorIndexOfAddressId);
                    final String _tmpShippingNumber;
                    _tmpShippingNumber = _cursor.getString(_cursorIndexOfShippingNumber);
                    // Arguments follow ServerOrder's constructor, which here matches the table's
                    // column order.
                    _result = new ServerOrder(_tmpOrderNumber,_tmpCustomerName,_tmpOrderTrackingNumber,_tmpOrderDate,_tmpOrderSubTotal,_tmpShippingTotal,_tmpOrderTotal,_tmpState,_tmpPaymentState,_tmpPrintRequestStatus,_tmpShippingState,_tmpShippingMethod,_tmpEstimatedShippingDate,_tmpShipmentTracking,_tmpAddressId,_tmpShippingNumber);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                // The cursor is closed before the statement goes back to the pool, on both the
                // success path and the exception path.
                _cursor.close();
                _statement.release();
            }
        } catch (Throwable undeclared$) {
            // rethrow never returns normally; the `throw` only tells the compiler this branch
            // ends.
            throw rethrow(undeclared$);
        }
    }

    /**
     * Returns the line items of one order as full entities, id included, with no particular order.
     */
    @Override
    public List<ServerOrderLineItem> getServerOrderLineItemListByOrderNumber(
            String orderNumber) {
        final String _sql = "select * from ServerOrderLineItem where orderNumber = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null order number binds NULL, which matches no row, so the result is an empty list.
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
            // id is read here, unlike in the relationship helper used by
            // getOrderBasicInfoListData, which does not select it.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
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
                // Arguments follow ServerOrderLineItem's constructor, which matches the column
                // order with id last.
                _item = new ServerOrderLineItem(_tmpTitle,_tmpQuantity,_tmpOrderThumbUrl,_tmpOrderType,_tmpCurrency,_tmpItemPrice,_tmpManufacture,_tmpOrderNumber,_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns LiveData of one user's published albums, newest first, refreshed whenever the
     * PublishedAlbum table changes.
     */
    @Override
    public LiveData<List<PublishedAlbumInfo>> getPublishedAlbumInfoListDataForUser(long userId) {
        // createdAt DESC puts the newest first. SQLite orders NULL below every value, so albums
        // with no creation date come last.
        final String _sql = "select * from PublishedAlbum where userId = ? order by createdAt desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // userId is bound once, when this method is called; the LiveData keeps following that
        // user.
        _statement.bindLong(_argIndex, userId);
        return new ComputableLiveData<List<PublishedAlbumInfo>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<PublishedAlbumInfo> compute() {
                if (_observer == null) {
                    // Only PublishedAlbum is watched, because no other table feeds the result.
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
                    // PublishedAlbumInfo needs fewer fields than the entity: originCoverImageUrl
                    // and coverPageUrl are never read here.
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
                        // Any nonzero stored value counts as liked; 1 written by the adapter reads
                        // back as true.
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
                        // The stored page type text goes back through string2PublishPageType.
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
                        // A NULL createdAt becomes a null Long before conversion, never 0.
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final Date _tmpCreatedAt;
                        _tmpCreatedAt = __dBTypeConverters.long2Date(_tmp_5);
                        // Argument order follows PublishedAlbumInfo's constructor rather than the
                        // columns: id, shareUUID, title, then userId. Reordering the locals here
                        // would silently swap values of the same type.
                        _item = new PublishedAlbumInfo(_tmpId,_tmpShareUUID,_tmpTitle,_tmpUserId,_tmpFrontCoverThumbnailUrl,_tmpViewedCount,_tmpPageCount,_tmpLikesCount,_tmpCommentsCount,_tmpPageType,_tmpIsCurrentUserLiked,_tmpIsCurrentUserCommented,_tmpIsPrintable,_tmpIsEditable,_tmpCreatedAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The statement is not released here, because the next recompute reuses it.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releases the statement once the LiveData is finalized.
                _statement.release();
            }
        }.getLiveData();
    }

    /**
     * Returns LiveData of the album with this share UUID, or null when none matches, refreshed on
     * any PublishedAlbum change.
     */
    @Override
    public LiveData<PublishedAlbumInfo> getPublishedAlbumInfoData(String shareUUID) {
        // limit 1 with no ORDER BY: if several rows share a UUID, which one appears is whatever
        // SQLite returns first.
        final String _sql = "select * from PublishedAlbum where shareUUID = ? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null UUID binds NULL and therefore matches no row, so the LiveData holds null.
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
                    // Any write to PublishedAlbum, even for another album, triggers a requery of
                    // this single row.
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
                    // An empty cursor yields null, which the LiveData emits like any other value.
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
                        // Built the same way as in the list query, through PublishedAlbumInfo's
                        // own argument order.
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
                // The statement stays acquired until this LiveData is finalized.
                _statement.release();
            }
        }.getLiveData();
    }

    /**
     * Runs the same query and mapping as getPublishedAlbumInfoData. Each call builds its own
     * LiveData with its own statement and observer.
     */
    @Override
    public LiveData<PublishedAlbumInfo> getPublishedAlbumDataByShareUUID(String shareUUID) {
        final String _sql = "select * from PublishedAlbum where shareUUID = ? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null UUID matches nothing, so the emitted value is null.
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
                    // Watches PublishedAlbum, so a like or comment count stored later refreshes
                    // the emitted album.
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
                        // Same constructor argument order as the other PublishedAlbumInfo
                        // builders.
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
                // The statement goes back to the pool only when this object is finalized.
                _statement.release();
            }
        }.getLiveData();
    }


  /**
   * Loads the full PublishedAlbum entity by id, including both cover URLs, or null when absent.
   */
  @Override
  public PublishedAlbum getPublishedAlbumById(long albumId) {
    // Any failure is rethrown as the same Throwable through rethrow.
    try {
      final String _sql = "select * from PublishedAlbum where id = ? limit 1";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      // The album id is a primitive, so no null branch is needed.
      _statement.bindLong(_argIndex, albumId);
      final Cursor _cursor = __db.query(_statement);
      try {
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
        final int _cursorIndexOfShareUUID = _cursor.getColumnIndexOrThrow("shareUUID");
        final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
        final int _cursorIndexOfFrontCoverThumbnailUrl = _cursor.getColumnIndexOrThrow("frontCoverThumbnailUrl");
        // Unlike the Info readers, the entity readers also load originCoverImageUrl and
        // coverPageUrl.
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
          // A NULL createdAt is kept as null through long2Date.
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dBTypeConverters.long2Date(_tmp_5);
          // PublishedAlbum's constructor follows the table's column order, unlike
          // PublishedAlbumInfo.
          _result = new PublishedAlbum(_tmpId,_tmpUserId,_tmpShareUUID,_tmpTitle,_tmpFrontCoverThumbnailUrl,_tmpOriginCoverImageUrl,_tmpCoverPageUrl,_tmpIsCurrentUserLiked,_tmpIsCurrentUserCommented,_tmpViewedCount,_tmpCommentsCount,_tmpPageType,_tmpPageCount,_tmpLikesCount,_tmpIsPrintable,_tmpIsEditable,_tmpCreatedAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _cursor.close();
        // The statement is released after the cursor closes, on every exit path.
        _statement.release();
      }
    } catch (Throwable undeclared$) {
      throw rethrow(undeclared$);
    }
  }

  /**
   * Loads the full PublishedAlbum by share UUID, or null. A null UUID matches nothing and returns
   * null.
   */
  @Override
  public PublishedAlbum getPublishedAlbumByShareUUID(String shareUUID) {
    try {
      final String _sql = "select * from PublishedAlbum where shareUUID = ? limit 1";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (shareUUID == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, shareUUID);
      }
      // With limit 1, at most one row is read.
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
          // Same column-order constructor as getPublishedAlbumById.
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
      // Same object rethrown, so a checked exception from inside escapes without being wrapped.
      throw rethrow(undeclared$);
    }
  }

  /**
   * One-shot read of the lighter PublishedAlbumInfo by album id; returns null when the id is not
   * stored.
   */
  @Override
  public PublishedAlbumInfo getPublishedAlbumInfo(long albumId) {
    try {
      final String _sql = "select * from PublishedAlbum where id = ? limit 1";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      // Bound directly as a long; an unknown id simply yields an empty cursor.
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
          // Constructor arguments follow PublishedAlbumInfo's order, with userId fourth.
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
      // rethrow hands back the original Throwable unchanged.
      throw rethrow(undeclared$);
    }
  }

  /**
   * Returns every published page of one album. There is no ORDER BY, so pages are not guaranteed
   * to be sorted by page number.
   */
  @Override
  public List<PublishedPage> getPublishedPageListById(long albumId) {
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
      // An album with no pages produces an empty list, never null.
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
        // Arguments follow PublishedPage's constructor, which matches the column order.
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
   * Returns every editable page of one album, unordered; empty when the album has none.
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
        // Arguments follow the column order: albumId, shareUUID, layout id, page.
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
   * Returns the editable slots of one album page, matched on both albumId and page.
   */
  @Override
  public List<EditableSlot> getEditableSlotList(long albumId, int page) {
    final String _sql = "select * from EditableSlot where albumId = ? and page = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    // The two arguments are bound in WHERE-clause order: albumId first, page second.
    _argIndex = 2;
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
        // The stored type text is turned back into a DecorType.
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
        // Arguments follow EditableSlot's constructor, with id last.
        _item = new EditableSlot(_tmpTemplateSlotId,_tmpType,_tmpText,_tmpImage,_tmpPage,_tmpAlbumId,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }




  /**
   * LiveData of one album's published pages, refreshed whenever any PublishedPage row changes.
   */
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
        if (_observer == null) {
          // Watches only PublishedPage, so an edit to the album row itself does not trigger a
          // requery here.
          _observer = new InvalidationTracker.Observer("PublishedPage") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
          final int _cursorIndexOfAlbumId = _cursor.getColumnIndexOrThrow("albumId");
          final int _cursorIndexOfShareUUID = _cursor.getColumnIndexOrThrow("shareUUID");
          final int _cursorIndexOfPage = _cursor.getColumnIndexOrThrow("page");
          // The list is rebuilt from the cursor on every recompute, so observers receive a new
          // list each time.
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
        // The statement is held until this LiveData is finalized.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * LiveData of the published pages that carry this share UUID, refreshed on any PublishedPage
   * change.
   */
  @Override
  public LiveData<List<PublishedPage>> getPublishedPageListDataByShareUUID(String uuid) {
    final String _sql = "select * from PublishedPage where shareUUID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null UUID matches no row, so the LiveData emits an empty list.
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
              invalidate();
            }
          };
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
            // Same mapping as the album id variant.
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
        // Released only at finalization because recomputes reuse it.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Finds a published page by its image URL; returns null when none matches or the URL is null.
   */
  @Override
  public PublishedPage getServerSharedAlbumPublishPage(String publishImageUrl) {
    // limit 1: if several pages share an image URL, one arbitrary match is returned.
    final String _sql = "select * from PublishedPage where imageUrl = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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
      // An empty cursor gives null.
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
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one album's editable slots of a given decoration type, across all of its pages.
   */
  @Override
  public List<EditableSlot> getEditableSlotList(long albumId, DecorType decorType) {
    final String _sql = "select * from EditableSlot where albumId = ? and type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    _argIndex = 2;
    final String _tmp;
    // The DecorType is converted with the same decorType2String the insertion adapter uses, so the
    // comparison is against identical text. If the converter returns null, NULL is bound and
    // nothing matches.
    _tmp = __dBTypeConverters.decorType2String(decorType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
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
        // Mapping matches the page-filtered variant.
        _item = new EditableSlot(_tmpTemplateSlotId,_tmpType,_tmpText,_tmpImage,_tmpPage,_tmpAlbumId,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * LiveData form of the type-filtered slot query, refreshed on any EditableSlot change.
   */
  @Override
  public LiveData<List<EditableSlot>> getEditableSlotListData(long albumId, DecorType decorType) {
    final String _sql = "select * from EditableSlot where albumId = ? and type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    _argIndex = 2;
    final String _tmp;
    // The type is converted once, here. Every recompute reuses the same bound text.
    _tmp = __dBTypeConverters.decorType2String(decorType);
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
          // Slot edits for any album trigger a requery, since the tracker reports whole tables.
          _observer = new InvalidationTracker.Observer("EditableSlot") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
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
        // The statement is returned to the pool at finalization.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * LiveData of every stored product, in no particular order, refreshed on any ServerProduct
   * change.
   */
  @Override
  public LiveData<List<ProductInfo>> getProducts() {
    final String _sql = "select * from ServerProduct";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<ProductInfo>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ProductInfo> compute() {
        if (_observer == null) {
          // Product inserts and updates both refresh this list.
          _observer = new InvalidationTracker.Observer("ServerProduct") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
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
            // isInsideCover is read as nonzero-means-true.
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
            _tmpIsGutterSafe = _tmp_1 != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // ProductInfo's constructor follows the table's column order, with id last.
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
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns the products whose ids appear in the given list. Ids with no stored product are simply
   * absent from the result.
   */
  @Override
  public List<ProductInfo> getEligibleProducts(List<Long> products) {
    try {
      // The SQL is built per call, because the number of placeholders depends on the list size.
      StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("select * from ServerProduct where id in(");
      // A null list fails here with NullPointerException, before any query runs.
      final int _inputSize = products.size();
      // appendPlaceholders writes one "?" per id, comma separated. Example: three ids give
      // `in(?,?,?)`, bound at indices 1, 2 and 3.
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      // One argument per id. The `0 +` is the count of fixed arguments in the SQL, which is none.
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (Long _item : products) {
        // A null element binds NULL, which never equals an id, so it matches nothing.
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        // Indices advance in list order, so argument N is the Nth list element.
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
        // Result order is whatever SQLite returns, not the order of the input ids.
        final List<ProductInfo> _result = new ArrayList<ProductInfo>(_cursor.getCount());
        while(_cursor.moveToNext()) {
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
          _tmpIsGutterSafe = _tmp_1 != 0;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          // Same ProductInfo mapping as getProducts.
          _item_1 = new ProductInfo(_tmpName,_tmpDescription,_tmpPrice,_tmpPricePerPage,_tmpTaxonomy,_tmpBannerImage,_tmpIntroImages,_tmpIntroTexts,_tmpIsInsideCover,_tmpMinPages,_tmpMaxPages,_tmpMinPhotos,_tmpMaxPhotos,_tmpSku,_tmpWidth,_tmpHeight,_tmpDepth,_tmpIsGutterSafe,_tmpId);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } catch (Throwable thrown) {
      // rethrow throws the caught object itself, so callers see the original type.
      throw rethrow(thrown);
    }
  }


  /**
   * Loads the full ServerProduct entity by id, or null when absent.
   */
  @Override
  public ServerProduct getProduct(long pId) {
    // limit 1 stops after the first match.
    final String _sql = "select * from ServerProduct where id = ? limit 1";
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
        // The boolean columns are decoded inline: nonzero means true.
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
        // ServerProduct's constructor follows the column order with id last, mirroring the
        // insertion adapter.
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

  /**
   * LiveData of the products in one taxonomy, refreshed on any ServerProduct change.
   */
  @Override
  public LiveData<List<ProductInfo>> getProductsDataByTaxonomy(String pTaxonomy) {
    final String _sql = "select * from ServerProduct where taxonomy = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null taxonomy matches no row, so the emitted list is empty.
    if (pTaxonomy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pTaxonomy);
    }
    return new ComputableLiveData<List<ProductInfo>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ProductInfo> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("ServerProduct") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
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
            // Same column-order mapping as the unfiltered product list.
            _item = new ProductInfo(_tmpName,_tmpDescription,_tmpPrice,_tmpPricePerPage,_tmpTaxonomy,_tmpBannerImage,_tmpIntroImages,_tmpIntroTexts,_tmpInsideCover,_tmpMinPages,_tmpMaxPages,_tmpMinPhotos,_tmpMaxPhotos,_tmpSku,_tmpWidth,_tmpHeight,_tmpDepth,_tmpGutterSafe,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Release waits for finalization because recomputes reuse the statement.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * One-shot list of the products in a taxonomy; empty when none match.
   */
  @Override
  public List<ProductInfo> getProductsByTaxonomy(String pTaxonomy) {
    final String _sql = "select * from ServerProduct where taxonomy = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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
        // Each row becomes a ProductInfo, not the full entity.
        _item = new ProductInfo(_tmpName,_tmpDescription,_tmpPrice,_tmpPricePerPage,_tmpTaxonomy,_tmpBannerImage,_tmpIntroImages,_tmpIntroTexts,_tmpInsideCover,_tmpMinPages,_tmpMaxPages,_tmpMinPhotos,_tmpMaxPhotos,_tmpSku,_tmpWidth,_tmpHeight,_tmpDepth,_tmpGutterSafe,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads the full ServerProduct by id. Without limit 1, any further matching rows are left
   * unread, since only the first is mapped.
   */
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
      // Only the first row is mapped; an empty cursor gives null.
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



  /**
   * LiveData of one user's profile summary, or null when that user is not stored, refreshed on any
   * ServerUser change.
   */
  @Override
  public LiveData<ServerUserInfo> getServerUserInfoData(final long userId) {
    // The SQL is passed inline. The single id argument is bound once and kept for every recompute.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from ServerUser where id = ? limit 1", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return new ComputableLiveData<ServerUserInfo>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected ServerUserInfo compute() {
        if (_observer == null) {
          // Any user row change requeries, which covers follow-count updates for this user.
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
          // publishedBookCount is not read, because ServerUserInfo does not take it.
          final int _cursorIndexOfFollowingList = _cursor.getColumnIndexOrThrow("followingList");
          final int _cursorIndexOfFollowerList = _cursor.getColumnIndexOrThrow("followerList");
          final ServerUserInfo _result;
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
            final List<Long> _tmpFollowingList;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfFollowingList);
            // The stored text is rebuilt into a List<Long> by the converter that complements
            // longListToString.
            _tmpFollowingList = __dBTypeConverters.stringToLongList(_tmp_1);
            final List<Long> _tmpFollowerList;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfFollowerList);
            _tmpFollowerList = __dBTypeConverters.stringToLongList(_tmp_2);
            // Argument order follows ServerUserInfo: id, name, avatar, then counts and lists. name
            // and avatar are both Strings, so swapping them would not fail to compile.
            _result = new ServerUserInfo(_tmpId,_tmpName,_tmpAvatar,_tmpFollowerCount,_tmpFollowingCount,_tmpFollowingList,_tmpFollowerList,_tmpIsFollowedByCurrentUser,_tmpBooksCount,_tmpPhotoCount,_tmpLikesCount);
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
        // The statement is kept until finalization.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Loads the full ServerUser entity by id, or null when absent.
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
      // Unlike the summary reader, this one reads publishedBookCount.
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
        // ServerUser's constructor follows the table's column order.
        _result = new ServerUser(_tmpId,_tmpAvatar,_tmpName,_tmpBooksCount,_tmpPhotoCount,_tmpLikesCount,_tmpFollowerCount,_tmpFollowingCount,_tmpIsFollowedByCurrentUser,_tmpPublishedBookCount,_tmpFollowingList,_tmpFollowerList);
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
   * LiveData of the users whose ids are given, refreshed on any ServerUser change. The id set is
   * fixed at call time, because the arguments are bound before the LiveData is created.
   */
  @Override
  public LiveData<List<ServerUserInfo>> getServerUserInfoList(final List<Long> userIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ServerUser where id in (");
    // A null list throws here. Example: ids [5, 9] build `in (?,?)`, with 5 at index 1 and 9 at
    // index 2.
    final int _inputSize = userIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : userIds) {
      // A null element binds NULL, which matches no user.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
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
          // Users come back in SQLite's order, not the order of userIds, and ids with no stored
          // row are skipped.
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
            // Same ServerUserInfo argument order as the single-user reader.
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
        // Released at finalization, since every recompute reuses the bound ids.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * LiveData of every stored promotion, in no particular order, refreshed on any ServerPromotion
   * change.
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
          // startAt is not read: Promotion is built from the expiry date only.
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
            // The stored type text becomes a PromotionType again.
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
            // The stored id list text is rebuilt into the promotion's eligible product ids.
            _tmpEligibleProducts = __dBTypeConverters.stringToLongList(_tmp_3);
            // Argument order follows Promotion's constructor: code, name, expiry, type, then
            // shipping, amounts and products.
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
        // Held until finalization because recomputes share it.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * One-shot list of every stored promotion; empty when the table is empty.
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
        // Same Promotion mapping as the LiveData variant.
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
   * Finds a Promotion by code. There is no limit 1, but only the first row is mapped; a null code
   * returns null.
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
      // An empty cursor gives null.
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
   * Finds the full ServerPromotion entity by code, including startAt, or null.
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
      // startAt is read here, and in no other promotion reader.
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
        // ServerPromotion's constructor follows the column order, the same as its insertion
        // adapter.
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


  /**
   * Finds an address by its two street lines, or returns null.
   */
  @Override
  public ServerAddress getServerAddress(final String address1, final String address2) {
    // Both lines must match exactly. Because `= NULL` is never true, a null argument, or an
    // address stored with a NULL line, is never found.
    final String _sql = "select * from ServerAddress where address1 = ? and address2 = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (address1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address1);
    }
    // address2 goes to the second placeholder, after address1.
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
        // ServerAddress's constructor follows the column order with id last.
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
   * Returns a paging factory over the recommended albums in ascending index order.
   */
  @Override
  public DataSource.Factory<Integer, RecommendAlbumInfo> getRecommendAlbumSource() {
    // Ordering by index gives pages a stable sequence across loads; `index` is quoted because it
    // is an SQL keyword.
    final String _sql = "select * from RecommendAlbum order by `index` asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each create call builds a new data source over the same bound statement; the paging library
    // calls it again after an invalidation.
    return new DataSource.Factory<Integer, RecommendAlbumInfo>() {
      @Override
      public LimitOffsetDataSource<RecommendAlbumInfo> create() {
        // LimitOffsetDataSource pages this query with LIMIT and OFFSET. The false flag runs its
        // reads outside a transaction, and changes to the RecommendAlbum table invalidate it.
        return new LimitOffsetDataSource<RecommendAlbumInfo>(__db, _statement, false, "RecommendAlbum") {
          @Override
          protected List<RecommendAlbumInfo> convertRows(Cursor cursor) {
            // index is not read, because RecommendAlbumInfo carries only the UUID, title and cover
            // image.
            final int _cursorIndexOfShareUUID = cursor.getColumnIndexOrThrow("shareUUID");
            final int _cursorIndexOfTitle = cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfOriginCoverImage = cursor.getColumnIndexOrThrow("originCoverImage");
            final List<RecommendAlbumInfo> _result = new ArrayList<RecommendAlbumInfo>(cursor.getCount());
            while(cursor.moveToNext()) {
              final RecommendAlbumInfo _item;
              final String _tmpShareUUID;
              _tmpShareUUID = cursor.getString(_cursorIndexOfShareUUID);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final String _tmpOriginCoverImage;
              _tmpOriginCoverImage = cursor.getString(_cursorIndexOfOriginCoverImage);
              // Arguments follow RecommendAlbumInfo's constructor order.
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
   * Loads the recommended album stored at one index, or null.
   */
  @Override
  public RecommendAlbum getRecommendAlbum(final long index) {
    // The keyword column `index` is quoted in the SQL, while getColumnIndexOrThrow below uses the
    // bare name.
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
        // The entity's constructor follows the column order.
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

  /**
   * Loads every recommended album as full entities, in no particular order.
   */
  @Override
  public List<RecommendAlbum> getAllRecommendedAlbumList() {
    final String _sql = "select * from RecommendAlbum";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("index");
      final int _cursorIndexOfShareUUID = _cursor.getColumnIndexOrThrow("shareUUID");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfOriginCoverImage = _cursor.getColumnIndexOrThrow("originCoverImage");
      // Empty list when nothing is stored.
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
   * Loads one notification by id, or null when absent.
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
        // The stored type text becomes a NotificationType again.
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
        // The read flag is decoded as nonzero-means-true.
        _tmpRead = _tmp_1 != 0;
        final Date _tmpCreateAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreateAt);
        }
        _tmpCreateAt = __dBTypeConverters.long2Date(_tmp_2);
        // ServerNotification's constructor follows the column order, the same as its adapters.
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
   * Returns a paging factory over the notifications of one type, newest first.
   */
  @Override
  public DataSource.Factory<Integer, ServerNotificationInfo> getServerNotificationInfoDataSourceBy(
      final NotificationType type) {
    // createAt DESC puts the newest first; SQLite places NULL dates last under DESC.
    final String _sql = "select * from ServerNotification where type = ? order by createAt desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    // The type is converted with notificationType2String, the same method used when storing, so
    // the comparison text matches. A null conversion binds NULL and matches nothing.
    _tmp = __dBTypeConverters.notificationType2String(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return new DataSource.Factory<Integer, ServerNotificationInfo>() {
      @Override
      public LimitOffsetDataSource<ServerNotificationInfo> create() {
        // Any write to ServerNotification invalidates the source, so marking one notification read
        // reloads the pages.
        return new LimitOffsetDataSource<ServerNotificationInfo>(__db, _statement, false, "ServerNotification") {
          @Override
          protected List<ServerNotificationInfo> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfContent = cursor.getColumnIndexOrThrow("content");
            final int _cursorIndexOfTitle = cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfUserId = cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfRead = cursor.getColumnIndexOrThrow("read");
            // albumId is not read, because ServerNotificationInfo does not carry it.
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
              // Arguments follow ServerNotificationInfo's constructor order.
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
   * One-shot list of every notification of a type, as full entities, in no particular order.
   */
  @Override
  public List<ServerNotification> getServerNotificationListFor(final NotificationType type) {
    final String _sql = "select * from ServerNotification where type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    // The type is converted exactly as in the insertion adapter, so only notifications stored with
    // the same text match.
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
        // Same ServerNotification mapping as getServerNotification.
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
   * Loads one comment by id, or null.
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
        // createdAt is read as text, matching how the insertion adapter stores it.
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        // ServerComment's constructor follows the column order.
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
   * Loads every comment of one album, in no particular order.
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
        // Same ServerComment mapping as the single-comment reader.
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
   * Fills the lists already held in the map with line items whose orderNumber equals each list's
   * key. Nothing is returned; the caller sees the results through the list objects it already
   * attached to its orders.
   */
  private void __fetchRelationshipServerOrderLineItemAscomJalvatroSdkDataModelServerOrderLineItemInfo(ArrayMap<String, ArrayList<ServerOrderLineItemInfo>> _map) {
    // With no keys, there is nothing to fetch and no query is run.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so split;
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // When there are more keys than one statement may bind, the map is split into chunks of at
      // most MAX_BIND_PARAMETER_CNT keys. Each chunk is fetched by a recursive call that takes the
      // unsplit path.
      ArrayMap<String, ArrayList<ServerOrderLineItemInfo>> _tmpInnerMap = new ArrayMap(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Copies key and list references, not contents, so lists filled through a chunk are the
        // same lists the original map holds.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Example with a limit of 999 and 2003 keys: chunks of 999 and 999 are sent from inside
        // the loop, and the last 5 are sent after it.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipServerOrderLineItemAscomJalvatroSdkDataModelServerOrderLineItemInfo(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial chunk, if one remains.
      if (_tmpIndex > 0) {
        __fetchRelationshipServerOrderLineItemAscomJalvatroSdkDataModelServerOrderLineItemInfo(_tmpInnerMap);
      }
      // Returns so that the unsplit query below never runs with the full, oversized key set.
      return;
    }
    // From here on the map fits into one statement.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // id is not selected, because ServerOrderLineItemInfo has no id field.
    _stringBuilder.append("SELECT `title`,`quantity`,`orderThumbUrl`,`orderType`,`currency`,`itemPrice`,`manufacture`,`orderNumber` FROM `ServerOrderLineItem` WHERE `orderNumber` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // One placeholder per order number, in keySet order.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows the same iteration order that produced the placeholders. A null key binds
    // NULL, which matches no row.
    for (String _item : _map.keySet()) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The cursor is read directly. The rows do not say which placeholder they matched, so each row
    // is routed by its own orderNumber value.
    final Cursor _cursor = __db.query(_stmt);
    try {
      // sqlite does not allow return the key from matching request so it should be
      // matched manually.
      // orderNumber String;
      final int _cursorKeyIndex = _cursor.getColumnIndex("orderNumber");
      // If the key column is missing from the result, the lists are left empty rather than the
      // read failing.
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
        // A row whose orderNumber is NULL cannot belong to any key and is skipped.
        if (_cursor.isNull(_cursorKeyIndex)) {
          continue;
        }
        _tmpKey = _cursor.getString(_cursorKeyIndex);
        // Finds the list for this row's order. The IN filter should always find one, but a miss
        // just drops the row.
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
          _tmpItemPrice = _cursor.getFloat(_cursorIndexOfItemPrice);
          final String _tmpManufacture;
          _tmpManufacture = _cursor.getString(_cursorIndexOfManufacture);
          final String _tmpOrderNumber;
          _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
          // Arguments follow ServerOrderLineItemInfo's constructor, which matches the selected
          // column order.
          _item_1 = new ServerOrderLineItemInfo(_tmpTitle,_tmpQuantity,_tmpOrderThumbUrl,_tmpOrderType,_tmpCurrency,_tmpItemPrice,_tmpManufacture,_tmpOrderNumber);
          // Orders that share a number share this one list, so each line item is added once and
          // every such order sees it.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed on every path, including the early return above.
      _cursor.close();
    }
  }

  // Rethrows any throwable without declaring it as checked.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T is erased, so the original Throwable, checked or not, is thrown
    // unchanged. Callers write `throw rethrow(x)` so the compiler treats the branch as ending; T
    // is inferred as an unchecked type, so no throws clause is needed.
    throw (T) thrown;
  }
}
