/*
 * Result of sharing an album, pairing its UUID with local and server ids; albumUUID is nullable,
 * while both ids are non-null Long.
 */
package com.jalvatro.sdk.data.net.resp

import com.google.gson.annotations.SerializedName

data class ApiShareAlbumResp(@SerializedName("album_UUID") val albumUUID: String?,
                             @SerializedName("local_id") val localID: Long,
                             @SerializedName("server_id") val serverID: Long) : ApiResp()
