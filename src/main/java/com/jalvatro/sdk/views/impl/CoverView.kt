/*
 * Lays out a cover page once the view has a size. It adds a background view, then slot views for a
 * front or back cover, converting page units to pixels by the page-height-to-view-height ratio.
 * onPageChanged later rebinds the existing children to new page data instead of rebuilding them,
 * pairing slot views with page slots by their order. The measured width comes from the page aspect
 * ratio and the measured height.
 */
package com.jalvatro.sdk.views.impl

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.jalvatro.sdk.SDKLogger
import com.jalvatro.sdk.model.Image
import com.jalvatro.sdk.utils.Utils

/**
 * The page view for cover page.
 */
class CoverView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : PageView(context, attrs, defStyleAttr) {

    override fun populateView() {

        // Needs a laid-out view and a page; otherwise no child is added.
        if (height <= 0 || width <= 0 || page == null) {
            return
        }

        // Page units per pixel, e.g. page height 3000 in a 600-pixel view gives 5.
        displayScale = page.size.height / height

        BackgroundView(context).apply {
            setDisplayScale(this@CoverView.displayScale)
            setBackground(page.background, page)
            this@CoverView.addView(this)
            // A cover that is neither front nor back gets only the background.
            when {
                page.isFrontCover -> setupView()
                page.isBackCover -> addBackCoverSlots()
            }

            // In overlay mode the background stops taking touches and is drawn above the slots.
            if (page.isOverlayMode) {
                isFocusableInTouchMode = false
                isClickable = false
                this@CoverView.bringChildToFront(this)
            }
        }
    }

    override fun onPageChanged() {
        (0 until childCount).map { getChildAt(it) }.apply {
            try {
                filterIsInstance<BackgroundView>().single().apply {
                    setBackground(page.background, page)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            try {
                // Relies on slot views having been added in page.slots order. The old Image's
                // displayPath is carried over to the new Image at the same index. A non-Image
                // content fails the cast and only skips that copy. An index past page.slots ends
                // the loop in the outer catch.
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
                SDKLogger.e("$ex")
            }
        }
    }

    /**
     * Add the front cover slots.
     */
    private fun setupView() {
        SDKLogger.i("")

        for (i in 0 until page.slots.size) {
            val slot = page.slots[i]
            val content = slot.content
            SlotView(context).apply {
                setDisplayScale(this@CoverView.displayScale)
                setSlot(slot, page)
                if (content is Image) {
                    val imagePath = content.displayPath
                    val rectS = content.displayRectS
                    showTip(Utils.isShowTip(slot.size, imagePath, rectS, printInfo))
                }

                this@CoverView.addView(this)
            }
        }
    }

    /**
     * Add the back cover slots.
     */
    private fun addBackCoverSlots() {
        for (i in 0 until page.slots.size) {
            val slot = page.slots[i]
            SlotView(context).apply {
                setDisplayScale(this@CoverView.displayScale)
                setSlot(slot, page)

                this@CoverView.addView(this)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        // Width keeps the page aspect ratio, rounded, e.g. a 2000x3000 page at height 600 gives
        // 400.
        val w = (page.size.width / page.size.height * height + 0.5).toInt()

        setMeasuredDimension(w, height)
    }

}
