/*
 * Sets the album's header cover to the cover file's path once a render progress update reports
 * exactly 100.
 */
package com.jalvatro.sdk.editor

import com.jalvatro.sdk.model.Album
import com.jalvatro.sdk.render.RenderImageResultHandler
import java.io.File
import java.util.Observable
import java.util.Observer

class LocalCoverObserver(private val album: Album, private val coverFile: File) : Observer {
    override fun update(observable: Observable?, arg: Any?) {
        // The observable is cast without a check, so only GenImageTaskProgress updates are
        // accepted here.
        val progress = observable as RenderImageResultHandler.GenImageTaskProgress
        if (progress.progress == 100) {
            album.headerCover = coverFile.path
        }
    }
}
