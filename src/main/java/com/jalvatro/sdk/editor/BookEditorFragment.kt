/*
 * Runs the photo-book page editor. A ViewPager shows the pages of the current album (cover,
 * spreads and back cover), and a horizontal drawer below it lists photos or backgrounds that can
 * be dragged onto page slots. All state lives in AlbumManager.instance.currentAlbum. Each edit
 * (swap, replace, remove, add or delete a page, crop) changes that album and then calls
 * refreshPages, which feeds the pager adapter again and updates the labels and buttons. The drawer
 * follows the selected page through updateDrawerForPage, and RTL albums mirror the page order,
 * labels and cover positions. Picker, overview and editor results come back through
 * onActivityResult by request code, and the album is saved on pause, on back, from the save and
 * print buttons, and by a 30-second timer.
 */
package com.jalvatro.sdk.editor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import com.crashlytics.android.answers.CustomEvent
import me.iwf.photopicker.PhotoPickerActivity
import com.jalvatro.sdk.TBActivityMonitor as ActivityMonitor
import com.jalvatro.sdk.AlbumManager
import com.jalvatro.sdk.EditActivity
import com.jalvatro.sdk.ui.picker.PhotoPickerActivity as PickPhotosActivity
import com.jalvatro.sdk.R
import com.jalvatro.sdk.SDKLogger
import com.jalvatro.sdk.JalvatroActivity
import com.jalvatro.sdk.UserHelpActivity
import com.jalvatro.sdk.achievement.AchievementManager
import com.jalvatro.sdk.achievement.Action
import com.jalvatro.sdk.achievement.TipbarManager
import com.jalvatro.sdk.album.AlbumPreviewActivity
import com.jalvatro.sdk.amplitude.amp
import com.jalvatro.sdk.ext.broadcastBookClosed
import com.jalvatro.sdk.ext.fabricLogEvent
import com.jalvatro.sdk.amplitude.sdk_pagevc_addSpreadAfter
import com.jalvatro.sdk.amplitude.sdk_pagevc_addSpreadBefore
import com.jalvatro.sdk.amplitude.sdk_pagevc_changelayout_swipe
import com.jalvatro.sdk.amplitude.sdk_pagevc_deletepage
import com.jalvatro.sdk.ext.sdk_pagevc_print_init
import com.jalvatro.sdk.model.Album
import com.jalvatro.sdk.model.Content
import com.jalvatro.sdk.model.Image
import com.jalvatro.sdk.model.Label
import com.jalvatro.sdk.model.Page
import com.jalvatro.sdk.model.Size
import com.jalvatro.sdk.model.Slot
import com.jalvatro.sdk.order.ConvertAlbumToOpenCV
import com.jalvatro.sdk.overview.AlbumOverviewActivity
import com.jalvatro.sdk.presenter.impl.BookPresenterImpl
import com.jalvatro.sdk.render.OpenCVBackgroundImage
import com.jalvatro.sdk.render.OpenCVOverlayImage
import com.jalvatro.sdk.render.OpenCVRender
import com.jalvatro.sdk.render.RenderImageResultHandler
import com.jalvatro.sdk.utils.Arith
import com.jalvatro.sdk.utils.RectS
import com.jalvatro.sdk.utils.Utils
import com.jalvatro.sdk.views.impl.PageView
import com.jalvatro.sdk.views.impl.SlotView
import com.jalvatro.sdk.views.impl.SpreadPageView
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.draggable_slot_view_layout.*

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Observer
import java.util.Timer
import java.util.TimerTask

class BookEditorFragment : Fragment() {

    companion object {

        /**
         * Request code for adding photos from the picker. onActivityResult adds each returned path
         * to the drawer, contentList and usedPhotoPaths.
         */
        const val REQUEST_EXTRA_PHOTOS = 1
        /**
         * Request code for replacing one photo chosen from the slot popup. onActivityResult
         * rewrites the displayPath of currentChangePhotoImage.
         */
        const val REQUEST_SWAP_PHOTO = 4

        /**
         * Stores the id under the "album_id" argument key. The views below read the album from
         * AlbumManager.instance.currentAlbum, not from this argument.
         */
        fun newInstance(savedAlbumId: String?): BookEditorFragment {
            val fragment = BookEditorFragment()
            val args = Bundle()
            args.putString("album_id", savedAlbumId)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var pagerAdapter: PagePagerAdapter
    private lateinit var drawerAdapter: DrawerAdapter
    private lateinit var bgDrawerAdapter: BackgroundDrawerAdapter
    /**
     * Set after the first updateDrawerForPage call. In RTL mode that first call skips the drawer
     * refresh.
     */
    private var drawerUpdated: Boolean = false
    /**
     * Minimum page count copied from the album. The delete check compares it, halved, with the
     * number of spreads, so 20 pages means more than 10 spreads are needed before a delete is
     * allowed.
     */
    private var MIN_PAGE_COUNT: Int = 0
    private var maxPageCount: Int = 0
    /**
     * The album's full photo list. The drawer shows it in full on the front cover and adds new
     * picker selections to it.
     */
    private var contentList: MutableList<Content>? = null
    private var popupWindow: PopupWindow? = null
    /**
     * Image whose path is replaced when the single-photo picker started by the swap action
     * returns.
     */
    private var currentChangePhotoImage: Image? = null
    private var verticalAnim: TranslateAnimation? = null

    private var pageDragging: Boolean = false
    private var scrollStarted: Boolean = false

    /**
     * When false, the next resetPrintUrl call keeps the current page's print URL and sets this
     * back to true. addPage and deletePage clear it just before refreshPages.
     */
    private var printUrlStale = true

    /**
     * Right-to-left album: the pager starts at the last index, the front cover sits at the end and
     * page numbers count down.
     */
    private var RTL: Boolean = false
    private var startFromLeft: Boolean = false

    private var enableBackgroundPicker: Boolean = false
    private var currentPosition: Int = 0
    /**
     * True while the drawer shows background choices instead of photos. It also suppresses the
     * empty-drawer tips.
     */
    private var bgDrawerShown: Boolean = false

    private var showEditPanel = true

    /**
     * Created with the fragment on the main thread. showAchievementTip posts its delayed tip
     * updates through it.
     */
    private val handler = Handler()

    /**
     * Display paths of photos already in the album. They are passed to the picker as
     * USED_PHOTO_LIST, and their count is subtracted from the product's maximum photo count.
     */
    private val usedPhotoPaths = ArrayList<String>()

    private val animatorHelper = AnimatorHelper()

    private val autoSaveTimer = Timer()
    /**
     * Runs on the Timer's own background thread, not the UI thread, and saves the current album
     * each time it fires.
     */
    private var autoSaveAlbum = object : TimerTask() {
        override fun run() {
            AlbumManager.instance.saveCurrentAlbum()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts with no delay and repeats every 30000 ms until onStop cancels the timer. A
        // cancelled java.util.Timer cannot be scheduled again, so auto-save stays off for the rest
        // of this instance.
        autoSaveTimer.schedule(autoSaveAlbum, 0, 30000)
    }

    /**
     * Only inflates the layout and copies album settings into fields. The !! on the album throws
     * if no album is current. View wiring waits for onViewCreated, because the synthetic view
     * accessors used there resolve through the fragment's view, which is set only after this
     * method returns.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.draggable_slot_view_layout, container, false)

        val album = AlbumManager.instance.currentAlbum
        contentList = album!!.allPhotoList
        RTL = album.isUiDirectionIsRTL
        startFromLeft = album.isStartFromLeft
        enableBackgroundPicker = album.isEnableBackgroundPicker
        maxPageCount = album.maxNumberOfPages
        MIN_PAGE_COUNT = album.minNumberOfPages
        return view
    }

    /**
     * The order matters: the pager listener and touch helper are attached before
     * setupPagerAndDrawer sets the adapter, and the add-page buttons start hidden.
     */
    private fun setupViews(view: View) {
        setupPageViewPager(view)
        setupViewPageContainer(view)
        setupGridButton(view)
        setupSaveButton(view)
        setupPrintButton(view)
        setupAddPhotoAndDrawer(view)
        setupHelpButton(view)
        setupDeleteButton(view)
        setupAddPageButtons(view)
        setupExchangeButton(view)
        setupChangePageButton()
        if (isAdvancedEditorDisabled || isTemplate()) {
            view.findViewById<TextView>(R.id.help_btn).visibility = View.GONE
        }
    }

    private fun setupViewPageContainer(view: View) {
        // Touches on the surrounding container are forwarded to the pager
        view.findViewById<ConstraintLayout>(R.id.album_view_container)
                .setOnTouchListener { _, event ->
                    view.findViewById<PageViewPager>(R.id.viewpager).dispatchTouchEvent(event)
                }
    }

    /**
     * Swaps the current page's layout for the next empty layout from BookPresenterImpl. The new
     * page is put on the fragment only in the animation's end callback, and then the album
     * recomputes slot sizes for that pager index. The button is hidden for templates or when
     * advanced editing is off, but the listener is still attached.
     */
    private fun setupChangePageButton() {
        if (isTemplate() || isAdvancedEditorDisabled) {
            change_page_layout.visibility = View.GONE
        }

        change_page_layout.setOnClickListener {
            SDKLogger.i("page change action on : ${viewpager.currentItem}")
            pagerAdapter.currentFragment?.let {
                val page = it.page
                // If the presenter returns null, nothing happens and the click is ignored.
                BookPresenterImpl.instance.getNextEmptyPage(page)?.let {
                    SDKLogger.i("change page from $page to $it")
                    SDKLogger.i("\tcurrent page got ${page.slotCount} slots")
                    SDKLogger.i("\tnext page got ${it.slotCount} slots")
                    animatorHelper.start(getCurrentPageView(), it, 0.0, {
                        pagerAdapter.currentFragment!!.page = it

                        val album = AlbumManager.instance.currentAlbum
                        album!!.updatePageSlotSizeAndLocation(
                            viewpager.currentItem,
                            it
                        )
                        pagerAdapter.updateItem(viewpager.currentItem, it)
                    })

                }
            }
        }
    }

    /**
     * Toggles the drawer between the photo adapter and the background adapter. It then reruns
     * updateDrawerForPage so the photo data and tips layout match the new bgDrawerShown value.
     */
    private fun setupExchangeButton(view: View) {
        if (!enableBackgroundPicker) {
            view.findViewById<ImageView>(R.id.iv_exchange).visibility = View.GONE
        }

        view.findViewById<ImageView>(R.id.iv_exchange).setOnClickListener {
            if (bgDrawerShown) {
                drawer.adapter = drawerAdapter
            } else {
                drawer.adapter = bgDrawerAdapter
            }
            bgDrawerShown = !bgDrawerShown
            updateDrawerForPage(currentPosition)
        }
    }

    private fun hideAddPageLeft() {
        if (!isAdvancedEditorDisabled) {
            add_page_left.visibility = View.INVISIBLE
        }
    }

    /**
     * Shows the insert-before button unless the album is a template or advanced editing is off. It
     * also stays hidden when maxPages and minPhotos are both set and both equal the current page
     * count.
     */
    private fun showAddPageLeft() {
        val album = AlbumManager.instance.currentAlbum
        if (album!!.isTemplate || isAdvancedEditorDisabled) {
            return
        }

        val product = album.product
        val productProperties = product!!.productProperties
        val numberOfPages = album.pageList.size
        if (productProperties.maxPages != null && productProperties.maxPages == numberOfPages &&
            productProperties.minPhotos != null && productProperties.minPhotos == numberOfPages) {
            return
        }

        add_page_left.visibility = View.VISIBLE
    }

    private fun hideAddPageRight() {
        if (!isAdvancedEditorDisabled) {
            add_page_right.visibility = View.INVISIBLE
        }
    }

    /**
     * Read from the current album's product each time it is used. A missing album, product or
     * property gives false, so editing stays enabled.
     */
    private val isAdvancedEditorDisabled: Boolean
        get() {
            val product = AlbumManager.instance.currentAlbum?.product
            val productProperties = product?.productProperties

            return productProperties?.disableAdvancedEditor == 1
        }

    private fun showAddPageRight() {
        val album = AlbumManager.instance.currentAlbum
        if (album!!.isTemplate || isAdvancedEditorDisabled) {
            return
        }

        val product = album.product
        val productProperties = product!!.productProperties
        val numberOfPages = album.pageList.size
        if (productProperties.maxPages != null && productProperties.maxPages == numberOfPages &&
            productProperties.minPhotos != null && productProperties.minPhotos == numberOfPages) {
            return
        }

        add_page_right.visibility = View.VISIBLE
    }

    /**
     * Both helpers only hide the buttons; refreshAddPageButtons below is what shows them again.
     */
    private fun updateAddPageButtons() {
        hideAddPageLeft()
        hideAddPageRight()
    }

    private fun refreshAddPageButtons() {
        showAddPageRight()
        showAddPageLeft()
    }

    private fun setupAddPageButtons(view: View) {
        // Inserts a new spread at the current index, which pushes the current spread one place
        // later. Clicks on non-spread pages such as covers do nothing.
        view.findViewById<LinearLayout>(R.id.add_page_left).setOnClickListener {
            val currentPosition = viewpager.currentItem
            val currentPage = getCurrentPage()!!
            if (currentPage.isSpread) {
                amp().sdk_pagevc_addSpreadBefore()
                addPage(currentPosition)
            }
        }

        // Inserts after the current spread: from index 3 the new page goes in at 4.
        view.findViewById<LinearLayout>(R.id.add_page_right).setOnClickListener {
            var currentPosition = viewpager.currentItem
            val currentPage = getCurrentPage()!!
            if (currentPage.isSpread) {
                amp().sdk_pagevc_addSpreadAfter()
                currentPosition += 1
                addPage(currentPosition)
            }
        }

        updateAddPageButtons()
    }

    private fun setupDeleteButton(view: View) {
        view.findViewById<TextView>(R.id.iv_delete).setOnClickListener {
            val album = AlbumManager.instance.currentAlbum
            // MIN_PAGE_COUNT counts pages and spreadPageList counts spreads, so the minimum is
            // halved. With a minimum of 20, deletion works only while more than 10 spreads exist;
            // otherwise a tip is shown.
            if (album!!.spreadPageList.size > MIN_PAGE_COUNT / 2) {
                amp().sdk_pagevc_deletepage()
                deletePage()
            } else {
                showAchievementTip(AchievementManager.ACTIONTYPE.MIN_PAGE_TIPS)
            }
        }
    }

    private fun setupHelpButton(view: View) {
        view.findViewById<TextView>(R.id.help_btn).setOnClickListener {
            val intent = Intent(context, UserHelpActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)

        // The first visible page is the cover, so the center label starts as the cover label
        // before any page-selected event arrives.
        view.findViewById<TextView>(R.id.page_label_center).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.page_label_center).setText(R.string.cover)

        if (isAdvancedEditorDisabled) {
            view.findViewById<LinearLayout>(R.id.add_page_left).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.add_page_right).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.layout_edit_panel).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_guide).visibility = View.GONE
            hideDeleteButton()
        }

        val manager = AchievementManager.instance(context)
        manager.setPageCount(MIN_PAGE_COUNT, maxPageCount)
        manager.setIsRTL(RTL)

        // The list is rebuilt each time the view is created, so photo paths are not counted twice
        // after a view is recreated.
        usedPhotoPaths.clear()
        contentList!!.filterIsInstance<Image>()
            .forEach { usedPhotoPaths.add(it.displayPath) }

        setupPagerAndDrawer()

        TipbarManager.dismiss()
        // pageIntro1Shown is a per-instance field, so the first intro tip shows once for each
        // fragment instance.
        if (!isTemplate() && !pageIntro1Shown) {
            pageIntro1Shown = true
            showAchievementTip(AchievementManager.ACTIONTYPE.PAGE_INTRO_1)
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(activity)

        // Refreshes the pager when coming back on the first index, for example after an activity
        // launched from here returns.
        if (currentPosition == 0) {
            pagerAdapter.notifyDataSetChanged()
        }

        // The root view must be focusable and focused to receive key events. A back-key release
        // saves the album and finishes the host activity instead of popping the fragment.
        view!!.isFocusableInTouchMode = true
        view!!.requestFocus()
        view!!.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                AlbumManager.instance.saveCurrentAlbum()
                activity!!.finish()
                true
            } else {
                false
            }
        }
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(activity)
        AlbumManager.instance.saveCurrentAlbum()
    }

    override fun onStop() {
        super.onStop()
        autoSaveTimer.cancel()
    }

    private var pageIntro5Shown = false
    private var pageIntro6Shown = false

    /**
     * Wires the page pager and both drawer adapters to the current album. In RTL mode the pager
     * jumps to the last index, where the front cover sits.
     */
    private fun setupPagerAndDrawer() {
        val album = AlbumManager.instance.currentAlbum
        val pageList = album!!.pageList
        val printInfo = AlbumManager.instance.currentAlbum!!.printInfo!!
        val backgrounds = AlbumManager.instance.currentAlbum!!.backgrounds

        val pager = viewpager
        pagerAdapter = PagePagerAdapter(childFragmentManager, pageList, RTL, printInfo)
        pager.adapter = pagerAdapter

        if (RTL) {
            // This can fire onPageSelected before drawerAdapter is assigned below.
            // updateDrawerForPage skips its first RTL call, so the uninitialized adapter is not
            // touched.
            viewpager.setCurrentItem(pageList.size - 1, true)
        }

        drawerAdapter = DrawerAdapter()
        drawerAdapter.setData(contentList)
        drawer.adapter = drawerAdapter
        drawerAdapter.setDrawerAdapterCallback(object : DrawerAdapter.DrawerAdapterCallback {
            // The adapter reports its item count. An empty drawer shows the tips layout; otherwise
            // the drag-and-drop tip is shown and the tips are hidden.
            override fun onPageSizeChangeListener(pageSize: Int) {
                if (pageSize == 0) {
                    showTipsLayout()
                } else {
                    showAchievementTip(AchievementManager.ACTIONTYPE.DRAG_AND_DROP_ON_PAGE)
                    hideTipsLayout()
                }
            }
        })

        // Picking a background applies it to the page shown now and refreshes the pages so the
        // change is drawn.
        bgDrawerAdapter = BackgroundDrawerAdapter(activity, backgrounds, BackgroundDrawerAdapter.ItemClickCallback { background ->
            val album = AlbumManager.instance.currentAlbum
            album!!.addBackgroundToPage(getCurrentPage(), background)

            refreshPages()
        })
    }

    private fun showTipsLayout() {
        if (!isTemplate()) {
            tips_layout_root.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the page overview for rearranging with request code 2. onActivityResult reacts to that
     * code only by calling refreshPages.
     */
    private fun setupGridButton(view: View) {
        view.findViewById<TextView>(R.id.grid_button).setOnClickListener {
            MobclickAgent.onEvent(activity, "sdk_page_view_rearrange_page")

            TipbarManager.dismiss()
            val intent = Intent(activity, AlbumOverviewActivity::class.java)
            intent.putExtra(AlbumOverviewActivity.IS_RTL, RTL)
            intent.putExtra(AlbumOverviewActivity.START_FROM_LEFT, startFromLeft)
            startActivityForResult(intent, 2)
        }
    }

    private fun setupPageViewPager(view: View) {
        view.findViewById<PageViewPager>(R.id.viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            // Holds the album's page list object from when the listener was created. addPage and
            // deletePage change that same list in place, so later changes are seen here.
            internal var pageList: List<Page> = AlbumManager.instance.currentAlbum!!.pageList

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Records the new index, updates the drawer and labels, hides the drag arrow shown in
            // onActionDown, and shows intro tips once each for indexes 1 and 2.
            override fun onPageSelected(position: Int) {
                currentPosition = position
                updateDrawerForPage(position)

                // After a drag from a cover, the arrow shown in onActionDown is hidden once the
                // pager reaches the next page: index 1 for LTR, or size-2 for RTL.
                if (pageDragging) {
                    val album = AlbumManager.instance.currentAlbum
                    val numberOfPages = album!!.pageList.size

                    if (RTL && currentPosition == numberOfPages - 2) {
                        iv_left_arrow.visibility = View.INVISIBLE
                    } else if (currentPosition == 1) {
                        iv_right_arrow.visibility = View.INVISIBLE
                    }
                }
                pageDragging = false

                updatePageLabels(position)

                TipbarManager.dismiss()
                // On the last index, and again on index 0 below, the add-page buttons are hidden
                // because covers take no insertions.
                if (position == pageList.size - 1) {
                    updateAddPageButtons()
                }

                when (position) {
                    0 -> {
                        if (isGuideEnabled()) {
                            if (verticalAnim != null) {
                                iv_guide.clearAnimation()
                            }
                        }
                        updateAddPageButtons()
                    }
                    1 -> if (!pageIntro5Shown) {
                        pageIntro5Shown = true
                        showAchievementTip(AchievementManager.ACTIONTYPE.PAGE_INTRO_5)
                    }
                    2 -> {
                        if (!pageIntro6Shown) {
                            pageIntro6Shown = true
                            showAchievementTip(AchievementManager.ACTIONTYPE.PAGE_INTRO_6)
                        }

                        if (verticalAnim != null) {
                            iv_guide.clearAnimation()
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // The add-page buttons are shown only on inner spread pages, and only when the
                // edit panel is enabled.
                if (showEditPanel && currentPosition != 0 && currentPosition != pageList.size - 1) {
                    if (pageList[currentPosition].isSpread) {
                        refreshAddPageButtons()
                    }
                }
            }
        })

        // Turns touch gestures on the pager into album edits: swapping slot contents, dragging
        // slot photos into or out of the drawer, tapping for a popup, and swipe layout changes.
        // Every edit goes through the album and then refreshPages.
        val helper = PageItemTouchHelper(context, object : PageItemTouchHelper.Callback() {
            override fun onSelectedChanged() {

            }

            override fun onSwap(start: Slot, end: Slot) {
                SDKLogger.i("onSwap $start -> $end")

                val currentPage = getCurrentPage()
                if (currentPage != null) {
                    val album = AlbumManager.instance.currentAlbum
                    album!!.swapSlotContent(currentPage, start, end)
                    refreshPages()
                }
            }

            // Replaces a slot's content with a drawer item. If that works, drawerAdapter.swap puts
            // the content the slot showed before back into the drawer in place of the dropped
            // item.
            override fun onSwap(start: Slot, end: Content) {
                SDKLogger.i("onSwap $start -> $end")

                val displayedContent = start.content
                var replaceSuccess = false
                val currentPage = getCurrentPage()
                if (currentPage != null) {
                    val album = AlbumManager.instance.currentAlbum
                    replaceSuccess = album!!.replaceSlotContent(currentPage, start, end)
                    refreshPages()
                }

                if (replaceSuccess) {
                    drawerAdapter.swap(end, displayedContent)
                }
            }

            // The incoming coordinates are screen-based. Subtracting the edit panel's screen
            // position turns them into the coordinates used for the drawer hit test.
            override fun findSlowContentUnder(x: Float, y: Float): Content? {
                val location = IntArray(2)
                layout_edit_panel.getLocationOnScreen(location)

                val convertedX = x - location[0]
                val convertedY = y - location[1]

                val view = drawer.findChildViewUnder(convertedX, convertedY)
                if (view != null) {
                    val viewHolder = drawer.getChildViewHolder(view) as DrawerAdapter.DrawerViewHolder
                    return viewHolder.content
                }

                return null
            }

            override fun addSlotContent(slot: Slot, content: Content) {
                SDKLogger.i("addSlotContent $slot + $content")
                var replaceSuccess = false
                val currentPage = getCurrentPage()
                if (currentPage != null) {
                    val album = AlbumManager.instance.currentAlbum
                    replaceSuccess = album!!.replaceSlotContent(currentPage, slot, content)
                    refreshPages()
                }

                if (replaceSuccess) {
                    drawerAdapter.remove(content)
                }
            }

            // Templates ignore removal. A page with one slot, or a page that is not NORMAL, only
            // has the slot emptied, while other pages drop the slot itself. Either way the removed
            // content goes back into the drawer.
            override fun removeSlotContent(slot: Slot) {
                val album = AlbumManager.instance.currentAlbum!!

                if (!album.isTemplate) {
                    SDKLogger.i("removeSlotContent $slot")
                    val content = slot.content

                    if (getCurrentPage() == null) {
                        SDKLogger.e("remove slot error: current page is null")
                    } else {
                        if (getCurrentPage()!!.slotCount == 1 || getCurrentPage()!!.type != Page.PageType.NORMAL) {
                            album.removeSlotContent(getCurrentPage()!!, slot)
                        } else {
                            album.removeCurrentSlot(getCurrentPage()!!, slot)
                        }

                        refreshPages()

                        drawerAdapter.add(content)
                    }
                }
            }

            // The slot view's pixel width and height are passed as the aspect ratio for the photo
            // editor. The popup drops down from the tapped slot.
            override fun onSingleTapUp(view: View) {
                val slotView = view as SlotView
                val slot = slotView.slot
                val content = slot!!.content
                if (content is Image) {
                    slotView.highlight()
                    popupWindow = createPopupWindow(
                        activity!!,
                        content.displayPath, view, view.width, view.height, slot
                    )
                    popupWindow!!.showAsDropDown(view, 0, 0)
                }
            }

            // On the first touch of a drag, shows the arrow pointing away from the cover: the
            // right arrow at index 0 in LTR, or the left arrow at the last index in RTL.
            override fun onActionDown() {
                if (!pageDragging) {
                    val album = AlbumManager.instance.currentAlbum
                    val numberOfPages = album!!.pageList.size - 1
                    if (RTL && currentPosition == numberOfPages) {
                        iv_left_arrow.visibility = View.VISIBLE
                    } else if (currentPosition == 0) {
                        iv_right_arrow.visibility = View.VISIBLE
                    }
                }

                pageDragging = true
            }

            override fun onScrollStart() {
                if (!scrollStarted) {
                    scrollStarted = true
                    showAchievementTip(AchievementManager.ACTIONTYPE.PAGE_INTRO_3)
                }
            }

            // A swipe inside a page changes its layout, so the album recomputes slot sizes and
            // positions for toPage at the current pager index.
            override fun onScrollFinish(toPage: Page) {
                amp().sdk_pagevc_changelayout_swipe()
                val album = AlbumManager.instance.currentAlbum
                album!!.updatePageSlotSizeAndLocation(
                    viewpager.currentItem,
                    toPage
                )
            }
        })

        helper.setDisableAdvancedEdit(isAdvancedEditorDisabled)
        helper.attachToViewPager(viewpager)
    }

    private fun isGuideEnabled(): Boolean {
        return !isAdvancedEditorDisabled && !isTemplate()
    }

    /**
     * In RTL the first call only sets drawerUpdated and skips the refresh. Every later call, and
     * every LTR call, reloads the drawer data.
     */
    private fun updateDrawerForPage(position: Int) {
        if (RTL) {
            if (drawerUpdated) {
                updateDrawerData(position)
            }
        } else {
            updateDrawerData(position)
        }

        drawerUpdated = true
    }

    /**
     * The front cover, at index 0 for LTR or the last index for RTL, lists every album photo.
     * Other pages list only the album's unused content, and the tips appear when that list is
     * empty and photos are shown.
     */
    private fun updateDrawerData(position: Int) {
        val unusedContent = AlbumManager.instance.currentAlbum!!.unusedPageList
        val numberOfPages = AlbumManager.instance.currentAlbum!!.pageList.size
        if (RTL) {
            if (position == numberOfPages - 1) {
                hideTipsLayout()
                drawerAdapter.setData(contentList)
            } else {
                drawerAdapter.setData(unusedContent)
                if (unusedContent.size == 0 && !bgDrawerShown) {
                    showTipsLayout()
                } else {
                    hideTipsLayout()
                }
            }
        } else {
            if (position == 0) {
                hideTipsLayout()
                drawerAdapter.setData(contentList)
            } else {
                drawerAdapter.setData(unusedContent)
                if (unusedContent.size == 0 && !bgDrawerShown) {
                    showTipsLayout()
                } else {
                    hideTipsLayout()
                }
            }
        }

        drawerAdapter.notifyDataSetChanged()
    }

    private fun hideTipsLayout() {
        tips_layout_root.visibility = View.GONE
    }

    /**
     * Cover indexes show one center label. Inner spreads show two page numbers: in LTR, index 3
     * gives 5 and 6. In RTL with 10 spreads, index 3 gives (10-3+1)*2 = 16 on the left and
     * (10-3)*2+1 = 15 on the right.
     */
    private fun updatePageLabels(position: Int) {
        val album = AlbumManager.instance.currentAlbum
        val numOfPages = album!!.spreadPageList.size

        if (position == 0) {
            page_label_left.visibility = View.INVISIBLE
            page_label_right.visibility = View.INVISIBLE
            page_label_center.visibility = View.VISIBLE

            if (RTL) {
                page_label_center.setText(R.string.back_cover)
            } else {
                page_label_center.setText(R.string.cover)
            }

            hideDeleteButton()
        } else if (position == pagerAdapter.count - 1) {
            page_label_left.visibility = View.INVISIBLE
            page_label_right.visibility = View.INVISIBLE
            page_label_center.visibility = View.VISIBLE

            if (RTL) {
                page_label_center.setText(R.string.cover)
            } else {
                page_label_center.setText(R.string.back_cover)
            }

            hideDeleteButton()
        } else {
            page_label_left.visibility = View.VISIBLE
            page_label_right.visibility = View.VISIBLE
            page_label_center.visibility = View.INVISIBLE

            if (RTL) {
                page_label_left.text = "" + ((numOfPages - position + 1) * 2)
                page_label_right.text = "" + ((numOfPages - position) * 2 + 1)
            } else {
                page_label_left.text = "" + (position * 2 - 1)
                page_label_right.text = "" + position * 2
            }

            if (showEditPanel) {
                showDeleteButton()
            }
        }
    }

    private fun showDeleteButton() {
        if (!isAdvancedEditorDisabled && !isTemplate()) {
            view!!.findViewById<TextView>(R.id.iv_delete).visibility = View.VISIBLE
        }
    }

    private fun hideDeleteButton() {
        view!!.findViewById<TextView>(R.id.iv_delete).visibility = View.GONE
    }

    /**
     * Called after every album edit. It clears the print URL if needed, gives the adapter the
     * album's current page list and redraws. On the last index it also hides the delete button,
     * add-page buttons and side labels before updatePageLabels sets the final labels.
     */
    private fun refreshPages() {
        resetPrintUrl()
        pagerAdapter.setData(AlbumManager.instance.currentAlbum!!.pageList)
        pagerAdapter.notifyDataSetChanged()

        val position = viewpager.currentItem
        if (position == AlbumManager.instance.currentAlbum!!.pageList.size - 1) {
            hideDeleteButton()
            updateAddPageButtons()

            page_label_left.visibility = View.GONE
            page_label_right.visibility = View.GONE
        }

        updatePageLabels(position)
    }

    /**
     * Null when the adapter has no current fragment yet. Many callers use !!, which throws in that
     * case.
     */
    private fun getCurrentPage(): Page? = pagerAdapter.currentFragment?.page

    /**
     * Broadcasts that the book is closed, saves the album, renders a local cover image, and then
     * closes the picker and main SDK activities through the activity monitor.
     */
    private fun setupSaveButton(view: View) {
        view.findViewById<LinearLayout>(R.id.save_button).setOnClickListener {
            broadcastBookClosed(activity!!)
            TipbarManager.dismiss()
            iv_guide.clearAnimation()
            AlbumManager.instance.saveCurrentAlbum()
            val album = AlbumManager.instance.currentAlbum
            generateLocalCoverImage(album!!)
            ActivityMonitor.closeActivity(PickPhotosActivity::class.java, JalvatroActivity::class.java)
        }
    }

    /**
     * Checks run in order before preview. First it jumps to the first page with an empty slot;
     * next, if a title is required and missing, it goes to the cover with a toast; only then does
     * it save, render the cover and open the preview.
     */
    private fun setupPrintButton(view: View) {
        view.findViewById<Button>(R.id.print_button).setOnClickListener {
            amp().sdk_pagevc_print_init(AlbumManager.instance.currentAlbum!!.isAutoLayout)
            TipbarManager.dismiss()
            iv_guide.clearAnimation()
            val album = AlbumManager.instance.currentAlbum!!
            val albumTitle = album.album_title

            val pageIndex = findFirstEmptySlotPage()
            if (pageIndex != -1) {
                viewpager.currentItem = pageIndex
                showAchievementTip(AchievementManager.ACTIONTYPE.HAS_EMPTY_PAGE)
            } else if (album.isNeedAlbumTitle && TextUtils.isEmpty(albumTitle)) {
                viewpager.currentItem = 0
                Toast.makeText(activity, getString(R.string.editor_no_text), Toast.LENGTH_SHORT).show()
            } else {
                AlbumManager.instance.saveCurrentAlbum()
                generateLocalCoverImage(album)
                startActivity(Intent(activity, AlbumPreviewActivity::class.java))
            }
        }
    }

    /**
     * Returns the index of the first page that has any slot with null content, or -1 when all
     * slots are filled. The return inside forEach leaves this function as soon as it is reached.
     */
    private fun findFirstEmptySlotPage(): Int {
        val pages = AlbumManager.instance.currentAlbum!!.pageList
        pages.forEachIndexed { index, page ->
            page.slots.filter { it.content == null }.forEach {
                return index
            }
        }

        return -1
    }

    /**
     * The add-photo button opens the picker with a limit. For a template the limit is the
     * product's full maxPhotos; otherwise used photos are subtracted, so 100 minus 37 used gives
     * 63.
     */
    private fun setupAddPhotoAndDrawer(view: View) {
        view.findViewById<LinearLayout>(R.id.iv_add_photo).setOnClickListener {
            MobclickAgent.onEvent(activity, "sdk_page_view_add_photo")

            val intent = Intent(activity, PhotoPickerActivity::class.java)
            val currentAlbum = AlbumManager.instance.currentAlbum!!
            if (currentAlbum.isTemplate) {
                intent.putExtra("MIN_COUNT", 1)
                intent.putExtra("MAX_COUNT", currentAlbum.product!!.productProperties.maxPhotos)
            } else {
                intent.putExtra("MIN_COUNT", 1)
                intent.putExtra("MAX_COUNT", currentAlbum.product!!.productProperties.maxPhotos - usedPhotoPaths.size)
            }
            intent.putStringArrayListExtra("USED_PHOTO_LIST", usedPhotoPaths)

            startActivityForResult(intent, REQUEST_EXTRA_PHOTOS)
        }

        val manager = LinearLayoutManager(view.context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        view.findViewById<RecyclerView>(R.id.drawer).layoutManager = manager

        // Handles drags that start in the drawer: dropping on a slot replaces or swaps its
        // content, dropping on the add-photo area appends a new slot, and the page is highlighted
        // while the finger is over the pager.
        val helper = DrawerItemTouchHelper(object : DrawerItemTouchHelper.Callback() {
            override fun onEndGesture() {
                val pageView = getCurrentPageView()
                if (pageView is SpreadPageView) {
                    pageView.hideAddPhotoArea()
                }
            }

            override fun onSelectedChanged() {
                val pageView = getCurrentPageView()
                if (pageView is SpreadPageView) {
                    pageView.showAddPhotoArea()
                }
            }

            // The back cover always counts as a cover drop. The front cover counts only when every
            // slot is filled, so a partly filled front cover still takes drops into its slots.
            override fun isOnCoverPage(): Boolean {
                val currentPage = getCurrentPage()!!
                val slotList = currentPage.slots
                if (currentPage.isBackCover) {
                    return true
                } else if (currentPage.isFrontCover) {
                    for (slot in slotList) {
                        if (slot.content == null) {
                            return false
                        }
                    }
                    return true
                }
                return false
            }

            override fun isOutside(x: Float, y: Float): Boolean {
                val view = viewpager
                val outSide = view.isOutside(x, y)
                if (outSide) {
                    pagerAdapter.currentFragment?.pageView?.unhighlight()
                } else {
                    pagerAdapter.currentFragment?.pageView?.highlight()
                }
                return outSide
            }

            // Only slots that hold an Image count as targets. Such a slot is highlighted, and the
            // page-level highlight is cleared.
            override fun isOnSlotView(x: Float, y: Float): Boolean {
                val slot = viewpager.findSlowViewUnder(x, y)
                SDKLogger.i("is on slot view ? ${slot != null}")
                if (slot != null) {
                    val content = slot.slot!!.content
                    if (content is Image) {
                        pagerAdapter.currentFragment?.pageView?.unhighlight()
                        slot.highlight()
                        return true
                    }
                }

                return false
            }

            // If the target slot had content, that content goes back into the drawer in place of
            // the dragged item. If it was empty and the replace worked, the dragged item just
            // leaves the drawer.
            override fun onSwap(start: Content, x: Float, y: Float) {
                val slotView = viewpager.findSlowViewUnder(x, y)
                var slot: Slot? = null
                if (slotView != null) {
                    slot = slotView.slot
                }

                var replaceSuccess = false
                var displayedContent: Content? = null
                val currentPage = getCurrentPage()
                if (currentPage != null && slot != null) {
                    displayedContent = slot.content
                    val album = AlbumManager.instance.currentAlbum
                    replaceSuccess = album!!.replaceSlotContent(currentPage, slot, start)
                    refreshPages()
                }

                if (displayedContent != null) {
                    drawerAdapter.swap(start, displayedContent)
                } else if (replaceSuccess) {
                    drawerAdapter.remove(start)
                }
            }

            // Appends the dropped content as a new slot on non-template albums. Pages are capped
            // at 7 slots; once a page has 7, a toast shows the limit and nothing changes.
            override fun addNewContentToPage(newContent: Content) {
                if (!isTemplate()) {
                    val event = CustomEvent("add photo on page")
                        .putCustomAttribute("layout", getCurrentPage()!!.id)
                        .putCustomAttribute("theme", getCurrentPage()!!.id)
                        .putCustomAttribute("photo_count", getCurrentPage()!!.slotCount + 1)
                    fabricLogEvent(event)

                    if (getCurrentPage()!!.slotCount < 7) {
                        val album = AlbumManager.instance.currentAlbum
                        album!!.addNewContentToPage((getCurrentPage())!!, newContent)
                        refreshPages()
                        drawerAdapter.remove(newContent)
                    } else {
                        Toast.makeText(context, getString(R.string.max_photo_tips, 7), Toast.LENGTH_SHORT).show()
                    }
                }
            }

            // The target is a band covering the page view's full width and its bottom fifth. For a
            // view 1000 px tall at screen y 200, rawY must be between 1000 and 1200.
            override fun isOnAddPhotoArea(rawX: Float, rawY: Float): Boolean {
                val pageView = getCurrentPageView() ?: return false

                val addPhotoArea = IntArray(2)
                pageView.getLocationOnScreen(addPhotoArea)

                val height = pageView.height
                val width = pageView.width

                // The add-photo area is the bottom fifth of the page view
                val leftBound = addPhotoArea[0]
                val topBound = addPhotoArea[1] + height * 0.8
                val bottomBound = addPhotoArea[1] + height


                return rawX >= leftBound && rawY >= topBound && rawX <= leftBound + width && rawY <= bottomBound
            }
        })
        helper.attachToRecyclerView(drawer)
    }

    private fun isTemplate(): Boolean = AlbumManager.instance.currentAlbum!!.isTemplate

    /**
     * The popup layout depends on the album: templates get edit only, albums with advanced editing
     * off get swap and rotate, and all others get edit and delete. Dismissing the popup removes
     * the slot highlight.
     */
    private fun createPopupWindow(context: Context, path: String, view: View, aspectRatioX: Int, aspectRatioY: Int, slot: Slot?): PopupWindow {
        val popupWindow = PopupWindow(context)

        val currentAlbum = AlbumManager.instance.currentAlbum
        val isTemplate = currentAlbum!!.isTemplate
        val popupLayoutId = if (isTemplate) {
            R.layout.layout_edit_template_popup_window
        } else {
            if (isAdvancedEditorDisabled) {
                R.layout.layout_edit_simple_popup_window
            } else
                R.layout.layout_edit_popup_window
        }

        val content = View.inflate(context, popupLayoutId, null)

        popupWindow.setOnDismissListener { (view as SlotView).unHighlight() }
        if (isAdvancedEditorDisabled) {
            content.findViewById<TextView>(R.id.swap_photo).setOnClickListener {
                currentChangePhotoImage = slot!!.content as Image?

                popupWindow.dismiss()
                launchPhotoPickerForSwap()
            }
            content.findViewById<TextView>(R.id.rotate_photo).setOnClickListener {
                // Each tap adds 90 degrees and wraps at 360, so 270 becomes 0. Only the view is
                // invalidated; refreshPages is not called.
                slot!!.rotateDegrees = (slot.rotateDegrees + 90) % 360
                view.invalidate()
            }

        } else if (isTemplate) {
            content.findViewById<View>(R.id.tv_edit).setOnClickListener {
                openPhotoEditor(context, path, aspectRatioX, aspectRatioY)
            }
        } else {
            content.findViewById<View>(R.id.tv_edit).setOnClickListener {
                openPhotoEditor(context, path, aspectRatioX, aspectRatioY)
            }
            content.findViewById<TextView>(R.id.tv_delete).setOnClickListener {
                MobclickAgent.onEvent(activity, "sdk_page_view_photo_delete_from_page")

                removePhotoFromPage(slot)
            }
        }

        popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.contentView = content
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        return popupWindow
    }

    /**
     * Asks the picker for exactly one photo. The result comes back to onActivityResult under
     * REQUEST_SWAP_PHOTO.
     */
    private fun launchPhotoPickerForSwap() {
        val intent = Intent(context, PhotoPickerActivity::class.java)
        intent.putExtra("MIN_COUNT", 1)
        intent.putExtra("MAX_COUNT", 1)
        intent.putExtra("USED_PHOTO_LIST", usedPhotoPaths)

        startActivityForResult(intent, REQUEST_SWAP_PHOTO)
    }

    /**
     * True only when the product's gutterSafe string is exactly "0". addPage stores the result on
     * each new page.
     */
    private fun isZeroGutter(): Boolean {
        val album = AlbumManager.instance.currentAlbum
        val product = album!!.product
        return TextUtils.equals(product!!.productProperties.gutterSafe, "0")
    }

    /**
     * Builds a page from the album's defaults, gets a one-slot empty layout from the presenter,
     * clears its slot contents and inserts it at position. It throws if the presenter returns no
     * layout. The limit is half of maxPageCount in spreads, so 40 pages allows 20 spreads.
     */
    private fun addPage(position: Int) {
        val album = AlbumManager.instance.currentAlbum
        if (album!!.spreadPageList.size >= maxPageCount / 2) {
            showAchievementTip(AchievementManager.ACTIONTYPE.MAX_PAGE_TIPS)
        } else {
            MobclickAgent.onEvent(activity, "sdk_page_view_add_page")
            val pageList = album.pageList

            val page = Page()
            page.isSpread = album.preferSpread!!
            page.isGutterSafe = isZeroGutter()
            page.themeId = album.themeId
            page.stdRatioType = album.printInfo!!.stdRatioType

            val newPage = BookPresenterImpl.instance.getEmptyPage(page, 1)
                ?: throw IllegalStateException("add new page error: for $page with 1 slot")

            run {
                var index = 0
                val size = newPage.slotCount
                while (index < size) {
                    val slot = newPage.slots[index]
                    slot.content = null
                    newPage.slots[index] = slot
                    index++
                }
            }

            pageList.add(position, newPage)

            // The next refreshPages keeps the current page's print URL, because the page now under
            // the pager is a different page than before.
            printUrlStale = false

            refreshPages()
            viewpager.currentItem = position
        }
    }

    /**
     * Shows nothing for templates or when advanced editing is off. Otherwise the achievement
     * update runs 500 ms later on the main-thread handler.
     */
    private fun showAchievementTip(type: AchievementManager.ACTIONTYPE) {
        if (isGuideEnabled()) {
            handler.postDelayed({
                AchievementManager.instance(activity)
                    .update(activity, Action(Date(), type), true)
            }, 500)
        }
    }

    /**
     * Delete current page
     */
    private fun deletePage() {
        // Only spreads are deleted. Image contents go back into the drawer; other content, such as
        // labels, does not.
        MobclickAgent.onEvent(activity, "sdk_page_view_delete_page")

        val currentPage = getCurrentPage()!!
        if (currentPage.isSpread) {
            val filledSlots = currentPage.slots.map { it.content }
            for (each in filledSlots.filterIsInstance<Image>()) {
                drawerAdapter.add(each)
            }

            val album = AlbumManager.instance.currentAlbum
            album!!.pageList.remove(currentPage)

            printUrlStale = false

            refreshPages()
        }
    }

    /**
     * Uses the same rule as the drag removal: a page with one slot, or a page that is not NORMAL,
     * keeps an empty slot, while other pages lose the slot. The content goes back into the drawer
     * first.
     */
    private fun removePhotoFromPage(slot: Slot?) {
        popupWindow!!.dismiss()

        val currentPage = getCurrentPage()
        drawerAdapter.add(slot!!.content)

        val album = AlbumManager.instance.currentAlbum!!

        if (currentPage!!.slotCount == 1 || currentPage.type != Page.PageType.NORMAL) {
            album.removeSlotContent(currentPage, slot)
        } else {
            album.removeCurrentSlot(currentPage, slot)
        }

        refreshPages()
    }

    /**
     * Request code 1000 brings back the crop rectangle, path and rotation, which onActivityResult
     * passes to updatePhotoCrop.
     */
    private fun openPhotoEditor(context: Context, path: String, aspectRatioX: Int, aspectRatioY: Int) {
        popupWindow!!.dismiss()

        val intent = Intent(context, EditActivity::class.java)
        intent.putExtra("path", path)
        intent.putExtra("ASPECT_RATIO_X", aspectRatioX)
        intent.putExtra("ASPECT_RATIO_Y", aspectRatioY)
        startActivityForResult(intent, 1000)
    }

    // Clears the current page's print URL, except right after a page was added or deleted
    private fun resetPrintUrl() {
        // Called at the start of each refreshPages, so any edit normally invalidates the print URL
        // of the page currently shown.
        if (printUrlStale) {
            getCurrentPage()!!.printPageUrl = ""
        } else {
            printUrlStale = true
        }
    }

    /**
     * Writes a 500x500 cover render to externalCacheDir under a per-day folder named by album id,
     * replacing any earlier file. If the cover has a non-empty label, the text is first drawn to
     * label.jpg at a scale of cover height over 500. The OpenCV render is then started for task 0,
     * and its observer only logs.
     */
    private fun generateLocalCoverImage(album: Album) {
        val size = Size(500.0, 500.0)
        val uploadedCover = album.coverPage!!
        val clipRatio = Rect()
        val coverFolder = File(context!!.externalCacheDir, "/" + SimpleDateFormat("yyyyMMdd").format(Date()) + "/cover/" + album.id + "/cover.jpg")
        if (!coverFolder.parentFile.exists()) {
            coverFolder.parentFile.mkdirs()
        }
        if (coverFolder.exists()) {
            coverFolder.delete()
        }
        coverFolder.createNewFile()
        try {
            // Throws when the cover has no label slot. The catch turns that into a logged stack
            // trace, and the render goes on without a label image.
            val title = uploadedCover.slots.firstOrNull { it.content is Label }!!
            val label = title.content as Label
            if (!TextUtils.isEmpty(label.text)) {
                label.imagePath = File(coverFolder.parentFile, "label.jpg").path

                // Cover height over the 500 px output: a 2000-high cover gives a scale of 4, so a
                // default 4500 font becomes 1125.
                val labelScale = Arith.div(uploadedCover.size.height, size.height)
                saveLabelImage(label, labelScale)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val openCVBackgroundImage = OpenCVBackgroundImage()
        openCVBackgroundImage.size = org.opencv.core.Size(size.width, size.height)
        openCVBackgroundImage.overlayImages = ArrayList<OpenCVOverlayImage>()
        openCVBackgroundImage.overlayImages.addAll(ConvertAlbumToOpenCV.createOpenCVOverlayImageList(context!!, uploadedCover, clipRatio, 0.0, size))
        openCVBackgroundImage.outputPath = coverFolder.path

        RenderImageResultHandler.instance.observerTaskProgress(0, Observer { _, _ ->
            SDKLogger.i("local cover of album ${album.id} rendered to ${coverFolder.path}")
        })
        OpenCVRender.genImage(context, openCVBackgroundImage, 0)
    }

    private fun saveLabelImage(label: Label, scale: Double) {
        // A font size of 0 falls back to 4500 before the scale is divided out.
        val fontSize = if (label.fontSize == 0) 4500 else label.fontSize
        val labelBitmap = Utils.textToBitmap(label.text, Arith.div(fontSize, scale), Color.BLACK)

        try {
            Utils.saveBitmap(label.imagePath, labelBitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private var pageIntro1Shown = false

    /**
     * Results are handled only for RESULT_OK. Extra photos go into the drawer and album lists,
     * code 2 refreshes pages, a swap rewrites one image path, and 1000 applies a crop.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_EXTRA_PHOTOS -> {
                    var extraPhotos: MutableList<String>? = null
                    if (data != null) {
                        extraPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS")
                    }
                    if (extraPhotos != null && !extraPhotos.isEmpty()) {
                        for (each in extraPhotos) {
                            val image = Image()
                            image.displayPath = each

                            drawerAdapter.add(image)
                            contentList!!.add(image)
                            usedPhotoPaths.add(each)
                        }
                    }
                }
                2 -> refreshPages()
                REQUEST_SWAP_PHOTO -> {
                    if (data == null) {
                        return
                    }

                    val newPhoto = data.getStringArrayListExtra("SELECTED_PHOTOS")
                    // Applied only when exactly one path came back and a swap target was chosen
                    // from the popup.
                    if (newPhoto != null && newPhoto.size == 1 && currentChangePhotoImage != null) {
                        currentChangePhotoImage!!.displayPath = newPhoto[0]
                        pagerAdapter.notifyDataSetChanged()
                    }
                }
                1000 -> if (null != data) {
                    val selectedRect: Rect? = data.getParcelableExtra("rectF")
                    val editedImagePath = data.getStringExtra("path")
                    val rotateDegrees = data.getFloatExtra("rotation", 0f)
                    // An empty path or a missing rectangle leaves the photo unchanged.
                    if (TextUtils.isEmpty(editedImagePath) || selectedRect == null) {
                        return
                    }

                    val editedRect = RectS.create(selectedRect)
                    updatePhotoCrop(editedImagePath, editedRect, rotateDegrees)
                }
            }
        }
    }

    /**
     * Finds every slot view on the current page whose image displayPath equals the edited path.
     * For each one it stores the crop on both the image and the slot, sets the rotation, updates
     * the view, gives the page a fresh uid and refreshes the pages.
     */
    private fun updatePhotoCrop(path: String, rectS: RectS, rotateDegrees: Float) {
        val currentPage = getCurrentPageView()!!.page

        val pageView = getCurrentPageView()!!

        for (i in 0 until pageView.childCount) {
            val childView = pageView.getChildAt(i)
            if (childView is SlotView) {
                val slot = childView.slot
                val content = slot!!.content
                if (content is Image) {
                    val editingPath = path
                    if (editingPath == content.displayPath) {
                        SDKLogger
                            .d("slot update image:" + editingPath + " rect:" + rectS.toString() + " with rotation:" + rotateDegrees)
                        content.displayRectS = rectS
                        slot.rect = rectS
                        slot.rotateDegrees = rotateDegrees

                        childView.setActualCropRect(editingPath, rectS, rotateDegrees)
                        currentPage.uid = Page.generateUID()
                        refreshPages()
                    }
                }
            }
        }

    }

    /**
     * Null in the same cases as getCurrentPage. updatePhotoCrop uses !! here and throws when there
     * is no current fragment.
     */
    private fun getCurrentPageView(): PageView? = pagerAdapter.currentFragment?.pageView
}
