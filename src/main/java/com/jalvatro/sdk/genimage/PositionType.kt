/*
 * Declares PositionType as an enum in the image generation package.
 */
package com.jalvatro.sdk.genimage

enum class PositionType
