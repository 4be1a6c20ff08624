/*
 * Runs checkout for the items in the local shopping cart: it builds API line items and the product
 * price from the cart rows, asks the server for shipping options, applies a promotion or a chosen
 * shipping method to the total, then uploads the item images and creates the order. All tasks read
 * and change shared state held by the repo: orderInfo, shippingMethods, apiLineItems, promotion,
 * apiCustomer and createTime. init() has to succeed before usePromotion,
 * selectShippingMethodByIndex or order, because those index shippingMethods. setAddress must be
 * called before order, which reads the lateinit apiCustomer. order() refreshes createTime and then
 * uses it both to prefix the uploaded image paths and to build the line-item URLs, so the server's
 * line items can be matched back to local albums.
 */
package com.jalvatro.sdk.ui.checkout

import android.util.Patterns
import com.crashlytics.android.Crashlytics
import com.jalvatro.sdk.amplitude.amp
import com.jalvatro.sdk.amplitude.sdk_checkout_final_submit
import com.jalvatro.sdk.amplitude.sdk_checkout_submit_cart
import com.jalvatro.sdk.commonutils.clearAndAddAll
import com.jalvatro.sdk.commonutils.ext.asPattern
import com.jalvatro.sdk.config.SDKConfig
import com.jalvatro.sdk.data.model.Promotion
import com.jalvatro.sdk.data.model.constants.AlbumType
import com.jalvatro.sdk.data.model.constants.DecorType
import com.jalvatro.sdk.data.model.constants.Payment
import com.jalvatro.sdk.data.model.constants.ProductType
import com.jalvatro.sdk.data.net.TBApi
import com.jalvatro.sdk.data.net.TBApiRespValidation
import com.jalvatro.sdk.data.net.model.ApiBookCreationInfo
import com.jalvatro.sdk.data.net.model.ApiCreateOrderInfo
import com.jalvatro.sdk.data.net.model.ApiCustomer
import com.jalvatro.sdk.data.net.model.ApiCustomerAddress
import com.jalvatro.sdk.data.net.model.ApiLineItem
import com.jalvatro.sdk.data.net.model.ApiShippingMethod
import com.jalvatro.sdk.data.net.req.ApiCreateOrderReq
import com.jalvatro.sdk.data.net.resp.ApiCalcShippingPriceResp
import com.jalvatro.sdk.data.net.resp.ApiCreateOrderResp
import com.jalvatro.sdk.data.repo.UploadRepo
import com.jalvatro.sdk.data.room.dao.AlbumDAO
import com.jalvatro.sdk.data.room.dao.ImageDAO
import com.jalvatro.sdk.data.room.dao.ServerDAO
import com.jalvatro.sdk.data.room.dao.ShoppingDAO
import com.jalvatro.sdk.data.room.entity.Address
import com.jalvatro.sdk.data.room.entity.DiyAlbum
import com.jalvatro.sdk.data.room.entity.Image
import com.jalvatro.sdk.job.JobException
import com.jalvatro.sdk.job.TBExecutors
import com.jalvatro.sdk.job.task.ApiTaskLiveData
import com.jalvatro.sdk.job.task.TaskLiveData
import android.arch.lifecycle.Observer
import io.reactivex.Observable
import java.util.Date
import timber.log.Timber

/**
 * Holds one checkout session; every task returned here reads and writes the same instance state,
 * so results depend on which tasks ran before.
 */
class CheckOutRepo(
        private val shoppingDAO: ShoppingDAO,
        private val imageDAO: ImageDAO,
        private val serverDAO: ServerDAO,
        private val albumDAO: AlbumDAO,

        private val uploadRepo: UploadRepo,

        private val sdkConfig: SDKConfig,
        private val tbApi: TBApi
) {

    /**
     * Mutable snapshot of the checkout; the single instance below is posted to observers as is, so
     * later tasks change what earlier observers hold.
     */
    data class OrderInfo(var productPrice: Float,
                         var totalPrice: Float,
                         var shippingMethods: List<String>,
                         var selectedShippingMethodIndex: Int = 0,
                         var isFreeShipping: Boolean = false,
                         var promo: String? = null,
                         var paymentMethod: Payment = Payment.ALIPAY
    )

    /**
     * Result of a created order; charge is the amount the server returns, not the locally computed
     * total.
     */
    data class OrderResult(val number: String,
                           val charge: Float,
                           val products: String)

    /**
     * Shared by every task; productPrice is set by resolveApiLineItems and totalPrice by init,
     * usePromotion and selectShippingMethodByIndex.
     */
    private val orderInfo = OrderInfo(0f, 0f, listOf())

    /**
     * Stays null until usePromotion finds a matching code; an unknown code leaves any earlier
     * promotion in place.
     */
    private var promotion: Promotion? = null
    /**
     * Set only through setAddress; order reads it in apiCall, so calling order first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var apiCustomer: ApiCustomer
    private lateinit var address: Address

    private val apiLineItems = ArrayList<ApiLineItem>()
    /**
     * Empty until init's converter fills it, so indexing it with selectedShippingMethodIndex
     * before then throws IndexOutOfBoundsException.
     */
    private val shippingMethods = ArrayList<ApiShippingMethod>()

    //the create time to differentiate different orders
    private var createTime = asPattern(Date(), "yyyyMMddHHmmss")

    /**
     * The pattern has one-second resolution, so two orders started within the same second get the
     * same path prefix.
     */
    internal fun resolveFreshCreateTime() {
        createTime = asPattern(Date(), "yyyyMMddHHmmss")
    }

    /**
     * Recomputes line items and product price, asks the server for shipping options and sets the
     * total to product price plus the selected method's cost.
     */
    fun init(): ApiTaskLiveData<OrderInfo, ApiCalcShippingPriceResp> {
        return object: ApiTaskLiveData<OrderInfo, ApiCalcShippingPriceResp>() {
            override fun apiCall(): Observable<ApiCalcShippingPriceResp> {

                // Must run before the request because it also sets orderInfo.productPrice, which
                // is sent alongside the line items.
                resolveApiLineItems()

                return tbApi.calcShippingFee(sdkConfig.appConfig().appKey(),
                        ApiCreateOrderInfo(orderInfo.productPrice, apiLineItems))

            }

            override fun validator(resp: ApiCalcShippingPriceResp): Boolean {
                return TBApiRespValidation.isCalcShippingPriceSuccess(resp)
            }

            override fun converter(resp: ApiCalcShippingPriceResp): OrderInfo {
                clearAndAddAll(shippingMethods, resp.shippingMethods)
                orderInfo.shippingMethods = shippingMethods.map { it.name }
                // Keeps the earlier selected index; e.g. product price 100 and cost "12.5" give
                // 112.5, and a cost that doesn't parse as a number counts as 0.
                orderInfo.totalPrice = orderInfo.productPrice + (shippingMethods[orderInfo.selectedShippingMethodIndex].cost.toFloatOrNull() ?: 0f)
                return orderInfo
            }
        }
    }

    /**
     * Uploads every cart image, then creates the order, reporting upload progress, errors and the
     * final OrderResult through this task.
     */
    fun order(): TaskLiveData<OrderResult> {
        return object: TaskLiveData<OrderResult>() {
            override fun doInBackground() {

                //Amplitude: Submit Cart
                amp().sdk_checkout_submit_cart()

                // Both steps below read createTime, so refreshing it first makes the uploaded
                // paths and the line-item URLs share one prefix.
                resolveFreshCreateTime()
                resolveApiLineItems()

                // getUploadImageList throws JobException when any cart image row is absent, which
                // ends doInBackground before any source is added.
                val data = uploadRepo.upload(getUploadImageList())
                val orderApiTask = object: ApiTaskLiveData<OrderResult, ApiCreateOrderResp>() {

                    override fun apiCall(): Observable<ApiCreateOrderResp> {

                        // Shipping cost, method and name all come from the currently selected
                        // shipping entry, and totalPrice is whatever init, usePromotion or
                        // selectShippingMethodByIndex last stored.
                        return tbApi.createOrder(ApiCreateOrderReq("ANDROID",
                                sdkConfig.appConfig().appKey(),
                                sdkConfig.appConfig().storeKey(),
                                sdkConfig.appConfig().appVersion(),
                                apiCustomer,
                                sdkConfig.appConfig().userId(),
                                sdkConfig.appConfig().authToken(),
                                "CNY",
                                promotion?.code ?: "",
                                shippingMethods[orderInfo.selectedShippingMethodIndex].cost.toFloatOrNull() ?: 0f,
                                orderInfo.productPrice,
                                orderInfo.totalPrice,
                                orderInfo.paymentMethod.name,
                                shippingMethods[orderInfo.selectedShippingMethodIndex].method,
                                shippingMethods[orderInfo.selectedShippingMethodIndex].name,
                                ApiCreateOrderInfo(orderInfo.productPrice, apiLineItems))
                        )
                    }

                    override fun validator(resp: ApiCreateOrderResp): Boolean {
                        return TBApiRespValidation.isCreateOrderSuccess(resp)
                    }

                    // Only Album and A4Book cart rows are matched; other product types get no
                    // share UUID.
                    override fun converter(resp: ApiCreateOrderResp): OrderResult {
                        // store the share UUID the server assigned to each ordered album
                        shoppingDAO.getAllItems().forEach {
                            when (it.productType) {
                                ProductType.Album ,
                                ProductType.A4Book -> {
                                    // Each matched cart row needs its DiyAlbum and front-cover
                                    // image; a missing one throws here, outside the try below.
                                    val diyAlbum: DiyAlbum = albumDAO.getDiyAlbumById(it.extraId)!!
                                    val frontCover = imageDAO.get(diyAlbum.frontCoverThumbnailImageId)!!
                                    try {
                                        // Matches on variant and the full thumbnail URL; with no
                                        // match first throws NoSuchElementException, and a null
                                        // albumUUID throws at the !!, both caught below.
                                        val uuid: String = resp.order.lineItems.first {
                                            it.variantId == diyAlbum.variantId &&
                                                    it.orderThumbUrl == "http://files.example/" + createTime + "/" + frontCover.serverPath}.albumUUID!!
                                        diyAlbum.shareUUID = uuid
                                    } catch (t: Throwable) {
                                        Crashlytics.logException(t)
                                        Timber.d("thumb: ${frontCover.serverPath}")
                                        Timber.d("\titems: ${resp.order.lineItems.map { it.orderThumbUrl }}")
                                        t.printStackTrace()
                                    } finally {
                                        // Runs whether or not a UUID was found, so the album row
                                        // is saved either way.
                                        albumDAO.updateAlbum(diyAlbum)
                                    }
                                }
                                else -> {}
                            }
                        }

                        // The products field is a fixed label, not built from the cart.
                        return OrderResult(resp.order.number, resp.amount, "Acme Products")
                    }

                }

                // Upload results drive the task: progress, completion that switches to the order
                // call, and errors that are passed on as they are.
                this.addSource(data, object: Observer<Result<Any>> {
                    override fun onChanged(r: Result<Any>?) {
                        r?.resolve({
                            postProgress(0f)
                        }, {
                            // Source changes are posted to the main thread executor rather than
                            // run on the thread that delivered the result.
                            TBExecutors.mainThread.execute {
                                removeSource(data)
                                // Removing the order task before adding it again means a repeated
                                // completion event leaves it with only one observer.
                                removeSource(orderApiTask)

                                //Amplitude: Final Submit
                                val trackingId = ""
                                amp().sdk_checkout_final_submit(trackingId)

                                addSource(orderApiTask, object: Observer<Result<OrderResult>> {
                                    override fun onChanged(r: Result<OrderResult>?) {
                                        r?.resolve({
                                            //do nothing
                                        }, {
                                            // Detaching on completion stops later emissions of the
                                            // order task from reaching this task.
                                            TBExecutors.mainThread.execute {
                                                removeSource(orderApiTask)
                                            }
                                            postDone()
                                        }, {
                                            postError(it)
                                        }, {
                                        }, {
                                            postSuccess(it)
                                        })
                                    }
                                })
                            }
                        }, {
                            postError(it)
                        }, {
                            // Upload progress is scaled to the first 90 of the range; e.g. half
                            // uploaded (0.5) is posted as 45.
                            postProgress(it * 90)
                        })
                    }
                })
            }
        }
    }

    /**
     * Looks the code up in local storage; an unknown code changes nothing but still posts the
     * current orderInfo.
     */
    fun usePromotion(promotionCode: String): TaskLiveData<OrderInfo> {
        return object: TaskLiveData<OrderInfo>() {
            override fun doInBackground() {
                val promo = serverDAO.getPromotionByCode(promotionCode)
                promo?.let {

                    promotion = promo

                    orderInfo.promo = promo.name
                    orderInfo.isFreeShipping = isFreeShipping()

                    // With free shipping the shipping cost is dropped, e.g. product 100 plus
                    // shipping 10 gives 110, or 100 when shipping is free.
                    val totalPriceBeforeDiscount = orderInfo.productPrice + (if (isFreeShipping()) 0f else (shippingMethods[orderInfo.selectedShippingMethodIndex].cost.toFloatOrNull() ?: 0f))
                    // flatAmount wins over flatPercent: from 110, a flat 30 gives 80 and a flat
                    // 150 is clamped to 0; with no flat amount, a percent of 0.2 gives 110 − 22 =
                    // 88.
                    orderInfo.totalPrice = when {
                        promo.flatAmount != 0f -> (totalPriceBeforeDiscount - promo.flatAmount).run {
                            if (this < 0f) 0f else this
                        }
                        promo.flatPercent != 0f -> totalPriceBeforeDiscount - promo.flatPercent * totalPriceBeforeDiscount
                        else -> totalPriceBeforeDiscount
                    }
                }
                postSuccess(orderInfo)
            }
        }
    }

    /**
     * Sets total to product price plus the chosen method's cost; the index must fall within
     * shippingMethods as filled by init.
     */
    fun selectShippingMethodByIndex(index: Int): TaskLiveData<OrderInfo> {
        return object: TaskLiveData<OrderInfo>() {
            override fun doInBackground() {
                orderInfo.selectedShippingMethodIndex = index
                orderInfo.totalPrice = orderInfo.productPrice + (shippingMethods[index].cost.toFloatOrNull() ?: 0f)
                postSuccess(orderInfo)
            }
        }
    }

    /**
     * False when no promotion has been applied.
     */
    fun isFreeShipping() = promotion?.freeShipping ?: false

    fun setPaymentMethod(payment: Payment) {
        orderInfo.paymentMethod = payment
    }

    /**
     * Builds apiCustomer right away, so later changes to the Address object are not seen until
     * setAddress is called again.
     */
    fun setAddress(address: Address) {
        this.address = address
        resolveApiCustomer()
    }

    /**
     * Collects, for each cart item in turn, its order thumbnail, origin cover, cover page and then
     * its page images; any missing row throws JobException.
     */
    internal fun getUploadImageList(): List<Image> {
        val imageList = ArrayList<Image>()
        shoppingDAO.getAllItems().forEach { item ->

            val orderThumb = imageDAO.get(item.orderThumbImageId) ?: throw JobException("could not found order thumbnail image")
            val originCover = imageDAO.get(item.originCoverImageId) ?: throw JobException("could not found origin cover image")
            val coverPage = imageDAO.get(item.coverPageImageId) ?: throw JobException("could not found cover page image")

            // Relative paths get the createTime folder, e.g. "a.jpg" becomes "<createTime>/a.jpg";
            // full web URLs are left alone, matching how resolveApiLineItems builds URLs.
            if (!Patterns.WEB_URL.matcher(orderThumb.serverPath).matches()) orderThumb.serverPath = "$createTime/${orderThumb.serverPath}"
            if (!Patterns.WEB_URL.matcher(originCover.serverPath).matches()) originCover.serverPath = "$createTime/${originCover.serverPath}"
            if (!Patterns.WEB_URL.matcher(coverPage.serverPath).matches()) coverPage.serverPath = "$createTime/${coverPage.serverPath}"

            imageList.add(orderThumb)
            imageList.add(originCover)
            imageList.add(coverPage)

            val pageIds = item.pageImageIds
            val pageImages = pageIds.map {
                val pageImage = imageDAO.get(it)
                if (pageImage == null) throw JobException("could not found page image")
                else pageImage
            }.map {
                // Page images get the createTime prefix for every product type, matching the
                // line-item URLs.
                if (!Patterns.WEB_URL.matcher(it.serverPath).matches())
                    it.serverPath = "$createTime/${it.serverPath}"
                it
            }
            imageList.addAll(pageImages)
        }
        return imageList
    }

    /**
     * Copies the stored address into the API shape; the last field joins country, province and
     * city with single spaces.
     */
    private fun resolveApiCustomer() {
        val customerAddress = ApiCustomerAddress(
                address.cellphone,
                "",
                address.peopleName,
                "",
                48,
                address.country,
                0,
                address.city,
                "",
                address.street,
                "" + address.country + " " + address.province + " " + address.city
        )
        apiCustomer = ApiCustomer(customerAddress)
    }

    /**
     * Rebuilds apiLineItems and productPrice from the current cart rows, and throws JobException
     * if any referenced image row is missing.
     */
    internal fun resolveApiLineItems() {
        apiLineItems.clear()

        // Relative image paths are placed under this base, the same createTime folder that
        // getUploadImageList gives the uploads.
        val createTimeFullPath = "http://files.example/$createTime"

        // Reset before summing so repeated calls don't accumulate; e.g. two items at 30 and one at
        // 40 give 100.
        orderInfo.productPrice = 0f
        shoppingDAO.getAllItems().forEach { item ->

            orderInfo.productPrice += item.quantity * item.price

            val orderThumb = imageDAO.get(item.orderThumbImageId) ?: throw JobException("could not found order thumbnail image")
            val originCover = imageDAO.get(item.originCoverImageId) ?: throw JobException("could not found origin cover image")
            val coverPage = imageDAO.get(item.coverPageImageId) ?: throw JobException("could not found cover page image")

            var albumType = ""
            val nPages = arrayListOf<Int>()
            val story = arrayListOf<String>()
            when(item.productType) {
                // Only Album rows with an existing DiyAlbum get the story type and page data;
                // A4Book and other types send an empty type, page counts and story.
                ProductType.Album -> albumDAO.getDiyAlbumById(item.extraId)?.let {
                    albumType = AlbumType.story.name
                    val pages = albumDAO.getDiyPages(item.extraId)
                    pages.forEach { page ->
                        if (page.pageNumber != 0) {
                            var pageNums = 0
                            val decors = albumDAO.getDecorsForPage(page.id)
                            decors.forEach { decor ->
                                when(decor.type) {
                                    DecorType.LOGO -> pageNums++
                                    DecorType.IMAGE -> pageNums++
                                    DecorType.TEXT -> story.add(decor.text)
                                }
                            }
                            nPages.add(pageNums)
                        }
                    }
                }
                ProductType.A4Book -> {}
                else -> {}
            }

            apiLineItems.add(ApiLineItem(
                    item.variantId,
                    albumType,
                    item.title,
                    item.quantity,
                    orderThumb.serverPath.run {
                        if (Patterns.WEB_URL.matcher(this).matches()) this
                        else "$createTimeFullPath/$this"
                    },
                    originCover.serverPath.run {
                        if (Patterns.WEB_URL.matcher(this).matches()) this
                        else "$createTimeFullPath/$this"
                    },
                    coverPage.serverPath.run {
                        if (Patterns.WEB_URL.matcher(this).matches()) this
                        else "$createTimeFullPath/$this"
                    },
                    ApiBookCreationInfo(0, 0, nPages),
                    false,
                    item.pageImageIds.map {
                        // Page URLs follow the item's pageImageIds order; relative paths get the
                        // createTime base prefix.
                        val pageImage = imageDAO.get(it) ?: throw JobException("could not find page url: $it")
                        pageImage.serverPath.run {
                            if (Patterns.WEB_URL.matcher(this).matches()) this
                            else "$createTimeFullPath/$this"
                        }
                    },
                    story,
                    item.privacyType.name,
                    false,
                    null
            ))
        }
    }

}
