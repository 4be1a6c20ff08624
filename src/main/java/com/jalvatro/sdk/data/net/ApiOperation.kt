/*
 * Wraps one result of a remote call as a status with optional data and message. Callers can only
 * build it through the companion factories, since the constructor is private. Consumers branch on
 * it with resolveStatus, and value equality over all three fields lets holders such as ApiOperator
 * skip posting a repeated state.
 */
package com.jalvatro.sdk.data.net

import com.jalvatro.sdk.data.model.ApiStatus
import com.jalvatro.sdk.data.model.ApiStatus.ERROR
import com.jalvatro.sdk.data.model.ApiStatus.LOADING
import com.jalvatro.sdk.data.model.ApiStatus.SUCCESS

class ApiOperation<out T> private constructor(
        val status: ApiStatus,
        val data: T?,
        val message: String?) {

    /**
     * SUCCESS needs non-null data and ERROR needs a non-null message, because both are unwrapped
     * with !!. When the optional error or loading handler is null, that status does nothing, and
     * any other status falls into the empty else branch.
     */
    fun resolveStatus(error: ((String) -> Unit)? = null,
                      loading: ((T?) -> Unit)? = null,
                      success: (T) -> Unit) {
        when (status) {
            SUCCESS -> success(data!!)
            ERROR -> error?.invoke(message!!)
            LOADING -> loading?.invoke(data)
            else -> { }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val operation1 = other as ApiOperation<*>
        if (status != operation1.status) return false
        if (if (message != null) message != operation1.message else operation1.message != null) return false
        return if (data != null) data == operation1.data else operation1.data == null
    }

    /**
     * Mixes the same three fields that equals compares, with a null field counting as 0, so equal
     * operations always hash alike.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiOperation{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}'
    }

    companion object {

        fun <T> success(data: T? = null): ApiOperation<T> {
            return ApiOperation(SUCCESS, data, null)
        }

        fun <T> error(msg: String?, data: T? = null): ApiOperation<T> {
            return ApiOperation(ERROR, data, msg)
        }

        fun <T> loading(data: T? = null): ApiOperation<T> {
            return ApiOperation(LOADING, data, null)
        }
    }
}
