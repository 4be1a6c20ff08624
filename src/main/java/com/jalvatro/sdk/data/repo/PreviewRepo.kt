/*
 * Keeps the state for previewing, rendering, sharing and ordering a photo album, either a
 * published album fetched by share UUID or a local DIY album loaded from Room. The init tasks
 * initPreviewPublishedAlbum and initPreviewLocalAlbum fill the lateinit fields. Later calls such
 * as preview, publish, produce, getShareData, getUploadListForShareAlbum and
 * addPublishedAlbumToShoppingCart read those fields, so the matching init must finish first or the
 * lateinit access throws. produce renders every page at a scale chosen by ProduceType from
 * template slots and decors, and writes the resulting Image ids back onto the pages and album.
 * Product lists come from the API into ServerDAO and an in-memory cache, which the cart step picks
 * from.
 */
package com.jalvatro.sdk.data.repo

import android.arch.lifecycle.LiveData
import android.graphics.RectF
import android.util.Patterns
import com.jalvatro.sdk.TBApplication
import com.jalvatro.sdk.amplitude.amp
import com.jalvatro.sdk.amplitude.sdk_preview_addtocart
import com.jalvatro.sdk.amplitude.sdk_product_print_init
import com.jalvatro.sdk.commonutils.BitmapUtil
import com.jalvatro.sdk.commonutils.MD5
import com.jalvatro.sdk.commonutils.SizeF
import com.jalvatro.sdk.commonutils.clearAndAddAll
import com.jalvatro.sdk.commonutils.ensureParentDir
import com.jalvatro.sdk.commonutils.ext.asPattern
import com.jalvatro.sdk.config.SDKConfig
import com.jalvatro.sdk.data.model.PreviewPageImage
import com.jalvatro.sdk.data.model.ProductInfo
import com.jalvatro.sdk.data.model.constants.DecorType
import com.jalvatro.sdk.data.model.constants.DiyImageFitType
import com.jalvatro.sdk.data.model.constants.PrivacyType
import com.jalvatro.sdk.data.model.constants.ProductType
import com.jalvatro.sdk.data.model.constants.PublishedPageType
import com.jalvatro.sdk.data.net.TBApi
import com.jalvatro.sdk.data.net.TBApiRespValidation
import com.jalvatro.sdk.data.net.model.ApiDiyImage
import com.jalvatro.sdk.data.net.model.ApiDiySlot
import com.jalvatro.sdk.data.net.model.ApiEditablePage
import com.jalvatro.sdk.data.net.model.ApiLocalSharedAlbumData
import com.jalvatro.sdk.data.net.model.ApiPublishedPage
import com.jalvatro.sdk.data.net.resp.ApiRetrieveProductResp
import com.jalvatro.sdk.data.net.resp.ApiRetrievePublishedAlbumContentResp
import com.jalvatro.sdk.data.room.dao.AlbumDAO
import com.jalvatro.sdk.data.room.dao.ImageDAO
import com.jalvatro.sdk.data.room.dao.ServerDAO
import com.jalvatro.sdk.data.room.dao.ShoppingDAO
import com.jalvatro.sdk.data.room.dao.TemplateDAO
import com.jalvatro.sdk.data.room.entity.DiyAlbum
import com.jalvatro.sdk.data.room.entity.DiyPage
import com.jalvatro.sdk.data.room.entity.Image
import com.jalvatro.sdk.data.room.entity.ShoppingCartItem
import com.jalvatro.sdk.data.room.entity.server.PublishedAlbum
import com.jalvatro.sdk.data.room.entity.server.PublishedPage
import com.jalvatro.sdk.data.room.entity.server.ServerProduct
import com.jalvatro.sdk.data.room.entity.template.TemplatePrintInfo
import com.jalvatro.sdk.genimage.ProduceImage
import com.jalvatro.sdk.genimage.ProducePage
import com.jalvatro.sdk.genimage.ProduceText
import com.jalvatro.sdk.genimage.Producer
import com.jalvatro.sdk.genimage.TextAlignment
import com.jalvatro.sdk.job.JobException
import com.jalvatro.sdk.job.TBExecutors
import com.jalvatro.sdk.job.task.ApiPersistTaskLiveData
import com.jalvatro.sdk.job.task.ApiWithDBTaskLiveData
import com.jalvatro.sdk.job.task.TaskLiveData
import io.reactivex.Observable
import java.io.File
import java.util.Date
import timber.log.Timber

/**
 * Each init call overwrites the album fields, so one instance describes one album at a time. The
 * internal members are the ones the task classes built with this instance can reach.
 */
class PreviewRepo(
        private val tbApplication: TBApplication,
        internal val sdkConfig: SDKConfig,
        internal val shoppingDAO: ShoppingDAO,
        private val serverDAO: ServerDAO,
        internal val templateDAO: TemplateDAO,
        internal val imageDAO: ImageDAO,
        internal val albumDAO: AlbumDAO,
        internal val uploadRepo: UploadRepo,
        internal val tbApi: TBApi
) {

    /**
     * In-memory copy of the WechatBook-taxonomy products, refilled only by prepareProductsToPick's
     * persist step. addPublishedAlbumToShoppingCart searches it.
     */
    private val products = arrayListOf<ProductInfo>()

    /**
     * Set by addPublishedAlbumToShoppingCart from products and used only within that call.
     */
    private lateinit var selectedProduct: ProductInfo

    /**
     * These four are set together by initPreviewLocalAlbum and are read by produce, getShareData
     * and the task classes.
     */
    internal lateinit var product: ServerProduct
    internal lateinit var diyAlbum: DiyAlbum
    internal lateinit var templatePrintInfo: TemplatePrintInfo
    internal lateinit var diyPages: List<DiyPage>

    /**
     * The two cover images are set by initProduceStuff for a local album, or replaced from URLs by
     * addPublishedAlbumToShoppingCart. coverPageImage is set only in the latter.
     */
    private lateinit var originCoverImage: Image
    private lateinit var frontCoverImage: Image
    private lateinit var coverPageImage: Image

    /**
     * Set by initPreviewPublishedAlbum; the cart step reads it, so a published preview must be
     * loaded before adding to the cart.
     */
    private lateinit var publishedAlbum: PublishedAlbum
    /**
     * Cleared and refilled on each published preview, so it never mixes pages from two albums.
     */
    private val publishedPages = arrayListOf<PublishedPage>()

    /**
     * Relative save folders built by initProduceStuff; produce resolves them under the external
     * cache dir and into server paths.
     */
    private lateinit var rootSavePath: String
    private lateinit var printSavePath: String
    private lateinit var previewSavePath: String
    private lateinit var shareSavePath: String

    /**
     * Fetches a published album by share UUID, stores it through ServerDAO, then reads it back
     * from the database and builds preview page images from the stored rows rather than from the
     * response.
     */
    fun initPreviewPublishedAlbum(shareUUID: String): ApiPersistTaskLiveData<PreviewPublishedAlbum, ApiRetrievePublishedAlbumContentResp> {
        return object : ApiPersistTaskLiveData<PreviewPublishedAlbum, ApiRetrievePublishedAlbumContentResp>() {
            override fun apiCall(): Observable<ApiRetrievePublishedAlbumContentResp> {
                return tbApi.retrievePublishedAlbumContent(shareUUID, sdkConfig.appConfig().authToken())
            }

            override fun validator(resp: ApiRetrievePublishedAlbumContentResp): Boolean {
                return TBApiRespValidation.isRetrievePublishedAlbumContentSuccess(resp)
            }

            override fun persist(resp: ApiRetrievePublishedAlbumContentResp) {
                serverDAO.savePublishedAlbum(resp.album)
            }

            override fun onPersisted(resp: ApiRetrievePublishedAlbumContentResp) {
                // The album is re-read by share UUID after persisting; if it is missing the task
                // fails with a JobException.
                publishedAlbum = serverDAO.getPublishedAlbumByShareUUID(shareUUID) ?: throw JobException("")
                publishedPages.clearAndAddAll(serverDAO.getPublishedPageListById(publishedAlbum.id))
                val pageImages = arrayListOf<PreviewPageImage>()
                // Only single and spread page types produce images; any other type posts the title
                // with an empty page list.
                when (publishedAlbum.pageType) {
                    PublishedPageType.single -> {
                        // Single pages are grouped into spreads. The first page stands alone as
                        // entry 1, and each later pair fills the second and third slots. Example
                        // with pages A, B, C, D: (1, A, "", ""), (2, "", B, C), (3, D, "", ""). A
                        // trailing odd page goes in the first slot, because p2 is empty.
                        val iterator = publishedPages.iterator()
                        if (iterator.hasNext()) {
                            var index = 1
                            pageImages.add(PreviewPageImage(index++, iterator.next().imageUrl, "", ""))
                            // The loop body runs at least once after the first page, so a one-page
                            // album also gets an entry 2 with all three URLs empty.
                            while (true) {
                                val p1 = if (iterator.hasNext()) iterator.next().imageUrl else ""
                                val p2 = if (iterator.hasNext()) iterator.next().imageUrl else ""
                                if (p2.isEmpty())
                                    pageImages.add(PreviewPageImage(index++, p1, "", p2))
                                else
                                    pageImages.add(PreviewPageImage(index++, "", p1, p2))
                                if (!iterator.hasNext())
                                    break
                            }
                        }
                    }
                    // Spread pages are already full spreads; each maps to one entry with its URL
                    // in the first slot, numbered from 0, unlike the single case which starts at
                    // 1.
                    PublishedPageType.spread -> {
                        var spreadPageNumber = 0
                        publishedPages.forEach {
                            pageImages.add(PreviewPageImage(spreadPageNumber++, it.imageUrl, "", ""))
                        }
                    }
                    else -> {
                    }
                }
                postSuccess(PreviewPublishedAlbum(publishedAlbum.title, pageImages))
            }
        }
    }

    /**
     * Result posted by initPreviewPublishedAlbum: the album title and the ordered preview entries.
     */
    data class PreviewPublishedAlbum(
            val title: String,
            val pages: List<PreviewPageImage>
    )

    /**
     * Loads a local DIY album with its product, pages and print info, prepares save paths and
     * cover images, then counts pages and distinct photos for analytics and the result. Any
     * missing album, product or print info fails the task with a JobException.
     */
    fun initPreviewLocalAlbum(id: Long): TaskLiveData<PreviewRepo.PreviewLocalAlbum> {
        return object : TaskLiveData<PreviewLocalAlbum>() {
            override fun doInBackground() {
                diyAlbum = albumDAO.getDiyAlbumById(id) ?: throw JobException("")
                product = serverDAO.getProduct(diyAlbum.variantId) ?: throw JobException("")
                diyPages = albumDAO.getDiyPages(id)
                templatePrintInfo = templateDAO.getPrintInfoById(diyAlbum.templatePrintInfoId) ?: throw JobException("")

                // Must run after diyAlbum is set, because the save paths use diyAlbum.id and the
                // covers use its image ids.
                initProduceStuff()

                var pageCount = 0
                var diyImageCount = 0

                // Holds origin paths already counted, so a photo used in several slots counts
                // once.
                val set = arrayListOf<String>()
                diyPages.forEach { diyPage ->
                    if (diyPage.pageNumber == 0)
                        // Page number 0 is skipped, so the cover adds nothing to pageCount or
                        // diyImageCount.
                        return@forEach

                    // The layout must exist; the !! throws a NullPointerException, not a
                    // JobException, if it does not.
                    val pageLayout = templateDAO.getPageLayoutById(diyPage.templatePageLayoutId)!!

                    // A spread layout counts as two pages. Example: three non-cover pages, one of
                    // them a spread, give pageCount 4.
                    if (pageLayout.isSpread) {
                        pageCount += 2
                    } else
                        pageCount++

                    val decors = albumDAO.getDecorsForPage(diyPage.id)

                    decors.forEach { decor ->
                        if (decor.type == DecorType.IMAGE) {
                            // A missing image row for an image decor fails the whole task.
                            val image = imageDAO.get(decor.imageId) ?: throw JobException("data error")
                            // Images with an empty origin path are not counted as photos.
                            if (image.originPath.isNotEmpty()) {
                                if (set.contains(image.originPath).not()) {
                                    set.add(image.originPath)
                                    diyImageCount++
                                }
                            }
                        }
                    }
                }

                // The first argument is true in this call; the counts match the values posted
                // below.
                amp().sdk_product_print_init(true, product.sku, pageCount, diyImageCount, diyAlbum.createdDate)

                // diyImageCount is delivered as PreviewLocalAlbum.photoCount.
                postSuccess(PreviewLocalAlbum(diyAlbum.title, pageCount, diyImageCount, diyAlbum.shareUUID))
            }
        }
    }

    /**
     * The root path is the current date in yyyy-MM-dd form, then Album and the album id, giving
     * print, preview and share subfolders. Each call uses the date at the time of the call.
     */
    private fun initProduceStuff() {
        rootSavePath = "${Date().asPattern("yyyy-MM-dd")}/Album/${diyAlbum.id}"
        printSavePath = "${rootSavePath}/print"
        previewSavePath = "${rootSavePath}/preview"
        shareSavePath = "${rootSavePath}/share"

        // Both cover image ids must resolve, or the !! throws.
        originCoverImage = imageDAO.get(diyAlbum.originCoverImageId)!!
        frontCoverImage = imageDAO.get(diyAlbum.frontCoverThumbnailImageId)!!
    }

    /**
     * The path is the MD5 of the app key, then the channel, the MD5 of the auth token and the page
     * file, for example "<md5>/<channel>/<token md5>/<base>/_3.jpg"; it becomes the image's
     * serverPath.
     */
    private fun getPrintPathForPage(baseSavePath: String = rootSavePath, pageNumber: Int): String {
        // Reads appKey, channel and authToken from the application's sdkConfig, not from the
        // injected sdkConfig field.
        return MD5.md5(tbApplication.sdkConfig.appConfig().appKey()) + "/" + tbApplication.sdkConfig.appConfig().channel() + "/" + MD5.md5(tbApplication.sdkConfig.appConfig().authToken()) +
                "/${baseSavePath}/_${pageNumber}.jpg"
    }

    /**
     * have to call [initPreviewLocalAlbum] before calling this method
     */
    fun preview(): TaskLiveData<List<PreviewPageImage>> {
        // Returns a PreviewTask built on this repo.
        return PreviewTask(this)
    }


    /**
     * have to call [initPreviewLocalAlbum] before call publish
     */
    fun publish(): TaskLiveData<String> {
        // Returns a PreviewPublishLiveData built on this repo.
        return PreviewPublishLiveData(this)
    }

    /**
     * Gathers the images to upload for sharing. For each page this is its share image and its
     * image decors, but only those with a non-empty origin path. Both covers are then always
     * appended. An image used in two slots is listed twice.
     */
    internal fun getUploadListForShareAlbum(): List<Image> {
        val list = arrayListOf<Image>()
        diyPages.forEach {
            // Each page's shareImageId must resolve to an Image or the !! throws. produce with
            // ProduceType.Share is where this class sets that id.
            val shareImage = imageDAO.get(it.shareImageId)!!
            if (shareImage.originPath.isNotEmpty())
                list += shareImage

            albumDAO.getDecorsForPage(it.id).forEach {
                if (it.type == DecorType.IMAGE) {
                    val diyImage = imageDAO.get(it.imageId)!!
                    if (diyImage.originPath.isNotEmpty())
                        list += diyImage
                }
            }
        }
        list += frontCoverImage
        list += originCoverImage
        return list
    }

    /**
     * Builds the upload payload for a shared album. albumPages pairs each page's share image URL
     * with its caption. The editable pages list every decor as a slot, so the server can rebuild
     * the album.
     */
    internal fun getShareData(): ApiLocalSharedAlbumData {
        val albumPages = diyPages.map { diyPage ->
            val shareImage = imageDAO.get(diyPage.shareImageId)!!
            // A caption is taken only when the text feature is on. singleOrNull gives null, and so
            // an empty caption, when a page has no text decor or more than one.
            val text = if (!diyPage.textFeatureOff) albumDAO.getDecorsForPage(diyPage.id).singleOrNull { it.type == DecorType.TEXT }?.text ?: "" else ""
            // The share URL is the file host prefix plus the serverPath that produce stored on the
            // share image.
            ApiPublishedPage("http://files.example/" + shareImage.serverPath, text)
        }
        // This local diyPages shadows the property, which is why the cover argument below uses
        // this.diyPages.
        val diyPages = diyPages.map {
            val pageNumber = it.pageNumber
            val layoutId = it.templatePageLayoutId
            val decors = albumDAO.getDecorsForPage(it.id)
            val slots = decors.map {
                // The when is used as a value, so it must cover every DecorType; a new decor type
                // needs a branch here.
                when (it.type) {
                    DecorType.IMAGE,
                    DecorType.LOGO -> {
                        // Image and logo decors share one slot shape; their image must exist or
                        // the !! throws.
                        ApiDiySlot(it.templateSlotId, it.type.name, image = ApiDiyImage("http://files.example/" + imageDAO.get(it.imageId)!!.serverPath, ""))
                    }
                    DecorType.TEXT -> {
                        ApiDiySlot(it.templateSlotId, it.type.name, text = it.text)
                    }
                }
            }

            ApiEditablePage(pageNumber, layoutId, slots)
        }
        // A cover URL gets the host prefix only when its origin path differs from its server path
        // and is a web URL or an existing local file. Otherwise the stored serverPath is sent
        // unchanged.
        return ApiLocalSharedAlbumData(
                diyAlbum.title, diyAlbum.privacyType, diyAlbum.id,
                if (frontCoverImage.originPath != frontCoverImage.serverPath && (Patterns.WEB_URL.matcher(frontCoverImage.originPath).matches() || File(frontCoverImage.originPath).exists())) "http://files.example/" + frontCoverImage.serverPath else frontCoverImage.serverPath,
                "http://files.example/" + imageDAO.get(this.diyPages[0].shareImageId)!!.serverPath,
                if (originCoverImage.originPath != originCoverImage.serverPath && (Patterns.WEB_URL.matcher(originCoverImage.originPath).matches() || File(originCoverImage.originPath).exists())) "http://files.example/" + originCoverImage.serverPath else originCoverImage.serverPath,
                albumPages, diyPages
        )
    }

    /**
     * Renders every DIY page to a JPEG for print, preview or share, and reports progress as a
     * fraction after each page. Any mismatch between slots and decors, a missing layout, or an
     * unknown slot content type aborts with a JobException. Pages already processed keep their
     * updated image ids.
     */
    internal fun produce(produceType: ProduceType, progress: (Float) -> Unit) {

        // Scale applied to the print dimensions. Example: preview uses 0.3, so a 2000 × 1400
        // spread renders at 600 × 420.
        val scaleFactor: Float = when (produceType) {
            ProduceType.Print -> 1.0f
            ProduceType.Preview -> 0.3f
            ProduceType.Share -> 0.5f
        }

        val size = diyPages.size
        var done = 0

        diyPages.forEachIndexed { index, diyPage ->

            val pageImage: Image = when (produceType) {
                ProduceType.Print -> {
                    imageDAO.getImage("${tbApplication.externalCacheDir}/${printSavePath}/${diyPage.pageNumber}.jpg")
                            .also {
                                it.serverPath = getPrintPathForPage(printSavePath, diyPage.pageNumber)
                                imageDAO.update(it)
                                diyPage.printImageId = it.id
                                albumDAO.updatePage(diyPage)
                            }
                }
                ProduceType.Preview -> {
                    imageDAO.getImage("${tbApplication.externalCacheDir}/${previewSavePath}/${diyPage.pageNumber}.jpg")
                            .also {
                                it.serverPath = getPrintPathForPage(previewSavePath, diyPage.pageNumber)
                                imageDAO.update(it)
                                diyPage.previewImageId = it.id
                                albumDAO.updatePage(diyPage)
                            }
                }
                ProduceType.Share -> {
                    imageDAO.getImage("${tbApplication.externalCacheDir}/${shareSavePath}/${diyPage.pageNumber}.jpg")
                            .also {
                                it.serverPath = getPrintPathForPage(shareSavePath, diyPage.pageNumber)
                                imageDAO.update(it)
                                diyPage.shareImageId = it.id
                                albumDAO.updatePage(diyPage)
                            }
                }
            }

            val path = pageImage.originPath
            // The output folder is created before the Producer writes the file.
            File(path).ensureParentDir()

            // The first page in the list is treated as the cover, whatever its pageNumber.
            val isCover = (index == 0)

            if (isCover) {
                diyAlbum.coverPageImageId = pageImage.id
                albumDAO.updateAlbum(diyAlbum)
            }

            // The cover is two cover widths plus the spine wide; other pages are two standard
            // widths, a full spread. Example: coverPrintWidth 1000 and spineWidth 50 give a width
            // of 2050 before scaling.
            val sizeOfPage = if (isCover) {
                SizeF(templatePrintInfo.coverPrintWidth!! * 2.0f + templatePrintInfo.spineWidth!!,
                        templatePrintInfo.coverPrintHeight!!.toFloat())
            } else
                SizeF(templatePrintInfo.stdPagePrintWidth!!.toFloat() * 2,
                        templatePrintInfo.stdPagePrintHeight!!.toFloat())

            sizeOfPage.w *= scaleFactor
            sizeOfPage.h *= scaleFactor

            val pageBuilder = ProducePage.Builder.create(index, sizeOfPage, pageImage.originPath)

            val decors = albumDAO.getDecorsForPage(diyPage.id)
            val slots = templateDAO.getSlotsForPageLayout(diyPage.templatePageLayoutId)

            // Every slot needs exactly one decor; this count check runs before the per-slot lookup
            // below.
            if (decors.size != slots.size) {
                throw JobException("in page($index), got ${slots.size} slots, but we have ${decors.size} decors")
            }

            val pageLayout = templateDAO.getPageLayoutById(diyPage.templatePageLayoutId)
                    ?: throw JobException("TemplatePageLayout(${diyPage.templatePageLayoutId}) not found!")

            // Converts layout units to output pixels. Example: a scaled height of 420 with a
            // layout height of 1400 gives a scale of 0.3, applied to slot rects and font sizes.
            val scale = sizeOfPage.h / pageLayout.height!!

            // variants 49 and 27 get the collage background on the cover
            if (isCover && (diyAlbum.variantId == 49L || diyAlbum.variantId == 27L)) {
                // The background file is read from the app's files dir. Its target rect uses the
                // unscaled cover dimensions, and it is cropped to the full image size read from
                // disk.
                val imgPath = "${tbApplication.filesDir}/a4book_collage_cover_print.jpg"
                val imageSize = BitmapUtil.getSize(imgPath)
                val img = ProduceImage.create(imgPath).renderTo(RectF(0.0f, 0.0f, templatePrintInfo.coverPrintWidth!! * 2.0f + templatePrintInfo.spineWidth!!, templatePrintInfo.coverPrintHeight!!.toFloat())).rotate(0.0).crop(RectF(0.0f, 0.0f, imageSize.w, imageSize.h))
                pageBuilder.addImage(img)
            }

            slots.forEach { slot ->
                val decor = decors.find { it.templateSlotId == slot.id }
                if (decor == null) {
                    throw JobException("produce error: couldn't find decor for slot(${slot.id})")
                }
                // content types: 1 = image, 100 = logo, 2 = text
                if (slot.contentType == 1) {
                    val crop = RectF()
                    val originImage = imageDAO.get(decor.imageId) ?: throw JobException("data error")

                    // The when must cover every DiyImageFitType. The numeric scale types are
                    // passed to ProduceImage as they stand.
                    val fitType = when (decor.imageFitType) {
                        DiyImageFitType.CENTER_CROP -> {
                            crop.set(0.0f, 0.0f, 0.0f, 0.0f)
                            0
                        }
                        DiyImageFitType.SPEC -> {
                            4
                        }
                    }
                    // The total rotation sums the slot's content rotation, the user's decor
                    // rotation and the photo's EXIF rotation.
                    pageBuilder.addImage(
                            ProduceImage.create(originImage.originPath)
                                    .crop(crop)
                                    .renderTo(slot.getSlotRectF(scale))
                                    .scaleType(fitType)
                                    .rotate(slot.contentRotation.toDouble() + decor.rotate + BitmapUtil.getEXIFRotation(originImage.originPath))
                    )
                } else if (slot.contentType == 100) {
                    // Logos use a fixed scale type and no EXIF rotation.
                    val logoImage = imageDAO.get(decor.imageId) ?: throw JobException("no logo")

                    val fitType = 3

                    val renderTo = slot.getSlotRectF(scale)

                    pageBuilder.addImage(
                            ProduceImage.create(logoImage.originPath)
                                    .crop(RectF())
                                    .renderTo(renderTo)
                                    .scaleType(fitType)
                                    .rotate(slot.contentRotation.toDouble() + decor.rotate)
                    )
                } else if (slot.contentType == 2) {
                    // Empty text decors draw nothing, but they still count toward the slot and
                    // decor match above.
                    if (decor.text.isNotEmpty()) {
                        val fontSize = if (slot.textFontSize == 0) 4500 else slot.textFontSize

                        // Any alignment value other than 0, 1 or 2 falls back to Start.
                        val alignment = when (slot.textAlignment) {
                            0 -> TextAlignment.Start
                            1 -> TextAlignment.Center
                            2 -> TextAlignment.End
                            else -> TextAlignment.Start
                        }

                        pageBuilder.addText(
                                ProduceText(
                                        decor.text,
                                        slot.getSlotRectF(scale),
                                        fontSize * scale,
                                        alignment
                                )
                        )
                    }
                } else {
                    throw JobException("something wrong")
                }
            }

            // Writes the page image to the originPath of the Image chosen above.
            Producer.produce(pageBuilder.build())

            // Example: after the 3rd of 12 pages the callback gets 0.25. It is called on the
            // thread running produce.
            done++
            val curProgress = done / (size * 1.0f)
            Timber.d("produce $produceType progress: $curProgress")
            progress(curProgress)
        }

        if (produceType == ProduceType.Print) {
            // After a Print run, points the in-memory album's cover page at the first page's print
            // image.
            diyAlbum.coverPageImageId = diyPages[0].printImageId
        }
    }

    /**
     * Selects the scale factor, save folder and page image field that produce uses.
     */
    enum class ProduceType {
        Print,
        Preview,
        Share
    }

    /**
     * The album update runs on the database executor, and every exception is only printed. An
     * uninitialised diyAlbum therefore fails silently rather than reaching the caller.
     */
    fun changePrivacy(privacyType: PrivacyType) {
        TBExecutors.db.execute {
            try {
                diyAlbum.privacyType = privacyType
                albumDAO.updateAlbum(diyAlbum)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The db side serves stored WechatBook products as LiveData. The API side refreshes them, and
     * persist also refills the in-memory products list.
     */
    fun prepareProductsToPick(): ApiWithDBTaskLiveData<List<ProductInfo>, ApiRetrieveProductResp> {
        return object : ApiWithDBTaskLiveData<List<ProductInfo>, ApiRetrieveProductResp>() {
            override fun db(): LiveData<List<ProductInfo>> {
                return serverDAO.getProductsDataByTaxonomy(ProductType.WechatBook.taxonomy)
            }

            override fun apiCall(): Observable<ApiRetrieveProductResp> {
                return tbApi.retrieveProducts(sdkConfig.appConfig().appKey(), sdkConfig.appConfig().sdkVersion())
            }

            override fun validator(resp: ApiRetrieveProductResp): Boolean {
                return TBApiRespValidation.isRetrieveProductsSuccess(resp)
            }

            override fun persist(resp: ApiRetrieveProductResp) {
                serverDAO.saveProducts(resp.products)
                // The cache is reloaded from the database after saving, so it holds what the DAO
                // returns for the taxonomy, not just the response.
                products.clearAndAddAll(serverDAO.getProductsByTaxonomy(ProductType.WechatBook.taxonomy))
            }
        }
    }

    /**
     * Adds the loaded published album to the cart, or updates the cart item already holding it,
     * using the chosen product. The product must be in the cached products, so
     * prepareProductsToPick and initPreviewPublishedAlbum must have completed first.
     */
    fun addPublishedAlbumToShoppingCart(selectedProductId: Long): TaskLiveData<Any> {
        return object : TaskLiveData<Any>() {
            override fun doInBackground() {
                // single throws if no cached product, or more than one, has this id, which fails
                // the task.
                selectedProduct = products.single { it.id == selectedProductId }

                val pageImages = arrayListOf<Image>()

                if (publishedPages.size != pageImages.size) {
                    // Each published page URL is turned into an Image row through
                    // imageDAO.getImage, and the rows' ids are stored on the item.
                    pageImages.addAll(publishedPages.map { imageDAO.getImage(it.imageUrl) })
                }
                frontCoverImage = imageDAO.getImage(publishedAlbum.frontCoverThumbnailUrl)
                originCoverImage = imageDAO.getImage(publishedAlbum.originCoverImageUrl)
                coverPageImage = imageDAO.getImage(publishedAlbum.coverPageUrl)

                // Cart items are keyed by the published album id, so adding the same album again
                // replaces its product, images, price and timestamp rather than adding a second
                // item.
                val existItem = shoppingDAO.getItemByExtraId(publishedAlbum.id)

                if (existItem == null) {
                    shoppingDAO.addItem(ShoppingCartItem(
                            publishedAlbum.id,
                            selectedProduct.id,
                            resolveProductType(selectedProduct.taxonomy),
                            frontCoverImage.id,
                            originCoverImage.id,
                            coverPageImage.id,
                            pageImages.map { it.id },
                            1,
                            Date(),
                            selectedProduct.price,
                            publishedAlbum.title
                    ))
                } else {
                    shoppingDAO.updateItem(existItem.also {
                        it.extraId = publishedAlbum.id
                        it.variantId = selectedProduct.id
                        it.productType = resolveProductType(selectedProduct.taxonomy)
                        it.orderThumbImageId = frontCoverImage.id
                        it.originCoverImageId = originCoverImage.id
                        it.coverPageImageId = coverPageImage.id
                        it.pageImageIds = pageImages.map { it.id }
                        it.addedAt = Date()
                        it.price = selectedProduct.price
                        it.title = publishedAlbum.title
                    })
                }

                // The success value is a constant; the analytics event and postDone follow it.
                postSuccess(1)

                amp().sdk_preview_addtocart()
                postDone()
            }
        }
    }

    /**
     * Maps a taxonomy string to one of four product types; any other value throws a JobException,
     * failing the calling task.
     */
    internal fun resolveProductType(taxonomy: String): ProductType {
        return when (taxonomy) {
            ProductType.Album.taxonomy -> ProductType.Album
            ProductType.A4Book.taxonomy -> ProductType.A4Book
            ProductType.WechatBook.taxonomy -> ProductType.WechatBook
            ProductType.PhoneCase.taxonomy -> ProductType.PhoneCase
            else -> throw JobException("invalid taxonomy: $taxonomy")
        }
    }

    /**
     * Result of initPreviewLocalAlbum; pageCount counts spreads as two pages and excludes page 0.
     */
    data class PreviewLocalAlbum(
            val title: String,
            val pageCount: Int,
            val photoCount: Int,
            val shareUUID: String
    )

    fun orderLocalAlbum(): TaskLiveData<Any> {
        /**
         * Returns an OrderLocalAlbumTask built on this repo.
         */
        return OrderLocalAlbumTask(this)
    }

}
