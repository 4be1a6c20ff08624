/*
 * Runs after payment to empty every stored cart item and mark the linked custom album as ordered
 * for A4 book and album entries. All reads and writes go through the DAOs held by TBInjector.
 */
package com.jalvatro.sdk.work

import androidx.work.Worker

import com.jalvatro.sdk.data.model.constants.ProductType
import com.jalvatro.sdk.di.TBInjector

/**
 * Clean up the items from shopping cart (dao).
 * Mark the DiyAlbum stored in dao as ordered.
 */
class CleanUpAfterPaySuccess: Worker() {
    override fun doWork(): WorkerResult {
        val items = TBInjector.shoppingDAO.getAllItems()

        items.forEach { item ->
            TBInjector.shoppingDAO.deleteItem(item)

            when(item.productType) {
                ProductType.A4Book, ProductType.Album -> {
                    val diyAlbum = TBInjector.albumDAO.getDiyAlbumById(item.extraId)

                    // Each item is deleted before its album is looked up. A missing album
                    // therefore returns FAILURE with that item already gone and the later items
                    // still stored.
                    if (diyAlbum!= null) {
                        diyAlbum.isOrdered = true
                        TBInjector.albumDAO.updateAlbum(diyAlbum)
                    }
                    else return WorkerResult.FAILURE;
                }
                else -> { /* do nothing */ }
            }
        }

        return WorkerResult.SUCCESS
    }


}
