/*
 * Renders the current album's cover and pages to JPEG files and uploads them one at a time to
 * Qiniu, saving each page's resulting URL back onto the album. onPreExecute reads the album and
 * shows a progress dialog, and doInBackground builds the render list and then blocks on a latch.
 * Uploading moves forward through callbacks: the render observer in update hands each finished
 * image to uploadFileToQiniu, and the uploader's complete callback advances atomicInteger and
 * calls uploadImageOneByOne again. Any first-pass failures are collected in failedList and retried
 * once in order through secondIndex. A failed retry cancels the task and finishes the host
 * Activity.
 */
package com.jalvatro.sdk.task

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.RectF
import android.os.AsyncTask
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import android.widget.Toast
import com.qiniu.android.http.ResponseInfo
import com.jalvatro.sdk.AlbumManager
import com.jalvatro.sdk.R
import com.jalvatro.sdk.SDKLogger
import com.jalvatro.sdk.JalvatroSDK
import com.jalvatro.sdk.commonutils.SizeF
import com.jalvatro.sdk.ext.isDebugMode
import com.jalvatro.sdk.genimage.GenImage
import com.jalvatro.sdk.genimage.GenImageService
import com.jalvatro.sdk.genimage.GenImageTaskInfo
import com.jalvatro.sdk.model.Album
import com.jalvatro.sdk.model.Label
import com.jalvatro.sdk.model.Page
import com.jalvatro.sdk.model.UploadBean
import com.jalvatro.sdk.order.ConvertAlbumToOpenCV
import com.jalvatro.sdk.render.OpenCVBackgroundImage
import com.jalvatro.sdk.render.OpenCVRender
import com.jalvatro.sdk.render.RenderImageResultHandler
import com.jalvatro.sdk.upload.Uploader
import com.jalvatro.sdk.upload.UploaderCallback
import com.jalvatro.sdk.upload.qiniu.OldQiNiuUploader
import com.jalvatro.sdk.upload.qiniu.config.Conf
import com.jalvatro.sdk.utils.Arith
import com.jalvatro.sdk.utils.Utils
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Observable
import java.util.Observer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger

/**
 * context must be an Activity, because the window flags and finish() are reached through a cast.
 * When isUpLoading is false, nothing is sent: progress is faked and target names are only logged.
 * isForPreviewAlbum selects whether previewPageUrl or printPageUrl is read and written.
 */
internal class PrintTask constructor(private val context: Context,
                                          private val isForPreviewAlbum: Boolean = false,
                                          private var bookPath:String? = null,
                                          private var isUpLoading:Boolean = true,
                                          private var uploadingDialogTitle:String = "",
                                          private var uploadingBasePath:String? = null,
                                          private var isShowProgress: Boolean = true,
                                          private var finishCallback: (() -> Unit)? = null,
                                          private var cancelCallback: (() -> Unit)? = null)
    : AsyncTask<Void, Int, String>(), Observer{

    private var album_id:String? = null
    private var pageList: ArrayList<Page>? = null
    /**
     * Set to the album's page count, and used as the latch count and as the denominator in the
     * dialog message.
     */
    private var maxCount: Int = 0
    /**
     * Last value passed to onProgressUpdate, used to keep the bar from dropping back for one
     * update.
     */
    private var preProgress: Int = 0
    private var progressDialog: ProgressDialog? = null
    /**
     * Index 0 is the rendered cover, and indexes 1 and up are the page images in album order. A
     * task id or upload index is a position in this list.
     */
    private var printImages: MutableList<OpenCVBackgroundImage>? = null

    private var coverFontPath:String? = null

    private lateinit var countDownLatch: CountDownLatch
    private lateinit var uploader: Uploader

    private val handler = Handler()
    /**
     * Shared by every target key this task builds, so all keys from one run carry the same time
     * prefix.
     */
    private var timeStamp = System.currentTimeMillis().toString()
    /**
     * Target keys in the order they were queued. complete() ignores keys not in this list, and
     * uploadSuccessUrl looks up a key by index here.
     */
    private val imageTargetNames = ArrayList<String>()
    /**
     * Starts at 1, so the dialog's first message reads "1 of maxCount" before anything finishes.
     */
    private var uploadCount = 1

    // set when a retried upload fails
    private var uploadFailed = false

    /**
     * First-pass failures, each holding the page index and the local file path, replayed in order
     * during the retry pass.
     */
    private val failedList = ArrayList<UploadBean>()

    private var isFirstUpload:Boolean = true

    /**
     * Position in failedList during the retry pass.
     */
    private val  secondIndex: AtomicInteger = AtomicInteger(0)
    /**
     * Position in printImages during the first pass, where a value equal to printImages.size
     * stands for the header cover.
     */
    private val  atomicInteger: AtomicInteger = AtomicInteger(0)

    override fun onPreExecute() {
        super.onPreExecute()
        (context as Activity).window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val album: Album? = AlbumManager.instance.currentAlbum
        // Throws if there is no current album, which this task requires.
        album_id = album!!.id
        pageList = album.pageList
        maxCount = album.pageList.size

        if (uploadingDialogTitle == "") {
           uploadingDialogTitle = context.getString(R.string.creating_photos)
        }

        // Must run before doInBackground, because the uploader has to exist before the first
        // upload is queued.
        setupUploader()

        if (isShowProgress){
            showDialog()
        }
    }

    private fun showDialog() {
        val album: Album? = AlbumManager.instance.currentAlbum
        maxCount = album!!.pageList.size
        progressDialog = ProgressDialog(context)
        progressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progressDialog!!.setTitle(uploadingDialogTitle)
        progressDialog!!.setMessage(context.getString(R.string.upload_finished, uploadCount, maxCount))

        progressDialog!!.max = 100
        progressDialog!!.isIndeterminate = false
        progressDialog!!.setProgressPercentFormat(null)
        progressDialog!!.setProgressNumberFormat("%1d%%")
        // The cancel button clears the URL on every page, so an interrupted run leaves nothing to
        // reuse, and then cancels the task and notifies the caller.
        progressDialog!!.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.cancel), DialogInterface.OnClickListener {
            _, _ ->
            if (!isCancelled) {
                val album: Album? = AlbumManager.instance.currentAlbum
                for (page in album!!.pageList) {
                    setPageUrl(page, "")
                }
                cancel(true)
                cancelCallback?.invoke()
            }
        })
        // With setCancelable(false), the back key cannot dismiss the dialog, so the positive
        // button is the only way to cancel.
        progressDialog!!.setCancelable(false)
        progressDialog!!.show()
    }

    private fun setPageUrl(page: Page, url: String) {
        if (isForPreviewAlbum) {
            page.previewPageUrl = url
        } else {
            page.printPageUrl = url
        }
    }

    private fun getPageUrl(page: Page): String {
        return if (isForPreviewAlbum) {
            page.previewPageUrl
        } else {
            page.printPageUrl
        }
    }

    private fun setupUploader() {
        uploader = Uploader(OldQiNiuUploader(), object : UploaderCallback {
            // Only keys this task queued are handled. In the first pass, atomicInteger is the page
            // index being uploaded. Once the chain has passed the header cover with failures
            // recorded, the retry pass starts over failedList.
            override fun complete(key: String, info: ResponseInfo, response: JSONObject) {
                if (imageTargetNames.contains(key)) {
                    if (isFirstUpload) {
                        if (info.isOK) {
                            updateProgress()
                            uploadSuccessUrl(atomicInteger.get())
                        } else {
                            uploadFailUrl(atomicInteger.get())
                            // The cover position equals printImages.size, so its retry path is the
                            // album's header cover. Any other index retries the rendered file,
                            // "<bookPath>/<index>.jpg".
                            var path = if (atomicInteger.get() == printImages!!.size) AlbumManager.instance.currentAlbum!!.headerCover else "$bookPath/${atomicInteger.get()}.jpg"
                            failedList.add(UploadBean(atomicInteger.get(), path))
                        }
                        // The retry pass starts once the header cover has completed and failures
                        // are recorded.
                        if (atomicInteger.incrementAndGet() > printImages!!.size && failedList.size != 0) {
                            isFirstUpload = false
                            uploadAgain()
                        } else {
                            uploadImageOneByOne()
                        }
                    }else{
                        if (info.isOK) {
                            updateProgress()
                            uploadSuccessUrl(failedList[secondIndex.get()].index)
                        } else {
                            // A single failed retry is final: the task is cancelled, the dialog is
                            // dismissed, and the host Activity is closed.
                            uploadFailed = true
                            val index = secondIndex.get()
                            if (failedList.size >= index + 1) {
                                uploadFailUrl(failedList[index].index)
                            }
                        }
                        secondIndex.incrementAndGet()

                        if (!uploadFailed) {
                            uploadAgain()
                        } else {
                            cancel(true)
                            failedList.clear()
                            if (isShowProgress){
                                progressDialog!!.dismiss()
                            }
                            (context as Activity).window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                            (context as Activity).finish()
                            Toast.makeText(context,R.string.upload_fail, Toast.LENGTH_SHORT).show()

                        }
                    }
                }
            }

            override fun progress(key: String, percent: Double) {
                // Converts the uploader's 0.0 to 1.0 fraction into a 0 to 100 value for the
                // dialog's progress bar.
                publishProgress((100 * percent).toInt())
            }
        })
    }

    /**
     * Queues the next entry of failedList, if any remain. Each completion re-enters through
     * complete(), which moves secondIndex forward.
     */
    private fun uploadAgain() {

            if (secondIndex.get() < failedList.size) {
                val bean = failedList[secondIndex.get()]
                uploadFileToQiniu(bean.path, bean.index)

                if (!isUpLoading) {
                    Log.d(TAG, "uploadAgain: " + bean.path)
                }
            }

    }

    override fun doInBackground(vararg params: Void): String? {
        // publishProgress here resets the bar to 0 before any rendering starts.
        publishProgress(0)
        if (this.bookPath == null) {
            this.bookPath = makeBookDir()
        }
        val bookPathDir = File(this.bookPath?:"")
        if (!bookPathDir.exists()) {
            bookPathDir.mkdirs()
        }
        val album: Album? = AlbumManager.instance.currentAlbum
        val coverPage = album!!.pageList[0]

        for (cs in coverPage.slots) {
            val slotContent = cs.content
            if (slotContent is Label) {
                val labelContent = slotContent

                val height = coverPage.size.height
                val coverPrintHeight = album.printInfo?.coverPrintSize?.height
                // The cover label font is scaled from page units to print units. For example, with
                // a page height of 1000 and a print height of 2000, the ratio is 0.5, so the
                // default size of 4500 becomes 9000.
                val coverScaleRatio = Arith.div(height, coverPrintHeight!!.toDouble()).toDouble()
                val labelSize = Arith.div((if (labelContent.fontSize == 0) 4500 else labelContent.fontSize).toDouble(), coverScaleRatio).toDouble()
                coverFontPath = generateLabelBitmap(this.bookPath!!, labelContent, labelSize)
                // update page label font path
                labelContent.imagePath = coverFontPath;

            }
        }

        // The cover is placed before the pages, which makes index 0 mean the cover everywhere in
        // this class.
        val openCVCoverImage = ConvertAlbumToOpenCV.convertAlbumToCoverOpenCVImage(context, album)
        val openCVImages = ConvertAlbumToOpenCV.convertAlbumToOpenCVImageList(context, album)
        this.printImages = ArrayList()
        this.printImages!!.add(openCVCoverImage!!)
        this.printImages!!.addAll(openCVImages)

        // The latch counts down once per updateProgress call, and maxCount is set in
        // onPreExecute from the page count.
        countDownLatch = CountDownLatch(maxCount)
        uploadImageOneByOne()
        try {
            countDownLatch.await()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        // Local renders and the label image are removed only after a real upload and only outside
        // debug mode.
        if (isUpLoading && (!isDebugMode())) {
            Utils.deleteFile(this.bookPath)
            Utils.deleteFile(coverFontPath)
        }
        return bookPath
    }

    /**
     * Uploads the header cover under upload index maxCount - 1. Nothing is queued if the album has
     * no header cover.
     */
    private fun uploadCoverImage() {
        val album: Album? = AlbumManager.instance.currentAlbum
        val headerCover = album!!.headerCover
        if (headerCover == null) {
            SDKLogger.w("cover is not exists...")
        } else {
            SDKLogger.i("uploadOneFileToQiNiu cover " + headerCover + " -> " + (this.maxCount - 1))
            uploadFileToQiniu(headerCover, this.maxCount - 1)
        }
    }

    /**
     * Moves the chain forward by one step. A position below printImages.size either renders an
     * image or reuses its cached URL, and printImages.size means the header cover. Beyond that, or
     * after cancellation, the method stops.
     */
    private fun uploadImageOneByOne() {
        if (!isCancelled) {
            val index = atomicInteger.get()
            SDKLogger.i("addUploadTask one by one : " + index + " of " + this.printImages!!.size)
            if (index <= this.printImages!!.size) {
                if (index == this.printImages!!.size) {
                    uploadCoverImage()
                } else if (!isUpLoading || isModified(index)) {
                    generatePrintImage(index)
                } else {
                    loadUrlFromCache(index)
                    updateProgress()
                    atomicInteger.incrementAndGet()
                    uploadImageOneByOne()
                }
            }
        }
    }

    private fun generatePrintImage(index: Int) {
        SDKLogger.i("generatePrintImage " + index)
        val openCVImage = printImages!![index]
        openCVImage.outputPath = bookPath + "/" + index + ".jpg"
        // The observer must be registered before rendering starts so that update() receives this
        // index reaching 100.
        RenderImageResultHandler.instance.observerTaskProgress(index, this@PrintTask)
        OpenCVRender.genImage(context, openCVImage, index)
    }

    /**
     * Builds the folder "<externalCacheDir>/<yyyyMMdd>/print/<album_id>". The second step uses
     * mkdirs, so missing parents are created there too.
     */
    private fun makeBookDir(): String {
        val date = SimpleDateFormat("yyyyMMdd").format(Date(System.currentTimeMillis()))
        var folder = File(context.externalCacheDir, "$date/print")
        if (!folder.exists()) {
            folder.mkdir()
        }

        folder = File(folder, "" + album_id)
        if (!folder.exists()) {
            folder.mkdirs()
        }

        return folder.path
    }

    private fun isModified(index: Int): Boolean {
        return TextUtils.isEmpty(getPageUrl(pageList!![index]))
    }

    /**
     * Joins DOMAIN_URL with the queued key at this index, stores it on the page, and persists the
     * album at once.
     */
    private fun uploadSuccessUrl(index: Int) {
        val url = DOMAIN_URL + imageTargetNames[index]
        val page = pageList!![index]
        setPageUrl(page, url)
        AlbumManager.instance.saveCurrentAlbum()
    }

    private fun uploadFailUrl(index: Int) {
        val page = pageList!![index]
        setPageUrl(page, "")
        AlbumManager.instance.saveCurrentAlbum()
    }

    private fun uploadFileToQiniu(uploadFile: String, index: Int) {
        val targetAlbumFile:String
        // Without a base path, the key comes from Conf. With one, a base path of "a", timestamp
        // "123" and index 4 give "a/123_4.jpg".
        if (uploadingBasePath == null) {
            targetAlbumFile = Conf.getUploadFileName(ALBUM_NAME, timeStamp, index)
        } else {
            val targetFileName = String.format("/%s_%s", timeStamp, index.toString()) + ".jpg"
            targetAlbumFile = uploadingBasePath + targetFileName
        }

        if (isUpLoading) {
            uploader.addFileToUploadList(uploadFile, targetAlbumFile)
        } else {
            // In non-uploading mode, success is simulated and the chain is advanced right away
            // instead of waiting for complete().
            updateProgress()
            atomicInteger.incrementAndGet()
            uploadImageOneByOne()
            Log.d(TAG, "addUploadTask -> target:" + targetAlbumFile + " file:" + uploadFile)
        }
        // The key is appended even in simulated mode, keeping indexes in imageTargetNames in line
        // with upload order.
        imageTargetNames.add(targetAlbumFile)
    }

    private fun loadUrlFromCache(index: Int) {
        val pageUrl = getPageUrl(pageList!![index])
        // Recovers the stored key by removing the DOMAIN_URL prefix, so the URL is assumed to have
        // been built by uploadSuccessUrl.
        val targetFileName = pageUrl.substring(DOMAIN_URL.length)
        if (!isUpLoading) {
            Log.d(TAG, "fake addUploadTask -> $index target:$targetFileName")
        }
        imageTargetNames.add(targetFileName)
    }

    override fun onProgressUpdate(vararg values: Int?) {
        if (values.isNotEmpty() && isShowProgress) {
            val currentProgress = values[0]!!
            // Shows the larger of the new and previous values, which hides a single drop. For
            // example, 100 followed by 5 still shows 100, but a following 10 shows 10, because
            // preProgress was then 5.
            progressDialog!!.progress = if (currentProgress > preProgress) currentProgress else preProgress
            preProgress = currentProgress
        }
    }

    override fun onPostExecute(key: String) {
        if (isShowProgress){
            progressDialog!!.dismiss()
        }
        (context as Activity).window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (!isCancelled) {
            finishCallback?.invoke()
        }
    }

    /**
     * Counts one finished item. It runs on uploader or render threads, so the dialog message is
     * updated through the handler, and the count is capped at maxCount. For example, with maxCount
     * 10, an uploadCount of 11 shows "10 of 10".
     */
    private fun updateProgress() {
        uploadCount++
        if (isShowProgress){
            handler.post {
                progressDialog!!.setMessage(context.getString(R.string.upload_finished, if (uploadCount > maxCount) maxCount else uploadCount, maxCount))
            }
        }

        publishProgress(100)
        // Each call releases one latch count, and doInBackground returns after maxCount calls.
        countDownLatch.countDown()
    }

    /**
     * generate label image
     */
    private fun generateLabelBitmap(bookPath: String, label: Label, textSize: Double): String? {

        val text = label.text
        val labelBitmap = Utils.textToBitmap(text, textSize, Color.BLACK)
        var labelImagePath: String? = null
        if (labelBitmap != null) {
            // The file name is the MD5 of the text, so identical label text overwrites the same
            // PNG in bookPath. If the save fails, the path is still returned.
            labelImagePath = "$bookPath/" + Utils.md5(text) + ".png"
            try {
                Utils.saveBitmap(labelImagePath, labelBitmap)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return labelImagePath
    }

    companion object {
        internal val DOMAIN_URL = "http://images.example/"
        /**
         * Set once when the class loads, so every task in the process shares this value.
         */
        internal val ALBUM_NAME = System.currentTimeMillis()
        private val TAG = "PrintTask"
    }

    /**
     * Reacts only when a render reaches 100, then uploads that image under its task id.
     */
    override fun update(observable: Observable, data: Any?) {
        val progress = observable as RenderImageResultHandler.GenImageTaskProgress
        if (progress.progress == 100) {
            val taskId = progress.taskId
            val openCVImage = printImages!![taskId]
            if (taskId == 0) {
                val album = AlbumManager.instance.currentAlbum
                // A customized wrapper cover is applied to the cover image by rendering it again
                // inside the wrapper image.
                if (album!!.isCustomizedWrapperCover) {
                    SDKLogger.d("handle customized wrapper cover for " + taskId)
                    val customizedCover = album.templateType!!.templateCustomizedCover
                    val wrapperImagePath = (Environment.getExternalStorageDirectory().path + "/Android/data/" +
                            context.packageName + "/Jalvatro/Template/" +
                            album.templateId + "/" + customizedCover.wrapperImage)
                    // The canvas grows by the wrapper width on every side. For example, a 1000x800
                    // cover with a wrapper width of 50 becomes 1100x900, and the cover is drawn
                    // into (50, 50, 1050, 850).
                    val wrapperWidth = openCVImage.size.width.toFloat() + customizedCover.wrapperWidth * 2
                    val wrapperHeight = openCVImage.size.height.toFloat() + customizedCover.wrapperWidth * 2
                    val padding = RectF()
                    padding.left = customizedCover.wrapperWidth.toFloat()
                    padding.top = customizedCover.wrapperWidth.toFloat()
                    padding.right = wrapperWidth - customizedCover.wrapperWidth
                    padding.bottom = wrapperHeight - customizedCover.wrapperWidth
                    RenderImageResultHandler.instance.observerTaskProgress(taskId, this@PrintTask)

                    val genImageTaskInfo = GenImageTaskInfo.Builder.create(taskId, SizeF(wrapperWidth, wrapperHeight), openCVImage.outputPath)
                            .addImage(GenImage.create(wrapperImagePath).renderTo(RectF(0f, 0f, wrapperWidth, wrapperHeight)))
                            .addImage(GenImage.create(openCVImage.outputPath).renderTo(padding))
                            .build()
                    // The composite is written back to the cover's own outputPath, so that file is
                    // what gets uploaded later.
                    GenImageService.genAlbumPage(context, genImageTaskInfo, RenderImageResultHandler.instance)

                    // Clearing the customized cover means that when task 0 reaches 100 again, it
                    // skips this branch and goes on to upload.
                    album.templateType!!.templateCustomizedCover = null
                    return
                }
            }

            SDKLogger.v("addUploadTask " + taskId + " : " + openCVImage.outputPath)
            uploadFileToQiniu(openCVImage.outputPath, taskId)
        }
    }
}
