/*
 * Template-database row for one slot on a layout. It holds position, size and rotation, how
 * content sits inside the slot through size, offset, rotation, type and scale type, text content
 * and its styling, and a frame id with a width-or-scale value and a color. Every numeric value,
 * colors included, is stored as a Long.
 */
package com.jalvatro.sdk.database

import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel

@Table(database = TemplateDatabase::class, allFields = true, name = "TBSlot")
class ORMSlot : BaseModel() {
    var id: Long = 0
    var layoutId: Long = 0
    var zPosition: Long = 0
    var centerX: Long = 0
    var centerY: Long = 0
    var width: Long = 0
    var height: Long = 0
    var rotation: Long = 0
    var contentWidth: Long = 0
    var contentHeight: Long = 0
    var contentOffsetX: Long = 0
    var contentOffsetY: Long = 0
    var contentRotation: Long = 0
    var contentType: Long = 0
    var scaleType: Long = 0
    var textContent: String? = null
    var textFontSize: Long = 0
    var textFontName: String? = null
    var textForegroundColor: Long = 0
    var textStrokeColor: Long = 0
    var textBackgroundColor: Long = 0
    var textStrokeWidth: Long = 0
    var textAlignment: Long = 0
    var frameId: Long = 0
    var frameWidthOrScale: Long = 0
    var frameColor: Long = 0

    // Lower-case accessors for zPosition, alongside the generated getZPosition/setZPosition
    fun getzPosition(): Long = zPosition

    /**
     * Writes the same field as the property's setter, so a change through either path is what
     * DBFlow saves.
     */
    fun setzPosition(zPosition: Long) {
        this.zPosition = zPosition
    }
}
