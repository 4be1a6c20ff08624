/*
 * Room query result pairing a task's order number and id with the upload items whose taskId equals
 * that id.
 */
package com.jalvatro.sdk.data.model

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Relation
import com.jalvatro.sdk.data.room.entity.UploadItem

data class UploadTaskInfo(
        @ColumnInfo
        val orderNumber:String,
        @ColumnInfo
        val id:Long) {
    @Relation(parentColumn = "id", entityColumn = "taskId", entity = UploadItem::class)
    var items:List<UploadItem> = listOf<UploadItem>()
}
