/*
 * Lays out a stack of layer views over an image view so that one crop layer is scaled to fit the
 * available area, then reads back crop rectangles and bitmaps from that arrangement. addLayer
 * inserts each layer view at its own z index and sorts it into the touch-driven visibility lists.
 * setImage creates the image view on first use and puts it behind every layer. All touches are
 * intercepted here, flip those lists, and are then forwarded to the image view. setImage must run
 * before any touch, because imageSourceView is lateinit and onTouchEvent reads it unconditionally.
 */
package com.jalvatro.sdk.singlepage.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.Region
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import com.crashlytics.android.Crashlytics
import com.jalvatro.sdk.commonutils.BitmapUtil
import com.jalvatro.sdk.singlepage.HoleDrawable
import com.jalvatro.sdk.singlepage.model.ImageSource
import com.jalvatro.sdk.singlepage.model.Layer
import com.jalvatro.sdk.singlepage.model.LayerFactory

class SinglePageProductEditorView: FrameLayout {

    private lateinit var imageSourceView: ImageSourceView
    private val layerViews = mutableListOf<LayerView>()

    /**
     * A layer flagged both ways lands in both lists. The hide list is applied second, so it wins:
     * the layer is visible when idle and invisible while touched.
     */
    private val showInTouchMode = mutableListOf<LayerView>()
    private val hideInTouchMode = mutableListOf<LayerView>()

    /** The image as drawn and the window it is seen through, in the image view's coordinates. */
    val imageBounds: RectF
        get() = imageSourceView.imageBounds

    val viewBounds: RectF
        get() = imageSourceView.bounds

    /**
     * Maps the image view's protectRect into source-bitmap pixels, using the ratio of the file's
     * height to the displayed height. For example, a 2000 px tall source shown 500 px tall gives
     * scale 4, so an inset of 30 view pixels becomes a left edge of 120. imageSource must be
     * non-null.
     */
    val cropBounds: RectF
        get() {
            with(imageSourceView) {
                val scale = BitmapUtil.getSize(imageSource!!.drawablePath).h / (imageBounds.height() * 1f)

                return RectF().apply {
                    left = Math.abs(imageBounds.left - protectRect.left) * scale
                    top = Math.abs(imageBounds.top - protectRect.top) * scale
                    right = left + protectRect.width() * scale
                    bottom = top + protectRect.height() * scale
                }
            }
        }

    /**
     * Only BitmapDrawable instances own a bitmap to free; other drawables are left alone.
     */
    private fun recycle(drawable: Drawable?) {
        if (drawable is BitmapDrawable) drawable.bitmap.recycle()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle)

    /**
     * The layer's z value is used as the child index, so it must lie within 0..childCount at the
     * time of the call or addView throws. An image view added later at index 0 shifts every layer
     * up by one.
     */
    fun addLayer(layer: Layer) {
        val layerView = LayerView.from(this.context, layer)
        layerViews.add(layerView)

        if (layer.isShowWhenTouch) {
            layerView.visibility = View.INVISIBLE
            showInTouchMode.add(layerView)
        }

        if (layer.isHideWhenTouch) {
            layerView.visibility = View.VISIBLE
            hideInTouchMode.add(layerView)
        }

        addView(layerView, layerView.layer.z)
    }

    // The single crop layer (type 0), or null if there is none or more than one.
    private val cropLayerView: LayerView?
        get() = layerViews.singleOrNull { it.layer.type == LayerFactory.TYPE_CROP }

    /**
     * The first call builds the image view with an empty ImageSource and inserts it at index 0,
     * below all layers. Later calls only swap the source.
     */
    fun setImage(imageSource: ImageSource) {
        if (!this::imageSourceView.isInitialized) {
            imageSourceView = ImageSourceView.from(this.context, ImageSource())
            addView(imageSourceView, 0)
        }
        imageSourceView.imageSource = imageSource
    }

    /**
     * Returning true keeps this view receiving the rest of the gesture. Events reach the image
     * view only, never the layer views.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        handleTouchMode(event)
        imageSourceView.dispatchTouchEvent(event)
        return true
    }

    /**
     * Claiming every event means children never see touches through normal dispatch; everything
     * arrives via onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return true
    }

    private fun handleTouchMode(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> setTouchMode(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> setTouchMode(false)
        }
    }

    fun setTouchMode(entered: Boolean) {
        showInTouchMode.forEach { it.visibility = if (entered) View.VISIBLE else View.INVISIBLE }
        hideInTouchMode.forEach { it.visibility = if (entered) View.INVISIBLE else View.VISIBLE }
    }

    /**
     * Frees the bitmaps of every layer view's drawable and background before detaching; the image
     * view's bitmap is not touched here.
     */
    override fun onDetachedFromWindow() {
        layerViews.forEach {
            recycle(it.drawable)
            recycle(it.background)
        }
        super.onDetachedFromWindow()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val paddingHorizontal = this.paddingLeft + this.paddingRight
        val paddingVertical = this.paddingTop + this.paddingBottom
        val targetWidth = (right - left - paddingHorizontal).toFloat()
        val targetHeight = (bottom - top - paddingVertical).toFloat()
        //Aspect ratio of the available area.
        var targetScale = 1f * targetHeight / targetWidth

        // With no single crop layer, nothing below runs: layers keep their previous bounds and
        // protectRect is unchanged.
        val cropLayerView = cropLayerView ?: return
        with(cropLayerView.layer) {
            val imageRatio = sizeF.h / sizeF.w
            //If use this scale, image height will match parent height.
            val scaleByHeight = targetHeight / sizeF.h
            //If use this scale, image width will match parent width.
            val scaleByWidth = targetWidth / sizeF.w

            // Area relatively taller than the crop layer: fit by width, otherwise fit by height.
            targetScale = if (targetScale >= imageRatio) scaleByWidth else scaleByHeight

            // A coordinate of -1 means "unset" and centres the crop layer. For example, an area of
            // 1000x800 (ratio 0.8) and a 500x500 crop (ratio 1.0): 0.8 < 1.0 selects scaleByHeight
            // = 1.6, so the crop is 800x800 with left = 500 - 400 = 100 and top = 0.
            val scaledLeft = if (pointF.x != -1f) pointF.x * targetScale else (targetWidth / 2f - sizeF.w * targetScale / 2f)
            val scaledTop = if (pointF.y != -1f) pointF.y * targetScale else (targetHeight / 2f - sizeF.h * targetScale / 2f)

            //Put all child view to position.
            val imageBounds = with(imageSourceView.imageBounds) { arrayOf(this.left, this.top, this.right, this.bottom) }.map { it.toInt() }.toIntArray()
            layerViews.forEach { view ->
                with(view.layer) {
                    val layerWidth = (sizeF.w * targetScale).toInt()
                    val layerHeight = (sizeF.h * targetScale).toInt()
                    val defaultLeft = (targetWidth / 2f - layerWidth / 2f).toInt()
                    val defaultTop = (targetHeight / 2f - layerHeight / 2f).toInt()
                    // Other layers are offset from the crop layer's scaled origin, not from the
                    // view's edge. A layer without a position is centred in the area at its own
                    // scaled size.
                    val x = if (view === cropLayerView) scaledLeft.toInt() else if (pointF.x != -1f) (scaledLeft + pointF.x * targetScale).toInt() else defaultLeft
                    val y = if (view === cropLayerView) scaledTop.toInt() else if (pointF.y != -1f) (scaledTop + pointF.y * targetScale).toInt() else defaultTop

                    // These hold the right and bottom edges, not sizes.
                    val width = x + layerWidth
                    val height = y + layerHeight

                    // Each layer's padding is scaled the same way and shrinks its rectangle
                    // inward.
                    val paddingLeft = (leftPadding * targetScale).toInt()
                    val paddingTop = (topPadding * targetScale).toInt()
                    val paddingRight = (rightPadding * targetScale).toInt()
                    val paddingBottom = (bottomPadding * targetScale).toInt()

                    view.setImageBounds(x + paddingLeft, y + paddingTop, width - paddingRight, height - paddingBottom)

                    // The crop layer's bounds become the protected area of the image.
                    if (this.type == LayerFactory.TYPE_CROP) {
                        System.arraycopy(intArrayOf(x + paddingLeft, y + paddingTop, width - paddingRight, height - paddingBottom), 0, imageBounds, 0, imageBounds.size)
                    }
                }
            }
            imageSourceView.protectRect.set(imageBounds[0], imageBounds[1], imageBounds[2], imageBounds[3])
        }
    }

    /**
     * Builds on the view's drawing cache, which is left enabled afterwards. Exactly one product
     * layer must exist, or single() throws.
     */
    val capture: Bitmap
        get() {
            var capture: Bitmap = with(this) {
                setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)
                isDrawingCacheEnabled = true
                drawingCache
            }

            var canvas = Canvas(capture)
            // Draw hole layer (type 2) with image
            val holeLayerView = layerViews.single { it.layer.type == LayerFactory.TYPE_PRODUCT }
            // Read before the HoleDrawable check because the crop below uses these bounds in every
            // case.
            val bounds = holeLayerView.drawable.bounds
            // Fills everything outside the product bounds with the hole colour, then redraws the
            // product drawable inside them.
            if (holeLayerView.background is HoleDrawable) {
                canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
                canvas.save()
                canvas.clipRect(bounds, Region.Op.DIFFERENCE)
                canvas.drawColor((holeLayerView.background as HoleDrawable).color)
                canvas.restore()
                canvas.save()
                canvas.clipRect(bounds.left, bounds.top, bounds.right, bounds.bottom)
                holeLayerView.drawable.draw(canvas)
                canvas.restore()
            }

            try {
                // Crops to the product bounds shifted by the padding and halves them, so 400x300
                // bounds yield a 200x150 bitmap. On OutOfMemoryError the uncropped drawing cache
                // is returned instead.
                capture = Bitmap.createBitmap(capture,
                        bounds.left + paddingLeft,
                        bounds.top + paddingTop,
                        bounds.width(),
                        bounds.height(),
                        Matrix().apply { setScale(0.5f, 0.5f) },
                        true)
            } catch (e: OutOfMemoryError) {
                Crashlytics.logException(e)
            }

            return capture
        }

    /**
     * Needs a non-zero laid-out size, since createBitmap throws IllegalArgumentException
     * otherwise, which is not caught. Returns null if allocation runs out of memory. If drawing
     * itself runs out of memory, the partly drawn bitmap is still returned.
     */
    fun getThumbnail(): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_4444)
            draw(Canvas(bitmap!!))
            for (i in 0 until childCount) {
                getChildAt(i).drawingCache
            }
        } catch (e: OutOfMemoryError) {
            // do nothing
        }

        return bitmap
    }

}
