package com.jalvatro.sdk.ui.album

import android.graphics.Canvas

class PageRender(val pageView: PageView) : Runnable {
    @Volatile
    private var running: Boolean = false
    @Volatile
    private var needRedraw: Boolean = true

    fun stopRending() {
        running = false
        // needRedraw is set so the first pass after a restart draws a frame.
        needRedraw = true
    }

    fun invalidate() {
        needRedraw = true
    }

    /**
     * Called before the render thread starts, so a stopRending that comes before run() is kept.
     */
    fun startRending() {
        running = true
    }

    override fun run() {
        // With nothing to redraw this loop spins without sleeping until running turns false.
        while (running) {
            if (!needRedraw) {
                continue
            }
            needRedraw = false
            var canvas: Canvas? = null
            try {
                with (pageView.holder) {
                    if (surface.isValid) {
                        canvas = lockCanvas()
                    }
                    canvas?.apply {
                        pageView.background?.draw(this)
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
                }
                // needRedraw is set again when no canvas was posted, so a frame skipped
                // because the surface was invalid is tried again.
                if (canvas == null) {
                    needRedraw = true
                }
            }
        }
    }

    companion object {
        const val SLEEP_TIME = 1000L
    }
}
