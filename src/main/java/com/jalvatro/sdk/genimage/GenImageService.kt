/*
 * Composes a page image on a background IntentService. A caller queues a GenImageTaskInfo through
 * genAlbumPage, and onHandleIntent then runs createFrame, drawGenImages and saveOutput in that
 * order. Each image is rotated and cropped, then resized into its padded rectangle on a white
 * four-channel canvas, and the canvas is written to the output path. A single progress counter is
 * sent to the caller's ResultReceiver after each step.
 */
package com.jalvatro.sdk.genimage

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.graphics.RectF
import android.os.Bundle
import android.os.Parcelable
import android.os.ResultReceiver
import com.jalvatro.sdk.commonutils.XTime
import com.jalvatro.sdk.opencv.OpenCVJNI
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.Scalar
import org.opencv.core.Size
import org.opencv.imgcodecs.Imgcodecs
import org.opencv.imgproc.Imgproc

/**
 * An [IntentService] subclass for gen EditPage images in a background thread.
 */
class GenImageService : IntentService("GenImageService") {

    /**
     * Holds the page canvas; createFrame sets it, then drawGenImages and saveOutput read it, so
     * createFrame must run first.
     */
    private lateinit var frame: Mat
    private var currentImage: Mat? = null
    private val mask = Mat()
    /**
     * Running percentage shared by all steps of a task: createFrame resets it to 0 and adds 5,
     * drawing adds per step, and saveOutput sets 100.
     */
    private var progress: Int = 0
    private var progressReceiver: ResultReceiver? = null
    internal val CREATE_FRAME = "create frame"
    internal val GEN_IMAGE = "gen image : "
    internal val HANDLE_PNG_FOR_TEXT = "handle the text png case"
    internal val SCALE_IMAGE = "scale the image"
    internal val PRINT_IMAGE = "print the image"
    internal val GEN_MASK_FOR_PNG = "gen mask for png"

    private fun addProgress(durr: Float, genImageTaskInfo: GenImageTaskInfo) {

        progress += durr.toInt()
        sendProgress(genImageTaskInfo.getId())
    }

    /**
     * Does nothing without a receiver; otherwise the bundle carries the current total and the task
     * id under RESULT_CODE_GEN_IMAGE.
     */
    private fun sendProgress(taskId: Int) {
        if (null != progressReceiver) {
            val resultData = Bundle()
            resultData.putInt(RC_EXTRA_PROGRESS, progress)
            resultData.putInt(RC_EXTRA_TASK_ID, taskId)
            progressReceiver!!.send(RESULT_CODE_GEN_IMAGE, resultData)
        }
    }

    private fun processTask(genImageTaskInfo: GenImageTaskInfo) {
        createFrame(genImageTaskInfo)
        drawGenImages(genImageTaskInfo)
        saveOutput(genImageTaskInfo)
    }

    private fun createFrame(genImageTaskInfo: GenImageTaskInfo?) {

        if (genImageTaskInfo == null || genImageTaskInfo.size == null || genImageTaskInfo.size.w == 0f || genImageTaskInfo.size.h == 0f) {
            return
        }

        progress = 0
        sendProgress(genImageTaskInfo.id)

        XTime.start(CREATE_FRAME)

        // Mat takes rows before columns, so height comes first; four 8-bit channels all set to 255
        // give an opaque white page.
        frame = Mat(genImageTaskInfo.size.h.toInt(), genImageTaskInfo.size.w.toInt(), CvType.CV_8UC4, Scalar.all(255.0))

        XTime.endAndLog(CREATE_FRAME)

        progress += 5

        sendProgress(genImageTaskInfo.id)

    }

    private fun saveOutput(genImageTaskInfo: GenImageTaskInfo?) {
        if (genImageTaskInfo == null || genImageTaskInfo.outputPath == null || genImageTaskInfo.outputPath.length == 0) {
            return
        }

        val filePath = genImageTaskInfo.outputPath
        Imgcodecs.imwrite(filePath, frame)

        // The running total is sent once more, then forced to 100, so a completed write ends at
        // 100.
        sendProgress(genImageTaskInfo.id)
        progress = 100
        sendProgress(genImageTaskInfo.id)
    }

    private fun drawGenImages(genImageTaskInfo: GenImageTaskInfo) {

        if (genImageTaskInfo.genImages.isEmpty()) {
            return
        }

        val rotatedImage = Mat()

        var smallImage: Mat
        var smallFrame: Mat
        var scaledImage: Mat

        // 90 / size is integer division before splitting over 8 steps, and addProgress truncates
        // each step. For 4 images, 90 / 4 = 22, then 22 / 8 = 2.75, so each step adds 2 and each
        // image adds 16, taking progress from 5 to 69. With 12 or more images every step adds 0.
        val progressPerImage = 90 / genImageTaskInfo.genImages.size / 8.0f


        for (genImage in genImageTaskInfo.genImages) {

            val dstBounds = genImage.dstBounds
            // srcBounds is the genImage's own RectF, so any crop chosen below is written back into
            // the task.
            var srcBounds = genImage.srcBounds

            // Padding insets the task's dstBounds in place on all four sides, so running the same
            // task again would inset it twice.
            dstBounds.left += genImageTaskInfo.paddingLeft
            dstBounds.top += genImageTaskInfo.paddingTop
            dstBounds.right -= genImageTaskInfo.paddingRight
            dstBounds.bottom -= genImageTaskInfo.paddingBottom

            XTime.start(GEN_IMAGE + genImage.path)

            // Flag -1 is IMREAD_UNCHANGED, which keeps an alpha channel when the file has one.
            currentImage = Imgcodecs.imread(genImage.path, -1)

            addProgress(progressPerImage, genImageTaskInfo)

            XTime.start(HANDLE_PNG_FOR_TEXT)

            OpenCVJNI.handlePngText(currentImage)

            XTime.endAndLog(HANDLE_PNG_FOR_TEXT)

            addProgress(progressPerImage, genImageTaskInfo)

            GenAlgorithm.rotateMat(currentImage!!, rotatedImage, genImage.rotate)

            addProgress(progressPerImage, genImageTaskInfo)

            XTime.start(SCALE_IMAGE)

            //从 src image 中提取图片

            if (srcBounds.isEmpty) { //入参如果为 empty，则需要执行默认的 crop 操作

                val targetSize = Size(dstBounds.width().toDouble(), dstBounds.height().toDouble())
                when (genImage.scaleType) {
                    // Values 0, 1 and 2 pick a crop for targetSize through the center, start or
                    // end helpers. Value 3 takes the whole rotated image, which the resize then
                    // stretches. Other values leave srcBounds empty.
                    0 -> srcBounds.set(OpenCVUtil.cvtRectF(GenAlgorithm.getCenterCropRect(rotatedImage.size(), targetSize)))
                    1 -> srcBounds.set(OpenCVUtil.cvtRectF(GenAlgorithm.getStartCropRect(rotatedImage.size(), targetSize)))
                    2 -> srcBounds.set(OpenCVUtil.cvtRectF(GenAlgorithm.getEndCropRect(rotatedImage.size(), targetSize)))
                    3 -> srcBounds.set(0f, 0f, rotatedImage.width().toFloat(), rotatedImage.height().toFloat())
                }
            }

            // Each out-of-range edge is reset on its own, e.g. for a 1000x800 image, (-10, 50,
            // 1200, 700) becomes (0, 50, 1000, 700).
            if (!RectF(0f, 0f, rotatedImage.width().toFloat(), rotatedImage.height().toFloat()).contains(srcBounds)) {
                if (srcBounds.left < 0 || srcBounds.left > rotatedImage.width())
                    srcBounds.left = 0f
                if (srcBounds.top < 0 || srcBounds.top > rotatedImage.height())
                    srcBounds.top = 0f
                if (srcBounds.right < 0 || srcBounds.right > rotatedImage.width())
                    srcBounds.right = rotatedImage.width().toFloat()
                if (srcBounds.bottom < 0 || srcBounds.bottom > rotatedImage.height())
                    srcBounds.bottom = rotatedImage.height().toFloat()
            }

            smallImage = rotatedImage.submat(OpenCVUtil.cvtRect(srcBounds))

            addProgress(progressPerImage, genImageTaskInfo)

            XTime.endAndLog(SCALE_IMAGE)

            // submat shares pixel data with its parent, so copying into smallFrame paints directly
            // onto frame.
            smallFrame = frame.submat(OpenCVUtil.cvtRect(dstBounds))

            addProgress(progressPerImage, genImageTaskInfo)

            try {
                // Resizes only when the sizes differ; otherwise scaledImage is the same Mat as
                // smallImage.
                if (smallFrame.size() != smallImage.size()) {
                    scaledImage = Mat()
                    Imgproc.resize(smallImage, scaledImage, smallFrame.size())
                } else {
                    scaledImage = smallImage
                }

                addProgress(progressPerImage, genImageTaskInfo)
            } catch (e: Exception) {
                e.printStackTrace()
                // A resize failure ends the loop, so the remaining images are skipped, but
                // saveOutput still writes the frame.
                break
            }

            XTime.start(PRINT_IMAGE)

            if (OpenCVUtil.isPng(currentImage)) {

                XTime.start(GEN_MASK_FOR_PNG)

                OpenCVJNI.getMaskByAlpha(scaledImage, mask)

                XTime.endAndLog(GEN_MASK_FOR_PNG)

                // A masked copyTo writes only the pixels where the mask, built from scaledImage's
                // alpha, is non-zero.
                scaledImage.copyTo(smallFrame, mask)
            } else {
                // Code 0 is COLOR_BGR2BGRA, which matches the frame's four channels, so copyTo
                // fills the frame window instead of reallocating smallFrame.
                Imgproc.cvtColor(scaledImage, scaledImage, 0)
                scaledImage.copyTo(smallFrame)
            }

            XTime.endAndLog(PRINT_IMAGE)

            addProgress(progressPerImage, genImageTaskInfo)

            // Frees this iteration's native buffers; frame is kept because it still holds the
            // page.
            OpenCVUtil.release(currentImage, mask, rotatedImage, smallImage, scaledImage)

            XTime.endAndLog(GEN_IMAGE + genImage.path)

            addProgress(progressPerImage, genImageTaskInfo)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Here frame is lateinit; it is released only if createFrame ran.
        if (::frame.isInitialized) {
            OpenCVUtil.release(frame)
        }
        OpenCVUtil.release(currentImage, mask)
    }

    /**
     * IntentService runs this on its worker thread, one queued intent at a time; a null intent
     * does nothing.
     */
    override fun onHandleIntent(intent: Intent?) {
        if (intent != null) {
            progressReceiver = intent.getParcelableExtra(EXTRA_TASK_PROGRESS)
            val genImageTaskInfo = intent.getParcelableExtra<Parcelable>(EXTRA_TASK_INFO) as GenImageTaskInfo
            processTask(genImageTaskInfo)
        }
    }

    companion object {
        private val TAG = GenImageService::class.java.simpleName
        private val ACTION_GEN_ALBUM_PAGE = GenImageService::class.java.name + ".ACTION_GEN_ALBUM_PAGE"
        private val EXTRA_TASK_INFO = GenImageService::class.java.name + ".ACTION_GEN_ALBUM_PAGE.EXTRA_TASK_INFO"
        private val EXTRA_TASK_PROGRESS = GenImageService::class.java.name + ".ACTION_GEN_ALBUM_PAGE.EXTRA_TASK_PROGRESS"
        val RESULT_CODE_GEN_IMAGE = 65535
        var RC_EXTRA_TASK_ID = GenImageService::class.java.name + ".RESULT.RC_EXTRA_TASK_ID"
        var RC_EXTRA_PROGRESS = GenImageService::class.java.name + ".RESULT.RC_EXTRA_PROGRESS"

        /**
         * Entry point for callers: it queues the task with its ResultReceiver, and the work runs
         * later on the service's thread.
         */
        fun genAlbumPage(context: Context, genImageTaskInfo: GenImageTaskInfo, progressHandler: ResultReceiver) {
            val intent = Intent(context, GenImageService::class.java)
            intent.action = ACTION_GEN_ALBUM_PAGE
            intent.putExtra(EXTRA_TASK_INFO, genImageTaskInfo)
            intent.putExtra(EXTRA_TASK_PROGRESS, progressHandler)
            context.startService(intent)
        }
    }
}
