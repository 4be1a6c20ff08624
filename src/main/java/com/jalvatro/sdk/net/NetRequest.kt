/*
 * Builds a request for one NetServer: get or post records the path and parameters, then wraps this
 * request in a NetResponse, whose response call attaches the handler.
 */
package com.jalvatro.sdk.net

import kotlin.collections.addAll

/**
 *开发者使用本模型构建一个http请求
 */
class NetRequest(val server: NetServer) {
    lateinit var path: String
    val params: ArrayList<KeyValue<String, Any>> = ArrayList()

    var paramType: NetOperationParamType = NetOperationParamType.GSON

    fun get(path: String, vararg params: KeyValue<String, Any>): NetResponse {
        this.path = path
        // Clearing first means a reused request holds only the latest call's params.
        this.params.clear()
        this.params.addAll(params)
        return NetResponse(this)
    }

    fun post(path: String, params: Array<KeyValue<String, Any>>, type: NetOperationParamType = NetOperationParamType.GSON): NetResponse {
        this.path = path
        this.params.clear()
        this.params.addAll(params)
        paramType = type
        return NetResponse(this)
    }
}
