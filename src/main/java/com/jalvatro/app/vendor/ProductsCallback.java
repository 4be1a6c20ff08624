/*
 * Both outcomes close the dialog. Only a reply updates the cache and the fragment's products.
 */
package com.jalvatro.app.vendor;

import android.app.ProgressDialog;

import com.google.gson.Gson;
import com.jalvatro.app.util.CacheUtil;
import com.jalvatro.sdk.services.NetResultReceiver;
import com.jalvatro.sdk.services.domain.ProductWrapper;

/**
 * The answer to HomeFragment's product request: the dialog is dismissed, the list is cached under
 * "Product" (read by the next loadProducts) and shown.
 */
final class ProductsCallback extends NetResultReceiver<ProductWrapper> {
    private final HomeFragment fragment;
    private final ProgressDialog dialog;

    ProductsCallback(HomeFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onReceive(ProductWrapper data) {
        dialog.dismiss();
        // The whole reply is cached, not just the products picked on the next line.
        CacheUtil.putString("Product", new Gson().toJson(data));
        fragment.products = data.getDefaultValidProducts();
        // Without an adapter the list is only stored. An adapter made later shows it, since it
        // reads products on each call.
        if (fragment.productAdapter != null) {
            fragment.productAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure() {
        dialog.dismiss();
    }
}
