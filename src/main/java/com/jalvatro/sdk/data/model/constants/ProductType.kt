/*
 * Maps each product kind to a taxonomy path, e.g. PhoneCase.taxonomy is "categories/phonecase".
 */
package com.jalvatro.sdk.data.model.constants

enum class ProductType(val taxonomy:String) {
    Album("categories/photobook"),
    PhoneCase("categories/phonecase"),
    WechatBook("categories/wechatbook"),
    PhotoPrint("categories/photoprint"),
    A4Book("categories/xa-photobook")
}
