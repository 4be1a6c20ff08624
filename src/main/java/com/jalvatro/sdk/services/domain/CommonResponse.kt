/*
 * Base response with a nullable result and message, open for subclasses.
 */
package com.jalvatro.sdk.services.domain

open class CommonResponse(val result: String?, val msg: String?)
