/*
 * Carries a slot's old and new id together with its new center, size and font size.
 */
package com.jalvatro.sdk.data.model

data class SlotTransformation (
        val oldSlotId: Long,
        val newSlotId: Long,

        val newCenterX: Long,
        val newCenterY: Long,
        val newWidth: Long,
        val newHeight: Long,

        val newFontSize: Int
)
