/*
 * Stores the fetched product list as Gson JSON and moves the splash on. Success and failure both
 * end in scheduleLaunch, so a failed request never holds the app on the splash screen.
 */
package com.jalvatro.app.introduction;

import com.google.gson.Gson;
import com.jalvatro.app.util.CacheUtil;
import com.jalvatro.sdk.services.NetResultReceiver;
import com.jalvatro.sdk.services.domain.ProductWrapper;

/**
 * The answer to SplashActivity's product request: the product list is kept in the cache under
 * "Product" (read back by HomeFragment) and the launch is scheduled; a failed request launches
 * too, without a cached list.
 */
final class ProductsRequestCallback extends NetResultReceiver<ProductWrapper> {
    private final SplashActivity activity;

    ProductsRequestCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(ProductWrapper data) {
        // The whole wrapper is serialised, so the cached string must be read back as a
        // ProductWrapper.
        CacheUtil.putString("Product", new Gson().toJson(data));
        activity.scheduleLaunch();
    }

    @Override
    public void onFailure() {
        activity.scheduleLaunch();
    }
}
