/*
 * Both classes are filled only by parsing the item's JSON: photoList starts as an empty list, and
 * a PreviewPhoto's count stays 0 unless the JSON sets it.
 */
package com.jalvatro.sdk.photoprints

/**
 * The content of a photo prints cart item (its JSON, read by CheckOutOrder): the photos to print,
 * each with its number of copies.
 */
class PhotoPrints {
    val photoList: List<PreviewPhoto> = ArrayList()
}

/**
 * One photo of a photo prints order and how many copies of it are printed.
 */
class PreviewPhoto {
    var count: Int = 0
}
