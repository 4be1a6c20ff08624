/*
 * Checks the product's taxonomy against the ProductType constants in the order listed, and the
 * first match gives the code. A taxonomy matching none of them gives -1, which callers must handle
 * as an unknown type.
 */
package com.jalvatro.sdk.ext

import com.jalvatro.sdk.data.model.constants.ProductType
import com.jalvatro.sdk.services.domain.Product

/**
 * The product type code the older cart code switches on, from the product's taxonomy:
 * 0 album, 1 photo prints, 2..5 priced per item (5 also takes its page limits from the product).
 */
val Product.type: Int
    get() = when (taxonomy) {
        ProductType.Album.taxonomy -> 0
        ProductType.PhotoPrint.taxonomy -> 1
        ProductType.PhoneCase.taxonomy -> 2
        ProductType.WechatBook.taxonomy -> 3
        ProductType.A4Book.taxonomy -> 5
        else -> -1
    }
