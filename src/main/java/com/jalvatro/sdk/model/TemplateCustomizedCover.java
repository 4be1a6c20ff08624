/*
 * Gson-mapped cover wrapper settings: the product ids it supports, its size and its image.
 * supportProducts starts as an empty list, so it stays non-null when the JSON omits the key. The
 * getter returns that same list, not a copy.
 */
package com.jalvatro.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TemplateCustomizedCover {

    @SerializedName("cover_wrapper_support_ids")
    private final List<String> supportProducts = new ArrayList<>();

    @SerializedName("cover_wrapper_size")
    private long wrapperWidth;

    @SerializedName("cover_wrapper_image")
    private String wrapperImage;

    public long getWrapperWidth() {
        return wrapperWidth;
    }

    public void setWrapperWidth(long wrapperWidth) {
        this.wrapperWidth = wrapperWidth;
    }

    public String getWrapperImage() {
        return wrapperImage;
    }

    public void setWrapperImage(String wrapperImage) {
        this.wrapperImage = wrapperImage;
    }

    public List<String> getSupportProducts() {
        return supportProducts;
    }
}
