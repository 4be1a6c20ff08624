/*
 * Turns one calendar month's template files, decoration and size into a Page that is rebuilt from
 * them each time it is read.
 */
package com.jalvatro.sdk.calendar

import com.jalvatro.sdk.LocalFilepath
import com.jalvatro.sdk.TBDecoration
import com.jalvatro.sdk.model.Background
import com.jalvatro.sdk.model.Page
import com.jalvatro.sdk.model.Size

/**
 * One month of a calendar: the template page's images (drawn over the photo), the photo's
 * decoration in the template's first slot, and the page size in template pixels.
 */
class UIMonthModel(val month: Int,
                   val templateLocalFilePath: LocalFilepath,
                   val decoration: TBDecoration,
                   val size: Size) {

    // Re-initialized from the current decoration state on every access
    val page: Page = Page()
        get() {
            // Each read overwrites size, overlay mode, background and slots from the constructor
            // values, so changes made to these fields of the returned page are lost on the next
            // read. The uid is left as it is.
            field.size = size
            field.isOverlayMode = true
            field.background = Background().apply {
                displayPath = templateLocalFilePath.display
                printPath = templateLocalFilePath.print
                thumbPath = templateLocalFilePath.thumbnail
            }
            // A new one-slot list on every read, holding the decoration's current slot.
            field.slots = mutableListOf(decoration.slot)
            return field
        }

    /**
     * The decoration was edited: the page takes a new uid, so it no longer equals (nor shares a
     * cached image with) the page drawn before.
     */
    fun setChanged() {
        // Reads page through its getter, so the page is refreshed before its uid is replaced.
        page.uid = Page.generateUID()
    }
}
