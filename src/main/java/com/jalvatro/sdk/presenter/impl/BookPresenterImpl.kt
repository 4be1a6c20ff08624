/*
 * Builds the page list of the current album from the user's picked photos and then serves pages
 * from it to the editor. generatePagesWithImages sets up PagesGenerator from the product's page
 * limits and gutter setting and gets page layouts. buildPages then fills every image slot with
 * photos in pick order and adds the front and back covers. When the product disables the advanced
 * editor, pairs of standard pages are merged into spread pages. The result, the unused photos and
 * all photos are written into AlbumManager's current album, which the read, replace and swap
 * methods below then work on.
 */
package com.jalvatro.sdk.presenter.impl

import android.text.TextUtils
import com.google.gson.Gson
import com.jalvatro.sdk.AlbumManager
import com.jalvatro.sdk.SDKLogger
import com.jalvatro.sdk.JalvatroSDK
import com.jalvatro.sdk.loader.PageLoader
import com.jalvatro.sdk.loader.PagesGenerator
import com.jalvatro.sdk.model.AppLogo
import com.jalvatro.sdk.model.Content
import com.jalvatro.sdk.model.ExtSpreadPage
import com.jalvatro.sdk.model.Image
import com.jalvatro.sdk.model.Page
import com.jalvatro.sdk.model.Size
import com.jalvatro.sdk.model.Slot
import com.jalvatro.sdk.model.StdPage
import com.jalvatro.sdk.photos.Asset
import java.io.File
import java.util.Collections
import java.util.IdentityHashMap

/**
 * Reached only through the companion's instance, so these fields are shared by every caller. The
 * page accessors use `!!` on the current album and fail if none is set.
 */
class BookPresenterImpl private constructor() : BasePresenter() {

    /**
     * Passed unchanged to PagesGenerator as its start index.
     */
    private var startIndex = 0
    /** default should be false  */
    private var reverseOrder = false
    /**
     * Set by buildPages from the first photo's thumbnail. Because the presenter is a single
     * instance, it keeps its value from an earlier run when the front cover has no image slot.
     */
    private var firstThumbPath: String? = null
    /**
     * Holds the pages whose first-page slot offset processPage has already applied. It compares by
     * identity, so two distinct page objects that are equal are still tracked, and offset,
     * separately.
     */
    private val offsetFirstPages: MutableSet<Page> = Collections.newSetFromMap(IdentityHashMap<Page, Boolean>())

    /** max 2 tempPhotos per page  */
    private val maxImagesPerPage = 2
    private val minImagesPerPage = 1
    /**
     * max 4 tempPhotos per spread.
     * HAVE TO be larger than [.minImagesPerSpread]
     */
    private val maxImagesPerSpread = 4
    /**
     * min 2 tempPhotos per spread
     * HAVE TO be smaller than [.maxImagesPerSpread]
     */
    private val minImagesPerSpread = 2

    /**
     * be true, make the page count always be even number.
     * else, don't care about its parity.
     */
    private val expectEvenNumberOfPages = true
    /**
     * if [.expectEvenNumberOfPages] is true,
     * this [.needAutoFilledPage] is true,
     * make pages 1,3,5,7,.. be FULL PAGE, make pages 2,4,6,8,.. be AUTO FILLED PAGE.
     *
     * else, make the first page auto filled and  other pages be FULL PAGE
     */
    private val needAutoFilledPage = true

    /**
     * maybe inside cover page and outside cover page don't need.
     * even so, this album needs a minimum number of pages.
     */
    private val defaultMinPages = 20

    /**
     * Used when the product gives no maxPages, just as defaultMinPages is used for a missing
     * minPages.
     */
    private val defaultMaxPages = 40

    /**
     * Read by markFirstPage: while true, marking a page as first leaves its slot centres where
     * they are.
     */
    private val useSpreadOffset = true
    private val needAlbumTitle = true

    companion object {
        /**
         * Created once when the class loads; the private constructor prevents any other instance.
         */
        val instance = BookPresenterImpl()
    }

    /**
     * Expects a non-empty photoList, because buildPages reads photoList[0] for the front cover.
     */
    fun generatePagesWithImages(photoList: List<Asset>) {
        val currentAlbum = AlbumManager.instance.currentAlbum!!
        val pagesGenerator = PagesGenerator().apply {
            themeId = currentAlbum.themeId
            numberOfImages = photoList.size
            // Inside apply, the plain name refers to the generator's property, while the qualified
            // this reads the presenter's field; the same pattern applies to the lines below.
            this.startIndex = this@BookPresenterImpl.startIndex

            maxImagesPerPage = this@BookPresenterImpl.maxImagesPerPage
            minImagesPerPage = this@BookPresenterImpl.minImagesPerPage

            maxImagesPerSpread = this@BookPresenterImpl.maxImagesPerSpread
            minImagesPerSpread = this@BookPresenterImpl.minImagesPerSpread

            expectEvenNumberOfPages = this@BookPresenterImpl.expectEvenNumberOfPages
            needAutoFilledPage = this@BookPresenterImpl.needAutoFilledPage

            // Without an inside cover the book starts on a left page; the same condition is
            // written to the album's startFromLeft below.
            isStartPageOnLeft = !currentAlbum.printInfo!!.isNeedInsideCover
            // A product that sets no limits falls back to 20 minimum and 40 maximum pages.
            minNumberOfPages = currentAlbum.product!!.productProperties.minPages ?: defaultMinPages
            maxNumberOfPages = currentAlbum.product!!.productProperties.maxPages ?: defaultMaxPages
        }

        SDKLogger.d("this product needs inside cover? ${!pagesGenerator.isStartPageOnLeft}")
        SDKLogger.d("this product needs gutter safe? ${currentAlbum.product!!.productProperties.gutterSafe}")
        // Only the exact string "1" selects the gutter-safe layout; any other value, or null, uses
        // the normal generator.
        val pageList: List<Page>? = if (currentAlbum.product != null
                && TextUtils.equals(currentAlbum.product!!.productProperties.gutterSafe, "1")) {
            pagesGenerator.generatePagesWithGutterSafe()
        } else {
            pagesGenerator.generatePages()
        }

        SDKLogger.i("generate page.size = ${pageList!!.size}")
        SDKLogger.d("generate pages : $pageList")

        val unusedPhotoList = ArrayList<Asset>()
        // map the photos into the slots on each page
        val builtPageList = buildPages(pageList, photoList, reverseOrder, unusedPhotoList)

        val allPhotoList = toImageContents(photoList)

        // merge the standard pages into spread pages when the advanced editor is disabled
        if (currentAlbum.product!!.productProperties.disableAdvancedEditor != null
                && currentAlbum.product!!.productProperties.disableAdvancedEditor == 1) {
            // Only StdPage entries are paired, so covers that are not StdPage stay where they are.
            // Pages are taken two at a time as left and right, which requires an even count, since
            // pages[i + 1] is read without a bounds check.
            val pages = builtPageList.filterIsInstance<StdPage>().toMutableList()
            val spreadPages = ArrayList<ExtSpreadPage>()

            var i = 0
            while (i < pages.size) {
                val leftPage = pages[i]

                // The merged spread must not carry the first-page flag.
                if (leftPage.isFirstPage) {
                    leftPage.isFirstPage = false
                }

                val rightPage = pages[i + 1]
                // The right page's slots are moved into spread coordinates. For example, with a
                // left page 600 wide, a right slot centred at x 100 moves to x 700. This changes
                // the same slot objects held by rightPage.
                rightPage.slots.forEach {
                    slot ->
                    slot.center.x += leftPage.size.width.toInt()
                }

                val spreadPage = ExtSpreadPage(leftPage, rightPage)
                spreadPage.type = Page.PageType.NORMAL
                spreadPage.isSpread = true
                val spreadSize = spreadPage.size
                // The spread is the two widths side by side and takes its height from the left
                // page.
                spreadSize.width = leftPage.size.width + rightPage.size.width
                spreadSize.height = leftPage.size.height
                spreadPage.stdRatioType = leftPage.stdRatioType
                spreadPage.themeId = leftPage.themeId

                spreadPages.add(spreadPage)

                i += 2
            }

            // Removes the separate pages and puts the spreads in at index 1, directly after the
            // first entry. That entry is the front cover when reverseOrder is false.
            builtPageList.removeAll(pages)
            builtPageList.addAll(1, spreadPages)
        }

        // save all pages and the unused photos
        currentAlbum.also {
            it.startFromLeft = !currentAlbum.printInfo!!.isNeedInsideCover
            it.needAlbumTitle = needAlbumTitle
            with(it.pageList) {
                clear()
                addAll(builtPageList)
            }
            with(it.unusedPageList) {
                clear()
                // Each unused asset becomes an Image carrying the same identifier and paths used
                // for filled slots.
                addAll(unusedPhotoList.map { Image().apply {
                    this.displayPath = it.originPath
                    this.identifier = it.identifier
                    this.imageThumbPath = it.thumbPath
                    this.imageUrlPath = it.urlPath
                } })
            }
            with(it.allPhotoList) {
                clear()
                // toImageContents returns null for an empty list, so this relies on photoList
                // being non-empty.
                addAll(allPhotoList!!)
            }
            if (!firstThumbPath.isNullOrEmpty()) {
                // The album thumbnail path is the folder that holds the first photo's thumbnail,
                // not the file itself.
                it.albumThumbPath = File(firstThumbPath).parent
            }
        }
    }

    /**
     * Fills the generated pages in order and returns them with the covers added. Photos that went
     * into no slot are appended to unusedPhotoList.
     */
    private fun buildPages(pageList: List<Page>, photoList: List<Asset>, reverseOrder: Boolean, unusedPhotoList: ArrayList<Asset>): ArrayList<Page> {
        val built = ArrayList<Page>()
        var cursor = 0
        var lastPlaced = false

        //create first front cover with the first photo user picked
        val firstFrontCover = CoverPresenterImpl.getInstance().firstFrontCover!!
        // Every image slot on the front cover gets the first photo. The cursor below also starts
        // at 0, so that photo appears on the first inner page as well.
        for (slot in firstFrontCover.slots) {
            val content = slot.content
            if (content is Image) {
                content.identifier = photoList[0].identifier
                content.displayPath = photoList[0].originPath
                content.imageThumbPath = photoList[0].thumbPath
                content.imageUrlPath = photoList[0].urlPath
                firstThumbPath = photoList[0].thumbPath
            }
        }

        pageList.forEachIndexed { idx, page ->
            // bind images to the image slots
            SDKLogger.d("$page use:")
            for (slot in page.slots) {
                if (slot.content is Image) {
                    val image = Image()
                    image.identifier = photoList[cursor].identifier
                    image.displayPath = photoList[cursor].originPath
                    image.imageThumbPath = photoList[cursor].thumbPath
                    image.imageUrlPath = photoList[cursor].urlPath
                    slot.content = image
                    SDKLogger.i("\t${image.displayPath}")
                    // Once the last photo is used the cursor stops moving, so any further image
                    // slots repeat that photo. For example, with 3 photos and 5 slots, the slots
                    // get photos 0, 1, 2, 2 and 2.
                    if (cursor == photoList.size - 1) {
                        lastPlaced = true
                    }

                    if (cursor < photoList.size - 1) {
                        ++cursor
                    }
                }
            }

            // Only the first generated page, before any reversing, is flagged as first.
            if (idx == 0) {
                markFirstPage(page)
            }

            built.add(page)
        }

        // With reverseOrder the inner pages are reversed, the front cover goes last and the back
        // cover first. Otherwise the order is front cover, pages, back cover.
        if (reverseOrder) {
            built.reverse()

            built.add(firstFrontCover)
        } else {
            built.add(0, firstFrontCover)
        }

        val firstBackCover = CoverPresenterImpl.getInstance().firstBackCover
        if (firstBackCover!=null){
            // Each AppLogo slot on the back cover is replaced with a new AppLogo. Its display path
            // and print path are both the configured app logo image.
            val slots = firstBackCover.slots.filter { it -> it.content is AppLogo }
            for (slot in slots) {
                slot.content = JalvatroSDK.getInstance().sdkConfig.appConfig().appLogo().image.let { AppLogo().apply { displayPath = it; setPrintPath(it) } }
            }

            if (reverseOrder) {
                built.add(0, firstBackCover)
            } else {
                built.add(firstBackCover)
            }
        }

        SDKLogger.w("album used $cursor photos")
        // The range starts at the cursor, which is then the first photo that went into no slot.
        // When the last photo was placed, nothing is listed.
        if (!lastPlaced) {
            for (location in cursor until photoList.size)
                unusedPhotoList.add(photoList[location])
        }
        return built
    }

    /**
     * Flags a page as the book's first. Its slot centres move right by the page width only when
     * useSpreadOffset is false; a null page is ignored.
     */
    private fun markFirstPage(page: Page?) {
        if (page != null) {
            page.isFirstPage = true
            if (!useSpreadOffset) {
                for (slot in page.slots) {
                    slot.center.x = (slot.center.x + page.size.width).toInt()
                }
            }
        }
    }

    /**
     * Returns one Image per asset in the same order, or null when the list is null or empty.
     */
    private fun toImageContents(photoList: List<Asset>?): List<Content>? {
        val imageContents = ArrayList<Content>()
        if (photoList != null && photoList.isNotEmpty()) {
            for (asset in photoList) {
                val image = Image()
                image.identifier = asset.identifier
                image.displayPath = asset.originPath
                image.imageThumbPath = asset.thumbPath
                image.imageUrlPath = asset.urlPath
                imageContents.add(image)
            }
            return imageContents
        }
        return null
    }

    fun swapSpreadPageViewList(from: Int, to: Int) {
        val currentAlbum = AlbumManager.instance.currentAlbum
        // Both indices must be within the current album's spreadPageList.
        Collections.swap(currentAlbum?.spreadPageList, from, to)
    }

    /**
     * A non-zero printInfoId marks a cover, whose previous layout comes from CoverPresenterImpl.
     * Other pages get the previous swap layout. If the current page is the first page, the
     * replacement is flagged first as well, so that status carries over.
     */
    fun getPreEmptyPage(page: Page): Page? {
        var preEmptyPage: Page?
        if (page.printInfoId != 0L) {
            SDKLogger.d("get empty page create CoverPresenterImpl")
            preEmptyPage = CoverPresenterImpl.getInstance().getPreCoverPageLayout(page)
        } else {
            preEmptyPage = getPrePageFromSwaps(page)
            if (page.isFirstPage) {
                markFirstPage(preEmptyPage)
            }
        }
        return preEmptyPage
    }

    /**
     * Returns the first swap layout offered for the given image slot count, or null when there is
     * none.
     */
    fun getEmptyPage(page: Page, imageSlotCount: Int): Page? {
        val swapPagesFor = PageLoader.getSwapPagesFor(page, imageSlotCount)
        SDKLogger.i("getEmptyPage for $page is : $swapPagesFor")
        return if (swapPagesFor == null || swapPagesFor.isEmpty()) null else swapPagesFor[0]
    }

    /**
     * Finds the page's id among its swap layouts and returns the one before it, wrapping around.
     * With ids [A, B, C], B gives A and A gives C. If no id matches, the loop ends on the last
     * index, so the second-to-last entry is returned.
     */
    private fun getPrePageFromSwaps(page: Page): Page? {
        val swapPagesFor = PageLoader.getSwapPagesFor(page)
        SDKLogger.d("pre page : $page's swap_pages = $swapPagesFor")
        var prePage: Page? = null
        if (swapPagesFor != null && !swapPagesFor.isEmpty()) {
            val pageId = page.id
            var currentIndex = -1
            for ((index, swapPage) in swapPagesFor.withIndex()) {
                currentIndex = index
                if (pageId == swapPage.id) {
                    break
                }
            }
            if (currentIndex > 0) {
                prePage = swapPagesFor[currentIndex - 1]
            } else {
                prePage = swapPagesFor[swapPagesFor.size - 1]
            }
            SDKLogger.d("\t\t\tcurrent is $currentIndex, pre is $prePage")
        }
        return prePage
    }

    /**
     * Mirrors getPreEmptyPage, but steps forward through the layouts instead of back.
     */
    fun getNextEmptyPage(page: Page): Page? {
        var nextEmptyPage: Page?
        if (page.printInfoId != 0L) {
            nextEmptyPage = CoverPresenterImpl.getInstance().getNextCoverPageLayout(page)
        } else {
            nextEmptyPage = getNextPageFromSwaps(page)
            if (page.isFirstPage) {
                markFirstPage(nextEmptyPage)
            }
        }
        return nextEmptyPage
    }

    /**
     * With ids [A, B, C], A gives B and C wraps around to A. If no id matches, the loop ends on
     * the last index, so the first entry is returned.
     */
    private fun getNextPageFromSwaps(page: Page): Page? {
        val swapPagesFor = PageLoader.getSwapPagesFor(page)
        SDKLogger.d("${Gson().toJson(page)}'s swap_pages = $swapPagesFor")
        var nextPage: Page? = null
        if (swapPagesFor != null && !swapPagesFor.isEmpty()) {
            val pageId = page.id
            var currentIndex = -1
            for ((index, swapPage) in swapPagesFor.withIndex()) {
                currentIndex = index
                if (pageId == swapPage.id) {
                    break
                }
            }
            if (currentIndex > -1 && currentIndex < swapPagesFor.size - 1) {
                nextPage = swapPagesFor[currentIndex + 1]
            } else {
                nextPage = swapPagesFor[0]
            }
            SDKLogger.d("\t\t\tcurrent is $currentIndex, next is $nextPage")
        }
        return nextPage
    }

    fun getPages(slotCount: Int, isSpread: Boolean, themeId: Long): List<Page> {
        return PageLoader.getPages(slotCount.toLong(), isSpread, themeId)
    }

    fun getPageAtIndex(index: Int): Page? {
        // Returns null only when there is no album or page list; an index out of range throws.
        return AlbumManager.instance.currentAlbum?.pageList?.get(index)
    }

    /**
     * Returns the mirrored partner of a page for right-to-left reading. With an even count of 6,
     * index 1 maps to 2 and 2 maps to 1, and index 0 has no partner. With an odd count of 7, 2
     * maps to 3, 3 maps to 2, index 1 maps to itself and index 0 maps to 1.
     */
    fun getRTLPageAtIndex(index: Int): Page? {
        val currentAlbum = AlbumManager.instance.currentAlbum
        val pages = currentAlbum?.pageList!!
        return if (pages.size % 2 == 0) {
            if (index % 2 == 0) pages[index - 1] else pages[index + 1]
        } else {
            if (index % 2 == 0) pages[index + 1] else if (index == 1) pages[index] else pages[index - 1]
        }
    }

    /**
     * Covers indices 1 through count - 2, leaving out the first and last. For example, a count of
     * 6 gives pages 1 to 4.
     */
    fun getAllSpreadPages(count: Int): List<Page> {
        val pages = ArrayList<Page>()
        var index = 1
        while (index < count - 1) {
            pages.add(getPageAtIndexWithProcessNull(index))
            index += 1
        }
        return pages
    }

    fun getAllPages(): List<Page> {
        val pages = ArrayList<Page>()
        for (idx in 0 until getBookPageCount()) {
            pages.add(getPageAtIndexWithProcessNull(idx))
        }
        return pages
    }

    /**
     * Every page read through this path goes through processPage, so the first-page offset is
     * applied the first time page 0 is read.
     */
    fun getPageAtIndexWithProcessNull(index: Int): Page {
        val pageAtIndex = getPageAtIndex(index)!!
        return processPage(pageAtIndex, index)
    }

    fun getRTLPageAtIndexWithProcessNull(index: Int): Page {
        val rtlPageAtIndex = getRTLPageAtIndex(index)!!
        return processPage(rtlPageAtIndex, index)
    }

    fun getBookPageCount(): Int {
        val currentAlbum = AlbumManager.instance.currentAlbum!!
        return currentAlbum.pageList.size
    }

    fun getSpreadPageCount(): Int {
        val currentAlbum = AlbumManager.instance.currentAlbum!!
        return currentAlbum.spreadPageList.size
    }

    fun setPageAtIndex(index: Int, page: Page) {
        val currentAlbum = AlbumManager.instance.currentAlbum!!
        currentAlbum.pageList[index] = page
    }

    fun getStdPagePrintSize(): Size {
        val currentAlbum = AlbumManager.instance.currentAlbum!!
        return currentAlbum.printInfo!!.stdSize
    }

    /**
     * Only the first and last indices get a new slot list holding the same Slot objects. The first
     * page's slot centres are also shifted, in place, by the page width.
     */
    private fun processPage(page: Page, i: Int): Page {
        val width = page.size.width.toInt()
        val height = page.size.height.toInt()
        // The first page's slots are offset by one page width the first time this runs for that
        // page object. The slot centres are changed in place, so later calls leave them as they are.
        if (isFirstIndex(i) && offsetFirstPages.add(page)) {
            val slots = ArrayList<Slot>()
            page.slots.forEach {
                val center = it.center
                center.offset(page.size.width.toInt(), 0)
                it.center = center
                slots.add(it)
            }
            page.slots = slots
        } else if (isLastIndex(i)) {
            val slots = ArrayList<Slot>()
            slots.addAll(page.slots)
            page.slots = slots
        }
        return page
    }

    private fun isFirstIndex(i: Int): Boolean {
        return i == 0
    }

    /**
     * The last index is judged against the current album's page list, not the list the caller is
     * walking through.
     */
    private fun isLastIndex(i: Int): Boolean {
        val currentAlbum = AlbumManager.instance.currentAlbum!!
        return i == currentAlbum.pageList.size - 1
    }
}
