package com.jalvatro.sdk.database

import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel

/**
 * Without allFields, which properties become columns depends on DBFlow's defaults for unannotated
 * fields.
 */
@Table(database = TemplateDatabase::class, name = "TBTheme")
class ORMTheme : BaseModel() {
    var id: Long = 0
    var name: String? = null
    var stdPageWidth: Long = 0
    var stdPageHeight: Long = 0
    var isNeedInsideCoverPages: Boolean? = null
    var previewPath: String? = null
    var stdRatioType: Long = 0
    var isAllowGenericLayout: Boolean? = null
    var isPreferSpread: Boolean? = null
    var isDisabled: Boolean? = null
}
