package com.jalvatro.sdk.data.room.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update

import com.jalvatro.sdk.data.room.entity.DiyAlbum
import com.jalvatro.sdk.data.room.entity.DiyDecor
import com.jalvatro.sdk.data.room.entity.DiyPage
import com.jalvatro.sdk.ui.album.editor.BookRepo

@Dao
abstract class AlbumDAO {
    /**
     * REPLACE deletes a row with the same key and inserts the new one, so re-adding a stored album
     * returns its existing id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addAlbum(diyAlbum: DiyAlbum): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addDiyPage(diyPage: DiyPage): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addDiyDecor(decor: DiyDecor): Long

    @Delete
    abstract fun deleteDecor(decor: DiyDecor)

    @Delete
    abstract fun deletePage(page: DiyPage)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateDecor(decor: DiyDecor)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateAlbum(album: DiyAlbum)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updatePage(page: DiyPage)

    @Query("select * from DiyAlbum where id = :id limit 1")
    abstract fun getDiyAlbumById(id: Long): DiyAlbum?

    @Query("select * from DiyAlbum order by createdDate desc")
    abstract fun getAlbums(): List<DiyAlbum>

    /**
     * Only albums with isOrdered = 0, newest first. This is a Kotlin property whose getter Room
     * implements.
     */
    @get:Query("select * from DiyAlbum where isOrdered = 0 order by createdDate desc")
    abstract val drafts: List<DiyAlbum>

    /**
     * Three nested lookups: the album's pages, then the decors on those pages whose type is not
     * LOGO, then the images of those decors that have a non-empty originPath. Because it filters
     * with in, an image used by two decors appears once. The LiveData runs again when Image,
     * DiyDecor or DiyPage changes.
     */
    @Query("select originPath from Image where originPath != '' and id in (select imageId from DiyDecor where type != 'LOGO' and pageId in (select id from DiyPage where albumId = :albumId))")
    abstract fun getPhotos(albumId: Long): LiveData<List<String>>

    @Query("select * from DiyPage where albumId = :albumId order by pageNumber")
    abstract fun getDiyPages(albumId: Long): List<DiyPage>

    /**
     * Returns the same rows as getDiyPages, but Room maps the columns into BookRepo.Page and emits
     * again when DiyPage changes.
     */
    @Query("select * from DiyPage where albumId = :albumId order by pageNumber")
    abstract fun getPages(albumId: Long): LiveData<List<BookRepo.Page>>

    @Query("select * from DiyPage where id = :id limit 1")
    abstract fun getDiyPage(id: Long): DiyPage?

    @Query("select * from DiyDecor where pageId = :pageId")
    abstract fun getDecorsForPage(pageId: Long): List<DiyDecor>

    /**
     * The decor filling one template slot of a page, or null when no decor has that slot.
     */
    @Query("select * from DiyDecor where pageId = :pageId and templateSlotId = :templateSlot limit 1")
    abstract fun getDiyDecor(pageId: Long, templateSlot: Long): DiyDecor?

    @Query("select * from DiyDecor where id = :id limit 1")
    abstract fun getDiyDecorById(id: Long): DiyDecor?
}
