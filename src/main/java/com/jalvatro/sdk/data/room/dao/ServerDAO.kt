/*
 * Keeps a local Room cache of server data (orders, recommended and published albums, comments,
 * users and follow links, promotions, products, notifications) in step with API responses. Each
 * open save method looks up the row for an incoming API object through a generated query, then
 * either inserts a new entity or copies the API fields onto the found one and writes it back.
 * Child rows such as order line items, published pages, editable pages and slots are deleted by
 * their parent key and re-inserted, so the stored set follows the latest response. Readers get
 * plain entities, LiveData that Room re-queries when the tables change, or paging DataSource
 * factories. Apart from isFollowed, which hands its work to an executor, every method does
 * blocking database work on the caller's thread.
 */
package com.jalvatro.sdk.data.room.dao

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.paging.DataSource
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update

import com.jalvatro.sdk.commonutils.ext.dateFromJalvatroServer
import com.jalvatro.sdk.data.model.ProductInfo
import com.jalvatro.sdk.data.model.Promotion
import com.jalvatro.sdk.data.model.PublishedAlbumInfo
import com.jalvatro.sdk.data.model.RecommendAlbumInfo
import com.jalvatro.sdk.data.model.ServerNotificationInfo
import com.jalvatro.sdk.data.model.ServerOrderBasicInfo
import com.jalvatro.sdk.data.model.ServerUserInfo
import com.jalvatro.sdk.data.model.constants.DecorType
import com.jalvatro.sdk.data.model.constants.NotificationType
import com.jalvatro.sdk.data.model.constants.OrderState
import com.jalvatro.sdk.data.model.constants.PublishedPageType
import com.jalvatro.sdk.data.net.model.ApiComment
import com.jalvatro.sdk.data.net.model.ApiFollower
import com.jalvatro.sdk.data.net.model.ApiFollowingUser
import com.jalvatro.sdk.data.net.model.ApiNotification
import com.jalvatro.sdk.data.net.model.ApiProduct
import com.jalvatro.sdk.data.net.model.ApiPromotionInfo
import com.jalvatro.sdk.data.net.model.ApiPublishedAlbum
import com.jalvatro.sdk.data.net.model.ApiUserOrder
import com.jalvatro.sdk.data.net.model.ApiUserProfile
import com.jalvatro.sdk.data.room.entity.server.EditablePage
import com.jalvatro.sdk.data.room.entity.server.EditableSlot
import com.jalvatro.sdk.data.room.entity.server.PublishedAlbum
import com.jalvatro.sdk.data.room.entity.server.PublishedPage
import com.jalvatro.sdk.data.room.entity.server.RecommendAlbum
import com.jalvatro.sdk.data.room.entity.server.ServerAddress
import com.jalvatro.sdk.data.room.entity.server.ServerComment
import com.jalvatro.sdk.data.room.entity.server.ServerNotification
import com.jalvatro.sdk.data.room.entity.server.ServerOrder
import com.jalvatro.sdk.data.room.entity.server.ServerOrderLineItem
import com.jalvatro.sdk.data.room.entity.server.ServerProduct
import com.jalvatro.sdk.data.room.entity.server.ServerPromotion
import com.jalvatro.sdk.data.room.entity.server.ServerUser
import com.jalvatro.sdk.job.TBExecutors

import timber.log.Timber

/**
 * Abstract so Room can generate a subclass that implements the annotated queries; the open methods
 * below are plain Kotlin that chain those generated calls into look-up-then-insert-or-update
 * steps.
 */
@Dao
abstract class ServerDAO {

    /**
     * Room maps each ServerOrder row onto ServerOrderBasicInfo and re-emits the whole list
     * whenever the ServerOrder table changes.
     */
    @Query("select * from ServerOrder")
    abstract fun getOrderBasicInfoListData():  LiveData<List<ServerOrderBasicInfo>>

    /**
     * Used by saveOrders to collect an existing order's line items so they can be deleted before
     * the fresh ones from the API are inserted.
     */
    @Query("select * from ServerOrderLineItem where orderNumber = :orderNumber")
    abstract fun getServerOrderLineItemListByOrderNumber(orderNumber: String): List<ServerOrderLineItem>
    /**
     * Addresses are matched only on the two street lines; city, state and zip are not part of the
     * lookup, so two addresses sharing both lines resolve to the same row.
     */
    @Query("select * from ServerAddress where address1 = :address1 and address2 = :address2 limit 1")
    abstract fun getServerAddress(address1: String, address2: String): ServerAddress?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addServerOrderLineItem(serverOrderLineItem: ServerOrderLineItem)

    /**
     * Returns the row id SQLite reports for the insert; saveOrders stores it as the order's
     * addressId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addServerAddress(serverAddress: ServerAddress): Long
    
    /**
     * Null when the order number is not cached yet, which sends saveOrders down the insert branch.
     */
    @Query("select * from ServerOrder where orderNumber = :orderNumber")
    abstract fun getServerOrder(orderNumber: String): ServerOrder?
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addServerOrder(serverOrder: ServerOrder)

    /**
     * Room deletes by primary key of each entity in the list; an empty list deletes nothing.
     */
    @Delete
    abstract fun deleteOrderLineItem(serverOrderLineItem: List<ServerOrderLineItem>)

    /**
     * Matches on primary key; if no row has that key nothing is written.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateServerOrder(serverOrder: ServerOrder)

    /**
     * Upserts each order with its address and rebuilds its line items from the response; orders
     * already cached but missing from the list are left untouched.
     */
    open fun saveOrders(orders: List<ApiUserOrder>) {

        for (order in orders) {

            // The address is resolved first because the order row needs its id.
            val serverAddress: ServerAddress? = getServerAddress(order.shippingAddress.address1, order.shippingAddress.address2)
            // Assigned exactly once on either branch below, so it can stay a val.
            val serverAddressId: Long

            // Reuse the id of an address already stored with the same street lines.
            if (serverAddress != null) {
                serverAddressId = serverAddress.id
            } else {
                // A missing zipcode is stored as an empty string rather than null.
                val address = ServerAddress(order.shippingAddress.address1,
                        order.shippingAddress.address2,
                        order.shippingAddress.city,
                        order.shippingAddress.state,
                        order.shippingAddress.zipcode ?: "")
                // The id from the insert becomes the address key for this order.
                serverAddressId = addServerAddress(address)
            }

            // Decides between inserting a new order row and updating the cached one.
            val dbOrder = getServerOrder(order.orderNumber)

            // New orders have no cached line items, so no delete step is needed on this branch.
            if (dbOrder == null) {
                // OrderState.valueOf requires the server state string to match an enum constant
                // name exactly, including case; any other value throws IllegalArgumentException
                // and stops the loop, leaving earlier orders saved.
                val addOrder = ServerOrder(order.orderNumber, order.customerName,
                        order.orderTrackingNumber, order.orderDate, order.orderSubTotal, order.shippingTotal, order.orderTotal,
                        OrderState.valueOf(order.state), order.paymentState,
                        order.printRequestStatus, order.shippingState, order.shippingMethod, order.estimatedShippingData,
                        order.shipmentTracking, serverAddressId, order.shippingNumber
                )

                // Insert with REPLACE, so a row that appeared with the same key meanwhile is
                // overwritten.
                addServerOrder(addOrder)
            } else {
                // Every column is overwritten from the API object, so the cached row mirrors the
                // server apart from its own primary key handling.
                dbOrder.orderNumber = order.orderNumber
                dbOrder.customerName = order.customerName
                dbOrder.orderTrackingNumber = order.orderTrackingNumber
                dbOrder.orderDate = order.orderDate
                dbOrder.orderSubTotal = order.orderSubTotal
                dbOrder.shippingTotal = order.shippingTotal
                dbOrder.orderTotal = order.orderTotal
                // Same valueOf rule as on insert: an unknown state string throws here.
                dbOrder.state = OrderState.valueOf(order.state)
                dbOrder.paymentState = order.paymentState
                dbOrder.printRequestStatus = order.printRequestStatus

                dbOrder.shippingState = order.shippingState
                dbOrder.shippingMethod = order.shippingMethod
                dbOrder.estimatedShippingDate = order.estimatedShippingData
                dbOrder.shipmentTracking = order.shipmentTracking
                // Points the order at the address resolved above, which may differ from the
                // previous one.
                dbOrder.addressId = serverAddressId
                dbOrder.shippingNumber = order.shippingNumber

                // Written before the line items are replaced, so the order row already carries the
                // new totals.
                updateServerOrder(dbOrder)

                // Old line items are removed so the loop below does not leave stale or duplicated
                // items next to the fresh ones.
                val deleteLineItems = getServerOrderLineItemListByOrderNumber(dbOrder.orderNumber)
                deleteOrderLineItem(deleteLineItems)
            }

            // Each line item is linked to its order only through orderNumber.
            val groupLineItems = order.lineitems
            for (lineItem in groupLineItems) {

                // Line items carry no id from the API, so each one is inserted as a new row.
                val addLineItem = ServerOrderLineItem(lineItem.book_title, lineItem.line_item_quantity,
                        lineItem.orders_coverpage_url, lineItem.book_type, lineItem.line_item_currency, lineItem.line_item_price,
                        lineItem.manufacture, order.orderNumber
                )

                // After this loop the stored items for the order equal the response's items.
                addServerOrderLineItem(addLineItem)
            }
        }
    }

    /**
     * Sorted by the global index that saveRecommendAlbumList computes, so paging shows albums in
     * server order across pages.
     */
    @Query("select * from RecommendAlbum order by `index` asc")
    abstract fun getRecommendAlbumSource(): DataSource.Factory<Int, RecommendAlbumInfo>

    /**
     * Looks up the slot for one global position; null means that position has never been filled.
     */
    @Query("select * from RecommendAlbum where `index` = :index limit 1")
    abstract fun getRecommendAlbum(index: Long): RecommendAlbum?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addRecommendAlbum(recommendAlbum: RecommendAlbum)

    /**
     * Updates by primary key; the row must already exist.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateRecommendAlbum(recommendAlbum: RecommendAlbum)

    /**
     * Used by clearRecommendAlbumList to empty the table one entity at a time.
     */
    @Delete
    abstract fun deleteRecommendAlbum(recommendAlbums: List<RecommendAlbum>)

    /**
     * Insert with REPLACE; the returned row id is not needed by savePublishedAlbum.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addServerSharedAlbum(serverAlbum: PublishedAlbum): Long

    /**
     * Declared as an insert with REPLACE, so it writes the whole row whether or not one with the
     * same key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updatePublishedAlbum(serverAlbum: PublishedAlbum)

    /**
     * Editable pages are only ever inserted after the album's old pages are deleted in
     * savePublishedAlbum.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addEditablePage(editablePage: EditablePage)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addEditableSlot(editableSlot: EditableSlot)

    /**
     * Deletes the given pages by primary key; savePublishedAlbum passes every page of one album.
     */
    @Delete
    abstract fun deletePublishedPages(publishPages: List<PublishedPage>)

    @Delete
    abstract fun deleteEditableSlots(editableSlots: List<EditableSlot>)

    @Delete
    abstract fun deleteEditablePages(editablePages: List<EditablePage>)

    /**
     * Saves each album in full and then records it in the recommended list at a global position
     * derived from the page number.
     */
    open fun saveRecommendAlbumList(apiPublishedAlbums: List<ApiPublishedAlbum>, page: Int) {
        // forEachIndexed gives the position inside this page, starting at 0.
        apiPublishedAlbums.forEachIndexed { index, apiAlbum ->
            savePublishedAlbum(apiAlbum)
            // each page holds 10 albums, so the index is global across pages
            val recommendIndex = page * 10L + index.toLong()
            // Example: page 2, index 3 gives recommendIndex 2 * 10 + 3 = 23, so the album fills
            // slot 23 of the combined list.
            val recommendedAlbum = getRecommendAlbum(recommendIndex)

            // First time this position is seen: a new recommendation row is created.
            if (recommendedAlbum == null) {
                // Leading spaces line this log up with the update message below.
                Timber.i("   add: ${recommendIndex} ${apiAlbum.shareUUID}")
                addRecommendAlbum(RecommendAlbum(
                        recommendIndex,
                        apiAlbum.shareUUID,
                        apiAlbum.title,
                        apiAlbum.frontCoverThumbnailUrl)
                )
            } else {
                // A position is rewritten only when a different album now holds it; the same
                // shareUUID at the same index leaves the row as it was.
                if (recommendedAlbum.shareUUID != apiAlbum.shareUUID) {
                    Timber.i("update: ${recommendIndex} ${apiAlbum.shareUUID}")
                    recommendedAlbum.originCoverImage = apiAlbum.originCoverImageUrl
                    recommendedAlbum.shareUUID = apiAlbum.shareUUID
                    recommendedAlbum.title = apiAlbum.title
                    // The row keeps its index key, so the paged list keeps its order.
                    updateRecommendAlbum(recommendedAlbum)
                }
            }
        }
    }

    @Query("select * from RecommendAlbum")
    abstract fun getAllRecommendedAlbumList(): List<RecommendAlbum>

    /**
     * Used to drop all recommendation slots before they are filled again from page 0.
     */
    open fun clearRecommendAlbumList() {
        deleteRecommendAlbum(getAllRecommendedAlbumList())
    }

    /**
     * Upserts one published album by its id, then rebuilds its published pages, editable pages and
     * editable slots from the API object.
     */
    open fun savePublishedAlbum(apiAlbum: ApiPublishedAlbum) {
        // Null sends the album down the insert branch; otherwise the stored entity is changed in
        // place.
        val existed = getPublishedAlbumById(apiAlbum.id)
        if (existed == null) {
            // Missing optional values get defaults here: empty cover page URL, zero comment count,
            // spread page type.
            addServerSharedAlbum(
                    PublishedAlbum(
                            apiAlbum.id,
                            apiAlbum.authorId,
                            apiAlbum.shareUUID,
                            apiAlbum.title,
                            apiAlbum.frontCoverThumbnailUrl,
                            apiAlbum.originCoverImageUrl,
                            apiAlbum.coverPageUrl ?: "",
                            apiAlbum.isCurrentUserLiked,
                            apiAlbum.isCurrentUserCommented,
                            apiAlbum.viewedCount,
                            apiAlbum.comments?.size ?: 0,
                            apiAlbum.pageType ?: PublishedPageType.spread,
                            apiAlbum.pageCount,
                            apiAlbum.likesCount,
                            apiAlbum.isPrintable,
                            apiAlbum.isEditable,
                            dateFromJalvatroServer(apiAlbum.createdAt)
                    )
            )
        } else {
            // All fields are overwritten from the API object, including createdAt, which is parsed
            // again on each save.
            existed.id = apiAlbum.id
            existed.userId = apiAlbum.authorId
            existed.shareUUID = apiAlbum.shareUUID
            existed.title = apiAlbum.title
            existed.frontCoverThumbnailUrl = apiAlbum.frontCoverThumbnailUrl
            existed.originCoverImageUrl = apiAlbum.originCoverImageUrl
            existed.coverPageUrl = apiAlbum.coverPageUrl ?: ""
            existed.isCurrentUserLiked = apiAlbum.isCurrentUserLiked
            existed.isCurrentUserCommented = apiAlbum.isCurrentUserCommented
            existed.viewedCount = apiAlbum.viewedCount
            existed.pageCount = apiAlbum.pageCount
            existed.pageType = apiAlbum.pageType ?: PublishedPageType.spread
            existed.likesCount = apiAlbum.likesCount
            existed.isPrintable = apiAlbum.isPrintable
            existed.isEditable = apiAlbum.isEditable
            existed.createdAt = dateFromJalvatroServer(apiAlbum.createdAt)
            // The count is taken from the comments list that came with the album, not from stored
            // ServerComment rows.
            existed.commentsCount = apiAlbum.comments?.size ?: 0

            updatePublishedAlbum(existed)
        }

        // All stored pages of the album are dropped first, so pages removed on the server
        // disappear locally.
        deletePublishedPages(getPublishedPageListById(apiAlbum.id))
        // If publishPages is null the album is left with no published pages after the delete
        // above.
        apiAlbum.publishPages?.forEachIndexed { index, page ->
            addPublishedPage(
                    PublishedPage(
                            page.imageUrl,
                            page.text,
                            apiAlbum.id,
                            apiAlbum.shareUUID,
                            index
                    )
            )
        }

        // Old editable pages are dropped the same way before the new ones are added.
        deleteEditablePages(
                getEditablePageList(apiAlbum.id)
        )
        // A null editablePages list leaves the album with no editable pages.
        apiAlbum.editablePages?.forEach { apiPage ->
            addEditablePage(
                    EditablePage(
                            apiAlbum.id,
                            apiAlbum.shareUUID,
                            apiPage.templatePageLayoutId,
                            apiPage.pageNumber
                    )
            )
            // Slots are keyed by album and page number, so each page's old slots are removed just
            // before its new ones are added.
            deleteEditableSlots(getEditableSlotList(apiAlbum.id, apiPage.pageNumber))
            // The slot type string is upper-cased before DecorType.valueOf, so it must equal a
            // DecorType constant name once upper-cased; any other value throws
            // IllegalArgumentException. Missing text or thumbnail are stored as empty strings.
            apiPage.slots.forEach { apiSlot ->
                addEditableSlot(
                        EditableSlot(
                                apiSlot.id,
                                DecorType.valueOf(apiSlot.type.toUpperCase()),
                                apiSlot.text ?: "",
                                apiSlot.image?.thumbnail ?: "",
                                apiPage.pageNumber,
                                apiAlbum.id,
                                apiSlot.id
                        )
                )
            }
        }
    }

    /**
     * Insert with REPLACE; savePublishedAlbum calls it once per page with the page's position as
     * its index.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addPublishedPage(publishPage: PublishedPage)

    /**
     * Updates by primary key; no caller in this class uses it.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateServerSharedAlbumPublishPage(publishPage: PublishedPage)

    /**
     * Used by saveCommentsForAlbum when the comment id is already cached.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateServerComment(serverComment: ServerComment)

    /**
     * Insert with REPLACE for a comment id not yet cached.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addServerComment(serverComment: ServerComment)

    /**
     * Finds a page by image URL only; if several albums share an image the first match is
     * returned.
     */
    @Query("select * from PublishedPage where imageUrl = :url limit 1")
    abstract fun getServerSharedAlbumPublishPage(url: String): PublishedPage?

    @Query("select * from PublishedAlbum where id = :id limit 1")
    abstract fun getPublishedAlbumById(id: Long): PublishedAlbum?

    @Query("select * from PublishedAlbum where shareUUID = :shareUUID limit 1")
    abstract fun getPublishedAlbumByShareUUID(shareUUID: String): PublishedAlbum?

    @Query("select * from PublishedPage where albumId = :id")
    abstract fun getPublishedPageListById(id: Long): List<PublishedPage>

    /**
     * Observes an album's pages by its shareUUID; Room re-emits on any PublishedPage change.
     */
    @Query("select * from PublishedPage where shareUUID = :shareUUID")
    abstract fun getPublishedPageListDataByShareUUID(shareUUID: String): LiveData<List<PublishedPage>>

    /**
     * Same as above but keyed by the album's numeric id.
     */
    @Query("select * from PublishedPage where albumId = :id")
    abstract fun getPublishedPageListDataById(id: Long): LiveData<List<PublishedPage>>

    /**
     * Non-null LiveData type; Room posts null when no album has the shareUUID.
     */
    @Query("select * from PublishedAlbum where shareUUID = :shareUUID limit 1")
    abstract fun getPublishedAlbumInfoData(shareUUID: String): LiveData<PublishedAlbumInfo>

    /**
     * Same query as above, with the element type marked nullable for callers that expect the album
     * to be absent.
     */
    @Query("select * from PublishedAlbum where shareUUID = :shareUUID limit 1")
    abstract fun getPublishedAlbumDataByShareUUID(shareUUID: String): LiveData<PublishedAlbumInfo?>

    /**
     * Blocking single read mapped onto PublishedAlbumInfo; null when the id is unknown.
     */
    @Query("select * from PublishedAlbum where id = :id limit 1")
    abstract fun getPublishedAlbumInfo(id: Long): PublishedAlbumInfo?

    @Query("select * from ServerComment where id = :id limit 1")
    abstract fun getServerComment(id: Long): ServerComment?

    @Query("select * from ServerComment where albumId = :albumId")
    abstract fun getServerCommentForAlbum(albumId: Long): List<ServerComment>

    /**
     * Used by savePublishedAlbum to delete every editable page of an album before re-inserting
     * them.
     */
    @Query("select * from EditablePage where albumId = :albumId")
    abstract fun getEditablePageList(albumId: Long): List<EditablePage>

    /**
     * Slots of a single page of an album; used to clear a page before its slots are re-inserted.
     */
    @Query("select * from EditableSlot where albumId = :albumId and page = :page")
    abstract fun getEditableSlotList(albumId: Long, page: Int): List<EditableSlot>

    /**
     * Overload filtering by decor type instead of page, returning slots from all pages of the
     * album.
     */
    @Query("select * from EditableSlot where albumId = :albumId and type = :type")
    abstract fun getEditableSlotList(albumId: Long, type: DecorType): List<EditableSlot>

    /**
     * LiveData version of the type filter, refreshed whenever EditableSlot changes.
     */
    @Query("select * from EditableSlot where albumId = :albumId and type = :type")
    abstract fun getEditableSlotListData(albumId: Long, type: DecorType): LiveData<List<EditableSlot>>

    /**
     * Upserts each comment under the given album id and makes sure its author has a ServerUser
     * row; existing comments not in the list stay cached.
     */
    open fun saveCommentsForAlbum(albumId: Long, comments: List<ApiComment>) {
        comments.forEach { apiComment ->
            val dbComment = getServerComment(apiComment.id)
            // Null means the comment id is new to the cache.
            if (dbComment == null) {
                addServerComment(
                        ServerComment(
                                apiComment.id,
                                albumId,
                                apiComment.title,
                                apiComment.comment,
                                apiComment.likesCount,
                                apiComment.createdAt,
                                apiComment.user.id
                        )
                )
            } else {
                // albumId is taken from the argument, so a comment is moved to whatever album the
                // caller passes.
                dbComment.id = apiComment.id
                dbComment.albumId = albumId
                dbComment.title = apiComment.title
                dbComment.comment = apiComment.comment
                dbComment.likesCount = apiComment.likesCount
                dbComment.createdAt = apiComment.createdAt
                dbComment.userId = apiComment.user.id

                // Writes the changed row back by its primary key.
                updateServerComment(dbComment)
            }

            // The comment author is cached so their name and avatar can be shown next to the
            // comment.
            val dbUser = getUserProfile(apiComment.user.id)
            // An unknown author gets a placeholder row: all counts 0, not followed, empty follower
            // and following lists.
            if (dbUser == null) {
                addUserProfile(
                        ServerUser(
                                apiComment.user.id,
                                apiComment.user.avatar,
                                apiComment.user.name,
                                0, 0, 0, 0, 0,
                                false, 0,
                                listOf(), listOf()
                        )
                )
            } else {
                // Only name and avatar are refreshed, so counts and follow lists already stored
                // for this user are kept.
                dbUser.avatar = apiComment.user.avatar
                dbUser.name = apiComment.user.name

                updateUserProfile(dbUser)
            }
        }
    }

    /**
     * Insert with REPLACE keyed on the promotion's primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addPromotion(promotion: ServerPromotion)

    /**
     * Insert with REPLACE; saveProducts calls it only for products not yet cached.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addProduct(product: ServerProduct)

    /**
     * A user's published albums, newest first by createdAt, as refreshed by Room on PublishedAlbum
     * changes.
     */
    @Query("select * from PublishedAlbum where userId = :userId order by createdAt desc")
    abstract fun getPublishedAlbumInfoListDataForUser(userId: Long): LiveData<List<PublishedAlbumInfo>>

    /**
     * Used by savePromotions after the fields of a cached promotion are overwritten.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updatePromotion(promotion: ServerPromotion)

    /**
     * Used by saveProducts after the fields of a cached product are overwritten.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateProduct(product: ServerProduct)

    /**
     * Shared lookup for every user-related save method; null means the id is not cached.
     */
    @Query("select * from ServerUser where id = :userId limit 1")
    abstract fun getUserProfile(userId: Long): ServerUser?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addUserProfile(user: ServerUser)

    /**
     * Writes a changed ServerUser back by primary key; used after each follow-list or profile
     * change.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateUserProfile(user: ServerUser)

    /**
     * Upserts one full profile keyed by apiUserProfile.id; the userId argument is not read.
     */
    open fun saveUserProfile(userId: Long, apiUserProfile: ApiUserProfile) {
        val user = getUserProfile(apiUserProfile.id)
        // New profiles start with empty follower and following lists; those are filled by the
        // follow methods.
        if (user == null) {
            addUserProfile(
                    ServerUser(
                            apiUserProfile.id,
                            apiUserProfile.avatar,
                            apiUserProfile.name,
                            apiUserProfile.booksCount,
                            apiUserProfile.photoCount,
                            apiUserProfile.likesCount,
                            apiUserProfile.followersCount,
                            apiUserProfile.followingCount,
                            apiUserProfile.isFollowedByCurrentUser,
                            apiUserProfile.publishedBookCount,
                            listOf(),
                            listOf()
                    )
            )
        } else {
            // Counts and flags come from the API, while followerList and followingList are left as
            // stored.
            user.id = apiUserProfile.id
            user.avatar = apiUserProfile.avatar
            user.name = apiUserProfile.name
            user.booksCount = apiUserProfile.booksCount
            user.photoCount = apiUserProfile.photoCount
            user.likesCount = apiUserProfile.likesCount
            user.followerCount = apiUserProfile.followersCount
            user.followingCount = apiUserProfile.followingCount
            user.isFollowedByCurrentUser = apiUserProfile.isFollowedByCurrentUser
            user.publishedBookCount = apiUserProfile.publishedBookCount

            updateUserProfile(user)
        }
    }

    /**
     * Example: who = 5, follow = 9 adds 9 to user 5's followerList and 5 to user 9's
     * followingList, and marks user 9 as followed by the current user. A user without a cached row
     * is skipped silently.
     */
    open fun saveFollowRelation(who: Long, follow: Long) {
        val follower = getUserProfile(who)
        if (follower != null) {
            // The contains check keeps the list free of duplicates when the same relation is saved
            // twice.
            if (!follower.followerList.contains(follow)) {
                // The stored list is copied into a mutable one because the entity holds a
                // read-only List.
                val followerList = follower.followerList.toMutableList()
                followerList.add(follow)
                follower.followerList = followerList
                updateUserProfile(follower)
            }
        }
        // Second half of the relation, applied to the other user's row.
        val following = getUserProfile(follow)
        if (following != null) {
            // This flag is set even when the id is already in the list, so the row is always
            // written back below.
            following.isFollowedByCurrentUser = true
            if (!following.followingList.contains(who)) {
                val followingList = following.followingList.toMutableList()
                followingList.add(who)
                following.followingList = followingList
            }
            // Called on every path with a cached row, unlike the follower side, which only writes
            // when the list changed.
            updateUserProfile(following)
        }
    }

    /**
     * Mirror of saveFollowRelation: removes the ids added there and clears the followed flag;
     * missing rows are skipped.
     */
    open fun saveUnFollowRelation(who: Long, unFollow: Long) {
        val follower = getUserProfile(who)
        if (follower != null) {
            // Only written when the id is present, so unfollowing twice does nothing the second
            // time.
            if (follower.followerList.contains(unFollow)) {
                val followerList = follower.followerList.toMutableList()
                // remove drops the first occurrence of the id; the contains checks on save keep at
                // most one.
                followerList.remove(unFollow)
                follower.followerList = followerList
                updateUserProfile(follower)
            }
        }
        // Second half of the relation, on the unfollowed user's row.
        val following = getUserProfile(unFollow)
        if (following != null) {
            // Cleared unconditionally, so the row is always written back below.
            following.isFollowedByCurrentUser = false
            if (following.followingList.contains(who)) {
                val followingList = following.followingList.toMutableList()
                followingList.remove(who)
                following.followingList = followingList
            }
            // Written even when the list did not change, because the flag above did.
            updateUserProfile(following)
        }
    }

    /**
     * Upserts each promotion keyed by its promo code, reading discount data only from the first
     * entry of its detail list; an empty detail list throws IndexOutOfBoundsException.
     */
    open fun savePromotions(promotionInfoList: List<ApiPromotionInfo>) {
        promotionInfoList.forEach { info ->
            val existed = getPromotionEntityByCode(info.promoCode)
            // Null means the code is new, so a full ServerPromotion is built.
            if (existed == null) {
                addPromotion(
                        ServerPromotion(
                                info.promoCode,
                                info.name,
                                info.detail[0].type,
                                info.detail[0].preferredFlatPercent?.toFloat() ?: 0f,
                                info.detail[0].preferredAmount?.toFloat() ?: 0f,
                                info.detail[0].includeFreeShipping,
                                if (info.startAt == null) null else dateFromJalvatroServer(info.startAt),
                                if (info.endAt == null) null else dateFromJalvatroServer(info.endAt),
                                info.eligibleProducts.map { it.id }
                        )
                )
            } else {
                // Every field is overwritten, including dates, which become null when the server
                // omits them.
                existed.code = info.promoCode
                existed.name = info.name
                existed.type = info.detail[0].type
                // A missing percent or amount is stored as 0f.
                existed.flatPercent = info.detail[0].preferredFlatPercent?.toFloat() ?: 0f
                existed.flatAmount = info.detail[0].preferredAmount?.toFloat() ?: 0f
                existed.freeShipping = info.detail[0].includeFreeShipping
                existed.startAt = if (info.startAt == null) null else dateFromJalvatroServer(info.startAt)
                existed.expireAt = if (info.endAt == null) null else dateFromJalvatroServer(info.endAt)
                // Only product ids are kept; getEligibleProducts later turns them back into
                // product rows.
                existed.eligibleProducts = info.eligibleProducts.map { it.id }

                updatePromotion(existed)
            }
        }
    }

    /**
     * Returns the entity type for editing, unlike getPromotionByCode, which returns the Promotion
     * projection.
     */
    @Query("select * from ServerPromotion where code = :code limit 1")
    abstract fun getPromotionEntityByCode(code: String): ServerPromotion?

    @Query("select * from ServerPromotion")
    abstract fun getPromotions(): List<Promotion>

    /**
     * Live view of every cached promotion, re-emitted whenever ServerPromotion changes.
     */
    @Query("select * from ServerPromotion")
    abstract fun getPromotionsData(): LiveData<List<Promotion>>

    /**
     * Read-only projection of one promotion; null when the code is not cached.
     */
    @Query("select * from ServerPromotion where code = :code")
    abstract fun getPromotionByCode(code: String): Promotion?

    @Query("select * from ServerProduct where id in(:productIds)")
    abstract fun getEligibleProducts(productIds: List<Long>): List<ProductInfo>

    /**
     * The argument is matched against the product's id column.
     */
    @Query("select * from ServerProduct where id = :variantId limit 1")
    abstract fun getProduct(variantId: Long): ServerProduct?

    @Query("select * from ServerProduct")
    abstract fun getProducts(): LiveData<List<ProductInfo>>

    /**
     * LiveData of one taxonomy's products, refreshed when ServerProduct changes.
     */
    @Query("select * from ServerProduct where taxonomy = :taxonomy")
    abstract fun getProductsDataByTaxonomy(taxonomy: String): LiveData<List<ProductInfo>>

    /**
     * Blocking read with the same filter as the LiveData version above.
     */
    @Query("select * from ServerProduct where taxonomy = :taxonomy")
    abstract fun getProductsByTaxonomy(taxonomy: String): List<ProductInfo>

    /**
     * Upserts each visible product that supports this platform, keyed by product id; products that
     * fail the filter are skipped and any row saved earlier for them is left unchanged.
     */
    open fun saveProducts(products: List<ApiProduct>) {
        products.forEach { apiProduct ->
            // a missing or empty OS list means the product is available on every platform
            val isTaxonomySupported = (apiProduct.properties.supportOSs == null ||
                    apiProduct.properties.supportOSs.isEmpty() || apiProduct.properties.supportOSs.contains("ANDROID"))

            // Example: visibility 1 with supportOSs ["ANDROID", "IOS"] is saved; visibility 1 with
            // supportOSs ["IOS"] is skipped, as is any visibility other than 1.
            if (apiProduct.visibility == 1 && isTaxonomySupported) {
                // Null means the product id is new and a full ServerProduct is built.
                val productInfo = getProductById(apiProduct.id)
                if (productInfo == null) {
                    // Integer flags become booleans by comparing with 1, and dimension strings are
                    // parsed with toFloatOrNull, so "12.5" gives 12.5f while null or "abc" gives
                    // 0f.
                    addProduct(
                            ServerProduct(
                                    apiProduct.name,
                                    apiProduct.description,
                                    apiProduct.price,
                                    apiProduct.pricePerPage,
                                    apiProduct.taxonomy,
                                    apiProduct.bannerImage,
                                    apiProduct.introImages,
                                    apiProduct.introImageTexts,
                                    apiProduct.properties.needInsideCover == 1,
                                    apiProduct.properties.minPages,
                                    apiProduct.properties.maxPages,
                                    apiProduct.properties.minPhotos,
                                    apiProduct.properties.maxPhotos,
                                    apiProduct.sku,
                                    apiProduct.width?.toFloatOrNull() ?: 0f,
                                    apiProduct.height?.toFloatOrNull() ?: 0f,
                                    apiProduct.depth?.toFloatOrNull() ?: 0f,
                                    apiProduct.properties.isGutterSafe == 1,
                                    apiProduct.id
                            )
                    )
                } else {
                    // Every cached field is overwritten with the same conversions as the insert
                    // branch.
                    productInfo.name = apiProduct.name
                    productInfo.description = apiProduct.description
                    productInfo.price = apiProduct.price
                    productInfo.pricePerPage = apiProduct.pricePerPage
                    productInfo.taxonomy = apiProduct.taxonomy
                    productInfo.bannerImage = apiProduct.bannerImage
                    productInfo.introImages = apiProduct.introImages
                    productInfo.introTexts = apiProduct.introImageTexts
                    productInfo.isInsideCover = apiProduct.properties.needInsideCover == 1
                    productInfo.minPages = apiProduct.properties.minPages
                    productInfo.maxPages = apiProduct.properties.maxPages
                    productInfo.minPhotos = apiProduct.properties.minPhotos
                    productInfo.maxPhotos = apiProduct.properties.maxPhotos
                    productInfo.sku = apiProduct.sku
                    productInfo.width = apiProduct.width?.toFloatOrNull() ?: 0f
                    productInfo.height = apiProduct.height?.toFloatOrNull() ?: 0f
                    productInfo.depth = apiProduct.depth?.toFloatOrNull() ?: 0f
                    productInfo.isGutterSafe = apiProduct.properties.isGutterSafe == 1

                    // Written back by primary key.
                    updateProduct(productInfo)
                }
            }
        }
    }

    /**
     * Used by saveProducts to pick insert or update.
     */
    @Query("select * from ServerProduct where id = :id")
    abstract fun getProductById(id: Long): ServerProduct?

    open fun isFollowed(who: Long, follow: Long): LiveData<Boolean> {
        // Returned empty to the caller right away; the value arrives later from the executor
        // thread.
        val result = MutableLiveData<Boolean>()
        // The lookup runs on TBExecutors.db so the caller's thread does not block on the query.
        TBExecutors.db.execute {
            val profile = getUserProfile(who)
            if (profile != null) {
                // postValue is used because this runs off the main thread; the value is posted
                // once and not refreshed if the profile changes later.
                result.postValue( profile.followerList.contains(follow))
            } else {
                // A user with no cached row reports false.
                result.postValue( false )
            }
        }

        return result
    }

    /**
     * Makes sure every user in the list has a ServerUser row, then replaces the owner's
     * followingList with the ids of the list in the order given.
     */
    open fun saveFollowingList(userId: Long, users: List<ApiFollowingUser>) {
        for (user in users) {

            val dbUser = getUserProfile(user.id)
            // New rows use the list entry's name, avatar, book count and followed flag, with other
            // counts 0 and empty lists.
            if (dbUser == null) {
                addUserProfile(
                        ServerUser(
                                user.id,
                                user.avatar,
                                user.name,
                                user.booksCount,
                                0, 0, 0, 0,
                                user.isFollowedByCurrentUser,
                                0,
                                listOf(), listOf()
                        )
                )
            } else {
                // For a cached row, the row's own followingList gains the row's own id if absent.
                if (!dbUser.followingList.contains(user.id)) {
                    val theFollowingList = dbUser.followingList.toMutableList()
                    theFollowingList.add(user.id)
                    dbUser.followingList = theFollowingList

                    updateUserProfile(dbUser)
                }
            }
        }

        // The owner is looked up only after all listed users are cached.
        val dbUser = getUserProfile(userId)
        if (dbUser == null) {
            // A missing owner is only logged; the method then returns without saving the list.
            Timber.e("user $userId not exists")
        }

        dbUser?.let {
            // Replaced wholesale, so ids missing from the response are dropped and an empty
            // response clears the list.
            it.followingList = users.map { it.id }
            // Logs the owner's name and followerList together with the user id.
            Timber.i("save following for ${it.name}($userId): ${it.followerList}")
            updateUserProfile(it)
        }
    }

    /**
     * Same steps as saveFollowingList, applied to the owner's followerList.
     */
    open fun saveFollowerList(userId: Long, followers: List<ApiFollower>) {
        for (follower in followers) {

            val dbUser = getUserProfile(follower.id)
            // New rows take the name, avatar, book count and followed flag from the list entry,
            // with other counts 0 and empty lists.
            if (dbUser == null) {
                addUserProfile(
                        ServerUser(
                                follower.id,
                                follower.avatar,
                                follower.name,
                                follower.booksCount,
                                0, 0, 0, 0,
                                follower.isFollowedByCurrentUser,
                                0,
                                listOf(), listOf()
                        )
                )
            } else {
                // For a cached row, the row's own followerList gains the row's own id if absent.
                if (!dbUser.followerList.contains(follower.id)) {
                    val theFollowerList = dbUser.followerList.toMutableList()
                    theFollowerList.add(follower.id)
                    dbUser.followerList = theFollowerList

                    updateUserProfile(dbUser)
                }
            }
        }

        // Looked up after all followers are cached.
        val dbUser = getUserProfile(userId)
        if (dbUser == null) {
            // A missing owner is only logged and the list is not saved.
            Timber.e("user $userId not exists")
        }
        dbUser?.let {
            // Replaced wholesale with the ids in response order; an empty response empties it.
            it.followerList = followers.map { it.id }
            Timber.i("save followers for ${it.name}($userId): ${it.followerList}")
            updateUserProfile(it)
        }
    }

    /**
     * Paging source for one notification type, newest first by createAt.
     */
    @Query("select * from ServerNotification where type = :type order by createAt desc")
    abstract fun getServerNotificationInfoDataSourceBy(type: NotificationType): DataSource.Factory<Int, ServerNotificationInfo>


    /**
     * Blocking read of one type, used to find rows to delete.
     */
    @Query("select * from ServerNotification where type = :type")
    abstract fun getServerNotificationListFor(type: NotificationType): List<ServerNotification>
    /**
     * Room re-emits this list whenever ServerUser changes; ids not cached are simply absent.
     */
    @Query("select * from ServerUser where id in (:userIdList)")
    abstract fun getServerUserInfoList(userIdList: List<Long>): LiveData<List<ServerUserInfo>>

    /**
     * Non-null LiveData type; Room posts null when the id is not cached.
     */
    @Query("select * from ServerUser where id = :userId limit 1")
    abstract fun getServerUserInfoData(userId: Long): LiveData<ServerUserInfo>

    /**
     * Clears one notification type only, leaving other types cached.
     */
    open fun clearServerNotificationList(type: NotificationType) {
        deleteNotificationList(getServerNotificationListFor(type))
    }

    /**
     * Deletes by primary key; an empty list deletes nothing.
     */
    @Delete
    abstract fun deleteNotificationList(serverNotificationList: List<ServerNotification>)

    /**
     * Null sends saveServerNotification down the insert branch.
     */
    @Query("select * from ServerNotification where id = :id limit 1")
    abstract fun getServerNotification(id: Long): ServerNotification?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addServerNotification(serverNotification: ServerNotification)

    /**
     * Updates by primary key of an existing notification row.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateServerNotification(serverNotification: ServerNotification)

    /**
     * Upserts by notification id. createAt is parsed by dateFromJalvatroServer, so the paged list
     * ordered by createAt desc depends on that parse.
     */
    open fun saveServerNotification(apiNotification: ApiNotification) {
        // Null means the notification id is new.
        val notification = getServerNotification(apiNotification.id)
        if (notification == null) {
            // Only the ids of the nested user and album are stored, not their other fields.
            addServerNotification(
                    ServerNotification(
                            apiNotification.id,
                            apiNotification.type,
                            apiNotification.content,
                            apiNotification.title,
                            apiNotification.user.id,
                            apiNotification.album.id,
                            apiNotification.read,
                            dateFromJalvatroServer(apiNotification.createAt)
                    )
            )
        } else {
            // Every field, including the read flag, is taken from the server, so a local read
            // state is overwritten on each save.
            notification.id = apiNotification.id
            notification.type =  apiNotification.type
            notification.content =  apiNotification.content
            notification.title =  apiNotification.title
            notification.userId =  apiNotification.user.id
            notification.albumId =  apiNotification.album.id
            notification.read =  apiNotification.read
            notification.createAt = dateFromJalvatroServer(apiNotification.createAt)

            // Written back by its primary key.
            updateServerNotification(notification)
        }
    }

    /**
     * Upserts only the name and avatar of a user; a null avatar is stored as null.
     */
    open fun saveUser(authorId: Long, authorName: String, avatar: String?) {
        val dbUser = getUserProfile(authorId)
        // A new user gets the same placeholder as comment authors: zero counts, not followed,
        // empty lists.
        if (dbUser == null) {
            addUserProfile(
                    ServerUser(
                            authorId,
                            avatar,
                            authorName,
                            0, 0, 0, 0, 0,
                            false, 0,
                            listOf(), listOf()
                    )
            )
        } else {
            // Counts and follow lists already cached for this user stay as they are.
            dbUser.avatar = avatar
            dbUser.name = authorName

            updateUserProfile(dbUser)
        }
    }

}
