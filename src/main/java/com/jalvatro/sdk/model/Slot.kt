/*
 * Holds one placed element of a page layout: its geometry (center, size, rotation), stacking
 * order, scale mode and attached Content. It is built either from a database ORMSlot, whose
 * contentType picks an Image, Label or AppLogo, or directly from a center, size and content. rectF
 * turns center and size into an Android RectF, and clone copies center and size so those two can
 * be changed independently.
 */
package com.jalvatro.sdk.model

import android.graphics.RectF
import com.google.gson.Gson
import com.jalvatro.sdk.database.ORMSlot
import com.jalvatro.sdk.utils.RectS
import java.io.Serializable

class Slot() : Serializable, Cloneable {

    /**
     * Marker for values meant to be one of the SCALE_TYPE constants below; it is kept at runtime
     * but adds no check of its own.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ScaleType

    companion object {

        const val SCALE_TYPE_CENTER_CROP = 0
        const val SCALE_TYPE_AUTO_FILL = 1
    }

    var id: Long = 0
        private set

    var layoutId: Long = 0
        private set

    var frameId: Long = 0

    var textBackgroundColor: Long = 0
    var textFontName: String? = null
    var textContent: String? = null
    var textFontSize: Long = 0
    var textForegroundColor: Long = 0
    var frameColor: Long = 0
    var textStrokeColor: Long = 0
    var textStrokeWidth: Long = 0
    var frameWidthOrScale: Long = 0

    var contentType: Long = 0
    var zPosition: Long = 0
    var rotation: Double = 0.toDouble()
    var contentRotation: Double = 0.toDouble()

    @ScaleType
    var scaleType: Long = SCALE_TYPE_AUTO_FILL.toLong()
    var rotateDegrees: Float = 0.toFloat()//degrees

    var center: Point = Point()
    var size: Size = Size()
    var contentSize: Size = Size()
    var contentOffset: Point = Point()

    var rect: RectS = RectS(0, 0, 0, 0)
    var content: Content? = null

    val rectF: RectF
        get() {
            val rectF = RectF()
            // Edges lie half the size away from the center on each axis; e.g. center (100, 50) and
            // size 40 x 20 give left 80, right 120, top 40, bottom 60.
            rectF.left = (center.x - size.width / 2).toFloat()
            rectF.right = (center.x + size.width / 2).toFloat()
            rectF.top = (center.y - size.height / 2).toFloat()
            rectF.bottom = (center.y + size.height / 2).toFloat()
            return rectF
        }


    constructor(rawSlot: ORMSlot) : this() {
        id = rawSlot.id
        contentType = rawSlot.contentType
        scaleType = rawSlot.scaleType
        zPosition = rawSlot.zPosition
        size.set(rawSlot.width.toDouble(), rawSlot.height.toDouble())
        center.set(rawSlot.centerX.toInt(), rawSlot.centerY.toInt())
        rotation = rawSlot.rotation.toDouble()
        contentSize = size
        contentOffset = Point(rawSlot.contentOffsetX.toInt(), rawSlot.contentOffsetY.toInt())
        contentRotation = rawSlot.contentRotation.toDouble()
        contentType = rawSlot.contentType
        // Only these three content types create content; any other value leaves content null. Each
        // created content gets this slot as its parent.
        if (contentType == Content.ContentType.Image.value) {
            val image = Image()
            image.parent = this
            content = image
        } else if (contentType == Content.ContentType.Label.value) {
            val label = Label()
            label.text = rawSlot.textContent
            label.faceName = rawSlot.textFontName
            // Numeric text attributes are converted with toInt() when copied into the Label.
            label.alignment = rawSlot.textAlignment.toInt()
            label.backgroundColor = rawSlot.textBackgroundColor.toInt()
            label.foregroundColor = rawSlot.textForegroundColor.toInt()
            label.strokeColor = rawSlot.textStrokeColor.toInt()
            label.strokeWidth = rawSlot.textStrokeWidth.toInt()
            label.fontSize = rawSlot.textFontSize.toInt()
            label.parent = this
            content = label
        } else if (contentType == Content.ContentType.AppLogo.value) {
            val logo = AppLogo()
            logo.parent = this
            content = logo
        }
    }

    constructor(center: Point, size: Size, content: Content) : this() {
        this.center = center
        this.size = size
        this.content = content
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Slot {
        // super.clone() copies fields shallowly, so contentSize, contentOffset, rect and content
        // stay shared with the original; only center and size get fresh objects.
        val clone = super.clone() as Slot
        clone.center = Point(center.x, center.y)
        clone.size = Size(size.width, size.height)
        return clone
    }

    val isSpecificCrop: Boolean
        get() = rect.area() != 0.0

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
