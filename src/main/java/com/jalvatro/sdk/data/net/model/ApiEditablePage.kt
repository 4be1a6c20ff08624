/*
 * A page's number, layout id and slots, read from page_number, page_layout_id and slots.
 */
package com.jalvatro.sdk.data.net.model

import com.google.gson.annotations.SerializedName

data class ApiEditablePage(
        @SerializedName("page_number")
        val pageNumber: Int,
        @SerializedName("page_layout_id")
        val templatePageLayoutId: Long,
        @SerializedName("slots")
        val slots: List<ApiDiySlot>)
