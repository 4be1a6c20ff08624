/*
 * Plain banner record that BannerRepo builds from each parsed BannerResp.
 */
package com.jalvatro.app.data.model

data class BannerInfo (
        val id: Long,
        val imageUrl: String,
        val linkUrl: String,
        val title: String
)
