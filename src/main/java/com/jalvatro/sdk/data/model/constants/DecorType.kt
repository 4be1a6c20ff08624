/*
 * Three kinds of decoration content: image, text and logo.
 */
package com.jalvatro.sdk.data.model.constants

enum class DecorType{
    IMAGE,
    TEXT,
    LOGO
}
