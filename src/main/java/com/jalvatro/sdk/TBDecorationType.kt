/*
 * Decoration kinds, each with an integer code held in value.
 */
package com.jalvatro.sdk

enum class TBDecorationType(val value: Int) {

    IMAGE(1),
    TEXT(2),
    LOGO(100),
}
