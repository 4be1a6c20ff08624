/*
 * User-data row describing a book: its album id, title, publish date, page and photo totals, a
 * share UUID and a cover URL. Every field except id is nullable.
 */
package com.jalvatro.sdk.database

import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel
import java.util.Date

@Table(database = UserDataDatabase::class, allFields = true, name = "TBBook")
class ORMBook : BaseModel() {
    var id: Long = 0

    @Column(name = "album_id")
    var albumId: Long? = null

    var title: String? = null

    @Column(name = "publish_date")
    var publishDate: Date? = null

    @Column(name = "total_pages")
    var totalPages: Int? = null

    @Column(name = "total_photos")
    var totalPhotos: Int? = null

    @Column(name = "share_uuid")
    var shareUUID: String? = null

    @Column(name = "cover_url")
    var coverUrl: String? = null

}
