package com.jalvatro.sdk.data.model

import com.jalvatro.sdk.data.model.constants.ProductType

data class AddToShoppingCartInfo(val type: ProductType, val extraId: Long)
