package com.jalvatro.sdk.data.net.model

import com.google.gson.annotations.SerializedName

/**
 * 该类对应到服务器返回书的信息 total_upload_time,total_edit_time,page_photo_count
 */
data class ApiBookCreationInfo(
        @SerializedName("total_upload_time")
        val uploadTime: Long,

        @SerializedName("total_edit_time")
        val editTime: Long,

        @SerializedName("page_photo_count")
        val pagePhotoCount: List<Int>

)
