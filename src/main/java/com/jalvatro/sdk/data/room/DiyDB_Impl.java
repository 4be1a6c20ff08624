/*
 * Implements a Room database over six tables (DiyAlbum, DiyPage, DiyDecor, PhoneCase, Image,
 * PhotoPrintEntity) and hands out four DAOs that read and write them. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates the schema on first use, drops it when a destructive
 * upgrade is needed, turns on foreign keys at every open, and after a migration checks the live
 * schema against the expected one. The DAO accessors share this instance and its lock and create
 * each DAO once, on first call. clearAllTables wipes every row in one transaction and then
 * compacts the file.
 */
package com.jalvatro.sdk.data.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;
import android.os.Build;

import com.jalvatro.sdk.data.room.dao.AlbumDAO;
import com.jalvatro.sdk.data.room.dao.AlbumDAO_Impl;
import com.jalvatro.sdk.data.room.dao.ImageDAO;
import com.jalvatro.sdk.data.room.dao.ImageDAO_Impl;
import com.jalvatro.sdk.data.room.dao.PhoneCaseDAO;
import com.jalvatro.sdk.data.room.dao.PhoneCaseDAO_Impl;
import com.jalvatro.sdk.data.room.dao.PhotoPrintDAO;
import com.jalvatro.sdk.data.room.dao.PhotoPrintDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database class whose tables, foreign keys and indices must stay in step across three
 * places: the CREATE statements, the expected TableInfo objects in validateMigration, and the
 * table list given to the invalidation tracker.
 */
public class DiyDB_Impl extends DiyDB {
  /**
   * Lazily created DAO; volatile so that the unlocked null check in albumDao sees a fully built
   * instance published by another thread.
   */
  private volatile AlbumDAO _albumDAO;

  /**
   * Lazily created, same double-checked pattern as _albumDAO, filled by phonecaseDao.
   */
  private volatile PhoneCaseDAO _phoneCaseDAO;

  /**
   * Lazily created, same double-checked pattern as _albumDAO, filled by imageDao.
   */
  private volatile ImageDAO _imageDAO;

  /**
   * Lazily created, same double-checked pattern as _albumDAO, filled by photoPrintDao.
   */
  private volatile PhotoPrintDAO _photoPrintDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. The first string passed after the delegate must equal
    // the value written into room_master_table in createAllTables, because RoomOpenHelper compares
    // the stored value with it on open and fails if they differ.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL, so each insert must supply all of them; id is the
        // autoincrementing key that DiyPage.albumId points at.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DiyAlbum` (`templateThemeId` INTEGER NOT NULL, `templatePrintInfoId` INTEGER NOT NULL, `title` TEXT NOT NULL, `variantId` INTEGER NOT NULL, `type` TEXT NOT NULL, `isInsideCover` INTEGER NOT NULL, `privacyType` TEXT NOT NULL, `autoLayout` INTEGER NOT NULL, `isGutterSafe` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL, `frontCoverThumbnailImageId` INTEGER NOT NULL, `originCoverImageId` INTEGER NOT NULL, `shareUUID` TEXT NOT NULL, `isOrdered` INTEGER NOT NULL, `coverPageImageId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX `index_DiyAlbum_id` ON `DiyAlbum` (`id`)");
        // ON DELETE CASCADE means deleting a DiyAlbum row deletes its DiyPage rows, but only while
        // foreign keys are on, as set in onOpen.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DiyPage` (`albumId` INTEGER NOT NULL, `templatePageLayoutId` INTEGER NOT NULL, `pageNumber` INTEGER NOT NULL, `shareImageId` INTEGER NOT NULL, `printImageId` INTEGER NOT NULL, `previewImageId` INTEGER NOT NULL, `textFeatureOff` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`albumId`) REFERENCES `DiyAlbum`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Composite unique index over id, albumId and pageNumber, in that column order;
        // validateMigration expects exactly this name and order.
        _db.execSQL("CREATE UNIQUE INDEX `index_DiyPage_id_albumId_pageNumber` ON `DiyPage` (`id`, `albumId`, `pageNumber`)");
        // pageId uses NO ACTION, so with foreign keys on, a page cannot be deleted while DiyDecor
        // rows still point at it. This includes pages removed by the album cascade, so decor rows
        // have to go first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DiyDecor` (`type` TEXT NOT NULL, `templateSlotId` INTEGER NOT NULL, `pageId` INTEGER NOT NULL, `imageId` INTEGER NOT NULL, `text` TEXT NOT NULL, `imageFitType` TEXT NOT NULL, `rotate` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`pageId`) REFERENCES `DiyPage`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // PhoneCase, Image and PhotoPrintEntity have no foreign keys, so the image id columns here
        // and in the album tables are not checked against Image by SQLite.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PhoneCase` (`localImageId` INTEGER NOT NULL, `produceImageId` INTEGER NOT NULL, `thumbnailImageId` INTEGER NOT NULL, `variantId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Image` (`originPath` TEXT NOT NULL, `serverPath` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PhotoPrintEntity` (`photoPrints` TEXT NOT NULL, `variantId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // room_master_table holds a single row with id 42. INSERT OR REPLACE overwrites it instead
        // of adding a duplicate when the schema is recreated.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"4c867d033fcf94cadd3e5b36a8e23861\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when Room falls back to a destructive rebuild; afterwards createAllTables recreates
        // the schema.
        _db.execSQL("DROP TABLE IF EXISTS `DiyAlbum`");
        _db.execSQL("DROP TABLE IF EXISTS `DiyPage`");
        _db.execSQL("DROP TABLE IF EXISTS `DiyDecor`");
        _db.execSQL("DROP TABLE IF EXISTS `PhoneCase`");
        _db.execSQL("DROP TABLE IF EXISTS `Image`");
        _db.execSQL("DROP TABLE IF EXISTS `PhotoPrintEntity`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Only runs callbacks registered on the database builder, and only when the file is first
        // created; the tables already exist at this point.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before anything else so that the invalidation tracker and the open callbacks
        // below can use the database through this instance.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracking state for the tables listed in createInvalidationTracker, so that
        // observers can be told when those tables change.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations. For each table it builds the expected columns, foreign keys and
      // indices, reads the actual ones with TableInfo.read, and throws an IllegalStateException
      // listing both if they differ. Any change to a CREATE statement must be repeated here.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsDiyAlbum = new HashMap<String, TableInfo.Column>(16);
        // The last Column argument is the position in the primary key: 0 for an ordinary column
        // and 1 for id, the single key column.
        _columnsDiyAlbum.put("templateThemeId", new TableInfo.Column("templateThemeId", "INTEGER", true, 0));
        _columnsDiyAlbum.put("templatePrintInfoId", new TableInfo.Column("templatePrintInfoId", "INTEGER", true, 0));
        _columnsDiyAlbum.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsDiyAlbum.put("variantId", new TableInfo.Column("variantId", "INTEGER", true, 0));
        _columnsDiyAlbum.put("type", new TableInfo.Column("type", "TEXT", true, 0));
        _columnsDiyAlbum.put("isInsideCover", new TableInfo.Column("isInsideCover", "INTEGER", true, 0));
        _columnsDiyAlbum.put("privacyType", new TableInfo.Column("privacyType", "TEXT", true, 0));
        _columnsDiyAlbum.put("autoLayout", new TableInfo.Column("autoLayout", "INTEGER", true, 0));
        _columnsDiyAlbum.put("isGutterSafe", new TableInfo.Column("isGutterSafe", "INTEGER", true, 0));
        _columnsDiyAlbum.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0));
        _columnsDiyAlbum.put("frontCoverThumbnailImageId", new TableInfo.Column("frontCoverThumbnailImageId", "INTEGER", true, 0));
        _columnsDiyAlbum.put("originCoverImageId", new TableInfo.Column("originCoverImageId", "INTEGER", true, 0));
        _columnsDiyAlbum.put("shareUUID", new TableInfo.Column("shareUUID", "TEXT", true, 0));
        _columnsDiyAlbum.put("isOrdered", new TableInfo.Column("isOrdered", "INTEGER", true, 0));
        _columnsDiyAlbum.put("coverPageImageId", new TableInfo.Column("coverPageImageId", "INTEGER", true, 0));
        _columnsDiyAlbum.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiyAlbum = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiyAlbum = new HashSet<TableInfo.Index>(1);
        // true marks the index as unique, matching CREATE UNIQUE INDEX in createAllTables.
        _indicesDiyAlbum.add(new TableInfo.Index("index_DiyAlbum_id", true, Arrays.asList("id")));
        final TableInfo _infoDiyAlbum = new TableInfo("DiyAlbum", _columnsDiyAlbum, _foreignKeysDiyAlbum, _indicesDiyAlbum);
        final TableInfo _existingDiyAlbum = TableInfo.read(_db, "DiyAlbum");
        if (! _infoDiyAlbum.equals(_existingDiyAlbum)) {
          throw new IllegalStateException("Migration didn't properly handle DiyAlbum(com.jalvatro.sdk.data.room.entity.DiyAlbum).\n"
                  + " Expected:\n" + _infoDiyAlbum + "\n"
                  + " Found:\n" + _existingDiyAlbum);
        }
        final HashMap<String, TableInfo.Column> _columnsDiyPage = new HashMap<String, TableInfo.Column>(8);
        _columnsDiyPage.put("albumId", new TableInfo.Column("albumId", "INTEGER", true, 0));
        _columnsDiyPage.put("templatePageLayoutId", new TableInfo.Column("templatePageLayoutId", "INTEGER", true, 0));
        _columnsDiyPage.put("pageNumber", new TableInfo.Column("pageNumber", "INTEGER", true, 0));
        _columnsDiyPage.put("shareImageId", new TableInfo.Column("shareImageId", "INTEGER", true, 0));
        _columnsDiyPage.put("printImageId", new TableInfo.Column("printImageId", "INTEGER", true, 0));
        _columnsDiyPage.put("previewImageId", new TableInfo.Column("previewImageId", "INTEGER", true, 0));
        _columnsDiyPage.put("textFeatureOff", new TableInfo.Column("textFeatureOff", "INTEGER", true, 0));
        _columnsDiyPage.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiyPage = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns. CASCADE must stay in the delete position to
        // match the DiyPage CREATE statement.
        _foreignKeysDiyPage.add(new TableInfo.ForeignKey("DiyAlbum", "CASCADE", "NO ACTION",Arrays.asList("albumId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDiyPage = new HashSet<TableInfo.Index>(1);
        _indicesDiyPage.add(new TableInfo.Index("index_DiyPage_id_albumId_pageNumber", true, Arrays.asList("id","albumId","pageNumber")));
        final TableInfo _infoDiyPage = new TableInfo("DiyPage", _columnsDiyPage, _foreignKeysDiyPage, _indicesDiyPage);
        final TableInfo _existingDiyPage = TableInfo.read(_db, "DiyPage");
        if (! _infoDiyPage.equals(_existingDiyPage)) {
          throw new IllegalStateException("Migration didn't properly handle DiyPage(com.jalvatro.sdk.data.room.entity.DiyPage).\n"
                  + " Expected:\n" + _infoDiyPage + "\n"
                  + " Found:\n" + _existingDiyPage);
        }
        final HashMap<String, TableInfo.Column> _columnsDiyDecor = new HashMap<String, TableInfo.Column>(8);
        _columnsDiyDecor.put("type", new TableInfo.Column("type", "TEXT", true, 0));
        _columnsDiyDecor.put("templateSlotId", new TableInfo.Column("templateSlotId", "INTEGER", true, 0));
        _columnsDiyDecor.put("pageId", new TableInfo.Column("pageId", "INTEGER", true, 0));
        _columnsDiyDecor.put("imageId", new TableInfo.Column("imageId", "INTEGER", true, 0));
        _columnsDiyDecor.put("text", new TableInfo.Column("text", "TEXT", true, 0));
        _columnsDiyDecor.put("imageFitType", new TableInfo.Column("imageFitType", "TEXT", true, 0));
        _columnsDiyDecor.put("rotate", new TableInfo.Column("rotate", "REAL", true, 0));
        _columnsDiyDecor.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiyDecor = new HashSet<TableInfo.ForeignKey>(1);
        // Both actions are NO ACTION, matching the DiyDecor CREATE statement; changing either in
        // one place only makes validation throw.
        _foreignKeysDiyDecor.add(new TableInfo.ForeignKey("DiyPage", "NO ACTION", "NO ACTION",Arrays.asList("pageId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDiyDecor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiyDecor = new TableInfo("DiyDecor", _columnsDiyDecor, _foreignKeysDiyDecor, _indicesDiyDecor);
        final TableInfo _existingDiyDecor = TableInfo.read(_db, "DiyDecor");
        if (! _infoDiyDecor.equals(_existingDiyDecor)) {
          throw new IllegalStateException("Migration didn't properly handle DiyDecor(com.jalvatro.sdk.data.room.entity.DiyDecor).\n"
                  + " Expected:\n" + _infoDiyDecor + "\n"
                  + " Found:\n" + _existingDiyDecor);
        }
        // Sized for the table's five columns; the same read-and-compare step follows for each
        // remaining table.
        final HashMap<String, TableInfo.Column> _columnsPhoneCase = new HashMap<String, TableInfo.Column>(5);
        _columnsPhoneCase.put("localImageId", new TableInfo.Column("localImageId", "INTEGER", true, 0));
        _columnsPhoneCase.put("produceImageId", new TableInfo.Column("produceImageId", "INTEGER", true, 0));
        _columnsPhoneCase.put("thumbnailImageId", new TableInfo.Column("thumbnailImageId", "INTEGER", true, 0));
        _columnsPhoneCase.put("variantId", new TableInfo.Column("variantId", "INTEGER", true, 0));
        _columnsPhoneCase.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhoneCase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhoneCase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhoneCase = new TableInfo("PhoneCase", _columnsPhoneCase, _foreignKeysPhoneCase, _indicesPhoneCase);
        final TableInfo _existingPhoneCase = TableInfo.read(_db, "PhoneCase");
        if (! _infoPhoneCase.equals(_existingPhoneCase)) {
          throw new IllegalStateException("Migration didn't properly handle PhoneCase(com.jalvatro.sdk.data.room.entity.PhoneCase).\n"
                  + " Expected:\n" + _infoPhoneCase + "\n"
                  + " Found:\n" + _existingPhoneCase);
        }
        final HashMap<String, TableInfo.Column> _columnsImage = new HashMap<String, TableInfo.Column>(3);
        _columnsImage.put("originPath", new TableInfo.Column("originPath", "TEXT", true, 0));
        _columnsImage.put("serverPath", new TableInfo.Column("serverPath", "TEXT", true, 0));
        _columnsImage.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImage = new TableInfo("Image", _columnsImage, _foreignKeysImage, _indicesImage);
        final TableInfo _existingImage = TableInfo.read(_db, "Image");
        if (! _infoImage.equals(_existingImage)) {
          throw new IllegalStateException("Migration didn't properly handle Image(com.jalvatro.sdk.data.room.entity.Image).\n"
                  + " Expected:\n" + _infoImage + "\n"
                  + " Found:\n" + _existingImage);
        }
        // photoPrints is kept as a single TEXT column, so its contents are whatever the DAO layer
        // writes there.
        final HashMap<String, TableInfo.Column> _columnsPhotoPrintEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsPhotoPrintEntity.put("photoPrints", new TableInfo.Column("photoPrints", "TEXT", true, 0));
        _columnsPhotoPrintEntity.put("variantId", new TableInfo.Column("variantId", "INTEGER", true, 0));
        _columnsPhotoPrintEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhotoPrintEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhotoPrintEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhotoPrintEntity = new TableInfo("PhotoPrintEntity", _columnsPhotoPrintEntity, _foreignKeysPhotoPrintEntity, _indicesPhotoPrintEntity);
        final TableInfo _existingPhotoPrintEntity = TableInfo.read(_db, "PhotoPrintEntity");
        if (! _infoPhotoPrintEntity.equals(_existingPhotoPrintEntity)) {
          throw new IllegalStateException("Migration didn't properly handle PhotoPrintEntity(com.jalvatro.sdk.data.room.entity.PhotoPrintEntity).\n"
                  + " Expected:\n" + _infoPhotoPrintEntity + "\n"
                  + " Found:\n" + _existingPhotoPrintEntity);
        }
      }
    }, "4c867d033fcf94cadd3e5b36a8e23861", "b9ba0a1bee3da6b86123265acb8ad955");
    // The file name comes from the Room configuration, and the RoomOpenHelper callback built above
    // drives the create, upgrade and open steps.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the configuration decides which SQLite helper implementation backs
    // the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers are matched by these table names, so a new table needs to be added here as well as
    // to the schema.
    return new InvalidationTracker(this, "DiyAlbum","DiyPage","DiyDecor","PhoneCase","Image","PhotoPrintEntity");
  }

  @Override
  public void clearAllTables() {
    // Deleting every row is blocking work, so Room rejects calls from the main thread unless
    // main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Example with deferred checks: deleting DiyAlbum cascades into DiyPage, which leaves
      // DiyDecor rows pointing at missing pages. That is allowed only because the check waits
      // until commit, and by then DiyDecor is empty too.
      _db.execSQL("DELETE FROM `DiyAlbum`");
      _db.execSQL("DELETE FROM `DiyDecor`");
      _db.execSQL("DELETE FROM `DiyPage`");
      _db.execSQL("DELETE FROM `PhoneCase`");
      _db.execSQL("DELETE FROM `Image`");
      _db.execSQL("DELETE FROM `PhotoPrintEntity`");
      super.setTransactionSuccessful();
    } finally {
      // Commits if setTransactionSuccessful was reached and otherwise rolls back; foreign keys are
      // turned back on either way on older devices.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Forces a full write-ahead-log checkpoint so that deleted data is written into the main
      // file. The returned cursor is closed right away because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a surrounding transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AlbumDAO albumDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check inside synchronized stops two threads from each creating one. Each DAO receives
    // this database to run its queries.
    if (_albumDAO != null) {
      return _albumDAO;
    } else {
      synchronized(this) {
        if(_albumDAO == null) {
          _albumDAO = new AlbumDAO_Impl(this);
        }
        return _albumDAO;
      }
    }
  }

  @Override
  public PhoneCaseDAO phonecaseDao() {
    // Same double-checked creation as albumDao, guarded by the same lock on this instance.
    if (_phoneCaseDAO != null) {
      return _phoneCaseDAO;
    } else {
      synchronized(this) {
        if(_phoneCaseDAO == null) {
          _phoneCaseDAO = new PhoneCaseDAO_Impl(this);
        }
        return _phoneCaseDAO;
      }
    }
  }

  @Override
  public ImageDAO imageDao() {
    // Same double-checked creation as albumDao, guarded by the same lock on this instance.
    if (_imageDAO != null) {
      return _imageDAO;
    } else {
      synchronized(this) {
        if(_imageDAO == null) {
          _imageDAO = new ImageDAO_Impl(this);
        }
        return _imageDAO;
      }
    }
  }

  @Override
  public PhotoPrintDAO photoPrintDao() {
    // Same double-checked creation as albumDao, guarded by the same lock on this instance.
    if (_photoPrintDAO != null) {
      return _photoPrintDAO;
    } else {
      synchronized(this) {
        if(_photoPrintDAO == null) {
          _photoPrintDAO = new PhotoPrintDAO_Impl(this);
        }
        return _photoPrintDAO;
      }
    }
  }
}
