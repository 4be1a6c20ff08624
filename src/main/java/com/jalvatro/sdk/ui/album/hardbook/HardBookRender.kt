/*
 * Draws a two-page book onto a SurfaceHolder from a background thread and turns its leaves with a
 * 3D rotation, either following a drag or by animation. start launches a loop that locks the
 * surface canvas and paints, in order, the background, the static pages, the rotating leaf with
 * its shine and shadow, and the border. Page content and order come from the view's adapter,
 * indexed through leftPageIndex. onFlip, flipToEnd, flipForward and flipBackward change the flip
 * flags, flippingDegree and leftPageIndex, and the render loop reads them on its next frame.
 * measureContent must succeed on a valid surface before anything is drawn.
 */
package com.jalvatro.sdk.ui.album.hardbook

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Region
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.SurfaceHolder

import com.jalvatro.sdk.ui.album.IBookPage

import kotlin.concurrent.thread
import kotlin.math.abs

import timber.log.Timber

class HardBookRender(private var bookView: HardBookView) {

    private val bookAdapter get() = bookView.adapter
    /**
     * Inset in pixels applied to each side of the surface frame, and also the border stroke width.
     * Setting it remeasures every rect and rebuilds the gradients.
     */
    var boundWidth: Int = 5
        set(value) {
            field = value
            measureContent()
            bookBoundsPaint.strokeWidth = value.toFloat()
        }
    /**
     * Receives the new leftPageIndex on every assignment. A backward flip that is let go early
     * therefore reports twice: once when initFlip steps back, and again when restoreFlippingPage
     * steps forward.
     */
    var onPageChangedCallback: ((Int) -> Unit)? = null

    /**
     * Painted across contentFrame at the start of every frame, beneath all pages.
     */
    var background: ColorDrawable = ColorDrawable(Color.WHITE)

    private val bookBoundsPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val middleLinePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val leftPageShadePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val leftPageShinePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val rightPageShadePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val rightPageShinePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val cameraMatrix = Matrix()
    private val camera = Camera()
    private val contentFrame = Rect()
    private val flippingContentRect = Rect()
    private val rightFlippingPageRect = Rect()
    private val leftFlippingPageRect = Rect()
    private val leftPageRect = Rect()
    private val rightPageRect = Rect()
    /**
     * Volatile so the render loop notices a stop requested from another thread. It starts true,
     * meaning no thread is running.
     */
    private var renderThread: Thread? = null
    @Volatile
    private var isStop = true

    init {
        this.isStop = true
        bookBoundsPaint.color = Color.DKGRAY
        bookBoundsPaint.strokeWidth = boundWidth.toFloat()
        bookBoundsPaint.style = Paint.Style.STROKE
        middleLinePaint.color = Color.DKGRAY
        middleLinePaint.strokeWidth = 2f
        measureContent()
    }

    /**
     * Adapter index of the page drawn on the left half, or of a spread page filling the whole
     * frame. The right page is derived from it with nextPage.
     */
    private var leftPageIndex: Int = 0
        set(value) {
            field = value
            onPageChangedCallback?.invoke(leftPageIndex)
            Timber.i("left page -> $value")
        }

    /**
     * true once a flip has been initialized
     */
    private var isInitFlip = false
    /**
     * Recomputed from the gesture's start point on each onFlip call. Together with
     * isFlippingOnLeftArea it picks one of the four stage predicates below.
     */
    private var isStartFlippingOnLeftArea = false
    /**
     * Which half holds the current touch point, which is also the side of the spine the moving
     * leaf is drawn on.
     */
    private var isFlippingOnLeftArea = false
    /**
     * Set while flipToEnd's animation finishes a drag. While it is set, onFlip ignores input.
     */
    private var isAutoFlipping = false
    /**
     * Y-axis rotation of the moving leaf. It is negative while the leaf is on the right (forward
     * stage 1, backward stage 2) and positive on the left.
     */
    private var flippingDegree: Float = 0f
        set(value) {
            // Values outside the range are clamped, e.g. -120 becomes -90 and 130 becomes 90.
            field = if (value in 0f..90f || value in -90f..0f) {
                value
            } else if (value < -90f) {
                -90f
            } else if (value > 90f) {
                90f
            } else {
                value
            }
        }
    /**
     * Setting a holder measures immediately. If its surface is not valid yet, internalRender
     * retries while contentFrame is empty.
     */
    var holder: SurfaceHolder? = null
        set(value) {
            field = value
            if (field != null) {
                measureContent()
            }
        }

    fun start() {
        synchronized(this) {
            if (isStop) {
                isStop = false
                // The loop has no delay of its own and renders frame after frame until isStop
                // becomes true.
                renderThread = thread {
                    Timber.i("render thread started")
                    while (!isStop) {
                        internalRender()
                    }
                }
            } else {
                Timber.d("render already started!")
            }
        }
    }

    fun stop() {
        synchronized(this) {
            if (!isStop) {
                this.isStop = true
                // Blocks the caller until the frame in progress completes and the loop exits.
                renderThread?.join()
                Timber.i("render thread stopped")
            }
        }
    }

    /**
     * Example: a surface frame of 0,0,1000,600 with boundWidth 5 gives contentFrame 5,5,995,595
     * and centerX 500. The left page is then 5..500 and the right page 500..995.
     */
    fun measureContent() {
        holder?.let { surfaceHolder ->
            if (surfaceHolder.surface.isValid) {
                contentFrame.left = surfaceHolder.surfaceFrame.left + boundWidth
                contentFrame.top = surfaceHolder.surfaceFrame.top + boundWidth
                contentFrame.right = surfaceHolder.surfaceFrame.right - boundWidth
                contentFrame.bottom = surfaceHolder.surfaceFrame.bottom - boundWidth
                leftPageRect.apply {
                    left = contentFrame.left
                    top = contentFrame.top
                    right = contentFrame.centerX()
                    bottom = contentFrame.bottom
                }
                rightPageRect.apply {
                    left = contentFrame.centerX()
                    top = contentFrame.top
                    right = contentFrame.right
                    bottom = contentFrame.bottom
                }
                flippingContentRect.set(contentFrame)
                // Widening both sides by 200 px gives the leaf's clip room for the shadow strip
                // outside the page edge. In the example this is -195..1195, and centerX stays 500,
                // so the flipping halves still meet at the spine.
                flippingContentRect.left -= 200
                flippingContentRect.right += 200
                leftFlippingPageRect.apply {
                    left = flippingContentRect.left
                    top = flippingContentRect.top
                    right = flippingContentRect.centerX()
                    bottom = flippingContentRect.bottom
                }
                rightFlippingPageRect.apply {
                    left = flippingContentRect.centerX()
                    top = flippingContentRect.top
                    right = flippingContentRect.right
                    bottom = flippingContentRect.bottom
                }
                // The gradients depend on contentFrame, so they are rebuilt on every measure.
                updateShadeShinePaint()
            }
        }
    }

    /**
     * The shade gradients cover 200 px strips just outside the outer edges, darkest against the
     * page. The shine gradients are brightest at the spine and fade toward the outer edge. Alpha
     * is set per frame by drawShine and drawShadow.
     */
    private fun updateShadeShinePaint() {
        leftPageShadePaint.apply {
            color = Color.BLACK
            shader = LinearGradient(
                -200f, 0f,
                0f, 0f,
                Color.TRANSPARENT,
                0xff444444.toInt(),
                Shader.TileMode.CLAMP
            )
        }
        leftPageShinePaint.apply {
            color = Color.WHITE
            shader = LinearGradient(
                0f, 0f,
                contentFrame.centerX().toFloat(), 0f,
                Color.TRANSPARENT,
                0xffcccccc.toInt(),
                Shader.TileMode.CLAMP
            )
        }
        rightPageShadePaint.apply {
            color = Color.BLACK
            shader = LinearGradient(
                contentFrame.right.toFloat(), 0f,
                contentFrame.right + 200f, 0f,
                0xff444444.toInt(),
                Color.TRANSPARENT,
                Shader.TileMode.CLAMP
            )
        }

        rightPageShinePaint.apply {
            color = Color.WHITE
            shader = LinearGradient(
                contentFrame.centerX().toFloat(), 0f,
                contentFrame.right.toFloat(), 0f,
                0xffcccccc.toInt(),
                Color.TRANSPARENT,
                Shader.TileMode.CLAMP
            )
        }
    }

    internal fun leftPage(): IBookPage = bookAdapter.getBookPage(leftPageIndex)

    /**
     * Also true after initFlip and before the first nonzero degree, so the flipping layout is used
     * from the first touch.
     */
    private fun isFlipping(): Boolean {
        return flippingDegree != 0f || isInitFlip || isAutoFlipping
    }

    private fun internalRender() {
        holder ?: return
        // Retries measuring here because the surface may not have been valid when the holder was
        // set.
        if (contentFrame.isEmpty) measureContent()
        if (contentFrame.isEmpty) return

        var canvas: Canvas? = null
        try {
            if (holder!!.surface.isValid) {
                // lockCanvas can return null. The finally block posts only a canvas that was
                // actually locked.
                canvas = holder!!.lockCanvas()
                canvas?.let {
                    drawBookContent(it)
                    // Drawn after drawBookContent has restored its clip, so the stroke, centered
                    // on the frame edge, is not cut off.
                    it.drawRect(contentFrame, bookBoundsPaint)
                }
            }
        } catch (e: Exception) {
            // A failing frame is logged and the loop simply tries again on the next pass.
            e.printStackTrace()
        } finally {
            if (canvas != null) {
                holder!!.unlockCanvasAndPost(canvas)
            }
        }
    }

    private fun drawBookContent(canvas: Canvas) {
        canvas.save()
        canvas.clipRect(contentFrame)
        drawBookBackground(canvas)

        val leftPage = leftPage()

        if (!isFlipping()) {
            if (leftPage.isSpread) {
                drawFullPage(canvas, leftPage)
            } else {
                drawLeftPage(canvas, leftPage)

                this.nextPage(leftPage)?.let {
                    drawRightPage(canvas, it)
                }
                drawMiddleLine(canvas)
            }
        } else {
            // Layering: the static left page, then the page uncovered on the right, then the
            // rotating leaf on top. If no flipping page exists, only the background shows.
            val flippingPage = flippingPage()

            if (flippingPage != null) {
                drawLeftPage(canvas, leftPage)
                getRightPageInFlippingState(flippingPage)?.let { drawRightPage(canvas, it) }
                drawFlippingPage(canvas, flippingPage)
            }
        }
        canvas.restore()
    }

    /**
     * Chooses the page lying on the right beneath the leaf. With single pages and a forward flip
     * from left index L, stage 1 (leaf L+1) uncovers L+3, and stage 2 (leaf L+2) gives L+3 as
     * well. A spread takes the place of the pair it belongs to.
     */
    private fun getRightPageInFlippingState(flippingPage: IBookPage): IBookPage? {
        when {
            isFlipBackwardStage1() || isFlipForwardStage2() -> {
                return if (flippingPage.isSpread) flippingPage else this.nextPage(flippingPage)
            }
            isFlipForwardStage1() || isFlipBackwardStage2() -> {
                this.nextPage(flippingPage)?.let {
                    return if (it.isSpread) it else this@HardBookRender.nextPage(it)
                }
            }
            else -> {
                Timber.w("splash draw happened!!")
            }
        }

        return null
    }

    private fun drawMiddleLine(canvas: Canvas) {
        canvas.save()
        canvas.clipRect(contentFrame)
        canvas.drawLine(
            contentFrame.centerX().toFloat(),
            contentFrame.top.toFloat(),
            contentFrame.centerX().toFloat(),
            contentFrame.bottom.toFloat(),
            middleLinePaint
        )

        canvas.restore()
    }

    /**
     * Draws the moving leaf rotated about the vertical line at half the content width. The stage
     * flags decide which half and which page are drawn.
     */
    private fun drawFlippingPage(canvas: Canvas, bookPage: IBookPage) {
        // At exactly ±90 degrees the leaf is edge-on, so nothing is drawn.
        if (flippingDegree != -90f && flippingDegree != 90f) {
            camera.save()
            camera.rotateY(flippingDegree)
            camera.getMatrix(cameraMatrix)
            // Shrinking by 4 before the camera projection and enlarging by 4 after it weakens the
            // perspective, as if the camera were four times farther away.
            cameraMatrix.preScale(0.25f, 0.25f)
            cameraMatrix.postScale(4f, 4f)
            // Moves the pivot to the frame's center for the rotation, then moves it back. The
            // matrix applies this translate first and the post-translate last.
            cameraMatrix.preTranslate(-contentFrame.width() * 0.5f, -contentFrame.height() * 0.5f)
            cameraMatrix.postTranslate(contentFrame.width() * 0.5f, contentFrame.height() * 0.5f)
            canvas.save()
            canvas.concat(cameraMatrix)

            // The clip is set after concat, so it is in the leaf's own unrotated coordinates and
            // turns with it. The widened rect also keeps the outer shadow strip.
            canvas.clipRect(if (isFlippingOnLeftArea) leftFlippingPageRect else rightFlippingPageRect)
            bookPage.draw(canvas)
            drawShine(canvas)
            drawShadow(canvas)
            canvas.restore()
            camera.restore()
        }
    }

    private fun drawShadow(canvas: Canvas) {
        canvas.save()


        val staticPageRect = if (isFlippingOnLeftArea) leftPageRect else rightPageRect
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Both branches exclude the static half, leaving only the 200 px strip outside the
            // page for the shade gradient.
            canvas.clipOutRect(staticPageRect)
        } else {
            canvas.clipRect(staticPageRect, Region.Op.DIFFERENCE)
        }
        if (isFlippingOnLeftArea) {
            // Opacity grows with the angle: 45 degrees gives 65, and 90 degrees gives the maximum
            // of 130.
            leftPageShadePaint.alpha = (abs(flippingDegree) / 90f * 130).toInt()
            canvas.drawPaint(leftPageShadePaint)
        } else {
            rightPageShadePaint.alpha = (abs(flippingDegree) / 90f * 130).toInt()
            canvas.drawPaint(rightPageShadePaint)
        }

        canvas.restore()
    }

    private fun drawShine(canvas: Canvas) {
        // Drawn unclipped inside the leaf's clip, so the shine covers the whole visible leaf half,
        // growing stronger as it turns.
        if (isFlippingOnLeftArea) {
            leftPageShinePaint.alpha = (abs(flippingDegree) / 90f * 130).toInt()
            canvas.drawPaint(leftPageShinePaint)
        } else {
            rightPageShinePaint.alpha = (abs(flippingDegree) / 90f * 130).toInt()
            canvas.drawPaint(rightPageShinePaint)
        }
    }

    /**
     * Each page-drawing helper clips to its target area, so anything a page paints outside it is
     * discarded.
     */
    private fun drawFullPage(canvas: Canvas, bookPage: IBookPage) {
        canvas.save()
        canvas.clipRect(contentFrame)
        bookPage.draw(canvas)
        canvas.restore()
    }

    private fun drawRightPage(canvas: Canvas, rightPage: IBookPage) {
        canvas.save()
        canvas.clipRect(rightPageRect)
        rightPage.draw(canvas)
        canvas.restore()
    }

    private fun drawLeftPage(canvas: Canvas, leftPage: IBookPage) {
        canvas.save()
        canvas.clipRect(leftPageRect)
        leftPage.draw(canvas)
        canvas.restore()
    }

    private fun drawBookBackground(canvas: Canvas) {
        background.bounds = contentFrame
        background.draw(canvas)
    }

    internal fun nextPage(page: IBookPage): IBookPage? {
        // Relies on the adapter's indexOf, so a page is located by lookup rather than by a stored
        // index.
        return if (hasNextPage(page)) bookAdapter.getBookPage(bookAdapter.indexOf(page) + 1) else null
    }

    internal fun prePage(page: IBookPage): IBookPage? {
        return if (hasPrePage(page)) bookAdapter.getBookPage(bookAdapter.indexOf(page) - 1) else null
    }

    internal fun hasNextPage(page: IBookPage): Boolean {
        // Example: with 10 pages, index 8 has a next page and index 9 does not.
        return bookAdapter.getPageCount() > bookAdapter.indexOf(page) + 1
    }

    internal fun hasPrePage(page: IBookPage): Boolean {
        return bookAdapter.indexOf(page) - 1 >= 0
    }

    /**
     * Picks the leaf being turned, from the current leftPageIndex L with single pages. A forward
     * flip turns L+1 in stage 1, showing its front, and L+2 in stage 2, showing its back. After
     * initFlip has moved L back by two for a backward flip, stage 1 turns L+2 (the old left page)
     * and stage 2 turns L+1. It returns null if a needed page is missing.
     */
    private fun flippingPage(): IBookPage? {
        val leftPage = leftPage()

        return when {
            isFlipForwardStage1() || isFlipBackwardStage2() -> {
                if (leftPage.isSpread) leftPage else nextPage(leftPage)
            }
            isFlipBackwardStage1() || isFlipForwardStage2() -> {
                if (leftPage.isSpread) nextPage(leftPage) else {
                    this.nextPage(leftPage)?.let {
                        return this@HardBookRender.nextPage(it)
                    }
                }
            }
            else -> {
                null
            }
        }
    }

    /**
     * A backward flip first moves leftPageIndex one spread back, e.g. from L to L-2, so that the
     * old pages become the leaf and the right side. If L-1 exists but L-2 does not, the index
     * stays unchanged.
     */
    private fun initFlip() {
        isInitFlip = true
        if (isStartFlippingOnLeftArea) {
            prePage(leftPage())?.let { prePage ->
                if (prePage.isSpread) {
                    leftPageIndex = bookAdapter.indexOf(prePage)
                } else {
                    prePage(prePage)?.let {
                        leftPageIndex = bookAdapter.indexOf(it)
                    }
                }
            }
        }
    }

    fun onFlip(startPoint: PointF, currentPoint: PointF, dx: Float, dy: Float): Boolean {

        if (isAutoFlipping) return false

        isStartFlippingOnLeftArea = leftPageRect.contains(startPoint.x.toInt(), startPoint.y.toInt())
        // 已经开始翻页或者可以往左或者右翻页才走翻页逻辑
        if (isInitFlip || (isStartFlippingOnLeftArea && canFlipBackward()) || (!isStartFlippingOnLeftArea && canFlipForward())) {
            isFlippingOnLeftArea =
                leftPageRect.contains(currentPoint.x.toInt(), currentPoint.y.toInt())
            if (!isInitFlip) {
                initFlip()
            }

            // The distance from the start point to the spine. Each stage maps the drag along this
            // distance linearly onto 0..90 degrees.
            val abs = abs(contentFrame.centerX() - startPoint.x)

            when {
                // Example: with centerX 500 and the start at 900 (abs 400), a drag to 700 gives
                // -45 and one to 500 gives -90. Dragging right past the start would be positive
                // and is clamped to 0.
                isFlipForwardStage1() -> {
                    // 0 at the start point, -90 at the spine
                    flippingDegree = (startPoint.x - currentPoint.x) / abs * -90f
                    if (flippingDegree > 0) {
                        flippingDegree = 0f
                    }
                }
                // Example: with the same numbers, 500 gives 90, 300 gives 45, and 100 gives 0.
                // Further left would be negative and is reset to 0.
                isFlipForwardStage2() -> {
                    // 90 at the spine, back to 0 the same distance past it
                    flippingDegree = (1f - (contentFrame.centerX() - currentPoint.x) / abs) * 90f
                    if (flippingDegree < 0) {
                        flippingDegree = 0f
                    }
                }
                // Example: with the start at 100 (abs 400), a drag to 300 gives 45 and one to 500
                // gives 90. Dragging further left than the start is clamped to 0.
                isFlipBackwardStage1() -> {
                    // 0 at the start point, 90 at the spine
                    flippingDegree = (startPoint.x - currentPoint.x) / abs * -90f
                    if (flippingDegree < 0) {
                        flippingDegree = 0f
                    }
                }
                // Example: 500 gives -90, 700 gives -45, and 900 gives 0.
                isFlipBackwardStage2() -> {
                    // -90 at the spine, back to 0 the same distance past it
                    flippingDegree = (-1f - (contentFrame.centerX() - currentPoint.x) / abs) * 90f
                    if (flippingDegree > 0) {
                        flippingDegree = 0f
                    }
                }
            }

            return true
        } else {
            // A drag that cannot flip clears any leftover rotation. isInitFlip is false here and
            // isAutoFlipping already returned, so a nonzero degree is what triggers this.
            if (isFlipping()) {
                endFlip()
            }
            return false
        }
    }

    /**
     * start on right area, flipping on right area also
     */
    private fun isFlipForwardStage1(): Boolean {
        return !isStartFlippingOnLeftArea && !isFlippingOnLeftArea
    }

    /**
     * start on right area, flipping on left area
     */
    private fun isFlipForwardStage2(): Boolean {
        return !isStartFlippingOnLeftArea && isFlippingOnLeftArea
    }

    /**
     * start on left area, flipping on left area also
     */
    private fun isFlipBackwardStage1(): Boolean {
        return isStartFlippingOnLeftArea && isFlippingOnLeftArea
    }

    /**
     * start on left area, flipping on right area
     */
    private fun isFlipBackwardStage2(): Boolean {
        return isStartFlippingOnLeftArea && !isFlippingOnLeftArea
    }

    /**
     * Finishes a drag on release. A leaf that has crossed the spine (stage 2) completes its turn.
     * Otherwise it falls back to 0 and any step back made by initFlip is undone.
     */
    fun flipToEnd() {

        if (!isFlipping()) {
            return
        }
        if (isAutoFlipping) {
            return
        }
        Timber.i("flip to end")
        isAutoFlipping = flippingPage() != null

        if (flippingPage() != null) {
            if (isFlipBackwardStage2() || isFlipForwardStage2()) {
                autoFlipTo(0f)
            } else {
                restoreFlippingPage()
            }
        }
    }

    /**
     * Commits a forward flip by making the stage-2 leaf the new left page. Backward flips were
     * already committed by initFlip. Finally, all flip state is reset.
     */
    private fun endFlip() {
        flippingPage()?.let {
            if (isFlipForwardStage2()) leftPageIndex = bookAdapter.indexOf(it)
        }

        flippingDegree = 0f
        isInitFlip = false
        isAutoFlipping = false
    }

    /**
     * A forward flip needs a page after the right-hand one. For a spread, it needs any page after
     * the spread.
     */
    private fun canFlipForward(): Boolean {
        val leftPage = leftPage()
        return if (leftPage.isSpread) {
            hasNextPage(leftPage)
        } else this.nextPage(leftPage)?.let {
            return this.hasNextPage(it)
        } ?: false
    }

    private fun canFlipBackward(): Boolean {
        val leftPage = leftPage()
        return hasPrePage(leftPage)
    }

    /**
     * Animates the leaf back to flat. For a drag that began on the left, it then moves
     * leftPageIndex forward again by one spread, e.g. from L-2 back to L.
     */
    private fun restoreFlippingPage() {
        Timber.i("restore flipping page")
        val flippingPage = flippingPage()
        if (flippingPage != null) {
            autoFlip(flippingDegree, 0f) {
                if (isStartFlippingOnLeftArea) {
                    val leftPage = leftPage()
                    if (leftPage.isSpread) {
                        nextPage(leftPage)?.let {
                            leftPageIndex = bookAdapter.indexOf(it)
                        }
                    } else {
                        nextPage(leftPage)?.let { pageRight ->
                            nextPage(pageRight)?.let {
                                leftPageIndex = bookAdapter.indexOf(it)
                            }
                        }
                    }
                }
                endFlip()
            }
        }
    }

    @SuppressLint("AnimatorKeep")
    private fun autoFlip(startDegree: Float, endDegree: Float, end: () -> Unit) {
        val translation =
            ObjectAnimator.ofFloat(this@HardBookRender, "flippingDegree", startDegree, endDegree)
        translation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                end()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
        translation.start()
    }

    @SuppressLint("AnimatorKeep")
    private fun autoFlipTo(endDegree: Float) {
        val translation =
            ObjectAnimator.ofFloat(this@HardBookRender, "flippingDegree", flippingDegree, endDegree)
        translation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                endFlip()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
        translation.start()
    }

    /**
     * Runs a full forward flip without a gesture: the leaf turns from 0 to -90 on the right,
     * switches to stage 2, then goes from 90 to 0 on the left, and endFlip advances leftPageIndex
     * by two single pages.
     */
    fun flipForward() {

        Timber.i("flip forward")

        if (!canFlipForward()) return

        isStartFlippingOnLeftArea = false
        isFlippingOnLeftArea = false
        initFlip()
        if (flippingPage() != null) {
            autoFlip(flippingDegree, -90f) {
                // Switching sides changes flippingPage from the leaf's front to its back before
                // the second half is animated.
                isFlippingOnLeftArea = true
                if (flippingPage() != null) {
                    autoFlip(90f, 0f) {
                        endFlip()
                    }
                }
            }
        }
    }

    /**
     * Mirror of flipForward: initFlip steps the index back first, the leaf turns from 0 to 90 on
     * the left, then from -90 to 0 on the right. endFlip leaves the index as it is.
     */
    fun flipBackward() {

        Timber.i("flip backward")

        if (!canFlipBackward()) return

        isStartFlippingOnLeftArea = true
        isFlippingOnLeftArea = true
        initFlip()
        if (flippingPage() != null) {
            autoFlip(flippingDegree, 90f) {
                isFlippingOnLeftArea = false
                if (flippingPage() != null) {
                    autoFlip(-90f, 0f) {
                        endFlip()
                    }
                }
            }
        }
    }


}
