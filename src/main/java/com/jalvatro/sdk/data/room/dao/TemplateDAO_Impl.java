/*
 * Reads the template catalogue held in a Room database (print infos, themes, page layouts and
 * slots) and maps each result row, column by column, into entity or model objects. Each
 * synchronous query method acquires a pooled RoomSQLiteQuery, binds its arguments by position and
 * runs it on the calling thread through the shared database handle. In a finally block it then
 * closes the cursor and releases the statement. The page-info and album-info methods return object
 * graphs: they attach empty child lists, keyed by parent id, to the parents, then call private
 * helpers that fill those lists with one batched IN query per level, going from album to pages to
 * slots. getTemplateData wraps the album query in a LiveData that recomputes when any of the four
 * tables it reads is invalidated.
 */
package com.jalvatro.sdk.data.room.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;
import android.support.v4.util.ArrayMap;

import com.jalvatro.sdk.data.model.TemplateAlbumInfo;
import com.jalvatro.sdk.data.model.TemplatePageInfo;
import com.jalvatro.sdk.data.model.TemplateSlotInfo;
import com.jalvatro.sdk.data.room.entity.template.TemplatePageLayout;
import com.jalvatro.sdk.data.room.entity.template.TemplatePrintInfo;
import com.jalvatro.sdk.data.room.entity.template.TemplateSlot;
import com.jalvatro.sdk.data.room.entity.template.TemplateTheme;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Concrete implementation of TemplateDAO built on a single RoomDatabase. It keeps no state besides
 * that handle, so each call builds its own statement and cursor. The unchecked-warning suppression
 * covers the raw generic collections used while stitching relations together.
 */
@SuppressWarnings("unchecked")
public class TemplateDAO_Impl extends TemplateDAO {
  /**
   * Database handle shared by every query here, including the LiveData computation and the
   * relation helpers. All cursors are opened through it.
   */
  private final RoomDatabase __db;

  /**
   * Stores the database handle supplied by the caller. No query runs until a DAO method is
   * invoked.
   */
  public TemplateDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Looks up a print info by its server_id column rather than by its local primary key, binding
   * the int sku as a long. It returns null when no row matches. Otherwise it returns a
   * TemplatePrintInfo in which most numeric columns arrive as boxed values, so NULL in the
   * database stays null in the object.
   */
  @Override
  public TemplatePrintInfo getPrintInfoBySku(int sku) {
    // Without an ORDER BY, "limit 1" picks whichever matching row SQLite yields first. If several
    // rows share one server_id, which one is returned is not fixed by the query.
    final String _sql = "select * from print_infos where server_id = ? limit 1";
    // The second argument is the number of placeholders in the SQL. It must match the single "?"
    // so that the pooled statement has room for exactly one binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes are 1-based, so the sku goes to the first and only "?". An int widens to long
    // here without loss.
    _statement.bindLong(_argIndex, sku);
    // The query runs synchronously on the calling thread. Callers are responsible for choosing a
    // thread that the database configuration allows for reads.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column position is resolved once, before any row is read, and the row reading then
      // uses the cached positions. getColumnIndexOrThrow raises an exception if the print_infos
      // table lacks a named column, so a schema that drops one of these 35 columns fails here
      // rather than returning partial data.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("server_id");
      final int _cursorIndexOfProviderName = _cursor.getColumnIndexOrThrow("provider_name");
      final int _cursorIndexOfProductType = _cursor.getColumnIndexOrThrow("product_type");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfPreviewPath = _cursor.getColumnIndexOrThrow("preview_path");
      final int _cursorIndexOfStdRatioType = _cursor.getColumnIndexOrThrow("std_ratio_type");
      final int _cursorIndexOfStdWidth = _cursor.getColumnIndexOrThrow("std_width");
      final int _cursorIndexOfStdHeight = _cursor.getColumnIndexOrThrow("std_height");
      final int _cursorIndexOfMinPagesCount = _cursor.getColumnIndexOrThrow("min_pages_count");
      final int _cursorIndexOfMaxPagesCount = _cursor.getColumnIndexOrThrow("max_pages_count");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfPageOutputType = _cursor.getColumnIndexOrThrow("page_output_type");
      final int _cursorIndexOfCoverOutputType = _cursor.getColumnIndexOrThrow("cover_output_type");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
      final int _cursorIndexOfStdPagePrintWidth = _cursor.getColumnIndexOrThrow("std_page_print_width");
      final int _cursorIndexOfStdPagePrintHeight = _cursor.getColumnIndexOrThrow("std_page_print_height");
      final int _cursorIndexOfCoverPrintWidth = _cursor.getColumnIndexOrThrow("cover_print_width");
      final int _cursorIndexOfCoverPrintHeight = _cursor.getColumnIndexOrThrow("cover_print_height");
      final int _cursorIndexOfMinPpi = _cursor.getColumnIndexOrThrow("min_ppi");
      final int _cursorIndexOfMaxPpi = _cursor.getColumnIndexOrThrow("max_ppi");
      final int _cursorIndexOfBasePrice = _cursor.getColumnIndexOrThrow("base_price");
      final int _cursorIndexOfPricePerPageOverBase = _cursor.getColumnIndexOrThrow("price_per_page_over_base");
      final int _cursorIndexOfPageBleedingTop = _cursor.getColumnIndexOrThrow("page_bleeding_top");
      final int _cursorIndexOfPageBleedingBottom = _cursor.getColumnIndexOrThrow("page_bleeding_bottom");
      final int _cursorIndexOfPageBleedingLeft = _cursor.getColumnIndexOrThrow("page_bleeding_left");
      final int _cursorIndexOfPageBleedingRight = _cursor.getColumnIndexOrThrow("page_bleeding_right");
      final int _cursorIndexOfCoverBleedingTop = _cursor.getColumnIndexOrThrow("cover_bleeding_top");
      final int _cursorIndexOfCoverBleedingBottom = _cursor.getColumnIndexOrThrow("cover_bleeding_bottom");
      final int _cursorIndexOfCoverBleedingLeft = _cursor.getColumnIndexOrThrow("cover_bleeding_left");
      final int _cursorIndexOfCoverBleedingRight = _cursor.getColumnIndexOrThrow("cover_bleeding_right");
      final int _cursorIndexOfHingeWidth = _cursor.getColumnIndexOrThrow("hinge_width");
      final int _cursorIndexOfSpineWidth = _cursor.getColumnIndexOrThrow("spine_width");
      final int _cursorIndexOfDisabled = _cursor.getColumnIndexOrThrow("disabled");
      final TemplatePrintInfo _result;
      // moveToFirst returns false on an empty result, and that is the only path that yields null.
      // If it returns true, exactly one row is mapped because of the limit.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        // The primary key is read as a primitive long with no NULL check. The id is the one value
        // in this object that is never boxed.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpServerId;
        // This isNull-then-read pattern repeats for every nullable numeric column. Checking first
        // keeps an absent value as null in the boxed Long instead of letting the cursor hand back
        // a number.
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        final String _tmpProviderName;
        // Text columns need no isNull check, because a cursor's getString yields null for a NULL
        // cell and the String field can hold that directly.
        _tmpProviderName = _cursor.getString(_cursorIndexOfProviderName);
        final Long _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          _tmpProductType = _cursor.getLong(_cursorIndexOfProductType);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpPreviewPath;
        _tmpPreviewPath = _cursor.getString(_cursorIndexOfPreviewPath);
        final Integer _tmpStdRatioType;
        // std_ratio_type is read as an Integer here. getTheme and getSwapPagesFor compare against
        // this same column name in the other tables, so the value range should stay consistent
        // across them.
        if (_cursor.isNull(_cursorIndexOfStdRatioType)) {
          _tmpStdRatioType = null;
        } else {
          _tmpStdRatioType = _cursor.getInt(_cursorIndexOfStdRatioType);
        }
        final Long _tmpStdWidth;
        if (_cursor.isNull(_cursorIndexOfStdWidth)) {
          _tmpStdWidth = null;
        } else {
          _tmpStdWidth = _cursor.getLong(_cursorIndexOfStdWidth);
        }
        final Long _tmpStdHeight;
        if (_cursor.isNull(_cursorIndexOfStdHeight)) {
          _tmpStdHeight = null;
        } else {
          _tmpStdHeight = _cursor.getLong(_cursorIndexOfStdHeight);
        }
        final Integer _tmpMinPagesCount;
        if (_cursor.isNull(_cursorIndexOfMinPagesCount)) {
          _tmpMinPagesCount = null;
        } else {
          _tmpMinPagesCount = _cursor.getInt(_cursorIndexOfMinPagesCount);
        }
        final Integer _tmpMaxPagesCount;
        if (_cursor.isNull(_cursorIndexOfMaxPagesCount)) {
          _tmpMaxPagesCount = null;
        } else {
          _tmpMaxPagesCount = _cursor.getInt(_cursorIndexOfMaxPagesCount);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpPageOutputType;
        if (_cursor.isNull(_cursorIndexOfPageOutputType)) {
          _tmpPageOutputType = null;
        } else {
          _tmpPageOutputType = _cursor.getInt(_cursorIndexOfPageOutputType);
        }
        final Integer _tmpCoverOutputType;
        if (_cursor.isNull(_cursorIndexOfCoverOutputType)) {
          _tmpCoverOutputType = null;
        } else {
          _tmpCoverOutputType = _cursor.getInt(_cursorIndexOfCoverOutputType);
        }
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final Long _tmpStdPagePrintWidth;
        if (_cursor.isNull(_cursorIndexOfStdPagePrintWidth)) {
          _tmpStdPagePrintWidth = null;
        } else {
          _tmpStdPagePrintWidth = _cursor.getLong(_cursorIndexOfStdPagePrintWidth);
        }
        final Long _tmpStdPagePrintHeight;
        if (_cursor.isNull(_cursorIndexOfStdPagePrintHeight)) {
          _tmpStdPagePrintHeight = null;
        } else {
          _tmpStdPagePrintHeight = _cursor.getLong(_cursorIndexOfStdPagePrintHeight);
        }
        final Long _tmpCoverPrintWidth;
        if (_cursor.isNull(_cursorIndexOfCoverPrintWidth)) {
          _tmpCoverPrintWidth = null;
        } else {
          _tmpCoverPrintWidth = _cursor.getLong(_cursorIndexOfCoverPrintWidth);
        }
        final Long _tmpCoverPrintHeight;
        if (_cursor.isNull(_cursorIndexOfCoverPrintHeight)) {
          _tmpCoverPrintHeight = null;
        } else {
          _tmpCoverPrintHeight = _cursor.getLong(_cursorIndexOfCoverPrintHeight);
        }
        final Long _tmpMinPpi;
        if (_cursor.isNull(_cursorIndexOfMinPpi)) {
          _tmpMinPpi = null;
        } else {
          _tmpMinPpi = _cursor.getLong(_cursorIndexOfMinPpi);
        }
        final Long _tmpMaxPpi;
        if (_cursor.isNull(_cursorIndexOfMaxPpi)) {
          _tmpMaxPpi = null;
        } else {
          _tmpMaxPpi = _cursor.getLong(_cursorIndexOfMaxPpi);
        }
        // Prices use getFloat, so the stored REAL loses precision beyond float range. For example,
        // a stored 12.345678901 comes back rounded to roughly seven significant digits.
        final Float _tmpBasePrice;
        if (_cursor.isNull(_cursorIndexOfBasePrice)) {
          _tmpBasePrice = null;
        } else {
          _tmpBasePrice = _cursor.getFloat(_cursorIndexOfBasePrice);
        }
        final Float _tmpPricePerPageOverBase;
        if (_cursor.isNull(_cursorIndexOfPricePerPageOverBase)) {
          _tmpPricePerPageOverBase = null;
        } else {
          _tmpPricePerPageOverBase = _cursor.getFloat(_cursorIndexOfPricePerPageOverBase);
        }
        final Long _tmpPageBleedingTop;
        if (_cursor.isNull(_cursorIndexOfPageBleedingTop)) {
          _tmpPageBleedingTop = null;
        } else {
          _tmpPageBleedingTop = _cursor.getLong(_cursorIndexOfPageBleedingTop);
        }
        final Long _tmpPageBleedingBottom;
        if (_cursor.isNull(_cursorIndexOfPageBleedingBottom)) {
          _tmpPageBleedingBottom = null;
        } else {
          _tmpPageBleedingBottom = _cursor.getLong(_cursorIndexOfPageBleedingBottom);
        }
        final Long _tmpPageBleedingLeft;
        if (_cursor.isNull(_cursorIndexOfPageBleedingLeft)) {
          _tmpPageBleedingLeft = null;
        } else {
          _tmpPageBleedingLeft = _cursor.getLong(_cursorIndexOfPageBleedingLeft);
        }
        final Long _tmpPageBleedingRight;
        if (_cursor.isNull(_cursorIndexOfPageBleedingRight)) {
          _tmpPageBleedingRight = null;
        } else {
          _tmpPageBleedingRight = _cursor.getLong(_cursorIndexOfPageBleedingRight);
        }
        final Long _tmpCoverBleedingTop;
        if (_cursor.isNull(_cursorIndexOfCoverBleedingTop)) {
          _tmpCoverBleedingTop = null;
        } else {
          _tmpCoverBleedingTop = _cursor.getLong(_cursorIndexOfCoverBleedingTop);
        }
        final Long _tmpCoverBleedingBottom;
        if (_cursor.isNull(_cursorIndexOfCoverBleedingBottom)) {
          _tmpCoverBleedingBottom = null;
        } else {
          _tmpCoverBleedingBottom = _cursor.getLong(_cursorIndexOfCoverBleedingBottom);
        }
        final Long _tmpCoverBleedingLeft;
        if (_cursor.isNull(_cursorIndexOfCoverBleedingLeft)) {
          _tmpCoverBleedingLeft = null;
        } else {
          _tmpCoverBleedingLeft = _cursor.getLong(_cursorIndexOfCoverBleedingLeft);
        }
        final Long _tmpCoverBleedingRight;
        if (_cursor.isNull(_cursorIndexOfCoverBleedingRight)) {
          _tmpCoverBleedingRight = null;
        } else {
          _tmpCoverBleedingRight = _cursor.getLong(_cursorIndexOfCoverBleedingRight);
        }
        final Long _tmpHingeWidth;
        if (_cursor.isNull(_cursorIndexOfHingeWidth)) {
          _tmpHingeWidth = null;
        } else {
          _tmpHingeWidth = _cursor.getLong(_cursorIndexOfHingeWidth);
        }
        final Long _tmpSpineWidth;
        if (_cursor.isNull(_cursorIndexOfSpineWidth)) {
          _tmpSpineWidth = null;
        } else {
          _tmpSpineWidth = _cursor.getLong(_cursorIndexOfSpineWidth);
        }
        // In print_infos the disabled flag stays a nullable Integer. Unlike the themes table, it
        // is not turned into a boolean, so callers decide how to treat null, 0 and other values.
        final Integer _tmpDisabled;
        if (_cursor.isNull(_cursorIndexOfDisabled)) {
          _tmpDisabled = null;
        } else {
          _tmpDisabled = _cursor.getInt(_cursorIndexOfDisabled);
        }
        // Arguments are positional, and all 35 must follow the TemplatePrintInfo constructor order
        // exactly. Reordering either side without the other silently swaps values of the same
        // type, for example page and cover bleeding.
        _result = new TemplatePrintInfo(_tmpId,_tmpServerId,_tmpProviderName,_tmpProductType,_tmpName,_tmpDescription,_tmpPreviewPath,_tmpStdRatioType,_tmpStdWidth,_tmpStdHeight,_tmpMinPagesCount,_tmpMaxPagesCount,_tmpType,_tmpPageOutputType,_tmpCoverOutputType,_tmpFileName,_tmpStdPagePrintWidth,_tmpStdPagePrintHeight,_tmpCoverPrintWidth,_tmpCoverPrintHeight,_tmpMinPpi,_tmpMaxPpi,_tmpBasePrice,_tmpPricePerPageOverBase,_tmpPageBleedingTop,_tmpPageBleedingBottom,_tmpPageBleedingLeft,_tmpPageBleedingRight,_tmpCoverBleedingTop,_tmpCoverBleedingBottom,_tmpCoverBleedingLeft,_tmpCoverBleedingRight,_tmpHingeWidth,_tmpSpineWidth,_tmpDisabled);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement frees the query result first. After
      // release the pooled RoomSQLiteQuery may be handed to another caller, so it must not be
      // touched again here.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as getPrintInfoBySku, but it matches the local primary key id instead of
   * server_id. Because id is a unique key, at most one row can match, so "limit 1" only caps the
   * scan.
   */
  @Override
  public TemplatePrintInfo getPrintInfoById(long printInfoId) {
    // The bound value is the local row id that other tables reference, for example through
    // page_layouts.print_info_id.
    final String _sql = "select * from print_infos where id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The long id is bound without narrowing. Compare the sku variant, whose int parameter caps
    // the values it can look up.
    _statement.bindLong(_argIndex, printInfoId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("server_id");
      final int _cursorIndexOfProviderName = _cursor.getColumnIndexOrThrow("provider_name");
      final int _cursorIndexOfProductType = _cursor.getColumnIndexOrThrow("product_type");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfPreviewPath = _cursor.getColumnIndexOrThrow("preview_path");
      final int _cursorIndexOfStdRatioType = _cursor.getColumnIndexOrThrow("std_ratio_type");
      final int _cursorIndexOfStdWidth = _cursor.getColumnIndexOrThrow("std_width");
      final int _cursorIndexOfStdHeight = _cursor.getColumnIndexOrThrow("std_height");
      final int _cursorIndexOfMinPagesCount = _cursor.getColumnIndexOrThrow("min_pages_count");
      final int _cursorIndexOfMaxPagesCount = _cursor.getColumnIndexOrThrow("max_pages_count");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfPageOutputType = _cursor.getColumnIndexOrThrow("page_output_type");
      final int _cursorIndexOfCoverOutputType = _cursor.getColumnIndexOrThrow("cover_output_type");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
      final int _cursorIndexOfStdPagePrintWidth = _cursor.getColumnIndexOrThrow("std_page_print_width");
      final int _cursorIndexOfStdPagePrintHeight = _cursor.getColumnIndexOrThrow("std_page_print_height");
      final int _cursorIndexOfCoverPrintWidth = _cursor.getColumnIndexOrThrow("cover_print_width");
      final int _cursorIndexOfCoverPrintHeight = _cursor.getColumnIndexOrThrow("cover_print_height");
      final int _cursorIndexOfMinPpi = _cursor.getColumnIndexOrThrow("min_ppi");
      final int _cursorIndexOfMaxPpi = _cursor.getColumnIndexOrThrow("max_ppi");
      final int _cursorIndexOfBasePrice = _cursor.getColumnIndexOrThrow("base_price");
      final int _cursorIndexOfPricePerPageOverBase = _cursor.getColumnIndexOrThrow("price_per_page_over_base");
      final int _cursorIndexOfPageBleedingTop = _cursor.getColumnIndexOrThrow("page_bleeding_top");
      final int _cursorIndexOfPageBleedingBottom = _cursor.getColumnIndexOrThrow("page_bleeding_bottom");
      final int _cursorIndexOfPageBleedingLeft = _cursor.getColumnIndexOrThrow("page_bleeding_left");
      final int _cursorIndexOfPageBleedingRight = _cursor.getColumnIndexOrThrow("page_bleeding_right");
      final int _cursorIndexOfCoverBleedingTop = _cursor.getColumnIndexOrThrow("cover_bleeding_top");
      final int _cursorIndexOfCoverBleedingBottom = _cursor.getColumnIndexOrThrow("cover_bleeding_bottom");
      final int _cursorIndexOfCoverBleedingLeft = _cursor.getColumnIndexOrThrow("cover_bleeding_left");
      final int _cursorIndexOfCoverBleedingRight = _cursor.getColumnIndexOrThrow("cover_bleeding_right");
      final int _cursorIndexOfHingeWidth = _cursor.getColumnIndexOrThrow("hinge_width");
      final int _cursorIndexOfSpineWidth = _cursor.getColumnIndexOrThrow("spine_width");
      final int _cursorIndexOfDisabled = _cursor.getColumnIndexOrThrow("disabled");
      final TemplatePrintInfo _result;
      // An unknown id gives an empty cursor, so moveToFirst fails and the method returns null
      // instead of throwing.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        final String _tmpProviderName;
        _tmpProviderName = _cursor.getString(_cursorIndexOfProviderName);
        final Long _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          _tmpProductType = _cursor.getLong(_cursorIndexOfProductType);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpPreviewPath;
        _tmpPreviewPath = _cursor.getString(_cursorIndexOfPreviewPath);
        final Integer _tmpStdRatioType;
        if (_cursor.isNull(_cursorIndexOfStdRatioType)) {
          _tmpStdRatioType = null;
        } else {
          _tmpStdRatioType = _cursor.getInt(_cursorIndexOfStdRatioType);
        }
        final Long _tmpStdWidth;
        if (_cursor.isNull(_cursorIndexOfStdWidth)) {
          _tmpStdWidth = null;
        } else {
          _tmpStdWidth = _cursor.getLong(_cursorIndexOfStdWidth);
        }
        final Long _tmpStdHeight;
        if (_cursor.isNull(_cursorIndexOfStdHeight)) {
          _tmpStdHeight = null;
        } else {
          _tmpStdHeight = _cursor.getLong(_cursorIndexOfStdHeight);
        }
        final Integer _tmpMinPagesCount;
        if (_cursor.isNull(_cursorIndexOfMinPagesCount)) {
          _tmpMinPagesCount = null;
        } else {
          _tmpMinPagesCount = _cursor.getInt(_cursorIndexOfMinPagesCount);
        }
        final Integer _tmpMaxPagesCount;
        if (_cursor.isNull(_cursorIndexOfMaxPagesCount)) {
          _tmpMaxPagesCount = null;
        } else {
          _tmpMaxPagesCount = _cursor.getInt(_cursorIndexOfMaxPagesCount);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpPageOutputType;
        if (_cursor.isNull(_cursorIndexOfPageOutputType)) {
          _tmpPageOutputType = null;
        } else {
          _tmpPageOutputType = _cursor.getInt(_cursorIndexOfPageOutputType);
        }
        final Integer _tmpCoverOutputType;
        if (_cursor.isNull(_cursorIndexOfCoverOutputType)) {
          _tmpCoverOutputType = null;
        } else {
          _tmpCoverOutputType = _cursor.getInt(_cursorIndexOfCoverOutputType);
        }
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final Long _tmpStdPagePrintWidth;
        if (_cursor.isNull(_cursorIndexOfStdPagePrintWidth)) {
          _tmpStdPagePrintWidth = null;
        } else {
          _tmpStdPagePrintWidth = _cursor.getLong(_cursorIndexOfStdPagePrintWidth);
        }
        final Long _tmpStdPagePrintHeight;
        if (_cursor.isNull(_cursorIndexOfStdPagePrintHeight)) {
          _tmpStdPagePrintHeight = null;
        } else {
          _tmpStdPagePrintHeight = _cursor.getLong(_cursorIndexOfStdPagePrintHeight);
        }
        final Long _tmpCoverPrintWidth;
        if (_cursor.isNull(_cursorIndexOfCoverPrintWidth)) {
          _tmpCoverPrintWidth = null;
        } else {
          _tmpCoverPrintWidth = _cursor.getLong(_cursorIndexOfCoverPrintWidth);
        }
        final Long _tmpCoverPrintHeight;
        if (_cursor.isNull(_cursorIndexOfCoverPrintHeight)) {
          _tmpCoverPrintHeight = null;
        } else {
          _tmpCoverPrintHeight = _cursor.getLong(_cursorIndexOfCoverPrintHeight);
        }
        final Long _tmpMinPpi;
        if (_cursor.isNull(_cursorIndexOfMinPpi)) {
          _tmpMinPpi = null;
        } else {
          _tmpMinPpi = _cursor.getLong(_cursorIndexOfMinPpi);
        }
        final Long _tmpMaxPpi;
        if (_cursor.isNull(_cursorIndexOfMaxPpi)) {
          _tmpMaxPpi = null;
        } else {
          _tmpMaxPpi = _cursor.getLong(_cursorIndexOfMaxPpi);
        }
        final Float _tmpBasePrice;
        if (_cursor.isNull(_cursorIndexOfBasePrice)) {
          _tmpBasePrice = null;
        } else {
          _tmpBasePrice = _cursor.getFloat(_cursorIndexOfBasePrice);
        }
        final Float _tmpPricePerPageOverBase;
        if (_cursor.isNull(_cursorIndexOfPricePerPageOverBase)) {
          _tmpPricePerPageOverBase = null;
        } else {
          _tmpPricePerPageOverBase = _cursor.getFloat(_cursorIndexOfPricePerPageOverBase);
        }
        final Long _tmpPageBleedingTop;
        if (_cursor.isNull(_cursorIndexOfPageBleedingTop)) {
          _tmpPageBleedingTop = null;
        } else {
          _tmpPageBleedingTop = _cursor.getLong(_cursorIndexOfPageBleedingTop);
        }
        final Long _tmpPageBleedingBottom;
        if (_cursor.isNull(_cursorIndexOfPageBleedingBottom)) {
          _tmpPageBleedingBottom = null;
        } else {
          _tmpPageBleedingBottom = _cursor.getLong(_cursorIndexOfPageBleedingBottom);
        }
        final Long _tmpPageBleedingLeft;
        if (_cursor.isNull(_cursorIndexOfPageBleedingLeft)) {
          _tmpPageBleedingLeft = null;
        } else {
          _tmpPageBleedingLeft = _cursor.getLong(_cursorIndexOfPageBleedingLeft);
        }
        final Long _tmpPageBleedingRight;
        if (_cursor.isNull(_cursorIndexOfPageBleedingRight)) {
          _tmpPageBleedingRight = null;
        } else {
          _tmpPageBleedingRight = _cursor.getLong(_cursorIndexOfPageBleedingRight);
        }
        final Long _tmpCoverBleedingTop;
        if (_cursor.isNull(_cursorIndexOfCoverBleedingTop)) {
          _tmpCoverBleedingTop = null;
        } else {
          _tmpCoverBleedingTop = _cursor.getLong(_cursorIndexOfCoverBleedingTop);
        }
        final Long _tmpCoverBleedingBottom;
        if (_cursor.isNull(_cursorIndexOfCoverBleedingBottom)) {
          _tmpCoverBleedingBottom = null;
        } else {
          _tmpCoverBleedingBottom = _cursor.getLong(_cursorIndexOfCoverBleedingBottom);
        }
        final Long _tmpCoverBleedingLeft;
        if (_cursor.isNull(_cursorIndexOfCoverBleedingLeft)) {
          _tmpCoverBleedingLeft = null;
        } else {
          _tmpCoverBleedingLeft = _cursor.getLong(_cursorIndexOfCoverBleedingLeft);
        }
        final Long _tmpCoverBleedingRight;
        if (_cursor.isNull(_cursorIndexOfCoverBleedingRight)) {
          _tmpCoverBleedingRight = null;
        } else {
          _tmpCoverBleedingRight = _cursor.getLong(_cursorIndexOfCoverBleedingRight);
        }
        final Long _tmpHingeWidth;
        if (_cursor.isNull(_cursorIndexOfHingeWidth)) {
          _tmpHingeWidth = null;
        } else {
          _tmpHingeWidth = _cursor.getLong(_cursorIndexOfHingeWidth);
        }
        final Long _tmpSpineWidth;
        if (_cursor.isNull(_cursorIndexOfSpineWidth)) {
          _tmpSpineWidth = null;
        } else {
          _tmpSpineWidth = _cursor.getLong(_cursorIndexOfSpineWidth);
        }
        final Integer _tmpDisabled;
        if (_cursor.isNull(_cursorIndexOfDisabled)) {
          _tmpDisabled = null;
        } else {
          // getInt reads the disabled value only after the NULL check, so a stored NULL stays null
          // and is not collapsed into 0.
          _tmpDisabled = _cursor.getInt(_cursorIndexOfDisabled);
        }
        // The construction is identical to the sku lookup. Any change to the TemplatePrintInfo
        // constructor must be made in both places.
        _result = new TemplatePrintInfo(_tmpId,_tmpServerId,_tmpProviderName,_tmpProductType,_tmpName,_tmpDescription,_tmpPreviewPath,_tmpStdRatioType,_tmpStdWidth,_tmpStdHeight,_tmpMinPagesCount,_tmpMaxPagesCount,_tmpType,_tmpPageOutputType,_tmpCoverOutputType,_tmpFileName,_tmpStdPagePrintWidth,_tmpStdPagePrintHeight,_tmpCoverPrintWidth,_tmpCoverPrintHeight,_tmpMinPpi,_tmpMaxPpi,_tmpBasePrice,_tmpPricePerPageOverBase,_tmpPageBleedingTop,_tmpPageBleedingBottom,_tmpPageBleedingLeft,_tmpPageBleedingRight,_tmpCoverBleedingTop,_tmpCoverBleedingBottom,_tmpCoverBleedingLeft,_tmpCoverBleedingRight,_tmpHingeWidth,_tmpSpineWidth,_tmpDisabled);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cleanup runs even if a column lookup above throws, so a schema mismatch does not leak
      // the cursor or the pooled statement.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first theme whose std_ratio_type equals stdRatio, or null if none does. The query
   * does not filter on the disabled column, so a disabled theme can be returned and the caller has
   * to check the flag.
   */
  @Override
  public TemplateTheme getTheme(int stdRatio) {
    // With no ORDER BY, when several themes share a ratio the one returned depends on SQLite's
    // scan order.
    final String _sql = "select * from themes where std_ratio_type = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stdRatio);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfProductType = _cursor.getColumnIndexOrThrow("product_type");
      final int _cursorIndexOfStdPageWidth = _cursor.getColumnIndexOrThrow("std_page_width");
      final int _cursorIndexOfStdPageHeight = _cursor.getColumnIndexOrThrow("std_page_height");
      final int _cursorIndexOfNeedInsideCoverPages = _cursor.getColumnIndexOrThrow("need_inside_cover_pages");
      final int _cursorIndexOfPreviewPath = _cursor.getColumnIndexOrThrow("preview_path");
      final int _cursorIndexOfStdRatioType = _cursor.getColumnIndexOrThrow("std_ratio_type");
      final int _cursorIndexOfAllowGenericLayout = _cursor.getColumnIndexOrThrow("allow_generic_layout");
      final int _cursorIndexOfPreferSpread = _cursor.getColumnIndexOrThrow("prefer_spread");
      final int _cursorIndexOfDisabled = _cursor.getColumnIndexOrThrow("disabled");
      final TemplateTheme _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpProductType;
        // In the themes table, product_type and the page sizes are read as primitives with no NULL
        // check, unlike the boxed columns of print_infos.
        _tmpProductType = _cursor.getInt(_cursorIndexOfProductType);
        final long _tmpStdPageWidth;
        _tmpStdPageWidth = _cursor.getLong(_cursorIndexOfStdPageWidth);
        final long _tmpStdPageHeight;
        _tmpStdPageHeight = _cursor.getLong(_cursorIndexOfStdPageHeight);
        final boolean _tmpNeedInsideCoverPages;
        // SQLite has no boolean type, so flags are stored as integers and converted with "!= 0". A
        // stored 0 becomes false, and 1, 2 or -1 all become true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNeedInsideCoverPages);
        _tmpNeedInsideCoverPages = _tmp != 0;
        final String _tmpPreviewPath;
        _tmpPreviewPath = _cursor.getString(_cursorIndexOfPreviewPath);
        final int _tmpStdRatioType;
        _tmpStdRatioType = _cursor.getInt(_cursorIndexOfStdRatioType);
        final boolean _tmpAllowGenericLayout;
        // Each flag gets its own temporary (_tmp, _tmp_1 and so on) because every local here is
        // final and assigned exactly once.
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAllowGenericLayout);
        _tmpAllowGenericLayout = _tmp_1 != 0;
        final boolean _tmpPreferSpread;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPreferSpread);
        _tmpPreferSpread = _tmp_2 != 0;
        final boolean _tmpDisabled;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDisabled);
        _tmpDisabled = _tmp_3 != 0;
        // There are 11 positional arguments. The three boolean flags after the preview path and
        // ratio must stay in the order allow_generic_layout, prefer_spread, disabled to match the
        // constructor.
        _result = new TemplateTheme(_tmpId,_tmpName,_tmpProductType,_tmpStdPageWidth,_tmpStdPageHeight,_tmpNeedInsideCoverPages,_tmpPreviewPath,_tmpStdRatioType,_tmpAllowGenericLayout,_tmpPreferSpread,_tmpDisabled);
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
   * Primary-key variant of getTheme. It maps the same 11 columns and returns null when themeId is
   * not present. As with getTheme, disabled themes are returned as well.
   */
  @Override
  public TemplateTheme getThemeById(long themeId) {
    final String _sql = "select * from themes where id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The theme id is the same key that page_layouts.theme_id and the template album queries refer
    // to.
    _statement.bindLong(_argIndex, themeId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfProductType = _cursor.getColumnIndexOrThrow("product_type");
      final int _cursorIndexOfStdPageWidth = _cursor.getColumnIndexOrThrow("std_page_width");
      final int _cursorIndexOfStdPageHeight = _cursor.getColumnIndexOrThrow("std_page_height");
      final int _cursorIndexOfNeedInsideCoverPages = _cursor.getColumnIndexOrThrow("need_inside_cover_pages");
      final int _cursorIndexOfPreviewPath = _cursor.getColumnIndexOrThrow("preview_path");
      final int _cursorIndexOfStdRatioType = _cursor.getColumnIndexOrThrow("std_ratio_type");
      final int _cursorIndexOfAllowGenericLayout = _cursor.getColumnIndexOrThrow("allow_generic_layout");
      final int _cursorIndexOfPreferSpread = _cursor.getColumnIndexOrThrow("prefer_spread");
      final int _cursorIndexOfDisabled = _cursor.getColumnIndexOrThrow("disabled");
      final TemplateTheme _result;
      // One row at most, because of the id match and the limit. An empty cursor yields null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpProductType;
        _tmpProductType = _cursor.getInt(_cursorIndexOfProductType);
        final long _tmpStdPageWidth;
        _tmpStdPageWidth = _cursor.getLong(_cursorIndexOfStdPageWidth);
        final long _tmpStdPageHeight;
        _tmpStdPageHeight = _cursor.getLong(_cursorIndexOfStdPageHeight);
        final boolean _tmpNeedInsideCoverPages;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNeedInsideCoverPages);
        _tmpNeedInsideCoverPages = _tmp != 0;
        final String _tmpPreviewPath;
        _tmpPreviewPath = _cursor.getString(_cursorIndexOfPreviewPath);
        final int _tmpStdRatioType;
        _tmpStdRatioType = _cursor.getInt(_cursorIndexOfStdRatioType);
        final boolean _tmpAllowGenericLayout;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAllowGenericLayout);
        _tmpAllowGenericLayout = _tmp_1 != 0;
        final boolean _tmpPreferSpread;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPreferSpread);
        _tmpPreferSpread = _tmp_2 != 0;
        final boolean _tmpDisabled;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDisabled);
        _tmpDisabled = _tmp_3 != 0;
        // This construction matches the one in getTheme. Both must follow changes to the
        // TemplateTheme constructor.
        _result = new TemplateTheme(_tmpId,_tmpName,_tmpProductType,_tmpStdPageWidth,_tmpStdPageHeight,_tmpNeedInsideCoverPages,_tmpPreviewPath,_tmpStdRatioType,_tmpAllowGenericLayout,_tmpPreferSpread,_tmpDisabled);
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
   * Returns the single-page layouts of a theme as full TemplatePageLayout entities, without slots.
   * The result is an empty list, not null, when the theme has none.
   */
  @Override
  public List<TemplatePageLayout> getAllStdPageLayouts(long themeId) {
    // In SQL, "is_spread = 0" is not true for a NULL is_spread, so rows whose spread flag is NULL
    // appear neither here nor in getAllSpreadPageLayouts.
    final String _sql = "select * from page_layouts where is_spread = 0 and theme_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, themeId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfThemeId = _cursor.getColumnIndexOrThrow("theme_id");
      final int _cursorIndexOfStdRatioType = _cursor.getColumnIndexOrThrow("std_ratio_type");
      final int _cursorIndexOfPrintInfoId = _cursor.getColumnIndexOrThrow("print_info_id");
      final int _cursorIndexOfBgId = _cursor.getColumnIndexOrThrow("bg_id");
      final int _cursorIndexOfIsSpread = _cursor.getColumnIndexOrThrow("is_spread");
      final int _cursorIndexOfThumbPath = _cursor.getColumnIndexOrThrow("thumb_path");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfIdx = _cursor.getColumnIndexOrThrow("idx");
      final int _cursorIndexOfIsFrontPageLayout = _cursor.getColumnIndexOrThrow("is_front_page_layout");
      final int _cursorIndexOfIsGutterSafe = _cursor.getColumnIndexOrThrow("is_gutter_safe");
      // The list is pre-sized from the cursor's row count. The loop below adds exactly one item
      // per row, so no resizing happens.
      final List<TemplatePageLayout> _result = new ArrayList<TemplatePageLayout>(_cursor.getCount());
      // A freshly opened cursor sits before the first row, so moveToNext visits every row starting
      // with the first and ends on the empty case without entering the loop.
      while(_cursor.moveToNext()) {
        final TemplatePageLayout _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // Foreign keys such as theme_id, print_info_id and bg_id are nullable here. A layout can
        // therefore belong to a theme, a print info, or both.
        final Long _tmpThemeId;
        if (_cursor.isNull(_cursorIndexOfThemeId)) {
          _tmpThemeId = null;
        } else {
          _tmpThemeId = _cursor.getLong(_cursorIndexOfThemeId);
        }
        final Integer _tmpStdRatioType;
        if (_cursor.isNull(_cursorIndexOfStdRatioType)) {
          _tmpStdRatioType = null;
        } else {
          _tmpStdRatioType = _cursor.getInt(_cursorIndexOfStdRatioType);
        }
        final Long _tmpPrintInfoId;
        if (_cursor.isNull(_cursorIndexOfPrintInfoId)) {
          _tmpPrintInfoId = null;
        } else {
          _tmpPrintInfoId = _cursor.getLong(_cursorIndexOfPrintInfoId);
        }
        final Long _tmpBgId;
        if (_cursor.isNull(_cursorIndexOfBgId)) {
          _tmpBgId = null;
        } else {
          _tmpBgId = _cursor.getLong(_cursorIndexOfBgId);
        }
        final boolean _tmpIsSpread;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSpread);
        // Every row reaching this point matched is_spread = 0, so this conversion yields false for
        // all of them. The generic mapping reads the column anyway.
        _tmpIsSpread = _tmp != 0;
        final String _tmpThumbPath;
        _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
        final Long _tmpWidth;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmpWidth = null;
        } else {
          _tmpWidth = _cursor.getLong(_cursorIndexOfWidth);
        }
        final Long _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getLong(_cursorIndexOfHeight);
        }
        final Long _tmpIdx;
        if (_cursor.isNull(_cursorIndexOfIdx)) {
          _tmpIdx = null;
        } else {
          _tmpIdx = _cursor.getLong(_cursorIndexOfIdx);
        }
        final boolean _tmpIsFrontPageLayout;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFrontPageLayout);
        _tmpIsFrontPageLayout = _tmp_1 != 0;
        // is_gutter_safe is a three-state value. NULL becomes a null Boolean, 0 becomes false and
        // any other integer becomes true, so callers must handle null before unboxing.
        final Boolean _tmpIsGutterSafe;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsGutterSafe)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsGutterSafe);
        }
        // If the null check were dropped, a NULL cell would be collapsed into a plain false and
        // could no longer be told apart from a stored 0.
        _tmpIsGutterSafe = _tmp_2 == null ? null : _tmp_2 != 0;
        // There are twelve positional arguments. The order must match TemplatePageLayout, which is
        // built the same way in every page-layout query of this class.
        _item = new TemplatePageLayout(_tmpId,_tmpThemeId,_tmpStdRatioType,_tmpPrintInfoId,_tmpBgId,_tmpIsSpread,_tmpThumbPath,_tmpWidth,_tmpHeight,_tmpIdx,_tmpIsFrontPageLayout,_tmpIsGutterSafe);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counterpart of getAllStdPageLayouts that returns the spread layouts of one theme, mapped the
   * same way and without slots.
   */
  @Override
  public List<TemplatePageLayout> getAllSpreadPageLayouts(long themeId) {
    // Only an is_spread value of exactly 1 matches. A row storing 2 would map to isSpread true,
    // but this query would not select it.
    final String _sql = "select * from page_layouts where is_spread = 1 and theme_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, themeId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfThemeId = _cursor.getColumnIndexOrThrow("theme_id");
      final int _cursorIndexOfStdRatioType = _cursor.getColumnIndexOrThrow("std_ratio_type");
      final int _cursorIndexOfPrintInfoId = _cursor.getColumnIndexOrThrow("print_info_id");
      final int _cursorIndexOfBgId = _cursor.getColumnIndexOrThrow("bg_id");
      final int _cursorIndexOfIsSpread = _cursor.getColumnIndexOrThrow("is_spread");
      final int _cursorIndexOfThumbPath = _cursor.getColumnIndexOrThrow("thumb_path");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfIdx = _cursor.getColumnIndexOrThrow("idx");
      final int _cursorIndexOfIsFrontPageLayout = _cursor.getColumnIndexOrThrow("is_front_page_layout");
      final int _cursorIndexOfIsGutterSafe = _cursor.getColumnIndexOrThrow("is_gutter_safe");
      // As in the single-page query, an unknown theme id gives an empty, pre-sized list instead of
      // null.
      final List<TemplatePageLayout> _result = new ArrayList<TemplatePageLayout>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TemplatePageLayout _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpThemeId;
        if (_cursor.isNull(_cursorIndexOfThemeId)) {
          _tmpThemeId = null;
        } else {
          _tmpThemeId = _cursor.getLong(_cursorIndexOfThemeId);
        }
        final Integer _tmpStdRatioType;
        if (_cursor.isNull(_cursorIndexOfStdRatioType)) {
          _tmpStdRatioType = null;
        } else {
          _tmpStdRatioType = _cursor.getInt(_cursorIndexOfStdRatioType);
        }
        final Long _tmpPrintInfoId;
        if (_cursor.isNull(_cursorIndexOfPrintInfoId)) {
          _tmpPrintInfoId = null;
        } else {
          _tmpPrintInfoId = _cursor.getLong(_cursorIndexOfPrintInfoId);
        }
        final Long _tmpBgId;
        if (_cursor.isNull(_cursorIndexOfBgId)) {
          _tmpBgId = null;
        } else {
          _tmpBgId = _cursor.getLong(_cursorIndexOfBgId);
        }
        final boolean _tmpIsSpread;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSpread);
        _tmpIsSpread = _tmp != 0;
        final String _tmpThumbPath;
        _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
        final Long _tmpWidth;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmpWidth = null;
        } else {
          _tmpWidth = _cursor.getLong(_cursorIndexOfWidth);
        }
        final Long _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getLong(_cursorIndexOfHeight);
        }
        final Long _tmpIdx;
        if (_cursor.isNull(_cursorIndexOfIdx)) {
          _tmpIdx = null;
        } else {
          _tmpIdx = _cursor.getLong(_cursorIndexOfIdx);
        }
        final boolean _tmpIsFrontPageLayout;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFrontPageLayout);
        _tmpIsFrontPageLayout = _tmp_1 != 0;
        final Boolean _tmpIsGutterSafe;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsGutterSafe)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsGutterSafe);
        }
        // The same three-state conversion as in getAllStdPageLayouts applies. A NULL gutter flag
        // is kept as null.
        _tmpIsGutterSafe = _tmp_2 == null ? null : _tmp_2 != 0;
        _item = new TemplatePageLayout(_tmpId,_tmpThemeId,_tmpStdRatioType,_tmpPrintInfoId,_tmpBgId,_tmpIsSpread,_tmpThumbPath,_tmpWidth,_tmpHeight,_tmpIdx,_tmpIsFrontPageLayout,_tmpIsGutterSafe);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the slots on one layout whose content_type equals 1. The count is computed in SQL, so
   * no slot rows are loaded.
   */
  @Override
  public int getImageSlotsCount(long layoutId) {
    // An aggregate count(*) without GROUP BY always produces exactly one row, and that row holds 0
    // when no slot matches.
    final String _sql = "select count(*) from slots where layout_id = ? and content_type = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, layoutId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // getInt(0) reads the only column by position, because the count column has no alias to look
      // up by name.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // This branch only guards against a cursor with no row. For a count query the normal
        // result for an unknown layout is the 0 inside the first row.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same counting scheme as getImageSlotsCount, but it matches content_type 100.
   */
  @Override
  public int getLogoSlotsCount(long layoutId) {
    final String _sql = "select count(*) from slots where layout_id = ? and content_type = 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, layoutId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // As with the other counts, the value is read by position from the single aggregate row.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same counting scheme again, this time for content_type 2. The SQL text lacks a space before
   * "from", which SQLite's tokenizer accepts.
   */
  @Override
  public int getTextSlotsCount(long layoutId) {
    final String _sql = "select count(*)from slots where layout_id = ? and content_type = 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, layoutId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // For a layout id with no slots of this type, count(*) gives 0 here.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fetches one page layout entity by primary key, or null when the id is absent. It returns the
   * flat entity only; getPageLayoutInfoById is the variant that also loads slots.
   */
  @Override
  public TemplatePageLayout getPageLayoutById(long layoutId) {
    final String _sql = "select * from page_layouts where id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, layoutId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfThemeId = _cursor.getColumnIndexOrThrow("theme_id");
      final int _cursorIndexOfStdRatioType = _cursor.getColumnIndexOrThrow("std_ratio_type");
      final int _cursorIndexOfPrintInfoId = _cursor.getColumnIndexOrThrow("print_info_id");
      final int _cursorIndexOfBgId = _cursor.getColumnIndexOrThrow("bg_id");
      final int _cursorIndexOfIsSpread = _cursor.getColumnIndexOrThrow("is_spread");
      final int _cursorIndexOfThumbPath = _cursor.getColumnIndexOrThrow("thumb_path");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfIdx = _cursor.getColumnIndexOrThrow("idx");
      final int _cursorIndexOfIsFrontPageLayout = _cursor.getColumnIndexOrThrow("is_front_page_layout");
      final int _cursorIndexOfIsGutterSafe = _cursor.getColumnIndexOrThrow("is_gutter_safe");
      final TemplatePageLayout _result;
      // The mapping below matches the list queries, but it handles a single row and returns null
      // when the cursor is empty.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpThemeId;
        if (_cursor.isNull(_cursorIndexOfThemeId)) {
          _tmpThemeId = null;
        } else {
          _tmpThemeId = _cursor.getLong(_cursorIndexOfThemeId);
        }
        final Integer _tmpStdRatioType;
        if (_cursor.isNull(_cursorIndexOfStdRatioType)) {
          _tmpStdRatioType = null;
        } else {
          _tmpStdRatioType = _cursor.getInt(_cursorIndexOfStdRatioType);
        }
        final Long _tmpPrintInfoId;
        if (_cursor.isNull(_cursorIndexOfPrintInfoId)) {
          _tmpPrintInfoId = null;
        } else {
          _tmpPrintInfoId = _cursor.getLong(_cursorIndexOfPrintInfoId);
        }
        final Long _tmpBgId;
        if (_cursor.isNull(_cursorIndexOfBgId)) {
          _tmpBgId = null;
        } else {
          _tmpBgId = _cursor.getLong(_cursorIndexOfBgId);
        }
        final boolean _tmpIsSpread;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSpread);
        _tmpIsSpread = _tmp != 0;
        final String _tmpThumbPath;
        _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
        final Long _tmpWidth;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmpWidth = null;
        } else {
          _tmpWidth = _cursor.getLong(_cursorIndexOfWidth);
        }
        final Long _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getLong(_cursorIndexOfHeight);
        }
        final Long _tmpIdx;
        if (_cursor.isNull(_cursorIndexOfIdx)) {
          _tmpIdx = null;
        } else {
          _tmpIdx = _cursor.getLong(_cursorIndexOfIdx);
        }
        final boolean _tmpIsFrontPageLayout;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFrontPageLayout);
        _tmpIsFrontPageLayout = _tmp_1 != 0;
        final Boolean _tmpIsGutterSafe;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsGutterSafe)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsGutterSafe);
        }
        // The gutter flag again keeps NULL as null rather than folding it into false.
        _tmpIsGutterSafe = _tmp_2 == null ? null : _tmp_2 != 0;
        _result = new TemplatePageLayout(_tmpId,_tmpThemeId,_tmpStdRatioType,_tmpPrintInfoId,_tmpBgId,_tmpIsSpread,_tmpThumbPath,_tmpWidth,_tmpHeight,_tmpIdx,_tmpIsFrontPageLayout,_tmpIsGutterSafe);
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
   * Returns every layout of a theme as a TemplatePageInfo whose slots list is already filled. It
   * first collects one shared slot list per layout id, then fills all of them with a single
   * batched IN query before returning.
   */
  @Override
  public List<TemplatePageInfo> getPageLayoutsInfoByThemeId(long themeId) {
    final String _sql = "select * from page_layouts where theme_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, themeId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // This map goes from a layout id to the list that will receive that layout's slots. The page
      // objects hold these same list instances, so filling the map later fills the pages.
      final ArrayMap<Long, ArrayList<TemplateSlotInfo>> _collectionSlots = new ArrayMap<Long, ArrayList<TemplateSlotInfo>>();
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIsSpread = _cursor.getColumnIndexOrThrow("is_spread");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfIsFrontPageLayout = _cursor.getColumnIndexOrThrow("is_front_page_layout");
      final int _cursorIndexOfIsGutterSafe = _cursor.getColumnIndexOrThrow("is_gutter_safe");
      final List<TemplatePageInfo> _result = new ArrayList<TemplatePageInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TemplatePageInfo _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final boolean _tmpIsSpread;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSpread);
        _tmpIsSpread = _tmp != 0;
        // Here width and height are read as primitive longs with no NULL check, unlike the boxed
        // values in TemplatePageLayout. TemplatePageInfo takes primitives.
        final long _tmpWidth;
        _tmpWidth = _cursor.getLong(_cursorIndexOfWidth);
        final long _tmpHeight;
        _tmpHeight = _cursor.getLong(_cursorIndexOfHeight);
        final boolean _tmpIsFrontPageLayout;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFrontPageLayout);
        _tmpIsFrontPageLayout = _tmp_1 != 0;
        // is_gutter_safe is read without the NULL check used in getPageLayoutById, so the flag
        // reaches TemplatePageInfo as a primitive boolean.
        final boolean _tmpIsGutterSafe;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsGutterSafe);
        _tmpIsGutterSafe = _tmp_2 != 0;
        _item = new TemplatePageInfo(_tmpId,_tmpIsSpread,_tmpWidth,_tmpHeight,_tmpIsFrontPageLayout,_tmpIsGutterSafe);
        // A relation key is only taken from a non-null id. If the id were NULL, the item would
        // keep whatever slots the TemplatePageInfo constructor provides and would get no entry in
        // the map.
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final Long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          // Layouts with the same id share one list: the second row finds the existing entry and
          // reuses it rather than creating another.
          ArrayList<TemplateSlotInfo> _tmpSlotsCollection = _collectionSlots.get(_tmpKey);
          if (_tmpSlotsCollection == null) {
            _tmpSlotsCollection = new ArrayList<TemplateSlotInfo>();
            _collectionSlots.put(_tmpKey, _tmpSlotsCollection);
          }
          // The list is attached while it is still empty. It becomes populated only when the
          // relation helper runs after the loop, so reordering these steps would leave every page
          // without slots.
          _item.setSlots(_tmpSlotsCollection);
        }
        _result.add(_item);
      }
      // Slots for all collected layouts are loaded in one query (or in batches for very large
      // maps) after the page cursor has been fully read, instead of one query per page. When the
      // theme has no layouts, the map is empty and the helper returns at once.
      __fetchRelationshipTemplateSlotsAscomJalvatroSdkDataModelTemplateSlotInfo(_collectionSlots);
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same graph building as getPageLayoutsInfoByThemeId, but it selects layouts through their
   * print_info_id link instead of their theme.
   */
  @Override
  public List<TemplatePageInfo> getPageLayoutsInfoByPrintInfoId(long printInfoId) {
    // This matches on print_info_id only. Layouts that also carry a theme_id are included as long
    // as their print info matches.
    final String _sql = "select * from page_layouts where print_info_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, printInfoId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final ArrayMap<Long, ArrayList<TemplateSlotInfo>> _collectionSlots = new ArrayMap<Long, ArrayList<TemplateSlotInfo>>();
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIsSpread = _cursor.getColumnIndexOrThrow("is_spread");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfIsFrontPageLayout = _cursor.getColumnIndexOrThrow("is_front_page_layout");
      final int _cursorIndexOfIsGutterSafe = _cursor.getColumnIndexOrThrow("is_gutter_safe");
      final List<TemplatePageInfo> _result = new ArrayList<TemplatePageInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TemplatePageInfo _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final boolean _tmpIsSpread;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSpread);
        _tmpIsSpread = _tmp != 0;
        final long _tmpWidth;
        _tmpWidth = _cursor.getLong(_cursorIndexOfWidth);
        final long _tmpHeight;
        _tmpHeight = _cursor.getLong(_cursorIndexOfHeight);
        final boolean _tmpIsFrontPageLayout;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFrontPageLayout);
        _tmpIsFrontPageLayout = _tmp_1 != 0;
        final boolean _tmpIsGutterSafe;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsGutterSafe);
        _tmpIsGutterSafe = _tmp_2 != 0;
        _item = new TemplatePageInfo(_tmpId,_tmpIsSpread,_tmpWidth,_tmpHeight,_tmpIsFrontPageLayout,_tmpIsGutterSafe);
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final Long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<TemplateSlotInfo> _tmpSlotsCollection = _collectionSlots.get(_tmpKey);
          if (_tmpSlotsCollection == null) {
            _tmpSlotsCollection = new ArrayList<TemplateSlotInfo>();
            _collectionSlots.put(_tmpKey, _tmpSlotsCollection);
          }
          // As in the theme variant, the page holds the map's list, and the slot helper appends
          // into that same list.
          _item.setSlots(_tmpSlotsCollection);
        }
        _result.add(_item);
      }
      // Runs once, after all page rows are mapped, so every page's slots are filled before the
      // list is returned.
      __fetchRelationshipTemplateSlotsAscomJalvatroSdkDataModelTemplateSlotInfo(_collectionSlots);
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Single-layout version of the page-info mapping: it returns one TemplatePageInfo with its slots
   * filled, or null for an unknown id.
   */
  @Override
  public TemplatePageInfo getPageLayoutInfoById(long layoutId) {
    final String _sql = "select * from page_layouts where id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, layoutId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // This map holds at most one key, because the query is limited to one row.
      final ArrayMap<Long, ArrayList<TemplateSlotInfo>> _collectionSlots = new ArrayMap<Long, ArrayList<TemplateSlotInfo>>();
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIsSpread = _cursor.getColumnIndexOrThrow("is_spread");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfIsFrontPageLayout = _cursor.getColumnIndexOrThrow("is_front_page_layout");
      final int _cursorIndexOfIsGutterSafe = _cursor.getColumnIndexOrThrow("is_gutter_safe");
      final TemplatePageInfo _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final boolean _tmpIsSpread;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSpread);
        _tmpIsSpread = _tmp != 0;
        final long _tmpWidth;
        _tmpWidth = _cursor.getLong(_cursorIndexOfWidth);
        final long _tmpHeight;
        _tmpHeight = _cursor.getLong(_cursorIndexOfHeight);
        final boolean _tmpIsFrontPageLayout;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFrontPageLayout);
        _tmpIsFrontPageLayout = _tmp_1 != 0;
        final boolean _tmpIsGutterSafe;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsGutterSafe);
        _tmpIsGutterSafe = _tmp_2 != 0;
        _result = new TemplatePageInfo(_tmpId,_tmpIsSpread,_tmpWidth,_tmpHeight,_tmpIsFrontPageLayout,_tmpIsGutterSafe);
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final Long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<TemplateSlotInfo> _tmpSlotsCollection = _collectionSlots.get(_tmpKey);
          if (_tmpSlotsCollection == null) {
            _tmpSlotsCollection = new ArrayList<TemplateSlotInfo>();
            _collectionSlots.put(_tmpKey, _tmpSlotsCollection);
          }
          // The lone result gets the list that the slot helper will fill.
          _result.setSlots(_tmpSlotsCollection);
        }
      } else {
        // When no layout matches, the map stays empty, and the helper call below returns without
        // querying.
        _result = null;
      }
      // The relation fetch runs after both branches, so the found case and the empty case share
      // one exit path through the finally block.
      __fetchRelationshipTemplateSlotsAscomJalvatroSdkDataModelTemplateSlotInfo(_collectionSlots);
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every layout linked to the given print info as flat TemplatePageLayout entities,
   * without slots. The query does not filter on is_front_page_layout or is_spread, so the result
   * is the same row set that getPageLayoutsInfoByPrintInfoId maps into page infos.
   */
  @Override
  public List<TemplatePageLayout> getCoverPagesByPrintInfoId(long printInfoId) {
    // The missing space in "select *from" is still valid SQL, because SQLite tokenizes "*"
    // separately from "from".
    final String _sql = "select *from page_layouts where print_info_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, printInfoId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfThemeId = _cursor.getColumnIndexOrThrow("theme_id");
      final int _cursorIndexOfStdRatioType = _cursor.getColumnIndexOrThrow("std_ratio_type");
      final int _cursorIndexOfPrintInfoId = _cursor.getColumnIndexOrThrow("print_info_id");
      final int _cursorIndexOfBgId = _cursor.getColumnIndexOrThrow("bg_id");
      final int _cursorIndexOfIsSpread = _cursor.getColumnIndexOrThrow("is_spread");
      final int _cursorIndexOfThumbPath = _cursor.getColumnIndexOrThrow("thumb_path");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfIdx = _cursor.getColumnIndexOrThrow("idx");
      final int _cursorIndexOfIsFrontPageLayout = _cursor.getColumnIndexOrThrow("is_front_page_layout");
      final int _cursorIndexOfIsGutterSafe = _cursor.getColumnIndexOrThrow("is_gutter_safe");
      // The result is an empty list rather than null when the print info has no layouts.
      final List<TemplatePageLayout> _result = new ArrayList<TemplatePageLayout>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TemplatePageLayout _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpThemeId;
        if (_cursor.isNull(_cursorIndexOfThemeId)) {
          _tmpThemeId = null;
        } else {
          _tmpThemeId = _cursor.getLong(_cursorIndexOfThemeId);
        }
        final Integer _tmpStdRatioType;
        if (_cursor.isNull(_cursorIndexOfStdRatioType)) {
          _tmpStdRatioType = null;
        } else {
          _tmpStdRatioType = _cursor.getInt(_cursorIndexOfStdRatioType);
        }
        final Long _tmpPrintInfoId;
        if (_cursor.isNull(_cursorIndexOfPrintInfoId)) {
          _tmpPrintInfoId = null;
        } else {
          _tmpPrintInfoId = _cursor.getLong(_cursorIndexOfPrintInfoId);
        }
        final Long _tmpBgId;
        if (_cursor.isNull(_cursorIndexOfBgId)) {
          _tmpBgId = null;
        } else {
          _tmpBgId = _cursor.getLong(_cursorIndexOfBgId);
        }
        final boolean _tmpIsSpread;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSpread);
        _tmpIsSpread = _tmp != 0;
        final String _tmpThumbPath;
        _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
        final Long _tmpWidth;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmpWidth = null;
        } else {
          _tmpWidth = _cursor.getLong(_cursorIndexOfWidth);
        }
        final Long _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getLong(_cursorIndexOfHeight);
        }
        final Long _tmpIdx;
        if (_cursor.isNull(_cursorIndexOfIdx)) {
          _tmpIdx = null;
        } else {
          _tmpIdx = _cursor.getLong(_cursorIndexOfIdx);
        }
        final boolean _tmpIsFrontPageLayout;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFrontPageLayout);
        _tmpIsFrontPageLayout = _tmp_1 != 0;
        final Boolean _tmpIsGutterSafe;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsGutterSafe)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsGutterSafe);
        }
        _tmpIsGutterSafe = _tmp_2 == null ? null : _tmp_2 != 0;
        _item = new TemplatePageLayout(_tmpId,_tmpThemeId,_tmpStdRatioType,_tmpPrintInfoId,_tmpBgId,_tmpIsSpread,_tmpThumbPath,_tmpWidth,_tmpHeight,_tmpIdx,_tmpIsFrontPageLayout,_tmpIsGutterSafe);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds layouts interchangeable with a given page by matching on spread, theme, ratio, gutter
   * safety and front-page flags, ordered by ascending id. The Java parameter order differs from
   * the SQL placeholder order, so the bindings below set each index explicitly.
   */
  @Override
  public List<TemplatePageLayout> getSwapPagesFor(boolean isSpread, boolean gutterSafe,
      boolean isFrontPage, int stdRatio, long themeId) {
    // A layout whose is_gutter_safe is NULL matches neither gutterSafe true nor false, because
    // comparing NULL with "=" is never true. Such layouts are never offered by this query.
    final String _sql = "select * from page_layouts where is_spread = ? and theme_id = ? and std_ratio_type = ? and is_gutter_safe = ? and is_front_page_layout = ? order by id";
    // The statement declares five placeholders, matching the five bindings that follow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // Booleans are stored as integers, so true binds as 1 and false as 0. This matches the "!= 0"
    // conversion used when reading flags back.
    _statement.bindLong(_argIndex, isSpread ? 1 : 0);
    _argIndex = 2;
    // Index 2 takes themeId even though it is the last Java parameter, because theme_id is the
    // second condition in the SQL.
    _statement.bindLong(_argIndex, themeId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, stdRatio);
    _argIndex = 4;
    // gutterSafe is the second Java argument but binds to the fourth placeholder, is_gutter_safe.
    // Example: (true, false, true, 3, 7) binds is_spread=1, theme_id=7, std_ratio_type=3,
    // is_gutter_safe=0, is_front_page_layout=1.
    _statement.bindLong(_argIndex, gutterSafe ? 1 : 0);
    _argIndex = 5;
    _statement.bindLong(_argIndex, isFrontPage ? 1 : 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfThemeId = _cursor.getColumnIndexOrThrow("theme_id");
      final int _cursorIndexOfStdRatioType = _cursor.getColumnIndexOrThrow("std_ratio_type");
      final int _cursorIndexOfPrintInfoId = _cursor.getColumnIndexOrThrow("print_info_id");
      final int _cursorIndexOfBgId = _cursor.getColumnIndexOrThrow("bg_id");
      final int _cursorIndexOfIsSpread = _cursor.getColumnIndexOrThrow("is_spread");
      final int _cursorIndexOfThumbPath = _cursor.getColumnIndexOrThrow("thumb_path");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfIdx = _cursor.getColumnIndexOrThrow("idx");
      final int _cursorIndexOfIsFrontPageLayout = _cursor.getColumnIndexOrThrow("is_front_page_layout");
      final int _cursorIndexOfIsGutterSafe = _cursor.getColumnIndexOrThrow("is_gutter_safe");
      // Rows arrive sorted by id because of "order by id". The list keeps that order, since items
      // are appended as read.
      final List<TemplatePageLayout> _result = new ArrayList<TemplatePageLayout>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TemplatePageLayout _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpThemeId;
        if (_cursor.isNull(_cursorIndexOfThemeId)) {
          _tmpThemeId = null;
        } else {
          _tmpThemeId = _cursor.getLong(_cursorIndexOfThemeId);
        }
        final Integer _tmpStdRatioType;
        if (_cursor.isNull(_cursorIndexOfStdRatioType)) {
          _tmpStdRatioType = null;
        } else {
          _tmpStdRatioType = _cursor.getInt(_cursorIndexOfStdRatioType);
        }
        final Long _tmpPrintInfoId;
        if (_cursor.isNull(_cursorIndexOfPrintInfoId)) {
          _tmpPrintInfoId = null;
        } else {
          _tmpPrintInfoId = _cursor.getLong(_cursorIndexOfPrintInfoId);
        }
        final Long _tmpBgId;
        if (_cursor.isNull(_cursorIndexOfBgId)) {
          _tmpBgId = null;
        } else {
          _tmpBgId = _cursor.getLong(_cursorIndexOfBgId);
        }
        final boolean _tmpIsSpread;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSpread);
        _tmpIsSpread = _tmp != 0;
        final String _tmpThumbPath;
        _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
        final Long _tmpWidth;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmpWidth = null;
        } else {
          _tmpWidth = _cursor.getLong(_cursorIndexOfWidth);
        }
        final Long _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getLong(_cursorIndexOfHeight);
        }
        final Long _tmpIdx;
        if (_cursor.isNull(_cursorIndexOfIdx)) {
          _tmpIdx = null;
        } else {
          _tmpIdx = _cursor.getLong(_cursorIndexOfIdx);
        }
        final boolean _tmpIsFrontPageLayout;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFrontPageLayout);
        _tmpIsFrontPageLayout = _tmp_1 != 0;
        final Boolean _tmpIsGutterSafe;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsGutterSafe)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsGutterSafe);
        }
        // Every matched row has a non-null gutter flag because of the WHERE clause, but the
        // mapping still runs the nullable conversion shared with the other layout queries.
        _tmpIsGutterSafe = _tmp_2 == null ? null : _tmp_2 != 0;
        _item = new TemplatePageLayout(_tmpId,_tmpThemeId,_tmpStdRatioType,_tmpPrintInfoId,_tmpBgId,_tmpIsSpread,_tmpThumbPath,_tmpWidth,_tmpHeight,_tmpIdx,_tmpIsFrontPageLayout,_tmpIsGutterSafe);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every slot row of one layout as full TemplateSlot entities. The query has no ORDER BY,
   * so callers that need z-order must sort by zPosition themselves.
   */
  @Override
  public List<TemplateSlot> getSlotsForPageLayout(long pageLayoutId) {
    final String _sql = "select * from slots where layout_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pageLayoutId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLayoutId = _cursor.getColumnIndexOrThrow("layout_id");
      final int _cursorIndexOfZPosition = _cursor.getColumnIndexOrThrow("z_position");
      final int _cursorIndexOfCenterX = _cursor.getColumnIndexOrThrow("center_x");
      final int _cursorIndexOfCenterY = _cursor.getColumnIndexOrThrow("center_y");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfRotation = _cursor.getColumnIndexOrThrow("rotation");
      final int _cursorIndexOfContentWidth = _cursor.getColumnIndexOrThrow("content_width");
      final int _cursorIndexOfContentHeight = _cursor.getColumnIndexOrThrow("content_height");
      final int _cursorIndexOfContentOffsetX = _cursor.getColumnIndexOrThrow("content_offset_x");
      final int _cursorIndexOfContentOffsetY = _cursor.getColumnIndexOrThrow("content_offset_y");
      final int _cursorIndexOfContentRotation = _cursor.getColumnIndexOrThrow("content_rotation");
      final int _cursorIndexOfContentType = _cursor.getColumnIndexOrThrow("content_type");
      final int _cursorIndexOfTextContent = _cursor.getColumnIndexOrThrow("text_content");
      final int _cursorIndexOfTextFontSize = _cursor.getColumnIndexOrThrow("text_font_size");
      final int _cursorIndexOfTextAlignment = _cursor.getColumnIndexOrThrow("text_alignment");
      final int _cursorIndexOfTextFontName = _cursor.getColumnIndexOrThrow("text_font_name");
      // An empty list is returned for a layout without slots.
      final List<TemplateSlot> _result = new ArrayList<TemplateSlot>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TemplateSlot _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpLayoutId;
        _tmpLayoutId = _cursor.getLong(_cursorIndexOfLayoutId);
        final int _tmpZPosition;
        // z_position, the geometry and the content offsets are read as primitives with no NULL
        // checks. Only text_alignment below is nullable in this entity.
        _tmpZPosition = _cursor.getInt(_cursorIndexOfZPosition);
        final long _tmpCenterX;
        _tmpCenterX = _cursor.getLong(_cursorIndexOfCenterX);
        final long _tmpCenterY;
        _tmpCenterY = _cursor.getLong(_cursorIndexOfCenterY);
        final long _tmpWidth;
        _tmpWidth = _cursor.getLong(_cursorIndexOfWidth);
        final long _tmpHeight;
        _tmpHeight = _cursor.getLong(_cursorIndexOfHeight);
        final long _tmpRotation;
        _tmpRotation = _cursor.getLong(_cursorIndexOfRotation);
        final long _tmpContentWidth;
        _tmpContentWidth = _cursor.getLong(_cursorIndexOfContentWidth);
        final long _tmpContentHeight;
        _tmpContentHeight = _cursor.getLong(_cursorIndexOfContentHeight);
        final long _tmpContentOffsetX;
        _tmpContentOffsetX = _cursor.getLong(_cursorIndexOfContentOffsetX);
        final long _tmpContentOffsetY;
        _tmpContentOffsetY = _cursor.getLong(_cursorIndexOfContentOffsetY);
        final long _tmpContentRotation;
        _tmpContentRotation = _cursor.getLong(_cursorIndexOfContentRotation);
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        final String _tmpTextContent;
        _tmpTextContent = _cursor.getString(_cursorIndexOfTextContent);
        final int _tmpTextFontSize;
        _tmpTextFontSize = _cursor.getInt(_cursorIndexOfTextFontSize);
        // text_alignment is the only nullable column of a slot here. A NULL stays null instead of
        // becoming an alignment value.
        final Integer _tmpTextAlignment;
        if (_cursor.isNull(_cursorIndexOfTextAlignment)) {
          _tmpTextAlignment = null;
        } else {
          _tmpTextAlignment = _cursor.getInt(_cursorIndexOfTextAlignment);
        }
        final String _tmpTextFontName;
        _tmpTextFontName = _cursor.getString(_cursorIndexOfTextFontName);
        // There are eighteen positional arguments. The geometry (center, size, rotation) comes
        // before the content box and the text fields, in the TemplateSlot constructor order.
        _item = new TemplateSlot(_tmpId,_tmpLayoutId,_tmpZPosition,_tmpCenterX,_tmpCenterY,_tmpWidth,_tmpHeight,_tmpRotation,_tmpContentWidth,_tmpContentHeight,_tmpContentOffsetX,_tmpContentOffsetY,_tmpContentRotation,_tmpContentType,_tmpTextContent,_tmpTextFontSize,_tmpTextAlignment,_tmpTextFontName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fetches one slot by primary key, or null if it does not exist. The mapping is identical to
   * getSlotsForPageLayout.
   */
  @Override
  public TemplateSlot getSlotById(long slotId) {
    final String _sql = "select * from slots where id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, slotId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLayoutId = _cursor.getColumnIndexOrThrow("layout_id");
      final int _cursorIndexOfZPosition = _cursor.getColumnIndexOrThrow("z_position");
      final int _cursorIndexOfCenterX = _cursor.getColumnIndexOrThrow("center_x");
      final int _cursorIndexOfCenterY = _cursor.getColumnIndexOrThrow("center_y");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfRotation = _cursor.getColumnIndexOrThrow("rotation");
      final int _cursorIndexOfContentWidth = _cursor.getColumnIndexOrThrow("content_width");
      final int _cursorIndexOfContentHeight = _cursor.getColumnIndexOrThrow("content_height");
      final int _cursorIndexOfContentOffsetX = _cursor.getColumnIndexOrThrow("content_offset_x");
      final int _cursorIndexOfContentOffsetY = _cursor.getColumnIndexOrThrow("content_offset_y");
      final int _cursorIndexOfContentRotation = _cursor.getColumnIndexOrThrow("content_rotation");
      final int _cursorIndexOfContentType = _cursor.getColumnIndexOrThrow("content_type");
      final int _cursorIndexOfTextContent = _cursor.getColumnIndexOrThrow("text_content");
      final int _cursorIndexOfTextFontSize = _cursor.getColumnIndexOrThrow("text_font_size");
      final int _cursorIndexOfTextAlignment = _cursor.getColumnIndexOrThrow("text_alignment");
      final int _cursorIndexOfTextFontName = _cursor.getColumnIndexOrThrow("text_font_name");
      final TemplateSlot _result;
      // At most one row matches the id, and an empty cursor leads to the null branch.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpLayoutId;
        _tmpLayoutId = _cursor.getLong(_cursorIndexOfLayoutId);
        final int _tmpZPosition;
        _tmpZPosition = _cursor.getInt(_cursorIndexOfZPosition);
        final long _tmpCenterX;
        _tmpCenterX = _cursor.getLong(_cursorIndexOfCenterX);
        final long _tmpCenterY;
        _tmpCenterY = _cursor.getLong(_cursorIndexOfCenterY);
        final long _tmpWidth;
        _tmpWidth = _cursor.getLong(_cursorIndexOfWidth);
        final long _tmpHeight;
        _tmpHeight = _cursor.getLong(_cursorIndexOfHeight);
        final long _tmpRotation;
        _tmpRotation = _cursor.getLong(_cursorIndexOfRotation);
        final long _tmpContentWidth;
        _tmpContentWidth = _cursor.getLong(_cursorIndexOfContentWidth);
        final long _tmpContentHeight;
        _tmpContentHeight = _cursor.getLong(_cursorIndexOfContentHeight);
        final long _tmpContentOffsetX;
        _tmpContentOffsetX = _cursor.getLong(_cursorIndexOfContentOffsetX);
        final long _tmpContentOffsetY;
        _tmpContentOffsetY = _cursor.getLong(_cursorIndexOfContentOffsetY);
        final long _tmpContentRotation;
        _tmpContentRotation = _cursor.getLong(_cursorIndexOfContentRotation);
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        final String _tmpTextContent;
        _tmpTextContent = _cursor.getString(_cursorIndexOfTextContent);
        final int _tmpTextFontSize;
        _tmpTextFontSize = _cursor.getInt(_cursorIndexOfTextFontSize);
        final Integer _tmpTextAlignment;
        if (_cursor.isNull(_cursorIndexOfTextAlignment)) {
          _tmpTextAlignment = null;
        } else {
          _tmpTextAlignment = _cursor.getInt(_cursorIndexOfTextAlignment);
        }
        final String _tmpTextFontName;
        _tmpTextFontName = _cursor.getString(_cursorIndexOfTextFontName);
        // This construction must track the same TemplateSlot constructor as the list query.
        _result = new TemplateSlot(_tmpId,_tmpLayoutId,_tmpZPosition,_tmpCenterX,_tmpCenterY,_tmpWidth,_tmpHeight,_tmpRotation,_tmpContentWidth,_tmpContentHeight,_tmpContentOffsetX,_tmpContentOffsetY,_tmpContentRotation,_tmpContentType,_tmpTextContent,_tmpTextFontSize,_tmpTextAlignment,_tmpTextFontName);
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
   * Observable form of getTemplateInfo. It returns a LiveData whose value is recomputed when any
   * of the four tables it reads is invalidated. Observers receive null when the pair does not
   * resolve to an enabled theme with a matching ratio.
   */
  @Override
  public LiveData<TemplateAlbumInfo> getTemplateData(final long themeId, final long printInfoId) {
    // The inner join pairs the print info with themes that have the same std_ratio_type and
    // disabled = 0. If the requested theme has another ratio or is disabled, the result is empty.
    // For example, theme ratio 2 with print ratio 3 yields no row and a null value. The print
    // info's own disabled column is not checked.
    final String _sql = "select themes.id as theme_id, print_infos.id as print_info_id, std_width, std_height, std_page_print_width, std_page_print_height from print_infos inner join themes on themes.std_ratio_type = print_infos.std_ratio_type where print_infos.id = ? and themes.id = ? and themes.disabled = 0 limit 1";
    // This statement is created once and reused by every recomputation, so it cannot be released
    // in a finally block the way the synchronous methods do.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The first placeholder compares print_infos.id, so printInfoId binds first even though
    // themeId comes first in the method signature.
    _statement.bindLong(_argIndex, printInfoId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, themeId);
    // compute runs on a background executor the first time the LiveData becomes active, and again
    // after each invalidate(). getLiveData exposes the result to observers.
    return new ComputableLiveData<TemplateAlbumInfo>() {
      // The observer is held in a field so that it stays strongly reachable. The tracker keeps
      // only a weak reference, and a local variable would let it be collected and stop updates.
      private InvalidationTracker.Observer _observer;

      @Override
      protected TemplateAlbumInfo compute() {
        // The observer is registered lazily on the first compute and only once, so later
        // recomputations do not add duplicate observers.
        if (_observer == null) {
          // All four tables are watched because the album graph also reads page_layouts and slots
          // through the relation helpers. A change to a slot therefore refreshes the whole album.
          _observer = new InvalidationTracker.Observer("slots","page_layouts","print_infos","themes") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // invalidate() marks the value stale, which schedules another compute that re-runs
              // the query and rebuilds the graph.
              invalidate();
            }
          };
          // A weak observer lets the LiveData and this object be garbage-collected when no one
          // holds them, without first having to unregister from the tracker.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The query runs on the compute thread, reusing the bound statement. Its argument values
        // were fixed when getTemplateData was called.
        final Cursor _cursor = __db.query(_statement);
        try {
          // There are two relation maps: one keyed by theme id for the theme's pages, and one
          // keyed by print info id for the cover pages. Each will hold at most one key, because
          // the query returns at most one row.
          final ArrayMap<Long, ArrayList<TemplatePageInfo>> _collectionTemplatePages = new ArrayMap<Long, ArrayList<TemplatePageInfo>>();
          final ArrayMap<Long, ArrayList<TemplatePageInfo>> _collectionCoverPages = new ArrayMap<Long, ArrayList<TemplatePageInfo>>();
          final int _cursorIndexOfThemeId = _cursor.getColumnIndexOrThrow("theme_id");
          final int _cursorIndexOfPrintInfoId = _cursor.getColumnIndexOrThrow("print_info_id");
          final int _cursorIndexOfStdWidth = _cursor.getColumnIndexOrThrow("std_width");
          final int _cursorIndexOfStdHeight = _cursor.getColumnIndexOrThrow("std_height");
          final int _cursorIndexOfStdPagePrintWidth = _cursor.getColumnIndexOrThrow("std_page_print_width");
          final int _cursorIndexOfStdPagePrintHeight = _cursor.getColumnIndexOrThrow("std_page_print_height");
          final TemplateAlbumInfo _result;
          // The album values are read as primitives. Because the join requires both ids and the
          // WHERE clause fixes them, the first row carries the requested pair.
          if(_cursor.moveToFirst()) {
            final long _tmpThemeId;
            _tmpThemeId = _cursor.getLong(_cursorIndexOfThemeId);
            final long _tmpPrintInfoId;
            _tmpPrintInfoId = _cursor.getLong(_cursorIndexOfPrintInfoId);
            final long _tmpStdWidth;
            _tmpStdWidth = _cursor.getLong(_cursorIndexOfStdWidth);
            final long _tmpStdHeight;
            _tmpStdHeight = _cursor.getLong(_cursorIndexOfStdHeight);
            final long _tmpStdPagePrintWidth;
            _tmpStdPagePrintWidth = _cursor.getLong(_cursorIndexOfStdPagePrintWidth);
            final long _tmpStdPagePrintHeight;
            _tmpStdPagePrintHeight = _cursor.getLong(_cursorIndexOfStdPagePrintHeight);
            _result = new TemplateAlbumInfo(_tmpThemeId,_tmpPrintInfoId,_tmpStdWidth,_tmpStdHeight,_tmpStdPagePrintWidth,_tmpStdPagePrintHeight);
            // The theme id column keys the templatePages relation. The list attached here is
            // filled later with every layout whose theme_id equals it.
            if (!_cursor.isNull(_cursorIndexOfThemeId)) {
              final Long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfThemeId);
              ArrayList<TemplatePageInfo> _tmpTemplatePagesCollection = _collectionTemplatePages.get(_tmpKey);
              if (_tmpTemplatePagesCollection == null) {
                _tmpTemplatePagesCollection = new ArrayList<TemplatePageInfo>();
                _collectionTemplatePages.put(_tmpKey, _tmpTemplatePagesCollection);
              }
              _result.setTemplatePages(_tmpTemplatePagesCollection);
            }
            // The print info id keys the coverPages relation. That list receives every layout
            // whose print_info_id matches, whatever its theme.
            if (!_cursor.isNull(_cursorIndexOfPrintInfoId)) {
              final Long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfPrintInfoId);
              ArrayList<TemplatePageInfo> _tmpCoverPagesCollection = _collectionCoverPages.get(_tmpKey_1);
              if (_tmpCoverPagesCollection == null) {
                _tmpCoverPagesCollection = new ArrayList<TemplatePageInfo>();
                _collectionCoverPages.put(_tmpKey_1, _tmpCoverPagesCollection);
              }
              _result.setCoverPages(_tmpCoverPagesCollection);
            }
          } else {
            // A null value is delivered when the join finds nothing. Both maps then stay empty,
            // and the helper calls below return immediately.
            _result = null;
          }
          // The theme pages are filled first and the cover pages second. Each helper also loads
          // the slots of the pages it creates, so the full graph is complete before the value is
          // returned.
          __fetchRelationshipPageLayoutsAscomJalvatroSdkDataModelTemplatePageInfo(_collectionTemplatePages);
          __fetchRelationshipPageLayoutsAscomJalvatroSdkDataModelTemplatePageInfo_1(_collectionCoverPages);
          return _result;
        } finally {
          // Only the cursor is closed. The statement must survive until the next recomputation.
          _cursor.close();
        }
      }

      // The pooled statement goes back to the pool only when this anonymous object is finalized by
      // the garbage collector, since no compute call can safely release it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Synchronous counterpart of getTemplateData. It runs the same join once on the calling thread
   * and returns the album with its theme pages, cover pages and their slots filled, or null when
   * the ids do not pair up under an enabled theme with the same ratio.
   */
  @Override
  public TemplateAlbumInfo getTemplateInfo(long themeId, long printInfoId) {
    final String _sql = "select themes.id as theme_id, print_infos.id as print_info_id, std_width, std_height, std_page_print_width, std_page_print_height from print_infos inner join themes on themes.std_ratio_type = print_infos.std_ratio_type where print_infos.id = ? and themes.id = ? and themes.disabled = 0 limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As in the LiveData variant, printInfoId goes to placeholder 1 and themeId to placeholder 2
    // to follow the WHERE clause order.
    _statement.bindLong(_argIndex, printInfoId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, themeId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final ArrayMap<Long, ArrayList<TemplatePageInfo>> _collectionTemplatePages = new ArrayMap<Long, ArrayList<TemplatePageInfo>>();
      final ArrayMap<Long, ArrayList<TemplatePageInfo>> _collectionCoverPages = new ArrayMap<Long, ArrayList<TemplatePageInfo>>();
      final int _cursorIndexOfThemeId = _cursor.getColumnIndexOrThrow("theme_id");
      final int _cursorIndexOfPrintInfoId = _cursor.getColumnIndexOrThrow("print_info_id");
      final int _cursorIndexOfStdWidth = _cursor.getColumnIndexOrThrow("std_width");
      final int _cursorIndexOfStdHeight = _cursor.getColumnIndexOrThrow("std_height");
      final int _cursorIndexOfStdPagePrintWidth = _cursor.getColumnIndexOrThrow("std_page_print_width");
      final int _cursorIndexOfStdPagePrintHeight = _cursor.getColumnIndexOrThrow("std_page_print_height");
      final TemplateAlbumInfo _result;
      if(_cursor.moveToFirst()) {
        final long _tmpThemeId;
        _tmpThemeId = _cursor.getLong(_cursorIndexOfThemeId);
        final long _tmpPrintInfoId;
        _tmpPrintInfoId = _cursor.getLong(_cursorIndexOfPrintInfoId);
        final long _tmpStdWidth;
        _tmpStdWidth = _cursor.getLong(_cursorIndexOfStdWidth);
        final long _tmpStdHeight;
        _tmpStdHeight = _cursor.getLong(_cursorIndexOfStdHeight);
        final long _tmpStdPagePrintWidth;
        _tmpStdPagePrintWidth = _cursor.getLong(_cursorIndexOfStdPagePrintWidth);
        final long _tmpStdPagePrintHeight;
        _tmpStdPagePrintHeight = _cursor.getLong(_cursorIndexOfStdPagePrintHeight);
        // There are six positional values: the two ids followed by the standard size and the print
        // size. The relation lists are set afterwards through setters.
        _result = new TemplateAlbumInfo(_tmpThemeId,_tmpPrintInfoId,_tmpStdWidth,_tmpStdHeight,_tmpStdPagePrintWidth,_tmpStdPagePrintHeight);
        if (!_cursor.isNull(_cursorIndexOfThemeId)) {
          final Long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfThemeId);
          ArrayList<TemplatePageInfo> _tmpTemplatePagesCollection = _collectionTemplatePages.get(_tmpKey);
          if (_tmpTemplatePagesCollection == null) {
            _tmpTemplatePagesCollection = new ArrayList<TemplatePageInfo>();
            _collectionTemplatePages.put(_tmpKey, _tmpTemplatePagesCollection);
          }
          // The attached list is still empty at this point. It is filled by the helper call after
          // the if/else.
          _result.setTemplatePages(_tmpTemplatePagesCollection);
        }
        if (!_cursor.isNull(_cursorIndexOfPrintInfoId)) {
          final Long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfPrintInfoId);
          ArrayList<TemplatePageInfo> _tmpCoverPagesCollection = _collectionCoverPages.get(_tmpKey_1);
          if (_tmpCoverPagesCollection == null) {
            _tmpCoverPagesCollection = new ArrayList<TemplatePageInfo>();
            _collectionCoverPages.put(_tmpKey_1, _tmpCoverPagesCollection);
          }
          _result.setCoverPages(_tmpCoverPagesCollection);
        }
      } else {
        _result = null;
      }
      // Both relation fetches run before the cursor and statement are cleaned up in finally, and
      // the statement stays bound while they run.
      __fetchRelationshipPageLayoutsAscomJalvatroSdkDataModelTemplatePageInfo(_collectionTemplatePages);
      __fetchRelationshipPageLayoutsAscomJalvatroSdkDataModelTemplatePageInfo_1(_collectionCoverPages);
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fills each list in the map with the slots whose layout_id equals its key. The lists are
   * appended to in place, so every TemplatePageInfo holding one of them sees its slots. Keys
   * without slots keep an empty list.
   */
  private void __fetchRelationshipTemplateSlotsAscomJalvatroSdkDataModelTemplateSlotInfo(
      final ArrayMap<Long, ArrayList<TemplateSlotInfo>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    // With no keys there is nothing to bind, and an "IN ()" query would not be valid, so the
    // helper returns early.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite caps the number of bound parameters per statement, so larger maps are split into
    // batches that stay under RoomDatabase.MAX_BIND_PARAMETER_CNT and are handled by recursive
    // calls. For example, with a limit of 999, 2500 keys run as batches of 999, 999 and 502.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // recursively fetch children in batches
      final int _mapSize = _map.size();
      ArrayMap<Long, ArrayList<TemplateSlotInfo>> _tmpInnerMap = new ArrayMap<Long, ArrayList<TemplateSlotInfo>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _mapSize;
      while (_mapIndex < _limit) {
        // Keys and their original lists are copied by index into the batch map. The recursive call
        // therefore appends into the very lists the pages already hold.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When a batch reaches the limit, it is fetched and a new empty batch map is started.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipTemplateSlotsAscomJalvatroSdkDataModelTemplateSlotInfo(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<TemplateSlotInfo>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // The leftover partial batch is fetched after the loop. Without this step the last keys,
      // fewer than the limit, would keep empty slot lists.
      if (_tmpIndex > 0) {
        __fetchRelationshipTemplateSlotsAscomJalvatroSdkDataModelTemplateSlotInfo(_tmpInnerMap);
      }
      // The batched path has already filled every list, so the single-query code below must not
      // run for the oversized map.
      return;
    }
    // The SQL is built at runtime because the number of placeholders depends on how many keys the
    // map holds.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the columns TemplateSlotInfo needs are selected, plus layout_id, which is used to route
    // each row to its parent's list.
    _stringBuilder.append("SELECT `id`,`center_x`,`center_y`,`width`,`height`,`content_type`,`text_font_size`,`text_font_name`,`text_alignment`,`layout_id` FROM `slots` WHERE `layout_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // One "?" is written per key, comma-separated. For three keys the clause becomes "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count, because the IN list holds the only placeholders in
    // this statement.
    int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The key set is iterated in the same order in which the placeholders were counted, so the
    // 1-based index advances once per key and every placeholder is bound.
    for (Long _item : __mapKeySet) {
      // A null key is bound as NULL. Because "layout_id IN (NULL)" is never true, such a key
      // matches no slot and its list stays empty.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      // getColumnIndex returns -1 instead of throwing when the column is absent. In that case the
      // rows cannot be assigned to parents, and the helper stops without adding anything.
      final int _itemKeyIndex = _cursor.getColumnIndex("layout_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCenterX = _cursor.getColumnIndexOrThrow("center_x");
      final int _cursorIndexOfCenterY = _cursor.getColumnIndexOrThrow("center_y");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfContentType = _cursor.getColumnIndexOrThrow("content_type");
      final int _cursorIndexOfTextFontSize = _cursor.getColumnIndexOrThrow("text_font_size");
      final int _cursorIndexOfTextFontName = _cursor.getColumnIndexOrThrow("text_font_name");
      final int _cursorIndexOfTextAlignment = _cursor.getColumnIndexOrThrow("text_alignment");
      while(_cursor.moveToNext()) {
        // Slot rows whose layout_id is NULL are skipped, since they have no parent key to be filed
        // under.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final Long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // The list is looked up by the row's layout id. A row whose key is not in this map is
          // ignored.
          final ArrayList<TemplateSlotInfo> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final TemplateSlotInfo _item1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCenterX;
            _tmpCenterX = _cursor.getLong(_cursorIndexOfCenterX);
            final long _tmpCenterY;
            _tmpCenterY = _cursor.getLong(_cursorIndexOfCenterY);
            final long _tmpWidth;
            _tmpWidth = _cursor.getLong(_cursorIndexOfWidth);
            final long _tmpHeight;
            _tmpHeight = _cursor.getLong(_cursorIndexOfHeight);
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            final int _tmpTextFontSize;
            _tmpTextFontSize = _cursor.getInt(_cursorIndexOfTextFontSize);
            final String _tmpTextFontName;
            _tmpTextFontName = _cursor.getString(_cursorIndexOfTextFontName);
            final Integer _tmpTextAlignment;
            if (_cursor.isNull(_cursorIndexOfTextAlignment)) {
              _tmpTextAlignment = null;
            } else {
              _tmpTextAlignment = _cursor.getInt(_cursorIndexOfTextAlignment);
            }
            // Only nine fields are mapped: id, center, size, content type and the text font and
            // alignment settings. Rotation and the content box are not part of TemplateSlotInfo.
            _item1 = new TemplateSlotInfo(_tmpId,_tmpCenterX,_tmpCenterY,_tmpWidth,_tmpHeight,_tmpContentType,_tmpTextFontSize,_tmpTextFontName,_tmpTextAlignment);
            // Slots are appended in cursor order. No ORDER BY is applied, so the order within a
            // page is whatever SQLite returns.
            _tmpRelation.add(_item1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list in the map, keyed by theme id, with TemplatePageInfo objects for layouts
   * carrying that theme_id. It then loads the slots of all those layouts in one more batched pass,
   * producing the templatePages part of an album.
   */
  private void __fetchRelationshipPageLayoutsAscomJalvatroSdkDataModelTemplatePageInfo(
      final ArrayMap<Long, ArrayList<TemplatePageInfo>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large maps are batched by recursion, as in the slot helper. Each batch then runs its own
    // slot fetch for the layouts it found.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // recursively fetch children in batches
      final int _mapSize = _map.size();
      ArrayMap<Long, ArrayList<TemplatePageInfo>> _tmpInnerMap = new ArrayMap<Long, ArrayList<TemplatePageInfo>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _mapSize;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipPageLayoutsAscomJalvatroSdkDataModelTemplatePageInfo(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<TemplatePageInfo>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipPageLayoutsAscomJalvatroSdkDataModelTemplatePageInfo(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the page-info columns are selected, plus theme_id, which serves as the grouping key for
    // the parent lists.
    _stringBuilder.append("SELECT `id`,`is_spread`,`width`,`height`,`is_front_page_layout`,`is_gutter_safe`,`theme_id` FROM `page_layouts` WHERE `theme_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each theme id key is bound in key-set order, with one placeholder per key.
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      // If theme_id is missing from the result, no page can be matched to a parent, so the helper
      // returns and leaves the lists empty.
      final int _itemKeyIndex = _cursor.getColumnIndex("theme_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // This second-level map goes from layout id to a slot list. It is built while reading pages
      // and handed to the slot helper only after the page cursor has been read to the end.
      final ArrayMap<Long, ArrayList<TemplateSlotInfo>> _collectionSlots = new ArrayMap<Long, ArrayList<TemplateSlotInfo>>();
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIsSpread = _cursor.getColumnIndexOrThrow("is_spread");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfIsFrontPageLayout = _cursor.getColumnIndexOrThrow("is_front_page_layout");
      final int _cursorIndexOfIsGutterSafe = _cursor.getColumnIndexOrThrow("is_gutter_safe");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final Long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Pages whose theme_id is not a key in this map are skipped.
          final ArrayList<TemplatePageInfo> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final TemplatePageInfo _item1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsSpread;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSpread);
            _tmpIsSpread = _tmp != 0;
            final long _tmpWidth;
            _tmpWidth = _cursor.getLong(_cursorIndexOfWidth);
            final long _tmpHeight;
            _tmpHeight = _cursor.getLong(_cursorIndexOfHeight);
            final boolean _tmpIsFrontPageLayout;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFrontPageLayout);
            _tmpIsFrontPageLayout = _tmp_1 != 0;
            final boolean _tmpIsGutterSafe;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsGutterSafe);
            // The gutter flag is read as a primitive here too, matching the page-info methods
            // above.
            _tmpIsGutterSafe = _tmp_2 != 0;
            _item1 = new TemplatePageInfo(_tmpId,_tmpIsSpread,_tmpWidth,_tmpHeight,_tmpIsFrontPageLayout,_tmpIsGutterSafe);
            // Each page receives the map's slot list for its id before that list is filled, using
            // the same attach-then-fill order as the public page-info methods.
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final Long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<TemplateSlotInfo> _tmpSlotsCollection = _collectionSlots.get(_tmpKey_1);
              if (_tmpSlotsCollection == null) {
                _tmpSlotsCollection = new ArrayList<TemplateSlotInfo>();
                _collectionSlots.put(_tmpKey_1, _tmpSlotsCollection);
              }
              _item1.setSlots(_tmpSlotsCollection);
            }
            // The page is appended to its theme's list, which is the list the album already holds
            // through setTemplatePages.
            _tmpRelation.add(_item1);
          }
        }
      }
      // Slots for every page found in this call are fetched together. With an empty map, because
      // no layouts matched, the slot helper returns without querying.
      __fetchRelationshipTemplateSlotsAscomJalvatroSdkDataModelTemplateSlotInfo(_collectionSlots);
    } finally {
      _cursor.close();
    }
  }

  /**
   * Variant of the theme-keyed page helper that groups layouts by print_info_id, producing an
   * album's coverPages. Apart from the key column, the batching, mapping and nested slot fetch are
   * the same.
   */
  private void __fetchRelationshipPageLayoutsAscomJalvatroSdkDataModelTemplatePageInfo_1(
      final ArrayMap<Long, ArrayList<TemplatePageInfo>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // As in the other helpers, a map larger than the bind limit is processed in recursive batches,
    // each batch doing its own nested slot fetch.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // recursively fetch children in batches
      final int _mapSize = _map.size();
      ArrayMap<Long, ArrayList<TemplatePageInfo>> _tmpInnerMap = new ArrayMap<Long, ArrayList<TemplatePageInfo>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _mapSize;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipPageLayoutsAscomJalvatroSdkDataModelTemplatePageInfo_1(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<TemplatePageInfo>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipPageLayoutsAscomJalvatroSdkDataModelTemplatePageInfo_1(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The key column here is print_info_id. It is selected so that each layout row can be filed
    // under the print info it belongs to.
    _stringBuilder.append("SELECT `id`,`is_spread`,`width`,`height`,`is_front_page_layout`,`is_gutter_safe`,`print_info_id` FROM `page_layouts` WHERE `print_info_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      // getColumnIndex reports -1 if print_info_id is absent, and the helper then returns without
      // filling any cover list.
      final int _itemKeyIndex = _cursor.getColumnIndex("print_info_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // This slot map is separate from the one used by the theme-keyed helper. A layout present in
      // both the theme pages and the cover pages therefore receives two separate slot lists, each
      // filled by its own query.
      final ArrayMap<Long, ArrayList<TemplateSlotInfo>> _collectionSlots = new ArrayMap<Long, ArrayList<TemplateSlotInfo>>();
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIsSpread = _cursor.getColumnIndexOrThrow("is_spread");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfIsFrontPageLayout = _cursor.getColumnIndexOrThrow("is_front_page_layout");
      final int _cursorIndexOfIsGutterSafe = _cursor.getColumnIndexOrThrow("is_gutter_safe");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final Long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Layouts whose print info is not among the requested keys are ignored.
          final ArrayList<TemplatePageInfo> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final TemplatePageInfo _item1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsSpread;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSpread);
            _tmpIsSpread = _tmp != 0;
            final long _tmpWidth;
            _tmpWidth = _cursor.getLong(_cursorIndexOfWidth);
            final long _tmpHeight;
            _tmpHeight = _cursor.getLong(_cursorIndexOfHeight);
            final boolean _tmpIsFrontPageLayout;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFrontPageLayout);
            _tmpIsFrontPageLayout = _tmp_1 != 0;
            final boolean _tmpIsGutterSafe;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsGutterSafe);
            _tmpIsGutterSafe = _tmp_2 != 0;
            _item1 = new TemplatePageInfo(_tmpId,_tmpIsSpread,_tmpWidth,_tmpHeight,_tmpIsFrontPageLayout,_tmpIsGutterSafe);
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final Long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<TemplateSlotInfo> _tmpSlotsCollection = _collectionSlots.get(_tmpKey_1);
              if (_tmpSlotsCollection == null) {
                _tmpSlotsCollection = new ArrayList<TemplateSlotInfo>();
                _collectionSlots.put(_tmpKey_1, _tmpSlotsCollection);
              }
              _item1.setSlots(_tmpSlotsCollection);
            }
            // The cover page is added to the list the album holds through setCoverPages.
            _tmpRelation.add(_item1);
          }
        }
      }
      // This runs after the cursor loop, so every cover page's slot list is filled in one batched
      // pass before the album is returned.
      __fetchRelationshipTemplateSlotsAscomJalvatroSdkDataModelTemplateSlotInfo(_collectionSlots);
    } finally {
      _cursor.close();
    }
  }
}
