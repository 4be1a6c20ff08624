/*
 * Provides a transparent SurfaceView, kept above its window, that holds a list of decors and
 * leaves drawing to a PageRender running on its own thread. The surface callbacks start that
 * thread when the surface is created and stop and join it when the surface is destroyed; a new
 * Thread is made once the old one has terminated. invalidate only raises the renderer's redraw
 * flag after reporting decors to the out-of-page listener. Selection and edition modes each track
 * one decor, set its selected or show-bounds flag and notify the OnEditListener, and isEditMode is
 * true while either decor is set.
 */
package com.jalvatro.sdk.ui.album

import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Rect
import android.support.v4.view.GestureDetectorCompat
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView

import com.crashlytics.android.Crashlytics
import com.jalvatro.sdk.commonutils.SizeF
import com.jalvatro.sdk.ui.album.model.Decor
import java.util.concurrent.CopyOnWriteArrayList

class PageView : SurfaceView, SurfaceHolder.Callback {

    enum class Mode {
        SELECTION_MODE,
        EDITION_MODE,
        NORMAL_MODE
    }

    @get:JvmName("getPageName") var name: String = "PageView"
    private val contentRectValue = Rect()
    /**
     * Recomputed from the current size and padding on every read into one shared Rect, so a value
     * a caller keeps is overwritten by the next read; width 200 with padding 10 on each side gives
     * left 10, right 190.
     */
    val contentRect: Rect
        get() {
            with (contentRectValue) {
                left = paddingLeft
                top = paddingTop
                right = width - paddingRight
                bottom = height - paddingBottom
            }
            return contentRectValue
        }

    private val sizeValue = SizeF()

    val size: SizeF
        get() {
            // Filled from width and height only while sizeValue reports empty, so after that it
            // stays at the first non-empty size even if the view is resized.
            if (sizeValue.isEmpty()) {
                sizeValue.w = width.toFloat()
                sizeValue.h = height.toFloat()
            }
            return sizeValue
        }

    /**
     * CopyOnWriteArrayList lets the render thread iterate a snapshot while the UI thread adds
     * decors, without a ConcurrentModificationException.
     */
    val decors = CopyOnWriteArrayList<Decor>()
    var shouldClipChildren: Boolean = true
    var onEditListener: OnEditListener? = null
    var onDecorsOutOfPageListener: OnDecorsOutOfPageListener? = null

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        TODO()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Once size is non-empty, the measure specs are ignored and the stored size is used,
        // truncated to whole pixels.
        if (size.isEmpty()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            setMeasuredDimension(size.w.toInt(), size.h.toInt())
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder?) {
        holder ?: return
        // Joining the render thread first means its loop has ended before the surface is released,
        // so it cannot lock a canvas on a released surface.
        stopBookRender()
        holder.surface.release()
    }

    override fun surfaceCreated(holder: SurfaceHolder?) {
        startBookRender()
    }

    override fun surfaceChanged(holder: SurfaceHolder?, format: Int, width: Int, height: Int) {
    }

    /**
     * super.invalidate is not called, so redraws happen only through the renderer's redraw flag.
     */
    override fun invalidate() {
        onDecorsOutOfPageListener?.onDecorsOutOfPage(decors.filter { it.isOutOfPage() })
        pageRender.invalidate()
    }

    private fun Decor.isOutOfPage(): Boolean {
        TODO()
    }

    override fun toString(): String {
        return "$name(${Integer.toHexString(System.identityHashCode(this))})[$width,$height]"
    }

    fun addDecor(decor: Decor) {
        decors.add(decor)
    }

    fun enterSelectionMode(decor: Decor) {
        // The mode changes even when the decor is not in the list; in that case nothing is
        // selected and the listener is not told.
        mode = Mode.SELECTION_MODE
        if (decors.contains(decor)) {
            selectDecor = decor
            selectDecor!!.isSelected = true
            editActionForSelectedDecor = Decor.SelectAction.NONE
            onEditListener?.onEnterSelectionMode()
        }
    }

    fun exitSelectionMode() {
        mode = Mode.NORMAL_MODE
        if (selectDecor != null) {
            selectDecor!!.isSelected = false
            selectDecor = null
            editActionForSelectedDecor = Decor.SelectAction.NONE
            onEditListener?.onExitSelectionMode()
        }
    }

    fun enterEditionMode(decor: Decor) {
        mode = Mode.EDITION_MODE
        if (decors.contains(decor)) {
            // The listener runs before editDecor is set, so during the callback editDecor still
            // holds the previous value.
            onEditListener?.onEnterEditMode()
            editDecor = decor
            editDecor!!.isShowBounds = true
        }
    }

    fun exitEditionMode() {
        mode = Mode.NORMAL_MODE
        if (editDecor != null) {
            editDecor!!.isShowBounds = false
            editDecor = null
            onEditListener?.onExitEditMode()
        }
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.PageView, defStyle, 0)

        typedArray.recycle()
        // Keeping the surface on top with a transparent format lets areas the renderer leaves
        // undrawn show what lies beneath the view.
        setZOrderOnTop(true)
        holder.setFormat(PixelFormat.TRANSPARENT)
        holder.addCallback(this)
    }

    private fun startBookRender() {
        // running is set before start so the new thread's loop does not exit at once; a terminated
        // Thread cannot be restarted, so a new one is built, and a thread still alive is left
        // running.
        pageRender.startRending()
        when (renderThread.state) {
            Thread.State.NEW -> renderThread.start()
            Thread.State.TERMINATED -> {
                renderThread = Thread(pageRender)
                renderThread.start()
            }
            else ->
                return
        }
    }

    private fun stopBookRender() {
        pageRender.stopRending()
        var retry = true
        // Blocks the calling thread until the render loop ends, retrying join after each
        // interruption; a thread never started returns from join at once.
        while (retry) {
            try {
                renderThread.join()
                retry = false
            } catch (e: InterruptedException) {
                Crashlytics.logException(e)
            }

        }
    }

    val isEditMode: Boolean
        get () {
            return editDecor != null || selectDecor != null
        }

    /**
     * Although lazy, it is created during construction, because the renderThread initializer below
     * reads it.
     */
    private val pageRender: PageRender by lazy {
        PageRender(this)
    }

    private var renderThread = Thread(pageRender)
    internal val gestureListener: PageViewGestureListener by lazy {
        PageViewGestureListener(this)
    }

    private val gestureDetector: GestureDetectorCompat by lazy {
        GestureDetectorCompat(this@PageView.context, gestureListener)
    }

    var selectDecor: Decor? = null
    var editDecor: Decor? = null
    internal var editActionForSelectedDecor = Decor.SelectAction.NONE
    var mode = Mode.NORMAL_MODE

    interface OnDecorsOutOfPageListener {
        fun onDecorsOutOfPage(decors: List<Decor>)
    }

    interface OnEditListener {
        fun onEnterEditMode()

        fun onEnterSelectionMode()

        fun onExitEditMode()

        fun onExitSelectionMode()
    }
}
