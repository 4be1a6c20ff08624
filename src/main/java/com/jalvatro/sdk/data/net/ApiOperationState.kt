/*
 * Carries just a status and an optional message, with shared loaded and loading instances and an
 * error factory.
 */
package com.jalvatro.sdk.data.net

import com.jalvatro.sdk.data.model.ApiStatus

data class ApiOperationState(val status: ApiStatus, val msg: String? = null) {

    companion object {
        val LOADED = ApiOperationState(ApiStatus.SUCCESS)
        val LOADING = ApiOperationState(ApiStatus.LOADING)
        fun error(msg: String?) = ApiOperationState(ApiStatus.ERROR, msg)
    }
}
