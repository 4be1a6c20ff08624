/*
 * Wraps a RecyclerView-based list in a frame with header, footer, header-loading, footer-loading
 * and cover slots, and lets the user drag the whole list down to start a refresh or up to start a
 * load-more. Touch events pass through onInterceptTouchEvent, which takes over a gesture once it
 * is a downward pull from the top or the list is already displaced. From there they go into a
 * GestureController whose only detector, the inner handler, moves the list's y within the height
 * of the matching loading container. On release, a displacement of at least half that height
 * starts loading, and anything less snaps the list back. The handler's pos, the list's y and the
 * loading containers' measured heights are the shared state, and createHelper fills the slots from
 * a bind policy and creates the helper that the scroll code consults.
 */
package com.talleria.xlist

import android.content.Context
import android.graphics.PointF
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import com.talleria.gesturex.GestureController
import com.talleria.gesturex.GestureDetector
import com.talleria.gesturex.GestureHelper
import com.talleria.gesturex.MultiFingerPointFs

class XList : FrameLayout {
    companion object

    /**
     * Wraps the inner list to answer whether its content is scrolled to its very top or bottom;
     * set once in initView.
     */
    private lateinit var listScrollHelper: XListScrollHelper

    /**
     * Set by createHelper and held with a star type, so getHelper casts back to whatever element
     * type the caller names.
     */
    private var helper: XListHelper<*>? = null;
    private var headerLoadingHandler: XListHeaderLoadingHandler? = null
    private var loadMoreHandler: XListLoadMoreHandler? = null
    /**
     * onScrollDone starts loading only while this is false.
     */
    private var loadingEnabled: Boolean = false

    /**
     * Both managers are built once and swapped in by setContentType, so the grid keeps its span
     * count across switches.
     */
    private val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(context)
    private val gridLayoutManager: GridLayoutManager = GridLayoutManager(context, 2)

    private val gestureController: GestureController = GestureController()
    /**
     * The only detector registered with gestureController; it moves the list during a drag and
     * decides on release whether to load.
     */
    private val gestureHandler: PullDownToRefreshAndLoadMoreGestureHandler = PullDownToRefreshAndLoadMoreGestureHandler()

    /**
     * Position of the last down event; isPullDownGesture measures each move's direction from it.
     */
    private val lastTouchPoint = PointF()

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        // Inflating with this view as root adds the list and slot containers as children, so every
        // findViewById lookup in this class resolves inside it.
        LayoutInflater.from(getContext()).inflate(R.layout.xlist_wrapper, this)
        val listView = findViewById<XListInternal>(R.id.vListViewContent)
        listScrollHelper = XListScrollHelper(listView)
        // 2 selects the linear layout manager
        setContentType(2)
        // Registering the handler lets events fed to gestureController reach its onScroll and
        // onScrollDone.
        gestureController.addGestureDetector(gestureHandler)
    }

    /**
     * Each setter inflates the policy's layout into its slot, falling back to a default layout or
     * an empty slot when inflation throws; this runs before the callbacks below so they receive
     * the newly added views.
     */
    private fun applyBindPolicy(policy: XListBindPolicy<*>) {
        setFooterView(policy.footerRes)
        setHeaderView(policy.headerRes)
        setHeaderLoadingView(policy.headerLoadingRes)
        setFooterLoadingView(policy.loadMoreRes)
        setCoverView(policy.coverRes)

        // getChildAt(0) is null when a slot was left empty, for example a header layout that
        // failed to inflate, so each callback may receive null.
        policy.forCover(findViewById<FrameLayout>(R.id.vCoverViewContainer).getChildAt(0))
        policy.forFooter(findViewById<FrameLayout>(R.id.vListFooterViewContainer).getChildAt(0))
        policy.forHeader(findViewById<FrameLayout>(R.id.vListHeaderViewContainer).getChildAt(0))
        policy.forHeaderLoading(findViewById<FrameLayout>(R.id.vHeaderLoadingViewContainer).getChildAt(0))
        policy.forLoadMore(findViewById<FrameLayout>(R.id.vFooterLoadingViewContainer).getChildAt(0))
    }

    fun <DT> createHelper(bindPolicy: XListBindPolicy<DT>): XListHelper<DT> {
        // Slots are filled before the helper is created, so XListHelper.create sees the policy's
        // views already in place.
        applyBindPolicy(bindPolicy)
        helper = XListHelper.create(this, bindPolicy)
        return helper!! as XListHelper<DT>
    }

    fun <DT> getHelper(): XListHelper<DT>? {
        // Unchecked cast: the result is only valid if DT matches the type given to createHelper,
        // and it is null until createHelper runs.
        return helper as XListHelper<DT>?
    }

    internal fun setAdapter(adapter: XListData<*>) {
        findViewById<XListInternal>(R.id.vListViewContent).adapter = adapter
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The down event normally goes on to the child list, so it is fed to the controller here
        // to mark the gesture's start, and pos is reset to the list's current y so a drag
        // continues from wherever the list already sits.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            gestureController.handleTouchEvent(ev)
            lastTouchPoint.y = ev.y
            lastTouchPoint.x = ev.x
            gestureHandler.pos = findViewById<XListInternal>(R.id.vListViewContent).y
        }
        // Returning true takes the rest of the gesture away from the list; after that, events
        // arrive in onTouchEvent.
        return isPullDownGesture(ev) || isPullGesture(ev)
    }

    private fun isPullGesture(event: MotionEvent): Boolean {
        // A list already offset by a pull, with y above or below zero, keeps capturing moves in
        // either direction.
        return event.action == MotionEvent.ACTION_MOVE && (isAtTop() || isAtBottom())
    }

    private fun isPullDownGesture(event: MotionEvent): Boolean {
        // A scroll offset of 0 means the content is at its very top; only then does a downward
        // move, measured from the down point, start a pull.
        val listView = findViewById<XListInternal>(R.id.vListViewContent)
        // direction 3 is a downward pull
        return listView.computeVerticalScrollOffset() == 0 && event.action == MotionEvent.ACTION_MOVE
                && GestureHelper.getDirection(lastTouchPoint, PointF(event.x, event.y)) == 3
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureController.handleTouchEvent(event)
        return super.onTouchEvent(event)
    }

    internal fun setOnHeaderLoading(headLoadingHandler: XListHeaderLoadingHandler) {
        headerLoadingHandler = headLoadingHandler
    }

    internal fun setLoadMoreHandler(loadMoreHandler: XListLoadMoreHandler) {
        this.loadMoreHandler = loadMoreHandler
    }

    internal fun itemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
        findViewById<XListInternal>(R.id.vListViewContent).addItemDecoration(itemDecoration)
    }

    /**
     * Inserts the decoration once for each index, at that position in the list's decoration order;
     * an empty positions array adds nothing.
     */
    internal fun itemDecoration(itemDecoration: RecyclerView.ItemDecoration, vararg positions: Int) {
        positions.forEach { position ->
            findViewById<XListInternal>(R.id.vListViewContent).addItemDecoration(itemDecoration, position)
        }
    }

    internal fun setFooterLoadingView(layoutRes: Int) {
        // Inflated without a parent, so addView gives it the container's default layout params;
        // any exception falls back to the default loading layout.
        try {
            val view = LayoutInflater.from(getContext()).inflate(layoutRes, null)
            setFooterLoadingView(view)
        } catch (e: Exception) {
            setFooterLoadingView(R.layout.default_loading)
        }
    }

    internal fun setFooterLoadingView(view: View) {
        // Clearing first keeps at most one child, which the getChildAt(0) lookups in
        // applyBindPolicy rely on.
        findViewById<FrameLayout>(R.id.vFooterLoadingViewContainer).removeAllViews()
        findViewById<FrameLayout>(R.id.vFooterLoadingViewContainer).addView(view)
    }

    internal fun setHeaderLoadingView(layoutRes: Int) {
        try {
            setHeaderLoadingView(LayoutInflater.from(getContext()).inflate(layoutRes, null))
        } catch (e: Exception) {
            setHeaderLoadingView(R.layout.default_loading)
        }
    }

    internal fun setHeaderLoadingView(view: View?) {
        findViewById<FrameLayout>(R.id.vHeaderLoadingViewContainer).removeAllViews()
        if (view != null) {
            findViewById<FrameLayout>(R.id.vHeaderLoadingViewContainer).addView(view)
        }
    }

    internal fun setFooterView(layoutRes: Int) {
        // Unlike the loading slots, a failed footer or header inflation leaves the slot empty
        // rather than using a default layout.
        try {
            setFooterView(LayoutInflater.from(getContext()).inflate(layoutRes, null))
        } catch (e: Exception) {
            setFooterView(null)
        }
    }

    internal fun setFooterView(view: View?) {
        findViewById<FrameLayout>(R.id.vListFooterViewContainer).removeAllViews()
        if (view != null) {
            findViewById<FrameLayout>(R.id.vListFooterViewContainer).addView(view)
        }
    }

    internal fun setHeaderView(layoutRes: Int) {
        try {
            setHeaderView(LayoutInflater.from(getContext()).inflate(layoutRes, null))
        } catch (e: Exception) {
            setHeaderView(null)
        }
    }

    internal fun setHeaderView(view: View?) {
        findViewById<FrameLayout>(R.id.vListHeaderViewContainer).removeAllViews()
        if (view != null) {
            findViewById<FrameLayout>(R.id.vListHeaderViewContainer).addView(view)
        }
    }

    internal fun setCoverView(layoutRes: Int) {
        // A failed cover inflation falls back to the default empty layout.
        try {
            setCoverView(LayoutInflater.from(getContext()).inflate(layoutRes, null))
        } catch (e: Exception) {
            setCoverView(R.layout.default_empty)
        }
    }

    internal fun setCoverView(view: View?) {
        findViewById<FrameLayout>(R.id.vCoverViewContainer).removeAllViews()
        if (view != null) {
            findViewById<FrameLayout>(R.id.vCoverViewContainer).addView(view)
        }
    }

    internal fun startHeaderLoading() {
        // The cover is hidden so the loading state shows in its place.
        hideCoverIfNeeded()
        // A height of 0 means the container has not been measured yet, so the call is retried
        // before the next draw through XListUtil.onPreDraw instead of animating to 0.
        if (findViewById<FrameLayout>(R.id.vHeaderLoadingViewContainer).measuredHeight == 0) {
            XListUtil.onPreDraw(findViewById<FrameLayout>(R.id.vHeaderLoadingViewContainer), Runnable {
                startHeaderLoading()
            })
        } else {
            // Slides the list down by exactly the loader's height to reveal it in full, for
            // example 120 px for a 120 px loader.
            findViewById<XListInternal>(R.id.vListViewContent).animate().translationY(findViewById<FrameLayout>(R.id.vHeaderLoadingViewContainer).measuredHeight.toFloat()).start()

            // The handler is notified 300 ms later, after the slide has had time to run.
            postDelayed({
                headerLoadingHandler?.onStartHeaderLoading()
            }, 300)
        }
    }

    internal fun stopHeaderLoading() {
        // Also used after a short pull: onScrollDone calls this when the offset stays under half
        // the header height, so the list snaps back and the handler still gets
        // onStopHeaderLoading.
        findViewById<XListInternal>(R.id.vListViewContent).animate().translationY(0f).start()
        hideHeaderLoading()
        headerLoadingHandler?.onStopHeaderLoading()
    }

    internal fun startLoadMore() {
        // Unlike header loading, this neither animates nor shows the footer; the list stays where
        // the drag left it until stopLoadMore.
        loadMoreHandler?.onStartLoadMore()
    }

    internal fun stopLoadMore() {
        findViewById<XListInternal>(R.id.vListViewContent).animate().translationY(0f).start()
        hideFooterLoading()
        loadMoreHandler?.onStopLoadMore()
    }

    private fun showHeaderLoading() {
        if (findViewById<FrameLayout>(R.id.vHeaderLoadingViewContainer).visibility != View.VISIBLE) {
            findViewById<FrameLayout>(R.id.vHeaderLoadingViewContainer).visibility = View.VISIBLE
        }
    }

    private fun showFooterLoading() {
        if (findViewById<FrameLayout>(R.id.vFooterLoadingViewContainer).visibility != View.VISIBLE) {
            findViewById<FrameLayout>(R.id.vFooterLoadingViewContainer).visibility = View.VISIBLE
        }
    }

    /**
     * INVISIBLE keeps the container in layout, so its measured height still bounds later drags and
     * the start threshold.
     */
    private fun hideHeaderLoading() {
        if (findViewById<FrameLayout>(R.id.vHeaderLoadingViewContainer).visibility != View.INVISIBLE) {
            findViewById<FrameLayout>(R.id.vHeaderLoadingViewContainer).visibility = View.INVISIBLE
        }
    }

    private fun hideFooterLoading() {
        if (findViewById<FrameLayout>(R.id.vFooterLoadingViewContainer).visibility != View.INVISIBLE) {
            findViewById<FrameLayout>(R.id.vFooterLoadingViewContainer).visibility = View.INVISIBLE
        }
    }

    // 1 selects the grid layout manager, 2 the linear one
    internal fun setContentType(type: Int) {
        // Any other value leaves the current layout manager in place.
        when (type) {
            1 -> findViewById<XListInternal>(R.id.vListViewContent).setLayoutManager(gridLayoutManager)
            2 -> findViewById<XListInternal>(R.id.vListViewContent).setLayoutManager(linearLayoutManager)
        }
    }

    internal fun setSpanCount(count: Int) {
        // The grid starts with 2 spans; this changes the shared grid manager, so it applies
        // whenever type 1 is active.
        gridLayoutManager.spanCount = count
    }

    /**
     * Receives scroll callbacks from gestureController and sets the list's y directly; pos holds
     * the last applied offset, positive when pulled down and negative when pulled up.
     */
    private inner class PullDownToRefreshAndLoadMoreGestureHandler : GestureDetector(1) {
        var pos: Float = 0f

        /**
         * Taps are ignored; only scroll callbacks act.
         */
        override fun onDoubleTap(list: List<PointF>) {
        }

        override fun onTap(list: List<PointF>) {
        }

        override fun onLongTap(list: List<PointF>) {
        }

        override fun onScroll(multiFingerPointFs: MultiFingerPointFs, multiFingerPointFs1: MultiFingerPointFs) {
            // Only the first finger's points are used.
            val start = multiFingerPointFs.getPoint(0)
            val end = multiFingerPointFs1.getPoint(0)

            // direction 2 pulls the content up, 3 pulls it down
            val direction = GestureHelper.getDirection(start, end)
            var distance = GestureHelper.calcDistanceBetween(start, end)
            // The distance is unsigned, so an upward move is negated: with pos at 40 and an upward
            // move of 25, target is 15.
            distance = if (direction == 2) -distance else distance

            val target = distance + pos

            // Once the list is displaced, moves keep adjusting that side's offset in either
            // direction; a fresh pull from rest only begins in the else branch below.
            if (isAtTop()) {
                applyHeaderOffset(target)
            } else if (isAtBottom()) {
                clampFooterOffset(target)
            } else {
                when (direction) {
                    3 -> {
                        // A downward pull begins only when a refresh handler exists and the
                        // content is at its top or empty.
                        if (headerLoadingHandler != null && (listScrollHelper.isHitTop() || helper!!.isEmpty())) {
                            showHeaderLoading()
                            applyHeaderOffset(target)
                        }
                    }
                    2 -> {
                        // An upward pull begins only when a load-more handler exists and the
                        // content is at its bottom.
                        if (loadMoreHandler != null && listScrollHelper.isHitBottom()) {
                            showFooterLoading()
                            clampFooterOffset(target)
                        }
                    }
                }
            }
        }

        /**
         * Clamps into the range from minus the footer-loading height to 0: with a 100 px footer,
         * -130 becomes -100 and 15 becomes 0.
         */
        private fun clampFooterOffset(pos: Double) {
            this.pos = when {
                pos >= 0 -> 0f
                pos <= -findViewById<FrameLayout>(R.id.vFooterLoadingViewContainer).measuredHeight -> (-findViewById<FrameLayout>(R.id.vFooterLoadingViewContainer).measuredHeight).toFloat()
                else -> pos.toFloat()
            }
            setContentYValue(this.pos)
        }

        /**
         * Clamps into the range from 0 to the header-loading height: with a 120 px header, 150
         * becomes 120 and -10 becomes 0.
         */
        private fun applyHeaderOffset(pos: Double) {
            this.pos = when {
                pos <= 0 -> 0f
                pos >= findViewById<FrameLayout>(R.id.vHeaderLoadingViewContainer).measuredHeight -> findViewById<FrameLayout>(R.id.vHeaderLoadingViewContainer).measuredHeight.toFloat()
                else -> pos.toFloat()
            }
            setContentY(this.pos)
        }

        private fun setContentY(value: Float) {
            // toInt truncates toward zero, so the list sits on whole pixels: 37.8 becomes 37 and
            // -12.6 becomes -12.
            findViewById<XListInternal>(R.id.vListViewContent).y = value.toInt().toFloat()
        }

        private fun setContentYValue(value: Float) {
            findViewById<XListInternal>(R.id.vListViewContent).y = value.toInt().toFloat()
        }

        override fun onScrollDone(multiFingerPointFs: MultiFingerPointFs, multiFingerPointFs1: MultiFingerPointFs) {
            if (isAtTop()) {
                // The threshold is half the loader's height with integer division: a 121 px header
                // gives 60, so an offset of 60 or more starts loading and less snaps back; a list
                // at rest matches neither branch.
                if (Math.abs(pos) >= findViewById<FrameLayout>(R.id.vHeaderLoadingViewContainer).measuredHeight / 2 && !loadingEnabled) {
                    startHeaderLoading()
                } else {
                    stopHeaderLoading()
                }
            }

            if (isAtBottom()) {
                if (Math.abs(pos) >= findViewById<FrameLayout>(R.id.vFooterLoadingViewContainer).measuredHeight / 2 && !loadingEnabled) {
                    startLoadMore()
                } else {
                    stopLoadMore()
                }
            }
        }
    }

    private fun isAtBottom(): Boolean {
        val listView = findViewById<XListInternal>(R.id.vListViewContent)
        // Negative y means the list has been pulled up past its rest position, not that its
        // content is scrolled to the end.
        return listView.y < 0
    }

    private fun isAtTop(): Boolean {
        val listView = findViewById<XListInternal>(R.id.vListViewContent)
        // Positive y means the list has been pulled down past its rest position, whether by a drag
        // or by the loading slide.
        return listView.y > 0
    }

    internal fun hideCoverIfNeeded() {
        // Only a VISIBLE cover is switched, to INVISIBLE; a GONE cover is left alone.
        if (findViewById<FrameLayout>(R.id.vCoverViewContainer).visibility == View.VISIBLE) {
            findViewById<FrameLayout>(R.id.vCoverViewContainer).visibility = View.INVISIBLE
        }
    }

    internal fun showCoverIfNeeded() {
        // Only an INVISIBLE cover is shown, so a cover set to GONE stays hidden.
        if (findViewById<FrameLayout>(R.id.vCoverViewContainer).visibility == View.INVISIBLE) {
            findViewById<FrameLayout>(R.id.vCoverViewContainer).visibility = View.VISIBLE
        }
    }
}
