/*
 * Holds one constant, recommend, so values() has a single entry.
 */
package com.jalvatro.sdk.data.model.constants

enum class TopBookType {
    recommend
}
