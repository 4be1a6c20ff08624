/*
 * Wraps one observable template page layout id so callers can watch it change.
 */
package com.jalvatro.sdk.data.model

import android.arch.lifecycle.LiveData

data class UserPages(
    val templatePageLayoutId:LiveData<Long>
)
