/*
 * Saves the current album through the album manager whenever the timer fires.
 */
package com.jalvatro.sdk.editor

import com.jalvatro.sdk.AlbumManager
import java.util.TimerTask

class AutoSaveTask : TimerTask() {
    override fun run() {
        AlbumManager.getInstance().saveCurrentAlbum()
    }
}
