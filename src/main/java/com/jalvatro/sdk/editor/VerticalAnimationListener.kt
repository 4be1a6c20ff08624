/*
 * Sets the view to GONE once its animation finishes, so it leaves the layout; start and repeat
 * callbacks are left empty.
 */
package com.jalvatro.sdk.editor

import android.view.View
import android.view.animation.Animation

class VerticalAnimationListener(private val view: View) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {

    }
}
