/*
 * Pairs an album UUID with local and server ids, which both default to zero.
 */
package com.jalvatro.sdk.services.domain

data class ShareWrapper(var album_UUID: String? = null, var local_id: Int = 0, var server_id: Int = 0)
