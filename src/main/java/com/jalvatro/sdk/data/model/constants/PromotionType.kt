/*
 * Two promotion kinds, with name() yielding "FlatRate" or "FlatPercentItemTotal".
 */
package com.jalvatro.sdk.data.model.constants

enum class PromotionType {
    FlatRate,
    FlatPercentItemTotal
}
