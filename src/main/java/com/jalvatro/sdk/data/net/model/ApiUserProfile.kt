/*
 * Holds one user's profile as decoded by Gson from a JSON response, with each SerializedName
 * annotation mapping a snake_case key onto a camelCase property.
 */
package com.jalvatro.sdk.data.net.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode, toString and copy take in all twelve properties,
 * including every entry of the publishedBooks list.
 */
data class ApiUserProfile(
        // summary
        @SerializedName("id")
        var id: Long,

        @SerializedName("avatar")
        var avatar: String?,

        @SerializedName("name")
        var name: String,

        // stats
        @SerializedName("books_count")
        var booksCount: Int,

        @SerializedName("photo_count")
        var photoCount: Int,

        @SerializedName("following_count")
        var followingCount: Int,

        @SerializedName("followers_count")
        var followersCount: Int,

        @SerializedName("likes_count")
        var likesCount: Int,

        @SerializedName("published_books_count")
        var publishedBookCount: Int,

        @SerializedName("followed_by_current_user")
        var isFollowedByCurrentUser: Boolean,

        @SerializedName("books_published")
        var publishedBooks: List<ApiPublishedAlbum>,

        @SerializedName("is_login_user")
        var isLoginUser: Boolean)
