/*
 * Eight order states; declaration order fixes ordinal(), so reordering changes compareTo results.
 */
package com.jalvatro.sdk.data.model.constants

enum class OrderState {
    complete,
    payment,
    cancelled,
    cart,
    address,
    delivery,
    pending,
    confirm
}
