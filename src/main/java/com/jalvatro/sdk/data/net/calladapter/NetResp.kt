/*
 * Wraps either a Retrofit response or a thrown error as one value. A thrown error gets code -1,
 * which isSuccessful treats as a failure.
 */
package com.jalvatro.sdk.data.net.calladapter

import retrofit2.Response

/**
 * The outcome of one HTTP call: the status code with the parsed body, or the error message.
 */
class NetResp<T>(val code: Int, val body: T?, val errorMessage: String?) {

    val isSuccessful: Boolean get() = code in 200..299

    constructor(error: Throwable) : this(-1, null, error.message ?: error.toString())

    /**
     * On failure the error body's text is used unless it is blank; in that case the HTTP reason
     * phrase is used.
     */
    constructor(response: Response<T>) : this(
        response.code(),
        response.body(),
        if (response.isSuccessful) null else response.errorBody()?.string()?.takeIf { it.isNotBlank() } ?: response.message()
    )
}
