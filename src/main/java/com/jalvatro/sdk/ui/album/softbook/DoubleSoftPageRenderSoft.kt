/*
 * Renders a two-page spread flip with PageFlip, painting each page into the base class's shared
 * bitmap and canvas before handing the bitmap to a page as a texture. onSurfaceChanged must run
 * before onDrawFrame, because it creates the bitmap that drawPage erases and draws into. Each
 * frame fills only the textures the pages lack, draws a flip frame or a still frame, and publishes
 * MSG_ENDED_DRAWING_FRAME. onEndedDrawing then picks the next draw command and, when a forward
 * flip completes, moves pageNo by two.
 */
package com.jalvatro.sdk.ui.album.softbook

import android.content.Context
import android.graphics.Bitmap
import com.eschao.android.widget.pageflip.PageFlip
import com.eschao.android.widget.pageflip.PageFlipState
import com.jalvatro.sdk.ui.album.BookAdapter

internal class DoubleSoftPageRenderSoft(context: Context,
                                        pageFlip: PageFlip,
                                        bookAdapter: BookAdapter
) : SoftBookPageRender(context, pageFlip, bookAdapter) {

    /**
     * {@inheritDoc}
     */
    override fun onDrawFrame() {
        pageFlip.deleteUnusedTextures()

        val firstPage = pageFlip.firstPage
        val secondPage = pageFlip.secondPage

        if (!firstPage.isFirstTextureSet()) {
            // A left first page shows leftPageNo and a right one shows rightPageNo, so with pageNo
            // 4 this is page 4 or page 5.
            drawPage(if (firstPage.isLeftPage()) leftPageNo() else rightPageNo())
            firstPage.setFirstTexture(texture)
        }

        if (!secondPage.isFirstTextureSet()) {
            drawPage(if (secondPage.isLeftPage()) leftPageNo() else rightPageNo())
            secondPage.setFirstTexture(texture)
        }

        if (drawCommand == SoftBookPageRender.DRAW_MOVING_FRAME
                || drawCommand == SoftBookPageRender.DRAW_ANIMATING_FRAME) {
            if (!firstPage.isBackTextureSet()) {
                // During a drag or an animation the back and the page beneath are loaded as well:
                // with pageNo 4, a right first page gets back 6 and second 7, and a left one gets
                // back 3 and second 2.
                drawPage(if (firstPage.isLeftPage()) preLeftPageNo() else nextRightPageNo())
                firstPage.setBackTexture(texture)
            }

            if (!firstPage.isSecondTextureSet()) {
                drawPage(if (firstPage.isLeftPage())
                    prePreLeftPageNo() else nextNextRightPageNo())
                firstPage.setSecondTexture(texture)
            }
            pageFlip.drawFlipFrame()
        } else if (drawCommand == SoftBookPageRender.DRAW_FULL_PAGE) {
            pageFlip.drawPageFrame()
        }

        // send message to notify parent that drawing ends
        msgPublisher.onNext(SoftBookPageRender.MSG_ENDED_DRAWING_FRAME)
    }

    /**
     * {@inheritDoc}
     */
    override fun onSurfaceChanged(width: Int, height: Int) {
        // release first

        background?.recycle()
        texture?.recycle()

        // create page texture
        val firstPage = pageFlip.firstPage
        texture = Bitmap.createBitmap(
                firstPage.width().toInt(),
                firstPage.height().toInt(),
                Bitmap.Config.ARGB_8888)

        texture!!.prepareToDraw()

        canvas!!.setBitmap(texture)
    }

    /**
     * {@inheritDoc}
     */
    override fun onEndedDrawing(what: Int): Boolean {
        if (what == SoftBookPageRender.DRAW_ANIMATING_FRAME) {
            if (pageFlip.animating()) {
                drawCommand = SoftBookPageRender.DRAW_ANIMATING_FRAME
            } else {
                when (pageFlip.flipState) {
                    PageFlipState.END_WITH_FORWARD -> {

                        val firstPage = pageFlip.firstPage
                        // The swap lets the second page keep the textures just shown. pageNo then
                        // shifts by two in the flip's direction.
                        pageFlip.secondPage.swapTexturesWithPage(firstPage)

                        if (firstPage.isLeftPage()) moveBackward() else moveForward()
                    }
                    else -> {}
                }
                drawCommand = SoftBookPageRender.DRAW_FULL_PAGE
            }
            return true
        }

        return false
    }

    /**
     * {@inheritDoc}
     */
    override fun canFlipForward(): Boolean {
        // A left first page may flip only while leftPageNo is above 0. A right one may flip only
        // while nextRightPageNo is below pageCount, so pageNo 4 with 6 pages gives 6 < 6, which is
        // false.
        val firstPage = pageFlip.firstPage

        // For right page, check if it is a last page
        return if (firstPage.isLeftPage()) leftPageNo() > 0 else nextRightPageNo() < pageCount()

    }

    /**
     * {@inheritDoc}
     */
    override fun canFlipBackward(): Boolean {
        return true
    }
}
