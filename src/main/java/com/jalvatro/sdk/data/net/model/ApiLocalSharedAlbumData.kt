/*
 * Mirrors a JSON object for Gson, mapping keys such as authority to privacyType and
 * page_image_urls to diyPages.
 */
package com.jalvatro.sdk.data.net.model

import com.google.gson.annotations.SerializedName
import com.jalvatro.sdk.data.model.constants.PrivacyType

/**
 * Every property is a var, so title, privacy or page lists can be reassigned after parsing.
 * contents and diyPages hold nested page models.
 */
data class ApiLocalSharedAlbumData(
    @SerializedName("title")
    var title: String,
    @SerializedName("authority")
    var privacyType: PrivacyType,
    @SerializedName("local_id")
    var local_id: Long,
    @SerializedName("cover_url")
    var thumbnailUrl: String,
    @SerializedName("cover_with_back_url")
    var coverPageUrl: String,
    @SerializedName("origin_cover_url")
    var originCoverImageUrl: String,
    @SerializedName("contents")
    var contents: List<ApiPublishedPage>,
    @SerializedName("page_image_urls")
    var diyPages: List<ApiEditablePage>
)
