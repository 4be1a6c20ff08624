/*
 * An immutable value holding three path strings: display, print, thumbnail.
 */
package com.jalvatro.sdk

data class LocalFilepath(
    val display: String, val print: String, val thumbnail: String
)
