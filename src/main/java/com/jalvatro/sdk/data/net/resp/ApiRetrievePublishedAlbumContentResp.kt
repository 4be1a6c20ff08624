/*
 * Response holding a single album, which Gson reads from the JSON key "article".
 */
package com.jalvatro.sdk.data.net.resp

import com.google.gson.annotations.SerializedName
import com.jalvatro.sdk.data.net.model.ApiPublishedAlbum

data class ApiRetrievePublishedAlbumContentResp(@SerializedName("article") val album: ApiPublishedAlbum): ApiResp()
