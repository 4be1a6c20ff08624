/*
 * Room data access for Image rows, each pairing a local origin path with a server path. getImage
 * is the get-or-create entry point keyed by local path. The other lookups find a row by id, by
 * local path or by server path, and each returns null when nothing matches.
 */
package com.jalvatro.sdk.data.room.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query
import android.arch.persistence.room.Transaction
import android.arch.persistence.room.Update

import com.jalvatro.sdk.data.room.entity.Image

@Dao
abstract class ImageDAO {
    @Insert
    abstract fun add(originImage: Image): Long

    @Delete
    abstract fun delete(image: Image)

    @Update
    abstract fun update(image: Image)

    /**
     * The image record of this local path, added (with no server path yet) when there is none.
     */
    @Transaction
    open fun getImage(path: String): Image {
        // The lookup and the insert share one transaction, so a row is added only if none matched
        // at the check. The new object takes the rowid that add returns as its id.
        val image = getImageByOriginPath(path)
        if (image != null) return image
        val newImage = Image(path, "")
        newImage.id = add(newImage)
        return newImage
    }

    @Query("select * from IMAGE where id = :id limit 1")
    abstract operator fun get(id: Long): Image?

    @Query("select * from IMAGE where originPath = :path limit 1")
    abstract fun getImageByOriginPath(path: String): Image?

    @Query("select * from IMAGE where serverPath = :serverPath limit 1")
    abstract fun getImageByServerPath(serverPath: String): Image?
}
