/*
 * Builds one wide page from a left and a right StdPage. It copies the left page's identity,
 * settings and slots, then shifts the right page's slots right by the left page's width and
 * appends them.
 */
package com.jalvatro.sdk.model;

import com.jalvatro.sdk.database.ORMPage;

public class SpreadPage extends Page {
    public SpreadPage() {
        super();
    }

    public SpreadPage(ORMPage ormSpreadPage) {
        super(ormSpreadPage);
    }

    /**
     * copy must run before merge, because merge offsets the right page's slots by this.size.width.
     */
    public SpreadPage(StdPage stdPageL, StdPage stdPageR, int mode) {
        copy(stdPageL);
        merge(stdPageR, mode);
    }

    private void merge(StdPage page, int mode) {
        // shift the right page's slots past the left page's width
        for (Slot s : page.slots) {
            // Example: with a left page 1000 wide, a right-page slot centered at x 200 moves to x
            // 1200.
            s.getCenter().x = (int) (s.getCenter().x + this.size.width);
        }

        // The widths add and the height stays the left page's, so two 1000x800 pages give
        // 2000x800.
        this.size.set(this.size.width + page.size.width, this.size.height);
        slots.addAll(page.slots);
    }

    private void copy(StdPage page) {
        uid = page.uid;
        id = page.id;
        themeId = page.themeId;
        stdRatioType = page.stdRatioType;
        printInfoId = page.getPrintInfoId();
        backgroundId = page.backgroundId;
        isSpread = page.isSpread;
        thumbPath = page.thumbPath;
        index = page.index;
        isFrontPageLayout = page.isFrontPageLayout;
        this.size.set(page.size);
        setSlots(page.slots);
    }

}
