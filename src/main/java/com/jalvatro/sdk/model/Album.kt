package com.jalvatro.sdk.model

import com.jalvatro.sdk.database.ORMAlbum
import com.jalvatro.sdk.database.ORMAlbum_Table
import com.jalvatro.sdk.loader.PageLoader
import com.jalvatro.sdk.services.domain.Product
import com.raizlabs.android.dbflow.sql.language.Select
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A photo book being edited: its pages in book order (front cover first, back cover last), the
 * product and print info it is made for, and the photos picked for it. It is stored as JSON through
 * AlbumManager.gson in an ORMAlbum row, so its state is kept in plain fields; the values derived
 * from them are computed properties, which Gson leaves out.
 */
class Album() {

    /** The ORMAlbum row id as text; null until the album is saved for the first time. */
    var id: String? = null

    var album_title: String? = null

    /** The date of the draft, written by setDate; the drafts list sorts and shows it. */
    var date: Date = Date()

    /** The draft's name, written by setDateAsName. */
    var name: String? = null
        private set

    var product: Product? = null

    var printInfo: PrintInfo? = null

    var themeId: Long = 0

    /** The theme's wish for spread layouts; new pages and the page generator follow it. */
    var preferSpread: Boolean? = null

    /** Front cover, the inside pages and the back cover, in book order. */
    val pageList = ArrayList<Page>()

    /** The backgrounds the user may put on a page. */
    val backgrounds = ArrayList<Background>()

    /** Every photo picked for the album. */
    val allPhotoList = ArrayList<Content>()

    /** The picked photos that are on no page; the editor's drawer shows and changes this list. */
    val unusedPageList = ArrayList<Content>()

    /** The folder of the photos' thumbnails. */
    var albumThumbPath: String? = null

    /** The local file of the cover thumbnail rendered for the drafts list and the order. */
    var headerCover: String? = null

    /** Whether the book opens on a left page (the product has no inside cover). */
    var startFromLeft: Boolean = false

    val isStartFromLeft: Boolean
        get() = startFromLeft

    /** Whether the album must have a title before it is printed or ordered. */
    var needAlbumTitle: Boolean = false

    val isNeedAlbumTitle: Boolean
        get() = needAlbumTitle

    var ordered: Boolean = false

    val isOrdered: Boolean
        get() = ordered

    var isPublished: Boolean = false

    /** Pages laid out by the page generator rather than by the user. */
    var isAutoLayout: Boolean = true

    /** The book reads right to left, so the editor opens on the last page. */
    var isUiDirectionIsRTL: Boolean = false

    /** Made from a template: its layout is fixed and only the photos change. */
    var isTemplate: Boolean = false

    /** The template's folder name under Jalvatro/Template. */
    var templateId: String? = null

    var templateType: TemplateType? = null

    /**
     * The product's id, which the server takes as the variant of an order line.
     */
    val variant_id: Int?
        get() = product?.id?.toIntOrNull()

    /** The front cover; the local cover thumbnail is rendered from it. */
    val coverPage: Page?
        get() = pageList.firstOrNull { it.isFrontCover }

    /**
     * The inside pages, each one spread of the editor: pageList without its covers. It is a view of
     * pageList, so a swap in it reorders the album's pages.
     */
    val spreadPageList: MutableList<Page>
        get() {
            val start = if (pageList.isNotEmpty() && pageList.first().isFrontCover) 1 else 0
            val end = if (pageList.size > start && pageList.last().isBackCover) pageList.size - 1 else pageList.size
            return pageList.subList(start, end)
        }

    /** The number of printed inside pages: two per spread. */
    val pageNumbers: Int
        get() = spreadPageList.size * 2

    /** The page limits of the product; 20 and 40 when the product gives none. */
    val minNumberOfPages: Int
        get() = product?.productProperties?.minPages ?: 20

    val maxNumberOfPages: Int
        get() = product?.productProperties?.maxPages ?: 40

    /** A background can be picked when the album has backgrounds to offer. */
    val isEnableBackgroundPicker: Boolean
        get() = backgrounds.isNotEmpty()

    /**
     * The template wraps the cover in its own image for this product; cleared once the wrapper is
     * rendered.
     */
    val isCustomizedWrapperCover: Boolean
        get() {
            val cover = templateType?.templateCustomizedCover ?: return false
            val productId = product?.id ?: return false
            return cover.supportProducts.contains(productId)
        }

    /**
     * A new album of the theme: its pages and layouts come from the theme, and the print info and
     * backgrounds are set by the caller.
     */
    constructor(theme: Theme) : this() {
        themeId = theme.id
        preferSpread = theme.preferSpread
    }

    fun setDate() {
        date = Date()
    }

    /** Names the draft after its date, e.g. "2026.12.14 20:05". */
    fun setDateAsName() {
        name = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).format(date)
    }

    /**
     * Writes the album into its ORMAlbum row, creating the row the first time, which gives the album
     * its id.
     */
    fun save() {
        val ormAlbum = id?.toLongOrNull()?.let {
            Select().from(ORMAlbum::class.java).where(ORMAlbum_Table.id.eq(it)).querySingle()
        } ?: ORMAlbum().also { it.save() }
        ormAlbum.variant_id = variant_id?.toString() ?: ""
        ormAlbum.setAlbum(this)
        ormAlbum.save()
    }

    /**
     * The album's slot matching the slot of the page: the page is found by its uid and the slot by
     * its place on the page, so a copy of the page finds the album's own slot too.
     */
    private fun findSlot(page: Page, slot: Slot): Slot? {
        val albumPage = pageList.firstOrNull { it == page } ?: return null
        val index = page.slots.indexOfFirst { it === slot }
        return if (index < 0) null else albumPage.slots.getOrNull(index)
    }

    private fun putContent(slot: Slot, content: Content?) {
        slot.content = content
        content?.parent = slot
    }

    /** Puts the content into the slot in place of what it held; false when the slot is not found. */
    fun replaceSlotContent(page: Page, slot: Slot, content: Content): Boolean {
        val target = findSlot(page, slot) ?: return false
        putContent(target, content)
        return true
    }

    fun swapSlotContent(page: Page, start: Slot, end: Slot) {
        val from = findSlot(page, start) ?: return
        val to = findSlot(page, end) ?: return
        val content = from.content
        putContent(from, to.content)
        putContent(to, content)
    }

    /** Empties the slot; the page keeps its layout. */
    fun removeSlotContent(page: Page, slot: Slot) {
        findSlot(page, slot)?.let { putContent(it, null) }
    }

    /**
     * Takes the slot off the page: the page gets a layout with one image slot fewer, holding the
     * other photos in their order. With no such layout the slot is only emptied.
     */
    fun removeCurrentSlot(page: Page, slot: Slot) {
        val index = pageList.indexOf(page)
        val target = findSlot(page, slot) ?: return
        val albumPage = pageList[index]
        val layout = PageLoader.getSwapPagesFor(albumPage, albumPage.imageSlotCount - 1)?.firstOrNull()
        if (layout == null) {
            putContent(target, null)
            return
        }
        albumPage.slots.remove(target)
        moveContents(albumPage, layout)
        pageList[index] = layout
    }

    /**
     * Adds the content to the page: the page gets a layout with one image slot more, holding its
     * photos in their order and the new one in the first empty slot.
     */
    fun addNewContentToPage(page: Page, content: Content) {
        val index = pageList.indexOf(page)
        if (index < 0) return
        val albumPage = pageList[index]
        val layout = PageLoader.getSwapPagesFor(albumPage, albumPage.imageSlotCount + 1)?.firstOrNull() ?: return
        moveContents(albumPage, layout)
        layout.imageSlots.firstOrNull { it.content == null }?.let { putContent(it, content) }
        pageList[index] = layout
    }

    /**
     * Gives the page at the index the layout of the page passed, that is its slots' sizes and
     * places: the photos move into the new slots in their order and the new page takes the old
     * one's place.
     */
    fun updatePageSlotSizeAndLocation(index: Int, page: Page) {
        val oldPage = pageList[index]
        if (oldPage !== page) {
            moveContents(oldPage, page)
            pageList[index] = page
        }
    }

    fun addBackgroundToPage(page: Page?, background: Background) {
        pageList.firstOrNull { it == page }?.background = background
    }

    /**
     * Moves the photos of the image slots of one page into the image slots of another, in order,
     * with the page's place in the book (type, first page) and background. The labels and logos of
     * the new layout stay its own.
     */
    private fun moveContents(from: Page, to: Page) {
        val photos = from.imageSlots.map { it.content }
        to.imageSlots.forEachIndexed { i, slot -> putContent(slot, photos.getOrNull(i)) }
        to.type = from.type
        to.isFirstPage = from.isFirstPage
        if (from.background != null) {
            to.background = from.background
        }
    }
}
