/*
 * Subclasses give the layout resource for each kind of row the list shows (normal, header, footer,
 * cover, header loading and load more) and a method that fills each one.
 */
package com.talleria.xlist;

import android.view.View;

/**
 * Tells an XList which layouts to use and fills them; each row is bound through forNormal.
 */
public abstract class XListBindPolicy<DT> implements XListData.BindDataToViewHandler<DT> {
    public abstract int getNormalRes();

    public abstract int getHeaderRes();

    public abstract int getFooterRes();

    public abstract int getCoverRes();

    public abstract int getHeaderLoadingRes();

    public abstract int getLoadMoreRes();

    public abstract void forNormal(View itemView, int position, DT data);

    public abstract void forHeader(View headerView);

    public abstract void forFooter(View footerView);

    public abstract void forCover(View coverView);

    public abstract void forHeaderLoading(View headerLoadingView);

    public abstract void forLoadMore(View loadMoreView);

    @Override
    public void bindDataToView(int position, View itemView, DT data) {
        // Serves as XListData's binding handler by passing the call on to forNormal, with view and
        // position in swapped order.
        forNormal(itemView, position, data);
    }
}
