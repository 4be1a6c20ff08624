/*
 * Loads page layouts from the local database and turns each row into a SpreadPage or a StdPage,
 * depending on its spread flag, with its slots attached through SlotLoader. The public queries
 * differ only in their filters: print info, theme, spread, gutter-safe and front-page layout. All
 * of them except getPage sort rows by ascending idx and pass them through loadPagesWithSlotCount,
 * which can also filter by image slot count. getSwapPagesFor reads the current album from
 * AlbumManager, so an album must be current before it is called.
 */
package com.jalvatro.sdk.loader;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.jalvatro.sdk.AlbumManager;
import com.jalvatro.sdk.SDKLogger;
import com.jalvatro.sdk.database.ORMPage;
import com.jalvatro.sdk.database.ORMPage_Table;
import com.jalvatro.sdk.model.Page;
import com.jalvatro.sdk.model.Slot;
import com.jalvatro.sdk.model.SpreadPage;
import com.jalvatro.sdk.model.StdPage;

import java.util.ArrayList;
import java.util.List;

public class PageLoader {

    /**
     * Returns null when no row has this id; otherwise the page is returned whatever attachSlots
     * reports.
     */
    public static Page getPage(long pageId) {
        Page page = null;
        ORMPage ormPage = SQLite.select().from(ORMPage.class).where(ORMPage_Table.id.eq(pageId)).querySingle();
        if (ormPage != null) {
            if (ormPage.isSpread()) {
                page = new SpreadPage(ormPage);
            }
            else {
                page = new StdPage(ormPage);
            }
            attachSlots(page);
        }
        return page;
    }

    public static List<Page> getPrintInfoPages(long printInfoId) {
        List<ORMPage> ormPages = new Select().from(ORMPage.class)
                .where(ORMPage_Table.print_info_id.eq(printInfoId))
                .orderBy(ORMPage_Table.idx, true)
                .queryList();
        return loadPagesWithSlotCount(ormPages, null);
    }

    /**
     * Only template layouts (print info id null) of the theme, excluding front-page layouts, that
     * match both the spread and the gutter-safe flag.
     */
    public static List<Page> getPages(boolean isSpread, long themeId, boolean isGutterSafe) {
        List<ORMPage> ormPages = new Select().from(ORMPage.class)
                .where(ORMPage_Table.print_info_id.isNull(),
                        ORMPage_Table.theme_id.eq(themeId),
                        ORMPage_Table.is_front_page_layout.eq(false),
                        ORMPage_Table.is_spread.eq(isSpread),
                        ORMPage_Table.is_gutter_safe.eq(isGutterSafe))
                .orderBy(ORMPage_Table.idx, true)
                .queryList();

        SDKLogger.INSTANCE.i("load pages : [isSpread = " + isSpread + ", themeId = " + themeId + ", isGutterSafe = " + isGutterSafe + "]  loaded : " + ormPages.size());

        return loadPagesWithSlotCount(ormPages, null);
    }

    /**
     * Like the gutter-safe variant but without the gutter-safe and front-page filters, so
     * front-page layouts of the theme are included.
     */
    public static List<Page> getPages(boolean isSpread, long themeId) {
        List<ORMPage> ormPages = new Select().from(ORMPage.class)
                .where(ORMPage_Table.print_info_id.isNull(),
                        ORMPage_Table.theme_id.eq(themeId),
                        ORMPage_Table.is_spread.eq(isSpread))
                .orderBy(ORMPage_Table.idx, true)
                .queryList();

        SDKLogger.INSTANCE.i("load pages : [isSpread = " + isSpread + ", themeId = " + themeId + "]  loaded : " + ormPages.size());

        return loadPagesWithSlotCount(ormPages, null);
    }

    /**
     * A null count turns the filter off; otherwise the count is unboxed and must equal the image
     * slot count exactly, so count 3 keeps only layouts with 3 image slots.
     */
    private static boolean matchesSlotCount(long imageSlotCount, Long count) {
        return count == null || (imageSlotCount == count);
    }

    private static List<Page> loadPagesWithSlotCount(List<ORMPage> ormPages, Long count) {
        SDKLogger.INSTANCE.i("Check image slot count: " + count);
        // No rows gives null, not an empty list, while rows that are all filtered out give an
        // empty list, so callers must handle both.
        if(ormPages == null || ormPages.isEmpty()) {
            return null;
        }
        List<Page> pages = new ArrayList<>();
        SlotLoader slotLoader = new SlotLoader();
        for (ORMPage ormPage : ormPages) {
            long layoutId = ormPage.getId();
            // Runs one extra query per row to count its image slots, even when count is null and
            // the value is only logged.
            long imageSlotCount = slotLoader.getImageSlotCount(layoutId);
            SDKLogger.INSTANCE.i("ORMPage(" + layoutId + ") : " + imageSlotCount);
            if(matchesSlotCount(imageSlotCount, count)) {
                Page page;
                if(ormPage.isSpread()) {
                    page = new SpreadPage(ormPage);
                }
                else {
                    page = new StdPage(ormPage);
                }
                // A page is dropped when its slot list comes back null.
                if (attachSlots(page)) {
                    pages.add(page);
                }
            }
        }
        return pages;
    }

    /**
     * Passes the page's own image slot count, so the only candidates offered are layouts with the
     * same number of image slots.
     */
    public static List<Page> getSwapPagesFor(Page pageToSwap) {
        return getSwapPagesFor(pageToSwap, pageToSwap.getImageSlotCount());
    }

    /**
     * When the current album's product reports gutter safe as "1", the clause is replaced by one
     * that accepts true, false or null, so the flag is ignored. Otherwise candidates must match
     * the swapped page's gutter-safe flag.
     */
    public static List<Page> getSwapPagesFor(Page pageToSwap, int count) {
        boolean isGutterSafe = TextUtils.equals(AlbumManager.Companion.getInstance().getCurrentAlbum()
                .getProduct().getProductProperties().getGutterSafe(), "1");
        SQLOperator gutterSafeClause = ORMPage_Table.is_gutter_safe.eq(pageToSwap.isGutterSafe());
        if (isGutterSafe) {
            gutterSafeClause = gutterSafeClause();
        }
        // A print info id of 0 marks a template page and matches rows whose print info id is null
        // or 0. Any other id restricts candidates to that print info. Front-page layouts are
        // always excluded.
        List<ORMPage> ormPages = new Select().from(ORMPage.class)
                .where(ORMPage_Table.theme_id.eq(pageToSwap.getThemeId()),
                        ORMPage_Table.std_ratio_type.eq(pageToSwap.getStdRatioType()),
                        ORMPage_Table.is_spread.eq(pageToSwap.isSpread()),
                        ORMPage_Table.is_front_page_layout.eq(false),
                        pageToSwap.getPrintInfoId() == 0 ?
                                OperatorGroup.clause(ORMPage_Table.print_info_id.isNull())
                                        .or(ORMPage_Table.print_info_id.eq(0L)) :
                                ORMPage_Table.print_info_id.eq(pageToSwap.getPrintInfoId()),
                        gutterSafeClause)
                .orderBy(ORMPage_Table.idx, true)
                .queryList();
        SDKLogger.INSTANCE.i("getSwapPagesFor " + pageToSwap + "'s swap pages count is " + ormPages.size());
        // The int count is widened to Long, which turns the slot-count filter on.
        return loadPagesWithSlotCount(ormPages, (long)count);
    }

    /**
     * Matches every row: a true or false value, or a null column.
     */
    private static OperatorGroup gutterSafeClause() {
        return OperatorGroup.clause(ORMPage_Table.is_gutter_safe
                .in(true, false))
                .or(ORMPage_Table.is_gutter_safe.isNull());
    }

    /**
     * Same filters as getPages(isSpread, themeId), but only layouts whose image slot count equals
     * slotCount are kept.
     */
    public static List<Page> getPages(long slotCount, boolean isSpread, long themeId) {
        List<ORMPage> ormPages = new Select().from(ORMPage.class)
                .where(ORMPage_Table.print_info_id.isNull(),
                        ORMPage_Table.theme_id.eq(themeId),
                        ORMPage_Table.is_spread.eq(isSpread))
                .orderBy(ORMPage_Table.idx, true)
                .queryList();

        return loadPagesWithSlotCount(ormPages, slotCount);
    }

    /**
     * Loads slots by the page's id and sets them on the page. Returns false only if the slot list
     * is null.
     */
    private static boolean attachSlots(Page page) {
        List<Slot> slots = new SlotLoader().getSlot(page.getId());
        if(slots != null) {
            page.setSlots(slots);
            return true;
        }
        return false;
    }
}
