/*
 * The parameter formats that a NetRequest post can be tagged with.
 */
package com.jalvatro.sdk.net

enum class NetOperationParamType private constructor() {
    GSON
    , XML;
}
