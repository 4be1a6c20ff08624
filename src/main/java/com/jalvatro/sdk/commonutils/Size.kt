/*
 * Holds an integer width and height, both mutable and defaulting to zero.
 */
package com.jalvatro.sdk.commonutils

data class Size(var width: Int = 0, var height: Int = 0)
