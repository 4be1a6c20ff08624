package com.jalvatro.sdk.data.model

import com.jalvatro.sdk.data.model.constants.ProductType

/**
 * What to put in the cart: the local album or phone case (extraId) of this product type.
 */
data class AddToShoppingCartInfo(val type: ProductType, val extraId: Long)
