/*
 * Template-database row for a page within a theme, with ratio type, print-info and background ids,
 * size, index and thumbnail path.
 */
package com.jalvatro.sdk.database

import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel

@Table(database = TemplateDatabase::class, allFields = true, name = "TBPage")
class ORMPage : BaseModel() {
    var id: Long = 0
    var themeId: Long = 0
    var stdRatioType: Long = 0
    var printInfoId: Long = 0
    var backgroundId: Long = 0
    /**
     * isSpread defaults to true while the other flags default to false, so a page built without
     * setting it counts as a spread.
     */
    var isSpread: Boolean = true
    var thumbPath: String? = null
    var width: Long = 0
    var height: Long = 0
    var index: Long = 0
    var isGutterSafe: Boolean = false
    var isFrontPageLayout: Boolean = false
}
