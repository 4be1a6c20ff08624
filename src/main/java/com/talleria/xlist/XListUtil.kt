/*
 * Runs an action once, just before the view's next draw, but only if the view is attached at that
 * point (or shown, below KitKat).
 */
package com.talleria.xlist

import android.os.Build
import android.view.View
import android.view.ViewTreeObserver

object XListUtil {

    fun onPreDraw(view: View, action: Runnable) {
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself first, so it fires only one time.
                view.viewTreeObserver.removeOnPreDrawListener(this)

                val isDrawn = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                    view.isAttachedToWindow
                else
                    view.isShown
                if (isDrawn) {
                    action.run()
                }
                // Returning true lets this frame's draw go ahead.
                return true
            }
        })
    }
}
