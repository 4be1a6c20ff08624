/*
 * Carries a user's profile, follow lists and counts for likes, books and photos.
 */
package com.jalvatro.sdk.data.model

/**
 * id, name and avatar are fixed after construction and avatar may be null; every other field is
 * var.
 */
data class ServerUserInfo (
    val id: Long,
    val name: String,
    val avatar: String?,
    var followerCount: Int,
    var followingCount: Int,
    var followingList: List<Long>,
    var followerList: List<Long>,
    var isFollowedByCurrentUser: Boolean,
    var booksCount: Int,
    var photoCount: Int,
    var likesCount: Int
)
