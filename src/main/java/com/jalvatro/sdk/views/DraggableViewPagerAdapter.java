/*
 * Contract for a paged grid adapter: items are addressed by page and position within the page,
 * with grid size, page count, per-page item count and page width reported.
 */
package com.jalvatro.sdk.views;

import android.view.View;

public interface DraggableViewPagerAdapter {
    View view(int pageNumber, int itemPosition);

    Object getItemAt(int page, int itemPosition);

    void deleteItem(int page, int itemPosition);

    void swapItems(int page, int itemPosition1, int itemPosition2);

    void moveItemToNextPage(int page, int itemPosition);

    void moveItemToPreviousPage(int page, int itemPosition);

    void printLayout();

    int rowCount();

    int columnCount();

    int pageCount();

    int itemCountInPage(int page);

    boolean disableZoomAnimationsOnChangePage();

    int getPageWidth(int pageNumber);
}
