/*
 * Holds a shareable album's title, cover images, theme, music and contents; only local_id lacks a
 * default.
 */
package com.jalvatro.sdk.services.domain

data class ShareAlbumData(
    var title: String = "",
    var cover_url: String = "",
    var theme: String = "",
    var contents: ArrayList<ContentsBean> = arrayListOf(),
    var origin_cover_url: String = "",
    var music_url: String = "",
    var music_desc: String = "",
    var local_id: Int,
    var cover_with_back_url: String = ""
)
