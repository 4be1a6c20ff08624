/*
 * Pairs a built NetRequest with the handler that receives its outcome State.
 */
package com.jalvatro.sdk.net

/**
 * http请求
 */
class NetOperation(val netRequest: NetRequest, val netHandler: (NetResponse.Companion.State) -> Unit) {

    fun submit() {
    }
}
