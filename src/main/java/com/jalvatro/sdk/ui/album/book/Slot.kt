/*
 * Declares a single mutable Long identifier that every implementing slot carries.
 */
package com.jalvatro.sdk.ui.album.book

interface Slot {

    var slotId: Long

}
