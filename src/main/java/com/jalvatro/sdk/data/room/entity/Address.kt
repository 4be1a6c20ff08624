/*
 * Defines the Room table of postal addresses, one row per Address, with each column name set
 * explicitly so a property can be renamed without changing the schema.
 */
package com.jalvatro.sdk.data.room.entity

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

import java.util.Date

/**
 * id defaults to 0 so Room assigns a new key on insert; the Date column needs a type converter
 * registered with the database.
 */
@Entity(tableName = "address")
data class Address(
        @ColumnInfo(name = "name") var peopleName: String,
        @ColumnInfo(name = "isDefault") var isDefault: Boolean,
        @ColumnInfo(name = "added_at") var addedAt: Date,
        @ColumnInfo(name = "country") var country: String,
        @ColumnInfo(name = "province") var province: String,
        @ColumnInfo(name = "city") var city: String,
        @ColumnInfo(name = "district") var district: String,
        @ColumnInfo(name = "street") var street: String,
        @ColumnInfo(name = "zipcode") var zipcode: String,
        @ColumnInfo(name = "cellphone") var cellphone: String,
        @ColumnInfo(name = "line") var line: String,
        @ColumnInfo(name = "id") @PrimaryKey(autoGenerate = true) var id: Long = 0
)
