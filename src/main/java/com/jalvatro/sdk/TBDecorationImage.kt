/*
 * Image decoration that fills the slot with an Image for the local file path, cropped by srcRect,
 * along with center, size and rotation.
 */
package com.jalvatro.sdk

import com.jalvatro.sdk.model.Image
import com.jalvatro.sdk.model.Point
import com.jalvatro.sdk.model.Size
import com.jalvatro.sdk.model.Slot
import com.jalvatro.sdk.utils.RectS

class TBDecorationImage(size: Size, centerPosition: Point, var imageLocalFilepath: String? = null)
    : TBDecoration(size, centerPosition, TBDecorationType.IMAGE) {

    override fun init(slot: Slot) {
        // A new Image is built on each call, so changes to imageLocalFilepath or srcRect show up
        // on the next slot read.
        val image = Image().apply {
            displayPath = imageLocalFilepath
            displayRectS = RectS.create(srcRect)
        }
        slot.also {
            it.center = centerPosition
            it.size = size
            it.content = image
            it.scaleType = 0L
            it.rotateDegrees = rotation
        }
    }
}
