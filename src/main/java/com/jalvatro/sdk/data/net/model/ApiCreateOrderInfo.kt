package com.jalvatro.sdk.data.net.model

import com.google.gson.annotations.SerializedName

/**
 * 创建订单相关信息
 */
data class ApiCreateOrderInfo(
    // 价格
    var price: Float,
    // 订单项
    @SerializedName("line_items")
    val order: List<ApiLineItem>
)
