/*
 * Second step of the request chain: response stores the handler and hands back a NetOperation that
 * holds the request and the handler.
 */
package com.jalvatro.sdk.net

class NetResponse(val netRequest: NetRequest) {

    lateinit var handler: (NetResponse.Companion.State) -> Unit

    fun response(handler: (NetResponse.Companion.State) -> Unit): NetOperation {
        this.handler = handler
        return NetOperation(netRequest, handler)
    }

    companion object {
        enum class State {
            SUCCESS
            , FAIL
            , TIMEOUT
        }
    }
}
