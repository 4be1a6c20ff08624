/*
 * Adds a required, non-null order to the common result and message.
 */
package com.jalvatro.sdk.services.domain

class CreateOrderResponse(result: String?, msg: String?, val order: Order):CommonResponse(result, msg) {
}
