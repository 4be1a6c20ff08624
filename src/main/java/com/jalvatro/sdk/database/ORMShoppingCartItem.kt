/*
 * User-data row for a shopping-cart item with an Int primary key and three nullable blobs. Without
 * allFields, only the properties annotated with @Column become columns, so any property added
 * later needs the annotation.
 */
package com.jalvatro.sdk.database

import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.data.Blob
import com.raizlabs.android.dbflow.structure.BaseModel

@Table(database = UserDataDatabase::class, name = "TBShoppingCartItem")
class ORMShoppingCartItem : BaseModel() {

    @Column
    @PrimaryKey
    var id: Int = 0

    @Column
    var product: Blob? = null

    @Column
    var itemContent: Blob? = null

    @Column
    var content: Blob? = null
}
