/*
 * Builds a PrintInfo from a Product's size strings: fixed 200–300 PPI bounds, page and cover pixel
 * sizes that are equal, matching bleed insets, and page limits taken from the product for type 5
 * only.
 */
package com.jalvatro.sdk.feature

import android.graphics.Rect
import com.jalvatro.sdk.ext.type
import com.jalvatro.sdk.model.PrintInfo
import com.jalvatro.sdk.model.Size
import com.jalvatro.sdk.services.domain.Product

object PrintInfoHelper {

    private var stdSizeMultiplier = 40

    fun getPrintInfoFrom(product: Product): PrintInfo {

        val printInfo = PrintInfo()

        printInfo.printMaxPPI = 300
        printInfo.printMinPPI = 200
        printInfo.numberOfPagesMax = 2
        printInfo.numberOfPagesMin = 2


        val width = if (product.width.isNullOrEmpty()) 0.0 else product.width!!.toDouble()
        val height = if (product.height.isNullOrEmpty()) 0.0 else product.height!!.toDouble()
        val bleed = if (product.depth.isNullOrEmpty()) 0.0 else product.depth!!.toDouble()

        val bleedSize = bleed * printInfo.printMaxPPI


        // Bleed is added on both sides, e.g. width 8, height 10, depth 0.125 at 300 PPI gives
        // bleed 37.5, page 2475 x 3075, stdSize 99000 x 123000 and insets truncated to 37.
        printInfo.stdPagePrintSize = Size(width * printInfo.printMaxPPI + 2 * bleedSize, height * printInfo.printMaxPPI + 2 * bleedSize)
        printInfo.coverPrintSize = printInfo.stdPagePrintSize
        printInfo.stdSize = Size(printInfo.stdPagePrintSize.width * stdSizeMultiplier, printInfo.stdPagePrintSize.height * stdSizeMultiplier)

        printInfo.pageBleedingInsets = Rect(bleedSize.toInt(), bleedSize.toInt(), bleedSize.toInt(), bleedSize.toInt())
        printInfo.coverBleedingInsets = printInfo.pageBleedingInsets

        printInfo.isNeedInsideCover = false

        when (product.type) {
            5 -> {

                // When maxPages > 0, both limits are doubled, e.g. 20 and 10 become 40 and 20;
                // otherwise both stay at 2.
                if (product.productProperties.maxPages!! > 0) {
                    printInfo.numberOfPagesMax = product.productProperties.maxPages!! * 2L
                    printInfo.numberOfPagesMin = product.productProperties.minPages!! * 2L
                }
            }
        }

        return printInfo
    }
}
