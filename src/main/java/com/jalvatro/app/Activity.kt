/*
 * Lets an activity demand extras in its launching intent; the first missing key throws, and an
 * empty key list passes.
 */
package com.jalvatro.app

import android.app.Activity
import java.security.InvalidParameterException

@Throws(InvalidParameterException::class)
fun Activity.validateInExtrasNotNull(vararg keys: String) {
    keys.forEach {
        if (!intent.hasExtra(it)) {
            throw InvalidParameterException("miss in extra: $it to start $javaClass")
        }
    }
}
