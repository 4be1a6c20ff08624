/*
 * Holds one comment with its creation time, author name and optional avatar.
 */
package com.jalvatro.sdk.data.model

/**
 * Not a data class, so instances compare by identity.
 */
class ServerCommentInfo(
    val createdAt: String,
    val comment: String,
    val userAvatar: String?,
    val userName: String
)
