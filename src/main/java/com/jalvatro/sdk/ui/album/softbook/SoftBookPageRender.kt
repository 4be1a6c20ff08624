package com.jalvatro.sdk.ui.album.softbook

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.eschao.android.widget.pageflip.OnPageFlipListener
import com.eschao.android.widget.pageflip.PageFlip
import com.jalvatro.sdk.ui.album.BookAdapter
import io.reactivex.subjects.PublishSubject

/**
 * Every page number comes from pageNo, the left page of the current spread. With pageNo 4 the
 * helpers give 2 through 7. pageNo starts at 0 and only moves by 2, so it stays even.
 */
internal abstract class SoftBookPageRender(val context: Context, val pageFlip: PageFlip, private val bookAdapter: BookAdapter) : OnPageFlipListener {

    /**
     * @return previous pre-left page No
     */
    fun prePreLeftPageNo(): Int = pageNo - 2

    /**
     * @return previous left page No
     */
    fun preLeftPageNo(): Int = pageNo - 1

    /**
     * @return current left page No
     */
    fun leftPageNo(): Int = pageNo

    /**
     * @return current right page No
     */
    fun rightPageNo(): Int = pageNo + 1

    /**
     * @return next right page No
     */
    fun nextRightPageNo(): Int = pageNo + 2

    /**
     * @return next next right page No
     */
    fun nextNextRightPageNo(): Int = pageNo + 3

    /**
     * @return number of pages
     */
    fun pageCount(): Int = bookAdapter.getPageCount()

    /**
     * Background texture
     */
    var background: Bitmap? = null

    /**
     * Single page texture
     */
    var texture: Bitmap? = null

    /**
     * Message publisher to notify page flip event
     */
    val msgPublisher = PublishSubject.create<Int>()!!

    /**
     * What are we going to draw?
     */
    var drawCommand = DRAW_FULL_PAGE

    /**
     * Book page number
     */
    private var pageNo: Int = 0

    /**
     * canvas is used for drawing page content to texture
     */
    var canvas: Canvas? = Canvas()

    /**
     * release() unregisters this listener.
     */
    init {
        // book view event listener
        pageFlip.setListener(this)
    }

    /**
     * Forward to next page
     */
    fun moveForward() {
        pageNo += 2
    }

    /**
     * Flip to previous page
     */
    fun moveBackward() {
        pageNo -= 2
    }

    /**
     * Draw content of specified page to texture
     *
     * @param pageNo page number
     */
    fun drawPage(pageNo: Int) {
        // Clearing to white stops a page that draws nothing from showing the previous page.
        // onSurfaceChanged must have created the texture first.
        texture!!.eraseColor(Color.WHITE)
        bookAdapter.drawPage(canvas!!, pageNo)
    }

    /**
     * Release all resources
     */
    fun release() {
        // Only texture is recycled; canvas and background are just dropped. drawPage fails after
        // release.
        texture?.let {
            it.recycle()
            texture = null
        }

        pageFlip.setListener(null)
        canvas = null
        background = null
    }

    /**
     * {@inheritDoc}
     */
    final override fun onFingerMove(x: Float, y: Float): Boolean {
        // Any finger movement switches drawing to moving frames.
        drawCommand = DRAW_MOVING_FRAME
        return true
    }

    /**
     * {@inheritDoc}
     */
    final override fun onFingerUp(x: Float, y: Float): Boolean {
        // Redrawing continues after finger up only if PageFlip is still animating.
        if (pageFlip.animating()) {
            drawCommand = DRAW_ANIMATING_FRAME
            return true
        }

        return false
    }

    /**
     * Perform drawing
     */
    internal abstract fun onDrawFrame(): Unit

    /**
     * Surface size changes,
     * you must override it to create textures again
     *
     * @param width surface width
     * @param height surface height
     */
    internal abstract fun onSurfaceChanged(width: Int, height: Int): Unit

    /**
     * Draw ends
     *
     * @param what
     * @return true to continues to redraw
     */
    internal abstract fun onEndedDrawing(what: Int): Boolean

    /**
     * DRAW_ANIMATING_FRAME and MSG_ENDED_DRAWING_FRAME are both 1, so an ended-drawing message
     * passed to onEndedDrawing matches its animating check.
     */
    companion object {

        /**
         * Message sent when drawing of a frame ends
         */
        val MSG_ENDED_DRAWING_FRAME = 1

        /**
         * Drawing status
         */
        internal val DRAW_MOVING_FRAME = 0
        internal val DRAW_ANIMATING_FRAME = 1
        internal val DRAW_FULL_PAGE = 2
    }
}
