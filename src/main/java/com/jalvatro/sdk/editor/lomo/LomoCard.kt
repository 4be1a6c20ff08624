/*
 * Pairs a source photo path and index with two result paths that are assigned later.
 */
package com.jalvatro.sdk.editor.lomo

class LomoCard(val photoPath: String, val index: Int) {
    lateinit var produceLomoCardPhoto: String
    lateinit var qiniuLomoCardPhoto: String
}
