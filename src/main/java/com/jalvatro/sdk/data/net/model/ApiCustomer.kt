package com.jalvatro.sdk.data.net.model

import com.google.gson.annotations.SerializedName

/**
 * 创建订单客户信息
 */
data class ApiCustomer(
    @SerializedName("address")
    val address: ApiCustomerAddress
)
