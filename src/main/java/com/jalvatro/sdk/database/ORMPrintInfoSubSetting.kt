/*
 * Template-database row holding page-count bounds and a spine width for the print-info row named
 * by printInfoId. mixPagesCount and spine_width become column names exactly as spelled.
 */
package com.jalvatro.sdk.database

import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel

@Table(database = TemplateDatabase::class, allFields = true, name = "TBPrintInfoSubSetting")
class ORMPrintInfoSubSetting : BaseModel() {
    var id: Long = 0
    var printInfoId: Long = 0
    var mixPagesCount: Long = 0
    var maxPagesCount: Long = 0
    var spine_width: Long = 0
}
