/*
 * Declares the template database by name and version. An insert that hits a constraint conflict
 * aborts rather than replacing the row.
 */
package com.jalvatro.sdk.database

import com.raizlabs.android.dbflow.annotation.ConflictAction
import com.raizlabs.android.dbflow.annotation.Database

@Database(name = TemplateDatabase.NAME, version = TemplateDatabase.VERSION, insertConflict = ConflictAction.ABORT)
object TemplateDatabase {
    internal const val NAME = "TBTemplate_MultiProduct_02_20171025"
    internal const val VERSION = 1
}
