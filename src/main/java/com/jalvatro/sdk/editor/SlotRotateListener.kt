/*
 * Each click adds 90 degrees to the slot's rotation and wraps at 360, so 270 becomes 0; the target
 * view is then redrawn.
 */
package com.jalvatro.sdk.editor

import android.view.View
import com.jalvatro.sdk.model.Slot

class SlotRotateListener(private val slot: Slot?, private val targetView: View) : View.OnClickListener {
    override fun onClick(v: View?) {
        slot!!.rotateDegrees = slot.rotateDegrees + 90
        slot.rotateDegrees = slot.rotateDegrees % 360
        targetView.invalidate()
    }
}
