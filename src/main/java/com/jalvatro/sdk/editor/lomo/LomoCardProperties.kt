/*
 * Holds canvas and photo sizes plus four paddings as floats, all starting at zero.
 */
package com.jalvatro.sdk.editor.lomo

class LomoCardProperties {
    var width = 0f // 画布的宽
    var height = 0f // 画布的高
    var photoWidth = 0f  // 图片的宽
    var photoHeight = 0f // 图片的高
    var paddingLeft = 0f
    var paddingRight = 0f
    var paddingTop = 0f
    var paddingBottom = 0f

}
