/*
 * Immutable user record whose avatar and cellphone default to null when omitted.
 */
package com.jalvatro.sdk.data.model

data class CleenUser(
        val id: Long,
        val username: String,
        val token: String,
        val avatar: String? = null,
        val cellphone: String? = null
)
