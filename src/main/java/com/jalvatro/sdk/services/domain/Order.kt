/*
 * Carries one order's totals, line items, manufacture requests and shipping details, every field
 * nullable.
 */
package com.jalvatro.sdk.services.domain

data class Order(val number: String?,
            val total: Float?,
            val line_items: Array<LineItem>?,
            val parent_order: String?,
            val manufacturer_requests: Array<ManufactureRequest>?,
            val ship_method_name: String?,
            val shipping: Float?,
            val tax: Float?,
            val ship_address: ShipAddress?)
