/*
 * Serializable product entry whose id, name and sku are nullable, shaped like the JSON sample
 * below.
 */
package com.jalvatro.sdk.services.domain

import java.io.Serializable

/*
"eligible_products": [
        {
            "id": 1,
            "name": "Test",
            "sku": "123"
        }
    ]
 */

class EligibleProduct: Serializable{
    var id: Long? = null
    var name: String? = null
    var sku: String? = null

}
