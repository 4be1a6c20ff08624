/*
 * Holds template data as nine tables in one Room database behind a single DAO. The tables cover
 * slots, styles, themes, backgrounds, frames, page layouts, and print info with its region and sub
 * settings.
 */
package com.jalvatro.sdk.data.room

import android.arch.persistence.room.Database
import android.arch.persistence.room.RoomDatabase
import android.arch.persistence.room.TypeConverters

import com.jalvatro.sdk.data.room.dao.TemplateDAO
import com.jalvatro.sdk.data.room.entity.template.TemplateBackground
import com.jalvatro.sdk.data.room.entity.template.TemplateFrame
import com.jalvatro.sdk.data.room.entity.template.TemplatePageLayout
import com.jalvatro.sdk.data.room.entity.template.TemplatePrintInfo
import com.jalvatro.sdk.data.room.entity.template.TemplatePrintInfoRegionSetting
import com.jalvatro.sdk.data.room.entity.template.TemplatePrintInfoSubSetting
import com.jalvatro.sdk.data.room.entity.template.TemplateSlot
import com.jalvatro.sdk.data.room.entity.template.TemplateStyle
import com.jalvatro.sdk.data.room.entity.template.TemplateTheme

/**
 * The print-info entities share this database with the layouts and slots, so TemplateDAO queries
 * can join them within one transaction.
 */
@Database(entities = [
    // Template Entities
    TemplateSlot::class,
    TemplateStyle::class,
    TemplateTheme::class,
    TemplateBackground::class,
    TemplateFrame::class,
    TemplatePageLayout::class,
    TemplatePrintInfo::class,
    TemplatePrintInfoRegionSetting::class,
    TemplatePrintInfoSubSetting::class
], version = 1)
@TypeConverters(DBTypeConverters::class)
abstract class TemplateDB : RoomDatabase() {
    /**
     * Room generates this accessor's implementation.
     */
    abstract fun templateDao(): TemplateDAO
}
