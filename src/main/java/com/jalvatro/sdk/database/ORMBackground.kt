/*
 * Template-database row for a background: theme and print-info ids, thumbnail, display and print
 * paths, color, style and a cover flag. The nullable spread flag can be reached three ways: the
 * internal field, the isSpread/setIsSpread pair, and the spread property. All three read and write
 * the same field.
 */
package com.jalvatro.sdk.database

import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel

@Table(database = TemplateDatabase::class, allFields = true, name = "TBBackground")
class ORMBackground : BaseModel() {
    var id: Long = 0
    var themeId: Long = 0
    var printInfoId: Long = 0
    var thumbPath: String? = null
    var displayPath: String? = null
    var printPath: String? = null
    var color: Long = 0
    var styleId: Int = 0
    var isCover: Boolean = false
    internal var isSpread: Boolean? = null

    // Public accessors for the internal spread flag
    fun isSpread(): Boolean? = isSpread

    fun setIsSpread(isSpread: Boolean?) {
        this.isSpread = isSpread
    }

    var spread: Boolean?
        get() = isSpread
        set(spread) {
            isSpread = spread
        }
}
