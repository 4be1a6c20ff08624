/*
 * Reads album template data from the Room tables themes, print_infos, page_layouts and slots;
 * every method is a select, so nothing here writes. The keys chain downward: a theme or print info
 * id selects page layouts, and a layout id selects its slots or per-type slot counts. Themes and
 * print infos are linked only through a shared std_ratio_type, which the two template queries join
 * on.
 */
package com.jalvatro.sdk.data.room.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Query

import com.jalvatro.sdk.data.model.TemplateAlbumInfo
import com.jalvatro.sdk.data.model.TemplatePageInfo
import com.jalvatro.sdk.data.room.entity.template.TemplatePageLayout
import com.jalvatro.sdk.data.room.entity.template.TemplatePrintInfo
import com.jalvatro.sdk.data.room.entity.template.TemplateSlot
import com.jalvatro.sdk.data.room.entity.template.TemplateTheme

/**
 * Room generates the implementation; every method except getTemplateData runs its query on the
 * calling thread and returns once the rows are read.
 */
@Dao
abstract class TemplateDAO {
    /**
     * Each single-row lookup returns the first matching row, or null when none matches, so a
     * missing id must be handled by the caller.
     */
    @Query("select * from themes where id = :id limit 1")
    abstract fun getThemeById(id: Long): TemplateTheme?

    @Query("select * from print_infos where id = :id limit 1")
    abstract fun getPrintInfoById(id: Long): TemplatePrintInfo?

    @Query("select * from page_layouts where id = :id limit 1")
    abstract fun getPageLayoutById(id: Long): TemplatePageLayout?

    @Query("select * from print_infos where server_id = :skuIntPart limit 1")
    abstract fun getPrintInfoBySku(skuIntPart: Int): TemplatePrintInfo?

    @Query("select * from slots where id = :slotId limit 1")
    abstract fun getSlotById(slotId: Long): TemplateSlot?

    @Query("select * from page_layouts where id = :id limit 1")
    abstract fun getPageLayoutInfoById(id: Long): TemplatePageInfo?

    @Query("select * from themes where std_ratio_type = :stdRatioType limit 1")
    abstract fun getTheme(stdRatioType: Int): TemplateTheme?

    @Query("select * from slots where layout_id = :pageLayoutId")
    abstract fun getSlotsForPageLayout(pageLayoutId: Long): List<TemplateSlot>

    /**
     * Only rows with is_spread equal to 1 come back; an unknown theme id yields an empty list, not
     * null.
     */
    @Query("select * from page_layouts where is_spread = 1 and theme_id = :themeId")
    abstract fun getAllSpreadPageLayouts(themeId: Long): List<TemplatePageLayout>

    @Query("select * from page_layouts where is_spread = 0 and theme_id = :themeId")
    abstract fun getAllStdPageLayouts(themeId: Long): List<TemplatePageLayout>

    /**
     * Room binds the Boolean arguments as 1 or 0, and all five filters must match; order by id
     * keeps the result order the same across calls.
     */
    @Query("select * from page_layouts where is_spread = :isSpread and theme_id = :themeId and std_ratio_type = :stdRatioType and is_gutter_safe = :isGutterSafe and is_front_page_layout = :isFrontPage order by id")
    abstract fun getSwapPagesFor(isSpread: Boolean, isGutterSafe: Boolean, isFrontPage: Boolean, stdRatioType: Int, themeId: Long): List<TemplatePageLayout>

    // Joins the print info with an enabled theme of the same ratio type
    @Query("select themes.id as theme_id, print_infos.id as print_info_id, std_width, std_height, std_page_print_width, std_page_print_height from print_infos inner join themes on themes.std_ratio_type = print_infos.std_ratio_type where print_infos.id = :printInfoId and themes.id = :themeId and themes.disabled = 0 limit 1")
    abstract fun getTemplateData(themeId: Long, printInfoId: Long): LiveData<TemplateAlbumInfo>

    /**
     * Same join as getTemplateData but read once on the calling thread; it returns null when the
     * theme is disabled or its std_ratio_type differs from the print info's, e.g. theme ratio 2
     * against print info ratio 3 finds no row.
     */
    @Query("select themes.id as theme_id, print_infos.id as print_info_id, std_width, std_height, std_page_print_width, std_page_print_height from print_infos inner join themes on themes.std_ratio_type = print_infos.std_ratio_type where print_infos.id = :printInfoId and themes.id = :themeId and themes.disabled = 0 limit 1")
    abstract fun getTemplateInfo(themeId: Long, printInfoId: Long): TemplateAlbumInfo?

    @Query("select * from page_layouts where theme_id = :themeId")
    abstract fun getPageLayoutsInfoByThemeId(themeId: Long): List<TemplatePageInfo>

    @Query("select * from page_layouts where print_info_id = :printInfoId")
    abstract fun getPageLayoutsInfoByPrintInfoId(printInfoId: Long): List<TemplatePageInfo>

    /**
     * Uses the same filter as getPageLayoutsInfoByPrintInfoId but maps the rows to full
     * TemplatePageLayout entities.
     */
    @Query("select *from page_layouts where print_info_id = :id")
    abstract fun getCoverPagesByPrintInfoId(id: Long): List<TemplatePageLayout>

    /**
     * Counts return 0, never null, for a layout with no slots of that content_type.
     */
    @Query("select count(*) from slots where layout_id = :pageLayoutId and content_type = 100")
    abstract fun getLogoSlotsCount(pageLayoutId: Long): Int

    @Query("select count(*) from slots where layout_id = :pageLayoutId and content_type = 1")
    abstract fun getImageSlotsCount(pageLayoutId: Long): Int

    @Query("select count(*)from slots where layout_id = :pageLayoutId and content_type = 2")
    abstract fun getTextSlotsCount(pageLayoutId: Long): Int
}
