package com.jalvatro.sdk.data.net.model

import com.google.gson.annotations.SerializedName

/**
 * A class that defines a product's properties.
 */
data class ApiProductProperties(

        @SerializedName("PRODCODE_CHNCC")
        val chncc: String,

        @SerializedName("GUTTER_SAFE")
        val isGutterSafe: Int,

        @SerializedName("SUBTYPE")
        val subtype: String,

        @SerializedName("MAX_PAGES")
        val maxPages: Int,

        @SerializedName("MIN_PAGES")
        val minPages: Int,

        @SerializedName("NEED_INSIDE_COVER")
        val needInsideCover: Int,

        @SerializedName("MIN_PHOTOS")
        val minPhotos: Int,

        @SerializedName("MAX_PHOTOS")
        val maxPhotos: Int,

        @SerializedName("DEFAULT_PRODUCT")
        val defaultProduct: Int,

        @SerializedName("SUPPORT_OS")
        val supportOSs: String?
)
