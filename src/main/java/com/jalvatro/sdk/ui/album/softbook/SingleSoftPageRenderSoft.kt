/*
 * Renders one visible page at a time with PageFlip and shares the base class's bitmap and canvas,
 * which onSurfaceChanged must create before any frame is drawn. A forward flip paints the next
 * page into the second texture. A backward flip paints into the first texture and moves pageNo
 * back by two while drawing. When an animation ends with a forward flip, the first texture takes
 * the second's content and pageNo moves forward by two; every finished animation resets the
 * command to full-page drawing.
 */
package com.jalvatro.sdk.ui.album.softbook

import android.content.Context
import android.graphics.Bitmap
import com.eschao.android.widget.pageflip.PageFlip
import com.eschao.android.widget.pageflip.PageFlipState
import com.jalvatro.sdk.ui.album.BookAdapter

internal class SingleSoftPageRenderSoft(context: Context,
                                        pageFlip: PageFlip,
                                        bookAdapter: BookAdapter)
    : SoftBookPageRender(context, pageFlip, bookAdapter) {

    /**
     * {@inheritDoc}
     */
    override fun onDrawFrame() {
        pageFlip.deleteUnusedTextures()

        val firstPage = pageFlip.firstPage
        if (drawCommand == SoftBookPageRender.DRAW_MOVING_FRAME
                || drawCommand == SoftBookPageRender.DRAW_ANIMATING_FRAME) {

            if (pageFlip.flipState == PageFlipState.FORWARD_FLIP) {
                if (!firstPage.isSecondTextureSet()) {
                    // This is painted once per flip, since the texture then stays set. With pageNo
                    // 4 it paints page 5.
                    drawPage(rightPageNo())
                    firstPage.setSecondTexture(texture)
                }

            } else {
                if (!firstPage.isFirstTextureSet()) {
                    drawPage(prePreLeftPageNo())
                    // A backward flip shifts pageNo here, during drawing, and the
                    // END_WITH_BACKWARD branch of onEndedDrawing leaves pageNo alone. With pageNo
                    // 4, page 2 is painted and pageNo becomes 2.
                    moveBackward()
                    firstPage.setFirstTexture(texture)
                }
            }

            pageFlip.drawFlipFrame()
        } else if (drawCommand == SoftBookPageRender.DRAW_FULL_PAGE) {
            if (!firstPage.isFirstTextureSet()) {
                drawPage(leftPageNo())
                firstPage.setFirstTexture(texture)
            }

            pageFlip.drawPageFrame()
        }

        // send message to notify parent that drawing ends
        msgPublisher.onNext(SoftBookPageRender.MSG_ENDED_DRAWING_FRAME)
    }

    /**
     * {@inheritDoc}
     */
    override fun onSurfaceChanged(width: Int, height: Int) {
        background?.recycle()
        texture?.recycle()

        // create page texture
        val firstPage = pageFlip.firstPage
        texture = Bitmap.createBitmap(
                firstPage.width().toInt(),
                firstPage.height().toInt(),
                Bitmap.Config.ARGB_8888)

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
                    PageFlipState.END_WITH_BACKWARD -> {
                    }

                    PageFlipState.END_WITH_FORWARD -> {
                        // The page just flipped in becomes the front texture, so the next
                        // full-page frame finds the first texture set and does not redraw it.
                        pageFlip.firstPage.setFirstTextureWithSecond()
                        nextRightPageNo()
                        moveForward()
                    }

                    else -> {
                    }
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
        // For example, pageNo 4 with pageCount 5 gives 5 < 5, so no forward flip is allowed.
        return rightPageNo() < pageCount()
    }

    /**
     * {@inheritDoc}
     */
    override fun canFlipBackward(): Boolean {
        val leftPageNo = leftPageNo()
        if (leftPageNo > 1) {   // from page1 ---- pageCount
            // Asking whether a backward flip is allowed also changes the page's textures whenever
            // the answer is true. pageNo 2 is the lowest value that allows it.
            pageFlip.firstPage.setSecondTextureWithFirst()
            return true
        }

        return false
    }
}
