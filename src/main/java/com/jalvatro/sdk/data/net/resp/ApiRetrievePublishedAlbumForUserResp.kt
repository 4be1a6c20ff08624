/*
 * Albums authored by a user, which Gson reads from the JSON "authored_articles" array.
 */
package com.jalvatro.sdk.data.net.resp

import com.google.gson.annotations.SerializedName
import com.jalvatro.sdk.data.net.model.ApiPublishedAlbum

data class ApiRetrievePublishedAlbumForUserResp(@SerializedName("authored_articles") val albums: List<ApiPublishedAlbum>): ApiResp()
