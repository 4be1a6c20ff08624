/*
 * Removes the anchor's highlight when the popup closes, but only if the anchor is a SlotView.
 */
package com.jalvatro.sdk.editor

import android.view.View
import android.widget.PopupWindow
import com.jalvatro.sdk.views.impl.SlotView

class PopupDismissListener(private val anchor: View) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        if (anchor is SlotView) {
            anchor.unHighlight()
        }
    }
}
