/*
 * Mutable holder pairing an optional image URL and size with optional text.
 */
package com.jalvatro.sdk.services.domain

data class ContentsBean(var img_url:String? = null,
                        var img_height:Int = 0,
                        var img_width: Int = 0,
                        var text_content:String? = null)
