/*
 * Renders the album's pages for print, prices the album by page count, and writes it into the
 * shopping cart. Rendering progress from repo.produce is forwarded through postProgress. An
 * existing cart row for the album is updated in place; otherwise a new row with quantity 1 is
 * added. Success and done are posted only after the cart write.
 */
package com.jalvatro.sdk.data.repo

import com.jalvatro.sdk.data.room.entity.ShoppingCartItem
import com.jalvatro.sdk.job.task.TaskLiveData
import java.util.Date

internal class OrderLocalAlbumTask(private val repo: PreviewRepo) : TaskLiveData<Any>() {

    override fun doInBackground() {
        repo.produce(PreviewRepo.ProduceType.Print) {
            postProgress(it)
        }
        var pageCount = 0
        repo.diyPages.forEach {
            // Page number 0 is not counted, and a spread layout counts as two pages, so a single
            // page plus a spread gives 3.
            if (it.pageNumber != 0) {
                // The !! throws if a page refers to a layout id the DAO cannot find.
                val pageLayoutEntity = repo.templateDAO.getPageLayoutById(it.templatePageLayoutId)!!
                pageCount += if (pageLayoutEntity.isSpread) {
                    2
                } else {
                    1
                }
            }
        }
        // Only pages beyond minPages are charged: with minPages 20 and 24 counted pages, the price
        // is price + 4 * pricePerPage, and at or below the minimum it is the base price.
        pageCount -= repo.product.minPages
        val price = if (pageCount > 0) {
            repo.product.price + pageCount * repo.product.pricePerPage
        } else {
            repo.product.price
        }
        // Looking up by album id keeps one cart row per album, so ordering again refreshes the row
        // rather than adding a duplicate.
        val item = repo.shoppingDAO.getItemByExtraId(repo.diyAlbum.id)
        if (item == null) {
            repo.shoppingDAO.addItem(ShoppingCartItem(
                    repo.diyAlbum.id,
                    repo.diyAlbum.variantId,
                    repo.resolveProductType(repo.product.taxonomy),
                    repo.diyAlbum.frontCoverThumbnailImageId,
                    repo.diyAlbum.originCoverImageId,
                    repo.diyPages[0].printImageId,
                    repo.diyPages.takeLast(repo.diyPages.size - 1).map { it.printImageId },
                    1,
                    Date(),
                    price,
                    repo.diyAlbum.title,
                    repo.diyAlbum.privacyType
            ))
        } else {
            repo.shoppingDAO.updateItem(item.apply {
                this.variantId = repo.diyAlbum.variantId
                this.productType = repo.resolveProductType(repo.product.taxonomy)
                this.orderThumbImageId = repo.diyAlbum.frontCoverThumbnailImageId
                this.originCoverImageId = repo.diyAlbum.originCoverImageId
                this.coverPageImageId = repo.diyPages[0].printImageId
                // The first page is stored as the cover, and takeLast(size - 1) keeps every
                // remaining page in order.
                this.pageImageIds = repo.diyPages.takeLast(repo.diyPages.size - 1).map { it.printImageId }
                this.price = price
                this.title = repo.diyAlbum.title
                this.privacyType = repo.diyAlbum.privacyType
            })
        }
        postSuccess(1)
        postDone()
    }
}
