/*
 * Caches server-side data in one Room database reached through a single DAO, including products,
 * promotions, orders, users, albums and pages. DBTypeConverters converts the enum, list and date
 * columns.
 */
package com.jalvatro.sdk.data.room

import android.arch.persistence.room.Database
import android.arch.persistence.room.RoomDatabase
import android.arch.persistence.room.TypeConverters

import com.jalvatro.sdk.data.room.dao.ServerDAO
import com.jalvatro.sdk.data.room.entity.server.EditablePage
import com.jalvatro.sdk.data.room.entity.server.EditableSlot
import com.jalvatro.sdk.data.room.entity.server.PublishedAlbum
import com.jalvatro.sdk.data.room.entity.server.PublishedPage
import com.jalvatro.sdk.data.room.entity.server.RecommendAlbum
import com.jalvatro.sdk.data.room.entity.server.ServerAddress
import com.jalvatro.sdk.data.room.entity.server.ServerComment
import com.jalvatro.sdk.data.room.entity.server.ServerImage
import com.jalvatro.sdk.data.room.entity.server.ServerNotification
import com.jalvatro.sdk.data.room.entity.server.ServerOrder
import com.jalvatro.sdk.data.room.entity.server.ServerOrderLineItem
import com.jalvatro.sdk.data.room.entity.server.ServerProduct
import com.jalvatro.sdk.data.room.entity.server.ServerPromotion
import com.jalvatro.sdk.data.room.entity.server.ServerUser

/**
 * Fourteen entity tables share this database, so adding or dropping one changes the schema.
 */
@Database(entities = [ServerProduct::class,
    ServerPromotion::class,
    ServerAddress::class,
    ServerComment::class,
    ServerImage::class,
    ServerNotification::class,
    ServerOrder::class,
    ServerOrderLineItem::class,
    RecommendAlbum::class,
    PublishedAlbum::class,
    EditablePage::class,
    EditableSlot::class,
    PublishedPage::class,
    ServerUser::class
], version = 4)
/**
 * Room compares version 4 with the version recorded in the file on the device. Upgrading from a
 * lower version needs a matching migration or a destructive fallback on the builder, otherwise
 * opening throws.
 */
@TypeConverters(DBTypeConverters::class)
abstract class ServerDB : RoomDatabase() {
    abstract fun serverDao(): ServerDAO
}
