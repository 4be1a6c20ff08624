package com.jalvatro.sdk.database

import com.raizlabs.android.dbflow.annotation.ConflictAction
import com.raizlabs.android.dbflow.annotation.Database

/**
 * Declares the user-data database at version 3, where conflicting inserts abort.
 */
@Database(name = "TBUserData_3", version = 3, insertConflict = ConflictAction.ABORT)
object UserDataDatabase
