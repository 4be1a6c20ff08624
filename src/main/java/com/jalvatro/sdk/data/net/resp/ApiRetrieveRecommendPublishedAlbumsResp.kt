/*
 * Recommended albums read from the "data" array; albums is a var, so it can be replaced after
 * parsing.
 */
package com.jalvatro.sdk.data.net.resp

import com.google.gson.annotations.SerializedName
import com.jalvatro.sdk.data.net.model.ApiPublishedAlbum

data class ApiRetrieveRecommendPublishedAlbumsResp(@SerializedName("data") var albums: List<ApiPublishedAlbum>) : ApiResp()
