/*
 * Room table of postal addresses.
 */
package com.jalvatro.sdk.data.room.entity.server

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * An id left at 0 counts as unset, so Room assigns a new key on insert.
 */
@Entity
data class ServerAddress(var address1: String, var address2: String, var city: String, var state: String, var zipcode: String,
                         @PrimaryKey(autoGenerate = true) var id: Long = 0)
