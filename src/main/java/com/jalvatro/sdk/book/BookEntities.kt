/*
 * Three Room tables and three DAO interfaces that declare no queries.
 */
package com.jalvatro.sdk.book

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity
data class BookEntity(@PrimaryKey val id: String)

/**
 * One row per pair of album and page number; inserting the same pair twice collides on the key.
 */
@Entity(primaryKeys = ["albumId", "pageNumber"])
data class PageEntity(val albumId: String, val pageNumber: Int)

@Entity
data class ContentEntity(@PrimaryKey val id: String)

@Dao
interface BookDao

@Dao
interface PageDao

@Dao
interface ContentDao
