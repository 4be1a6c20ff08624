/*
 * Holds one published album as Gson reads it from a response. The album carries its author, cover
 * images, counters and current-user flags, plus optional nested lists of pages, editable page
 * images, comments and other albums of the same type. Any of those lists may be null when the
 * response leaves it out.
 */
package com.jalvatro.sdk.data.net.model

import com.google.gson.annotations.SerializedName
import com.jalvatro.sdk.data.model.constants.PublishedPageType

/**
 * Several properties are renamed away from their JSON keys: has_high_res_contents becomes
 * isPrintable, has_high_res_images becomes isEditable, and cover_url is the front-cover thumbnail.
 * Only the two current-user flags are var, so they can be changed after parsing.
 */
data class ApiPublishedAlbum(
    @SerializedName("id") val id: Long,
    @SerializedName("share_uuid") val shareUUID: String,
    @SerializedName("title") val title: String,
    @SerializedName("author") val authorName: String,
    @SerializedName("author_id") val authorId: Long,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("cover_url") val frontCoverThumbnailUrl: String,
    @SerializedName("origin_cover_url") val originCoverImageUrl: String,
    @SerializedName("cover_with_back_url") val coverPageUrl: String?,
    @SerializedName("page_type") val pageType: PublishedPageType?,
    @SerializedName("has_high_res_contents") val isPrintable: Boolean,
    @SerializedName("has_high_res_images") val isEditable: Boolean,
    @SerializedName("viewed_count") val viewedCount: Int,
    @SerializedName("page_count") val pageCount: Int,
    @SerializedName("likes_count") val likesCount: Int,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("liked_by_current_user") var isCurrentUserLiked: Boolean,
    @SerializedName("commented_by_current_user") var isCurrentUserCommented: Boolean,
    @SerializedName("pages") val publishPages: List<ApiPublishedPage>?,
    @SerializedName("page_image_urls") val editablePages: List<ApiEditablePage>?,
    @SerializedName("first_comments") val firstComments: List<ApiComment>?,
    @SerializedName("comments") val comments: List<ApiComment>?,
    @SerializedName("other_articles") val otherAlbums: List<ApiPublishedAlbum>?
)
