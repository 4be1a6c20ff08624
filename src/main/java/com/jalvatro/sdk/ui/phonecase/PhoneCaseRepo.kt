/*
 * Sets up and renders a phone case print job. createPhoneCase looks up the product, inserts a
 * PhoneCase record and resolves three Image records (the user's photo, the produced print file and
 * a thumbnail), giving each a server path if it has none. produce then saves the thumbnail and
 * renders the cropped, EXIF-rotated photo onto one page sized from the product dimensions, posting
 * progress to the task. All of this shared state lives in lateinit fields, so createPhoneCase must
 * run first, or produce and getUploadImages throw on first access.
 */
package com.jalvatro.sdk.ui.phonecase

import android.graphics.Bitmap
import android.graphics.RectF

import com.jalvatro.sdk.TBApplication
import com.jalvatro.sdk.commonutils.BitmapUtil
import com.jalvatro.sdk.commonutils.ensureParentDir
import com.jalvatro.sdk.commonutils.MD5
import com.jalvatro.sdk.commonutils.SizeF
import com.jalvatro.sdk.commonutils.ext.asPattern
import com.jalvatro.sdk.data.room.dao.ImageDAO
import com.jalvatro.sdk.data.room.dao.PhoneCaseDAO
import com.jalvatro.sdk.data.room.dao.ServerDAO
import com.jalvatro.sdk.data.room.entity.Image
import com.jalvatro.sdk.data.room.entity.PhoneCase
import com.jalvatro.sdk.data.room.entity.server.ServerProduct
import com.jalvatro.sdk.genimage.ProduceImage
import com.jalvatro.sdk.genimage.ProducePage
import com.jalvatro.sdk.genimage.Producer
import com.jalvatro.sdk.job.JobException
import com.jalvatro.sdk.job.Task

import java.io.File
import java.util.Date
import java.util.UUID

class PhoneCaseRepo constructor(private val tbApplication: TBApplication,
                                private val phoneCaseDAO: PhoneCaseDAO,
                                private val serverDAO: ServerDAO,
                                private val imageDAO: ImageDAO
) {
    lateinit var phoneCase: PhoneCase
    lateinit var product: ServerProduct

    private lateinit var printInfo: PhoneCasePrintInfo

    lateinit var baseSavePath: String
    lateinit var localImage: Image
    lateinit var produceImage: Image
    lateinit var thumbnailImage: Image

    fun createPhoneCase(variantId: Long, photo: String) {
        // A missing variant throws JobException before any record is written.
        product = serverDAO.getProduct(variantId) ?: throw JobException("invalid product $variantId")

        printInfo = PhoneCasePrintInfo(product.width, product.height, product.depth)

        // create phone case record
        val phoneCase = PhoneCase(-1, -1, -1, variantId)
        // The insert returns the new row id, which baseSavePath uses, so this must happen before
        // any path is built.
        phoneCase.id = phoneCaseDAO.addPhoneCase(phoneCase)

        // path save to server
        baseSavePath = "${asPattern(Date(), "yyyy-MM-dd")}/PhoneCase/${phoneCase.id}"

        // Images are looked up by local path, and an existing server path is kept, so repeated
        // calls do not reassign it.
        localImage = imageDAO.getImage(photo)
        if (localImage.serverPath.isEmpty()) {
            localImage.serverPath = getUserImagePath(photo)
            imageDAO.update(localImage)
        }
        // The local output path mirrors baseSavePath under the external cache dir, so each phone
        // case id gets its own folder.
        produceImage = imageDAO.getImage("${tbApplication.externalCacheDir}/${baseSavePath}/phonecase.jpg")
        if (produceImage.serverPath.isEmpty()) {
            produceImage.serverPath = getPrintPath()
            imageDAO.update(produceImage)
        }
        thumbnailImage = imageDAO.getImage("${tbApplication.externalCacheDir}/${baseSavePath}/thumbnail.jpg")
        if (thumbnailImage.serverPath.isEmpty()) {
            thumbnailImage.serverPath = getPrintPath()
            imageDAO.update(thumbnailImage)
        }

        // save phone case
        phoneCase.localImageId = localImage.id
        phoneCase.produceImageId = produceImage.id
        phoneCase.thumbnailImageId = thumbnailImage.id
        phoneCaseDAO.updatePhoneCase(phoneCase)

        // The field is assigned only after all three image ids are stored on the record.
        this.phoneCase = phoneCase
    }

    /**
     * cropBounds is applied to the source photo before it is scaled into the page, and the
     * thumbnail is written to disk before rendering starts.
     */
    fun produce(task: Task<*>, thumbnail: Bitmap, cropBounds: RectF) {
        // Prepare
        File(produceImage.originPath).ensureParentDir()
        BitmapUtil.saveBitmap(thumbnailImage.originPath, thumbnail)

        // Create the cover page and add the image into the page.
        val page =
            ProducePage.Builder.create(
                0,
                SizeF(
                    printInfo.stdPagePrintW,
                    printInfo.stdPagePrintH
                ),
                produceImage.originPath
            ).build()

        // Both the page and the image bounds span the full standard print size, so the photo fills
        // the whole page.
        val coverPageBounds = RectF(
            0f,
            0f,
            printInfo.stdPagePrintW,
            printInfo.stdPagePrintH
        )
        // The photo is cropped first, and the EXIF rotation is applied to the result below.
        val image = ProduceImage.create(localImage.originPath).crop(cropBounds).renderTo(coverPageBounds)
        page.add(
            image.rotate(BitmapUtil.getEXIFRotation(localImage.originPath))
                .scaleType(ProduceImage.NONE)
        )

        // Generate the image
        Producer.produce(page){
            // Each progress value from the producer is forwarded to the task.
            task.postProgress(it)
        }
    }

    /**
     * The random name keeps the produced image and the thumbnail on distinct names when both
     * are assigned in the same flow.
     */
    private fun getPrintPath() =
        "${MD5.md5(tbApplication.sdkConfig.appConfig().appKey())}/${
        tbApplication.sdkConfig.appConfig().channel()}/${
        MD5.md5(tbApplication.sdkConfig.appConfig().authToken())}/${
        baseSavePath}/${UUID.randomUUID()}.jpg"

    /**
     * The name hashes the local file path, so each photo maps to its own server path.
     */
    private fun getUserImagePath(localPath: String) =
        "${MD5.md5(tbApplication.sdkConfig.appConfig().appKey())}/${
        MD5.md5(localPath)}.jpg"

    /**
     * The list order is the source photo, then the print file, then the thumbnail.
     */
    fun getUploadImages(): List<Image> {
        val images = mutableListOf<Image>()
        images.add(localImage)
        images.add(produceImage)
        images.add(thumbnailImage)
        return images
    }

    /**
     * Converts inches to print pixels at printMaxPPI and adds the depth on both sides. For
     * example, width 3, height 6 and depth 0.5 give depth 150, stdPagePrintW 900 + 300 = 1200 and
     * stdPagePrintH 1800 + 300 = 2100.
     */
    private data class PhoneCasePrintInfo(
        private val widthInInch: Float,
        private val heightInInch: Float,
        private val depthInInch: Float
    ) {
        val printMinPPI: Long = 200
        val printMaxPPI: Long = 300

        val numberOfPagesMin = 2
        val numberOfPagesMax = 2

        val depth = printMaxPPI * depthInInch
        val stdPagePrintW = printMaxPPI * widthInInch + depth * 2
        val stdPagePrintH = printMaxPPI * heightInInch + depth * 2

        val coverPrintW = stdPagePrintW
        val coverPrintH = stdPagePrintH

        /**
         * Scales the print size by DISPLAY_SCALE_FACTOR, so a 1200 print width gives a stdW of
         * 48000.
         */
        val stdW = DISPLAY_SCALE_FACTOR * stdPagePrintW
        val stdH = DISPLAY_SCALE_FACTOR * stdPagePrintH
    }

    companion object {
        private const val DISPLAY_SCALE_FACTOR = 40
    }
}
