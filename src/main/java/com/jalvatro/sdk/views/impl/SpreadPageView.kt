/*
 * Displays a page as a two-page spread. onMeasure sizes the view from the page aspect ratio. Once
 * the view has a size and page data, populateView adds a background, slot views, a placeholder
 * beside a single page, a center divider and a hidden 'Add Photos' strip, in that order.
 * displayScale converts page units to pixels and is passed to each child. onPageChanged rebinds
 * the existing background and slot views to new page data instead of rebuilding them.
 */
package com.jalvatro.sdk.views.impl

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.jalvatro.sdk.R
import com.jalvatro.sdk.SDKLogger
import com.jalvatro.sdk.ext.isNormalPage
import com.jalvatro.sdk.feature.removeTextSlotForNormalPage
import com.jalvatro.sdk.model.ExtSpreadPage
import com.jalvatro.sdk.model.Image
import com.jalvatro.sdk.model.Page
import com.jalvatro.sdk.utils.Arith
import com.jalvatro.sdk.utils.Utils

/**
 * The spread page view.
 */
open class SpreadPageView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0)
    : PageView(context, attrs, defStyleAttr) {

    /**
     * Caps the measured width at the screen width less 40 pixels.
     */
    private val maxPageWidth = context.resources.displayMetrics.widthPixels - 40

    public override fun getDisplayScale(): Double = displayScale

    private var addPhotoArea: FrameLayout? = null

    private var emptyPageTip: TextView? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val hpadding = paddingLeft + paddingRight
        val vpadding = paddingTop + paddingBottom

        var w = View.MeasureSpec.getSize(widthMeasureSpec) - hpadding
        var h = View.MeasureSpec.getSize(heightMeasureSpec) - vpadding
        val contentWidth = View.resolveSizeAndState(w + hpadding, widthMeasureSpec, 0) - hpadding
        val contentHeight = View.resolveSizeAndState(h + vpadding, heightMeasureSpec, 0) - vpadding
        // A page that is neither spread nor normal fills one half of a spread, so its width is
        // doubled before the aspect ratio is taken.
        val width = page.size.width.let { width -> if (page.isSpread || page.isNormalPage) width else width * 2.0 }
        val scale = width / page.size.height

        // Width follows height by the aspect ratio, e.g. an 800x800 single page gives scale 2.0,
        // so height 500 yields width 1000. If maxPageWidth is 980, width is capped and height
        // becomes 490.
        w = (h * scale + 0.5).toInt()
        if (w > maxPageWidth) {
            w = maxPageWidth
            h = (w / scale).toInt()
        }

        // With a MATCH_PARENT width the view fits the content box instead. For content 1000x400 at
        // scale 2.0, height 500 would be too tall, so the result is 800x400.
        if (layoutParams!!.width == LayoutParams.MATCH_PARENT) {
            h = (contentWidth / scale).toInt()
            if (h > contentHeight) {
                w = (contentHeight * scale + 0.5).toInt()
                h = contentHeight
            } else {
                w = contentWidth
            }
        }

        setMeasuredDimension(w, h)
    }

    /**
     * @return    true for single empty slot page.
     */
    private fun isSingleEmptySlotPage(): Boolean {
        return page !is ExtSpreadPage && page.slotCount == 1 && page.slots[0].content == null
    }

    override fun populateView() {

        SDKLogger.d("\t\tpage : $page")

        if (width > 0 && height > 0 && hasPageData()) {

            // Set only while still zero, so later populates keep the first scale, e.g. page height
            // 3000 over 600 pixels gives 5.0.
            if (displayScale == 0.0) {
                displayScale = Arith.div(page.size.height, height)
            }

            val backgroundView = BackgroundView(context).apply {
                setDisplayScale(this@SpreadPageView.displayScale)
                setBackground(page.background, page)
                this@SpreadPageView.addView(this)
            }

            // Slot views come after the background so they draw above it, in the order
            // onPageChanged relies on.
            addPageViews()

            // A single page gets a placeholder on its empty half; a normal page has no halves, so
            // it gets neither placeholder nor divider.
            if (!page.isSpread && !page.isNormalPage) {
                addPlaceholder()
            }

            if (!page.isNormalPage) {
                addCenterDivider()
            }

            if (page.isOverlayMode) {
                backgroundView.isFocusableInTouchMode = false
                backgroundView.isClickable = false
                bringChildToFront(backgroundView)
            }

            // The empty-page tip is raised last so even an overlay background cannot cover it.
            emptyPageTip?.let { bringChildToFront(it) }
        }

        // Runs even when nothing else was added, and comes last so the strip sits above the page
        // children. Each call makes a new strip and replaces the addPhotoArea reference.
        createAddPhotoArea()
    }

    /**
     * Show 'Add Photos' area on the bottom 20% of this view.
     */
    fun showAddPhotoArea() {
        addPhotoArea?.visibility = View.VISIBLE
    }

    /**
     * Hide 'Add Photos' area.
     */
    fun hideAddPhotoArea() {
        addPhotoArea?.visibility = View.INVISIBLE
    }

    /**
     * Create the `Add Photos` area.
     */
    private fun createAddPhotoArea() {
        addPhotoArea = FrameLayout(context).apply {
            setBackgroundColor(Color.parseColor("#6600aebc"))

            TextView(context).apply {
                text = context.getText(R.string.add_photo_label)

                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER
                }

                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)

                // This addView resolves to the enclosing FrameLayout, so the label goes inside the
                // strip.
                addView(this)
            }

            // Anchored to the bottom and 20% of internalHeight tall, e.g. 100 pixels for 500.
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (internalHeight * 0.2).toInt()).apply {
                gravity = Gravity.BOTTOM
            }

            visibility = View.INVISIBLE

            this@SpreadPageView.addView(this@apply)
        }
    }

    private fun addPageViews() {
        // An ExtSpreadPage contributes the slots of both halves, left first. A plain page whose
        // only slot is empty shows a tip instead of any slot view.
        if (page is ExtSpreadPage) {
            addSlotViews((page as ExtSpreadPage).leftPage)
            addSlotViews((page as ExtSpreadPage).rightPage)
        } else if (!isSingleEmptySlotPage()) {
            addSlotViews(page)
        } else {
            createEmptyPageTip()
        }
    }

    private fun createEmptyPageTip() {
        emptyPageTip = TextView(context).apply {
            text = context.getString(R.string.tips_add_photos_to_empty_page, 7)
            setBackgroundColor(Color.WHITE)
            layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }

            addView(this)
        }
    }

    /**
     * Update background & slots only.
     */
    override fun onPageChanged() {
        // Slot views are paired with page.slots by index below, so the page is adjusted before
        // pairing.
        page.removeTextSlotForNormalPage()

        SDKLogger.i("page changed. let's update our background view and slots")

        (0 until childCount).map { getChildAt(it) }.apply {
            try {
                filterIsInstance<BackgroundView>().single().apply {
                    setBackground(page.background, page)
                }
            } catch (ex: Exception) {
                SDKLogger.e("update background fail. no background? $ex")
                ex.printStackTrace()
            }

            try {
                // The previous Image's displayPath is copied to the new Image at the same index. A
                // non-Image or null content fails the cast and only skips that copy. If page.slots
                // is shorter than the slot views, the index throws and the outer catch stops the
                // remaining updates.
                filterIsInstance<SlotView>().forEachIndexed { i, slotView ->
                    try {
                        (page.slots[i].content as Image).let {
                            it.displayPath = (slotView.slot!!.content as Image).displayPath
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                    slotView.setSlot(page.slots[i], page, isRTL)
                }
            } catch (ex: Exception) {
                SDKLogger.e("update slots fail. maybe the slots count is not same? $ex")
                ex.printStackTrace()
            }
        }
    }

    /**
     * Add slots for page.
     */
    private fun addSlotViews(page: Page) {
        page.slots.forEach { slot ->
            val content = slot.content
            val slotView = SlotView(context)
            slotView.apply {
                setDisplayScale(this@SpreadPageView.displayScale)
                setSlot(slot, page, isRTL)
                if (content is Image) {
                    val imagePath = content.displayPath
                    val rectS = content.displayRectS
                    showTip(Utils.isShowTip(slot.size, imagePath, rectS, printInfo))
                }

                this@SpreadPageView.addView(this)
            }
        }
    }

    /**
     * Add the placeholder for the first page and last page.
     */
    private fun addPlaceholder() {
        val width = internalWidth / 2
        val height = internalHeight

        val layoutParams = FrameLayout.LayoutParams(width, height)
        // The placeholder takes the half the page does not use. Left-to-right, it is on the left
        // for the first page and on the right otherwise; right-to-left mirrors this.
        if (isRTL) {
            if (page.isFirstPage) {
                layoutParams.leftMargin = internalWidth / 2
            }
        } else {
            if (!page.isFirstPage) {
                layoutParams.leftMargin = internalWidth / 2
            }
        }

        TextView(context).apply {
            setText(R.string.placeholder)
            gravity = Gravity.CENTER
            this.layoutParams = layoutParams
            setTextColor(Color.GRAY)

            addView(this)
        }
    }

    private fun addCenterDivider() {
        ImageView(context).apply {
            setBackgroundColor(Color.GRAY)
            // A 2-pixel gray line starting at the horizontal middle and running the full internal
            // height.
            val divideLineWidth = 2
            layoutParams = FrameLayout.LayoutParams(divideLineWidth, internalHeight).apply {
                leftMargin = internalWidth / 2
            }

            addView(this)
        }
    }

}
