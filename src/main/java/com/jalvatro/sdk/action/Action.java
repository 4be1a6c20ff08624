/*
 * Base for an operation on one product. A subclass receives the activity, product and asset list
 * when it is constructed, and does its work in perform.
 */
package com.jalvatro.sdk.action;

import android.app.Activity;

import com.jalvatro.sdk.photos.Asset;
import com.jalvatro.sdk.services.domain.Product;

import java.util.List;

/**
 * Something the SDK does for the host app on one of its products, started from the host's
 * activity: the photos picked for it come along (none when an existing album is opened).
 */
public abstract class Action {

    /**
     * This field is private and read through getActivity, while product and assets are protected
     * fields that subclasses read directly. None of the three can be reassigned.
     */
    private final Activity activity;
    protected final Product product;
    protected final List<Asset> assets;

    public Action(Activity activity, Product product, List<Asset> assets) {
        this.activity = activity;
        this.product = product;
        this.assets = assets;
    }

    public Activity getActivity() {
        return activity;
    }

    public abstract void perform();
}
