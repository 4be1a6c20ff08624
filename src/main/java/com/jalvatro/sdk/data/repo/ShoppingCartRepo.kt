/*
 * Keeps the local shopping cart in a Room-backed table through ShoppingDAO and turns albums and
 * phone cases into cart rows. add runs as a Job in the background: it looks up the source item and
 * its server product, works out a price, then inserts a new row or overwrites the row that has the
 * same extraId. changeQuality and delete run on the database executor and do nothing when the id
 * is unknown. The two tasks build the cart total and the display rows from items, the LiveData
 * that load() assigns, so load() has to run before items is read.
 */
package com.jalvatro.sdk.data.repo

import android.arch.lifecycle.LiveData
import com.qiniu.android.storage.UploadManager
import com.jalvatro.sdk.data.model.AddToShoppingCartInfo
import com.jalvatro.sdk.data.model.ShoppingCartItemInfo
import com.jalvatro.sdk.data.model.constants.PrivacyType
import com.jalvatro.sdk.data.model.constants.ProductType
import com.jalvatro.sdk.data.room.dao.AlbumDAO
import com.jalvatro.sdk.data.room.dao.ImageDAO
import com.jalvatro.sdk.data.room.dao.PhoneCaseDAO
import com.jalvatro.sdk.data.room.dao.ServerDAO
import com.jalvatro.sdk.data.room.dao.ShoppingDAO
import com.jalvatro.sdk.data.room.entity.ShoppingCartItem
import com.jalvatro.sdk.job.Job
import com.jalvatro.sdk.job.JobException
import com.jalvatro.sdk.job.TBExecutors
import com.jalvatro.sdk.job.Task
import com.jalvatro.sdk.job.task
import com.jalvatro.sdk.qiniu.token.QiNiuToken
import java.util.Date

/**
 * shopping cart repo
 */
class ShoppingCartRepo(
    private val albumDAO: AlbumDAO,
    private val shoppingDAO: ShoppingDAO,
    private val phoneCaseDAO: PhoneCaseDAO,
    private val imageDAO: ImageDAO,
    private val serverDAO: ServerDAO,
    private val uploadManager: UploadManager,
    private val qiNiuToken: QiNiuToken
) {

    /**
     * Only load() assigns this; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var items: LiveData<List<ShoppingCartItem>>

    fun load() {
        // Only the first call queries the DAO; later calls keep the same LiveData, so anything
        // observing it keeps watching the same source.
        if (!this::items.isInitialized) {
            items = shoppingDAO.getAllItemsData()
        }
    }

    /**
     * Returns the LiveData from Job.execute(); the body runs in doInBackground and reports through
     * postStart and postSuccess.
     */
    fun add(addToShoppingCartInfo: AddToShoppingCartInfo): LiveData<Job.Result<Boolean>> {
        return object : Job<Boolean>() {
            override fun doInBackground() {
                when (addToShoppingCartInfo.type) {
                    ProductType.Album -> {
                        postStart()
                        val album = albumDAO.getDiyAlbumById(addToShoppingCartInfo.extraId)
                        if (album == null) {
                            // Throwing here ends the job before any cart write, so postSuccess is
                            // never reached for a missing album.
                            throw JobException("invalidate album id${addToShoppingCartInfo.extraId}")
                        }
                        val pages = albumDAO.getDiyPages(album.id)
                        val product = serverDAO.getProduct(album.variantId)
                        if (product == null) {
                            throw JobException("invalidate product")
                        }

                        // The lookup uses extraId alone, so adding the same album again updates
                        // one row rather than adding a second.
                        val shoppingItem = shoppingDAO.getItemByExtraId(album.id)

                        // Counts the pages beyond the product minimum, with one page set aside for
                        // the cover; for example, 22 pages with minPages 20 gives 22 - 20 - 1 = 1
                        // extra page.
                        val pageExtraCount = pages.size - product.minPages - 1

                        // cover page
                        val price = product.price + pageExtraCount * product.pricePerPage

                        if (shoppingItem == null) {
                            shoppingDAO.addItem(ShoppingCartItem(
                                extraId = album.id,
                                variantId = album.variantId,
                                productType = ProductType.Album,
                                orderThumbImageId = album.frontCoverThumbnailImageId,
                                originCoverImageId = album.originCoverImageId,
                                coverPageImageId = album.coverPageImageId,
                                pageImageIds = pages.map { it.printImageId },
                                quantity = 1,
                                addedAt = Date(),
                                price = price,
                                title = album.title
                            ))
                        } else {
                            // Overwrites every field from the album and resets quantity to 1 and
                            // addedAt to now, so adding the album again drops any quantity set
                            // through changeQuality.
                            shoppingDAO.updateItem(shoppingItem.apply {
                                extraId = album.id
                                variantId = album.variantId
                                productType = ProductType.Album
                                orderThumbImageId = album.frontCoverThumbnailImageId
                                originCoverImageId = album.originCoverImageId
                                coverPageImageId = album.coverPageImageId
                                pageImageIds = pages.map { it.printImageId }
                                quantity = 1
                                addedAt = Date()
                                this.price = price
                                title = album.title
                                privacyType = album.privacyType
                            })
                        }
                        postSuccess(true)
                    }
                    // Like the album branch, this branch posts start and success.
                    ProductType.PhoneCase -> {
                        postStart()
                        // Here extraId is read as a phone case id, the same field that holds the
                        // album id in the branch above.
                        val phoneCaseItem = phoneCaseDAO.getPhoneCase(addToShoppingCartInfo.extraId)
                        if (phoneCaseItem == null) {
                            throw JobException("no phone case item")
                        }
                        val product = serverDAO.getProduct(phoneCaseItem.variantId)
                        if (product == null) {
                            throw JobException("no product")
                        }
                        val shoppingItem = shoppingDAO.getItemByExtraId(phoneCaseItem.id)
                        if (shoppingItem == null) {
                            // The produce image is both the cover and the only page, and the price
                            // is the product's base price with no per-page part.
                            shoppingDAO.addItem(ShoppingCartItem(
                                extraId = phoneCaseItem.id,
                                variantId = phoneCaseItem.variantId,
                                productType = ProductType.PhoneCase,
                                orderThumbImageId = phoneCaseItem.thumbnailImageId,
                                originCoverImageId = phoneCaseItem.localImageId,
                                coverPageImageId = phoneCaseItem.produceImageId,
                                pageImageIds = listOf(phoneCaseItem.produceImageId),
                                quantity = 1,
                                addedAt = Date(),
                                price = product.price,
                                title = product.name,
                                privacyType = PrivacyType.private_
                            ))
                        } else {
                            // Overwrites the row the same way as the album branch: quantity goes
                            // back to 1 and privacy is always private_.
                            shoppingDAO.updateItem(shoppingItem.apply {
                                extraId = phoneCaseItem.id
                                variantId = phoneCaseItem.variantId
                                productType = ProductType.PhoneCase
                                orderThumbImageId = phoneCaseItem.thumbnailImageId
                                originCoverImageId = phoneCaseItem.localImageId
                                coverPageImageId = phoneCaseItem.produceImageId
                                pageImageIds = listOf(phoneCaseItem.produceImageId)
                                quantity = 1
                                addedAt = Date()
                                price = product.price
                                title = product.name
                                privacyType = PrivacyType.private_
                            })
                        }
                        postSuccess(true)
                    }
                    ProductType.WechatBook -> {
                    }
                    ProductType.A4Book -> {
                    }
                    ProductType.PhotoPrint -> { }
                }
            }
        }.execute()
    }

    /**
     * Writes the given value to quantity on TBExecutors.db; an id with no matching row is ignored.
     */
    fun changeQuality(shoppingCartItemId: Long, quality: Int) {
        TBExecutors.db.execute {
            shoppingDAO.getItemById(shoppingCartItemId)?.let {
                it.quantity = quality
                shoppingDAO.updateItem(it)
            }
        }
    }

    /**
     * Fetches the row first because deleteItem takes the entity; an id with no row leaves the cart
     * unchanged.
     */
    fun delete(shoppingCartItemId: Long) {
        TBExecutors.db.execute {
            shoppingDAO.getItemById(shoppingCartItemId)?.let {
                shoppingDAO.deleteItem(it)
            }
        }
    }

    /**
     * Reads items, which only load() assigns, and posts a total each time plug hands over a list;
     * a null list posts nothing.
     */
    val getTotalPriceTask: Task<Float> = task { val task = this
        task.plug(items) { items ->
            items?.let {
                var totalPrice = 0f
                for (item in it) {
                    // Sums quantity times unit price, e.g. 2 x 10.5 + 1 x 3.0 = 24.0; an empty
                    // cart gives 0.
                    totalPrice += item.quantity * item.price
                }
                task.postSuccess(totalPrice)
            }
        }
    }

    val getItemsInfoTask: Task<List<ShoppingCartItemInfo>> = task { val task = this
        task.plug(items) { items ->
            items?.let {

                // Builds one display row per cart item; the !! needs each item's thumbnail image
                // to exist in imageDAO, or a NullPointerException is thrown before anything is
                // posted.
                val infos = it.map { shoppingCartItem ->
                    ShoppingCartItemInfo(
                        shoppingCartItem.id,
                        shoppingCartItem.title,
                        shoppingCartItem.price,
                        shoppingCartItem.quantity,
                        imageDAO.get(shoppingCartItem.orderThumbImageId)!!.originPath
                    )
                }

                task.postSuccess(infos)

            }
        }
    }
}
