/*
 * Same keys and types as ApiFollower but a separate class, so neither can stand in for the other.
 * Fields are var and avatar may be null.
 */
package com.jalvatro.sdk.data.net.model

import com.google.gson.annotations.SerializedName

data class ApiFollowingUser(
        @SerializedName("id")
        var id: Long,
        @SerializedName("avatar")
        var avatar: String?,
        @SerializedName("name")
        var name: String,
        @SerializedName("books_count")
        var booksCount: Int,
        @SerializedName("followed_by_current_user")
        var isFollowedByCurrentUser: Boolean)
