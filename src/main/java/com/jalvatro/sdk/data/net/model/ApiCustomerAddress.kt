package com.jalvatro.sdk.data.net.model

import com.google.gson.annotations.SerializedName

/**
 * 创建订单客户地址
 */
data class ApiCustomerAddress(
    @SerializedName("phone")
    val phone: String,

    @SerializedName("firstname")
    val firstname: String,

    @SerializedName("lastname")
    val lastname: String,

    @SerializedName("email")
    val email: String,

    // 国家ID
    @SerializedName("country_id")
    val countryId: Int,

    // 省份
    @SerializedName("state")
    val state: String,

    @SerializedName("stateId")
    val stateId: Int,

    // 城市
    @SerializedName("city")
    val city: String,

    // 邮编
    @SerializedName("zipcode")
    val zipcode: String,

    // 地址1
    @SerializedName("address1")
    val address1: String,

    @SerializedName("address2")
    val address2: String
)
