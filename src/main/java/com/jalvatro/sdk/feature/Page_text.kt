/*
 * Removes every Label-type slot from a page unless the page is the front or back cover.
 */
package com.jalvatro.sdk.feature

import com.jalvatro.sdk.model.Content
import com.jalvatro.sdk.model.Page

fun Page.removeTextSlotForNormalPage() {
    if (!this.isFrontCover && !this.isBackCover) {
        this.slots.removeAll { Content.ContentType.Label.value == it.contentType }
    }
}
