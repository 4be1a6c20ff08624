/*
 * Three states with no fields; their ordinals are 0, 1 and 2 in the order declared.
 */
package com.jalvatro.sdk.data.model

enum class ApiStatus {
    SUCCESS,
    ERROR,
    LOADING
}
