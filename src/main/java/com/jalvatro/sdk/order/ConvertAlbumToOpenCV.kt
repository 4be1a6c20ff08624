/*
 * Turns an album's pages into OpenCV render descriptions: each inner page becomes a canvas holding
 * overlay images built from its slots and its background, and the front and back covers are merged
 * onto one cover canvas. The overlay-list functions scale slot geometry by a page-to-print factor
 * and shift it by the bleed insets plus an optional horizontal offset. The background-image
 * functions then only size the canvas and attach that list. Covers are left out of the page list
 * and appear only in the cover image.
 */
package com.jalvatro.sdk.order

import android.content.Context
import android.graphics.Rect

import com.jalvatro.sdk.SDKLogger
import com.jalvatro.sdk.model.Album
import com.jalvatro.sdk.model.ExtSpreadPage
import com.jalvatro.sdk.model.Page
import com.jalvatro.sdk.model.Size
import com.jalvatro.sdk.model.StdPage
import com.jalvatro.sdk.render.OpenCVBackgroundImage
import com.jalvatro.sdk.render.OpenCVOverlayImage
import com.jalvatro.sdk.utils.Arith

object ConvertAlbumToOpenCV {

   fun convertAlbumToOpenCVImageList(context: Context, album: Album): List<OpenCVBackgroundImage> {

        val stdPagePrintSize = album.printInfo!!.stdPagePrintSize
        val images = ArrayList<OpenCVBackgroundImage>()
        val bleedingEdgeInsets = album.printInfo!!.pageBleedingInsets

        for (page in album.pageList) {
            // Covers are skipped here, so the result has one entry per non-cover page and may be
            // empty.
            if (page.isFrontCover || page.isBackCover) {
                continue
            }
            images.add(createOpenCVBackgroundImage(
                    createOpenCVOverlayImageList(context, page,
                            bleedingEdgeInsets, stdPagePrintSize), bleedingEdgeInsets, stdPagePrintSize))
        }

        return images
    }

    fun convertAlbumToCoverOpenCVImage(context: Context, album: Album): OpenCVBackgroundImage? {
        val coverPrintSize = album.printInfo!!.coverPrintSize

        var frontCover: Page? = null
        var backCover: Page? = null
        // If several pages carry the same cover flag, the last one found is kept.
        for (page in album.pageList) {
            if (page.isFrontCover) {
                frontCover = page
            } else if (page.isBackCover) {
                backCover = page
            }
        }

        if (frontCover != null && backCover != null) {
            // The front cover's width is passed as the slot offset, so only front-cover items are
            // shifted; the back cover goes through the overload that uses 0 unless it is a first
            // StdPage.
            val pageWidth = frontCover.size.width.toDouble()
            val overlayImages = ArrayList<OpenCVOverlayImage>()
            val bleedingEdgeInsets = album.printInfo!!.pageBleedingInsets
            overlayImages.addAll(createOpenCVOverlayImageList(context, frontCover,
                    bleedingEdgeInsets, pageWidth, coverPrintSize))
            overlayImages.addAll(createOpenCVOverlayImageList(context, backCover,
                    bleedingEdgeInsets, coverPrintSize))
            // The cover canvas comes from the spine-width overload, which adds no bleed to its
            // size.
            return createOpenCVBackgroundImage(overlayImages, bleedingEdgeInsets
                    , coverPrintSize, album.printInfo!!.spineWidth)
        } else {
            SDKLogger.e("error, couldn't find front/back cover page")
            return null
        }
    }

    fun createOpenCVOverlayImageList(context: Context, page: Page,
                                     bleedingEdge: Rect, stdPagePrintSize: Size): List<OpenCVOverlayImage> {
        // Only a StdPage marked as first page gets an offset, equal to its own width; every other
        // page is placed with offset 0.
        return createOpenCVOverlayImageList(context, page, bleedingEdge,
                if (page is StdPage && page.isFirstPage) page.size.width.toDouble() else 0.0, stdPagePrintSize)
    }

    fun createOpenCVOverlayImageList(context: Context, page: Page,
                                     bleedingEdge: Rect, slotOffsetX: Double, stdPagePrintSize: Size): List<OpenCVOverlayImage> {
        val displayScaleFactor = Arith.div(page.size.height.toDouble()
                , stdPagePrintSize.height.toDouble())
        // The offset is converted with the same scale factor used for the slots, and the same
        // bleed-plus-offset origin is applied to every overlay on this page.
        val transX = Arith.div(slotOffsetX, displayScaleFactor).toInt()
        val result = ArrayList<OpenCVOverlayImage>()

        if (page is ExtSpreadPage) {
            val extSpreadPage = page
            // Left and right slots of a spread share one origin, so their placement comes only
            // from each slot's own geometry; mapNotNull drops slots for which createBackground
            // returns null.
            result.addAll(extSpreadPage.leftPage.slots
                    .mapNotNull {
                        OpenCVOverlayImage.createBackground(it, displayScaleFactor,
                                bleedingEdge.left + transX, bleedingEdge.top)
                    })
            result.addAll(extSpreadPage.rightPage.slots
                    .mapNotNull {
                        OpenCVOverlayImage.createBackground(it, displayScaleFactor,
                                bleedingEdge.left + transX, bleedingEdge.top)
                    })
        } else {
            result.addAll(page.slots
                    .mapNotNull {
                        OpenCVOverlayImage.createBackground(it, displayScaleFactor,
                                bleedingEdge.left + transX, bleedingEdge.top)
                    })
        }

        //绘制背景图片
        if (page.background != null) {
            val backgroundImage = OpenCVOverlayImage.createBackground(context, page, displayScaleFactor,
                    bleedingEdge.left + transX, bleedingEdge.top)

            if (backgroundImage != null) {
                // Front cover or first StdPage gives 2, back cover or any other StdPage gives 1,
                // and all remaining pages give 0.
                if (page.isFrontCover || page is StdPage && page.isFirstPage) {
                    backgroundImage.scaleType = 2
                } else if (page.isBackCover || page is StdPage && !page.isFirstPage) {
                    backgroundImage.scaleType = 1
                } else {
                    backgroundImage.scaleType = 0
                }

                //overlayMode background
                if (page.isOverlayMode) {
                    result.add(backgroundImage)
                } else {
                    result.add(0, backgroundImage)
                }
            }
        }

        return result
    }

    fun createOpenCVBackgroundImage(overlayImages: List<OpenCVOverlayImage>,
                                    bleedingEdge: Rect, stdPagePrintSize: Size): OpenCVBackgroundImage {
        val backgroundImage = OpenCVBackgroundImage()
        // Canvas width is two print pages plus left and right bleed: for a print size of 1000x800
        // and insets of 10 on every side it is 2020x820.
        backgroundImage.size = org.opencv.core.Size((stdPagePrintSize.width * 2 + bleedingEdge.left + bleedingEdge.right).toDouble(),
                (stdPagePrintSize.height + bleedingEdge.top + bleedingEdge.bottom).toDouble())
        backgroundImage.overlayImages = overlayImages
        return backgroundImage
    }

    fun createOpenCVBackgroundImage(overlayImages: List<OpenCVOverlayImage>,
                                    bleedingEdge: Rect, stdPagePrintSize: Size, spineWidth: Long): OpenCVBackgroundImage {
        val backgroundImage = OpenCVBackgroundImage()
        // For a 1000x800 cover print size and spine width 40 the canvas is 2040x800; no bleed is
        // added.
        backgroundImage.size = org.opencv.core.Size(stdPagePrintSize.width * 2 + spineWidth.toDouble(),
                stdPagePrintSize.height.toDouble())
        backgroundImage.overlayImages = overlayImages
        return backgroundImage
    }

}
