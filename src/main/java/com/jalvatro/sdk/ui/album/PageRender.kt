package com.jalvatro.sdk.ui.album

import android.graphics.Canvas

class PageRender(val pageView: PageView) : Runnable {
    private var running: Boolean = false
    private var needRedraw: Boolean = true

    fun stopRending() {
        running = false
        // needRedraw is set so the first pass after a restart draws a frame.
        needRedraw = true
    }

    fun invalidate() {
        needRedraw = true
    }

    override fun run() {
        running = true
        // With nothing to redraw this loop spins without sleeping until running turns false.
        while (running) {
            if (!needRedraw) {
                continue
            }
            var canvas: Canvas? = null
            try {
                with (pageView.holder) {
                    if (surface.isValid) {
                        canvas = lockCanvas()
                    }
                    canvas?.apply {
                        pageView.background.draw(this)
                        pageView.decors.forEach {
                            it.draw(this)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                canvas?.apply {
                    pageView.holder.unlockCanvasAndPost(this)
                    // needRedraw is cleared only once a canvas has been posted, so a frame skipped
                    // because the surface was invalid is tried again.
                    needRedraw = false
                }
            }
        }
    }

    companion object {
        const val SLEEP_TIME = 1000L
    }
}
