/*
 * Stores an album in the user-data database as a UTF-8 JSON blob beside a variant_id column.
 * retrieveAlbum parses the blob with AlbumManager's Gson and sets the result's id from this row.
 * setAlbum sets that id before serializing, so the stored JSON carries it too.
 */
package com.jalvatro.sdk.database

import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.data.Blob
import com.raizlabs.android.dbflow.structure.BaseModel
import com.jalvatro.sdk.AlbumManager
import com.jalvatro.sdk.model.Album

@Table(database = UserDataDatabase::class, allFields = true, name = "TBAlbum")
class ORMAlbum : BaseModel() {
    var id: Long = 0

    @Column
    var content: Blob = Blob()

    @Column(name = "variant_id")
    var variant_id: String = ""

    fun retrieveAlbum(): Album {
        val album = AlbumManager.gson.fromJson(String(content.blob, Charsets.UTF_8), Album::class.java)
        album.id = id.toString()
        return album
    }

    fun setAlbum(album: Album) {
        album.id = id.toString()
        content = Blob(AlbumManager.gson.toJson(album).toByteArray(Charsets.UTF_8))
    }
}
