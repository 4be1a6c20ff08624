/*
 * Implements the Room database for the server-side cache. It builds the SQLite open helper, which
 * holds the SQL that creates, drops and checks fourteen tables at schema version 4, and it gives
 * Room the list of those tables for change tracking. RoomOpenHelper decides at open time which
 * delegate hook runs: createAllTables for a new file, validateMigration after migrations,
 * dropAllTables when the old schema is discarded, and onOpen every time. The delegate shares the
 * mCallbacks list and the mDatabase field with the base RoomDatabase. clearAllTables empties every
 * table in one transaction, and serverDao lazily builds a single DAO bound to this database.
 */
package com.jalvatro.sdk.data.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.jalvatro.sdk.data.room.dao.ServerDAO;
import com.jalvatro.sdk.data.room.dao.ServerDAO_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class ServerDB_Impl extends ServerDB {
    /**
     * Holds the DAO once serverDao has created it. It is volatile so that a thread reading a
     * non-null value outside the lock also sees the fully constructed object.
     */
    private volatile ServerDAO _serverDAO;

    /**
     * The base RoomDatabase calls this during initialization with the builder's configuration. The
     * helper it returns is what getOpenHelper later yields, so every query, every transaction and
     * clearAllTables go through it.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 4 is the schema version this code expects; RoomOpenHelper compares it with the
        // version stored in the file to choose between creation, migration and a plain open. Any
        // change to a CREATE statement here has to be matched by the column descriptions in
        // validateMigration, because files that have been migrated are checked against those
        // descriptions.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            // Runs only for a database file that has no schema yet. Each statement uses IF NOT
            // EXISTS, so a table that is already present is left untouched instead of raising an
            // error.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every identifier is backquoted so that column names which are SQL keywords still
                // parse, such as `index` in RecommendAlbum and `read` in ServerNotification.
                // ServerProduct is keyed by a plain id that the caller supplies, with no
                // AUTOINCREMENT, so inserting a row whose id already exists conflicts with the
                // stored row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ServerProduct` (`name` TEXT NOT NULL, `description` TEXT NOT NULL, `price` REAL NOT NULL, `pricePerPage` REAL NOT NULL, `taxonomy` TEXT NOT NULL, `bannerImage` TEXT NOT NULL, `introImages` TEXT NOT NULL, `introTexts` TEXT NOT NULL, `isInsideCover` INTEGER NOT NULL, `minPages` INTEGER NOT NULL, `maxPages` INTEGER NOT NULL, `minPhotos` INTEGER NOT NULL, `maxPhotos` INTEGER NOT NULL, `sku` TEXT NOT NULL, `width` REAL NOT NULL, `height` REAL NOT NULL, `depth` REAL NOT NULL, `isGutterSafe` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // ServerPromotion is keyed by its text code. name, startAt and expireAt are the
                // only nullable columns, so a promotion without a start or an expiry stores NULL
                // there instead of a number.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ServerPromotion` (`code` TEXT NOT NULL, `name` TEXT, `type` TEXT NOT NULL, `flatPercent` REAL NOT NULL, `flatAmount` REAL NOT NULL, `freeShipping` INTEGER NOT NULL, `startAt` INTEGER, `expireAt` INTEGER, `eligibleProducts` TEXT NOT NULL, PRIMARY KEY(`code`))");
                // SQLite assigns ServerAddress ids through AUTOINCREMENT, so a new id is always
                // above any id ever used in this table, even after rows are deleted.
                // ServerOrder.addressId refers to this id by value only, with no foreign key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ServerAddress` (`address1` TEXT NOT NULL, `address2` TEXT NOT NULL, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `zipcode` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // createdAt is stored as TEXT here, while the similarly named timestamp columns in
                // PublishedAlbum and ServerNotification are INTEGER, so the stored form differs by
                // table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ServerComment` (`id` INTEGER NOT NULL, `albumId` INTEGER NOT NULL, `title` TEXT NOT NULL, `comment` TEXT NOT NULL, `likesCount` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ServerImage` (`raw` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ServerNotification` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `content` TEXT NOT NULL, `title` TEXT NOT NULL, `userId` INTEGER NOT NULL, `albumId` INTEGER NOT NULL, `read` INTEGER NOT NULL, `createAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // ServerOrder is keyed by the text orderNumber. orderDate is NOT NULL, but
                // estimatedShippingDate and the tracking and state columns may be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ServerOrder` (`orderNumber` TEXT NOT NULL, `customerName` TEXT, `orderTrackingNumber` TEXT, `orderDate` INTEGER NOT NULL, `orderSubTotal` REAL NOT NULL, `shippingTotal` REAL NOT NULL, `orderTotal` REAL NOT NULL, `state` TEXT NOT NULL, `paymentState` TEXT, `printRequestStatus` TEXT, `shippingState` TEXT, `shippingMethod` TEXT NOT NULL, `estimatedShippingDate` INTEGER, `shipmentTracking` TEXT, `addressId` INTEGER NOT NULL, `shippingNumber` TEXT, PRIMARY KEY(`orderNumber`))");
                // Line items carry the orderNumber of their ServerOrder, but no FOREIGN KEY clause
                // links the two tables, so SQLite neither checks nor cascades between them. The
                // line item's own key is an AUTOINCREMENT id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ServerOrderLineItem` (`title` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `orderThumbUrl` TEXT NOT NULL, `orderType` TEXT NOT NULL, `currency` TEXT NOT NULL, `itemPrice` REAL NOT NULL, `manufacture` TEXT NOT NULL, `orderNumber` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // RecommendAlbum keeps its key in a column literally named `index`, which is why
                // the quoting is required.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RecommendAlbum` (`index` INTEGER NOT NULL, `shareUUID` TEXT NOT NULL, `title` TEXT NOT NULL, `originCoverImage` TEXT NOT NULL, PRIMARY KEY(`index`))");
                // PublishedAlbum has the composite key (id, shareUUID), so two rows may share an
                // id as long as their shareUUID differs. The order of this clause fixes the key
                // positions checked later: id is 1 and shareUUID is 2.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PublishedAlbum` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `shareUUID` TEXT NOT NULL, `title` TEXT NOT NULL, `frontCoverThumbnailUrl` TEXT NOT NULL, `originCoverImageUrl` TEXT NOT NULL, `coverPageUrl` TEXT NOT NULL, `isCurrentUserLiked` INTEGER NOT NULL, `isCurrentUserCommented` INTEGER NOT NULL, `viewedCount` INTEGER NOT NULL, `commentsCount` INTEGER NOT NULL, `pageType` TEXT NOT NULL, `pageCount` INTEGER NOT NULL, `likesCount` INTEGER NOT NULL, `isPrintable` INTEGER NOT NULL, `isEditable` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`, `shareUUID`))");
                // EditablePage holds one row per (albumId, page) pair. Storing a second layout row
                // for the same page of the same album conflicts with the first.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `EditablePage` (`albumId` INTEGER NOT NULL, `shareUUID` TEXT NOT NULL, `templatePageLayoutId` INTEGER NOT NULL, `page` INTEGER NOT NULL, PRIMARY KEY(`albumId`, `page`))");
                // EditableSlot's key lists id, then page, then albumId, so a slot id needs to be
                // unique only within one page of one album.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `EditableSlot` (`templateSlotId` INTEGER NOT NULL, `type` TEXT NOT NULL, `text` TEXT NOT NULL, `image` TEXT NOT NULL, `page` INTEGER NOT NULL, `albumId` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`, `page`, `albumId`))");
                // text is the only nullable column of PublishedPage; imageUrl must always be
                // present.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PublishedPage` (`imageUrl` TEXT NOT NULL, `text` TEXT, `albumId` INTEGER NOT NULL, `shareUUID` TEXT NOT NULL, `page` INTEGER NOT NULL, PRIMARY KEY(`albumId`, `page`))");
                // followingList and followerList are single TEXT columns, so each user row stores
                // whatever list they hold as one string.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ServerUser` (`id` INTEGER NOT NULL, `avatar` TEXT, `name` TEXT NOT NULL, `booksCount` INTEGER NOT NULL, `photoCount` INTEGER NOT NULL, `likesCount` INTEGER NOT NULL, `followerCount` INTEGER NOT NULL, `followingCount` INTEGER NOT NULL, `isFollowedByCurrentUser` INTEGER NOT NULL, `publishedBookCount` INTEGER NOT NULL, `followingList` TEXT NOT NULL, `followerList` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table holds the schema identity hash, which RoomOpenHelper reads on
                // open to confirm that the file matches this code.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with a fixed id keeps exactly one row. The hash literal is the
                // same as the first hash passed to RoomOpenHelper below, which is the value the
                // open-time check compares against.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"59e01b0b54f2c8980e4eaa337fe06f96\")");
            }

            // Used when RoomOpenHelper discards the old schema instead of migrating it. It removes
            // the fourteen data tables but leaves room_master_table, whose single row
            // createAllTables then overwrites.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // No table declares a foreign key, so the order of these drops does not matter; it
                // simply mirrors the creation order.
                _db.execSQL("DROP TABLE IF EXISTS `ServerProduct`");
                _db.execSQL("DROP TABLE IF EXISTS `ServerPromotion`");
                _db.execSQL("DROP TABLE IF EXISTS `ServerAddress`");
                _db.execSQL("DROP TABLE IF EXISTS `ServerComment`");
                _db.execSQL("DROP TABLE IF EXISTS `ServerImage`");
                _db.execSQL("DROP TABLE IF EXISTS `ServerNotification`");
                _db.execSQL("DROP TABLE IF EXISTS `ServerOrder`");
                _db.execSQL("DROP TABLE IF EXISTS `ServerOrderLineItem`");
                _db.execSQL("DROP TABLE IF EXISTS `RecommendAlbum`");
                _db.execSQL("DROP TABLE IF EXISTS `PublishedAlbum`");
                _db.execSQL("DROP TABLE IF EXISTS `EditablePage`");
                _db.execSQL("DROP TABLE IF EXISTS `EditableSlot`");
                _db.execSQL("DROP TABLE IF EXISTS `PublishedPage`");
                _db.execSQL("DROP TABLE IF EXISTS `ServerUser`");
            }

            // Forwards the creation event to each callback registered on the builder.
            // RoomOpenHelper calls this after createAllTables, so callbacks can seed rows into
            // tables that already exist.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks stays null when no callback was registered, so it must be checked for
                // null before looping.
                if (mCallbacks != null) {
                    // The size is read once, and the callbacks are called in the order they were
                    // added.
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open, after creation or migration when either of those happens.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The base class reads mDatabase to tell whether the database is open. Assigning
                // it first means the tracker setup and the callbacks below already see an open
                // database.
                mDatabase = _db;
                // Prepares the invalidation tracker on this connection, using the table list from
                // createInvalidationTracker. This happens before any callback runs, so tracking is
                // in place when callbacks start working with the database.
                internalInitInvalidationTracker(_db);
                // The same null check as in onCreate applies, because open callbacks come from the
                // same list.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // RoomOpenHelper calls this after migrations have run. For each table it builds the
            // expected column map and compares it with what TableInfo.read finds in the file, and
            // it throws IllegalStateException on the first mismatch, which stops the open. Tables
            // are checked in the same order in which they are created.
            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Each map is sized to its table's column count; here that is 19, matching the 19
                // columns of the ServerProduct CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsServerProduct = new HashMap<String, TableInfo.Column>(19);
                // Each Column gives the name, the declared type, whether NOT NULL applies, and the
                // column's position in the primary key, where 0 means the column is not part of
                // the key.
                _columnsServerProduct.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                _columnsServerProduct.put("description", new TableInfo.Column("description", "TEXT", true, 0));
                _columnsServerProduct.put("price", new TableInfo.Column("price", "REAL", true, 0));
                _columnsServerProduct.put("pricePerPage", new TableInfo.Column("pricePerPage", "REAL", true, 0));
                _columnsServerProduct.put("taxonomy", new TableInfo.Column("taxonomy", "TEXT", true, 0));
                _columnsServerProduct.put("bannerImage", new TableInfo.Column("bannerImage", "TEXT", true, 0));
                _columnsServerProduct.put("introImages", new TableInfo.Column("introImages", "TEXT", true, 0));
                _columnsServerProduct.put("introTexts", new TableInfo.Column("introTexts", "TEXT", true, 0));
                _columnsServerProduct.put("isInsideCover", new TableInfo.Column("isInsideCover", "INTEGER", true, 0));
                _columnsServerProduct.put("minPages", new TableInfo.Column("minPages", "INTEGER", true, 0));
                _columnsServerProduct.put("maxPages", new TableInfo.Column("maxPages", "INTEGER", true, 0));
                _columnsServerProduct.put("minPhotos", new TableInfo.Column("minPhotos", "INTEGER", true, 0));
                _columnsServerProduct.put("maxPhotos", new TableInfo.Column("maxPhotos", "INTEGER", true, 0));
                _columnsServerProduct.put("sku", new TableInfo.Column("sku", "TEXT", true, 0));
                _columnsServerProduct.put("width", new TableInfo.Column("width", "REAL", true, 0));
                _columnsServerProduct.put("height", new TableInfo.Column("height", "REAL", true, 0));
                _columnsServerProduct.put("depth", new TableInfo.Column("depth", "REAL", true, 0));
                _columnsServerProduct.put("isGutterSafe", new TableInfo.Column("isGutterSafe", "INTEGER", true, 0));
                // id is the only key column, so its position is 1.
                _columnsServerProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                // The empty sets state that this table is expected to have no foreign keys and no
                // indices.
                final HashSet<TableInfo.ForeignKey> _foreignKeysServerProduct = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesServerProduct = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoServerProduct = new TableInfo("ServerProduct", _columnsServerProduct, _foreignKeysServerProduct, _indicesServerProduct);
                // TableInfo.read inspects the live table in the migrated file. If the table is
                // missing, the result has no columns and cannot equal the expected description.
                final TableInfo _existingServerProduct = TableInfo.read(_db, "ServerProduct");
                // On a mismatch the message prints both descriptions, Expected first and then
                // Found, so the differing column can be spotted by comparing the two.
                if (!_infoServerProduct.equals(_existingServerProduct)) {
                    throw new IllegalStateException("Migration didn't properly handle ServerProduct(com.jalvatro.sdk.data.room.entity.server.ServerProduct).\n"
                            + " Expected:\n" + _infoServerProduct + "\n"
                            + " Found:\n" + _existingServerProduct);
                }
                // code, a TEXT column, is the key at position 1. The nullable columns below are
                // exactly those declared without NOT NULL in createAllTables, and the two must
                // agree.
                final HashMap<String, TableInfo.Column> _columnsServerPromotion = new HashMap<String, TableInfo.Column>(9);
                _columnsServerPromotion.put("code", new TableInfo.Column("code", "TEXT", true, 1));
                // false here matches the missing NOT NULL on name, so a migration that leaves name
                // as NOT NULL fails this check.
                _columnsServerPromotion.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsServerPromotion.put("type", new TableInfo.Column("type", "TEXT", true, 0));
                _columnsServerPromotion.put("flatPercent", new TableInfo.Column("flatPercent", "REAL", true, 0));
                _columnsServerPromotion.put("flatAmount", new TableInfo.Column("flatAmount", "REAL", true, 0));
                _columnsServerPromotion.put("freeShipping", new TableInfo.Column("freeShipping", "INTEGER", true, 0));
                _columnsServerPromotion.put("startAt", new TableInfo.Column("startAt", "INTEGER", false, 0));
                _columnsServerPromotion.put("expireAt", new TableInfo.Column("expireAt", "INTEGER", false, 0));
                _columnsServerPromotion.put("eligibleProducts", new TableInfo.Column("eligibleProducts", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysServerPromotion = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesServerPromotion = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoServerPromotion = new TableInfo("ServerPromotion", _columnsServerPromotion, _foreignKeysServerPromotion, _indicesServerPromotion);
                final TableInfo _existingServerPromotion = TableInfo.read(_db, "ServerPromotion");
                if (!_infoServerPromotion.equals(_existingServerPromotion)) {
                    throw new IllegalStateException("Migration didn't properly handle ServerPromotion(com.jalvatro.sdk.data.room.entity.server.ServerPromotion).\n"
                            + " Expected:\n" + _infoServerPromotion + "\n"
                            + " Found:\n" + _existingServerPromotion);
                }
                // The column description covers only name, type, nullability and key position;
                // AUTOINCREMENT on id is not among the properties compared.
                final HashMap<String, TableInfo.Column> _columnsServerAddress = new HashMap<String, TableInfo.Column>(6);
                _columnsServerAddress.put("address1", new TableInfo.Column("address1", "TEXT", true, 0));
                _columnsServerAddress.put("address2", new TableInfo.Column("address2", "TEXT", true, 0));
                _columnsServerAddress.put("city", new TableInfo.Column("city", "TEXT", true, 0));
                _columnsServerAddress.put("state", new TableInfo.Column("state", "TEXT", true, 0));
                _columnsServerAddress.put("zipcode", new TableInfo.Column("zipcode", "TEXT", true, 0));
                _columnsServerAddress.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysServerAddress = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesServerAddress = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoServerAddress = new TableInfo("ServerAddress", _columnsServerAddress, _foreignKeysServerAddress, _indicesServerAddress);
                final TableInfo _existingServerAddress = TableInfo.read(_db, "ServerAddress");
                if (!_infoServerAddress.equals(_existingServerAddress)) {
                    throw new IllegalStateException("Migration didn't properly handle ServerAddress(com.jalvatro.sdk.data.room.entity.server.ServerAddress).\n"
                            + " Expected:\n" + _infoServerAddress + "\n"
                            + " Found:\n" + _existingServerAddress);
                }
                // Seven columns are expected, with id as the only key column.
                final HashMap<String, TableInfo.Column> _columnsServerComment = new HashMap<String, TableInfo.Column>(7);
                _columnsServerComment.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsServerComment.put("albumId", new TableInfo.Column("albumId", "INTEGER", true, 0));
                _columnsServerComment.put("title", new TableInfo.Column("title", "TEXT", true, 0));
                _columnsServerComment.put("comment", new TableInfo.Column("comment", "TEXT", true, 0));
                _columnsServerComment.put("likesCount", new TableInfo.Column("likesCount", "INTEGER", true, 0));
                // createdAt is expected as TEXT, so a migration that stored it as INTEGER in this
                // table would fail the comparison.
                _columnsServerComment.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0));
                _columnsServerComment.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysServerComment = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesServerComment = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoServerComment = new TableInfo("ServerComment", _columnsServerComment, _foreignKeysServerComment, _indicesServerComment);
                final TableInfo _existingServerComment = TableInfo.read(_db, "ServerComment");
                if (!_infoServerComment.equals(_existingServerComment)) {
                    throw new IllegalStateException("Migration didn't properly handle ServerComment(com.jalvatro.sdk.data.room.entity.server.ServerComment).\n"
                            + " Expected:\n" + _infoServerComment + "\n"
                            + " Found:\n" + _existingServerComment);
                }
                // ServerImage follows the same pattern: three columns, with id as the only key
                // column.
                final HashMap<String, TableInfo.Column> _columnsServerImage = new HashMap<String, TableInfo.Column>(3);
                _columnsServerImage.put("raw", new TableInfo.Column("raw", "TEXT", true, 0));
                _columnsServerImage.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0));
                _columnsServerImage.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysServerImage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesServerImage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoServerImage = new TableInfo("ServerImage", _columnsServerImage, _foreignKeysServerImage, _indicesServerImage);
                final TableInfo _existingServerImage = TableInfo.read(_db, "ServerImage");
                if (!_infoServerImage.equals(_existingServerImage)) {
                    throw new IllegalStateException("Migration didn't properly handle ServerImage(com.jalvatro.sdk.data.room.entity.server.ServerImage).\n"
                            + " Expected:\n" + _infoServerImage + "\n"
                            + " Found:\n" + _existingServerImage);
                }
                // Eight columns are expected, all NOT NULL, with id as the key.
                final HashMap<String, TableInfo.Column> _columnsServerNotification = new HashMap<String, TableInfo.Column>(8);
                _columnsServerNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsServerNotification.put("type", new TableInfo.Column("type", "TEXT", true, 0));
                _columnsServerNotification.put("content", new TableInfo.Column("content", "TEXT", true, 0));
                _columnsServerNotification.put("title", new TableInfo.Column("title", "TEXT", true, 0));
                _columnsServerNotification.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
                _columnsServerNotification.put("albumId", new TableInfo.Column("albumId", "INTEGER", true, 0));
                _columnsServerNotification.put("read", new TableInfo.Column("read", "INTEGER", true, 0));
                _columnsServerNotification.put("createAt", new TableInfo.Column("createAt", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysServerNotification = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesServerNotification = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoServerNotification = new TableInfo("ServerNotification", _columnsServerNotification, _foreignKeysServerNotification, _indicesServerNotification);
                final TableInfo _existingServerNotification = TableInfo.read(_db, "ServerNotification");
                if (!_infoServerNotification.equals(_existingServerNotification)) {
                    throw new IllegalStateException("Migration didn't properly handle ServerNotification(com.jalvatro.sdk.data.room.entity.server.ServerNotification).\n"
                            + " Expected:\n" + _infoServerNotification + "\n"
                            + " Found:\n" + _existingServerNotification);
                }
                // Sixteen columns are expected, with orderNumber at key position 1. Eight of them
                // are expected to be nullable, matching the columns declared without NOT NULL in
                // the CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsServerOrder = new HashMap<String, TableInfo.Column>(16);
                _columnsServerOrder.put("orderNumber", new TableInfo.Column("orderNumber", "TEXT", true, 1));
                _columnsServerOrder.put("customerName", new TableInfo.Column("customerName", "TEXT", false, 0));
                _columnsServerOrder.put("orderTrackingNumber", new TableInfo.Column("orderTrackingNumber", "TEXT", false, 0));
                _columnsServerOrder.put("orderDate", new TableInfo.Column("orderDate", "INTEGER", true, 0));
                _columnsServerOrder.put("orderSubTotal", new TableInfo.Column("orderSubTotal", "REAL", true, 0));
                _columnsServerOrder.put("shippingTotal", new TableInfo.Column("shippingTotal", "REAL", true, 0));
                _columnsServerOrder.put("orderTotal", new TableInfo.Column("orderTotal", "REAL", true, 0));
                _columnsServerOrder.put("state", new TableInfo.Column("state", "TEXT", true, 0));
                _columnsServerOrder.put("paymentState", new TableInfo.Column("paymentState", "TEXT", false, 0));
                _columnsServerOrder.put("printRequestStatus", new TableInfo.Column("printRequestStatus", "TEXT", false, 0));
                _columnsServerOrder.put("shippingState", new TableInfo.Column("shippingState", "TEXT", false, 0));
                _columnsServerOrder.put("shippingMethod", new TableInfo.Column("shippingMethod", "TEXT", true, 0));
                _columnsServerOrder.put("estimatedShippingDate", new TableInfo.Column("estimatedShippingDate", "INTEGER", false, 0));
                _columnsServerOrder.put("shipmentTracking", new TableInfo.Column("shipmentTracking", "TEXT", false, 0));
                _columnsServerOrder.put("addressId", new TableInfo.Column("addressId", "INTEGER", true, 0));
                _columnsServerOrder.put("shippingNumber", new TableInfo.Column("shippingNumber", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysServerOrder = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesServerOrder = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoServerOrder = new TableInfo("ServerOrder", _columnsServerOrder, _foreignKeysServerOrder, _indicesServerOrder);
                final TableInfo _existingServerOrder = TableInfo.read(_db, "ServerOrder");
                if (!_infoServerOrder.equals(_existingServerOrder)) {
                    throw new IllegalStateException("Migration didn't properly handle ServerOrder(com.jalvatro.sdk.data.room.entity.server.ServerOrder).\n"
                            + " Expected:\n" + _infoServerOrder + "\n"
                            + " Found:\n" + _existingServerOrder);
                }
                // id is the key here, even though orderNumber is present and NOT NULL; orderNumber
                // has key position 0.
                final HashMap<String, TableInfo.Column> _columnsServerOrderLineItem = new HashMap<String, TableInfo.Column>(9);
                _columnsServerOrderLineItem.put("title", new TableInfo.Column("title", "TEXT", true, 0));
                _columnsServerOrderLineItem.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0));
                _columnsServerOrderLineItem.put("orderThumbUrl", new TableInfo.Column("orderThumbUrl", "TEXT", true, 0));
                _columnsServerOrderLineItem.put("orderType", new TableInfo.Column("orderType", "TEXT", true, 0));
                _columnsServerOrderLineItem.put("currency", new TableInfo.Column("currency", "TEXT", true, 0));
                _columnsServerOrderLineItem.put("itemPrice", new TableInfo.Column("itemPrice", "REAL", true, 0));
                _columnsServerOrderLineItem.put("manufacture", new TableInfo.Column("manufacture", "TEXT", true, 0));
                _columnsServerOrderLineItem.put("orderNumber", new TableInfo.Column("orderNumber", "TEXT", true, 0));
                _columnsServerOrderLineItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysServerOrderLineItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesServerOrderLineItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoServerOrderLineItem = new TableInfo("ServerOrderLineItem", _columnsServerOrderLineItem, _foreignKeysServerOrderLineItem, _indicesServerOrderLineItem);
                final TableInfo _existingServerOrderLineItem = TableInfo.read(_db, "ServerOrderLineItem");
                if (!_infoServerOrderLineItem.equals(_existingServerOrderLineItem)) {
                    throw new IllegalStateException("Migration didn't properly handle ServerOrderLineItem(com.jalvatro.sdk.data.room.entity.server.ServerOrderLineItem).\n"
                            + " Expected:\n" + _infoServerOrderLineItem + "\n"
                            + " Found:\n" + _existingServerOrderLineItem);
                }
                // `index` needs no quoting here, because it is only a map key and a name passed to
                // TableInfo, not SQL text.
                final HashMap<String, TableInfo.Column> _columnsRecommendAlbum = new HashMap<String, TableInfo.Column>(4);
                _columnsRecommendAlbum.put("index", new TableInfo.Column("index", "INTEGER", true, 1));
                _columnsRecommendAlbum.put("shareUUID", new TableInfo.Column("shareUUID", "TEXT", true, 0));
                _columnsRecommendAlbum.put("title", new TableInfo.Column("title", "TEXT", true, 0));
                _columnsRecommendAlbum.put("originCoverImage", new TableInfo.Column("originCoverImage", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecommendAlbum = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecommendAlbum = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecommendAlbum = new TableInfo("RecommendAlbum", _columnsRecommendAlbum, _foreignKeysRecommendAlbum, _indicesRecommendAlbum);
                final TableInfo _existingRecommendAlbum = TableInfo.read(_db, "RecommendAlbum");
                if (!_infoRecommendAlbum.equals(_existingRecommendAlbum)) {
                    throw new IllegalStateException("Migration didn't properly handle RecommendAlbum(com.jalvatro.sdk.data.room.entity.server.RecommendAlbum).\n"
                            + " Expected:\n" + _infoRecommendAlbum + "\n"
                            + " Found:\n" + _existingRecommendAlbum);
                }
                // Seventeen columns are expected, and the two-part key shows up as id at position
                // 1 and shareUUID at position 2.
                final HashMap<String, TableInfo.Column> _columnsPublishedAlbum = new HashMap<String, TableInfo.Column>(17);
                _columnsPublishedAlbum.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsPublishedAlbum.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
                // Position 2 marks shareUUID as the second key column. The positions must follow
                // the order written in PRIMARY KEY(`id`, `shareUUID`).
                _columnsPublishedAlbum.put("shareUUID", new TableInfo.Column("shareUUID", "TEXT", true, 2));
                _columnsPublishedAlbum.put("title", new TableInfo.Column("title", "TEXT", true, 0));
                _columnsPublishedAlbum.put("frontCoverThumbnailUrl", new TableInfo.Column("frontCoverThumbnailUrl", "TEXT", true, 0));
                _columnsPublishedAlbum.put("originCoverImageUrl", new TableInfo.Column("originCoverImageUrl", "TEXT", true, 0));
                _columnsPublishedAlbum.put("coverPageUrl", new TableInfo.Column("coverPageUrl", "TEXT", true, 0));
                _columnsPublishedAlbum.put("isCurrentUserLiked", new TableInfo.Column("isCurrentUserLiked", "INTEGER", true, 0));
                _columnsPublishedAlbum.put("isCurrentUserCommented", new TableInfo.Column("isCurrentUserCommented", "INTEGER", true, 0));
                _columnsPublishedAlbum.put("viewedCount", new TableInfo.Column("viewedCount", "INTEGER", true, 0));
                _columnsPublishedAlbum.put("commentsCount", new TableInfo.Column("commentsCount", "INTEGER", true, 0));
                _columnsPublishedAlbum.put("pageType", new TableInfo.Column("pageType", "TEXT", true, 0));
                _columnsPublishedAlbum.put("pageCount", new TableInfo.Column("pageCount", "INTEGER", true, 0));
                _columnsPublishedAlbum.put("likesCount", new TableInfo.Column("likesCount", "INTEGER", true, 0));
                _columnsPublishedAlbum.put("isPrintable", new TableInfo.Column("isPrintable", "INTEGER", true, 0));
                _columnsPublishedAlbum.put("isEditable", new TableInfo.Column("isEditable", "INTEGER", true, 0));
                _columnsPublishedAlbum.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPublishedAlbum = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPublishedAlbum = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPublishedAlbum = new TableInfo("PublishedAlbum", _columnsPublishedAlbum, _foreignKeysPublishedAlbum, _indicesPublishedAlbum);
                final TableInfo _existingPublishedAlbum = TableInfo.read(_db, "PublishedAlbum");
                if (!_infoPublishedAlbum.equals(_existingPublishedAlbum)) {
                    throw new IllegalStateException("Migration didn't properly handle PublishedAlbum(com.jalvatro.sdk.data.room.entity.server.PublishedAlbum).\n"
                            + " Expected:\n" + _infoPublishedAlbum + "\n"
                            + " Found:\n" + _existingPublishedAlbum);
                }
                // EditablePage's expected key is albumId at position 1.
                final HashMap<String, TableInfo.Column> _columnsEditablePage = new HashMap<String, TableInfo.Column>(4);
                _columnsEditablePage.put("albumId", new TableInfo.Column("albumId", "INTEGER", true, 1));
                _columnsEditablePage.put("shareUUID", new TableInfo.Column("shareUUID", "TEXT", true, 0));
                _columnsEditablePage.put("templatePageLayoutId", new TableInfo.Column("templatePageLayoutId", "INTEGER", true, 0));
                // page is second in the EditablePage key after albumId, matching PRIMARY
                // KEY(`albumId`, `page`).
                _columnsEditablePage.put("page", new TableInfo.Column("page", "INTEGER", true, 2));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEditablePage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEditablePage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEditablePage = new TableInfo("EditablePage", _columnsEditablePage, _foreignKeysEditablePage, _indicesEditablePage);
                final TableInfo _existingEditablePage = TableInfo.read(_db, "EditablePage");
                if (!_infoEditablePage.equals(_existingEditablePage)) {
                    throw new IllegalStateException("Migration didn't properly handle EditablePage(com.jalvatro.sdk.data.room.entity.server.EditablePage).\n"
                            + " Expected:\n" + _infoEditablePage + "\n"
                            + " Found:\n" + _existingEditablePage);
                }
                // Worked example of key positions: PRIMARY KEY(`id`, `page`, `albumId`) gives id
                // 1, page 2 and albumId 3. id comes last among the table's columns, but positions
                // follow the key clause, not the column order.
                final HashMap<String, TableInfo.Column> _columnsEditableSlot = new HashMap<String, TableInfo.Column>(7);
                _columnsEditableSlot.put("templateSlotId", new TableInfo.Column("templateSlotId", "INTEGER", true, 0));
                _columnsEditableSlot.put("type", new TableInfo.Column("type", "TEXT", true, 0));
                _columnsEditableSlot.put("text", new TableInfo.Column("text", "TEXT", true, 0));
                _columnsEditableSlot.put("image", new TableInfo.Column("image", "TEXT", true, 0));
                _columnsEditableSlot.put("page", new TableInfo.Column("page", "INTEGER", true, 2));
                _columnsEditableSlot.put("albumId", new TableInfo.Column("albumId", "INTEGER", true, 3));
                _columnsEditableSlot.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEditableSlot = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEditableSlot = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEditableSlot = new TableInfo("EditableSlot", _columnsEditableSlot, _foreignKeysEditableSlot, _indicesEditableSlot);
                final TableInfo _existingEditableSlot = TableInfo.read(_db, "EditableSlot");
                if (!_infoEditableSlot.equals(_existingEditableSlot)) {
                    throw new IllegalStateException("Migration didn't properly handle EditableSlot(com.jalvatro.sdk.data.room.entity.server.EditableSlot).\n"
                            + " Expected:\n" + _infoEditableSlot + "\n"
                            + " Found:\n" + _existingEditableSlot);
                }
                // PublishedPage has the same (albumId, page) key shape as EditablePage.
                final HashMap<String, TableInfo.Column> _columnsPublishedPage = new HashMap<String, TableInfo.Column>(5);
                _columnsPublishedPage.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0));
                // text is the only column expected to be nullable here.
                _columnsPublishedPage.put("text", new TableInfo.Column("text", "TEXT", false, 0));
                _columnsPublishedPage.put("albumId", new TableInfo.Column("albumId", "INTEGER", true, 1));
                _columnsPublishedPage.put("shareUUID", new TableInfo.Column("shareUUID", "TEXT", true, 0));
                _columnsPublishedPage.put("page", new TableInfo.Column("page", "INTEGER", true, 2));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPublishedPage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPublishedPage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPublishedPage = new TableInfo("PublishedPage", _columnsPublishedPage, _foreignKeysPublishedPage, _indicesPublishedPage);
                final TableInfo _existingPublishedPage = TableInfo.read(_db, "PublishedPage");
                if (!_infoPublishedPage.equals(_existingPublishedPage)) {
                    throw new IllegalStateException("Migration didn't properly handle PublishedPage(com.jalvatro.sdk.data.room.entity.server.PublishedPage).\n"
                            + " Expected:\n" + _infoPublishedPage + "\n"
                            + " Found:\n" + _existingPublishedPage);
                }
                // Twelve columns are expected, and avatar is the only nullable one.
                final HashMap<String, TableInfo.Column> _columnsServerUser = new HashMap<String, TableInfo.Column>(12);
                _columnsServerUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsServerUser.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0));
                _columnsServerUser.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                _columnsServerUser.put("booksCount", new TableInfo.Column("booksCount", "INTEGER", true, 0));
                _columnsServerUser.put("photoCount", new TableInfo.Column("photoCount", "INTEGER", true, 0));
                _columnsServerUser.put("likesCount", new TableInfo.Column("likesCount", "INTEGER", true, 0));
                _columnsServerUser.put("followerCount", new TableInfo.Column("followerCount", "INTEGER", true, 0));
                _columnsServerUser.put("followingCount", new TableInfo.Column("followingCount", "INTEGER", true, 0));
                _columnsServerUser.put("isFollowedByCurrentUser", new TableInfo.Column("isFollowedByCurrentUser", "INTEGER", true, 0));
                _columnsServerUser.put("publishedBookCount", new TableInfo.Column("publishedBookCount", "INTEGER", true, 0));
                _columnsServerUser.put("followingList", new TableInfo.Column("followingList", "TEXT", true, 0));
                _columnsServerUser.put("followerList", new TableInfo.Column("followerList", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysServerUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesServerUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoServerUser = new TableInfo("ServerUser", _columnsServerUser, _foreignKeysServerUser, _indicesServerUser);
                final TableInfo _existingServerUser = TableInfo.read(_db, "ServerUser");
                if (!_infoServerUser.equals(_existingServerUser)) {
                    throw new IllegalStateException("Migration didn't properly handle ServerUser(com.jalvatro.sdk.data.room.entity.server.ServerUser).\n"
                            + " Expected:\n" + _infoServerUser + "\n"
                            + " Found:\n" + _existingServerUser);
                }
            }
        }, "59e01b0b54f2c8980e4eaa337fe06f96", "52e867949fa75d4a9c1590f320e4a394");
        // The helper configuration carries the builder's context, the file name and the callback
        // built above. The name comes straight from the Room configuration, so a null name, as
        // used for an in-memory database, passes through unchanged.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory supplied in the configuration creates the actual helper, so the SQLite
        // implementation can be swapped without changing this class.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * The tracker watches exactly the tables named here. A table created in createAllTables but
     * left out of this list would not notify observers of its changes.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The fourteen names match the tables in createAllTables, dropAllTables and
        // clearAllTables, in the same order.
        return new InvalidationTracker(this, "ServerProduct", "ServerPromotion", "ServerAddress", "ServerComment", "ServerImage", "ServerNotification", "ServerOrder", "ServerOrderLineItem", "RecommendAlbum", "PublishedAlbum", "EditablePage", "EditableSlot", "PublishedPage", "ServerUser");
    }

    /**
     * Removes every row from every data table but keeps the tables themselves and
     * room_master_table.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries,
        // because the work below blocks on disk I/O.
        super.assertNotMainThread();
        // Getting the writable database opens the file and runs the open callback if that has not
        // happened yet.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All fourteen deletes share one transaction. If any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls them all back, so the
            // tables are never left half cleared.
            super.beginTransaction();
            // DELETE does not reset AUTOINCREMENT counters, so after clearing, new ServerAddress,
            // ServerImage and ServerOrderLineItem rows get ids above the ones used before.
            _db.execSQL("DELETE FROM `ServerProduct`");
            _db.execSQL("DELETE FROM `ServerPromotion`");
            _db.execSQL("DELETE FROM `ServerAddress`");
            _db.execSQL("DELETE FROM `ServerComment`");
            _db.execSQL("DELETE FROM `ServerImage`");
            _db.execSQL("DELETE FROM `ServerNotification`");
            _db.execSQL("DELETE FROM `ServerOrder`");
            _db.execSQL("DELETE FROM `ServerOrderLineItem`");
            _db.execSQL("DELETE FROM `RecommendAlbum`");
            _db.execSQL("DELETE FROM `PublishedAlbum`");
            _db.execSQL("DELETE FROM `EditablePage`");
            _db.execSQL("DELETE FROM `EditableSlot`");
            _db.execSQL("DELETE FROM `PublishedPage`");
            _db.execSQL("DELETE FROM `ServerUser`");
            // Marks the transaction for commit; this line is reached only when every delete has
            // succeeded.
            super.setTransactionSuccessful();
        }
        finally {
            // Runs whether or not the deletes succeeded and ends the transaction begun above.
            // Ending it through the base class, rather than on the raw database, also lets the
            // invalidation tracker refresh its view of the changed tables.
            super.endTransaction();
            // A FULL checkpoint copies the write-ahead log's contents into the main file. The
            // returned cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. When clearAllTables is called within an
            // outer transaction that is still open here, the compaction is skipped.
            if (!_db.inTransaction()) {
                // VACUUM rebuilds the file so that the space freed by the deletes is given back.
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Returns one DAO per database instance and creates it on first use, passing this database to
     * its constructor.
     */
    @Override
    public ServerDAO serverDao() {
        // Once the DAO exists, this path returns it without taking the lock.
        if (_serverDAO != null) {
            return _serverDAO;
        } else {
            // Locking on this database object makes the second null check and the creation atomic,
            // so two threads arriving together still get the same instance.
            synchronized(this) {
                // Another thread may have created the DAO between the first check and taking the
                // lock, so the check is repeated here.
                if(_serverDAO == null) {
                    _serverDAO = new ServerDAO_Impl(this);
                }
                // Returned inside the lock, so the caller receives the instance that was settled
                // on, whether it was just created or made by another thread.
                return _serverDAO;
            }
        }
    }
}
