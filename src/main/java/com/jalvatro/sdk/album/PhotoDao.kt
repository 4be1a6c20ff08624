/*
 * Room DAO interface for photo data that declares no query methods.
 */
package com.jalvatro.sdk.album

import android.arch.persistence.room.Dao

@Dao
interface PhotoDao {

}
