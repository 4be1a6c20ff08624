/*
 * Builds print settings for a product, fixed at 200–300 PPI and exactly two pages, from its width,
 * height and depth, all in inches. It sizes pages at the maximum PPI with a bleed margin on every
 * side, then reuses that page size and those insets for the cover.
 */
package com.jalvatro.sdk;

import android.graphics.Rect;

import com.jalvatro.sdk.model.PrintInfo;
import com.jalvatro.sdk.model.Size;
import com.jalvatro.sdk.services.domain.Product;

public class PrintInfoHelper {

    public static PrintInfo getPrintInfoFrom(Product product){
        PrintInfo printInfo = new PrintInfo();
        printInfo.setPrintMaxPPI(300);
        printInfo.setPrintMinPPI(200);
        printInfo.setNumberOfPagesMax(2);
        printInfo.setNumberOfPagesMin(2);
        // Parses the product's string fields; a non-numeric value throws NumberFormatException and
        // a null one throws NullPointerException.
        double coverWidthInches = Double.parseDouble(product.getWidth());
        double coverHeightInches = Double.parseDouble(product.getHeight());
        double bleedWidth = Double.parseDouble(product.getDepth());
        double coverWidthPx = coverWidthInches * printInfo.getPrintMaxPPI();
        double coverHeightPx = coverHeightInches * printInfo.getPrintMaxPPI();
        double coverBleedWidthPx = bleedWidth*printInfo.getPrintMaxPPI();
        // Bleed is added on both sides: width 6, height 9, depth 0.125 give 1800+75=1875 by
        // 2700+75=2775 pixels.
        printInfo.setStdPagePrintSize(new Size(coverWidthPx+coverBleedWidthPx*2, coverHeightPx+coverBleedWidthPx*2));
        printInfo.setCoverPrintSize(printInfo.getStdPagePrintSize());
        printInfo.setStdSize(new Size(printInfo.getStdPagePrintSize().width*40, printInfo.getStdPagePrintSize().height*40));
        // The int cast truncates fractional bleed, so 37.5 pixels becomes an inset of 37.
        printInfo.setPageBleedingInsets(new Rect((int)coverBleedWidthPx, (int)coverBleedWidthPx, (int)coverBleedWidthPx, (int)coverBleedWidthPx));
        printInfo.setCoverBleedingInsets(printInfo.getPageBleedingInsets());
        printInfo.setNeedInsideCover(false);
        return printInfo;
    }
}
