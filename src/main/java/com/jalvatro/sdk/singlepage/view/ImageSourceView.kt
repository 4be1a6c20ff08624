/*
 * An image view that loads the picture described by an ImageSource through Glide once the view has
 * a size, then lets the user pan with one finger and pinch-zoom with two. Touch events go to a
 * GestureController, whose two detectors edit imageMatrix directly; this works because the scale
 * type is MATRIX. When a gesture ends, animators slide the image so its edges do not leave
 * protectRect. If a pinch leaves the image smaller than the content area, the scale is first
 * animated back to defaultScale, and the edge check runs when that animation ends.
 */
package com.jalvatro.sdk.singlepage.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talleria.gesturex.GestureController
import com.talleria.gesturex.GestureDetector
import com.talleria.gesturex.GestureHelper
import com.talleria.gesturex.MultiFingerPointFs
import com.jalvatro.sdk.commonutils.BitmapUtil
import com.jalvatro.sdk.singlepage.model.ImageSource

class ImageSourceView : AppCompatImageView {

    companion object {
        /**
         * Only stores the source; the actual load waits until onSizeChanged gives the view a size.
         */
        fun from(context: Context, imageSource: ImageSource): ImageSourceView {
            val view = ImageSourceView(context)
            view.imageSource = imageSource
            return view
        }
    }

    /**
     * Set on the first size change that has a non-null imageSource, so the Glide load happens at
     * most once per view.
     */
    private var loadedImage = false
    var imageSource: ImageSource? = null

    /**
     * Target rectangle for the image edges, set by callers; protectImageBounds animates any edge
     * that falls inside it back out to it.
     */
    val protectRect = Rect()

    private val defaultScale = 1.0f
    /**
     * Starts at 2 and is replaced in onSizeChanged once the view and image sizes are known.
     */
    internal var maxScale = defaultScale * 2

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The drawable's bounds mapped through imageMatrix, which is where the image currently sits in
     * content coordinates; it is empty when there is no drawable.
     */
    val imageBounds: RectF
        get() = (if (drawable != null) RectF(drawable.copyBounds()) else RectF()).apply { imageMatrix.mapRect(this) }

    /**
     * Size of the padded content area anchored at the origin, used only for its width and height.
     */
    val bounds: RectF
        get() = RectF(0f, 0f, (width - paddingLeft - paddingRight).toFloat(), (height - paddingTop - paddingBottom).toFloat())

    private fun init() {
        // MATRIX lets the gesture and animator code below control placement entirely through
        // imageMatrix.
        scaleType = ImageView.ScaleType.MATRIX

        gestureController.addGestureDetector(oneFingerGestureDetector)
        gestureController.addGestureDetector(twoFingerGestureDetector)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        imageSource?.apply {
            if (!loadedImage) {
                loadedImage = true

                // Compare the image and view aspect ratios to pick the size Glide loads and the maximum scale.
                val imageSize = BitmapUtil.getSize(drawablePath)
                val viewWidth = width - paddingLeft - paddingRight
                val viewHeight = height - paddingTop - paddingBottom
                var destWidth: Float = 0f
                var destHeight: Float = 0f
                // Example: a 1000x2000 content area and a 3000x3000 image give 2000/3000 >
                // 1000/3000, so the image fits by height to 2000x2000 and overflows the width;
                // maxScale becomes 4000/2000 = 2.
                if (viewHeight.toFloat() / imageSize.h > viewWidth.toFloat() / imageSize.w) {
                    maxScale = 4000f / viewHeight
                    destWidth = imageSize.w / imageSize.h * viewHeight.toFloat()
                    destHeight = viewHeight.toFloat()
                } else {
                    maxScale = 4000f / viewWidth
                    destHeight = imageSize.h / imageSize.w * viewWidth.toFloat()
                    destWidth = viewWidth.toFloat()
                }

                // centerCrop at the override size makes one side match the view. Glide then calls
                // setImageDrawable on this view, which centers the overflowing side.
                Glide.with(context).load(drawablePath).apply(RequestOptions.overrideOf(destWidth.toInt(), destHeight.toInt()).centerCrop()).into(this@ImageSourceView)
            }
        }
    }

    // Center crop the picture.
    private fun centerCropImage() {
        // Assumes one drawable side already equals the matching view side and shifts the other
        // side back by half its overflow. Example: a 2000x2000 drawable in a 1000x2000 area has a
        // matching height, so offsetX = -(2000-1000)/2 = -500.
        val image = drawable
        if (image != null) {
            val viewWidth = width - paddingLeft - paddingRight
            val viewHeight = height - paddingTop - paddingBottom
            val drawableWidth = image.intrinsicWidth.toFloat()
            val drawableHeight = image.intrinsicHeight.toFloat()

            var offsetX = 0f
            var offsetY = 0f

            if (drawableHeight == viewHeight.toFloat()) {
                offsetX = -(drawableWidth - viewWidth.toFloat()) / 2
            } else {
                offsetY = -(drawableHeight - viewHeight.toFloat()) / 2
            }

            val matrix = imageMatrix
            // postTranslate adds to whatever translation the matrix already holds.
            matrix.postTranslate(offsetX, offsetY)
            imageMatrix = matrix
            invalidate()
        }
    }

    private val gestureController = GestureController()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Events reach the gesture detectors first, while the return value still comes from the
        // default handling.
        gestureController.handleTouchEvent(event)
        return super.onTouchEvent(event)
    }

    private val oneFingerGestureDetector = object : GestureDetector(1) {
        override fun onTap(ps: List<PointF>) {
        }

        override fun onLongTap(ps: List<PointF>) {
        }

        override fun onDoubleTap(ps: List<PointF>) {
        }

        // Moves the image by the first finger's displacement from fromPs to toPs.
        override fun onScroll(fromPs: MultiFingerPointFs, toPs: MultiFingerPointFs) {
            val fromP1 = fromPs.getPoint(0)
            val toP1 = toPs.getPoint(0)
            val dx = (toP1.x - fromP1.x).toDouble()
            val dy = (toP1.y - fromP1.y).toDouble()
            val matrix = imageMatrix
            matrix.postTranslate(dx.toFloat(), dy.toFloat())
            imageMatrix = matrix
            invalidate()
        }

        override fun onScrollDone(startPs: MultiFingerPointFs, endPs: MultiFingerPointFs) {
            // Once the finger lifts, edges that drifted inside protectRect are animated back.
            protectImageBounds()
        }
    }

    /**
     * Every drawable set on the view, including the one Glide delivers, is re-centered.
     */
    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        centerCropImage()
    }

    private val twoFingerGestureDetector = object : GestureDetector(2) {
        override fun onTap(ps: List<PointF>) {
        }

        override fun onLongTap(ps: List<PointF>) {
        }

        override fun onDoubleTap(ps: List<PointF>) {
        }

        // Kept from the last pinch step so onScrollDone can scale back around the same point.
        internal var scaleCenterX = 0f
        internal var scaleCenterY = 0f

        override fun onScroll(fromPs: MultiFingerPointFs, toPs: MultiFingerPointFs) {
            val values = FloatArray(9)
            val matrix = imageMatrix
            matrix.getValues(values)
            var scale = GestureHelper.getScaleRatio(fromPs, toPs)
            // A step that would pass maxScale is dropped rather than clamped. Example: current
            // scale 1.8 and ratio 1.2 give 2.16 > 2, so scale becomes 1 and nothing changes.
            if (values[Matrix.MSCALE_X] * scale > maxScale) scale = 1.0f

            val fromP1 = fromPs.getPoint(0)
            val fromP2 = fromPs.getPoint(1)
            scaleCenterX = (fromP1.x + fromP2.x) / 2
            scaleCenterY = (fromP1.y + fromP2.y) / 2
            // Scales about the midpoint of the two starting finger positions.
            matrix.postScale(scale, scale, scaleCenterX, scaleCenterY)
            imageMatrix = matrix
            invalidate()
        }

        override fun onScrollDone(startPs: MultiFingerPointFs, endPs: MultiFingerPointFs) {
            val bounds = bounds
            // Scaling back has to finish before the edge check, because the edges move while the
            // scale changes; this is why the check runs in onAnimationEnd.
            if (imageBounds.width() < bounds.width() || imageBounds.height() < bounds.height()) {
                val animatorChain = imageWidthHeightProtector(scaleCenterX, scaleCenterY)
                animatorChain.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animator: Animator?) {
                        protectImageBounds()
                    }

                    override fun onAnimationCancel(animator: Animator?) {
                    }

                    override fun onAnimationRepeat(animator: Animator?) {
                    }

                    override fun onAnimationStart(animator: Animator?) {
                    }
                })
                animatorChain.start()
            } else {
                protectImageBounds()
            }
        }
    }

    /**
     * This block sits after the gestureController and detector properties; Kotlin runs
     * initializers in textual order, so moving it earlier would register them before they are
     * assigned.
     */
    init {
        init()
    }

    internal fun protectImageBounds() {
        // For each edge, -1 means no correction and any other value means animate. Left and top
        // are corrected when the image edge lies right of or below protectRect's edge, and right
        // and bottom when it lies left of or above it.
        translateImage(if (imageBounds.left > protectRect.left) protectRect.left.toFloat() else -1.0f,
                if (imageBounds.top > protectRect.top) protectRect.top.toFloat() else -1.0f,
                if (imageBounds.right < protectRect.right) protectRect.right.toFloat() else -1.0f,
                if (imageBounds.bottom < protectRect.bottom) protectRect.bottom.toFloat() else -1.0f)
    }

    private fun translateImage(leftTrans: Float, topTrans: Float, rightTrans: Float, bottomTrans: Float) {
        // All needed edge animators run at the same time; if none is needed, an empty set is
        // started.
        val animatorSet = AnimatorSet()
        val animatorList = ArrayList<Animator>()
        if (leftTrans != -1f) {
            animatorList.add(imageLeftProtector())
        }
        if (topTrans != -1f) {
            animatorList.add(imageTopProtector())
        }
        if (rightTrans != -1f) {
            animatorList.add(imageRightProtector())
        }
        if (bottomTrans != -1f) {
            animatorList.add(imageBottomProtector())
        }
        animatorSet.playTogether(animatorList)
        animatorSet.start()
    }

    private fun imageLeftProtector(): ValueAnimator {
        // Each frame translates by the gap between the animated value and the current left edge,
        // so the movement follows the live position instead of a fixed offset.
        val protectVa = ValueAnimator.ofFloat(imageBounds.left, protectRect.left.toFloat())
        protectVa.addUpdateListener {
            val value = it.animatedValue as Float
            val matrix = imageMatrix
            matrix.postTranslate(value - imageBounds.left, 0.0f)
            imageMatrix = matrix
            invalidate()
        }
        return protectVa
    }

    private fun imageTopProtector(): ValueAnimator {
        val protectVa = ValueAnimator.ofFloat(imageBounds.top, protectRect.top.toFloat())
        protectVa.addUpdateListener {
            val value = it.animatedValue as Float
            val matrix = imageMatrix
            matrix.postTranslate(0.0f, value - imageBounds.top)
            imageMatrix = matrix
            invalidate()
        }
        return protectVa
    }

    private fun imageRightProtector(): ValueAnimator {
        // Animates MTRANS_X absolutely, from the current left edge to that edge shifted by diff.
        // Example: left -200, right 900 and protect right 1000 give MTRANS_X going from -200 to
        // -100.
        val diff = protectRect.right - imageBounds.right
        val protectVa = ValueAnimator.ofFloat(imageBounds.left, imageBounds.left + diff)
        protectVa.addUpdateListener {
            val value = it.animatedValue as Float
            val matrix = imageMatrix
            val values = FloatArray(9)
            matrix.getValues(values)
            values[Matrix.MTRANS_X] = value
            matrix.setValues(values)
            imageMatrix = matrix
            invalidate()
        }
        return protectVa
    }

    private fun imageBottomProtector(): ValueAnimator {
        val diff = protectRect.bottom - imageBounds.bottom
        // Same as the right protector, but vertical: MTRANS_Y moves by the gap between
        // protectRect.bottom and the image bottom.
        val protectVa = ValueAnimator.ofFloat(imageBounds.top, imageBounds.top + diff)
        protectVa.addUpdateListener {
            val value = it.animatedValue as Float
            val matrix = imageMatrix
            val values = FloatArray(9)
            matrix.getValues(values)
            values[Matrix.MTRANS_Y] = value
            matrix.setValues(values)
            imageMatrix = matrix
            invalidate()
        }
        return protectVa
    }

    internal fun imageWidthHeightProtector(centerX: Float, centerY: Float): ValueAnimator {
        val matrix = imageMatrix
        val values = FloatArray(9)
        matrix.getValues(values)

        // Animates from the current x scale to defaultScale.
        val protectVa = ValueAnimator.ofFloat(values[Matrix.MSCALE_X], defaultScale)
        protectVa.addUpdateListener {
            val newScale = it.animatedValue as Float
            val currentMatrix = imageMatrix
            val currentValues = FloatArray(9)
            currentMatrix.getValues(currentValues)
            // Converts the absolute target into a step relative to the current scale, so postScale
            // lands exactly on it. Example: current 0.5 and frame value 0.75 give a step of 1.5.
            val newScaleRelative = newScale / currentValues[Matrix.MSCALE_X]
            currentMatrix.postScale(newScaleRelative, newScaleRelative, centerX, centerY)
            imageMatrix = currentMatrix
            invalidate()
        }
        return protectVa
    }
}
