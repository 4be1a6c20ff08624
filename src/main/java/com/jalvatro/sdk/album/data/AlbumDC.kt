/*
 * A bound Android service whose binder hands callers this same service instance. Callers then
 * reach it directly through `getService()` after binding, with no IPC layer in between.
 */
package com.jalvatro.sdk.album.data

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.jalvatro.sdk.model.Page

class AlbumDC : Service() {

    private val binder = Binder()
    private val pages: ArrayList<Page> = ArrayList()
    private val pagesByIndex: Map<Int, ArrayList<Page>> = emptyMap()

    /**
     * An inner class, so `getService()` can return the enclosing service object.
     */
    inner class Binder : android.os.Binder() {
        fun getService() = this@AlbumDC
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
    }

    fun nextPage(page: Page): Page {
        TODO()
    }

    fun prePage(page: Page): Page {
        TODO()
    }
}
