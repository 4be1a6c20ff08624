package com.jalvatro.sdk.data.room.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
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

public class ServerDAO_Impl extends ServerDAO {
  /**
   * One converter instance is shared by every adapter below. It turns dates, enums and long lists
   * into column values, and the adapters bind SQL NULL whenever it returns null.
   */
  private final DBTypeConverters __dBTypeConverters = new DBTypeConverters();

  private final RoomDatabase __db;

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
   * All insert, delete and update adapters are built once here against the same database and kept
   * for the life of this object. Every statement binds its values by position, so the order of the
   * bind calls in each adapter must match the column order in its SQL string exactly.
   */
  public ServerDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServerOrder = new EntityInsertionAdapter<ServerOrder>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new order that clashes with an existing row on a unique or primary
        // key removes that row and then inserts this one. A repeated save therefore overwrites the
        // stored order instead of failing.
        return "INSERT OR REPLACE INTO `ServerOrder`(`orderNumber`,`customerName`,`orderTrackingNumber`,`orderDate`,`orderSubTotal`,`shippingTotal`,`orderTotal`,`state`,`paymentState`,`printRequestStatus`,`shippingState`,`shippingMethod`,`estimatedShippingDate`,`shipmentTracking`,`addressId`,`shippingNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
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
        // The order date goes through the converter as a Long. A null result is stored as SQL
        // NULL, not 0.
        _tmp = __dBTypeConverters.date2Long(value.getOrderDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        // The money totals are primitive doubles, so they are always bound and never stored as
        // NULL.
        stmt.bindDouble(5, value.getOrderSubTotal());
        stmt.bindDouble(6, value.getShippingTotal());
        stmt.bindDouble(7, value.getOrderTotal());
        final String _tmp_1;
        // The order state enum is stored as the converter's string. A null result leaves the
        // column NULL.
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
        // addressId is bound as a plain long and is never NULL. An order without an address still
        // stores whatever number the getter returns.
        stmt.bindLong(15, value.getAddressId());
        if (value.getShippingNumber() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getShippingNumber());
        }
      }
    };
    this.__insertionAdapterOfServerOrderLineItem = new EntityInsertionAdapter<ServerOrderLineItem>(__db) {
      @Override
      public String createQuery() {
        // The trailing nullif(?, 0) stores NULL instead of an id of 0. An object whose id is still
        // 0 therefore does not write or replace a row keyed 0. Any other id is kept as given, so
        // OR REPLACE overwrites the line item that already has that id.
        return "INSERT OR REPLACE INTO `ServerOrderLineItem`(`title`,`quantity`,`orderThumbUrl`,`orderType`,`currency`,`itemPrice`,`manufacture`,`orderNumber`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServerOrderLineItem value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        // Quantity is a primitive, so it is always bound.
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
        // The id goes last, into the nullif slot. With an id of 0 the column receives NULL, not 0.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__insertionAdapterOfServerAddress = new EntityInsertionAdapter<ServerAddress>(__db) {
      @Override
      public String createQuery() {
        // As with line items, an id of 0 is turned into NULL by nullif. A nonzero id is used as is
        // and replaces any address already stored under it.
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
        // A zero id here becomes NULL in the statement, not the literal 0.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__insertionAdapterOfRecommendAlbum = new EntityInsertionAdapter<RecommendAlbum>(__db) {
      @Override
      public String createQuery() {
        // The insert includes index directly with no nullif. An index of 0 is stored as 0 and
        // replaces the row already at 0.
        return "INSERT OR REPLACE INTO `RecommendAlbum`(`index`,`shareUUID`,`title`,`originCoverImage`) VALUES (?,?,?,?)";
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
      }
    };
    this.__insertionAdapterOfPublishedAlbum = new EntityInsertionAdapter<PublishedAlbum>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PublishedAlbum`(`id`,`userId`,`shareUUID`,`title`,`frontCoverThumbnailUrl`,`originCoverImageUrl`,`coverPageUrl`,`isCurrentUserLiked`,`isCurrentUserCommented`,`viewedCount`,`commentsCount`,`pageType`,`pageCount`,`likesCount`,`isPrintable`,`isEditable`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PublishedAlbum value) {
        // This id has no nullif, so 0 is stored literally and OR REPLACE overwrites the album with
        // id 0.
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
        // Booleans are stored as integers, 1 for true and 0 for false. Readers must compare
        // against these numbers.
        _tmp = value.isCurrentUserLiked() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCurrentUserCommented() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindLong(10, value.getViewedCount());
        stmt.bindLong(11, value.getCommentsCount());
        final String _tmp_2;
        // The page type enum is stored through the converter's string form. A null result is bound
        // as NULL.
        _tmp_2 = __dBTypeConverters.publishPageType2String(value.getPageType());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        stmt.bindLong(13, value.getPageCount());
        stmt.bindLong(14, value.getLikesCount());
        final int _tmp_3;
        _tmp_3 = value.isPrintable() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isEditable() ? 1 : 0;
        stmt.bindLong(16, _tmp_4);
        final Long _tmp_5;
        // createdAt for albums goes through the date converter. Comments, by contrast, store
        // createdAt as a raw string.
        _tmp_5 = __dBTypeConverters.date2Long(value.getCreatedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_5);
        }
      }
    };
    this.__insertionAdapterOfPublishedPage = new EntityInsertionAdapter<PublishedPage>(__db) {
      @Override
      public String createQuery() {
        // No id column is inserted here. OR REPLACE conflicts therefore come from the table's own
        // keys, such as albumId plus page.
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
    this.__insertionAdapterOfEditablePage = new EntityInsertionAdapter<EditablePage>(__db) {
      @Override
      public String createQuery() {
        // Editable pages carry no separate id. The pair albumId plus page is what OR REPLACE
        // conflicts on, if that pair is the key.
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
    this.__insertionAdapterOfEditableSlot = new EntityInsertionAdapter<EditableSlot>(__db) {
      @Override
      public String createQuery() {
        // Slot ids are inserted as given. An id of 0 is stored as 0 and is not replaced by NULL.
        return "INSERT OR REPLACE INTO `EditableSlot`(`templateSlotId`,`type`,`text`,`image`,`page`,`albumId`,`id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EditableSlot value) {
        stmt.bindLong(1, value.getTemplateSlotId());
        final String _tmp;
        // The slot type enum is stored as a string from the converter.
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
    this.__insertionAdapterOfServerComment = new EntityInsertionAdapter<ServerComment>(__db) {
      @Override
      public String createQuery() {
        // Comment ids are inserted unchanged. An existing comment with the same id is replaced.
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
        // createdAt is a String on comments and is bound unchanged, with no date conversion.
        if (value.getCreatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatedAt());
        }
        stmt.bindLong(7, value.getUserId());
      }
    };
    this.__insertionAdapterOfServerUser = new EntityInsertionAdapter<ServerUser>(__db) {
      @Override
      public String createQuery() {
        // A user with a repeated id replaces the stored user, including both follow lists.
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
        _tmp = value.isFollowedByCurrentUser() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getPublishedBookCount());
        final String _tmp_1;
        // The following and follower lists are each serialized to one string. A null result from
        // the converter is stored as NULL.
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
    this.__insertionAdapterOfServerProduct = new EntityInsertionAdapter<ServerProduct>(__db) {
      @Override
      public String createQuery() {
        // Product dimensions and prices are primitive doubles and are always bound. The two flags
        // are stored as 1 or 0, and the id is inserted last without nullif.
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
        stmt.bindLong(19, value.getId());
      }
    };
    this.__insertionAdapterOfServerPromotion = new EntityInsertionAdapter<ServerPromotion>(__db) {
      @Override
      public String createQuery() {
        // Promotions are inserted without a numeric id. A conflict on code, if code is a key,
        // replaces the existing promotion.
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
        // The start and expiry dates are stored as Longs through the converter. A null date
        // becomes NULL, so "no start" or "no expiry" can be told apart from 0.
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
        // The eligible product ids are stored as one string from the converter.
        _tmp_4 = __dBTypeConverters.longListToString(value.getEligibleProducts());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
      }
    };
    this.__insertionAdapterOfServerNotification = new EntityInsertionAdapter<ServerNotification>(__db) {
      @Override
      public String createQuery() {
        // Notifications are inserted with their server id as given. A repeated id replaces the
        // stored notification.
        return "INSERT OR REPLACE INTO `ServerNotification`(`id`,`type`,`content`,`title`,`userId`,`albumId`,`read`,`createAt`) VALUES (?,?,?,?,?,?,?,?)";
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
        // The read flag is kept as 1 or 0 in the read column.
        _tmp_1 = value.getRead() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final Long _tmp_2;
        _tmp_2 = __dBTypeConverters.date2Long(value.getCreateAt());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
      }
    };
    // Line items are deleted by id alone.
    this.__deletionAdapterOfServerOrderLineItem = new EntityDeletionOrUpdateAdapter<ServerOrderLineItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ServerOrderLineItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServerOrderLineItem value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfRecommendAlbum = new EntityDeletionOrUpdateAdapter<RecommendAlbum>(__db) {
      @Override
      public String createQuery() {
        // The column name index is a keyword in SQLite, so it is quoted with backticks here and in
        // the other RecommendAlbum statements.
        return "DELETE FROM `RecommendAlbum` WHERE `index` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecommendAlbum value) {
        stmt.bindLong(1, value.getIndex());
      }
    };
    this.__deletionAdapterOfPublishedPage = new EntityDeletionOrUpdateAdapter<PublishedPage>(__db) {
      @Override
      public String createQuery() {
        // A published page is identified by albumId together with page. One album can hold many
        // pages, so deleting by albumId alone would remove too much.
        return "DELETE FROM `PublishedPage` WHERE `albumId` = ? AND `page` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PublishedPage value) {
        stmt.bindLong(1, value.getAlbumId());
        stmt.bindLong(2, value.getPage());
      }
    };
    this.__deletionAdapterOfEditablePage = new EntityDeletionOrUpdateAdapter<EditablePage>(__db) {
      @Override
      public String createQuery() {
        // Editable pages use the same composite key as published pages, albumId plus page.
        return "DELETE FROM `EditablePage` WHERE `albumId` = ? AND `page` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EditablePage value) {
        stmt.bindLong(1, value.getAlbumId());
        stmt.bindLong(2, value.getPage());
      }
    };
    this.__deletionAdapterOfEditableSlot = new EntityDeletionOrUpdateAdapter<EditableSlot>(__db) {
      @Override
      public String createQuery() {
        // A slot is deleted only when its id, page and albumId all match. Slots with the same id
        // on other pages or in other albums stay in place.
        return "DELETE FROM `EditableSlot` WHERE `id` = ? AND `page` = ? AND `albumId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EditableSlot value) {
        // The bind order id, page, albumId follows the WHERE clause, not the order of the insert
        // columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPage());
        stmt.bindLong(3, value.getAlbumId());
      }
    };
    // Notifications are deleted by id alone. The other fields are ignored.
    this.__deletionAdapterOfServerNotification = new EntityDeletionOrUpdateAdapter<ServerNotification>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ServerNotification` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServerNotification value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPublishedPage = new EntityDeletionOrUpdateAdapter<PublishedPage>(__db) {
      @Override
      public String createQuery() {
        // PublishedPage is matched on the pair (albumId, page). Positions 6 and 7 repeat the
        // values from positions 3 and 5, so this update can only rewrite the row it already names
        // and never moves it to another key.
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
        // These bind the WHERE pair. They must stay in the order albumId then page, to match the
        // SQL.
        stmt.bindLong(6, value.getAlbumId());
        stmt.bindLong(7, value.getPage());
      }
    };
    this.__updateAdapterOfServerOrder = new EntityDeletionOrUpdateAdapter<ServerOrder>(__db) {
      @Override
      public String createQuery() {
        // The key column orderNumber is also in the SET list, so an update can rename the key. OR
        // REPLACE then deletes any other row that already holds the new values on a unique key.
        // The row is found by the current orderNumber, bound a second time at position 17.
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
        // If orderNumber is null, the WHERE clause compares with NULL. That comparison is never
        // true in SQL, so no row is updated.
        if (value.getOrderNumber() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOrderNumber());
        }
      }
    };
    this.__updateAdapterOfServerComment = new EntityDeletionOrUpdateAdapter<ServerComment>(__db) {
      @Override
      public String createQuery() {
        // The comment is found by id, and the same id is rebound at position 8.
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
        // This is the WHERE id, repeating position 1.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__updateAdapterOfServerUser = new EntityDeletionOrUpdateAdapter<ServerUser>(__db) {
      @Override
      public String createQuery() {
        // ServerUser is keyed by id. The follow lists are stored as single strings made by the
        // converter.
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
        // This is the WHERE id, repeating position 1.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__updateAdapterOfServerProduct = new EntityDeletionOrUpdateAdapter<ServerProduct>(__db) {
      @Override
      public String createQuery() {
        // The id appears both as the last SET value (position 19) and in WHERE (position 20). Both
        // positions take the same getId() value.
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
        stmt.bindLong(19, value.getId());
        // This is the WHERE id. It must equal the SET id at position 19, so the product keeps its
        // key.
        stmt.bindLong(20, value.getId());
      }
    };
    this.__updateAdapterOfServerNotification = new EntityDeletionOrUpdateAdapter<ServerNotification>(__db) {
      @Override
      public String createQuery() {
        // Notifications are matched by id. The read flag is stored as 1 or 0.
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
        _tmp_1 = value.getRead() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final Long _tmp_2;
        _tmp_2 = __dBTypeConverters.date2Long(value.getCreateAt());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        // This is the WHERE id, repeating position 1.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__updateAdapterOfRecommendAlbum = new EntityDeletionOrUpdateAdapter<RecommendAlbum>(__db) {
      @Override
      public String createQuery() {
        // RecommendAlbum rows are keyed by their index. The index is written in SET and matched
        // again in WHERE through position 5.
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
        // This is the WHERE key. It is the same value as position 1, so the row keeps its index.
        stmt.bindLong(5, value.getIndex());
      }
    };
    this.__updateAdapterOfServerPromotion = new EntityDeletionOrUpdateAdapter<ServerPromotion>(__db) {
      @Override
      public String createQuery() {
        // The row is matched by code, and the same code is written back in SET. With OR REPLACE, a
        // collision on a unique column removes the other row.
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
        // A null code binds NULL in the WHERE clause, which matches no row, so nothing is updated.
        if (value.getCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCode());
        }
      }
    };
  }
}
