/*
 * Pairs two observable strings, an image URI and a text, which observers watch separately.
 */
package com.jalvatro.sdk.data.model

import android.arch.lifecycle.LiveData

data class UserDecor(
        val imageUri: LiveData<String>,
        val text: LiveData<String>
)
