/*
 * Hashes any value by the UTF-8 bytes of its toString. Each byte prints as two hex digits, so -1
 * becomes ff and the result is always 32 characters long.
 */
package com.jalvatro.sdk.commonutils

import java.security.MessageDigest

object MD5 {
    /** Lower-case hex MD5 of the value's string form. */
    fun md5(value: Any): String = MessageDigest.getInstance("MD5")
        .digest(value.toString().toByteArray()).joinToString("") { "%02x".format(it) }
}
