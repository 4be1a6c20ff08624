/*
 * Copies a database ORMTheme row into a Theme model at construction, turning the stored page width
 * and height into a Size via toInt(); pageList starts empty and is not filled here.
 */
package com.jalvatro.sdk.model

import com.jalvatro.sdk.database.ORMTheme

class Theme(rawTheme: ORMTheme) {

    var id: Long = 0
    var name: String?
    var stdPageSize: Size?
    var needInsideCoverPages: Boolean?
    var previewPath: String?
    val pageList = ArrayList<Page>()
    var stdRatioType: Long = 0

    var allowGenericLayout: Boolean? = null
    var preferSpread: Boolean? = null
    var disabled: Boolean? = null

    init {
        id = rawTheme.id
        name = rawTheme.name
        stdPageSize = Size(rawTheme.stdPageWidth.toInt(), rawTheme.stdPageHeight.toInt())
        needInsideCoverPages = rawTheme.isNeedInsideCoverPages
        previewPath = rawTheme.previewPath
        stdRatioType = rawTheme.stdRatioType
        allowGenericLayout = rawTheme.isAllowGenericLayout
        preferSpread = rawTheme.isPreferSpread
        disabled = rawTheme.isDisabled
    }
}
