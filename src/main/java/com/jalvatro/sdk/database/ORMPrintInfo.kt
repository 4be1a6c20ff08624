/*
 * Template-database row describing a print product. It holds provider and name, standard page and
 * print sizes, page-count limits, PPI bounds, output types, pricing, bleed margins for pages and
 * covers, and hinge and spine widths. It keeps a local id and a separate serverId.
 */
package com.jalvatro.sdk.database

import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel

@Table(database = TemplateDatabase::class, allFields = true, name = "TBPrintInfo")
class ORMPrintInfo : BaseModel() {
    /**
     * The page bleed values are split: the right margin is here, while top, left and bottom are
     * declared at the end of the class.
     */
    var pageBleedingRight: Long = 0
    var coverBleedingTop: Long = 0
    var coverBleedingLeft: Long = 0
    var coverBleedingBottom: Long = 0
    var coverBleedingRight: Long = 0
    var hingeWidth: Long = 0
    var spineWidth: Long = 0
    var isDisabled: Boolean? = null
    var id: Long = 0
    var serverId: Long = 0
    var providerName: String? = null
    var name: String? = null
    var description: String? = null
    var previewPath: String? = null
    var stdRatioType: Long = 0
    var stdWidth: Long = 0
    var stdHeight: Long = 0
    var minPagesCount: Long = 0
    var maxPagesCount: Long = 0
    var type: Long = 0
    var pageOutputType: Long = 0
    var coverOutputType: Long = 0
    var fileName: String? = null
    var stdPagePrintWidth: Long = 0
    var stdPagePrintHeight: Long = 0
    var coverPrintWidth: Long = 0
    var coverPrintHeight: Long = 0
    var minPpi: Long = 0
    var maxPpi: Long = 0
    /**
     * Prices are Double, so totals computed from them can carry floating-point rounding.
     */
    var basePrice: Double = 0.toDouble()
    var pricePerPageOverBase: Double = 0.toDouble()
    var pageBleedingTop: Long = 0
    var pageBleedingLeft: Long = 0
    var pageBleedingBottom: Long = 0
}
