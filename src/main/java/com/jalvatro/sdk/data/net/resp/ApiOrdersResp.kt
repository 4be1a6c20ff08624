/*
 * Response carrying a list of ApiUserOrder, with no SerializedName on orders.
 */
package com.jalvatro.sdk.data.net.resp

import com.jalvatro.sdk.data.net.model.ApiUserOrder

data class ApiOrdersResp(val orders: List<ApiUserOrder>) : ApiResp()
