/*
 * Returns the product's sku as its template id only when a templates/<sku> directory exists under
 * the external cache directory, otherwise null.
 */
package com.jalvatro.sdk.feature

import android.content.Context
import com.jalvatro.sdk.services.domain.Product
import java.io.File

fun Product.getTemplateId(context: Context): String? {
    val templateDir = File(context.externalCacheDir, "templates/$sku")

    if (templateDir.exists() && templateDir.isDirectory()) {
        return sku
    }

    return null
}
