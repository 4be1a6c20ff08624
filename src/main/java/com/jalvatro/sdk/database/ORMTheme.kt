/*
 * Template-database row for a theme. It holds a name, standard page size and ratio type, a preview
 * path, and nullable flags for inside cover pages, generic layouts, spread preference and disabled
 * state.
 */
package com.jalvatro.sdk.database

import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel

/**
 * With allFields, every property becomes a column.
 */
@Table(database = TemplateDatabase::class, name = "TBTheme", allFields = true)
class ORMTheme : BaseModel() {
    /**
     * id is the declared primary key for this table. The nullable Boolean flags below store null
     * until they are set.
     */
    @PrimaryKey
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
