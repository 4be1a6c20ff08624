/*
 * Result shape for a template-database query that yields a slot count for each page id; it maps
 * query columns and owns no table.
 */
package com.jalvatro.sdk.database

import com.raizlabs.android.dbflow.annotation.QueryModel
import com.raizlabs.android.dbflow.structure.BaseQueryModel

@QueryModel(database = TemplateDatabase::class)
class QueryPageSlotCount : BaseQueryModel() {
    var pageId: Long = 0

    var slotCount: Long = 0
}
