/*
 * Defines and checks the nine-table template schema for Room and hands out the one data-access
 * object over it. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and
 * validates the tables, records a schema hash, and stores the opened database for the base class.
 * The invalidation tracker watches the same nine table names the delegate creates, and
 * clearAllTables empties those tables in one transaction before compacting the file. templateDao
 * builds its object lazily, at most once per database instance, and reuses it across threads. The
 * CREATE statements and the expected TableInfo sets in validateMigration describe the same
 * columns, so a change to one needs a matching change to the other.
 */
package com.jalvatro.sdk.data.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.jalvatro.sdk.data.room.dao.TemplateDAO;
import com.jalvatro.sdk.data.room.dao.TemplateDAO_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database class built by Room's builder. Every table it knows appears in
 * createAllTables, dropAllTables, validateMigration, createInvalidationTracker and clearAllTables.
 * Adding or renaming a table means editing all five places.
 */
@SuppressWarnings("unchecked")
public class TemplateDB_Impl extends TemplateDB {
  /**
   * Cached DAO, null until the first templateDao call. It is volatile so a thread that reads it
   * without the lock sees a fully built object, not a half-built one.
   */
  private volatile TemplateDAO _templateDAO;

  /**
   * Called by the base class when the database object is initialised. It returns a helper whose
   * callback runs the schema work below the first time the file is actually opened, not here.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) states schema version 1. RoomOpenHelper compares the file's stored version and
    // identity hash with the version and the two hash strings passed after this delegate, then
    // picks create, migrate or validate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs only on a brand-new file, or after dropAllTables during a destructive rebuild. It
      // creates all nine tables plus the hash-bookkeeping table.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns declared NOT NULL here must be marked notNull true in validateMigration, and
        // nullable ones false, or validation of a migrated file will fail. In slots only
        // text_content, text_alignment and text_font_name may hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `slots` (`id` INTEGER NOT NULL, `layout_id` INTEGER NOT NULL, `z_position` INTEGER NOT NULL, `center_x` INTEGER NOT NULL, `center_y` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `rotation` INTEGER NOT NULL, `content_width` INTEGER NOT NULL, `content_height` INTEGER NOT NULL, `content_offset_x` INTEGER NOT NULL, `content_offset_y` INTEGER NOT NULL, `content_rotation` INTEGER NOT NULL, `content_type` INTEGER NOT NULL, `text_content` TEXT, `text_font_size` INTEGER NOT NULL, `text_alignment` INTEGER, `text_font_name` TEXT, PRIMARY KEY(`id`))");
        // IF NOT EXISTS keeps each statement harmless if it runs again on a file that already has
        // the table. It does not alter an existing table whose columns differ.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `styles` (`id` INTEGER NOT NULL, `style_desc` TEXT, `cover_url` TEXT, `std_ratio_type` INTEGER NOT NULL, `cover_type` INTEGER NOT NULL, `is_available` INTEGER NOT NULL, `is_overlay_mode` INTEGER NOT NULL, `need_photos` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `themes` (`id` INTEGER NOT NULL, `name` TEXT, `product_type` INTEGER NOT NULL, `std_page_width` INTEGER NOT NULL, `std_page_height` INTEGER NOT NULL, `need_inside_cover_pages` INTEGER NOT NULL, `preview_path` TEXT, `std_ratio_type` INTEGER NOT NULL, `allow_generic_layout` INTEGER NOT NULL, `prefer_spread` INTEGER NOT NULL, `disabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // In bgs every column except id is nullable, so a row can exist with no theme, print info
        // or style reference.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bgs` (`id` INTEGER NOT NULL, `theme_id` INTEGER, `print_info_id` INTEGER, `thumb_path` TEXT, `display_path` TEXT, `print_path` TEXT, `color` INTEGER, `is_spread` INTEGER, `style_id` INTEGER, `is_cover` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `frames` (`id` INTEGER NOT NULL, `theme_id` INTEGER, `type` INTEGER, `default_width` INTEGER, `max_width` INTEGER, `page_height` INTEGER, `default_color` INTEGER, `name` TEXT, `advanced_config_path` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `page_layouts` (`id` INTEGER NOT NULL, `theme_id` INTEGER, `std_ratio_type` INTEGER, `print_info_id` INTEGER, `bg_id` INTEGER, `is_spread` INTEGER NOT NULL, `thumb_path` TEXT, `width` INTEGER, `height` INTEGER, `idx` INTEGER, `is_front_page_layout` INTEGER NOT NULL, `is_gutter_safe` INTEGER, PRIMARY KEY(`id`))");
        // The widest table, with 35 columns. base_price and price_per_page_over_base are the only
        // REAL columns in the schema; every other number is INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `print_infos` (`id` INTEGER NOT NULL, `server_id` INTEGER, `provider_name` TEXT, `product_type` INTEGER, `name` TEXT, `description` TEXT, `preview_path` TEXT, `std_ratio_type` INTEGER, `std_width` INTEGER, `std_height` INTEGER, `min_pages_count` INTEGER, `max_pages_count` INTEGER, `type` INTEGER, `page_output_type` INTEGER, `cover_output_type` INTEGER, `file_name` TEXT, `std_page_print_width` INTEGER, `std_page_print_height` INTEGER, `cover_print_width` INTEGER, `cover_print_height` INTEGER, `min_ppi` INTEGER, `max_ppi` INTEGER, `base_price` REAL, `price_per_page_over_base` REAL, `page_bleeding_top` INTEGER, `page_bleeding_bottom` INTEGER, `page_bleeding_left` INTEGER, `page_bleeding_right` INTEGER, `cover_bleeding_top` INTEGER, `cover_bleeding_bottom` INTEGER, `cover_bleeding_left` INTEGER, `cover_bleeding_right` INTEGER, `hinge_width` INTEGER, `spine_width` INTEGER, `disabled` INTEGER, PRIMARY KEY(`id`))");
        // Unlike print_infos, most numeric columns here are NOT NULL. Only the two adjusted_*
        // columns may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `print_info_region_settings` (`id` INTEGER NOT NULL, `print_info_id` INTEGER NOT NULL, `region` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `page_output_type` INTEGER NOT NULL, `cover_output_type` INTEGER NOT NULL, `need_inside_cover_pages` INTEGER NOT NULL, `page_bleeding_top` INTEGER NOT NULL, `page_bleeding_bottom` INTEGER NOT NULL, `page_bleeding_left` INTEGER NOT NULL, `page_bleeding_right` INTEGER NOT NULL, `cover_bleeding_top` INTEGER NOT NULL, `cover_bleeding_bottom` INTEGER NOT NULL, `cover_bleeding_left` INTEGER NOT NULL, `cover_bleeding_right` INTEGER NOT NULL, `adjusted_page_center_bleeding` INTEGER, `adjusted_std_page_print_width` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `print_info_subsettings` (`id` INTEGER NOT NULL, `print_info_id` INTEGER NOT NULL, `min_pages_count` INTEGER NOT NULL, `max_pages_count` INTEGER NOT NULL, `spine_width` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Bookkeeping table that RoomOpenHelper reads on later opens to confirm the file matches
        // this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id makes INSERT OR REPLACE overwrite a single row instead of adding one. The
        // stored hash literal is the same string passed as the identity hash to RoomOpenHelper
        // below, so the two must change together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"881de319950a5ed1992f0eed1c0c2299\")");
      }

      // Removes the nine data tables but leaves room_master_table. A following createAllTables
      // overwrites its single row through INSERT OR REPLACE.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `slots`");
        _db.execSQL("DROP TABLE IF EXISTS `styles`");
        _db.execSQL("DROP TABLE IF EXISTS `themes`");
        _db.execSQL("DROP TABLE IF EXISTS `bgs`");
        _db.execSQL("DROP TABLE IF EXISTS `frames`");
        _db.execSQL("DROP TABLE IF EXISTS `page_layouts`");
        _db.execSQL("DROP TABLE IF EXISTS `print_infos`");
        _db.execSQL("DROP TABLE IF EXISTS `print_info_region_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `print_info_subsettings`");
      }

      // Runs after createAllTables on a new file, letting callbacks registered on the builder seed
      // data. mCallbacks is null when none were registered, which is why it is checked first.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open. mDatabase must be set and the invalidation tracker initialised before
      // user callbacks run, so any query a callback makes goes through a ready database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after a migration. For each table it builds the expected shape, reads the actual
      // shape from the file and stops at the first mismatch. Tables are checked in the same order
      // as they are created.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The capacity matches the 18 columns of slots. Each Column holds name, declared type,
        // notNull, and primary-key position: 1 for id, the sole key column, and 0 for every other
        // column.
        final HashMap<String, TableInfo.Column> _columnsSlots = new HashMap<String, TableInfo.Column>(18);
        _columnsSlots.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSlots.put("layout_id", new TableInfo.Column("layout_id", "INTEGER", true, 0));
        _columnsSlots.put("z_position", new TableInfo.Column("z_position", "INTEGER", true, 0));
        _columnsSlots.put("center_x", new TableInfo.Column("center_x", "INTEGER", true, 0));
        _columnsSlots.put("center_y", new TableInfo.Column("center_y", "INTEGER", true, 0));
        _columnsSlots.put("width", new TableInfo.Column("width", "INTEGER", true, 0));
        _columnsSlots.put("height", new TableInfo.Column("height", "INTEGER", true, 0));
        _columnsSlots.put("rotation", new TableInfo.Column("rotation", "INTEGER", true, 0));
        _columnsSlots.put("content_width", new TableInfo.Column("content_width", "INTEGER", true, 0));
        _columnsSlots.put("content_height", new TableInfo.Column("content_height", "INTEGER", true, 0));
        _columnsSlots.put("content_offset_x", new TableInfo.Column("content_offset_x", "INTEGER", true, 0));
        _columnsSlots.put("content_offset_y", new TableInfo.Column("content_offset_y", "INTEGER", true, 0));
        _columnsSlots.put("content_rotation", new TableInfo.Column("content_rotation", "INTEGER", true, 0));
        _columnsSlots.put("content_type", new TableInfo.Column("content_type", "INTEGER", true, 0));
        _columnsSlots.put("text_content", new TableInfo.Column("text_content", "TEXT", false, 0));
        _columnsSlots.put("text_font_size", new TableInfo.Column("text_font_size", "INTEGER", true, 0));
        _columnsSlots.put("text_alignment", new TableInfo.Column("text_alignment", "INTEGER", false, 0));
        _columnsSlots.put("text_font_name", new TableInfo.Column("text_font_name", "TEXT", false, 0));
        // Empty sets state that the expected slots table has no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSlots = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSlots = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSlots = new TableInfo("slots", _columnsSlots, _foreignKeysSlots, _indicesSlots);
        // Reads the columns and keys the migrated file actually has for slots, for comparison with
        // the expected shape.
        final TableInfo _existingSlots = TableInfo.read(_db, "slots");
        // Any difference in column names, types, nullability or key position throws. The open then
        // fails, with both shapes printed in the message to show which column diverged.
        if (! _infoSlots.equals(_existingSlots)) {
          throw new IllegalStateException("Migration didn't properly handle slots(com.jalvatro.sdk.data.room.entity.template.TemplateSlot).\n"
                  + " Expected:\n" + _infoSlots + "\n"
                  + " Found:\n" + _existingSlots);
        }
        // styles has 8 columns. Only style_desc and cover_url are nullable, the same as in its
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsStyles = new HashMap<String, TableInfo.Column>(8);
        _columnsStyles.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsStyles.put("style_desc", new TableInfo.Column("style_desc", "TEXT", false, 0));
        _columnsStyles.put("cover_url", new TableInfo.Column("cover_url", "TEXT", false, 0));
        _columnsStyles.put("std_ratio_type", new TableInfo.Column("std_ratio_type", "INTEGER", true, 0));
        _columnsStyles.put("cover_type", new TableInfo.Column("cover_type", "INTEGER", true, 0));
        _columnsStyles.put("is_available", new TableInfo.Column("is_available", "INTEGER", true, 0));
        _columnsStyles.put("is_overlay_mode", new TableInfo.Column("is_overlay_mode", "INTEGER", true, 0));
        _columnsStyles.put("need_photos", new TableInfo.Column("need_photos", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStyles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStyles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStyles = new TableInfo("styles", _columnsStyles, _foreignKeysStyles, _indicesStyles);
        final TableInfo _existingStyles = TableInfo.read(_db, "styles");
        if (! _infoStyles.equals(_existingStyles)) {
          throw new IllegalStateException("Migration didn't properly handle styles(com.jalvatro.sdk.data.room.entity.template.TemplateStyle).\n"
                  + " Expected:\n" + _infoStyles + "\n"
                  + " Found:\n" + _existingStyles);
        }
        // themes has 11 columns. name and preview_path are its only nullable ones.
        final HashMap<String, TableInfo.Column> _columnsThemes = new HashMap<String, TableInfo.Column>(11);
        _columnsThemes.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsThemes.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsThemes.put("product_type", new TableInfo.Column("product_type", "INTEGER", true, 0));
        _columnsThemes.put("std_page_width", new TableInfo.Column("std_page_width", "INTEGER", true, 0));
        _columnsThemes.put("std_page_height", new TableInfo.Column("std_page_height", "INTEGER", true, 0));
        _columnsThemes.put("need_inside_cover_pages", new TableInfo.Column("need_inside_cover_pages", "INTEGER", true, 0));
        _columnsThemes.put("preview_path", new TableInfo.Column("preview_path", "TEXT", false, 0));
        _columnsThemes.put("std_ratio_type", new TableInfo.Column("std_ratio_type", "INTEGER", true, 0));
        _columnsThemes.put("allow_generic_layout", new TableInfo.Column("allow_generic_layout", "INTEGER", true, 0));
        _columnsThemes.put("prefer_spread", new TableInfo.Column("prefer_spread", "INTEGER", true, 0));
        _columnsThemes.put("disabled", new TableInfo.Column("disabled", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThemes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThemes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThemes = new TableInfo("themes", _columnsThemes, _foreignKeysThemes, _indicesThemes);
        final TableInfo _existingThemes = TableInfo.read(_db, "themes");
        if (! _infoThemes.equals(_existingThemes)) {
          throw new IllegalStateException("Migration didn't properly handle themes(com.jalvatro.sdk.data.room.entity.template.TemplateTheme).\n"
                  + " Expected:\n" + _infoThemes + "\n"
                  + " Found:\n" + _existingThemes);
        }
        // bgs has 10 columns. Every one except id has notNull false, matching its CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsBgs = new HashMap<String, TableInfo.Column>(10);
        _columnsBgs.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBgs.put("theme_id", new TableInfo.Column("theme_id", "INTEGER", false, 0));
        _columnsBgs.put("print_info_id", new TableInfo.Column("print_info_id", "INTEGER", false, 0));
        _columnsBgs.put("thumb_path", new TableInfo.Column("thumb_path", "TEXT", false, 0));
        _columnsBgs.put("display_path", new TableInfo.Column("display_path", "TEXT", false, 0));
        _columnsBgs.put("print_path", new TableInfo.Column("print_path", "TEXT", false, 0));
        _columnsBgs.put("color", new TableInfo.Column("color", "INTEGER", false, 0));
        _columnsBgs.put("is_spread", new TableInfo.Column("is_spread", "INTEGER", false, 0));
        _columnsBgs.put("style_id", new TableInfo.Column("style_id", "INTEGER", false, 0));
        _columnsBgs.put("is_cover", new TableInfo.Column("is_cover", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBgs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBgs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBgs = new TableInfo("bgs", _columnsBgs, _foreignKeysBgs, _indicesBgs);
        final TableInfo _existingBgs = TableInfo.read(_db, "bgs");
        if (! _infoBgs.equals(_existingBgs)) {
          throw new IllegalStateException("Migration didn't properly handle bgs(com.jalvatro.sdk.data.room.entity.template.TemplateBackground).\n"
                  + " Expected:\n" + _infoBgs + "\n"
                  + " Found:\n" + _existingBgs);
        }
        // frames has 9 columns, all nullable except id.
        final HashMap<String, TableInfo.Column> _columnsFrames = new HashMap<String, TableInfo.Column>(9);
        _columnsFrames.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFrames.put("theme_id", new TableInfo.Column("theme_id", "INTEGER", false, 0));
        _columnsFrames.put("type", new TableInfo.Column("type", "INTEGER", false, 0));
        _columnsFrames.put("default_width", new TableInfo.Column("default_width", "INTEGER", false, 0));
        _columnsFrames.put("max_width", new TableInfo.Column("max_width", "INTEGER", false, 0));
        _columnsFrames.put("page_height", new TableInfo.Column("page_height", "INTEGER", false, 0));
        _columnsFrames.put("default_color", new TableInfo.Column("default_color", "INTEGER", false, 0));
        _columnsFrames.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsFrames.put("advanced_config_path", new TableInfo.Column("advanced_config_path", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFrames = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFrames = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFrames = new TableInfo("frames", _columnsFrames, _foreignKeysFrames, _indicesFrames);
        final TableInfo _existingFrames = TableInfo.read(_db, "frames");
        if (! _infoFrames.equals(_existingFrames)) {
          throw new IllegalStateException("Migration didn't properly handle frames(com.jalvatro.sdk.data.room.entity.template.TemplateFrame).\n"
                  + " Expected:\n" + _infoFrames + "\n"
                  + " Found:\n" + _existingFrames);
        }
        // page_layouts has 12 columns. Besides id, only is_spread and is_front_page_layout are
        // notNull, as in its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsPageLayouts = new HashMap<String, TableInfo.Column>(12);
        _columnsPageLayouts.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPageLayouts.put("theme_id", new TableInfo.Column("theme_id", "INTEGER", false, 0));
        _columnsPageLayouts.put("std_ratio_type", new TableInfo.Column("std_ratio_type", "INTEGER", false, 0));
        _columnsPageLayouts.put("print_info_id", new TableInfo.Column("print_info_id", "INTEGER", false, 0));
        _columnsPageLayouts.put("bg_id", new TableInfo.Column("bg_id", "INTEGER", false, 0));
        _columnsPageLayouts.put("is_spread", new TableInfo.Column("is_spread", "INTEGER", true, 0));
        _columnsPageLayouts.put("thumb_path", new TableInfo.Column("thumb_path", "TEXT", false, 0));
        _columnsPageLayouts.put("width", new TableInfo.Column("width", "INTEGER", false, 0));
        _columnsPageLayouts.put("height", new TableInfo.Column("height", "INTEGER", false, 0));
        _columnsPageLayouts.put("idx", new TableInfo.Column("idx", "INTEGER", false, 0));
        _columnsPageLayouts.put("is_front_page_layout", new TableInfo.Column("is_front_page_layout", "INTEGER", true, 0));
        _columnsPageLayouts.put("is_gutter_safe", new TableInfo.Column("is_gutter_safe", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPageLayouts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPageLayouts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPageLayouts = new TableInfo("page_layouts", _columnsPageLayouts, _foreignKeysPageLayouts, _indicesPageLayouts);
        final TableInfo _existingPageLayouts = TableInfo.read(_db, "page_layouts");
        if (! _infoPageLayouts.equals(_existingPageLayouts)) {
          throw new IllegalStateException("Migration didn't properly handle page_layouts(com.jalvatro.sdk.data.room.entity.template.TemplatePageLayout).\n"
                  + " Expected:\n" + _infoPageLayouts + "\n"
                  + " Found:\n" + _existingPageLayouts);
        }
        // Capacity 35 matches the print_infos column count. Only id is notNull, so each of the
        // other 34 columns must be nullable in a migrated file too.
        final HashMap<String, TableInfo.Column> _columnsPrintInfos = new HashMap<String, TableInfo.Column>(35);
        _columnsPrintInfos.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPrintInfos.put("server_id", new TableInfo.Column("server_id", "INTEGER", false, 0));
        _columnsPrintInfos.put("provider_name", new TableInfo.Column("provider_name", "TEXT", false, 0));
        _columnsPrintInfos.put("product_type", new TableInfo.Column("product_type", "INTEGER", false, 0));
        _columnsPrintInfos.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsPrintInfos.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsPrintInfos.put("preview_path", new TableInfo.Column("preview_path", "TEXT", false, 0));
        _columnsPrintInfos.put("std_ratio_type", new TableInfo.Column("std_ratio_type", "INTEGER", false, 0));
        _columnsPrintInfos.put("std_width", new TableInfo.Column("std_width", "INTEGER", false, 0));
        _columnsPrintInfos.put("std_height", new TableInfo.Column("std_height", "INTEGER", false, 0));
        _columnsPrintInfos.put("min_pages_count", new TableInfo.Column("min_pages_count", "INTEGER", false, 0));
        _columnsPrintInfos.put("max_pages_count", new TableInfo.Column("max_pages_count", "INTEGER", false, 0));
        _columnsPrintInfos.put("type", new TableInfo.Column("type", "INTEGER", false, 0));
        _columnsPrintInfos.put("page_output_type", new TableInfo.Column("page_output_type", "INTEGER", false, 0));
        _columnsPrintInfos.put("cover_output_type", new TableInfo.Column("cover_output_type", "INTEGER", false, 0));
        _columnsPrintInfos.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0));
        _columnsPrintInfos.put("std_page_print_width", new TableInfo.Column("std_page_print_width", "INTEGER", false, 0));
        _columnsPrintInfos.put("std_page_print_height", new TableInfo.Column("std_page_print_height", "INTEGER", false, 0));
        _columnsPrintInfos.put("cover_print_width", new TableInfo.Column("cover_print_width", "INTEGER", false, 0));
        _columnsPrintInfos.put("cover_print_height", new TableInfo.Column("cover_print_height", "INTEGER", false, 0));
        _columnsPrintInfos.put("min_ppi", new TableInfo.Column("min_ppi", "INTEGER", false, 0));
        _columnsPrintInfos.put("max_ppi", new TableInfo.Column("max_ppi", "INTEGER", false, 0));
        // Declared type REAL here must match the REAL in the CREATE statement, or the comparison
        // fails even though SQLite would accept the data.
        _columnsPrintInfos.put("base_price", new TableInfo.Column("base_price", "REAL", false, 0));
        _columnsPrintInfos.put("price_per_page_over_base", new TableInfo.Column("price_per_page_over_base", "REAL", false, 0));
        _columnsPrintInfos.put("page_bleeding_top", new TableInfo.Column("page_bleeding_top", "INTEGER", false, 0));
        _columnsPrintInfos.put("page_bleeding_bottom", new TableInfo.Column("page_bleeding_bottom", "INTEGER", false, 0));
        _columnsPrintInfos.put("page_bleeding_left", new TableInfo.Column("page_bleeding_left", "INTEGER", false, 0));
        _columnsPrintInfos.put("page_bleeding_right", new TableInfo.Column("page_bleeding_right", "INTEGER", false, 0));
        _columnsPrintInfos.put("cover_bleeding_top", new TableInfo.Column("cover_bleeding_top", "INTEGER", false, 0));
        _columnsPrintInfos.put("cover_bleeding_bottom", new TableInfo.Column("cover_bleeding_bottom", "INTEGER", false, 0));
        _columnsPrintInfos.put("cover_bleeding_left", new TableInfo.Column("cover_bleeding_left", "INTEGER", false, 0));
        _columnsPrintInfos.put("cover_bleeding_right", new TableInfo.Column("cover_bleeding_right", "INTEGER", false, 0));
        _columnsPrintInfos.put("hinge_width", new TableInfo.Column("hinge_width", "INTEGER", false, 0));
        _columnsPrintInfos.put("spine_width", new TableInfo.Column("spine_width", "INTEGER", false, 0));
        _columnsPrintInfos.put("disabled", new TableInfo.Column("disabled", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrintInfos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrintInfos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrintInfos = new TableInfo("print_infos", _columnsPrintInfos, _foreignKeysPrintInfos, _indicesPrintInfos);
        final TableInfo _existingPrintInfos = TableInfo.read(_db, "print_infos");
        if (! _infoPrintInfos.equals(_existingPrintInfos)) {
          throw new IllegalStateException("Migration didn't properly handle print_infos(com.jalvatro.sdk.data.room.entity.template.TemplatePrintInfo).\n"
                  + " Expected:\n" + _infoPrintInfos + "\n"
                  + " Found:\n" + _existingPrintInfos);
        }
        // print_info_region_settings has 18 columns. name, description and the two adjusted_*
        // columns are its only nullable ones.
        final HashMap<String, TableInfo.Column> _columnsPrintInfoRegionSettings = new HashMap<String, TableInfo.Column>(18);
        _columnsPrintInfoRegionSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPrintInfoRegionSettings.put("print_info_id", new TableInfo.Column("print_info_id", "INTEGER", true, 0));
        _columnsPrintInfoRegionSettings.put("region", new TableInfo.Column("region", "INTEGER", true, 0));
        _columnsPrintInfoRegionSettings.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsPrintInfoRegionSettings.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsPrintInfoRegionSettings.put("page_output_type", new TableInfo.Column("page_output_type", "INTEGER", true, 0));
        _columnsPrintInfoRegionSettings.put("cover_output_type", new TableInfo.Column("cover_output_type", "INTEGER", true, 0));
        _columnsPrintInfoRegionSettings.put("need_inside_cover_pages", new TableInfo.Column("need_inside_cover_pages", "INTEGER", true, 0));
        _columnsPrintInfoRegionSettings.put("page_bleeding_top", new TableInfo.Column("page_bleeding_top", "INTEGER", true, 0));
        _columnsPrintInfoRegionSettings.put("page_bleeding_bottom", new TableInfo.Column("page_bleeding_bottom", "INTEGER", true, 0));
        _columnsPrintInfoRegionSettings.put("page_bleeding_left", new TableInfo.Column("page_bleeding_left", "INTEGER", true, 0));
        _columnsPrintInfoRegionSettings.put("page_bleeding_right", new TableInfo.Column("page_bleeding_right", "INTEGER", true, 0));
        _columnsPrintInfoRegionSettings.put("cover_bleeding_top", new TableInfo.Column("cover_bleeding_top", "INTEGER", true, 0));
        _columnsPrintInfoRegionSettings.put("cover_bleeding_bottom", new TableInfo.Column("cover_bleeding_bottom", "INTEGER", true, 0));
        _columnsPrintInfoRegionSettings.put("cover_bleeding_left", new TableInfo.Column("cover_bleeding_left", "INTEGER", true, 0));
        _columnsPrintInfoRegionSettings.put("cover_bleeding_right", new TableInfo.Column("cover_bleeding_right", "INTEGER", true, 0));
        _columnsPrintInfoRegionSettings.put("adjusted_page_center_bleeding", new TableInfo.Column("adjusted_page_center_bleeding", "INTEGER", false, 0));
        _columnsPrintInfoRegionSettings.put("adjusted_std_page_print_width", new TableInfo.Column("adjusted_std_page_print_width", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrintInfoRegionSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrintInfoRegionSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrintInfoRegionSettings = new TableInfo("print_info_region_settings", _columnsPrintInfoRegionSettings, _foreignKeysPrintInfoRegionSettings, _indicesPrintInfoRegionSettings);
        final TableInfo _existingPrintInfoRegionSettings = TableInfo.read(_db, "print_info_region_settings");
        if (! _infoPrintInfoRegionSettings.equals(_existingPrintInfoRegionSettings)) {
          throw new IllegalStateException("Migration didn't properly handle print_info_region_settings(com.jalvatro.sdk.data.room.entity.template.TemplatePrintInfoRegionSetting).\n"
                  + " Expected:\n" + _infoPrintInfoRegionSettings + "\n"
                  + " Found:\n" + _existingPrintInfoRegionSettings);
        }
        // print_info_subsettings has 5 columns, all notNull, with id as primary-key position 1.
        final HashMap<String, TableInfo.Column> _columnsPrintInfoSubsettings = new HashMap<String, TableInfo.Column>(5);
        _columnsPrintInfoSubsettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPrintInfoSubsettings.put("print_info_id", new TableInfo.Column("print_info_id", "INTEGER", true, 0));
        _columnsPrintInfoSubsettings.put("min_pages_count", new TableInfo.Column("min_pages_count", "INTEGER", true, 0));
        _columnsPrintInfoSubsettings.put("max_pages_count", new TableInfo.Column("max_pages_count", "INTEGER", true, 0));
        _columnsPrintInfoSubsettings.put("spine_width", new TableInfo.Column("spine_width", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrintInfoSubsettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrintInfoSubsettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrintInfoSubsettings = new TableInfo("print_info_subsettings", _columnsPrintInfoSubsettings, _foreignKeysPrintInfoSubsettings, _indicesPrintInfoSubsettings);
        final TableInfo _existingPrintInfoSubsettings = TableInfo.read(_db, "print_info_subsettings");
        if (! _infoPrintInfoSubsettings.equals(_existingPrintInfoSubsettings)) {
          throw new IllegalStateException("Migration didn't properly handle print_info_subsettings(com.jalvatro.sdk.data.room.entity.template.TemplatePrintInfoSubSetting).\n"
                  + " Expected:\n" + _infoPrintInfoSubsettings + "\n"
                  + " Found:\n" + _existingPrintInfoSubsettings);
        }
      }
    }, "881de319950a5ed1992f0eed1c0c2299", "9161b9a1f5942f186cec1f0add07fe71");
    // Wraps the callback in a helper configuration that uses the context and database name from
    // the builder's configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory also comes from the configuration, so the SQLite implementation behind the
    // helper is chosen by the builder, not by this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose changes the tracker reports to observers. A table missing from this
   * list would never notify observers when its rows change.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "slots","styles","themes","bgs","frames","page_layouts","print_infos","print_info_region_settings","print_info_subsettings");
  }

  /**
   * Deletes every row from all nine tables, keeping their structure and the stored schema hash.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries,
    // because the deletes and VACUUM below block.
    super.assertNotMainThread();
    // Gets the writable database, opening the file if it is not yet open.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starts the transaction through the base class, not on _db directly, so its bookkeeping,
      // including invalidation tracking, runs as for any other write.
      super.beginTransaction();
      // DELETE without WHERE removes all rows. No foreign keys are declared, so the order of these
      // nine statements does not matter.
      _db.execSQL("DELETE FROM `slots`");
      _db.execSQL("DELETE FROM `styles`");
      _db.execSQL("DELETE FROM `themes`");
      _db.execSQL("DELETE FROM `bgs`");
      _db.execSQL("DELETE FROM `frames`");
      _db.execSQL("DELETE FROM `page_layouts`");
      _db.execSQL("DELETE FROM `print_infos`");
      _db.execSQL("DELETE FROM `print_info_region_settings`");
      _db.execSQL("DELETE FROM `print_info_subsettings`");
      // Marks the transaction successful only after all nine deletes succeed. If any throws,
      // endTransaction rolls back and no table is left half cleared.
      super.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction always ends, whether the deletes succeeded or threw.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file. The returned cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When the caller holds an outer one, the compaction
      // is skipped and the rows are still deleted.
      if (!_db.inTransaction()) {
        // Rebuilds the file to reclaim pages freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Lazily creates the one DAO for this database using double-checked locking. Every later call
   * returns the same instance.
   */
  @Override
  public TemplateDAO templateDao() {
    // Fast path without locking once the DAO exists. This depends on the field being volatile.
    if (_templateDAO != null) {
      return _templateDAO;
    } else {
      // Locks on this database so two threads arriving at the same time cannot each build a DAO.
      synchronized(this) {
        // Checks again inside the lock because another thread may have built the DAO between the
        // first check and acquiring the lock.
        if(_templateDAO == null) {
          _templateDAO = new TemplateDAO_Impl(this);
        }
        return _templateDAO;
      }
    }
  }
}
