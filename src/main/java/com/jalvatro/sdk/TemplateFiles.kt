/*
 * All three paths derive from the product's sku. For example, sku "A5" gives templates/A5.zip,
 * templates/A5 and templates/A5/pages.json under the external cache directory.
 */
package com.jalvatro.sdk

import android.content.Context
import com.jalvatro.sdk.services.domain.Product
import java.io.File

/**
 * Where a product's template lives in the external cache: the downloaded zip
 * templates/<sku>.zip, unzipped into templates/<sku> (see feature/Template.kt), which holds
 * pages.json, the template's page list.
 */
fun getTemplateZipFile(product: Product, context: Context): File =
        File(context.externalCacheDir, "templates/${product.sku}.zip")

/**
 * When externalCacheDir is null, java.io.File treats the path as relative.
 */
fun getTemplateUnzippedDir(product: Product, context: Context): File =
        File(context.externalCacheDir, "templates/${product.sku}")

fun getTemplateConfigJsonFile(product: Product, context: Context): File =
        File(getTemplateUnzippedDir(product, context), "pages.json")
