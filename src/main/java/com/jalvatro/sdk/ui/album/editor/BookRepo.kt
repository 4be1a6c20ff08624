/*
 * Builds and opens photo-book albums, and renders the front-cover thumbnail. createAlbum and
 * openAlbum each load the product, print info, theme, album, cover images and pages into shared
 * lateinit fields; saveFrontCoverThumbnail reads those fields, so one of the two tasks must have
 * finished on the same instance before it runs. createAlbum stores a new album, then buildPages
 * asks the native page generator for a layout sequence, creates one cover page plus numbered
 * interior pages, and fills each template slot with a decor. The thumbnail step draws the
 * right-hand cover slots into a 500×500 image through Producer.
 */
package com.jalvatro.sdk.ui.album.editor

import android.graphics.RectF
import com.jalvatro.sdk.TBApplication
import com.jalvatro.sdk.commonutils.BitmapUtil
import com.jalvatro.sdk.commonutils.MD5
import com.jalvatro.sdk.commonutils.SizeF
import com.jalvatro.sdk.commonutils.ext.asPattern
import com.jalvatro.sdk.config.SDKConfig
import com.jalvatro.sdk.cpppagegenerator.TBCPPPage
import com.jalvatro.sdk.cpppagegenerator.TBCPPPageVector
import com.jalvatro.sdk.cpppagegenerator.TBCPPThemeSpreadPreference
import com.jalvatro.sdk.cpppagegenerator.TBThemePageGenerator_Wrapper
import com.jalvatro.sdk.data.model.constants.AlbumType
import com.jalvatro.sdk.data.model.constants.DecorType
import com.jalvatro.sdk.data.model.constants.DiyImageFitType
import com.jalvatro.sdk.data.room.dao.AlbumDAO
import com.jalvatro.sdk.data.room.dao.ImageDAO
import com.jalvatro.sdk.data.room.dao.ServerDAO
import com.jalvatro.sdk.data.room.dao.TemplateDAO
import com.jalvatro.sdk.data.room.entity.DiyAlbum
import com.jalvatro.sdk.data.room.entity.DiyDecor
import com.jalvatro.sdk.data.room.entity.DiyPage
import com.jalvatro.sdk.data.room.entity.Image
import com.jalvatro.sdk.data.room.entity.server.ServerProduct
import com.jalvatro.sdk.data.room.entity.template.TemplatePageLayout
import com.jalvatro.sdk.data.room.entity.template.TemplatePrintInfo
import com.jalvatro.sdk.data.room.entity.template.TemplateTheme
import com.jalvatro.sdk.genimage.ProduceImage
import com.jalvatro.sdk.genimage.ProducePage
import com.jalvatro.sdk.genimage.ProduceText
import com.jalvatro.sdk.genimage.Producer
import com.jalvatro.sdk.genimage.TextAlignment
import com.jalvatro.sdk.job.JobException
import com.jalvatro.sdk.job.task.TaskLiveData
import timber.log.Timber
import java.io.File
import java.util.Date
import java.util.Random

/**
 * Holds per-album state between tasks, so a single instance serves one album at a time; a later
 * openAlbum or createAlbum overwrites every cached field.
 */
class BookRepo(
        private val tbApplication: TBApplication,
        private val sdkConfig: SDKConfig,
        private val albumDAO: AlbumDAO,
        private val imageDAO: ImageDAO,
        private val serverDAO: ServerDAO,
        private val templateDAO: TemplateDAO) {

    /**
     * Limits are copied straight from the server product, and pages keep the order returned by
     * getDiyPages.
     */
    data class Editor(
            val maxPhoto: Int,
            val minPhoto: Int,
            val maxPageCount: Int,
            val minPageCount: Int,
            val pages: List<Page>)

    data class Page(
            val albumId: Long,
            val id: Long,
            val pageNumber: Int,
            val textFeatureOff: Boolean)


    /**
     * Each field throws UninitializedPropertyAccessException if read before openAlbum or
     * createAlbum has assigned it.
     */
    private lateinit var product: ServerProduct
    private lateinit var templatePrintInfo: TemplatePrintInfo
    private lateinit var templateTheme: TemplateTheme
    private lateinit var diyAlbum: DiyAlbum
    private lateinit var originCoverImage: Image
    private lateinit var frontCoverThumbnailImage: Image
    private lateinit var rootSavePath: String
    private lateinit var diyPages: List<DiyPage>

    /**
     * Runs on the task's background thread, and every lookup must succeed; a missing row throws
     * JobException with an empty message, which ends the task before postSuccess.
     */
    fun openAlbum(albumId: Long): TaskLiveData<Editor> {
        return object : TaskLiveData<Editor>() {
            override fun doInBackground() {
                diyAlbum = albumDAO.getDiyAlbumById(albumId) ?: throw JobException("")
                diyPages = albumDAO.getDiyPages(diyAlbum.id)


                product = serverDAO.getProduct(diyAlbum.variantId) ?: throw JobException("")
                templatePrintInfo = templateDAO.getPrintInfoById(diyAlbum.templatePrintInfoId)
                        ?: throw JobException("")

                // The theme is resolved from the print info's ratio type, not from the album's
                // stored templateThemeId, and a null stdRatioType throws NullPointerException.
                templateTheme = templateDAO.getTheme(templatePrintInfo.stdRatioType!!) ?: throw JobException("")

                originCoverImage = imageDAO.get(diyAlbum.originCoverImageId) ?: throw JobException("")

                frontCoverThumbnailImage = imageDAO.get(diyAlbum.frontCoverThumbnailImageId) ?: throw JobException("")

                // Built from today's date rather than stored, so it equals the path made by
                // createAlbum only when the album is opened on the same calendar day.
                rootSavePath = Date().asPattern("yyyy-MM-dd") + "/Album/" + diyAlbum.id
                //convert to client
                val editor = Editor(product.maxPhotos, product.minPhotos, product.maxPages, product.minPages,
                        diyPages.map { diyPage -> Page(diyAlbum.id, diyPage.id, diyPage.pageNumber, diyPage.textFeatureOff) })

                postSuccess(editor)
            }
        }
    }

    data class CreateAlbumInfo(val variantId: Long, val photos: List<String>)

    //创建相册
    fun createAlbum(createAlbumInfo: CreateAlbumInfo): TaskLiveData<Long> {
        return object : TaskLiveData<Long>() {
            override fun doInBackground() {

                product = serverDAO.getProduct(createAlbumInfo.variantId) ?: throw JobException("invalidate product ${createAlbumInfo.variantId}")
                // The SKU string is parsed as a float and truncated, so "12.0" matches print info
                // 12; a non-numeric SKU throws NumberFormatException.
                templatePrintInfo = templateDAO.getPrintInfoBySku(product.sku.toFloat().toInt())
                        ?: throw JobException("print info for product(${product.sku}) not exist")
                templateTheme = templateDAO.getTheme(templatePrintInfo.stdRatioType!!) ?: throw JobException("theme not exist")
                // Cover image ids start at -1 because the album must be inserted first to get the
                // id that rootSavePath needs.
                diyAlbum = DiyAlbum(templateThemeId = templateTheme.id, title = "PHOTOBOOK", templatePrintInfoId = templatePrintInfo.id,
                        variantId = product.id, type = AlbumType.album,
                        isGutterSafe = product.isGutterSafe,
                        isInsideCover = product.isInsideCover,
                        originCoverImageId = -1L, frontCoverThumbnailImageId = -1L)
                // The insert returns the row id, which later calls rely on: rootSavePath, the
                // cover paths and every DiyPage.
                diyAlbum.id = albumDAO.addAlbum(diyAlbum)

                rootSavePath = Date().asPattern("yyyy-MM-dd") + "/Album/" + diyAlbum.id

                //封面
                val coverImgPath = createAlbumInfo.photos[Random(Date().time).nextInt(createAlbumInfo.photos.size)]
                originCoverImage = imageDAO.getImage(coverImgPath)
                if (originCoverImage.serverPath.isEmpty()) {
                    originCoverImage.serverPath = getUserImagePath(coverImgPath)
                }
                // The thumbnail lives under the external cache directory at the dated album path,
                // and saveFrontCoverThumbnail later renders into this image.
                val coverThumbnailPath: String = "${tbApplication.externalCacheDir}/" + rootSavePath + "/front_cover.jpg"
                frontCoverThumbnailImage = imageDAO.getImage(coverThumbnailPath)
                if (frontCoverThumbnailImage.serverPath.isEmpty()) {
                    // Unlike user photos, the thumbnail's upload name comes from getPrintPath,
                    // which embeds a timestamp hash, so each call yields a new name.
                    frontCoverThumbnailImage.serverPath = getPrintPath(coverThumbnailPath)
                }

                // For product ids 49 and 27, both cover images get one fixed asset URL and the
                // album takes the product name as its title.
                if (product.id == 49L || product.id == 27L) {

                    originCoverImage.originPath = "http://appassets.example/product/a4book/cover_thumbnail.jpg"
                    originCoverImage.serverPath = "http://appassets.example/product/a4book/cover_thumbnail.jpg"
                    frontCoverThumbnailImage.originPath = "http://appassets.example/product/a4book/cover_thumbnail.jpg"
                    frontCoverThumbnailImage.serverPath = "http://appassets.example/product/a4book/cover_thumbnail.jpg"
                    diyAlbum.title = product.name

                }

                // These ids must be set before buildPages, which copies originCoverImage.id into
                // the cover's image decor.
                diyAlbum.originCoverImageId = originCoverImage.id
                diyAlbum.frontCoverThumbnailImageId = frontCoverThumbnailImage.id

                imageDAO.update(originCoverImage)
                imageDAO.update(frontCoverThumbnailImage)

                albumDAO.updateAlbum(diyAlbum)
                // buildPages inserts pages and decors directly, so the page list is reloaded
                // afterwards to match what was stored.
                buildPages(createAlbumInfo.photos)
                diyPages = albumDAO.getDiyPages(diyAlbum.id)

                albumDAO.updateAlbum(diyAlbum)
                postSuccess(diyAlbum.id)
            }
        }
    }


    fun saveFrontCoverThumbnail(): TaskLiveData<Any> {
        return object : TaskLiveData<Any>() {
            override fun doInBackground() {
                // Treats the first stored page as the cover; it throws if the album has no pages.
                val diyPage = diyPages[0]
                val templatePageLayout = templateDAO.getPageLayoutById(diyPage.templatePageLayoutId)
                        ?: throw JobException("TemplatePageLayout(${diyPage.templatePageLayoutId}) not found!")
                val page = ProducePage.Builder.create(0, SizeF(500f, 500f), frontCoverThumbnailImage.originPath)

                val diyDecors = albumDAO.getDecorsForPage(diyPage.id)

                val slots = templateDAO.getSlotsForPageLayout(diyPage.templatePageLayoutId)
                // Each slot needs exactly one decor, so a count mismatch is rejected before
                // anything is drawn.
                if (diyDecors.size != slots.size) {
                    throw JobException("in cover page, got ${slots.size} slots, but we have ${diyDecors.size} decors")
                }

                val base = templatePageLayout.height!!
                // Scales layout units to the 500-pixel output; a layout height of 2000 gives k =
                // 0.25.
                val k = 500f / base

                // Both values are shared across slots. cropRectF only ever holds an empty rect,
                // and scaleType keeps the last value chosen by an image slot.
                val cropRectF = RectF()
                var scaleType = 0

                // Slots whose scaled right edge is below 500 are skipped; the rest shift left by
                // 500, so a slot at 600..900 is drawn at 100..400.
                for (slot in slots) {
                    val rectF = slot.getSlotRectF(k)
                    // 只绘制右半边（正封面）的 slot，并平移到缩略图坐标
                    if (rectF.right < 500) continue

                    rectF.left -= 500
                    rectF.right -= 500

                    Timber.d("for $slot")
                    val diyDecor = diyDecors.firstOrNull {
                        it.templateSlotId == slot.id
                    } ?: throw JobException("\tproduce error: couldn't find decor for slot(${slot.id})")

                    // The rotation adds the decor's rotation to the slot's content rotation; for
                    // images the EXIF rotation is added too, e.g. 90 + 0 + 90 = 180.
                    var rotation = diyDecor.rotate + slot.contentRotation.toDouble()
                    // slot contentType: 1 图片, 2 文字, 100 logo
                    if (slot.contentType == 1) {
                        Timber.d("\tadd image decor GenImage $diyDecor")
                        // An image decor with id -1 has no photo and leaves its slot undrawn.
                        if (diyDecor.imageId != -1L) {
                            val image = imageDAO.get(diyDecor.imageId) ?: throw JobException("data error")
                            rotation += BitmapUtil.getEXIFRotation(image.originPath)

                            // CENTER_CROP gives scale type 0 and SPEC gives 4. Any other fit type
                            // reuses the scale type from the previous image slot, which starts at
                            // 0.
                            scaleType = when (diyDecor.imageFitType) {
                                DiyImageFitType.CENTER_CROP -> {
                                    cropRectF.set(0f, 0f, 0f, 0f)
                                    0
                                }
                                DiyImageFitType.SPEC -> {
                                    4
                                }
                                else -> scaleType
                            }

                            page.addImage(ProduceImage.create(image.originPath)
                                    .crop(cropRectF)
                                    .renderTo(rectF)
                                    .scaleType(scaleType)
                                    .rotate(rotation))
                        }

                    } else if (slot.contentType == 100) {
                        Timber.d("\tadd logo decor GenImage $diyDecor")
                        val image = imageDAO.get(diyDecor.imageId) ?: throw JobException("data error")
                        page.addImage(ProduceImage.create(image.originPath)
                                .crop(cropRectF)
                                .renderTo(rectF)
                                .scaleType(scaleType)
                                .rotate(rotation))

                    } else if (slot.contentType == 2) {
                        Timber.d("\tadd text decor GenImage $diyDecor")
                        // Empty text is skipped, so no text element is produced for a blank title.
                        if (diyDecor.text.isEmpty()) continue

                        // A font size of 0 falls back to 4500 layout units before scaling; with k
                        // = 0.25, 4500 becomes 1125.
                        val fontSize = if (slot.textFontSize == 0) 4500 else slot.textFontSize
                        // A null alignment is treated as 0, and any value outside 0–2 falls back
                        // to Start, like 0.
                        val alignment = when (slot.textAlignment ?: 0) {
                            0 -> TextAlignment.Start
                            1 -> TextAlignment.Center
                            2 -> TextAlignment.End
                            else -> TextAlignment.Start
                        }

                        val produceText = ProduceText(diyDecor.text, rectF,
                                fontSize * k, alignment)

                        page.addText(produceText)
                    } else {
                        // Any content type other than 1, 2 or 100 aborts the whole thumbnail.
                        throw JobException("发生了意想不到的事情！")
                    }

                }

                // Rendering reports progress through the task, and postDone is sent only after
                // produce returns.
                Producer.produce(page.build()) {
                    postProgress(it)
                }

                postDone()
            }
        }
    }

    /**
     * Writes straight to the database. The cover page is page number 0, the generated pages are
     * numbered from 1, and photos fill the image slots in list order.
     */
    private fun buildPages(photos: List<String>) {
        val verticalStdPages = TBCPPPageVector()
        val verticalSpreadPages = TBCPPPageVector()
        // Each theme layout becomes a native page descriptor, with standard and spread layouts in
        // separate vectors for the generator.
        templateDAO.getAllStdPageLayouts(templateTheme.id).map { convertToTBCPPPage(it) }.forEach {
            verticalStdPages.add(it)
        }
        templateDAO.getAllSpreadPageLayouts(templateTheme.id).map { convertToTBCPPPage(it) }.forEach {
            verticalSpreadPages.add(it)
        }

        // Passes the photo count, the product's page limits and both layout vectors, with the
        // spread preference set to all spreads. Each returned page's ID is a template layout id.
        val pages = TBThemePageGenerator_Wrapper.generatePages(photos.size,
                0,
                true, 2, 1,
                4, 2, product.maxPages,
                product.minPages, false, true,
                intArrayOf(1),
                verticalStdPages, verticalSpreadPages,
                TBCPPThemeSpreadPreference.TBCPP_THEME_SPREAD_PERFERENCE___ALL_SPREAD)

        Timber.i("generated ${pages.size()} pages")

        //cover page
        val coverPages = templateDAO.getCoverPagesByPrintInfoId(templatePrintInfo.id)

        // Only the first cover layout is used; without one, no cover page or decors are created.
        coverPages.firstOrNull()?.let { coverPageLayout ->
            val coverDiyPage = DiyPage(diyAlbum.id, coverPageLayout.id, 0, textFeatureOff = false)
            coverDiyPage.id = albumDAO.addDiyPage(coverDiyPage)

            val slots = templateDAO.getSlotsForPageLayout(coverPageLayout.id)
            slots.forEach { slot ->
                // slot contentType: 1 图片, 2 文字, 100 logo
                val decor = DiyDecor(when (slot.contentType) {
                    1 -> DecorType.IMAGE
                    2 -> DecorType.TEXT
                    100 -> DecorType.LOGO
                    else -> throw JobException("wrong template slot content type: " + slot.contentType)
                }, slot.id, coverDiyPage.id)

                when (slot.contentType) {
                    1 -> {
                        // For products 27 and 49, the cover image slot gets the image stored under
                        // the path "null" instead of the randomly chosen cover.
                        if ((product.id == 27L || product.id == 49L) and (slot.contentType != 100)) {
                            decor.imageId = imageDAO.getImage("null").id
                        } else {
                            decor.imageId = originCoverImage.id
                        }
                    }
                    100 -> {
                        // The logo decor points at the image for the app's configured logo path.
                        decor.imageId = imageDAO.getImage(sdkConfig.appConfig().appLogo().image).id
                    }
                    2 -> {
                        // The cover text slot starts with the album title, which is the product
                        // name for products 27 and 49.
                        decor.text = diyAlbum.title
                    }
                }

                albumDAO.addDiyDecor(decor)
            }
        }

        // One iterator spans all interior pages, so each photo is used at most once. Surplus
        // photos go unused, and once they run out, image slots get the "null" path image.
        val iterator = photos.iterator()
        for (i in 0 until pages.size().toInt()) {
            val page: TBCPPPage = pages[i]
            val pageNumber = i + 1
            // Interior pages start with the text feature off, while the cover page is created with
            // it on.
            val diyPage = DiyPage(diyAlbum.id, page.getID(), pageNumber, textFeatureOff = true)
            val diyPageId = albumDAO.addDiyPage(diyPage)

            val slots = templateDAO.getSlotsForPageLayout(page.getID())
            slots.forEach { slot ->
                val decor = DiyDecor(when (slot.contentType) {
                    1 -> DecorType.IMAGE
                    2 -> DecorType.TEXT
                    100 -> DecorType.LOGO
                    else -> throw JobException("wrong template slot content type: " + slot.contentType)
                }, slot.id, diyPageId)

                when (slot.contentType) {
                    1 -> {
                        val imgPath = if (iterator.hasNext()) iterator.next() else "null"
                        val image = imageDAO.getImage(imgPath)
                        // An upload path is assigned once per image and persisted, so an image
                        // reused by another decor keeps its existing server path.
                        if (image.serverPath.isEmpty()) {
                            image.serverPath = getUserImagePath(imgPath)
                            imageDAO.update(image)
                        }
                        decor.imageId = image.id
                    }
                }

                albumDAO.addDiyDecor(decor)
            }

        }
    }


    /**
     * Copies a layout's id, front and spread flags, and its image and text slot counts into the
     * generator's page type, using two count queries per layout.
     */
    private fun convertToTBCPPPage(templatePageLayout: TemplatePageLayout): TBCPPPage {
        val tbcppPage = TBCPPPage()
        tbcppPage.setID(templatePageLayout.id)
        tbcppPage.setIsFrontPageLayout(templatePageLayout.isFrontPageLayout)
        tbcppPage.setIsSpread(templatePageLayout.isSpread)
        tbcppPage.setNumberOfUserImageSlots(templateDAO.getImageSlotsCount(templatePageLayout.id))
        tbcppPage.setNumberOfUserTextSlots(templateDAO.getTextSlotsCount(templatePageLayout.id))
        return tbcppPage
    }

    /**
     * 构建用于上传的 server path
     */
    private fun getPrintPath(baseSavePath: String = rootSavePath): String {
        // Joins hashes of the app key and auth token, the channel, the base path and a hash of the
        // current time in milliseconds.
        return tbApplication.run {
            "${MD5.md5(sdkConfig.appConfig().appKey())}/${sdkConfig.appConfig().channel()}/${MD5.md5(sdkConfig.appConfig().authToken())}/$baseSavePath/${MD5.md5(System.currentTimeMillis())}.jpg"
        }
    }

    /**
     * No time value is involved, so an unchanged local file always maps to the same upload name.
     */
    private fun getUserImagePath(localPath: String): String {
        // The name depends on the app key, the local path and the file's byte length. A missing
        // file has length 0.
        return "${MD5.md5(tbApplication.sdkConfig.appConfig().appKey())}/${MD5.md5("$localPath:${File(localPath).length()}")}.jpg"
    }
}
