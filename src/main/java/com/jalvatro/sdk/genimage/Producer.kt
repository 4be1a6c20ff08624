/*
 * Composites one page into an image file: it allocates a white four-channel frame of the page
 * size, draws each text and image entry onto it in list order, then writes the frame to the output
 * path. The companion entry point runs those three steps in that order, because drawing and
 * writing both use the frame that createFrame allocates. Progress flows through a LiveData of
 * integer percents. Its observer copies each value into the progress field, which image drawing
 * adds its per-step share to, and passes the caller a 0..1 fraction.
 */
package com.jalvatro.sdk.genimage

import android.arch.lifecycle.MutableLiveData
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint

import com.jalvatro.sdk.commonutils.BitmapUtil
import com.jalvatro.sdk.commonutils.ensureParentDir
import com.jalvatro.sdk.genimage.OpenCVUtil.cvtRect
import com.jalvatro.sdk.genimage.OpenCVUtil.cvtRectF
import com.jalvatro.sdk.genimage.OpenCVUtil.isPng
import com.jalvatro.sdk.genimage.OpenCVUtil.release
import com.jalvatro.sdk.opencv.OpenCVJNI

import java.io.File

import kotlin.math.roundToInt

import org.opencv.android.Utils
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.MatOfInt
import org.opencv.core.Scalar
import org.opencv.core.Size
import org.opencv.imgcodecs.Imgcodecs
import org.opencv.imgproc.Imgproc

import timber.log.Timber

internal class Producer {

    companion object {
        fun produce(producePage: ProducePage, progress: ((Float) -> Unit)? = null) {
            val producer = Producer()
            // LiveData delivers postValue results on the main thread, and values posted before a
            // delivery runs collapse to the latest one, so the callback may not see every step.
            producer.progressData.observeForever {
                if (it != null) {
                    producer.progress = it
                    progress?.invoke(it / 100f)
                }
            }
            Timber.w("--------------------------------------")
            Timber.d("START ${producePage.outputPath}")
            producer.createFrame(producePage)
            producer.printAllImagesOnFrame(producePage)
            producer.writeOutTheFrame(producePage)
            Timber.d("END output exists: ${File(producePage.outputPath).exists()}")
            Timber.w("--------------------------------------")
        }
    }

    /**
     * Page canvas with rows equal to the page height and columns equal to the page width, 8-bit
     * RGBA; it is assigned only when the page size is non-empty.
     */
    private lateinit var frame: Mat
    /**
     * Decoded source of the image currently being drawn, kept as a field so its format can be
     * checked after resizing.
     */
    private var image: Mat? = null
    internal var progress: Int = 0
    private val progressData = MutableLiveData<Int>()
    /**
     * A single mask Mat reused for every image that takes the alpha-masked copy path.
     */
    private val mask = Mat()

    private fun createFrame(producePage: ProducePage) {
        // Scalar.all(255.0) fills all four channels, so the page starts opaque white; with an
        // empty size no frame is created and no progress is posted.
        if (!producePage.size.isEmpty()) {
            progressData.postValue(0)
            Timber.d("frame: ${producePage.size.w}x${producePage.size.h}")
            frame = Mat(
                producePage.size.h.toInt(),
                producePage.size.w.toInt(),
                CvType.CV_8UC4,
                Scalar.all(255.0)
            )
        }
    }

    /**
     * imwrite picks the encoder from the path extension, so the JPEG quality of 100 only applies
     * to JPEG outputs; a null or empty path writes nothing and never reports 100.
     */
    private fun writeOutTheFrame(producePage: ProducePage) {
        producePage.outputPath?.let {
            if (it.isNotEmpty()) {
                File(it).ensureParentDir()
                val moi = MatOfInt()
                moi.fromArray(Imgcodecs.IMWRITE_JPEG_QUALITY, 100)
                Imgcodecs.imwrite(it, frame, moi)
                progressData.postValue(100)
            }
        }
    }

    private fun printAllImagesOnFrame(producePage: ProducePage) {
        if (producePage.genThings.isEmpty()) {
            return
        }
        // Entries are drawn in list order, so later ones paint over earlier ones where they
        // overlap; entries that are neither images nor text are ignored.
        for (produceThing in producePage.genThings) {
            if (produceThing is ProduceImage) {
                if (!produceThing.dstBounds.isEmpty) {
                    produceImage(producePage, produceThing)
                } else {
                    Timber.e("skip image. cause the dst bounds is empty")
                }
            } else if (produceThing is ProduceText) {
                produceText(produceThing)
            }
        }
    }

    /**
     * Draws each line of the text as its own bitmap, stacked downward from the target's top edge
     * and aligned horizontally inside the target.
     */
    private fun produceText(produceText: ProduceText) {
        val texts = produceText.text.lines()
        val paint = TextPaint().apply {
            textSize = produceText.textSize
            color = produceText.textColor
            typeface = Typeface.SANS_SERIF
        }
        // height is the y offset of the next line from target.top; maxHeight is the tallest line
        // seen so far and is the step for every advance. Example: lines "a" (20 px tall), "", "b"
        // (30 px) land at y 0 and 40, and height ends at 70.
        var height = 0
        var maxHeight = height
        texts.forEach {
            Timber.d("produce text: $it")
            // A blank line only advances by maxHeight, so blank lines before any text advance by
            // 0.
            if (it.isEmpty()) {
                height += maxHeight
                return@forEach
            }
            val bitmap = BitmapUtil.textToBitmap(it, paint, paint.measureText(it).roundToInt())
            val textMat = Mat(bitmap.width, bitmap.height, CvType.CV_8UC4)
            maxHeight = maxOf(maxHeight, bitmap.height)
            Utils.bitmapToMat(bitmap, textMat)
            OpenCVJNI.handlePngText(textMat)
            val textRect = org.opencv.core.Rect()
            // Example: target left 100, width 300, line bitmap 100 wide gives x 100 for Start, 300
            // for End and 200 for Center.
            textRect.x = (produceText.target.left + when(produceText.alignment) {
                TextAlignment.Start -> 0f
                TextAlignment.End -> produceText.target.width() - bitmap.width.toFloat()
                TextAlignment.Center -> (produceText.target.width() - bitmap.width) * 0.5f
            }).roundToInt()
            textRect.y = (produceText.target.top + height).roundToInt()
            textRect.width = bitmap.width
            textRect.height = bitmap.height
            // submat is a view into frame, so copying into it draws on the page; the line's
            // rectangle must lie inside the frame or submat fails.
            textMat.copyTo(frame.submat(textRect))
            height += maxHeight
        }
    }

    /**
     * Shrinks the destination by the page padding and clamps it to the frame, loads and rotates
     * the source, picks or clamps the crop, resizes it to the destination and copies it in.
     */
    private fun produceImage(producePage: ProducePage, produceImage: ProduceImage) {
        Timber.d("produce image: $produceImage")
        val rotatedMat = Mat()
        // Shares 90 percent among all entries at 8 steps per image; 90 / size is integer division
        // first. Example: 3 entries give 90 / 3 = 30, then 30 / 8f = 3.75, truncated to 3 per
        // step.
        val splitProgress = (90 / producePage.genThings.size / 8f).toInt()
        // dstBounds and srcBounds are mutable RectF objects used by reference, so the padding,
        // clamping and scale adjustments below change the entry's own rectangles.
        val targetBounds = produceImage.dstBounds
        // resize the target rect(with page padding)
        targetBounds.left += producePage.paddingLeft
        targetBounds.top += producePage.paddingTop
        targetBounds.right -= producePage.paddingRight
        targetBounds.bottom -= producePage.paddingBottom
        if (targetBounds.left < 0f) {
            Timber.w("correct the destination left from ${targetBounds.left} -> 0")
            targetBounds.left = 0f
        }
        if (targetBounds.top < 0f) {
            Timber.w("correct the destination top from ${targetBounds.top} -> 0")
            targetBounds.top = 0f
        }
        if (targetBounds.right > frame.width()) {
            Timber.w("correct the destination right from ${targetBounds.right} -> ${frame.width()}")
            targetBounds.right = frame.width().toFloat()
        }
        if (targetBounds.bottom > frame.height()) {
            Timber.w("correct the destination bottom from ${targetBounds.bottom} -> ${frame.height()}")
            targetBounds.bottom = frame.height().toFloat()
        }
        val sourceBounds = produceImage.srcBounds
        // IMREAD_UNCHANGED keeps the file's channel count, including any alpha channel.
        image = Imgcodecs.imread(produceImage.path, Imgcodecs.IMREAD_UNCHANGED)
        progressData.postValue(progress + splitProgress)
        OpenCVJNI.handlePngText(image!!)
        progressData.postValue(progress + splitProgress)
        ProduceAlgorithm.rotateMat(image!!, rotatedMat, produceImage.rotate)
        progressData.postValue(progress + splitProgress)
        val rotatedMatRect = RectF(0f, 0f, rotatedMat.width().toFloat(), rotatedMat.height().toFloat())
        // An empty source rectangle means the crop is derived from scaleType; a non-empty one is
        // used as given, subject to the clamping below.
        if (sourceBounds.isEmpty) {
            // Auto: determine the crop rectangle
            val dstSize = Size(targetBounds.width().toDouble(), targetBounds.height().toDouble())
            when (produceImage.scaleType) {
                0 -> {
                    Timber.d("scale: center crop")
                    sourceBounds.set(cvtRectF(ProduceAlgorithm.getCenterCropRect(rotatedMat.size(), dstSize)))
                }
                // Uses the whole image and keeps the target's left, top and height, setting its
                // width to preserve the image aspect. Example: a 400x200 image in a 100 px tall
                // target gives scale 0.5 and width 200.
                1 -> {
                    Timber.d("scale: fit start")
                    sourceBounds.set(0f, 0f, rotatedMat.width().toFloat(), rotatedMat.height().toFloat())
                    val scale = targetBounds.height() / sourceBounds.height()
                    targetBounds.right = targetBounds.left + sourceBounds.width() * scale
                }
                2 -> {
                    Timber.d("scale: fit end")
                    sourceBounds.set(cvtRectF(ProduceAlgorithm.getEndCropRect(rotatedMat.size(), dstSize)))
                }
                // Fits the whole image inside the target: a relatively wider image keeps the
                // target width and gets a centered height, otherwise it keeps the height and gets
                // a centered width. Example: 400x200 into 300x300 gives ratios 2 and 1, fitted
                // height 300 / 400 * 200 = 150, so top moves down 75 and bottom is top + 150.
                3 -> {
                    Timber.d("scale: center inside")
                    sourceBounds.set(0f, 0f, rotatedMat.width().toFloat(), rotatedMat.height().toFloat())
                    val targetAspectRatio = targetBounds.width() / targetBounds.height()
                    val fittedAspectRatio = sourceBounds.width() / sourceBounds.height()
                    if (fittedAspectRatio > targetAspectRatio) {
                        val fittedHeight = targetBounds.width() / sourceBounds.width() * sourceBounds.height()
                        targetBounds.top += (targetBounds.height() - fittedHeight) * 0.5f
                        targetBounds.bottom = targetBounds.top + fittedHeight
                    } else {
                        val fittedWidth = targetBounds.height() / sourceBounds.height() * sourceBounds.width()
                        targetBounds.left += (targetBounds.width() - fittedWidth) * 0.5f
                        targetBounds.right = targetBounds.left + fittedWidth
                    }
                }
                // Whole image with the target unchanged, so the resize below stretches it when the
                // aspects differ.
                4 -> {
                    Timber.d("scale: none, use whole image")
                    sourceBounds.set(0f, 0f, rotatedMat.width().toFloat(), rotatedMat.height().toFloat())
                }
            }
        } else {
            Timber.d("crop $sourceBounds from image: $rotatedMatRect")
        }
        // Each edge outside the rotated image is reset to that image's edge on its own. Example:
        // on a 400 px wide image, right 500 becomes 400 while an in-range left is kept.
        if (!rotatedMatRect.contains(sourceBounds)) {
            if (sourceBounds.left < 0 || sourceBounds.left > rotatedMat.width()) {
                sourceBounds.left = 0f
            }
            if (sourceBounds.top < 0 || sourceBounds.top > rotatedMat.height()) {
                sourceBounds.top = 0f
            }
            if (sourceBounds.right < 0 || sourceBounds.right > rotatedMat.width()) {
                sourceBounds.right = rotatedMat.width().toFloat()
            }
            if (sourceBounds.bottom < 0 || sourceBounds.bottom > rotatedMat.height()) {
                sourceBounds.bottom = rotatedMat.height().toFloat()
            }
        }
        // Both submats are views, so writing into targetMat draws directly on the frame.
        val sourceMat = rotatedMat.submat(cvtRect(sourceBounds))
        progressData.postValue(progress + splitProgress)
        val targetMat = frame.submat(cvtRect(targetBounds))
        progressData.postValue(progress + splitProgress)
        // Resizing to the target's size makes the copy dimensions match; any exception here skips
        // this image, leaving the frame untouched by it.
        val adjustedMat = try {
            (if (targetMat.size() != sourceMat.size()) {
                Mat().also {
                    Imgproc.resize(
                        sourceMat,
                        it,
                        targetMat.size()
                    )
                }
            } else {
                sourceMat
            }).also {
                progressData.postValue(progress + splitProgress)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e("target bounds and source bounds are not same")
            return
        }
        Timber.d("copy source(${sourceBounds}) -> dest($targetBounds)")
        // isPng checks the loaded image, not adjustedMat; that path copies only the pixels
        // selected by the mask built from adjustedMat.
        if (isPng(image)) {
            OpenCVJNI.getMaskByAlpha(adjustedMat, mask)
            adjustedMat.copyTo(targetMat, mask)
        } else {
            // Converting 3- or 1-channel data to four channels matches the frame's CV_8UC4 type;
            // copyTo into a destination of another type or size would reallocate targetMat instead
            // of writing into the frame.
            when (adjustedMat.channels()) {
                3 -> Imgproc.cvtColor(adjustedMat, adjustedMat, Imgproc.COLOR_RGB2RGBA)
                1 -> Imgproc.cvtColor(adjustedMat, adjustedMat, Imgproc.COLOR_GRAY2RGBA)
            }
            adjustedMat.copyTo(targetMat)
        }
        progressData.postValue(progress + splitProgress)
        release(image, mask, rotatedMat, sourceMat, adjustedMat)
        progressData.postValue(progress + splitProgress)
    }

}
