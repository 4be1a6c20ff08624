/*
 * Template-database row for a frame style under a theme. It holds type, default and maximum width,
 * page height, default color, a name and an advanced-config path.
 */
package com.jalvatro.sdk.database

import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel

@Table(database = TemplateDatabase::class, allFields = true, name = "TBFrame")
class ORMFrame : BaseModel() {
    var id: Long = 0
    var themeId: Long = 0
    var type: Long = 0
    var defaultWidth: Long = 0
    var maxWidth: Long = 0
    var pageHeight: Long = 0
    var defaultColor: Long = 0
    var name: String? = null
    var advancedConfigPath: String? = null
}
