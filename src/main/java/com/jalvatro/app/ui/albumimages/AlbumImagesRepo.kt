/*
 * Exposes one album's published pages from ServerDAO as Room LiveData, which emits again whenever
 * those rows change.
 */
package com.jalvatro.app.ui.albumimages

import android.arch.lifecycle.LiveData

import com.jalvatro.sdk.data.room.dao.ServerDAO
import com.jalvatro.sdk.data.room.entity.server.PublishedPage

class AlbumImagesRepo(private val serverDAO: ServerDAO) {
    fun pages(albumId: Long): LiveData<List<PublishedPage>> = serverDAO.getPublishedPageListDataById(albumId)
}
