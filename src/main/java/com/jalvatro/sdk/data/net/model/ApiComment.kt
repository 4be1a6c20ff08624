package com.jalvatro.sdk.data.net.model

import com.google.gson.annotations.SerializedName

/**
 * 评论列表数据
 */
data class ApiComment(
        @SerializedName("id")
        val id: Long,

        @SerializedName("title")
        val title: String,

        @SerializedName("comment")
        val comment: String,

        @SerializedName("likes_count")
        val likesCount: Int, 

        @SerializedName("created_at")
        val createdAt: String,

        @SerializedName("user")
        val user: ApiUser
)
