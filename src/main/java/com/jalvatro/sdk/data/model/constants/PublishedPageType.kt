/*
 * Two published page layouts, single or spread; lowercase names give lowercase name() strings.
 */
package com.jalvatro.sdk.data.model.constants

enum class PublishedPageType {
    single,
    spread
}
